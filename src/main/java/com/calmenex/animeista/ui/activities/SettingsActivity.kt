package com.calmenex.animeista.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.calmenex.animeista.R
import ads.AdLoader
import app.binding.SettingsScreenBinding
import app.compose.EditProfileFragment
import app.model.User
import preferences.PreferenceHelper
import utils.BundleUtils
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

/**
 * Settings screen: applies the saved app language, shows account badges for an authenticated
 * session, offers the notification permission prompt and lets the user pick an app theme.
 */
class SettingsActivity : AppCompatActivity() {

    private val sessionViewModel: SearchViewModel by viewModels()
    private val themeViewModel: ProfileViewModel by viewModels()
    private var restartOnFinish = false
    private var adManager: User? = null

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            // hide the permission prompt once notifications are allowed
            if (isGranted) binding.notificationPermissionGrant.visibility = View.GONE
        }

    private lateinit var binding: SettingsScreenBinding

    private lateinit var subscriptionManager: AdLoader
    private var privacyManager: EditProfileFragment? = null


    /**
     * Runs before onCreate, so the saved language is applied to every resource this activity
     * loads; a missing saved language falls back to "en". With a null base context, null is passed
     * on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val locale = newBase?.let {
            val sharedPreferences = PreferenceHelper.getPreferences(it)
            val appLanguage = BundleUtils.getAppLanguage(sharedPreferences, it.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            BundleUtils.createLocaleContext(appLanguage ?: "en", configuration, it, configuration)
        }

        super.attachBaseContext(locale)
    }

    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so whatever it sets on this activity is in place before
        // the framework restores state and views are inflated.
        androidx.datastore.preferences.protobuf.j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        binding = SettingsScreenBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            // pad the root by the system bars
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setContentView(binding.root)

        // Carried over from the launching intent so a restart request survives this screen being
        // opened again after a theme change.
        restartOnFinish = intent.getBooleanExtra("restart_on_finish", false)

        themeViewModel._themeState.observe(this, ::observeOnThemeState)

        // Back always finishes the screen; RESULT_OK is set only when a restart was requested,
        // otherwise the result stays as last set.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // let the caller know a restart was requested
                if (restartOnFinish) setResult(RESULT_OK)
                finish()
            }
        })

        sessionViewModel.postState.observe(this, ::observeUserSessionData)

        subscriptionManager = AdLoader.getInstance(applicationContext)

        // reveal the consent-dependent row for consent status 3
        if (subscriptionManager.consentLoader.status() == 3) {
            binding.formRow.visibility = View.VISIBLE
        }
    }

    /**
     * Checked on every resume because the permission can be granted or revoked in system settings
     * while this screen is in the background.
     */
    override fun onResume() {
        super.onResume()

        // show or hide the notification permission container
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.notificationPermissionGrant.visibility = if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) View.GONE else View.VISIBLE
        }
    }

    private fun observeUserSessionData(state: UiState<User>) {
        when (state) {
            is UiState.Loading -> Unit
            is UiState.Success -> { onUserSessionSuccess(state.data) }
            is UiState.Failure -> onUserSessionFailure()
        }
    }

    /**
     * Listeners and badges are set up only for an authenticated user; otherwise the screen keeps
     * its default state.
     */
    private fun onUserSessionSuccess(user: User) {
        adManager = user

        // make sure the app user is authorized
        val authenticatedUser = user.isAuthenticatedUser
        if (!authenticatedUser) { return }

        binding.run {
            accountSettings.setOnClickListener { startActivity(useridTag(this@SettingsActivity, user.userid)) }

            // show the membership verification badge for verified users and content managers
            val managerRole = user.role
            // A verified user always gets the badge; otherwise it shows only when the role string
            // is "user" and the user is a content manager.
            val isManager = managerRole?.userRoleString == "user"

            if (user.isVerified == true) {
                membershipVerification.isVisible = true
            } else if (isManager) {
                if (user.isContentManager == true) {
                    membershipVerification.isVisible = true
                }
            }


            // show the premium badge for premium users
            if (user.isPremiumUser == true) {
                premiumVerificationContainer.isVisible = true
            }
        }
    }

    /**
     * Any failure to load the session sends the user out through logoutUser.
     */
    private fun onUserSessionFailure() {
        logoutUser()
    }

    private fun logoutUser() {
        startActivity(useridTag(this, RESET_ACTIVITY_TASK))
    }

    private fun observeOnThemeState(themeState: UiState<User.Theme>) {
        when (themeState) {
            is UiState.Loading -> Unit
            is UiState.Success -> onThemeStateSuccess(themeState.data)
            is UiState.Failure -> Unit
        }
    }

    private fun onThemeStateSuccess(theme: User.Theme) {
        binding.libraryAppThemeSamplesRecyclerView.presentAppThemes(::onApplyAppTheme) { adapter ->
            adapter.changeUserTheme(theme)
        }
    }

    /**
     * The result marks a restart as needed, so the caller can rebuild its screens with the new
     * theme. It is set immediately, so even finishing without the back callback still reports the
     * change.
     */
    private fun onApplyAppTheme(appTheme: AppTheme) {
        applyUserTheme(appTheme.nativeTheme)
        browseUserForums(binding.root.context, appTheme.nativeTheme)

        // apply changes
        setResult(RESULT_OK, Intent().putExtra("restart_on_finish", true))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
