/*
 * Moves the pager in usernameInput one page forward (actionType 0) or back (any other value). It
 * then hides whichever arrow has no page left in its direction and shows the opposite arrow.
 */
package app.compose

import android.view.View
import app.binding.MultiLayoutBinding

class PagerNavigationListener(
    private val pagerBinding: MultiLayoutBinding,
    private val actionType: Int,
): View.OnClickListener {
    override fun onClick(button: View?) {
        when(actionType) {
            0 -> {
                val layout = pagerBinding.usernameInput
                val actionPrevious = pagerBinding.actionPrevious

                layout.setCurrentItem(layout.currentItem + 1)
                // With 3 pages, Next from page 1 lands on page 2, and 2 + 1 == 3 hides Next while
                // Previous is shown. A null adapter never matches, so Next stays visible.
                button!!.visibility =
                    if(layout.currentItem + 1 == layout.adapter?.itemCount) View.GONE else View.VISIBLE
                actionPrevious.visibility =
                    if(layout.currentItem == 0) View.GONE else View.VISIBLE
            }

            else -> {
                val layout = pagerBinding.usernameInput
                val actionNext = pagerBinding.actionNext

                layout.setCurrentItem(layout.currentItem - 1)
                button!!.visibility =
                    if(layout.currentItem == 0) View.GONE else View.VISIBLE
                actionNext.visibility =
                    if(layout.currentItem + 1 == layout.adapter?.itemCount) View.GONE else View.VISIBLE
            }
        }
    }
}
