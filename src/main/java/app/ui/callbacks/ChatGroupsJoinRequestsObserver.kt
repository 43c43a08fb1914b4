/*
 * Handles LiveData values for the group join-requests screen, with taskId choosing how. Task 0
 * takes the loaded user and sets up the list, the join button and pull-to-refresh, then starts two
 * JoinRequestsCoroutine jobs on the activity's lifecycle scope. Every other id shows the received
 * string as a long toast.
 */
package app.ui.callbacks

import adapters.MultiViewAdapter
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity
import com.google.android.material.button.MaterialButton
import helpers.ActivityListenerProvider
import kotlinx.coroutines.launch
import app.model.User

class ChatGroupsJoinRequestsObserver(
    val taskId: Int,
    val activity: ChatGroupsJoinRequestsActivity
) : Observer<Any?> {
    /**
     * value must match the task: a User for task 0 and a String for every other id. Otherwise the
     * cast throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (taskId) {
            0 -> {
                activity.currentUser = value as User
                // The adapter is built on activity.joinRequests and stored on the activity before
                // the recycler view reads activity.adapter, so both hold the same instance.
                activity.adapter = MultiViewAdapter(activity, activity.joinRequests)
                activity.binding.recyclerView.apply {
                    // A null itemAnimator turns off the RecyclerView's change animations.
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(activity)
                    adapter = activity.adapter
                }
                // Both coroutine jobs run on lifecycleScope, so they are cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    JoinRequestsCoroutine(activity, 1).run(this)
                }
                (activity.binding.includedLayout.joinButton as MaterialButton).setOnClickListener(
                    JoinRequestsClickListener(activity, 1)
                )
                activity.binding.swipeRefreshLayout.setOnRefreshListener(ActivityListenerProvider(activity, 18))
                activity.lifecycleScope.launch {
                    JoinRequestsCoroutine(activity, 2).run(this)
                }
            }

            1 -> {
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }

            else -> {
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }
        }
    }
}
