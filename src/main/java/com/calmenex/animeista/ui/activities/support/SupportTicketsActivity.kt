/*
 * Shows support tickets as four swipeable pages, one list fragment per ticket status, kept in step
 * with a tab strip by a mediator. attachBaseContext applies the saved app language before anything
 * loads. onCreate sets the theme, pads the layout by window insets, then wires the tabs, the
 * pager, back handling and toasts. The notification flag read in onCreate is kept in a field, so
 * closeScreen can choose where to go whether it is reached from system back or from the toolbar
 * button.
 */
package com.calmenex.animeista.ui.activities.support

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import android.content.Intent
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.ui.fragments.support.SupportTicketsListFragment
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivitySupportTicketsBinding
import app.dispatch.ContextHolder
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import app.util.BundleUtils

class SupportTicketsActivity : ContextHolder() {
    private lateinit var binding: ActivitySupportTicketsBinding
    private val viewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }
    /**
     * Only ever set to true or false here; closeScreen tests it with == true, so null would behave
     * as false.
     */
    var isFromTryNotification: Boolean? = false

    override fun attachBaseContext(base: Context?) {
        // With a null base nothing is looked up and null is passed on; with no stored language,
        // "en" is used.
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
        // The theme goes in before super.onCreate and before inflation, so the views are built
        // with it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivitySupportTicketsBinding.inflate(layoutInflater)
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager
        val mainView = binding.root

        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val inset = insets.getInsets(519)
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
        setContentView(binding.root)
        // A missing extra reads as false, so a normal launch just finishes on back.
        isFromTryNotification = intent.getBooleanExtra("is_from_try_notification", false)

        // Four tabs, with the first selected. pageCount is read back from the tab count, so adding
        // a tab here also adds a page, and createFragment and the title mapping below must then
        // cover it.
        tabLayout.addTab(tabLayout.newTab(), true)
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        val pageCount = tabLayout.tabCount
        val viewPager2Adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pageCount
            // Pages 0 to 3 list the open, answered, resolved and closed tickets (status 1 to 4).
            override fun createFragment(position: Int): Fragment = SupportTicketsListFragment.newInstance(position + 1)
        }
        viewPager.adapter = viewPager2Adapter
        // Positions 1 to 3 get their own titles; position 0, or any other, falls to the open
        // tickets title.
        val tabLayoutPager2Mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                1 -> tab.setText(R.string.answered_tickets)
                2 -> tab.setText(R.string.resolved_tickets)
                3 -> tab.setText(R.string.closed_tickets)
                else -> tab.setText(R.string.open_tickets)
            }
        }
        // attach needs the pager's adapter already set, which is why the adapter is assigned
        // first.
        tabLayoutPager2Mediator.attach()

        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // goes through closeScreen instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeScreen()
        })
        binding.actionBack.setOnClickListener { closeScreen() }
        viewModel.responseToast.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Opened from a notification, the screen goes on to MainActivity; otherwise it closes.
     */
    fun closeScreen() {
        if (isFromTryNotification == true) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            finish()
        }
    }

}
