/*
 * Handles one tap in a list of star transaction logs, with pos, fixed at construction, choosing
 * what the tap does. Every branch casts the adapter's listener to PostActionHandler and its owner
 * to StaffUsersStarTransactionsLogActivity, so both casts throw if the adapter is used elsewhere.
 * Position 0 filters the log by the entry's reference and reloads it. Position 1 opens the screen
 * for the entry's topic. Any other value opens the entry user's profile.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import bundles.BundleUtils
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import app.model.StarTransactionLog
import app.staff.PostActionHandler

/**
 * pos is a fixed action selector, not the row's adapter position; holder and item belong to the
 * row that was tapped.
 */
class ItemClickListener5(
    val activity: MultiViewAdapter3,
    val holder: ItemHolder,
    val item: StarTransactionLog,
    val pos: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (pos) {
            // A null reference becomes an empty filter; reloadTransactions runs after the field is
            // set, so the reload uses the new filter.
            0 -> {
                val handler = activity.listener as PostActionHandler
                holder.bindingAdapterPosition
                val logActivity = handler.owner as StaffUsersStarTransactionsLogActivity
                logActivity.referenceFilter = item.reference ?: ""
                logActivity.reloadTransactions()
            }
            1 -> {
                val handler = activity.listener as PostActionHandler
                holder.bindingAdapterPosition
                val context: Context = handler.owner as StaffUsersStarTransactionsLogActivity
                // Topics 8, 9, 10, 13 and 16 each open their own screen with the topic id; any
                // other topic does nothing.
                when (item.topic) {
                    8 -> {
                        val userId = item.topicId ?: 0
                        val intent = Intent(context, UserProfileActivity::class.java)
                        val bundle = Bundle()
                        // Only the id is passed here, with no name; a null id falls back to 0.
                        BundleUtils.putIdAndName(userId, bundle, "user_id", "username", null)
                        intent.putExtras(bundle)
                        context.startActivity(intent, bundle)
                    }
                    9 -> {
                        val intent = Intent(context, PostDetailsActivity::class.java)
                        val bundle = Bundle()
                        // The post id goes in as a string with load type 1; Kotlin's toString
                        // turns a null topicId into the text null rather than 0.
                        bundle.putString("post_id", item.topicId.toString())
                        bundle.putInt("post_load_type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                    10 -> {
                        val intent = Intent(context, CommentDetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("comment_id", item.topicId ?: 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                    16 -> {
                        val intent = Intent(context, EventOverviewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("event_id", item.topicId.toString())
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                    13 -> {
                        val intent = Intent(context, ChatActivity::class.java)
                        val bundle = Bundle()
                        // Opens a chat with the topic id as recipient and recipient type 2; a null
                        // id becomes 0.
                        bundle.putInt("recipient_id", item.topicId ?: 0)
                        bundle.putInt("recipient_type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent, bundle)
                    }
                }
            }
            else -> {
                val handler = activity.listener as PostActionHandler
                holder.bindingAdapterPosition
                val context: Context = handler.owner as StaffUsersStarTransactionsLogActivity
                // Unlike topic 8, this branch passes a name along with userId: actionUser's
                // username, or null when actionUser is null.
                val userId = item.userId ?: 0
                val username = item.actionUser?.username
                val intent = Intent(context, UserProfileActivity::class.java)
                val bundle = Bundle()
                BundleUtils.putIdAndName(userId, bundle, "user_id", "username", username)
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
        }
    }
}
