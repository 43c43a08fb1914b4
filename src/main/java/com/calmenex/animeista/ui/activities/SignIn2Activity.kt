package com.calmenex.animeista.ui.activities

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.datastore.preferences.protobuf.j1_2
import auth.ItemHolder
import app.dispatch.ContextHolder
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.EditorActionListener
import callbacks.InsetsListener
import app.ui.callbacks.LinkSpan
import app.ui.callbacks.SignIn2Observer
import app.ui.callbacks.SignInClickListener
import app.ui.callbacks.SignInTaskListener
import com.auth0.android.jwt.JWT
import com.calmenex.animeista.R
import com.google.firebase.messaging.FirebaseMessaging
import app.core.FileSettings
import handlers.BackPressedHandler
import identity.GoogleSignInHelper
import identity.IdTokenParsingException
import insets.InsetsHelper
import app.binding.MultiLayoutBinding
import localization.LocaleUtils
import parsing.CredentialParser
import settings.BundleUtils
import app.viewmodel.ProfileViewModel

/**
 * Sign-in screen that takes a Google ID token credential and keeps the social account fields so
 * they can be passed on to sign-up.
 */
class SignIn2Activity : ContextHolder() {
    val viewModel: ProfileViewModel by viewModels()
    lateinit var googleSignInClient: GoogleSignInHelper
    lateinit var binding: MultiLayoutBinding
    lateinit var authHelper: FileSettings

    /**
     * These stay null until a Google credential is handled; showError copies them into the sign-up
     * extras as they are, nulls included.
     */
    var signUpWith: String? = null
    var socialUserId: String? = null
    var socialDisplayName: String? = null
    var socialEmail: String? = null
    var socialPhotoUrl: String? = null

    companion object
    {
        // Any credential type other than the Google ID token type ends in the same failure state
        // as a token that cannot be parsed.
        fun handleGoogleResult(activity: SignIn2Activity, response: ItemHolder)
        {
            when (response.value.type) {
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" -> {
                    try {
                        val googleIdTokenCredential = CredentialParser.createFrom(response.value.data)
                        val googleIdTokenString = googleIdTokenCredential.idToken
                        val displayName = googleIdTokenCredential.displayName
                        val email = googleIdTokenCredential.id
                        val decodedJWT = JWT(googleIdTokenString)
                        activity.signUpWith = "GOOGLE"
                        // The whole ID token string is stored as the social user id, not a subject
                        // claim taken from the decoded JWT.
                        activity.socialUserId = googleIdTokenString
                        activity.socialDisplayName = displayName
                        activity.socialEmail = email
                        // toString on a null Uri gives the text "null" rather than a null value,
                        // so this field is never null once a Google credential has been handled.
                        activity.socialPhotoUrl = googleIdTokenCredential.profilePictureUri.toString()

                        // Reads a field of the decoded JWT; the JWT constructor throws on a
                        // malformed token, and that exception is not an IdTokenParsingException,
                        // so it is not caught here.
                        activity.binding.createAccountButton.text = email + " - " + decodedJWT.D.a
                        Toast.makeText(activity, displayName ?: "", Toast.LENGTH_LONG).show()
                        // The task listener with code 1 continues the sign-in after the token has
                        // been read, and only after the social fields above are set.
                        FirebaseMessaging.getInstance().e().l(SignInTaskListener(activity, 1))
                    } catch (e: IdTokenParsingException) {
                        activity.binding.forgotPasswordButton.visibility = View.VISIBLE
                        activity.binding.loginButton.visibility = View.GONE
                        activity.showError(activity.resources.getString(R.string.sign_in_failure))
                    }
                }
                else -> {
                    activity.binding.forgotPasswordButton.visibility = View.VISIBLE
                    activity.binding.loginButton.visibility = View.GONE
                    activity.showError(activity.resources.getString(R.string.sign_in_failure))
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?)
    {
        // The locale has to be applied here, before the activity's resources exist; with no stored
        // language preference it falls back to "en".
        super.attachBaseContext(newBase?.run {
            val preferences = BundleUtils.getPreferences(this)
            // Get app language key.
            val appLocaleKey = LocaleUtils.getStringPref(preferences, resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            LocaleUtils.createLocalizedContext(appLocaleKey ?: "en", configuration, this, configuration)
        })
    }

    /**
     * A null error is ignored, so observers can pass the cleared state straight through.
     */
    internal fun showError(error: String?)
    {
        when (error)
        {
            null -> {}
            "USERNAME_REQUIRED" ->
            {
                val signUp = Intent(this@SignIn2Activity, SignUpActivity::class.java)
                val b = Bundle()
                b.putString("sign_up_with", signUpWith)
                b.putString("social_user_id", socialUserId)
                b.putString("social_display_name", socialDisplayName)
                b.putString("social_email", socialEmail)
                b.putString("social_photo_url", socialPhotoUrl)
                signUp.putExtras(b)
                // "USERNAME_REQUIRED" means the social account has no username yet, so the
                // collected social fields go to SignUpActivity instead of being shown as an error.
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
                // Any code that is not listed here is shown to the user as raw toast text.
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Despite its name, this also validates the form: it clears both field errors, then flags the
     * first empty field, username first. Sign-in starts only when both fields have text.
     */
    internal fun clearErrors()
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
                // The request goes ahead only after both fields have passed the empty check.
                FirebaseMessaging.getInstance().e().l(SignInTaskListener(this, 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Called before super.onCreate, so whatever it sets up is in place before the activity
        // restores its state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        binding = MultiLayoutBinding.inflateSignIn(layoutInflater)
        InsetsHelper.setWindowInsetsListener(binding.root, InsetsListener(8))
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 20))
        googleSignInClient = GoogleSignInHelper(getString(R.string.google_sign_in_web_client_id))
        authHelper = FileSettings()
        val finalText = SpannableStringBuilder()
        val prefixText = resources.getString(R.string.have_no_account) + " "
        finalText.append(prefixText)
        // The span range starts after the prefix and its trailing space. For example, a prefix of
        // "No account? " gives startIndex 12, so only the sign-up word is bold and clickable.
        val startIndex = finalText.length
        val linkText = resources.getString(R.string.sign_up)
        finalText.append(linkText)
        finalText.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            finalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickableSpan = LinkSpan(this, 0)
        finalText.setSpan(clickableSpan, startIndex, finalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the clickable span would not receive touches.
        binding.createAccountButton.movementMethod = LinkMovementMethod.getInstance()
        binding.createAccountButton.setText(finalText, TextView.BufferType.SPANNABLE)

        binding.iconView.setOnClickListener(SignInClickListener(this, 0))
        binding.googleLoginButton.setOnClickListener(SignInClickListener(this, 1))
        binding.middleParent.setOnClickListener(SignInClickListener(this, 2))
        binding.homeIcon.setOnEditorActionListener(EditorActionListener(this, 0))
        binding.titleText.setOnClickListener(SignInClickListener(this, 3))

        // The observer codes here do not follow the same order as the codes in SignInActivity;
        // each code picks which branch the observer runs.
        viewModel.signInState.observe(this, SignIn2Observer(this, 2))
        viewModel.signUpEvent.observe(this, SignIn2Observer(this, 3))
        viewModel.errorMessage.observe(this, SignIn2Observer(this, 0))
        viewModel.isLoading.observe(this, SignIn2Observer(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Handle action bar item clicks here.
        if (item.itemId == android.R.id.home) { finish() }
        return super.onOptionsItemSelected(item)
    }

}
