/*
 * Shows reported posts, comments and reviews as three swipeable tab pages, each a list fragment
 * asked for the reported load type. The activity creates six view models through the shared
 * factory. The viewModels delegates are lazy, and observing each toast LiveData in onCreate is
 * what creates them in this activity's store, where a page asking the activity scope for the same
 * class gets the same instance. A message from any of them appears as a long toast.
 */
package com.calmenex.animeista.ui.activities.support.reports

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.calmenex.animeista.ui.fragments.CommentsFragment
import com.calmenex.animeista.ui.fragments.FeedsFragment
import com.calmenex.animeista.ui.fragments.ReviewsFragment
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityReportedContentBinding
import app.dispatch.ContextHolder
import androidx.preference.PreferenceManager
import app.util.BundleUtils
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

class ReportedContentActivity : ContextHolder() {
    private lateinit var binding: ActivityReportedContentBinding
    private val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }
    private val reviewsViewModel: ReviewsViewModel by viewModels { getViewModelsFactory().provideReviewsViewModelFactory(this) }
    private val commentsViewModel: CommentsViewModel by viewModels { getViewModelsFactory().provideCommentsViewModelFactory(this) }
    // The posts and comments pages read the screen's AppViewModel (activityViewModels() without a factory).
    private val appViewModel: com.calmenex.animeista.ui.viewmodels.AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    /**
     * A null base passes null on; a missing stored language falls back to "en" before the locale
     * is applied.
     */
    override fun attachBaseContext(base: Context?) {
        val overriddenContext = base?.let { context ->
            val preference = PreferenceManager.getDefaultSharedPreferences(context)
            val key = context.resources?.getString(R.string.preference_app_language)
            val lang = BundleUtils.getString(preference, key) ?: "en"
            val configuration = Configuration()
            return@let BundleUtils.applyLocale(lang, configuration, context, configuration)
        }
        super.attachBaseContext(overriddenContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set first, so the layout inflated below uses it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityReportedContentBinding.inflate(layoutInflater)
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager
        val mainView = binding.root

        // The root is padded by the insets of the given type mask, and the insets are returned
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val inset = insets.getInsets(519)
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
        setContentView(binding.root)

        // Three tabs with the first selected; pageCount follows the tab count, so createFragment
        // and the titles must cover every tab added here.
        tabLayout.addTab(tabLayout.newTab(), true)
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        val pageCount = tabLayout.tabCount
        // Reported posts, comments and reviews (load type 100 = reported).
        val viewPager2Adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pageCount
            // Position 0, and any position other than 1 and 2, builds the posts page, matching the
            // else branch of the titles.
            override fun createFragment(position: Int): Fragment = when (position) {
                1 -> CommentsFragment.newInstance(0, 0, 100, false)
                2 -> ReviewsFragment.newInstance(0, 0, 100)
                else -> FeedsFragment.newInstance(100, 0, "", 0, 0, 0, 0, 0)
            }
        }
        viewPager.adapter = viewPager2Adapter
        // Titles follow the same order as createFragment: posts, comments, reviews.
        val tabLayoutPager2Mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                1 -> tab.setText(R.string.comments)
                2 -> tab.setText(R.string.reviews)
                else -> tab.setText(R.string.posts)
            }
        }
        // attach runs after the adapter is set, as the mediator requires.
        tabLayoutPager2Mediator.attach()

        // This button only finishes; system back keeps its default handling.
        binding.actionBack.setOnClickListener { finish() }

        // Each view model gets its own toast action, told apart by the number passed with this
        // activity; the comment view model uses zero.
        // Every moderation answer is shown as a toast.
        val showToast = { message: String? -> Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
        // Each observer is bound to this activity's lifecycle, so messages show only while the
        // screen is at least started, and observing stops when it is destroyed.
        supportViewModel.responseToast.observe(this) { showToast(it) }
        userViewModel.responseToast.observe(this) { showToast(it) }
        communityViewModel.responseToast.observe(this) { showToast(it) }
        reviewsViewModel.responseToast.observe(this) { showToast(it) }
        commentsViewModel.responseToast.observe(this) { showToast(it) }
        appViewModel.responseToast.observe(this) { showToast(it) }

    }

}
