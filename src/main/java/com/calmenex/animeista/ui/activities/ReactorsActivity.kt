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
import androidx.datastore.preferences.protobuf.j1_2
import androidx.viewpager2.widget.ViewPager2

import app.listeners.ViewClickHandler

import callbacks.TabTitleConfigurator

import comparators.EntryComparator

import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.i6_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import app.dispatch.ContextHolder

import app.ui.callbacks.ReactionSummary
import app.ui.callbacks.ReactorsObserver
import app.ui.callbacks.TabFragmentFactory
import app.ui.callbacks.TabListenerAdapter
import app.ui.callbacks.ReactorsProvider

import tabs.MyListPagerAdapter

import app.viewmodel.CommentViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.PostViewModel2

import locale.LocaleUtils
import preferences.PreferenceHelper

import com.calmenex.animeista.R

class ReactorsActivity : ContextHolder() {
    lateinit var binding: i6_2
    val detailsViewModel: ProfileViewModel by viewModels()
    val commentViewModel: CommentViewModel by viewModels()
    val postViewModel: PostViewModel2 by viewModels()

    var topic: Int? = null
    var topicId: Int? = null
    var likes = 0
    var love = 0
    var haha = 0
    var wow = 0
    var care = 0
    var sad = 0
    var angry = 0
    var boring = 0

    val tabCounts = arrayListOf<ReactionSummary>()

    /**
     * The saved app language is applied before the base context is attached, with "en" as the
     * fallback.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.let {
                val prefs: SharedPreferences = PreferenceHelper.getPreferences(it)
                val configuration = Configuration()
                LocaleUtils.createLocalizedContext(
                    LocaleUtils.getSavedLanguage(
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
        // Called before super.onCreate so it takes effect before the activity restores its state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_reactors, null, false)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val actionBack = c_2.q(view, R.id.action_back) as ImageView?
            ?: throw missingView(R.id.action_back)
        c_2.q(view, R.id.app_bar) as AppBarLayout?
            ?: throw missingView(R.id.app_bar)
        val appBarTitle = c_2.q(view, R.id.app_bar_title) as TextView?
            ?: throw missingView(R.id.app_bar_title)
        val pagerView = c_2.q(view, R.id.pager) as ViewPager2?
            ?: throw missingView(R.id.pager)
        val tabLayoutView = c_2.q(view, R.id.tab_layout) as TabLayout?
            ?: throw missingView(R.id.tab_layout)
        // Looked up only to verify the layout; the binding does not keep this view.
        c_2.q(view, R.id.toolbar) as Toolbar?
            ?: throw missingView(R.id.toolbar)

        val root = view as CoordinatorLayout
        binding = i6_2(root, actionBack, appBarTitle, pagerView, tabLayoutView, 16)
        ViewCompat.setOnApplyWindowInsetsListener(root, ReactorsProvider(3))
        setContentView(binding.D as CoordinatorLayout)

        // Missing extras count as 0, so a reaction that was not passed gets no tab. The "laugh"
        // extra is stored in haha.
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

        detailsViewModel.savedProfile.observe(this, ReactorsObserver(this, 1))

        val pager = binding.G as ViewPager2
        val tabLayout = binding.H as TabLayout
        val titleView = binding.F as TextView
        // Topic 10 selects the comment title; any other value, including a missing topic, falls
        // back to the post title.
        titleView.setText(
            when (topic) {
                9 -> R.string.post_reactions
                10 -> R.string.comment_reactions
                else -> R.string.post_reactions
            }
        )
        // The first tab is added and selected before the per-reaction tabs, so the tab count is
        // always one more than the number of nonzero reactions. For example, 3 likes and 1 wow
        // give 3 tabs.
        tabLayout.addTab(tabLayout.newTab(), true)

        // The first number is the reaction type: care is type 8 even though it is listed third.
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
        for (reaction in reactions.sortedWith(EntryComparator(7))) {
            // Tabs and tabCounts are filled together in sorted order, so tab i+1 corresponds to
            // tabCounts[i].
            if (reaction.reactionCount > 0) {
                tabLayout.addTab(tabLayout.newTab())
                tabCounts.add(reaction)
            }
        }

        tabLayout.addOnTabSelectedListener(tabListenerAdapter)

        // Read after every tab is added, so the adapter gets one page per tab.
        val tabCount = (binding.H as TabLayout).tabCount
        pager.adapter = TabFragmentFactory(this, tabCount, 5)
        MyListPagerAdapter(tabLayout, pager, TabTitleConfigurator(this, 23)).attach()

        (binding.E as ImageView).setOnClickListener(ViewClickHandler(this, 15))

        detailsViewModel.status.observe(this, ReactorsObserver(this, 2))
        detailsViewModel.result.observe(this, ReactorsObserver(this, 3))

        postViewModel.status.observe(this, ReactorsObserver(this, 4))
        postViewModel.result.observe(this, ReactorsObserver(this, 5))
        commentViewModel.status.observe(this, ReactorsObserver(this, 6))
        commentViewModel.result.observe(this, ReactorsObserver(this, 0))
    }

    /**
     * The listener is removed so the TabLayout no longer holds a reference to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (binding.H as TabLayout).removeOnTabSelectedListener(tabListenerAdapter)
    }

    /**
     * This is initialized at construction time, before onCreate registers it.
     */
    val tabListenerAdapter = TabListenerAdapter(this, 0)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
