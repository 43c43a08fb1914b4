/*
 * Reacts to a tap on one row of the staff activity log, with the kind of tap fixed by type when
 * the listener is built. Every branch reaches the hosting screen by casting holder.listener to
 * EventDispatcher and its target to StaffActivityLogActivity, so a ClassCastException follows if
 * the adapter is hosted anywhere else. Type 0 re-runs the log search on the entry's action, 1
 * opens the acting staff member's profile, 2 opens the screen for the entry's subject chosen by
 * topic code, 3 copies the note and any other type copies the original text to the clipboard.
 */
package app.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.dispatch.EventDispatcher
import app.model.StaffLog
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity

/**
 * holder only provides the listener that leads to the activity, adapter is asked for its bound
 * position, item is the log entry being acted on and type selects the branch in onClick.
 */
class ActivityLogClickListener(
    private val holder: MultiViewAdapter3,
    private val adapter: StaffLogViewHolder,
    private val item: StaffLog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                //search the log for this item's action
                val target = holder.listener
                adapter.boundPosition()
                (target as EventDispatcher).apply {
                    // Inside apply, this.target is the dispatcher's target property, not the local
                    // val named target, which holds the dispatcher itself.
                    val q = (this.target as StaffActivityLogActivity)
                    // A null action becomes an empty query, so the refresh does not keep the
                    // previous search text.
                    q.query = item.action ?: ""
                    q.refreshLog()
                }
            }

            1 -> {
                val target =
                    (holder.listener as EventDispatcher).target as StaffActivityLogActivity
                adapter.boundPosition()
                //go to author profile
                val userId = item.actionBy ?: 0
                // A missing actionBy falls back to user id 0, and a missing staffUser sends a null
                // username extra.
                val username = item.staffUser?.username
                val intent = Intent(target, UserProfileActivity::class.java)

                val b = Bundle().apply {
                    putInt("user_id", userId)
                    putString("username", username)
                }
                intent.putExtras(b)
                target.startActivity(intent, b)
            }

            2 -> {
                val target =
                    (holder.listener as EventDispatcher).target as StaffActivityLogActivity
                adapter.boundPosition()
                // A null topicId falls back to 0 for the profile, comment and chat cases, which
                // take the id as an Int; the post and event cases instead pass topicId converted
                // to a String. A topic outside 8, 9, 10, 13 and 16 matches no branch, so the tap
                // does nothing.
                val id = item.topicId ?: 0
                //go to subject (profile, post, comment, event or message)
                when (item.topic) {
                    // Topic 8 opens a user profile by id alone, with the username extra set to
                    // null.
                    8 -> {
                        val intent = Intent(target, UserProfileActivity::class.java)

                        val b = Bundle().apply {
                            putInt("user_id", id)
                            putString("username", null)
                        }
                        intent.putExtras(b)
                        target.startActivity(intent, b)
                    }

                    10 -> {
                        val intent = Intent(target, CommentDetailsActivity::class.java)

                        val b = Bundle().apply {
                            putInt("comment_id", id)
                        }
                        intent.putExtras(b)
                        target.startActivity(intent)
                    }

                    // Topic 9 opens post details with post_load_type fixed at 1.
                    9 -> {

                        val intent = Intent(target, PostDetailsActivity::class.java)
                        val b = Bundle().apply {
                            putString("post_id", item.topicId.toString())
                            putInt("post_load_type", 1)
                        }
                        intent.putExtras(b)
                        target.startActivity(intent)
                    }

                    16 -> {
                        val intent = Intent(target, EventOverviewActivity::class.java)
                        val b = Bundle().apply {
                            putString("event_id", item.topicId.toString())
                        }
                        intent.putExtras(b)
                        target.startActivity(intent)
                    }

                    // Topic 13 opens a chat with the id as recipient and recipient_type fixed at
                    // 2.
                    13 -> {
                        val intent = Intent(target, ChatActivity::class.java)
                        val b = Bundle().apply {
                            putInt("recipient_id", id)
                            putInt("recipient_type", 2)
                        }
                        intent.putExtras(b)
                        target.startActivity(intent, b)
                    }
                }
            }

            3 -> {
                //copy note
                val context =
                    (holder.listener as EventDispatcher).target as StaffActivityLogActivity
                adapter.boundPosition()

                // Without a note nothing is copied and no toast appears.
                if (item.note != null) {
                    //send data to clipboard
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                            as ClipboardManager

                    // The clip label is the localized note string, and the clip text is the note
                    // itself.
                    val clipData = ClipData.newPlainText(
                        context.resources.getString(R.string.note), item.note
                    )
                    clipboard.setPrimaryClip(clipData)

                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.copied_to_clipboard),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                //copy original
                val context =
                    (holder.listener as EventDispatcher).target as StaffActivityLogActivity
                adapter.boundPosition()

                //send data to clipboard
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager

                // Any type other than 0 to 3 lands here; the clip is labelled with the
                // original_status string and holds item.original.
                val clipData = ClipData.newPlainText(
                    context.resources.getString(R.string.original_status), item.original
                )
                clipboard.setPrimaryClip(clipData)

                Toast.makeText(
                    context,
                    context.resources.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
