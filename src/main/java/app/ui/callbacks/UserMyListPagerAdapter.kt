/*
 * Creates one list fragment per page for a user and passes it the page's list type and the
 * activity's pageCount.
 */
package app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.calmenex.animeista.ui.fragments.UserMyListFragment

/** One page per list type (1 to 5) of the signed-in user's list; load type 1 anime, 2 manga. */
class UserMyListPagerAdapter(private val activity: UserMyListActivity, private val pages: Int) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pages

    /**
     * List types start at 1, so position 0 loads type 1; without a progressDialog the user id
     * falls back to 0.
     */
    override fun createFragment(position: Int): Fragment =
        UserMyListFragment.newInstance(activity.progressDialog?.mstaId ?: 0, activity.pageCount, position + 1)
}
