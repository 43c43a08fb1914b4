package com.calmenex.animeista.ui.activities.support.reports

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.TabPagerAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityReportedContentBinding
import app.dispatch.ContextHolder
import listeners.LiveDataObserver
import app.listeners.ViewClickHandler
import locale.LocaleChanger
import preferences.PreferenceHelper
import app.reports.ReportToastAction
import tabs.TabPagerMediator
import app.viewmodel.CommentViewModel
import app.viewmodel.PostViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

/**
 * Reported-content screen with three tabs; five view models each feed their action results into a
 * toast action.
 */
class ReportedContentActivity : ContextHolder() {
    private lateinit var binding: ActivityReportedContentBinding
    private val reportsViewModel: SearchViewModel by viewModels()
    private val actionViewModel: ProfileViewModel by viewModels()
    private val moderationViewModel: PostViewModel by viewModels()
    private val userViewModel: PostViewModel2 by viewModels()
    private val commentViewModel: CommentViewModel by viewModels()

    /**
     * Applies the saved app language to the base context, defaulting to "en"; a null base is
     * passed through unchanged.
     */
    override fun attachBaseContext(base: Context?) {
        val overriddenContext = base?.let { context ->
            val preference = PreferenceHelper.getPreferences(context)
            val key = context.resources?.getString(R.string.preference_app_language)
            val lang = LocaleChanger.readLanguage(preference, key) ?: "en"
            val configuration = Configuration()
            return@let LocaleChanger.applyLocale(lang, configuration, context, configuration)
        }
        super.attachBaseContext(overriddenContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityReportedContentBinding.inflate(layoutInflater)
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager
        val mainView = binding.root

        // Insets are handled on the root view before it becomes the content view.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, CallbackDispatcher(22))
        setContentView(binding.root)

        // The first of the three tabs is added as selected; the pager adapter below is sized from
        // this count.
        tabLayout.addTab(tabLayout.newTab(), true)
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        // The page count is read after all tabs are added, so it is three here.
        val viewPager2Adapter = TabPagerAdapter(this, tabLayout.tabCount, 2)
        viewPager.adapter = viewPager2Adapter
        // The adapter must already be set on the pager before the mediator is attached.
        val tabLayoutPager2Mediator = TabPagerMediator(tabLayout, viewPager, CallbackDispatcher(21))
        tabLayoutPager2Mediator.attach()

        binding.actionBack.setOnClickListener(ViewClickHandler(this, 28))

        // Each view model gets its own toast action, told apart by the number passed with this
        // activity; the comment view model uses zero.
        reportsViewModel.actionResult.observe(this, LiveDataObserver(ReportToastAction(this, 1), 4))
        actionViewModel.actionResult.observe(this, LiveDataObserver(ReportToastAction(this, 2), 4))
        moderationViewModel.actionResult.observe(this, LiveDataObserver(ReportToastAction(this, 3), 4))
        userViewModel.actionResult.observe(this, LiveDataObserver(ReportToastAction(this, 4), 4))
        commentViewModel.actionResult.observe(this, LiveDataObserver(ReportToastAction(this, 0), 4))

    }

}
