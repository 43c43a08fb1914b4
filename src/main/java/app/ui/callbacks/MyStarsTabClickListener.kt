package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.calmenex.animeista.databinding.ActivityMyStarsBinding

/**
 * Switches the stars screen between the daily gifts tab and the daily challenges tab.
 */
class MyStarsTabClickListener(private val activity: MyStarsActivity, private val views: ActivityMyStarsBinding, private val caseIndex: Int) : View.OnClickListener {
    /**
     * caseIndex 0 opens the gifts tab (selectedTab 1); any other value opens the challenges tab
     * (selectedTab 2).
     */
    override fun onClick(v: View?) {
        if(caseIndex == 0){
            activity.selectedTab = 1 // Gifts Tab
            views.dailyGiftsParent.visibility = View.VISIBLE // Daily gifts section
            views.dailyChallengesParent.visibility = View.GONE // Daily challenges section
            views.loadingErrorParent.visibility = View.GONE // Loading error section
            views.redeemsTitle.setText(R.string.redeem_your_7_days_gifts)
            views.actionDailyChallenges.setBackgroundResource(0) // Reset Challenges Tab Background
            views.actionDailyGifts.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background) // Set Tab Background
            // Gifts are fetched only when the list is empty, so switching back keeps loaded items;
            // a list with no adapter is never loaded here.
            val adapter = views.giftsRecyclerView.adapter
            if(adapter != null && adapter.itemCount == 0){
                activity.loadDailyGifts()
            }
        } else {
            // Unlike the gifts tab, this leaves the loading error section as it is.
            activity.selectedTab = 2 // Challenges Tab
            views.dailyGiftsParent.visibility = View.GONE
            views.dailyChallengesParent.visibility = View.VISIBLE
            views.redeemsTitle.setText(R.string.complete_your_daily_challenges)
            views.actionDailyGifts.setBackgroundResource(0) // Reset Gifts Tab Background
            views.actionDailyChallenges.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background) // Set Tab Background
            // Challenges are reloaded on every switch to this tab.
            activity.loadDailyChallenges()
        }
    }
}
