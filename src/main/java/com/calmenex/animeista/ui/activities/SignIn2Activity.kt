/*
 * Signs a user in either with a username and password or with a Google ID token obtained through
 * Credential Manager. onCreate binds the layout, builds the "sign up" link, routes control clicks
 * to SignInClickListener and ViewModel LiveData to SignIn2Observer. The password path runs through
 * clearErrors, which validates both fields and then requests a Firebase Messaging token. The
 * Google path runs signInWithGoogle, then handleGoogleResult, which fills the five social fields
 * and requests the same token. showError turns error codes into inline field errors, a toast, or a
 * jump to SignUpActivity that carries the social fields along.
 */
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
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.calmenex.animeista.utils.Themes
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.util.Log
import android.text.style.ClickableSpan
import android.text.TextPaint
import android.util.TypedValue
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.dispatch.ContextHolder
import app.ui.callbacks.SignIn2Observer
import app.ui.callbacks.SignInClickListener
import app.ui.callbacks.SignInTaskListener
import com.auth0.android.jwt.JWT
import com.calmenex.animeista.R
import com.google.firebase.messaging.FirebaseMessaging
import app.util.BundleUtils
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import androidx.credentials.GetCredentialResponse
import com.calmenex.animeista.databinding.ActivitySignInBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import androidx.preference.PreferenceManager

