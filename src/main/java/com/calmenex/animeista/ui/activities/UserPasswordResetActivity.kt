package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.preferences.protobuf.j1_2
import app.dispatch.ContextHolder
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.m80
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.callbacks.CommonUtils
import localization.BundleUtils
import models.UserProfile
import preferences.PreferenceHelper
import app.viewmodel.ProfileViewModel
import views.LoadingErrorBinding

class UserPasswordResetActivity : ContextHolder() {

    lateinit var binding: m80

    val viewModel by viewModels<ProfileViewModel>()

    var session: UserProfile? = null
    /**
     * Only recorded here; this screen does not show it.
     */
    var lastErrorCode: Int? = null

    override fun attachBaseContext(newBase: Context?) {
        // A null base context skips localization and is passed on unchanged.
        val newContext = newBase?.let { context ->
            val preferences = PreferenceHelper.getPreferences(context)
            val languageCode = BundleUtils.getSavedLanguage(preferences, context.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            // Falls back to "en" when no language has been saved.
            BundleUtils.createLocalizedContext(languageCode ?: "en", config, context, config)
        }
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so its setup comes before any state is restored.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        // Inflated with no parent so the root can be cast and checked before it becomes the
        // content view.
        val view = layoutInflater.inflate(R.layout.activity_user_password_reset, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.action_resend_code
        // The views are looked up in a fixed order; the first one missing leaves the block with id
        // naming it for the error below.
        run {
            val actionResendCode = c_2.q(view, R.id.action_resend_code) as MaterialButton? ?: return@run
            id = R.id.action_reset_password
            val actionResetPassword = c_2.q(view, R.id.action_reset_password) as FrameLayout? ?: return@run
            id = R.id.action_validate_code
            val actionValidateCode = c_2.q(view, R.id.action_validate_code) as FrameLayout? ?: return@run
            id = R.id.app_bar_title
            // Presence-only checks: these views are not stored, but the layout must still contain
            // them.
            if (c_2.q(view, R.id.app_bar_title) as TextView? == null) return@run
            id = R.id.appbar
            if (c_2.q(view, R.id.appbar) as AppBarLayout? == null) return@run
            id = R.id.code_input_edit_text
            val codeInput = c_2.q(view, R.id.code_input_edit_text) as TextInputEditText? ?: return@run
            id = R.id.code_input_layout
            val codeLayout = c_2.q(view, R.id.code_input_layout) as TextInputLayout? ?: return@run
            id = R.id.content
            val content = c_2.q(view, R.id.content) as LinearLayout? ?: return@run
            id = R.id.home_as_up
            val homeAsUp = c_2.q(view, R.id.home_as_up) as ImageView? ?: return@run
            id = R.id.loading_error
            val loadingErrorView: View = c_2.q(view, R.id.loading_error) ?: return@run
            // Unlike the notifications screen, this included-layout binding is kept, because its
            // retry button is wired below.
            val loadingError = LoadingErrorBinding.bind(loadingErrorView)
            id = R.id.loading_error_parent
            val loadingErrorParent = c_2.q(view, R.id.loading_error_parent) as FrameLayout? ?: return@run
            id = R.id.progress_bar
            val progressBar = c_2.q(view, R.id.progress_bar) as ProgressBar? ?: return@run
            id = R.id.reset_password_note
            val resetPasswordNote = c_2.q(view, R.id.reset_password_note) as TextView? ?: return@run
            id = R.id.reset_password_progress_bar
            // Checked for presence only; its visibility is never changed here.
            if (c_2.q(view, R.id.reset_password_progress_bar) as ProgressBar? == null) return@run
            id = R.id.reset_password_text_view
            if (c_2.q(view, R.id.reset_password_text_view) as TextView? == null) return@run
            id = R.id.toolbar
            val toolbar = c_2.q(view, R.id.toolbar) as Toolbar? ?: return@run
            id = R.id.username_input_edit_text
            val username = c_2.q(view, R.id.username_input_edit_text) as TextInputEditText? ?: return@run
            id = R.id.username_input_layout
            val usernameLayout = c_2.q(view, R.id.username_input_layout) as TextInputLayout? ?: return@run
            id = R.id.username_inputs_parent
            val usernameInputsParent = c_2.q(view, R.id.username_inputs_parent) as LinearLayout? ?: return@run
            id = R.id.validate_code_progress_bar
            val validateCodeProgressBar = c_2.q(view, R.id.validate_code_progress_bar) as ProgressBar? ?: return@run
            id = R.id.validate_code_text_view
            val validateCodeTextView = c_2.q(view, R.id.validate_code_text_view) as TextView? ?: return@run
            id = R.id.verification_code_inputs_parent
            val verificationCodeInputsParent = c_2.q(view, R.id.verification_code_inputs_parent) as LinearLayout? ?: return@run

            val rootView = view as CoordinatorLayout
            // The arguments must stay in the order m80's constructor declares; all the views below
            // are read from it by field.
            this@UserPasswordResetActivity.binding = m80(
                rootView,
                actionResendCode,
                actionResetPassword,
                actionValidateCode,
                codeInput,
                codeLayout,
                content,
                homeAsUp,
                loadingError,
                loadingErrorParent,
                progressBar,
                resetPasswordNote,
                toolbar,
                username,
                usernameLayout,
                usernameInputsParent,
                validateCodeProgressBar,
                validateCodeTextView,
                verificationCodeInputsParent
            )
            // Pads the root by the system-bar insets so the form and toolbar stay clear of the
            // system bars.
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { insetsView, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                insetsView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            setContentView(this@UserPasswordResetActivity.binding.a as CoordinatorLayout)

            // The toolbar becomes the action bar, but its title and up arrow are hidden; the
            // home_as_up icon handles going back instead.
            setSupportActionBar(this@UserPasswordResetActivity.binding.m as Toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.hideTitle()
                actionBar.setDisplayHomeAsUpEnabled(false)
            }

            // A non-null session supplies the username for reset requests, in place of the typed
            // field.
            this@UserPasswordResetActivity.viewModel.user.observe(this@UserPasswordResetActivity) { user: UserProfile? ->
                this@UserPasswordResetActivity.session = user
            }

            val resetBinding = this@UserPasswordResetActivity.binding
            (resetBinding.h as ImageView).setOnClickListener { this@UserPasswordResetActivity.finish() }
            (resetBinding.c as FrameLayout).setOnClickListener {
                // The first send requires a username; resend and retry below skip this check.
                if (this@UserPasswordResetActivity.validateInputs()) {
                    this@UserPasswordResetActivity.sendResetCode()
                }
            }
            (resetBinding.b as MaterialButton).setOnClickListener { this@UserPasswordResetActivity.sendResetCode() }
            (resetBinding.d as FrameLayout).setOnClickListener {
                // The code is sent exactly as typed; it is not checked here for being empty.
                this@UserPasswordResetActivity.viewModel.validateResetCode((resetBinding.e as TextInputEditText).text.toString())
            }
            ((resetBinding.i as LoadingErrorBinding).actionRetry as MaterialButton).setOnClickListener { this@UserPasswordResetActivity.sendResetCode() }

            // A null value counts as not loading and hides the bar.
            this@UserPasswordResetActivity.viewModel.isLoading.observe(this@UserPasswordResetActivity) { isLoading: Boolean? ->
                (this@UserPasswordResetActivity.binding.k as ProgressBar).visibility = if (isLoading == true) View.VISIBLE else View.GONE
            }
            this@UserPasswordResetActivity.viewModel.errorCode.observe(this@UserPasswordResetActivity) { error: Int? ->
                this@UserPasswordResetActivity.lastErrorCode = error
            }
            // Only a true value moves the form on, hiding the username inputs and showing the code
            // inputs; false or null leaves the view as it is.
            this@UserPasswordResetActivity.viewModel.resetCodeSent.observe(this@UserPasswordResetActivity) { sent: Boolean? ->
                if (sent == true) {
                    (this@UserPasswordResetActivity.binding.p as LinearLayout).visibility = View.GONE
                    (this@UserPasswordResetActivity.binding.s as LinearLayout).visibility = View.VISIBLE
                }
            }
            // The screen closes only after the code is confirmed as valid.
            this@UserPasswordResetActivity.viewModel.codeValidated.observe(this@UserPasswordResetActivity) { validated: Boolean? ->
                if (validated == true) {
                    this@UserPasswordResetActivity.finish()
                }
            }
            return
        }
        // Reached only when a required view is missing; the error names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Prefers the signed-in user's name, so the typed field is ignored once a session exists.
     */
    fun sendResetCode() {
        viewModel.sendResetCode(
            session?.username ?: (binding.n as TextInputEditText).text.toString(),
            resources.getString(R.string.app_language_code)
        )
    }

    /**
     * Errors are turned off and cleared on both layouts so a message from an earlier attempt does
     * not linger.
     */
    fun clearInputErrors() {
        (this@UserPasswordResetActivity.binding.o as TextInputLayout).isErrorEnabled = false
        (this@UserPasswordResetActivity.binding.f as TextInputLayout).isErrorEnabled = false
        (this@UserPasswordResetActivity.binding.o as TextInputLayout).error = null
        (this@UserPasswordResetActivity.binding.f as TextInputLayout).error = null
    }

    /**
     * Errors are cleared first, so each call shows only the result of this check.
     */
    fun validateInputs(): Boolean {
        clearInputErrors()
        when {
            // Only an empty username fails; whitespace or other content passes.
            CommonUtils.textLength(this@UserPasswordResetActivity.binding.n as TextInputEditText) == 0 -> {
                (this@UserPasswordResetActivity.binding.o as TextInputLayout).isErrorEnabled = true
                (this@UserPasswordResetActivity.binding.o as TextInputLayout).error = resources.getString(R.string.field_is_required)
                return false
            }
            else -> {
                return true
            }
        }
    }

}
