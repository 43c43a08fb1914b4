/*
 * Lets the user type a new username and sends it with UserViewModel.updateAccountUsername, using
 * the id and credential held in progressDialog. The language from preferences is applied in
 * attachBaseContext. onCreate applies the theme, inflates the padded layout and wires the back and
 * change buttons. A UserNameChangeObserver with a distinct integer is attached to user,
 * responseToast and updateAccountLoadingStatus.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import app.model.User
import app.ui.callbacks.UserNameChangeObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityUserNameChangeBinding
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import app.util.BundleUtils
import app.dispatch.ContextHolder
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

/**
 * Screen for changing the user's name. Its layout of streams mirrors the email update screen,
 * using UserViewModel's user, updateResult and screenThemeState.
 */
class UserNameChangeActivity : ContextHolder() {

    /**
     * Lazily created on first access; a ViewModel retained across a configuration change is
     * reused, and the factory is not called again.
     */
    val viewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }
    lateinit var binding: ActivityUserNameChangeBinding
    var progressDialog: User? = null

    override fun attachBaseContext(newBase: Context?) {

        var context = newBase

        // Wrap the base context with the language saved in preferences, "en" by default
        context?.let { acContext ->
            val acPrefs = PreferenceManager.getDefaultSharedPreferences(acContext)
            val acResources = acContext.resources
            val acLanguage = BundleUtils.getString(acPrefs, acResources?.getString(R.string.preference_app_language)) ?: "en"

            val acConfig = Configuration()
            context = BundleUtils.applyLocale(acLanguage, acConfig, acContext, acConfig)
        }

        // Receives newBase as is when it was null; otherwise it gets the locale-applied context.
        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Kept ahead of super.onCreate and inflation so any theme applied here is used by the
        // inflated views.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)

        binding = ActivityUserNameChangeBinding.inflate(layoutInflater)
        // updatePadding alters only the top, e.g. a 63 px inset gives 63 px, leaving the other
        // sides as the layout set them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top); insets }

        setContentView(binding.root)


        // The observer gets values only while the activity is started and is removed on destroy.
        viewModel.user.observe(this, UserNameChangeObserver(this, 2))

        binding.homeAsUp.setOnClickListener { finish() }

        binding.actionChange.setOnClickListener { submitUsername() }

        viewModel.responseToast.observe(this, UserNameChangeObserver(this, 0))

        viewModel.updateAccountLoadingStatus.observe(this, UserNameChangeObserver(this, 1))

    }

    /** Sends the typed username for the signed-in user; an empty one is flagged on the field. */
    fun submitUsername() {
        // After trimming, " neo " becomes "neo" and input of only spaces is rejected as empty.
        val username = binding.newUsernameInputEditText.text.toString().trim()
        if (username.isEmpty()) {
            binding.newUsernameInputLayout.isErrorEnabled = true
            binding.newUsernameInputLayout.error = resources.getString(R.string.field_is_required)
            return
        }
        binding.newUsernameInputLayout.isErrorEnabled = false
        // Sends password, falling back to googleUserId and then to an empty string; with
        // progressDialog null the id sent is 0.
        viewModel.updateAccountUsername(progressDialog?.mstaId ?: 0, username,
            progressDialog?.password ?: (progressDialog?.googleUserId ?: ""))
    }

}
