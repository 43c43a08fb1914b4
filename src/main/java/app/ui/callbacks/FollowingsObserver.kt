/*
 * Observes values for FollowingsActivity, acting by kind. Kind 0 shows each emitted string as a
 * long toast. Any other kind treats the value as a User and stores it on the activity. On the
 * first such emission only, it also sets the title, builds the paging adapter and list, wires
 * retry and pull-to-refresh, and launches two FollowingsTask runs in the activity's lifecycle
 * scope.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.User
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.FollowingsActivity
import com.google.android.material.button.MaterialButton
import com.calmenex.animeista.ui.adapters.UsersListPagingAdapter

class FollowingsObserver(
    val activity: FollowingsActivity,
    val kind: Int
) : androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as String?
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            else -> {
                val user = value as User?

                val updateList = activity.binding.recyclerView.adapter == null
                activity.user = user
                if (updateList) {
                    // A null user gives a null mstaId, which equals ownerId only when ownerId is
                    // also null; any mismatch picks the title formatted with ownerDisplayName.
                    activity.binding.appBarTitle.text = if (user?.mstaId == activity.ownerId) {
                        when (activity.loadType) {
                            1 -> {
                                activity.resources.getString(R.string.my_following)
                            }
                            else -> {
                                activity.resources.getString(R.string.my_followers)
                            }
                        }
                    } else {
                        when (activity.loadType) {
                            1 -> {
                                activity.resources.getString(R.string.value_following, activity.ownerDisplayName)
                            }
                            else -> {
                                activity.resources.getString(R.string.value_followers, activity.ownerDisplayName)
                            }
                        }
                    }
                    activity.pagingAdapter = UsersListPagingAdapter(
                        activity,
                        activity.user,
                        when (activity.loadType) {
                            1 -> {
                                4
                            }
                            else -> {
                                3
                            }
                        },
                        activity.backHandler
                    )
                    activity.binding.recyclerView.apply {
                        itemAnimator = null
                        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        adapter = activity.pagingAdapter
                    }
                    // Both tasks are launched in lifecycleScope, so they are cancelled when the
                    // activity's lifecycle is destroyed; they run as two separate coroutines,
                    // launched 1 then 2.
                    activity.lifecycleScope.launch { FollowingsTask(1, activity).run() }
                    activity.binding.loadingError.retryButton.setOnClickListener(
                        FollowingsClickListener(
                            activity, 1
                        )
                    )
                    activity.binding.swipeRefresh.setOnRefreshListener { activity.refreshList() }
                    activity.lifecycleScope.launch { FollowingsTask(2, activity).run() }
                }
            }
        }

    }

}
