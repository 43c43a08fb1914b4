/*
 * Signs a user in with a username and password, or through the Google Sign-In client whose result
 * arrives via an activity-result launcher. onCreate binds the layout, builds the "sign up" link,
 * routes control clicks to SignInClickListener2 and ViewModel LiveData to SignInObserver.
 * submitForm validates both fields and then requests a Firebase Messaging token, handing
 * completion to ClickHandler2. The same ClickHandler2 class, with a different number, receives
 * results from signInLauncher. showError turns error codes into inline errors, a toast, or a jump
 * to the sign-up activity, which is addressed by class name.
 */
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
import com.calmenex.animeista.utils.Themes
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import android.text.style.ClickableSpan
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import app.dispatch.ContextHolder
import callbacks.ClickHandler2
import app.ui.callbacks.SignInClickListener2
import app.ui.callbacks.SignInObserver
import com.calmenex.animeista.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import app.util.BundleUtils
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.databinding.ActivitySignInBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import androidx.preference.PreferenceManager

class SignInActivity : ContextHolder()
{
    /**
     * Created lazily on first access, in onCreate, from a factory wrapping the AppDatabase and
     * ApiService singletons. It is scoped to this activity's ViewModelStore.
     */
    val viewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }
    lateinit var binding: ActivitySignInBinding
    /**
     * Assigned in onCreate; reading it earlier throws, since it is lateinit.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Null is ignored. USERNAME_REQUIRED opens sign-up with the social fields. The two INCORRECT
     * codes set inline errors. Any other text becomes a long toast.
     */
    internal fun showError(error: String?)
    {
        when (error)
        {
            null -> {}
            "USERNAME_REQUIRED" ->
            {
                // setClassName pairs this app's package with the constant class name.
                // startActivity throws ActivityNotFoundException if no activity by that name is
                // declared.
                val signUp = Intent().setClassName(this@SignInActivity, SIGN_UP_ACTIVITY)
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
     * Clears both field errors, then flags only the first empty field, checking username before
     * password. It moves on to the token request only when both fields hold text.
     */
    internal fun submitForm()
    {
        binding.loginUsernameInputLayout.isErrorEnabled = false
        binding.loginPasswordInputLayout.isErrorEnabled = false
        binding.loginUsernameInputLayout.error = null
        binding.loginPasswordInputLayout.error = null
        when
        {
            // EditText.length() counts characters, so spaces alone count as input.
            binding.loginUsernameInputEditText.length() == 0 ->
            {
                binding.loginUsernameInputLayout.isErrorEnabled = true
                binding.loginUsernameInputLayout.error = resources.getString(R.string.field_is_required)
                return
            }
            binding.loginPasswordInputEditText.length() == 0 ->
            {
                binding.loginPasswordInputLayout.isErrorEnabled = true
                binding.loginPasswordInputLayout.error = resources.getString(R.string.field_is_required)
                return
            }
            else ->
            {
                // Number 1 marks the token request from the form. The launcher's results use the
                // same class with 2.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(ClickHandler2(this, 1))
            }
        }
    }

    override fun attachBaseContext(newBase: Context?)
    {
        // A null newBase is passed on unchanged. Otherwise the context returned by applyLocale
        // becomes the base, so resources follow the stored language, with "en" used when none is
        // stored.
        super.attachBaseContext(newBase?.run {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            // Get app language key.
            val key = BundleUtils.getString(preferences, resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            BundleUtils.applyLocale(key ?: "en", configuration, this, configuration)
        })
    }

    /**
     * In this class, only showError reads these fields, and they remain null unless other code
     * sets them.
     */
    var signUpWith: String? = null
    var socialUserId: String? = null
    var socialDisplayName: String? = null
    var socialEmail: String? = null
    var socialPhotoUrl: String? = null

    /**
     * Registered in a property initializer, which runs at construction before the activity starts,
     * as registerForActivityResult requires. Results are passed to ClickHandler2 with 2.
     */
    val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClickHandler2(this, 2))

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The theme is set before super.onCreate and inflation so the views are inflated under it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)

        // Pads the root by the system bar heights on top and bottom only. The insets are returned
        // unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { finish() }
        })

        // Default sign-in options plus the user's email.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()

        // Create the Google sign-in client for these options.
        GoogleSignIn.getClient(this, gso).also {
            googleSignInClient = it
        }

        // The sign_up text is appended after the prefix and a space. Both spans run from
        // startIndex to the end, for example 12 to 19 for a 12-character prefix and a 7-character
        // link.
        val finalText = android.text.SpannableStringBuilder()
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

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens sign-up by class name marked ANIMEISTA, without social fields, using a
                // slide animation.
                val signUp = Intent().setClassName(this@SignInActivity, SIGN_UP_ACTIVITY)
                val b = Bundle()
                b.putString("sign_up_with", "ANIMEISTA")
                signUp.putExtras(b)
                startActivity(signUp, ActivityOptions.makeCustomAnimation(this@SignInActivity, R.anim.slide_in_left, R.anim.slide_out_right).toBundle())
            }
            // Colours the link with the theme's resolved colorPrimary and underlines it on each
            // draw.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val typedValue = TypedValue()
                theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true)
                ds.color = typedValue.data
                ds.isUnderlineText = true
            }
        }
        finalText.setSpan(clickableSpan, startIndex, finalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what lets taps reach the ClickableSpan.
        binding.actionCreateAccount.movementMethod = LinkMovementMethod.getInstance()
        binding.actionCreateAccount.setText(finalText, TextView.BufferType.SPANNABLE)

        // One listener class, with a distinct number per control that selects its behaviour inside
        // SignInClickListener2.
        binding.homeAsUp.setOnClickListener(SignInClickListener2(this, 1))
        binding.actionLogin.setOnClickListener(SignInClickListener2(this, 2))
        binding.actionGoogleLogin.setOnClickListener(SignInClickListener2(this, 3))
        // GO submits and consumes the event. Any other action returns false for default handling.
        binding.loginPasswordInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) { submitForm(); true } else false
        }
        binding.forgotPasswordButton.setOnClickListener(SignInClickListener2(this, 0))

        // Lifecycle-bound observers, each built with its own number, so updates stop when the
        // activity is destroyed.
        viewModel.responseToast.observe(this, SignInObserver(this, 0))
        viewModel.user.observe(this, SignInObserver(this, 1))
        viewModel.signInLoadingStatus.observe(this, SignInObserver(this, 2))
        viewModel.signInGoogleLoadingStatus.observe(this, SignInObserver(this, 3))
    }

    /**
     * Home finishes the activity but still returns the result of super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Handle action bar item clicks here.
        if (item.itemId == android.R.id.home) { finish() }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        // Sign-up is opened by name until SignUpActivity is in the build.
        const val SIGN_UP_ACTIVITY = "com.calmenex.animeista.ui.activities.SignUpActivity"
        const val DEFAULT_FLAG = 0
    }


}
