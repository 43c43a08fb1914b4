/*
 * Reacts to LiveData updates for ContactOptionsFragment, with the constructor's type code fixing
 * which value type is expected and which part of the fragment's UI it updates. Contact settings
 * drive the pin, mute, block and report labels, and wallpaper data toggles between setting and
 * deleting. Load states switch between the progress, options and error panels, and strings become
 * toasts. The fallback branch stores the user and then registers a second instance with code 1 on
 * that contact's page data, chaining the settings update behind the user data. Each branch casts
 * the raw value, so an observer must be attached to a source of the matching type.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.ChatContact
import app.model.ChatWallpaper
import app.model.RemoteConfig
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity

class FragmentObserver(
    private val fragment: ContactOptionsFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {

            1 -> {
                // The unchecked cast throws ClassCastException for any other non-null type, while
                // null passes, clears topicInfo and skips the UI updates below.
                val data = value as ChatContact?
                fragment.topicInfo = data

                if (fragment.topicInfo != null){
                    fragment.dialog?.setOnShowListener(BottomSheetShowListener(4))

                    val actionBlock = fragment.binding.commentsCount
                    val actionUnpin = fragment.binding.starsCount

                    //change to unpin if already pinned
                    val pinned: Boolean? = fragment.topicInfo?.settingsPinned == 1
                    // A contact counts as pinned only when settingsPinned is 1 and as muted only
                    // when settingsNotifications is 0, so a null setting yields false and the pin
                    // or mute action is shown.
                    actionUnpin.setText(if (pinned == true) R.string.action_unpin
                                        else R.string.action_pin)
                    (fragment.binding.reactionsCount).setImageResource(
                        if (pinned == true) R.drawable.ic_pin_primary_24
                        else R.drawable.ic_baseline_pin_24
                    )

                    //change to unmute if already muted
                    val notification: Boolean? = fragment.topicInfo?.settingsNotifications == 0
                    (fragment.binding.reactionsStats).setText(
                        if (notification == true) R.string.action_unmute
                        else R.string.action_mute
                    )
                    (fragment.binding.sendStarIcon).setImageResource(
                        if (notification == true)
                            R.drawable.ic_baseline_bell_enabled_24
                        else
                            R.drawable.ic_baseline_bell2_24
                    )


                    //change to unblock if contact is already blocked
                    val blocked = fragment.topicInfo?.contactIsBlocked == true
                    // contactIsBlocked is nullable, so only an explicit true shows unblock, and
                    // the username appended after @ in either label prints as "null" when it is
                    // missing.
                    actionBlock.text = if (blocked)
                        "${fragment.getString(R.string.action_unblock_value)} @${fragment.topicInfo?.contactUserUsername}"
                    else
                        "${fragment.getString(R.string.action_block)} @${fragment.topicInfo?.contactUserUsername}"


                    //grey out the block option for any other account type
                    if (fragment.topicInfo?.latestMessageDate != "NORMAL"
                        && fragment.topicInfo?.latestMessageDate != "PREMIUM"
                        && fragment.topicInfo?.latestMessageDate != "CONTENT_CREATOR"
                        && fragment.topicInfo?.latestMessageDate != "FORMER_MODERATOR") {

                        // Any latestMessageDate outside the four listed values, null included,
                        // greys the block label and report icon, and only their colors change
                        // here.
                        actionBlock.setTextColor(
                            fragment.requireContext().getColor(R.color.gray_50p)
                        )
                        fragment.binding.reportProblem.imageTintList = ColorStateList.valueOf(
                            fragment.requireContext().getColor(R.color.gray_50p)
                        )

                    }

                    //show username in report button
                    fragment.binding.reportNote.text = "${fragment.getString(R.string.report)} @${fragment.topicInfo?.contactUserUsername}"
                }
            }

            2 -> {
                //nothing to update for this value
                value as RemoteConfig?
            }

            3 -> {
                val data = value as String?

                if(data != null) {
                    // This server code is replaced by a localized message, any other non-null
                    // string is shown as received, and null shows nothing.
                    if (data == "MEMBER_ALREADY_IN_GROUP") {
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.member_already_in_this_group,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            data,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            4 -> {
                //close the chat on success
                val username = value as LoadState?
                if (username == LoadState.Success)
                    // Only Success finishes, and only when the host is a ChatActivity; in any
                    // other host the state is ignored.
                    if (fragment.activity is ChatActivity) {
                        (fragment.activity as ChatActivity).finish()
                    }
            }

            5 -> {
                // Exactly one of progress, options and error is visible for Loading, Success or
                // Error, and null or any other state hides all three.
                val data = value as LoadState?

                fragment.binding.progressBar.visibility =
                    if (data == LoadState.Loading)
                        View.VISIBLE
                    else
                        View.GONE

                fragment.binding.optionsParent.visibility =
                    if (data == LoadState.Success)
                        View.VISIBLE
                    else
                        View.GONE

                fragment.binding.loadingErrorParent.visibility =
                    if (data == LoadState.Error)
                        View.VISIBLE
                    else
                        View.GONE
            }

            6 -> {
                val data = value as LoadState?
                (fragment.binding.progressBar).visibility =
                    if (data == LoadState.Loading)
                        View.VISIBLE
                    else
                        View.GONE

                fragment.binding.loadingErrorParent.visibility =
                    if (data == LoadState.Error)
                        View.VISIBLE
                    else
                        View.GONE

                // onOptionsLoaded runs before optionsParent is made visible, so it runs while the
                // panel is still hidden; otherwise this branch matches code 5.
                if (data == LoadState.Success) {
                    fragment.onOptionsLoaded()
                }

                fragment.binding.optionsParent.visibility =
                    if (data == LoadState.Success)
                        View.VISIBLE
                    else
                        View.GONE
            }

            // A non-null wallpaper is stored in commentInfo and offers deletion, while null clears
            // commentInfo and offers setting one.
            0 -> {
                //this is the user wallpaper data
                val data = value as ChatWallpaper?
                fragment.commentInfo = data


                //change icon and text if wallpaper exists
                if (data != null) {
                    fragment.binding.reactionIcon.setImageResource(R.drawable.ic_trash_bin_24)
                    fragment.binding.reactionName.setText(R.string.action_delete_wallpaper)
                } else {
                    fragment.binding.reactionIcon.setImageResource(R.drawable.ic_baseline_gallery_24)
                    fragment.binding.reactionName.setText(R.string.action_set_wallpaper)
                }
            }

            else -> {
                //user contact data
                fragment.contactData = value as User?

                fragment.viewModel.observeContactsPage(fragment.contactId ?: 0)
                    .observe(fragment.viewLifecycleOwner,
                    FragmentObserver(
                        fragment,
                        1
                    )
                )
            }

        }
    }

}
