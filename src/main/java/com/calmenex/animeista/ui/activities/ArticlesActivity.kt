/*
 * Hosts ArticlesFragment in the nav_host container of a screen whose base context is wrapped in
 * the stored app language through BundleUtils. onCreate applies the theme, inflates the layout and
 * checks each required child view. Only when all are present does it bind, pad the root by the
 * window insets, set the content and pass the intent's load_type on to the fragment. Back and the
 * on-screen back arrow both finish the activity. Toast messages from UserViewModel, AppViewModel
 * and ArticlesViewModel go through ArticlesToastObserver, told apart by the index 0, 1 or 2. A
 * missing view ends in a NullPointerException that names it.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.calmenex.animeista.ui.fragments.ArticlesFragment
import app.dispatch.ContextHolder
import app.ui.callbacks.ArticlesToastObserver
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import androidx.preference.PreferenceManager
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.viewbinding.ViewBindings
import app.util.BundleUtils
import com.calmenex.animeista.databinding.ActivityArticlesBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ArticlesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class ArticlesActivity : ContextHolder() {
    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INT = 0
    }

    /**
     * All three view models are scoped to this activity and are first built when their observers
     * are registered at the end of onCreate.
     */
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    private val articlesViewModel: ArticlesViewModel by viewModels { getViewModelsFactory().provideArticlesViewModelFactory(this) }

    lateinit var binding: ActivityArticlesBinding

    /**
     * Holds the load_type extra once onCreate has read it, and is null before that.
     */
    var loadType: Int? = null

    override fun attachBaseContext(newBase: Context?) {
        var localizedContext: Context? = null
        if (newBase != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(newBase)
            val resources = newBase.resources
            val language = BundleUtils.getString(
                preferences,
                resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            // Falls back to "en" when no language is stored.
            localizedContext = BundleUtils.applyLocale(language ?: "en", configuration, newBase, configuration)
        }
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate so the theme is in place before the layout is inflated.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_articles, null, false)
        // Id of the view looked up last, reported if it is missing
        var missingId = R.id.action_back
        // Lookups run in order and stop at the first id that is not found, which missingId then
        // holds for the message below.
        val actionBack = ViewBindings.findChildViewById(view, R.id.action_back) as ImageView?
        if (actionBack != null) {
            missingId = R.id.app_bar
            if (ViewBindings.findChildViewById(view, R.id.app_bar) as AppBarLayout? != null) {
                missingId = R.id.app_bar_title
                if (ViewBindings.findChildViewById(view, R.id.app_bar_title) as TextView? != null) {
                    missingId = R.id.nav_host
                    val navHost = ViewBindings.findChildViewById(view, R.id.nav_host) as FrameLayout?
                    if (navHost != null) {
                        // Unlike the earlier checks, missingId is set to toolbar only after this
                        // lookup fails, on the line after this block.
                        if (ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? != null) {
                            // A root of another type fails here with a ClassCastException instead
                            // of the message below.
                            val root = view as CoordinatorLayout
                            binding = ActivityArticlesBinding.bind(root)

                            // Pads the root by the insets for the type mask 519 and returns them
                            // unconsumed, so child views still receive them.
                            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                                val inset = insets.getInsets(519)
                                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
                                insets
                            }

                            setContentView(binding.root)

                            // getIntExtra gives 0 when the extra is missing. Example: load_type 3
                            // in the intent reaches the fragment as 3, and no extra reaches it as
                            // 0.
                            loadType = intent.getIntExtra("load_type", 0)

                            // Load initial fragment based on loadType
                            val transaction = supportFragmentManager.beginTransaction()
                            val currentPage = loadType ?: 1

                            val articlesFragment = ArticlesFragment()
                            val bundle = Bundle()
                            bundle.putInt("load_type", currentPage)
                            articlesFragment.arguments = bundle
                            // The fragment is committed only on a fresh start. After a
                            // configuration change the fragment manager restores the instance in
                            // nav_host.
                            transaction.add(R.id.nav_host, articlesFragment, null)
                            transaction.addToBackStack("ArticlesFragment")
                            if (savedInstanceState == null) transaction.commit()

                            // Back closes the screen rather than popping the fragment off.
                            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                                // The callback starts enabled and is tied to this activity's
                                // lifecycle, so it is removed when the activity is destroyed.
                                override fun handleOnBackPressed() = finish()
                            })
                            val b = binding
                            // The toolbar's back arrow does the same as a system back press.
                            b.actionBack.setOnClickListener { finish() }

                            // Observers are bound to this activity's lifecycle, so messages are
                            // delivered only while it is at least started.
                            userViewModel.responseToast.observe(this, ArticlesToastObserver(this, 0))
                            appViewModel.responseToast.observe(this, ArticlesToastObserver(this, 1))
                            articlesViewModel.responseToast.observe(this, ArticlesToastObserver(this, 2))
                            return
                        }
                        missingId = R.id.toolbar
                    }
                }
            }
        }
        // Gives the full resource name of the first id that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
