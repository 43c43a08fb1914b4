package app.listeners

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.ui.activities.AnimeActivity
import com.calmenex.animeista.ui.activities.AnimeSeasonalActivity
import com.calmenex.animeista.ui.activities.ArticlesActivity
import com.calmenex.animeista.ui.activities.CharactersActivity
import com.calmenex.animeista.ui.activities.CharactersQuotesActivity
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.CompaniesActivity
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.MangaActivity
import com.calmenex.animeista.ui.activities.PeopleActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.activities.SignUpActivity
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.activities.UserEmailUpdateActivity
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.calmenex.animeista.ui.activities.UserNameChangeActivity
import com.calmenex.animeista.ui.activities.UserSavedArticlesActivity
import com.calmenex.animeista.ui.activities.UserStatisticsActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.activities.VideosActivity
import com.calmenex.animeista.ui.activities.membership.PremiumSubscriptionActivity
import com.calmenex.animeista.ui.activities.support.SupportTicketsActivity
import com.calmenex.animeista.ui.activities.support.reports.ReportedContentActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.utils.views.ExpandableTextView
import com.calmenex.animeista.utils.views.SocialTextView
import com.google.android.gms.internal.ads.a50
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.datepicker.n_2
import app.binding.PlayerScreenBinding
import app.binding.ListScreenBinding4
import app.helpers.AppSetIdHelper
import app.interpolators.ExpandInterpolator
import app.ui.animation.AnimatorUpdateDispatcher
import app.ui.animation.AnimatorListenerDispatcher

