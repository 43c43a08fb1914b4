package com.calmenex.animeista.ui.activities.support

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import app.ui.callbacks.CallbackDispatcher
import callbacks.FunctionObserverAdapter
import app.ui.callbacks.TabPagerAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivitySupportTicketsBinding
import app.dispatch.ContextHolder
import handlers.ActionHandler
import app.listeners.ViewClickHandler
import app.util.BundleUtils as LocaleChanger
import navigation.BackPressHandler
import preferences.PreferenceHelper
import tabs.TabPagerMediator
import app.viewmodel.ReportViewModel

/**
 * Support screen with four ticket tabs in one pager, plus a back callback and an observer on the
 * report view model's status.
 */
class SupportTicketsActivity : ContextHolder() {
    private lateinit var binding: ActivitySupportTicketsBinding
    private val viewModel: ReportViewModel by viewModels()
    private var isFromTryNotification: Boolean? = false

    /**
     * Wraps the incoming context with the language saved in preferences before the activity uses
     * it, so resources resolve in that language.
     */
    override fun attachBaseContext(base: Context?) {
        // A null base skips the locale lookup and null is passed straight to the superclass.
        val overriddenContext = base?.let { context ->
            val preference = PreferenceHelper.getPreferences(context)
            val key = context.resources?.getString(R.string.preference_app_language)
            // Falls back to "en" when no language has been saved.
            val lang = LocaleChanger.readLanguage(preference, key) ?: "en"
            val configuration = Configuration()
            return@let LocaleChanger.applyLocale(lang, configuration, context, configuration)
        }
        super.attachBaseContext(overriddenContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivitySupportTicketsBinding.inflate(layoutInflater)
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager
        val mainView = binding.root

        ViewCompat.setOnApplyWindowInsetsListener(mainView, CallbackDispatcher(14))
        setContentView(binding.root)
        // Defaults to false when the launching intent carries no such extra.
        isFromTryNotification = intent.getBooleanExtra("is_from_try_notification", false)

        // Only the first tab is added as selected, so the pager opens on it.
        tabLayout.addTab(tabLayout.newTab(), true)
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        // The page count comes from the tabs added above, so adding or removing a tab changes the
        // page count to match.
        val viewPager2Adapter = TabPagerAdapter(this, tabLayout.tabCount, 1)
        viewPager.adapter = viewPager2Adapter
        // Attached only after the adapter is set, since the mediator reads pages from the pager's
        // adapter.
        val tabLayoutPager2Mediator = TabPagerMediator(tabLayout, viewPager, CallbackDispatcher(15))
        tabLayoutPager2Mediator.attach()

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 28))
        binding.actionBack.setOnClickListener(ViewClickHandler(this, 27))
        viewModel.status.observe(this, FunctionObserverAdapter(ActionHandler(this, 13), 3))

    }

}
