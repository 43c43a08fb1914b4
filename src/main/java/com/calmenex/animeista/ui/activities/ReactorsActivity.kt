/*
 * Shows who reacted to a post or comment, as tabs with one page each: an "all" page and one page
 * for every reaction type whose count is above zero. onCreate reads the eight counts from the
 * intent and builds tabCounts from the nonzero ones, highest first. It sizes ReactorsPagerAdapter
 * from the resulting tab count and lets TabLayoutMediator draw each tab through configureTab.
 * tabListenerAdapter colours the selected tab. In the tab colouring, the tab labels and the pages
 * alike, position n above 0 reads tabCounts[n - 1].
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmenex.animeista.ui.adapters.PostsListPagingAdapter
import com.calmenex.animeista.ui.fragments.ReactorsFragment
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import app.dispatch.ContextHolder

import app.ui.callbacks.ReactionSummary
import app.ui.callbacks.ReactorsObserver

import androidx.preference.PreferenceManager

import com.calmenex.animeista.R
import androidx.viewbinding.ViewBindings
import app.util.BundleUtils
import com.calmenex.animeista.databinding.ActivityReactorsBinding
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import com.google.android.material.tabs.TabLayoutMediator

class ReactorsActivity : ContextHolder() {
    lateinit var binding: ActivityReactorsBinding
    val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    val commentsViewModel: CommentsViewModel by viewModels { getViewModelsFactory().provideCommentsViewModelFactory(this) }
    val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }

    /**
     * Both default to 0 and are passed unchanged to every ReactorsFragment page. Topic 10 gives
     * the comment title, and 9 or any other value gives the post title.
     */
    var topic: Int? = null
    var topicId: Int? = null
    /**
     * Per-reaction counts from the intent. haha is filled from the laugh extra.
     */
    var likes = 0
    var love = 0
    var haha = 0
    var wow = 0
    var care = 0
    var sad = 0
    var angry = 0
    var boring = 0

    /**
     * Holds only reactions with a count above 0, in descending order of count. Its index is the
     * tab position minus 1.
     */
    val tabCounts = arrayListOf<ReactionSummary>()

    /**
     * Applies the stored app language, or "en" when none is stored, through
     * BundleUtils.applyLocale before the activity is created.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.let {
                val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
                val configuration = Configuration()
                BundleUtils.applyLocale(
                    BundleUtils.getString(
                        prefs,
                        it.resources?.getString(R.string.preference_app_language)
                    ) ?: "en",
                    configuration,
                    it,
                    configuration
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_reactors, null, false)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the resource name if the layout lacks that view.
        val actionBack = ViewBindings.findChildViewById<ImageView>(view, R.id.action_back)
            ?: throw missingView(R.id.action_back)
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
            ?: throw missingView(R.id.app_bar)
        val appBarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.app_bar_title)
            ?: throw missingView(R.id.app_bar_title)
        val pagerView = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
            ?: throw missingView(R.id.pager)
        val tabLayoutView = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            ?: throw missingView(R.id.tab_layout)
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)

        val root = view as CoordinatorLayout
        binding = ActivityReactorsBinding.bind(root)
        // Pads the root by the system bar insets and leaves the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
            insets
        }
        setContentView(binding.root)

        topic = intent.getIntExtra("topic", 0)
        topicId = intent.getIntExtra("topic_id", 0)
        likes = intent.getIntExtra("likes", 0)
        love = intent.getIntExtra("love", 0)
        care = intent.getIntExtra("care", 0)
        haha = intent.getIntExtra("laugh", 0)
        wow = intent.getIntExtra("wow", 0)
        boring = intent.getIntExtra("boring", 0)
        sad = intent.getIntExtra("sad", 0)
        angry = intent.getIntExtra("angry", 0)

        // Each ReactorsObserver gets this activity and a different code, from 0 to 6, for the
        // stream it watches.
        userViewModel.user.observe(this, ReactorsObserver(this, 1))

        val pager = binding.pager
        val tabLayout = binding.tabLayout
        val titleView = binding.appBarTitle
        titleView.setText(
            when (topic) {
                9 -> R.string.post_reactions
                10 -> R.string.comment_reactions
                else -> R.string.post_reactions
            }
        )
        // This first tab, added as selected, stands for "all".
        tabLayout.addTab(tabLayout.newTab(), true)

        // The reaction ids do not follow list order: care is 8 although it is listed third.
        // sortedByDescending is stable, so equal counts keep this order. Example: likes 5, wow 12
        // and all others 0 give tabCounts [wow 12, likes 5] and tabs all, wow, likes.
        val reactions = listOf(
            ReactionSummary(1, likes),
            ReactionSummary(2, love),
            ReactionSummary(8, care),
            ReactionSummary(3, haha),
            ReactionSummary(4, wow),
            ReactionSummary(5, boring),
            ReactionSummary(6, sad),
            ReactionSummary(7, angry),
            )
        // Only reactions that were given get a tab
        for (reaction in reactions.sortedByDescending { it.reactionCount }) {
            if (reaction.reactionCount > 0) {
                tabLayout.addTab(tabLayout.newTab())
                tabCounts.add(reaction)
            }
        }

        tabLayout.addOnTabSelectedListener(tabListenerAdapter)

        // The count here is 1 plus the number of nonzero reactions, and it sizes the pager.
        // TabLayoutMediator.attach then clears the tab bar and recreates that many tabs from the
        // adapter, calling configureTab for each. The tabs added above therefore serve only to set
        // this count.
        val tabCount = binding.tabLayout.tabCount
        pager.adapter = ReactorsPagerAdapter(tabCount)
        TabLayoutMediator(tabLayout, pager) { tab, position -> configureTab(tab, position) }.attach()

        binding.actionBack.setOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        userViewModel.responseSnackBar.observe(this, ReactorsObserver(this, 2))
        userViewModel.responseToast.observe(this, ReactorsObserver(this, 3))

        communityViewModel.responseSnackBar.observe(this, ReactorsObserver(this, 4))
        communityViewModel.responseToast.observe(this, ReactorsObserver(this, 5))
        commentsViewModel.responseSnackBar.observe(this, ReactorsObserver(this, 6))
        commentsViewModel.responseToast.observe(this, ReactorsObserver(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener drops the tab layout's reference to this activity's listener
        // object.
        binding.tabLayout.removeOnTabSelectedListener(tabListenerAdapter)
    }

    /**
     * Built when the activity is constructed. It reads binding only inside its callbacks, which
     * run after onCreate has set binding.
     */
    val tabListenerAdapter = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        // An unselected tab returns to the platform tab_indicator_text colour. Only tab 0 has the
        // "all" label to reset.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.apply {
                if (position == 0) {
                    customView?.findViewById<TextView?>(R.id.all)?.setTextColor(getColor(android.R.color.tab_indicator_text))
                }
                customView?.findViewById<TextView?>(R.id.reactions_count)?.setTextColor(getColor(android.R.color.tab_indicator_text))
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tab 0 is "all", so tab n maps to tabCounts[n - 1]; reaction is 1-based.
            val color = if (tab.position > 0) {
                // Example: on tab 1 where tabCounts[0] is care (reaction 8), the colour is
                // reactionsProperty[7].titleColor.
                getColor(PostsListPagingAdapter.reactionsProperty[tabCounts[tab.position - 1].reaction - 1].titleColor)
            } else {
                // The "all" tab uses blue_500 for its label, its count and the indicator.
                tab.customView?.findViewById<TextView?>(R.id.all)?.setTextColor(getColor(R.color.blue_500))
                getColor(R.color.blue_500)
            }
            tab.customView?.findViewById<TextView?>(R.id.reactions_count)?.setTextColor(color)
            binding.tabLayout.setSelectedTabIndicatorColor(color)
        }
    }

    /** Tab 0 shows "all" and the total; tab n the icon and count of tabCounts[n - 1]. */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (position == 0) {
            tab.setCustomView(R.layout.item_view_reaction_all)
            tab.customView?.findViewById<TextView>(R.id.all)?.setText(R.string.all)
            // The total is the sum of the nonzero counts, which equals the sum of all eight counts
            // passed in.
            tab.customView?.findViewById<TextView>(R.id.reactions_count)?.text =
                Algorithms.toNumberNotationFormat(tabCounts.sumOf { it.reactionCount })
        } else {
            val summary = tabCounts[position - 1]
            tab.setCustomView(R.layout.item_view_reaction)
            tab.customView?.findViewById<ImageView>(R.id.reaction)
                ?.setImageResource(PostsListPagingAdapter.reactionsProperty[summary.reaction - 1].icon)
            tab.customView?.findViewById<TextView>(R.id.reactions_count)?.text =
                Algorithms.toNumberNotationFormat(summary.reactionCount)
        }
    }

    /** One page a tab: page 0 lists every reactor, page n those of tabCounts[n - 1]. */
    private inner class ReactorsPagerAdapter(private val pageCount: Int) : FragmentStateAdapter(this) {
        /**
         * The page count is fixed when the adapter is created and matches the number of tabs.
         */
        override fun getItemCount(): Int = pageCount
        override fun createFragment(position: Int): Fragment =
            ReactorsFragment.newInstance(topic ?: 0, topicId ?: 0,
                if (position != 0) tabCounts[position - 1].reaction else 0)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
