/*
 * Lets the user type a new email and sends it with UserViewModel.updateAccountEmail, using the id
 * and credential held in progressDialog. attachBaseContext applies the saved language first.
 * onCreate then applies the theme, inflates the padded layout and wires the back and submit
 * buttons. It also attaches a UserEmailUpdateObserver, each built with a distinct integer, to
 * user, responseToast and updateAccountLoadingStatus.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import app.model.User
import app.ui.callbacks.UserEmailUpdateObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityUserEmailUpdateBinding
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import app.util.BundleUtils
import app.dispatch.ContextHolder
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

/**
 * Screen for changing the signed-in user's email. It shares UserViewModel's user, updateResult
 * and screenThemeState streams with the name-change screen.
 */
class UserEmailUpdateActivity : ContextHolder() {

    /**
     * Created lazily on first access in onCreate; when a UserViewModel is already retained for
     * this activity, as after a rotation, the factory lambda is not called again.
     */
    val viewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }
    lateinit var binding: ActivityUserEmailUpdateBinding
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

        // Gets newBase unchanged when it was null, otherwise the context returned by applyLocale.
        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Called before super.onCreate and inflation, so any theme it sets is in place when the
        // layout's views are created.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)

        binding = ActivityUserEmailUpdateBinding.inflate(layoutInflater)
        // Changes only the top padding, e.g. a 63 px status bar inset gives 63 px, and returns the
        // insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top); insets }
        setContentView(binding.root)

        // Lifecycle-bound: values arrive only while this activity is started, and the observer is
        // removed on destroy.
        viewModel.user.observe(this, UserEmailUpdateObserver(this, 2))

        binding.homeAsUp.setOnClickListener { finish() }

        binding.actionUpdateEmail.setOnClickListener { submitEmail() }

        viewModel.responseToast.observe(this, UserEmailUpdateObserver(this, 0))

        viewModel.updateAccountLoadingStatus.observe(this, UserEmailUpdateObserver(this, 1))

    }

    /** Sends the typed email for the signed-in user; an empty one is flagged on the field. */
    fun submitEmail() {
        val email = binding.newEmailInputEditText.text.toString().trim()
        if (email.isEmpty()) {
            binding.newEmailInputLayout.isErrorEnabled = true
            binding.newEmailInputLayout.error = resources.getString(R.string.field_is_required)
            return
        }
        binding.newEmailInputLayout.isErrorEnabled = false
        // Credential is password, or googleUserId when password is null, or an empty string when
        // both are; a null progressDialog gives id 0.
        viewModel.updateAccountEmail(progressDialog?.mstaId ?: 0, email,
            progressDialog?.password ?: (progressDialog?.googleUserId ?: ""))
    }

}
