package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.FragmentContainerView
import app.dispatch.ContextHolder
import bindings.BindingHolder
import callbacks.ListFragment
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import app.util.UnaryLambda
import app.listeners.FunctionObserverAdapter
import app.listeners.ViewClickHandler
import prefs.PreferenceHelper
import ui.TabConfigurator
import utils.BundleUtils
import viewmodel.LoginViewModel
import app.viewmodel.ProfileViewModel

/**
 * Screen reached from sign-up flow; the layout must hold homeAsUp, login_scroller,
 * nav_host_fragment and toolbar or onCreate throws.
 */
class SignUpActivity : ContextHolder() {
    private lateinit var binding: BindingHolder
    /**
     * Wraps the base context so resources resolve in the saved app language; "en" is used when no
     * language is stored, and a null context is passed through as null.
     */
    override fun attachBaseContext(context: Context?) {
        var localizedContext: Context? = null
        if (context != null) {
            val preferences = PreferenceHelper.getPreferences(context)
            var lang: String? = BundleUtils.getString(preferences, context.resources?.getString(R.string.preference_app_language))
            lang = lang ?: "en"
            val config = Configuration()
            localizedContext = BundleUtils.createLocaleContext(lang, config, context, config)
        }
        super.attachBaseContext(localizedContext)
    }

    private val loginViewModel: LoginViewModel by viewModels()
    private val registerViewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so whatever it sets up on this activity is in place when the
        // framework restores state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        // Binds the inflated layout; fails with the id of the first missing view.
        val view = layoutInflater.inflate(R.layout.activity_sign_up, null, false)
        // missingId always names the view being checked next, so the throw at the end reports the
        // first id that was not found.
        var missingId = R.id.homeAsUp
        val homeAsUp = c_2.q(view, R.id.homeAsUp) as ImageView?
        if (homeAsUp != null) {
            missingId = R.id.login_scroller
            if ((c_2.q(view, R.id.login_scroller) as ScrollView?) != null) {
                missingId = R.id.nav_host_fragment
                if ((c_2.q(view, R.id.nav_host_fragment) as FragmentContainerView?) != null) {
                    missingId = R.id.toolbar
                    if ((c_2.q(view, R.id.toolbar) as Toolbar?) != null) {
                        val root = view as CoordinatorLayout
                        // Only homeAsUp is kept from the checked views; the other lookups exist
                        // just to fail early when the layout lacks them.
                        binding = BindingHolder(15, root, homeAsUp)
                        ViewCompat.setOnApplyWindowInsetsListener(root, TabConfigurator(10))
                        setContentView(binding.root as CoordinatorLayout)

                        // Registered with this activity as owner, so the callback is dropped
                        // automatically when the activity is destroyed.
                        onBackPressedDispatcher.addCallback(this, ListFragment(this, 22))

                        (binding.homeAsUp as ImageView).setOnClickListener(ViewClickHandler(this, 16))
                        // Both view models report errors through the same kind of handler, so
                        // login and register failures are shown alike.
                        loginViewModel.errorMessage.observe(this, FunctionObserverAdapter(UnaryLambda(3), 2))
                        registerViewModel.errorMessage.observe(this, FunctionObserverAdapter(UnaryLambda(3), 2))
                        // Returning here is the only way to skip the throw below; every required
                        // view was found.
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
