/*
 * Observes LiveData for the staff-applications screen, where the kind decides how each value is
 * read. Kinds 0 and 1 show the value as a long toast. Any other kind takes a User, stores it, then
 * wires the list, button and pull-to-refresh. It also starts the load-state and paging
 * collections, and the order of these steps matters to those collections.
 */
package app.staff

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import app.support.RefreshListener
import app.ui.adapter.MultiViewAdapter3
import com.calmenex.animeista.ui.activities.support.staff.StaffMembershipApplicationsActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class StaffApplicationsObserver(val activity: StaffMembershipApplicationsActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> {
                // Any value that is not a String makes the cast throw.
                val errorMessage = t as String
                Toast.makeText(
                    activity, errorMessage, Toast.LENGTH_LONG
                ).show()
            }
            1 -> {
                val successMessage = t as String
                Toast.makeText(
                    activity, successMessage, Toast.LENGTH_LONG
                ).show()
            }
            else -> {
                val user = t as User
                // The user must be stored first, because the kind-2 collection reads the id and
                // password from activity.user.
                activity.user = user
                // The adapter is assigned before the kind-1 collection starts; otherwise the
                // kind-0 path would find it null and return.
                activity.adapter = MultiViewAdapter3(
                    activity, activity.clickListener
                )
                activity.binding.recyclerView.apply {
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(activity)
                    adapter = activity.adapter
                }
                activity.lifecycleScope.launch {
                    activity.collectStaffApplications(kind = 1)
                }
                (activity.binding.contentBinding.nMemberApplicationButton as MaterialButton)
                    .setOnClickListener(MembershipClickListener(activity, 1))

                activity.binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(activity, 6))
                // This is a separate launch because each collection suspends for as long as the
                // screen lives, so running both in one coroutine would keep the second from ever
                // starting.
                activity.lifecycleScope.launch {
                    activity.collectStaffApplications(kind = 2)
                }
            }
        }
    }

}
