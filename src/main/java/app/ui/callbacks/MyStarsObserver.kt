/*
 * Feeds LiveData updates into the stars screen, with one observer instance per `type`, each tied
 * to one stream. Profile updates (0) fill the star count, a shortened experience figure and the
 * level progress, then reload the list for the selected tab. Remote config (1) is only stored.
 * Lists (2 gifts, 3 challenges) rebuild their RecyclerViews. Network status updates (4 for gifts,
 * anything else for challenges) switch which of the shimmer, list, separator and error views are
 * visible. The casts assume each instance receives only values of its own type.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.utils.LevelUp
import app.model.RemoteConfig
import app.model.User
import app.model.DailyChallenge
import app.model.DailyGift
import com.calmenex.animeista.ui.adapters.DailyChallengesAdapter
import com.calmenex.animeista.ui.adapters.DailyGiftsAdapter
import com.calmenex.animeista.ui.activities.MyStarsActivity
import java.text.DecimalFormat
import java.util.Locale
import com.calmenex.animeista.data.network.NetworkResultStatus

class MyStarsObserver(val activity: MyStarsActivity, val type: Int): Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type) {
            0 -> {
                activity.profile = t as User?
                activity.binding.stars.text = if (activity.profile?.stars != null) String.format(Locale.US, "%,d", activity.profile?.stars) else null
                var points = 0
                // Missing experience points count as 0, so level and progress are computed for a
                // fresh user.
                if (activity.profile?.expPoints != null) points = activity.profile?.expPoints ?: 0
                val progress = LevelUp.getUserLevelProgress(LevelUp.getUserLevel(points), points)
                // The pattern keeps at most one decimal digit and drops a trailing zero, so 1.0
                // formats as "1".
                val format = DecimalFormat("###.#")
                val value = points.toDouble()
                activity.binding.expPoints.text = if (value < 1000.0) format.format(points) else {
                    // scale by powers of 1000 and append the matching unit letter
                    val exponent = (Math.log(value) / Math.log(1000.0)).toInt()
                    // Example: 1500 points gives log(1500)/log(1000) ≈ 1.06, so exponent 1,
                    // 1500/1000 = 1.5, and the text is "1.5K"; 2,500,000 gives exponent 2 and
                    // "2.5M".
                    format.format(value / Math.pow(1000.0, exponent.toDouble())) + "KMGTPE"[exponent - 1]
                }
                activity.binding.expProgress.progress = progress
                // After each profile update, the list for the current tab is reloaded: tab 1 loads
                // gifts and any other tab loads challenges.
                if (activity.selectedTab == 1) activity.loadDailyGifts() else activity.loadDailyChallenges()
            }
            1 -> { activity.remoteConfig = t as RemoteConfig? }
            2 -> {
                val list = t as List<*>?
                if(list != null) {
                    // The item animator is removed and the layout is reversed, so the first item
                    // sits at the bottom and the list fills upward.
                    activity.binding.giftsRecyclerView.itemAnimator = null
                    activity.binding.giftsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true)
                    // Elements that are not DailyGift are dropped. The adapter is kept on the
                    // activity, and a redeem tap passes only the position to redeemGift.
                    activity.giftsAdapter = DailyGiftsAdapter(activity, list.filterIsInstance<DailyGift>().toMutableList(), object : DailyGiftsAdapter.OnItemInteractsListener {
                        override fun onRedeemClick(position: Int, item: DailyGift) = activity.redeemGift(position)
                    })
                    activity.binding.giftsRecyclerView.adapter = activity.giftsAdapter
                }
            }
            3 -> {
                val list = t as List<*>?
                if(list != null) {
                    activity.binding.challengesRecyclerView.itemAnimator = null
                    activity.binding.challengesRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true)
                    // Challenge taps do nothing, and this adapter is not kept on the activity.
                    activity.binding.challengesRecyclerView.adapter = DailyChallengesAdapter(activity, list.filterIsInstance<DailyChallenge>(), object : DailyChallengesAdapter.OnItemInteractsListener {
                        override fun onItemClick(position: Int, item: DailyChallenge) {}
                    })
                }
            }
            4 -> {
                // Gift loading state: Loading shows only the shimmer, Success shows the list and
                // separator, Error shows only the error view, and null or any other status hides
                // all four views.
                val status: NetworkResultStatus? = t as NetworkResultStatus?
                if(status == NetworkResultStatus.Loading) {
                    activity.binding.progressShimmer.visibility = View.VISIBLE
                    activity.binding.giftsRecyclerView.visibility = View.GONE
                    activity.binding.progressSeparator.visibility = View.GONE
                    activity.binding.loadingErrorParent.visibility = View.GONE
                } else if(status == NetworkResultStatus.Success) {
                    activity.binding.progressShimmer.visibility = View.GONE
                    activity.binding.giftsRecyclerView.visibility = View.VISIBLE
                    activity.binding.progressSeparator.visibility = View.VISIBLE
                    activity.binding.loadingErrorParent.visibility = View.GONE
                } else if(status == NetworkResultStatus.Error) {
                    activity.binding.progressShimmer.visibility = View.GONE
                    activity.binding.giftsRecyclerView.visibility = View.GONE
                    activity.binding.progressSeparator.visibility = View.GONE
                    activity.binding.loadingErrorParent.visibility = View.VISIBLE
                }else {
                    activity.binding.progressShimmer.visibility = View.GONE
                    activity.binding.giftsRecyclerView.visibility = View.GONE
                    activity.binding.progressSeparator.visibility = View.GONE
                    activity.binding.loadingErrorParent.visibility = View.GONE
                }
            }
            else -> {
                // Challenge loading state follows the same mapping as the gifts branch but uses
                // the challenges list and leaves the separator untouched.
                val status: NetworkResultStatus? = t as NetworkResultStatus?
                if(status == NetworkResultStatus.Loading) {
                    activity.binding.progressShimmer.visibility = View.VISIBLE
                    activity.binding.challengesRecyclerView.visibility = View.GONE
                    activity.binding.loadingErrorParent.visibility = View.GONE
                } else if(status == NetworkResultStatus.Success) {
                    activity.binding.progressShimmer.visibility = View.GONE
                    activity.binding.challengesRecyclerView.visibility = View.VISIBLE
                    activity.binding.loadingErrorParent.visibility = View.GONE
                } else if(status == NetworkResultStatus.Error) {
                    activity.binding.progressShimmer.visibility = View.GONE
                    activity.binding.challengesRecyclerView.visibility = View.GONE
                    activity.binding.loadingErrorParent.visibility = View.VISIBLE
                }else {
                    activity.binding.progressShimmer.visibility = View.GONE
                    activity.binding.challengesRecyclerView.visibility = View.GONE
                    activity.binding.loadingErrorParent.visibility = View.GONE
                }
            }
        }
    }
}
