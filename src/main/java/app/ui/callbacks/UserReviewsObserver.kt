/*
 * Reacts to the live data of the user reviews screen, with the index fixed at construction
 * choosing how each value is read. Indices 0, 2 and any value beyond 2 show the value as a long
 * toast. Index 1 takes the signed-in User. Without one, a sign-in dialog is shown and nothing else
 * is set up. With one, it builds the paging adapter, configures the list, wires retry and
 * pull-to-refresh, and starts two collectors in the activity's lifecycle scope.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ForwardingListener
import app.dialog.AlertDialogs
import app.model.User
import app.ui.adapter.ActionHolder
import app.ui.adapter.ItemEventListener2
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Observer for the live data of [UserReviewsActivity]; [index] selects which value is handled.
 */
class UserReviewsObserver : Observer<Any?> {

    val index: Int
    val activity: UserReviewsActivity

    constructor(activity: UserReviewsActivity, index: Int) : super() {
        this.index = index
        this.activity = activity
    }

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val message = value as String?
                Toast.makeText(
                    activity, message, Toast.LENGTH_LONG
                )
                    .show()
            }
            1 -> {
                val user = value as User?
                activity.helper = user
                if (user == null) {
                    AlertDialogs.showSignInDialog(
                        activity, activity,
                        false,
                        UserReviewsCallback(activity, 1)
                    )
                    // Returning here leaves the list, collectors and listeners unset while no user
                    // is signed in.
                    return
                }
                // scrollHandler must implement ItemEventListener2, or this cast throws
                // ClassCastException.
                activity.pagingAdapter = ActionHolder(
                    activeContext = activity,
                    currentUser = user,
                    type = activity.pageNumber,
                    eventListener = activity.scrollHandler as ItemEventListener2,
                )
                activity.binding.recyclerView.run {
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(activity)
                    adapter = activity.pagingAdapter
                }
                // Both collectors run in lifecycleScope, so they are cancelled when the activity
                // is destroyed; they differ only in the tag 1 or 2 passed to UserReviewsCollector.
                activity.lifecycleScope.launch(block = UserReviewsCollector(activity, null, 1))
                (activity.binding.errorState.retryButton as MaterialButton).setOnClickListener(
                    UserReviewsClickListener(activity, 0)
                )
                activity.binding.swipeRefresh.setOnRefreshListener(ForwardingListener(activity, 26))
                activity.lifecycleScope.launch(block = UserReviewsCollector(activity, null, 2))
            }
            2 -> {
                val message = value as String?
                Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
            else -> {
                val message = value as String?
                Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }
}
