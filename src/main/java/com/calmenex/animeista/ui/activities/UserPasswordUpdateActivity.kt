package com.calmenex.animeista.ui.activities

import prefs.PreferenceHelper
import utils.BundleUtils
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
import androidx.datastore.preferences.protobuf.j1_2
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.z40
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.dispatch.ContextHolder
import app.model.User
import callbacks.ApplyInsetsListener
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks.UserPasswordCallbacks
import app.ui.callbacks.UserPasswordUpdateClickListener
import app.viewmodel.ProfileViewModel

/**
 * Screen for changing the account password, or setting a new one for a signed-out user after
 * verification; all click and state handling lives in the listener and observer objects wired up
 * in onCreate.
 */
class UserPasswordUpdateActivity : ContextHolder() {
    private val viewModel: ProfileViewModel by viewModels()

    private var verificationCode: String? = null
    private var signedOutUserId: Int? = null
    private var isUpdate: Boolean? = null
    private var helper: User? = null

    /**
     * Wraps the base context before any resources load, so the screen is shown in the language
     * saved in preferences, falling back to "en" when none is stored or newBase is null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        val baseContext = newBase?.let { context ->

            val prefs = PreferenceHelper.getPreferences(context)
            val pref = context.resources?.getString(R.string.preference_app_language)

            val language = BundleUtils.getLanguage(prefs, pref) ?: "en"

            BundleUtils.wrapContext(
                language = language,
                config = config,
                context = context,
                configuration = config
            )

        }
        // A null newBase stays null here, since let is skipped and no wrapped context is built.
        super.attachBaseContext(baseContext)
    }

    private lateinit var binding: z40


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so whatever it sets up on this activity is in place before
        // the framework restores state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        // Inflated with no parent so the root carries its own layout params; it becomes the
        // content view below.
        val view = layoutInflater.inflate(R.layout.activity_user_password_update, null, false)

        // Finds a child of the inflated layout; a missing one fails with its resource name
        fun requireChild(id: Int): View {
            val child: View? = c_2.q(view, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // Each lookup fails fast at startup if the layout loses an ID, rather than later in a
        // listener.
        val forgotPasswordAction = requireChild(R.id.action_forgot_password) as TextView
        val updatePasswordAction = requireChild(R.id.action_update_password) as FrameLayout
        // App bar and title are checked to exist but not kept, since the binding does not take
        // them.
        requireChild(R.id.app_bar_title) as TextView
        requireChild(R.id.appbar) as AppBarLayout
        val confirmNewPasswordText = requireChild(R.id.confirm_new_password_input_edit_text) as TextInputEditText
        val confirmNewPasswordLayout = requireChild(R.id.confirm_new_password_input_layout) as TextInputLayout
        val currentPasswordText = requireChild(R.id.current_password_input_edit_text) as TextInputEditText
        val currentPasswordLayout = requireChild(R.id.current_password_input_layout) as TextInputLayout
        val homeAsUp = requireChild(R.id.home_as_up) as ImageView
        val newPasswordText = requireChild(R.id.new_password_input_edit_text) as TextInputEditText
        val newPasswordLayout = requireChild(R.id.new_password_input_layout) as TextInputLayout
        val toolbar = requireChild(R.id.toolbar) as Toolbar
        val updatePasswordHint = requireChild(R.id.update_password_hint) as TextView
        val updatePasswordNote = requireChild(R.id.update_password_note) as TextView
        val progressBar = requireChild(R.id.update_password_progress_bar) as ProgressBar
        val updatePasswordText = requireChild(R.id.update_password_text_view) as TextView

        // Argument order must match the constructor of z40 exactly; the listeners below read its
        // fields by letter.
        binding = z40(
            view as CoordinatorLayout,
            forgotPasswordAction,
            updatePasswordAction,
            confirmNewPasswordText,
            confirmNewPasswordLayout,
            currentPasswordText,
            currentPasswordLayout,
            homeAsUp,
            newPasswordText,
            newPasswordLayout,
            toolbar,
            updatePasswordHint,
            updatePasswordNote,
            progressBar,
            updatePasswordText
        )


        // The insets listener is attached before setContentView so the first inset pass reaches
        // it.
        ViewCompat.setOnApplyWindowInsetsListener(view, ApplyInsetsListener(requiredLoader = 23))


        setContentView(binding.a as CoordinatorLayout)

        this.setToolbar(binding.k as Toolbar)
        supportActionBar?.apply {
            this.setTitle()
            // The layout supplies its own up arrow through home_as_up, so the action bar's one is
            // turned off.
            this.setDisplayHomeAsUpEnabled(false)
        }

        intent.apply {
            // A missing extra leaves signedOutUserId as 0, and isUpdate defaults to true, meaning
            // the change-password flow unless a caller says otherwise.
            signedOutUserId = getIntExtra("signed_out_user_id", DEFAULT_VALUE)
            isUpdate = getBooleanExtra("is_update", true)
            verificationCode = getStringExtra("verification_code")
        }

        // The number passed as requiredLoader selects which handler branch the shared callback
        // class runs; each observer and listener needs a distinct value.
        viewModel.updateState.observe(this, UserPasswordCallbacks(activity = this, requiredLoader = 2))

        (binding.h as ImageView).setOnClickListener(UserPasswordUpdateClickListener(reference = this, requiredLoader = 0))

        (binding.c as FrameLayout).setOnClickListener(IndexedClickListener(reference = this, byIndex = binding, requiredLoader = 11))

        (binding.b as TextView).setOnClickListener(UserPasswordUpdateClickListener(reference = this, requiredLoader = 1))

        viewModel.loadingState.observe(this, UserPasswordCallbacks(activity = this, requiredLoader = 0))

        viewModel.messageState.observe(this, UserPasswordCallbacks(activity = this, requiredLoader = 1))
    }



    companion object {
        /**
         * Fallback for the signed-out user ID when the intent does not carry one.
         */
        private const val DEFAULT_VALUE = 0
    }
}