class SignIn2Activity : ContextHolder() {
    /**
     * Created lazily on first access, which happens in onCreate when the observers are attached.
     * The factory builds UserRepository from the AppDatabase and ApiService singletons. Because
     * viewModels scopes the instance to this activity's ViewModelStore, it survives configuration
     * changes.
     */
    val viewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }
    /**
     * Built once in onCreate from the web client ID string resource, and it is the only option
     * signInWithGoogle requests. Reading it before onCreate throws, since it is lateinit.
     */
    lateinit var signInWithGoogleOption: GetSignInWithGoogleOption
    lateinit var binding: ActivitySignInBinding
    lateinit var credentialManager: CredentialManager

    /**
     * The five social fields are written only by handleGoogleResult and stay null on the password
     * path. showError copies all five into the sign-up extras when it receives USERNAME_REQUIRED.
     */
    var signUpWith: String? = null
    var socialUserId: String? = null
    var socialDisplayName: String? = null
    var socialEmail: String? = null
    var socialPhotoUrl: String? = null

    companion object
    {
        // Works only through the activity passed in. Only Google ID token credentials are
        // accepted. Any other credential type, or data that cannot be parsed, restores the Google
        // button (text shown, progress bar hidden) and shows the sign-in failure message.
        fun handleGoogleResult(activity: SignIn2Activity, response: GetCredentialResponse)
        {
            when (response.credential.type) {
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" -> {
                    try {
                        // createFrom throws GoogleIdTokenParsingException when the credential data
                        // lacks the expected token fields, which lands in the catch below.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(response.credential.data)
                        val googleIdTokenString = googleIdTokenCredential.idToken
                        val displayName = googleIdTokenCredential.displayName
                        // For a Google ID token credential, id holds the account's email address.
                        val email = googleIdTokenCredential.id
                        val decodedJWT = JWT(googleIdTokenString)
                        activity.signUpWith = "GOOGLE"
                        activity.socialUserId = googleIdTokenString
                        activity.socialDisplayName = displayName
                        activity.socialEmail = email
                        // profilePictureUri is nullable, and Kotlin's toString on null yields the
                        // text "null". That text is what gets stored when the account has no
                        // picture.
                        activity.socialPhotoUrl = googleIdTokenCredential.profilePictureUri.toString()

                        // Reads a field of the decoded JWT; the JWT constructor throws on a
                        // malformed token, and that exception is not an GoogleIdTokenParsingException,
                        // so it is not caught here.
                        activity.binding.actionCreateAccount.text = email + " - " + decodedJWT.subject
                        // The Elvis operator shows an empty toast when the account has no display
                        // name.
                        Toast.makeText(activity, displayName ?: "", Toast.LENGTH_LONG).show()
                        // The number 1 marks this token request as coming from the Google path;
                        // clearErrors passes 0 for the password path.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(SignInTaskListener(activity, 1))
                    } catch (e: GoogleIdTokenParsingException) {
                        activity.binding.loginGoogleTextView.visibility = View.VISIBLE
                        activity.binding.loginGoogleProgressBar.visibility = View.GONE
                        activity.showError(activity.resources.getString(R.string.sign_in_failure))
                    }
                }
                else -> {
                    // Same reset and message as a parse failure, applied to any credential whose
                    // type is not a Google ID token.
                    activity.binding.loginGoogleTextView.visibility = View.VISIBLE
                    activity.binding.loginGoogleProgressBar.visibility = View.GONE
                    activity.showError(activity.resources.getString(R.string.sign_in_failure))
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?)
    {
        // A null newBase is passed on as null. Otherwise the context returned by applyLocale
        // becomes the base context, so every resource lookup in this activity follows the stored
        // language. Preferences are read from newBase because the activity has no context of its
        // own yet.
        super.attachBaseContext(newBase?.run {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            // Get app language key.
            val appLocaleKey = BundleUtils.getString(preferences, resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            // Falls back to "en" when no language key is stored.
            BundleUtils.applyLocale(appLocaleKey ?: "en", configuration, this, configuration)
        })
    }

    /**
     * A null error is ignored. The three known codes are handled in place. Any other string is
     * shown verbatim as a long toast, including the exception text passed in from
     * signInWithGoogle.
     */
    internal fun showError(error: String?)
    {
        when (error)
        {
            null -> {}
            "USERNAME_REQUIRED" ->
            {
                // The social fields are passed even when null; Bundle.putString accepts null
                // values. The scene transition is made without shared elements.
                val signUp = Intent(this@SignIn2Activity, SignUpActivity::class.java)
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
                binding.loginUsernameInputLayout.isErrorEnabled = true
                binding.loginUsernameInputLayout.error = resources.getString(R.string.incorrect_username_email)
                return
            }
            "INCORRECT_PASSWORD" ->
            {
                binding.loginPasswordInputLayout.isErrorEnabled = true
                binding.loginPasswordInputLayout.error = resources.getString(R.string.incorrect_password)
                return
            }
            else ->
            {
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Despite its name, this also validates and submits. It first clears both field errors, then
     * flags only the first empty field. Username is checked before password, so when both are
     * empty only the username shows an error. When both are filled, it requests a Firebase
     * Messaging token whose completion goes to SignInTaskListener with 0.
     */
    internal fun clearErrors()
    {
        binding.loginUsernameInputLayout.isErrorEnabled = false
        binding.loginPasswordInputLayout.isErrorEnabled = false
        binding.loginUsernameInputLayout.error = null
        binding.loginPasswordInputLayout.error = null
        when
        {
            // Counts raw characters, so input made only of spaces passes this check.
            binding.loginUsernameInputEditText.text.toString().length == 0 ->
            {
                binding.loginUsernameInputLayout.isErrorEnabled = true
                binding.loginUsernameInputLayout.error = resources.getString(R.string.field_is_required)
                return
            }
            binding.loginPasswordInputEditText.text.toString().length == 0 ->
            {
                binding.loginPasswordInputLayout.isErrorEnabled = true
                binding.loginPasswordInputLayout.error = resources.getString(R.string.field_is_required)
                return
            }
            else ->
            {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(SignInTaskListener(this, 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The theme is applied before super.onCreate and before inflation, so the inflated views
        // pick it up.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        // Pads the root by the status and navigation bar heights on top and bottom only. Returning
        // the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { finish() }
        })
        signInWithGoogleOption = GetSignInWithGoogleOption.Builder(getString(R.string.google_sign_in_web_client_id)).build()
        credentialManager = CredentialManager.create(this)
        // Builds the have_no_account text, a space, then the sign_up text, with only the last part
        // bold and clickable. For example, an 11-character prefix gives prefixText 12 characters,
        // so startIndex is 12. A 7-character link then spans 12 to 19.
        val finalText = SpannableStringBuilder()
        val prefixText = resources.getString(R.string.have_no_account) + " "
        finalText.append(prefixText)
        val startIndex = finalText.length
        val linkText = resources.getString(R.string.sign_up)
        finalText.append(linkText)
        finalText.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            finalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Opens sign-up marked ANIMEISTA with no social fields, using a slide animation.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val signUp = Intent(this@SignIn2Activity, SignUpActivity::class.java)
                val b = Bundle()
                b.putString("sign_up_with", "ANIMEISTA")
                signUp.putExtras(b)
                startActivity(signUp, ActivityOptions.makeCustomAnimation(this@SignIn2Activity, R.anim.slide_in_left, R.anim.slide_out_right).toBundle())
            }
            // The link colour is resolved from the theme's colorPrimary on every draw. resolveRefs
            // is true, so data holds the final colour when the attribute points to a colour
            // resource.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val typedValue = TypedValue()
                theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true)
                ds.color = typedValue.data
                ds.isUnderlineText = true
            }
        }
        finalText.setSpan(clickableSpan, startIndex, finalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, the TextView would not pass taps through to the
        // ClickableSpan.
        binding.actionCreateAccount.movementMethod = LinkMovementMethod.getInstance()
        binding.actionCreateAccount.setText(finalText, TextView.BufferType.SPANNABLE)

        // The same listener class is built with a distinct number for each control. That number
        // selects the behaviour inside SignInClickListener.
        binding.homeAsUp.setOnClickListener(SignInClickListener(this, 0))
        binding.actionLogin.setOnClickListener(SignInClickListener(this, 1))
        binding.actionGoogleLogin.setOnClickListener(SignInClickListener(this, 2))
        // IME_ACTION_GO submits through clearErrors and returns true to consume the event. Other
        // actions return false so the default handling applies.
        binding.loginPasswordInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) { clearErrors(); true } else false
        }
        binding.forgotPasswordButton.setOnClickListener(SignInClickListener(this, 3))

        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started and stop on destroy. Each stream gets its own number.
        viewModel.responseToast.observe(this, SignIn2Observer(this, 2))
        viewModel.user.observe(this, SignIn2Observer(this, 3))
        viewModel.signInLoadingStatus.observe(this, SignIn2Observer(this, 0))
        viewModel.signInGoogleLoadingStatus.observe(this, SignIn2Observer(this, 1))
    }

    /**
     * Asks the credential manager for a Google ID token (the only option offered) and hands the
     * answer to handleGoogleResult; a failure restores the Google button and shows the error.
     * (Was case 14 of the merged lambda androidx/lifecycle/b_2.)
     */
    fun signInWithGoogle() {
        // lifecycleScope cancels the request if the activity is destroyed mid-way. getCredential
        // suspends while the system account sheet is shown, and it needs this activity as its
        // context.
        lifecycleScope.launch {
            val options = arrayListOf(signInWithGoogleOption)
            val request = GetCredentialRequest(options.toList())
            try {
                val response = credentialManager.getCredential(this@SignIn2Activity, request)
                handleGoogleResult(this@SignIn2Activity, response)
            } catch (e: GetCredentialException) {
                Log.e("SignIn2Activity", e.toString())
                binding.loginGoogleTextView.visibility = View.VISIBLE
                binding.loginGoogleProgressBar.visibility = View.GONE
                showError(e.toString())
            }
        }
    }

    /**
     * Home finishes the activity, yet still falls through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Handle action bar item clicks here.
        if (item.itemId == android.R.id.home) { finish() }
        return super.onOptionsItemSelected(item)
    }

}
