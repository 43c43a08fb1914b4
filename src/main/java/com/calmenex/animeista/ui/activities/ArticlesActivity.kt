package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.preferences.protobuf.j1_2
import app.ui.callbacks3.ArticlesFragment
import app.dispatch.ContextHolder
import app.ui.callbacks.ArticlesToastObserver
import app.ui.callbacks.InsetsTabsListener
import app.listeners.ViewClickHandler
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import compat.InsetsCompat
import app.binding.CoverBinding
import fragments.BackPressedCallback
import app.callbacks.FragmentTransaction
import locale.LocaleHelper
import prefs.PreferenceHelper
import app.viewmodel.FeedViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

/**
 * Host for a single ArticlesFragment. The load_type extra picks which listing the fragment shows.
 */
class ArticlesActivity : ContextHolder() {

    private val profileViewModel: ProfileViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()
    private val feedViewModel: FeedViewModel by viewModels()

    lateinit var binding: CoverBinding

    var loadType: Int? = null

    override fun attachBaseContext(newBase: Context?) {
        var localizedContext: Context? = null
        if (newBase != null) {
            val preferences = PreferenceHelper.getPreferences(newBase)
            val resources = newBase.resources
            val language = LocaleHelper.getLanguage(
                preferences,
                resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            // The same Configuration object is passed twice. If no language is stored, "en" is
            // used.
            localizedContext = LocaleHelper.wrapContext(language ?: "en", configuration, newBase, configuration)
        }
        // If newBase is null, null is passed on to super, which does no locale wrapping.
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // This runs before super.onCreate so that its setup is in place before the base class
        // restores state.
        j1_2.q(this, this)

        super.onCreate(savedInstanceState)
        // The view is inflated without a parent, so it gets no layout params from a container
        // until setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_articles, null, false)
        // Id of the view looked up last, reported if it is missing
        var missingId = R.id.action_back
        // Each lookup sets missingId before it checks the view, so the exception names the first
        // id that is absent.
        val actionBack = c_2.q(view, R.id.action_back) as ImageView?
        if (actionBack != null) {
            missingId = R.id.app_bar
            if (c_2.q(view, R.id.app_bar) as AppBarLayout? != null) {
                missingId = R.id.app_bar_title
                if (c_2.q(view, R.id.app_bar_title) as TextView? != null) {
                    missingId = R.id.nav_host
                    val navHost = c_2.q(view, R.id.nav_host) as FrameLayout?
                    if (navHost != null) {
                        // Unlike the other lookups, missingId is only switched to toolbar after
                        // this check fails, at the end of this branch. It still reports the
                        // correct id.
                        if (c_2.q(view, R.id.toolbar) as Toolbar? != null) {
                            val root = view as CoordinatorLayout
                            binding = CoverBinding(root, actionBack, navHost)

                            // The insets listener is attached before setContentView, so the first
                            // insets dispatch already reaches it.
                            InsetsCompat.setOnApplyWindowInsetsListener(root, InsetsTabsListener(1))

                            val bd = binding
                            setContentView(bd.root)

                            // getIntExtra returns 0 when the extra is missing, so loadType is
                            // never null here. This means the fallback of 1 below is never used.
                            loadType = intent.getIntExtra("load_type", 0)

                            // Load initial fragment based on loadType
                            val transaction = FragmentTransaction(supportFragmentManager)
                            val currentPage = loadType ?: 1

                            val articlesFragment = ArticlesFragment()
                            val bundle = Bundle()
                            // The fragment reads its listing type from arguments, which outlive a
                            // re-creation of the fragment.
                            bundle.putInt("load_type", currentPage)
                            articlesFragment.arguments = bundle
                            // The fragment is added on every onCreate, including after a
                            // configuration change. The fragment manager may already have restored
                            // an instance in nav_host.
                            transaction.add(R.id.nav_host, articlesFragment, null)
                            // The fragment is on the back stack, so the first back press pops it
                            // and leaves the container empty unless the callback below handles it
                            // first.
                            transaction.addToBackStack("ArticlesFragment")
                            // commit(false) is passed to the helper, whose exact behaviour is
                            // defined there.
                            transaction.commit(false)

                            onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 5))
                            val b = binding
                            // coverImage is wired to a click handler even though it was not one of
                            // the views checked above.
                            b.coverImage.setOnClickListener(
                                ViewClickHandler(this, 6)
                            )

                            // Each view model reports status to the same observer type. The second
                            // argument selects the branch: 0 for profile, 1 for search, 2 for
                            // feed.
                            profileViewModel.status.observe(this, ArticlesToastObserver(this, 0))
                            searchViewModel.status.observe(this, ArticlesToastObserver(this, 1))
                            feedViewModel.status.observe(this, ArticlesToastObserver(this, 2))
                            return
                        }
                        missingId = R.id.toolbar
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
