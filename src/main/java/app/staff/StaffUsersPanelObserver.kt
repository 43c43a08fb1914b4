/*
 * Reacts to values pushed into the users panel activity, with kind choosing how obj is read. Kind
 * 0 takes a User and, on the first one only, builds the paged list, its load-state listener, the
 * loader coroutine, retry and swipe refresh. Kind 1 and any other kind apply a load state or a
 * device list to the row at selectedIndex, and both return early until kind 0 has created
 * usersAdapter.
 */
package app.staff

import app.api.LoadState
import app.layout.LoadingErrorBinding
import app.listeners.ActivityCallbacks
import app.model.User
import app.model.UserDetails
import app.runnables.ActivityCallback
import app.support.RefreshListener
import app.ui.adapter.MultiViewAdapter2
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

class StaffUsersPanelObserver(private val activity: StaffUsersPanelActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> { val user = obj as User
                val isNew = activity.user == null
                // The user is stored before the setup below, so everything started there already
                // finds it set.
                activity.user = user
                // the list is set up only when the first user arrives
                if (isNew) {
                    val usersAdapter = MultiViewAdapter2(activity, ActivityCallback(activity))
                    activity.usersAdapter = usersAdapter
                    usersAdapter.addLoadStateListener(ActivityCallbacks(activity, 3))
                    val recyclerView = activity.binding.recyclerView as RecyclerView
                    // With no item animator, the notifyItemChanged calls from the other kinds
                    // redraw the row without change animations.
                    recyclerView.itemAnimator = null
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    recyclerView.adapter = activity.usersAdapter
                    activity.lifecycleScope.launch(block = StaffUsersPanelLoader(activity, 1))
                    ((activity.binding.errorLayout as LoadingErrorBinding).retryButton as MaterialButton).setOnClickListener(StaffUsersPanelClickListener(activity, 1))
                    (activity.binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(activity, 8))
                }
            }
            1 -> { val state = obj as LoadState
                val adapter = activity.usersAdapter ?: return
                val loading = state == LoadState.Loading
                val idx = activity.selectedIndex
                // The index must fall inside the current items: with 5 items, indexes 0 to 4
                // update a row while -1 or 5 are skipped, and a null item is skipped too.
                if (idx in 0 until adapter.itemCount) {
                    (adapter.peek(idx) as UserDetails?)?.let { it.isDevicesLoading = loading; adapter.notifyItemChanged(idx) }
                }
            }
            else -> { val devices = obj as List<*>
                val adapter = activity.usersAdapter ?: return
                val idx = activity.selectedIndex
                // An empty device list leaves the item as it was, so devices set earlier stay on
                // it.
                if (devices.isNotEmpty() && idx in 0 until adapter.itemCount) {
                    (adapter.peek(idx) as UserDetails?)?.let { it.setDevices(devices); adapter.notifyItemChanged(idx) }
                }
            }
        }
    }
}
