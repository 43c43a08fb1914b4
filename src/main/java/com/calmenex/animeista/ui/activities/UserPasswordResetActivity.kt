/*
 * Runs a password reset: it requests a code for a username, then validates the entered code
 * through the view model. Clicks and five LiveData observers are handled by
 * UserPasswordResetClickListener and UserPasswordResetObserver, each given this activity and an
 * integer code. sendResetCode, clearInputErrors and validateInputs are public so those helpers can
 * call back into the screen. Code validation reads mstaId from passwordResetRequest, so a request
 * must have produced a value first, or 0 is sent.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calmenex.animeista.utils.Themes
import app.dispatch.ContextHolder
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.google.android.material.appbar.AppBarLayout
import app.util.BundleUtils
import app.analytics.ViewModelFactory
import app.ui.callbacks.UserPasswordResetClickListener
import app.ui.callbacks.UserPasswordResetObserver
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import app.model.User
import com.calmenex.animeista.databinding.ActivityUserPasswordResetBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

class UserPasswordResetActivity : ContextHolder() {

    lateinit var binding: ActivityUserPasswordResetBinding

    val viewModel by viewModels<UserViewModel> { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }

    /**
     * When set, its username takes precedence over the typed username in sendResetCode.
     */
    var session: User? = null
    /**
     * The signed-out user's id from the reset request, handed to the password update screen.
     */
    var lastErrorCode: Int? = null

    override fun attachBaseContext(newBase: Context?) {
        val newContext = newBase?.let { context ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val languageCode = BundleUtils.getString(preferences, context.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            BundleUtils.applyLocale(languageCode ?: "en", config, context, config)
        }
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityUserPasswordResetBinding.inflate(layoutInflater)
        val rootView = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { insetsView, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetsView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setContentView(this@UserPasswordResetActivity.binding.root)

        // The toolbar becomes the support action bar with its title cleared and the up arrow
        // disabled; the separate homeAsUp view handles going back.
        setSupportActionBar(this@UserPasswordResetActivity.binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = null
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        val resetBinding = this@UserPasswordResetActivity.binding
        resetBinding.homeAsUp.setOnClickListener(UserPasswordResetClickListener(this, 0))
        resetBinding.actionResetPassword.setOnClickListener(UserPasswordResetClickListener(this, 1))
        // Resend and the error panel's retry button share code 3, so both go through the same
        // handler.
        resetBinding.actionResendCode.setOnClickListener(UserPasswordResetClickListener(this, 3))
        resetBinding.actionValidateCode.setOnClickListener {
            // A code that is not a plain integer is sent as 0. For example, "12a4" gives null and
            // becomes 0, while "0042" becomes 42, losing its leading zeros.
            this@UserPasswordResetActivity.viewModel.validateVerificationCode(this@UserPasswordResetActivity.viewModel.passwordResetRequest.value?.mstaId ?: 0,
                resetBinding.codeInputEditText.text.toString().toIntOrNull() ?: 0, "")
        }
        resetBinding.loadingError.retryButton.setOnClickListener(UserPasswordResetClickListener(this, 3))

        // Codes 0 to 4 tell the shared observer class which of the five LiveData values it is
        // handling.
        viewModel.passwordResetRequestLoadingStatus.observe(this, UserPasswordResetObserver(this, 0))
        viewModel.validateVerificationCodeLoadingStatus.observe(this, UserPasswordResetObserver(this, 1))
        viewModel.user.observe(this, UserPasswordResetObserver(this, 2))
        viewModel.responseToast.observe(this, UserPasswordResetObserver(this, 3))
        viewModel.passwordResetRequest.observe(this, UserPasswordResetObserver(this, 4))
    }

    fun sendResetCode() {
        // The language code is read from resources, so it follows the locale applied in
        // attachBaseContext.
        viewModel.requestPasswordReset(
            session?.username ?: binding.usernameInputEditText.text.toString(),
            resources.getString(R.string.app_language_code)
        )
    }

    /**
     * Both the enabled flag and the message are reset, so no earlier error stays visible.
     */
    fun clearInputErrors() {
        this@UserPasswordResetActivity.binding.usernameInputLayout.isErrorEnabled = false
        this@UserPasswordResetActivity.binding.codeInputLayout.isErrorEnabled = false
        this@UserPasswordResetActivity.binding.usernameInputLayout.error = null
        this@UserPasswordResetActivity.binding.codeInputLayout.error = null
    }

    /**
     * Errors are cleared first so a fixed field loses its old message. Only the username is
     * checked: an empty field fails with the required-field error, while whitespace such as "  "
     * passes because its length is 2.
     */
    fun validateInputs(): Boolean {
        clearInputErrors()
        when {
            this@UserPasswordResetActivity.binding.usernameInputEditText.text.toString().length == 0 -> {
                this@UserPasswordResetActivity.binding.usernameInputLayout.isErrorEnabled = true
                this@UserPasswordResetActivity.binding.usernameInputLayout.error = resources.getString(R.string.field_is_required)
                return false
            }
            else -> {
                return true
            }
        }
    }

}
