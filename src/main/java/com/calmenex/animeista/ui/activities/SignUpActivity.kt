/*
 * Hosts the sign-up flow in a navigation host fragment, inside a context localized from the saved
 * app-language preference. attachBaseContext swaps in the localized context before anything else
 * runs. onCreate then applies the theme, inflates the layout and pads it below the system bars. It
 * makes both back and the up arrow finish the activity, and creates the nav host only on a fresh
 * start. Both view-model properties ask for UserViewModel with the default key, so they resolve to
 * the same instance in this activity's ViewModelStore.
 */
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
import com.calmenex.animeista.utils.Themes
import androidx.fragment.app.FragmentContainerView
import app.dispatch.ContextHolder
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.calmenex.animeista.R
import app.util.BundleUtils
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.databinding.ActivitySignUpBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

class SignUpActivity : ContextHolder() {
    private lateinit var binding: ActivitySignUpBinding
    /**
     * Looks up the language preference under the key held in R.string.preference_app_language and
     * falls back to "en" when it is unset. The context built by BundleUtils.applyLocale becomes
     * the base. With a null incoming context, super receives null.
     */
    override fun attachBaseContext(context: Context?) {
        var localizedContext: Context? = null
        if (context != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            var lang: String? = BundleUtils.getString(preferences, context.resources?.getString(R.string.preference_app_language))
            lang = lang ?: "en"
            val config = Configuration()
            localizedContext = BundleUtils.applyLocale(lang, config, context, config)
        }
        super.attachBaseContext(localizedContext)
    }

    private val userViewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }
    private val registerViewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before inflation, so the theme it applies is in place
        // when views are created.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        binding = ActivitySignUpBinding.inflate(layoutInflater)
        // Only the top system-bar inset becomes padding; the insets are returned unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top); insets }
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { finish() }
        })

        binding.homeAsUp.setOnClickListener { finish() }
        // The nav host runs the sign-up graph (res/xml/sign_up_navigation.xml), which starts on
        // SignUpFragment; SignUpCallback navigates it to the finalize steps.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the existing nav host, so building one
            // here again would add a second copy.
            val navHost = androidx.navigation.fragment.NavHostFragment.create(R.xml.sign_up_navigation)
            supportFragmentManager.beginTransaction()
                .replace(binding.navHostFragment.id, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commit()
        }
        // Both view models report errors through the same kind of handler, so
        // login and register failures are shown alike (the handler only reads the message).
        userViewModel.responseToast.observe(this) { it as String? }
        registerViewModel.responseToast.observe(this) { it as String? }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
