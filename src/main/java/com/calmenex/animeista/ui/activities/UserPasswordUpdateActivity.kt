/*
 * Lets a user change their password, or set a new one after signing out by using a verification
 * code. Intent extras set the mode. One view model carries the user, toast messages and loading
 * status, and each stream goes to its own UserPasswordCallbacks observer. submitPassword checks
 * the three fields in a fixed order, stops at the first failure, and then sends a single update
 * call.
 */
package com.calmenex.animeista.ui.activities

import app.util.BundleUtils
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.dispatch.ContextHolder
import app.model.User
import app.ui.callbacks.UserPasswordCallbacks
import app.ui.callbacks.UserPasswordUpdateClickListener
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.databinding.ActivityUserPasswordUpdateBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

class UserPasswordUpdateActivity : ContextHolder() {
    /**
     * Created lazily on first access through viewModels. The factory wraps the UserRepository
     * instance, which is built from the database and the network service.
     */
    val viewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }

    private var verificationCode: String? = null
    private var signedOutUserId: Int? = null
    /**
     * Defaults to true when the extra is missing, and then the current password is required.
     */
    var isUpdate: Boolean? = null
    /**
     * Not assigned in this class. submitPassword treats a null helper as the signed-out path,
     * using mode 0 and the id from the intent.
     */
    var helper: User? = null

    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        // If newBase is null, super receives null. Otherwise the language comes from the stored
        // preference, falling back to "en", and super receives whatever applyLocale returns.
        val baseContext = newBase?.let { context ->

            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val pref = context.resources?.getString(R.string.preference_app_language)

            val language = BundleUtils.getString(prefs, pref) ?: "en"

            BundleUtils.applyLocale(
                language = language,
                config = config,
                context = context,
                configuration = config
            )

        }
        super.attachBaseContext(baseContext)
    }

    lateinit var binding: ActivityUserPasswordUpdateBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation, so the views are built with it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        binding = ActivityUserPasswordUpdateBinding.inflate(layoutInflater)
        val view = binding.root

        // Only the top system-bar inset becomes padding. The insets are returned unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top); insets }


        setContentView(binding.root)

        this.setSupportActionBar(binding.toolbar)
        // The title is cleared and the built-in up arrow is disabled, because the layout's own
        // homeAsUp view handles going back.
        supportActionBar?.apply {
            this.title = null
            this.setDisplayHomeAsUpEnabled(false)
        }

        intent.apply {
            signedOutUserId = getIntExtra("signed_out_user_id", DEFAULT_VALUE)
            isUpdate = getBooleanExtra("is_update", true)
            verificationCode = getStringExtra("verification_code")
        }

        // The same callback class serves all three streams, and caseIndex tells each instance
        // which one it handles.
        viewModel.user.observe(this, UserPasswordCallbacks(activity = this, caseIndex = 2))

        binding.homeAsUp.setOnClickListener(UserPasswordUpdateClickListener(this, 0))

        binding.actionUpdatePassword.setOnClickListener { submitPassword() }

        binding.actionForgotPassword.setOnClickListener(UserPasswordUpdateClickListener(this, 1))

        viewModel.responseToast.observe(this, UserPasswordCallbacks(activity = this, caseIndex = 0))

        viewModel.updateAccountLoadingStatus.observe(this, UserPasswordCallbacks(activity = this, caseIndex = 1))
    }

    /**
     * Checks the form (current password when changing, new password of 8 or more) and sends
     * it; a signed-out user sets it with the verification code instead.
     */
    fun submitPassword() {
        // Clears earlier errors first, so a resubmission only shows errors from this attempt.
        listOf(binding.currentPasswordInputLayout, binding.newPasswordInputLayout, binding.confirmNewPasswordInputLayout)
            .forEach { it.isErrorEnabled = false; it.error = null }
        val current = binding.currentPasswordInputEditText.text.toString()
        val newPassword = binding.newPasswordInputEditText.text.toString()
        if (isUpdate == true && current.isEmpty()) {
            binding.currentPasswordInputLayout.isErrorEnabled = true
            binding.currentPasswordInputLayout.error = resources.getString(R.string.field_is_required)
            return
        }
        // For example, a 7-character password fails here, and the confirm field is not checked
        // until this passes.
        if (newPassword.length < 8) {
            binding.newPasswordInputLayout.isErrorEnabled = true
            binding.newPasswordInputLayout.error = resources.getString(R.string.password_required_criteria2)
            return
        }
        if (binding.confirmNewPasswordInputLayout.editText?.text.toString() != newPassword) {
            binding.confirmNewPasswordInputLayout.isErrorEnabled = true
            binding.confirmNewPasswordInputLayout.error = resources.getString(R.string.passwords_do_not_match)
            return
        }
        // Uses the held user's mstaId if there is one, then the signed-out id from the intent (0
        // by default).
        val userId = helper?.mstaId ?: (signedOutUserId ?: 0)
        // Mode is 1 with a held user and 0 without. A missing verification code becomes "". The
        // token is the user's password, then googleUserId, then "".
        viewModel.updateAccountPassword(userId, current, newPassword, if (helper != null) 1 else 0,
            verificationCode ?: "", helper?.password ?: (helper?.googleUserId ?: ""))
    }



    companion object {
        const val DEFAULT_VALUE = 0
    }
}
