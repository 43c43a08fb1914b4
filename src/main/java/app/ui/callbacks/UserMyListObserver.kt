/*
 * Reacts to the live data of the my-list screen, with the index fixed at construction choosing how
 * each value is read. Index 0 takes the signed-in User. A null user shows a sign-in dialog,
 * passing a callback that finishes the activity; otherwise the tab strip and pager are set up.
 * Indices 1, 2 and any other value show the value as a long toast.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import app.dialog.AlertDialogs
import app.model.User
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Observer for the live data of [UserMyListActivity]; [index] selects which value is handled.
 */
class UserMyListObserver : Observer<Any?> {

    val index: Int
    val activity: UserMyListActivity

    constructor(activity: UserMyListActivity, index: Int) : super() {
        this.index = index
        this.activity = activity
    }

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val user = value as User?
                val isFirstUpdate = activity.progressDialog == null
                // isFirstUpdate is read before this store, so it is true whenever the previously
                // held value was null. A first null user keeps it null, and the next non-null user
                // still builds the tabs.
                activity.progressDialog = user
                if (user == null) {
                    AlertDialogs.showSignInDialog(
                        activity, activity, false, { activity.finish() }
                    )
                } else if (isFirstUpdate) {
                    // Tabs are only built once, on the first signed-in user
                    val tabLayout = activity.binding.tabLayout
                    // Five tabs are added with the first selected, and the pager adapter is sized
                    // from tabCount, so it gets 5 pages to match.
                    tabLayout.addTab(tabLayout.newTab(), true)
                    tabLayout.addTab(tabLayout.newTab())
                    tabLayout.addTab(tabLayout.newTab())
                    tabLayout.addTab(tabLayout.newTab())
                    tabLayout.addTab(tabLayout.newTab())
                    activity.binding.pager.adapter = UserMyListPagerAdapter(
                        activity,
                        activity.binding.tabLayout.tabCount
                    )
                    TabLayoutMediator(
                        activity.binding.tabLayout,
                        activity.binding.pager,
                        TabConfigurationCallback(18)
                    ).attach()
                }
            }
            1 -> {
                val message = value as String?
                Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_LONG
                )
                    .show()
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
