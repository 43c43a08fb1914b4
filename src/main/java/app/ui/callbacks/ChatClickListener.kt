/*
 * Handles taps on the chat screen's attachment controls by changing view visibility and tab
 * backgrounds on the shared ActivityChatBinding, with the action fixed by a branch number at
 * construction. Every decision reads the views' current visibility, so the listener keeps no state
 * and each branch's result depends on what the previous tap left behind. Branches 1 and 2 decide
 * whether the panel opens or closes before switching its content, and branches 3 and the fallback
 * switch content without touching the panel.
 */
package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.databinding.ActivityChatBinding

/**
 * One instance per control, each given its own branch value.
 */
class ChatClickListener(
    private val chatBinding: ActivityChatBinding,
    private val branch: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored; only branch and the current visibility of the binding's views
     * decide the result.
     */
    override fun onClick(v: View?) {
        with(chatBinding) {

            when (branch) {
                // A plain toggle: the panel content and tab highlights are left as they were.
                0 -> ChatActivity.run {
                    attachmentsParent.visibility =
                        when (attachmentsParent.visibility) {
                            View.VISIBLE -> {
                                View.GONE
                            }
                            else -> {
                                View.VISIBLE
                            }
                        }
                }
                1 -> ChatActivity.run {
                    /** Toggle the attachments panel depending on whether the recyclerview is already shown **/
                    when (attachmentsParent.visibility) {
                        View.VISIBLE -> {
                            // This check must come before the recycler is made visible below, or
                            // the panel would always close. Example: with the panel open on the
                            // emoji picker, a tap keeps it open and switches it to the list; a
                            // second tap sees the list visible and closes the panel.
                            attachmentsParent.visibility =
                                when (attachmentsRecyclerView.visibility) {
                                    View.VISIBLE -> {
                                        View.GONE
                                    }
                                    else -> {
                                        View.VISIBLE
                                    }
                                }
                        }
                        else -> {
                            // The list is still made visible below even when this tap closes the
                            // panel, so the next open shows the list.
                            attachmentsParent.visibility = View.VISIBLE
                        }
                    }

                    /** Show recyclerview **/
                    attachmentsRecyclerView.visibility = View.VISIBLE

                    /** Hide emoji picker and stickers **/
                    emojiPicker.visibility = View.GONE
                    stickersParent.visibility = View.GONE

                    /** Apply background to the selected attachment button **/
                    actionTabAttach.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
                    // A resource id of 0 clears the background, leaving only the selected tab
                    // highlighted.
                    actionTabEmojis.setBackgroundResource(0)
                    actionTabStickers.setBackgroundResource(0)
                }
                2 -> ChatActivity.run {
                    /** Toggle the attachments panel depending on whether the emoji picker is already shown **/
                    when (attachmentsParent.visibility) {
                        View.VISIBLE -> {
                            // Same rule as the attach tab, keyed on the emoji picker: a second tap
                            // on an already selected emoji tab closes the panel.
                            attachmentsParent.visibility =
                                when (emojiPicker.visibility) {
                                    View.VISIBLE -> {
                                        View.GONE
                                    }
                                    else -> {
                                        View.VISIBLE
                                    }
                                }
                        }
                        else -> {
                            attachmentsParent.visibility = View.VISIBLE
                        }
                    }

                    /** Hide recycler view **/
                    attachmentsRecyclerView.visibility = View.GONE

                    /** Show emoji picker and hide stickers **/
                    emojiPicker.visibility = View.VISIBLE
                    stickersParent.visibility = View.GONE

                    /** Apply background to the selected attachment button **/
                    actionTabAttach.setBackgroundResource(0)
                    actionTabEmojis.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
                    actionTabStickers.setBackgroundResource(0)
                }
                // Selects the list without opening or closing the panel, so if the panel is hidden
                // the change shows only once it is opened.
                3 -> ChatActivity.run {
                    /** Show recyclerview **/
                    attachmentsRecyclerView.visibility = View.VISIBLE

                    /** Hide emoji picker and stickers **/
                    emojiPicker.visibility = View.GONE
                    stickersParent.visibility = View.GONE

                    /** Apply background to the selected attachment button **/
                    actionTabAttach.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
                    actionTabEmojis.setBackgroundResource(0)
                    actionTabStickers.setBackgroundResource(0)
                }
                else -> ChatActivity.run {
                    /** Hide recyclerview **/
                    attachmentsRecyclerView.visibility = View.GONE

                    /** Show emoji picker and hide stickers **/
                    emojiPicker.visibility = View.VISIBLE
                    // Every branch hides the stickers and none highlights the stickers tab.
                    stickersParent.visibility = View.GONE

                    /** Apply background to the selected attachment button **/
                    actionTabEmojis.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
                    // Mirrors branch 2's content switch but leaves the panel's visibility
                    // unchanged.
                    actionTabAttach.setBackgroundResource(0)
                    actionTabStickers.setBackgroundResource(0)
                }
            }
        }
    }
}
