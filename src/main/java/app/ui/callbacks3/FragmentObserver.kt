/*
 * Reacts to observed values for a user list fragment; the id chooses one of three behaviours. Id 0
 * binds the emitted user. Id 1 shows one of three views, the shimmer, the error panel or the
 * content, according to the load state. Any other id records the user and either refreshes or
 * binds. Id 1 dereferences binding with !!, so that observer may fire only while the view binding
 * exists.
 */
package app.ui.callbacks3

import android.view.View
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.User

/**
 * Observers of [UserListFragment2]; [id] selects user binding, load-state display or the
 * first-user check.
 */
class FragmentObserver(private val caller: UserListFragment2, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> caller.bindUser(value as User?)
            1 -> when (value as LoadState?) {
                LoadState.SUCCESS -> {
                    caller.binding!!.progressShimmer.setVisibility(View.GONE)
                    caller.binding!!.loadingErrorParent.setVisibility(View.GONE)
                    caller.binding!!.parent.setVisibility(View.VISIBLE)
                }

                LoadState.LOADING -> {
                    caller.binding!!.progressShimmer.setVisibility(View.VISIBLE)
                    caller.binding!!.loadingErrorParent.setVisibility(View.GONE)
                    caller.binding!!.parent.setVisibility(View.GONE)
                }

                LoadState.ERROR -> {
                    caller.binding!!.progressShimmer.setVisibility(View.GONE)
                    caller.binding!!.loadingErrorParent.setVisibility(View.VISIBLE)
                    caller.binding!!.parent.setVisibility(View.GONE)
                }

                else -> {
                    // A null state, or any other state, is shown exactly like ERROR.
                    caller.binding!!.progressShimmer.setVisibility(View.GONE)
                    caller.binding!!.loadingErrorParent.setVisibility(View.VISIBLE)
                    caller.binding!!.parent.setVisibility(View.GONE)
                }
            }

            else -> {
                val user = value as User?
                // Only the first emission decides between refreshing and binding.
                val firstUser = caller.currentUser == null
                // The user is stored before the branch, so bindUser at the end reads the new
                // value. A null emission leaves currentUser null, so the next emission is again
                // treated as the first.
                caller.currentUser = user
                if (firstUser) {
                    // A null user counts as id 0. With an expected id of 5, incoming id 5 binds
                    // and id 7 refreshes. A missing expected id always refreshes.
                    val userId = user?.id ?: 0
                    val expectedId = caller.userId
                    if (expectedId == null || userId != expectedId) {
                        caller.refresh()
                    } else {
                        caller.bindUser(caller.currentUser)
                    }
                }
            }
        }
    }
}
