package com.calmenex.animeista.ui.activities

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.datastore.preferences.protobuf.j1_2
import apis.SignInApis
import app.dispatch.ContextHolder
import callbacks.ClickHandler2
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.EditorActionListener
import callbacks.InsetsListener
import app.ui.callbacks.LinkSpan
import app.ui.callbacks.SignInClickListener2
import app.ui.callbacks.SignInObserver
import com.calmenex.animeista.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import errors.ApiErrorMapper
import handlers.BackPressedHandler
import handlers.ResultContract
import insets.InsetsHelper
import app.binding.MultiLayoutBinding
import localization.LocaleUtils
import login.GoogleLoginClient
import settings.BundleUtils
import app.viewmodel.ProfileViewModel

/**
 * Sign-in screen that uses the GoogleSignInOptions client and an activity result launcher for the
 * Google flow.
 */
class SignInActivity : ContextHolder()
{
    val viewModel: ProfileViewModel by viewModels()
    lateinit var binding: MultiLayoutBinding
    lateinit var googleSignInClient: GoogleLoginClient

    /**
     * Error codes are handled exactly as in SignIn2Activity; "USERNAME_REQUIRED" forwards the
     * social fields to sign-up.
     */
    internal fun showError(error: String?)
    {
        when (error)
        {
            null -> {}
            "USERNAME_REQUIRED" ->
            {
                val signUp = Intent(this@SignInActivity, SignUpActivity::class.java)
                val b = Bundle()
                b.putString("sign_up_with", signUpWith)
                b.putString("social_user_id", socialUserId)
                b.putString("social_display_name", socialDisplayName)
                b.putString("social_email", socialEmail)
                b.putString("social_photo_url", socialPhotoUrl)
                signUp.putExtras(b)
                startActivity(signUp, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
                return
            }
            "INCORRECT_EMAIL" ->
            {
                binding.loginContent.isErrorEnabled = true
                binding.loginContent.error = resources.getString(R.string.incorrect_username_email)
                return
            }
            "INCORRECT_PASSWORD" ->
            {
                binding.passwordInput.isErrorEnabled = true
                binding.passwordInput.error = resources.getString(R.string.incorrect_password)
                return
            }
            else ->
            {
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Clears both field errors, then flags the first empty field, username before password. The
     * request is sent only when both fields have text.
     */
    internal fun submitForm()
    {
        binding.loginContent.isErrorEnabled = false
        binding.passwordInput.isErrorEnabled = false
        binding.loginContent.error = null
        binding.passwordInput.error = null
        when
        {
            CommonUtils.textLength(binding.usernameLayout) == 0 ->
            {
                binding.loginContent.isErrorEnabled = true
                binding.loginContent.error = resources.getString(R.string.field_is_required)
                return
            }
            CommonUtils.textLength(binding.homeIcon) == 0 ->
            {
                binding.passwordInput.isErrorEnabled = true
                binding.passwordInput.error = resources.getString(R.string.field_is_required)
                return
            }
            else ->
            {
                // ClickHandler2 with code 1 carries on the submit after the task finishes.
                FirebaseMessaging.getInstance().e().l(ClickHandler2(this, 1))
            }
        }
    }

    override fun attachBaseContext(newBase: Context?)
    {
        // The saved app language must be applied to the base context before resources load; it
        // defaults to "en".
        super.attachBaseContext(newBase?.run {
            val preferences = BundleUtils.getPreferences(this)
            // Get app language key.
            val key = LocaleUtils.getStringPref(preferences, resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            LocaleUtils.createLocalizedContext(key ?: "en", configuration, this, configuration)
        })
    }

    /**
     * Filled in by the Google result handling and read by showError when sign-up needs a username.
     */
    var signUpWith: String? = null
    var socialUserId: String? = null
    var socialDisplayName: String? = null
    var socialEmail: String? = null
    var socialPhotoUrl: String? = null

    /**
     * Must be registered as a property initializer, before the activity is started. Registering
     * later throws an IllegalStateException.
     */
    val signInLauncher = registerForActivityResult(ResultContract(5), ClickHandler2(this, 2))

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Runs before super.onCreate, in the same order as SignIn2Activity.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        binding = MultiLayoutBinding.inflateSignIn(layoutInflater)

        InsetsHelper.setWindowInsetsListener(binding.root, InsetsListener(9))
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 21))

        // Default sign-in options plus the user's email.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()

        // Create the Google sign-in client for these options.
        GoogleLoginClient(this, SignInApis.googleSignInApi, gso, ApiErrorMapper(8)).also {
            googleSignInClient = it
        }

        val finalText = android.text.SpannableStringBuilder()
        val prefixText = resources.getString(R.string.have_no_account) + " "
        finalText.append(prefixText)
        // The bold and link spans cover only the sign-up text that follows the prefix and its
        // trailing space.
        val startIndex = finalText.length
        val linkText = resources.getString(R.string.sign_up)
        finalText.append(linkText)
        finalText.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            finalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickableSpan = LinkSpan(this, 1)
        finalText.setSpan(clickableSpan, startIndex, finalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This movement method lets the LinkSpan respond to taps.
        binding.createAccountButton.movementMethod = LinkMovementMethod.getInstance()
        binding.createAccountButton.setText(finalText, TextView.BufferType.SPANNABLE)

        binding.iconView.setOnClickListener(SignInClickListener2(this, 1))
        binding.googleLoginButton.setOnClickListener(SignInClickListener2(this, 2))
        binding.middleParent.setOnClickListener(SignInClickListener2(this, 3))
        binding.homeIcon.setOnEditorActionListener(EditorActionListener(this, 1))
        binding.titleText.setOnClickListener(SignInClickListener2(this, 0))

        // The observer codes are mapped differently here than in SignIn2Activity.
        viewModel.signInState.observe(this, SignInObserver(this, 0))
        viewModel.signUpEvent.observe(this, SignInObserver(this, 1))
        viewModel.errorMessage.observe(this, SignInObserver(this, 2))
        viewModel.isLoading.observe(this, SignInObserver(this, 3))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Handle action bar item clicks here.
        if (item.itemId == android.R.id.home) { finish() }
        return super.onOptionsItemSelected(item)
    }


}
