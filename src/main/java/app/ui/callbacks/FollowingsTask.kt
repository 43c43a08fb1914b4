/*
 * Runs one coroutine job for FollowingsActivity, chosen by caseIndex. Cases 0 and 1 pass each load
 * state from pagingAdapter.loadStateFlow to showLoadStates, and case 1 does so only while the
 * activity is at least STARTED. Any other index loads paged following users from the view model
 * and submits them to pagingAdapter.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.ui.activities.FollowingsActivity
import kotlinx.coroutines.flow.collectLatest

class FollowingsTask(
    private val caseIndex: Int,
    private val activity: FollowingsActivity
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                activity
                    .pagingAdapter
                    .loadStateFlow
                    .collect { activity.showLoadStates(it) }
            }
            1 -> {
                activity
                    .repeatOnLifecycle(
                        Lifecycle.State.STARTED
                    ) {
                        // Collection restarts each time the activity is started again and is
                        // cancelled when it stops.
                        activity
                            .pagingAdapter
                            .loadStateFlow
                            .collect { activity.showLoadStates(it) }
                    }
            }
            else -> {
                // Collect paged follow data
                activity
                    .viewModel
                    .loadFollowingUsers(
                        activity
                            .user
                            ?.mstaId
                            ?: 0,
                        activity
                            .ownerId
                            ?: 0,
                        activity
                            .loadType
                            ?: 0
                    ).collectLatest {
                        // A null user id, ownerId or loadType is sent as 0, and collectLatest
                        // drops an unfinished submitData once newer data arrives.
                        activity
                            .pagingAdapter
                            .submitData(
                                it
                            )
                    }
            }
        }
    }
}
