package app.listeners

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.activities.support.SupportTicketsActivity
import com.calmenex.animeista.utils.views.ExpandableTextView
import com.calmenex.animeista.utils.views.SocialTextView
import app.binding.ListScreenBinding4
import com.calmenex.animeista.databinding.ActivityVideosBinding
import com.calmenex.animeista.databinding.ContentMainBinding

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
                val binding = target as ContentMainBinding
                val motionLayout = binding.mainContainer
                motionLayout.transitionToStart()
                return
            }
            1 -> {
                // Material's own date-picker lambda merged here (library code: its obfuscated
                // `n_2.d0()` call has no class in the tree; the material library serves it).
                // This branch always ends by throwing.
                throw NullPointerException()
            }
            2 -> {
                // ExpandableTextView's own expand/collapse (its toggle(): the same height
                // animation, this case is its compiled click lambda).
                val textView = target as ExpandableTextView
                textView.toggle()
                return
            }
            3 -> {
                val textView = target as SocialTextView
                SocialTextView.toggle(textView)
                return
            }
            4 -> {
                // AnimeActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            5 -> {
                // AnimeSeasonalActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            6 -> {
                // ArticlesActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            7 -> {
                // CharactersActivity (no class in the tree yet)
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            8 -> {
                // CharactersQuotesActivity (no class in the tree yet)
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            9 -> {
                val activity = target as CommentDetailsActivity
                // Only an explicit true opens MainActivity; false and null both just close this
                // screen.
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
            10 -> {
                // CommunityActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            11 -> {
                // CompaniesActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            12 -> {
                // LoadByGenreActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            13 -> {
                // MangaActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            14 -> {
                // PeopleActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            15 -> {
                // ReactorsActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            16 -> {
                // SignUpActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            17 -> {
                // StarGiftersActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            18 -> {
                // UserEmailUpdateActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            19 -> {
                // UserFavoritesActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            20 -> {
                // UserMyListActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            21 -> {
                // UserNameChangeActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            22 -> {
                // UserSavedArticlesActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            23 -> {
                // UserStatisticsActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            24 -> {
                // VideoReelsActivity (no class in the tree yet)
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            25 -> {
                val binding = target as ActivityVideosBinding
                val recyclerView = binding.recyclerView
                val list = recyclerView as RecyclerView
                // scrollToPosition runs before smoothScrollToPosition on the same list, and the app
                // bar is then expanded so the top of the list and the bar show together.
                list.scrollToPosition(10)
                val sameList = binding.recyclerView
                sameList.smoothScrollToPosition(0)
                val appBar = binding.appBar
                appBar.setExpanded(true, true)
                return
            }
            26 -> {
                // PremiumSubscriptionActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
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
                // ReportedContentActivity: closing needs nothing of the screen itself
                val activity = target as android.app.Activity
                activity.finish()
                return
            }
            else -> {
                val binding = target as ListScreenBinding4
                val searchInput = binding.searchInput
                val emptyText = ""
                // Clearing the search box and hiding the list while showing the results parent
                // resets the screen to its pre-search state.
                searchInput.setText(emptyText)
                val recyclerView = binding.listView
                recyclerView.setVisibility(View.GONE)
                val resultsParent = binding.filterContainer
                resultsParent.setVisibility(View.VISIBLE)
                return
            }
        }
    }
}