// Shared click listener for several screens; [kind] selects what is done with [target].
class ViewClickHandler(
    val target: Any,
    val kind: Int,
) : android.view.View.OnClickListener {
    /**
     * Each branch casts [target] to the type that [kind] implies, so a mismatched pair throws
     * ClassCastException at click time rather than at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = target as a50
                MainActivity.DEFAULT_MODE
                val motionHost = binding.k as AppSetIdHelper
                val motionLayout = motionHost.motionLayout as MotionLayout
                motionLayout.A()
                return
            }
            1 -> {
                target as n_2
                target.d0()
                // This branch always ends by throwing, so anything after d0() never runs.
                throw NullPointerException()
            }
            2 -> {
                val textView = target as ExpandableTextView
                val expandedText = textView.expandedText
                val collapsedText = textView.collapsedText
                val textsDiffer = expandedText != collapsedText
                if (textsDiffer) {
                    // The height must be read before the text is swapped, or the animation would
                    // start from the new size and show no motion.
                    val startHeight = textView.height
                    val expanded = textView.mExpanded
                    val newText: CharSequence? = (if (!expanded) collapsedText else expandedText)
                    textView.text = newText
                    val width = textView.width
                    // 1073741824 is MeasureSpec.EXACTLY, which keeps the width fixed so only the
                    // height follows the new text.
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824)
                    val currentHeight = textView.height
                    // Mode 0 is MeasureSpec.UNSPECIFIED, so the measured height is the full
                    // natural height of the new text, not capped by the current height.
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(currentHeight, 0)
                    textView.measure(widthSpec, heightSpec)
                    val endHeight = textView.measuredHeight
                    val runningAnimator = textView.heightAnimator
                    // A running animation is cancelled first so two animators never drive the
                    // height at once after rapid taps.
                    if (runningAnimator != null) runningAnimator.cancel()
                    // A zero delta gives a zero duration, so the animator ends at once.
                    val heightDelta = endHeight - startHeight
                    val absDelta = Math.abs(heightDelta)
                    val absDeltaLong = absDelta.toLong()
                    // Duration is two milliseconds per pixel of change, capped at 300 ms; for
                    // example a 90 px change runs 180 ms and a 200 px change runs 300 ms.
                    val scaledDuration = absDeltaLong * 2L
                    val maxDuration = 300L
                    val exceedsMax = scaledDuration > maxDuration
                    val duration = if (!exceedsMax) scaledDuration else maxDuration
                    val heights = intArrayOf(startHeight, endHeight)
                    val animator = ValueAnimator.ofInt(*heights)
                    val interpolator = ExpandInterpolator(1)
                    animator.interpolator = interpolator
                    animator.duration = duration
                    val updateListener = AnimatorUpdateDispatcher(textView, 1)
                    animator.addUpdateListener(updateListener)
                    val endListener = AnimatorListenerDispatcher(textView, 4)
                    animator.addListener(endListener)
                    animator.start()
                    // The animator is stored so the next tap can cancel it.
                    textView.heightAnimator = animator
                } else {
                    // When both texts are equal there is nothing to animate, so only the expanded
                    // flag is flipped.
                    val wasExpanded = textView.mExpanded
                    val toggled = !wasExpanded
                    textView.mExpanded = toggled
                }
                return
            }
            3 -> {
                val textView = target as SocialTextView
                SocialTextView.toggle(textView)
                return
            }
            4 -> {
                val activity = target as AnimeActivity
                AnimeActivity.DEFAULT_DESTINATION
                activity.finish()
                return
            }
            5 -> {
                val activity = target as AnimeSeasonalActivity
                AnimeSeasonalActivity.DEFAULT_INDEX
                activity.finish()
                return
            }
            6 -> {
                val activity = target as ArticlesActivity
                ArticlesActivity.DEFAULT_INT
                activity.finish()
                return
            }
            7 -> {
                val activity = target as CharactersActivity
                CharactersActivity.DEFAULT_INT
                activity.finish()
                return
            }
            8 -> {
                val activity = target as CharactersQuotesActivity
                CharactersQuotesActivity.DEFAULT_INT
                activity.finish()
                return
            }
            9 -> {
                val activity = target as CommentDetailsActivity
                // Only an explicit true opens MainActivity; false and null both just close this
                // screen.
                val openMain = activity.openMainOnBack
                if (openMain == true) {
                    val mainClass = MainActivity::class
                    val mainJavaClass = mainClass.java
                    val intent = Intent(activity, mainJavaClass)
                    activity.startActivity(intent)
                } else {
                    activity.finish()
                }
                return
            }
            10 -> {
                val activity = target as CommunityActivity
                CommunityActivity.DEFAULT_INT
                activity.finish()
                return
            }
            11 -> {
                val activity = target as CompaniesActivity
                CompaniesActivity.DEFAULT_INT
                activity.finish()
                return
            }
            12 -> {
                val activity = target as LoadByGenreActivity
                LoadByGenreActivity.DEFAULT_INDEX
                activity.finish()
                return
            }
            13 -> {
                val activity = target as MangaActivity
                MangaActivity.DEFAULT_DESTINATION
                activity.finish()
                return
            }
            14 -> {
                val activity = target as PeopleActivity
                PeopleActivity.DEFAULT_INT
                activity.finish()
                return
            }
            15 -> {
                val activity = target as ReactorsActivity
                ReactorsActivity.EMPTY_STATE
                activity.finish()
                return
            }
            16 -> {
                val activity = target as SignUpActivity
                SignUpActivity.INITIAL_STATE
                activity.finish()
                return
            }
            17 -> {
                val activity = target as StarGiftersActivity
                StarGiftersActivity.DEFAULT_INT
                activity.finish()
                return
            }
            18 -> {
                val activity = target as UserEmailUpdateActivity
                UserEmailUpdateActivity.DEFAULT_INT
                activity.finish()
                return
            }
            19 -> {
                val activity = target as UserFavoritesActivity
                UserFavoritesActivity.DEFAULT_INT
                activity.finish()
                return
            }
            20 -> {
                val activity = target as UserMyListActivity
                UserMyListActivity.DEFAULT_INT
                activity.finish()
                return
            }
            21 -> {
                val activity = target as UserNameChangeActivity
                UserNameChangeActivity.DEFAULT_INT
                activity.finish()
                return
            }
            22 -> {
                val activity = target as UserSavedArticlesActivity
                UserSavedArticlesActivity.DEFAULT_VALUE
                activity.finish()
                return
            }
            23 -> {
                val activity = target as UserStatisticsActivity
                UserStatisticsActivity.DEFAULT_INT
                activity.finish()
                return
            }
            24 -> {
                val activity = target as VideoReelsActivity
                VideoReelsActivity.DEFAULT_INT
                activity.finish()
                return
            }
            25 -> {
                val binding = target as PlayerScreenBinding
                VideosActivity.DEFAULT_VALUE
                val recyclerView = binding.recyclerView
                val list = recyclerView as RecyclerView
                // f0 runs before i0 on the same list, and the app bar is then expanded so the top
                // of the list and the bar show together.
                list.f0(10)
                val sameList = binding.recyclerView as RecyclerView
                sameList.i0(0)
                val appBar = binding.appBar as AppBarLayout
                appBar.f(true, true, true)
                return
            }
            26 -> {
                val activity = target as PremiumSubscriptionActivity
                PremiumSubscriptionActivity.DEFAULT_VALUE
                activity.finish()
                return
            }
            27 -> {
                val activity = target as SupportTicketsActivity
                // Same rule as the comment-details branch: only true opens MainActivity, null or
                // false closes.
                val openMain = activity.isFromTryNotification
                if (openMain == true) {
                    val mainClass = MainActivity::class
                    val mainJavaClass = mainClass.java
                    val intent = Intent(activity, mainJavaClass)
                    activity.startActivity(intent)
                } else {
                    activity.finish()
                }
                return
            }
            28 -> {
                val activity = target as ReportedContentActivity
                ReportedContentActivity.DEFAULT_INDEX
                activity.finish()
                return
            }
            else -> {
                val binding = target as ListScreenBinding4
                StaffActivityLogActivity.DEFAULT_PAGE_SIZE
                val searchInput = binding.searchInput
                val emptyText = ""
                // Clearing the search box and hiding the list (8 is View.GONE) while showing the
                // results parent (0 is View.VISIBLE) resets the screen to its pre-search state.
                searchInput.setText(emptyText)
                val recyclerView = binding.recyclerView
                recyclerView.setVisibility(8)
                val resultsParent = binding.resultsParent
                resultsParent.setVisibility(0)
                return
            }
        }
    }
}
