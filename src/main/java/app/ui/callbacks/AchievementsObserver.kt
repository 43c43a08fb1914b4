/*
 * Drives the user achievements screen by reacting to three observed sources, with the
 * constructor's type value choosing which one this instance handles. Achievement data is stored on
 * the activity and turned into the title, a derived list of medals, and badge and won-event lists.
 * Each list is shown in its own RecyclerView or replaced by its empty message. Network status
 * values switch the lists, loading shimmers and error panel on or off. Profile values are stored
 * on the activity, and the first one starts loadAchievements. The title is built from whatever
 * profile is stored when achievements arrive.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.UserBadge
import app.model.UserWonEvent
import com.calmenex.animeista.ui.dialogs.MedalsOverviewDialog
import app.model.User
import app.model.UserAchievements
import app.model.UserMedal
import com.calmenex.animeista.ui.adapters.UserMedalsListAdapter
import com.calmenex.animeista.ui.adapters.UserWonEventsListAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAchievementsActivity
import kotlinx.coroutines.launch
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.ui.adapters.UserBadgesListAdapter

/**
 * Observer shared by three sources, picked by type: 0 renders UserAchievements, 1 maps a NetworkResultStatus
 * onto list and shimmer visibility, any other value stores a User profile.
 */
class AchievementsObserver(
    private val activity: UserAchievementsActivity,
    private val type: Int,
) : Observer<Any?> {
    /**
     * Each branch casts the value to the type it expects, so a value of any other class throws
     * ClassCastException instead of being skipped.
     */
    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                val achievements: UserAchievements? =
                    response as UserAchievements?
                if (achievements == null) {
                    UserAchievementsActivity.INITIAL_STATE
                    // A null value returns before anything is stored, so the previous achievements
                    // and the current views stay as they were.
                    return
                }
                // The value is stored first because the code below reads everything back through
                // activity.achievements.
                activity.achievements = achievements
                activity.binding.apply {
                    // With no stored profile the id falls back to 0.
                    val profileId =
                        activity.profile?.mstaId ?: 0
                    // The own-title is used only when userId is set and equals the profile id, for
                    // example 42 and 42. A null userId always gives the display-name title.
                    appBarTitle.text = if (activity.userId != null && profileId == activity.userId) {
                        activity.getText(R.string.my_achievements)
                    } else {
                        activity.getString(
                            R.string.value_achievements,
                            activity.achievements?.user?.displayName
                        )
                    }
                    //MEDALS
                    val medalsRv = medalsRecyclerView
                    val medalsEmpty = medalsResultMsg

                    // An empty medal string means no star medal was earned, and the check further
                    // down relies on that.
                    var medal = ""
                    var medalLevel: Int = 0
                    var medalIcon = 0

                    (activity.achievements?.user?.stars ?: 0).let {
                        // Thresholds are tested from highest to lowest, so the first match wins.
                        // 120 stars gives silver at level 2, 250 gives gold at level 3, and 19 or
                        // fewer, or missing stars counted as 0, gives none.
                        when {
                            it >= 250 -> {
                                medal = activity.getString(R.string.golden_medal)
                                medalIcon = R.drawable.ic_medal_gold_24
                                medalLevel = 3
                            }

                            it >= 100 -> {
                                medal = activity.getString(R.string.silver_medal)
                                medalIcon = R.drawable.ic_medal_silver_24
                                medalLevel = 2
                            }

                            it >= 20 -> {
                                medal = activity.getString(R.string.bronze_medal)
                                medalIcon = R.drawable.ic_medal_bronze_24
                                medalLevel = 1
                            }
                        }
                    }
                    val medals: MutableList<UserMedal> = mutableListOf()
                    // The star medal, when present, always comes first in the list, with id 0.
                    if (medal != "") {
                        medals.add(UserMedal(0, medal, medalIcon, medalLevel))
                    }
                    activity.achievements?.user?.followers?.let {
                        // The follower medal needs strictly more than 250. 250 followers adds
                        // nothing, 251 adds id 1 at level 4, and null followers skip the check.
                        if (it > 250) {
                            medals.add(
                                UserMedal(
                                    1, activity.getString(R.string.plus_250_followers_medal),
                                    R.drawable.ic_medal_250_follower_24, 4
                                )
                            )

                        }
                    }

                    // True as soon as any one of medals, badges or won events is non-empty. The
                    // content area and the no-results panel are toggled from this value at the
                    // end.
                    val showContent = medals.isNotEmpty()
                            || !activity.achievements?.badges.isNullOrEmpty()
                            || !activity.achievements?.wonEvents.isNullOrEmpty()

                    if (medals.isNotEmpty()) {
                        medalsEmpty.visibility = View.GONE
                        // A new layout manager and adapter are built on every emission, so the
                        // list is fully rebound rather than updated in place.
                        medalsRv.layoutManager =
                            LinearLayoutManager(
                                activity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        // The adapter receives an ArrayList copy, so the local medals list is not
                        // shared with it.
                        medalsRv.adapter =
                            UserMedalsListAdapter(
                                activity,
                                ArrayList(medals),
                                object : UserMedalsListAdapter.OnItemInteractListener {
                                    override fun onItemClick(position: Int, item: UserMedal) {
                                        // Tapping a medal opens the overview dialog for that
                                        // medal's achievement value.
                                        MedalsOverviewDialog.newInstance(item.achievement)
                                            .show(activity.supportFragmentManager, MedalsOverviewDialog.TAG)
                                    }
                                }
                            )
                    } else {
                        medalsEmpty.visibility = View.VISIBLE
                    }

                    //BADGES
                    val badgesRv = badgesRecyclerView
                    val badgesEmpty = badgesResultMsg
                    if (!activity.achievements?.badges.isNullOrEmpty()) {
                        badgesEmpty.visibility = View.GONE
                        badgesRv.layoutManager =
                            LinearLayoutManager(
                                activity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        badgesRv.adapter =
                            UserBadgesListAdapter(
                                activity,
                                activity.achievements?.badges ?: emptyList(),
                                object : UserBadgesListAdapter.OnItemInteractListener {
                                    // Tapping a badge has no effect.
                                    override fun onItemClick(position: Int, item: UserBadge) {}
                                }
                            )
                    } else {
                        badgesEmpty.visibility = View.VISIBLE
                    }

                    //EVENTS
                    val eventsRv = eventsRecyclerView
                    val eventsEmpty = winningEventsResultMsg
                    if (!activity.achievements?.wonEvents.isNullOrEmpty()) {
                        eventsEmpty.visibility = View.GONE
                        eventsRv.layoutManager =
                            LinearLayoutManager(
                                activity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        eventsRv.adapter =
                            UserWonEventsListAdapter(
                                activity,
                                activity.achievements?.wonEvents ?: emptyList(),
                                object : UserWonEventsListAdapter.OnItemInteractListener {
                                    // Tapping a won event has no effect.
                                    override fun onItemClick(position: Int, item: UserWonEvent) {}
                                }
                            )
                    } else {
                        eventsEmpty.visibility = View.VISIBLE
                    }
                    // The content area and the no-results panel are set as opposites, so exactly
                    // one of them is visible.
                    content.visibility = if (showContent) View.VISIBLE else View.GONE
                    resultsParent.visibility = if (!showContent) View.VISIBLE else View.GONE
                }
            }

            1 -> {
                (response as NetworkResultStatus?).apply {
                    activity.binding.run {
                        medalsRecyclerView.visibility =
                            if (this@apply == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                        badgesRecyclerView.visibility =
                            if (this@apply == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                        eventsRecyclerView.visibility =
                            if (this@apply == NetworkResultStatus.Success) View.VISIBLE else View.GONE

                        medalsProgressShimmer.visibility =
                            if (this@apply == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                        badgesProgressShimmer.visibility =
                            if (this@apply == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                        eventsProgressShimmer.visibility =
                            if (this@apply == NetworkResultStatus.Loading) View.VISIBLE else View.GONE

                        loadingErrorParent.visibility =
                            if (this@apply == NetworkResultStatus.Error) View.VISIBLE else View.GONE
                    }
                }
            }

            else -> {
                // A null user is stored as well.
                val user = response as User?
                // The task is started only when the first profile arrives
                val isFirstProfile = activity.profile == null
                // The profile is replaced on every emission. If a null arrives first, profile
                // stays null, so the next non-null profile still counts as the first one and
                // triggers the load.
                activity.profile = user
                if (isFirstProfile) {
                    activity.loadAchievements()
                }
            }
        }
    }
}
