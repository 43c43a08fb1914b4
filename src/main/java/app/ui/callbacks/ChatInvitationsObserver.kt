/*
 * Handles observed values for the join-invitations screen. A kind-0 User value is stored on the
 * activity, a new InvitationsAdapter is bound over activity.invitations, and the action button and
 * pull-to-refresh are wired. It then starts coroutines on the activity's lifecycle scope to fill
 * the list and fetch remote data. Every other kind only casts the value to String and shows it in
 * a long toast.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import app.ui.adapter.InvitationsAdapter
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Observer for ChatGroupJoinInvitationsActivity: kind 0 sets up the invitations
 * list for the loaded user, the other kinds show the message as a toast.
 */
class ChatInvitationsObserver(private val activity: ChatGroupJoinInvitationsActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a non-null User; null or any other type throws
                // ClassCastException.
                val userValue = value as User
                activity.user = userValue
                activity.adapter =
                    InvitationsAdapter(activity,
                        activity.invitations
                    )
                with(activity.binding.recyclerView) {
                    // With no item animator, items inserted while the list is filled appear
                    // without change animations.
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    adapter = activity.adapter
                }

                // The two launches run concurrently. Inside this one, mutual friends finish before
                // the remaining collections start, but doRemoteData does not wait for either. A
                // second kind-0 value rebuilds the adapter and launches both jobs again.
                activity.lifecycleScope.launch {
                    activity.doMutualFriendsForInvitationsList()
                    activity.doRemainingFriendCollectionsForInvitationsList()
                }

                (activity.binding.contentBinding.actionButton as MaterialButton).setOnClickListener(ChatInvitationsClickListener(activity, 1))

                activity.binding.swipeRefreshLayout.setOnRefreshListener { activity.refreshRemoteList() }

                activity.lifecycleScope.launch {
                    activity.doRemoteData()
                }
            }

            1 -> {
                val messageText = value as String
                Toast.makeText(activity, messageText, Toast.LENGTH_LONG).show()
            }

            else -> {
                // A null value fails this cast, so the toast only ever shows a real string.
                val messageText = value as String
                Toast.makeText(activity, messageText, Toast.LENGTH_LONG).show()
            }
        }
    }
}
