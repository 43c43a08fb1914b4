/*
 * Moves a ViewPager2 one page when an icon is clicked, then sets which icons show. iconType picks
 * the direction and the paired icon: 0 and 2 step forward, 1 and every other value step back.
 * After the move, the clicked view hides itself at the end just reached, and the paired icon in
 * the fragment's binding shows unless the pager sits at the other end. The checks read currentItem
 * after setCurrentItem and compare it with animeData.size.
 */
package app.ui.callbacks3

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.viewpager2.widget.ViewPager2

internal class AlphabetViewHolder(
    private val viewPager: ViewPager2,
    private val animeData: ArrayList<*>,
    private val fragment: SliderFragment,
    private val iconType: Int
) : View.OnClickListener {

    /**
     * Takes the fragment and list in swapped order and only delegates to the primary constructor.
     */
    constructor(viewPager: ViewPager2, fragment: SliderFragment, animeData: ArrayList<*>, iconType: Int) :
        this(viewPager, animeData, fragment, iconType)

    override fun onClick(v: View?) {
        when(iconType){
            0 -> {
                viewPager.setCurrentItem(viewPager.currentItem + 1) // Set next
                // With five items, landing on index 4 gives 4 + 1 == 5, so the next button becomes
                // GONE.
                v!!.visibility = if (viewPager.currentItem + 1 != animeData.size) VISIBLE else GONE // Set next button visibility
                /// Set previous button visibility
                fragment.mBinding!!.infoIcon.visibility = if (viewPager.currentItem != 0) VISIBLE  else GONE

            }
            1 -> {
                viewPager.setCurrentItem(viewPager.currentItem - 1) // Set previous
                v!!.visibility = if (viewPager.currentItem != 0) VISIBLE else GONE // Set previous button visibility
                /// Set next button visibility
                fragment.mBinding!!.moreIcon.visibility = if (viewPager.currentItem + 1 != animeData.size) VISIBLE else GONE

            }
            2 -> {
                viewPager.setCurrentItem(viewPager.currentItem + 1) // Set next
                v!!.visibility = if (viewPager.currentItem + 1 != animeData.size) VISIBLE else GONE // Set next button visibility
                /// Set previous button visibility
                fragment.mBinding!!.favoriteIcon.visibility = if (viewPager.currentItem != 0) VISIBLE  else GONE

            }
            else -> {
                // Any iconType outside 0 to 2, negatives included, lands here as a back step
                // paired with shareIcon.
                viewPager.setCurrentItem(viewPager.currentItem - 1) // Set previous
                v!!.visibility = if (viewPager.currentItem != 0) VISIBLE else GONE // Set previous button visibility
                /// Set next button visibility
                fragment.mBinding!!.shareIcon.visibility = if (viewPager.currentItem + 1 != animeData.size) VISIBLE else GONE
            }
        }
    }
}
