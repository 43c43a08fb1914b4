/*
 * Feeds a ViewPager2 with five favourites fragments for one user, mapping each page position to a
 * type code.
 */
package app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.ui.fragments.UserFavoritesFragment

/**
 * The favourites pages of the signed-in user, in the order of the type buttons: anime, manga,
 * characters, companies, people (type codes 1, 2, 4, 6, 5).
 */
class MyListPagerAdapter(private val activity: UserFavoritesActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 5

    /**
     * Position 2 maps to code 4 and position 3 to code 6, so the codes follow page order, not
     * number order; without a progressDialog the user id is 0.
     */
    override fun createFragment(position: Int): Fragment =
        UserFavoritesFragment.newInstance(activity.progressDialog?.mstaId ?: 0, listOf(1, 2, 4, 6, 5)[position])
}
