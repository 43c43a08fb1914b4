/*
 * Shows the app's settings screen: it fills each row from the default SharedPreferences and writes
 * every change straight back to them. The first emission of the user LiveData triggers a single
 * bindSettings call, and later emissions only refresh currentUser. A theme change goes through
 * restartWithNewTheme, which relaunches this screen with restart_on_finish set and forwards the
 * result, so the relaunched copy's back handler returns RESULT_OK to the original caller. The
 * stored locale is applied in attachBaseContext before onCreate, and the notification-permission
 * row is re-evaluated in onResume and after each permission result.
 */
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
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewModelFactory
import app.model.User
import app.ui.callbacks.SettingsCheckedChangeListener
import app.ui.callbacks.SettingsClickListener
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.ui.adapters.AppTheme
import com.calmenex.animeista.ui.adapters.AppThemeSamplesListAdapter
import com.calmenex.animeista.ui.adapters.Toggleable
import com.calmenex.animeista.ui.adapters.ToggleableListAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.utils.viewModelsFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.util.BundleUtils
import com.calmenex.animeista.databinding.ActivitySettingsBinding
import com.calmenex.animeista.ui.dialogs.EditProfileDialog
import com.calmenex.animeista.ui.viewmodels.UserViewModel

class SettingsActivity : AppCompatActivity() {

    /**
     * Created lazily on first access, which is the observe call in onCreate, from a factory over
     * the UserRepository singleton.
     */
    private val userViewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }
    // The language sheet (SelectLanguageBottomSheet) reports the picked app language here.
    private val appViewModel: AppViewModel by viewModels { viewModelsFactory.provideAppViewModelFactory(this) }
    /**
     * Read from the launching intent in onCreate. It is true only on a copy started by
     * restartWithNewTheme, and the back handler then reports RESULT_OK.
     */
    var restartOnFinish = false
    /** The signed-in user (null when signed out). */
    var currentUser: User? = null

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * activity is started. The callback can only run after a launch, which is after onCreate has
     * assigned binding.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            // hide the permission prompt once notifications are allowed
            if (isGranted) binding.notificationPermissionGrant.visibility = View.GONE
        }

    /**
     * Assigned in onCreate before any listener or observer that reads it is installed.
     */
    lateinit var binding: ActivitySettingsBinding

    /** The consent information of the ads consent SDK (privacy options row). */
    lateinit var googleMobileAdsConsentManager: ConsentInformation
    var privacyManager: EditProfileDialog? = null


    /**
     * This runs before onCreate, so every resource lookup on this screen already uses the stored
     * app language. If nothing is stored, "en" is used. A null newBase skips the lookup and passes
     * null to super.
     */
    override fun attachBaseContext(newBase: Context?) {
        val locale = newBase?.let {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
            val appLanguage = BundleUtils.getString(sharedPreferences, it.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            BundleUtils.applyLocale(appLanguage ?: "en", configuration, it, configuration)
        }

        super.attachBaseContext(locale)
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. On older releases this does
     * nothing and the result callback never fires.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation so the inflated views
        // take the stored theme's attributes.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            // pad the root by the system bars
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them after the root
            // has been padded.
            insets
        }
        setContentView(binding.root)

        restartOnFinish = intent.getBooleanExtra("restart_on_finish", false)

        // The enabled callback replaces the default back behaviour, so the result is set before
        // finish and reaches the caller.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // let the caller know a restart was requested
                if (restartOnFinish) setResult(RESULT_OK)
                finish()
            }
        })

        googleMobileAdsConsentManager = UserMessagingPlatform.getConsentInformation(this)
        // reveal the consent-dependent privacy options row for consent status 3
        if (googleMobileAdsConsentManager.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            binding.privacyOptionsParent.visibility = View.VISIBLE
        }

        userViewModel.user.observe(this) { user ->
            val initialLoad = currentUser == null && !binding.homeAsUp.hasOnClickListeners()
            currentUser = user
            if (initialLoad) bindSettings()
        }

        // A newly picked app language is stored and the app starts again on it (the sheet itself
        // moves the push topics to it).
        appViewModel.appLanguageCallback.observe(this) { language ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            val languageKey = getString(R.string.preference_app_language)
            // Comparing with the stored value stops a restart when the same language is picked
            // again, or when the LiveData redelivers its last value to this observer after the
            // activity is recreated.
            if (preferences.getString(languageKey, null) != language) {
                preferences.edit { putString(languageKey, language) }
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    /** Fills the rows from the stored preferences and wires their actions (once). */
    private fun bindSettings() = binding.run {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this@SettingsActivity)
        // Any stored value other than "ar", including none, shows English.
        appLanguageSelected.setText(if (preferences.getString(getString(R.string.preference_app_language), null) == "ar") R.string.language_ln_arabic else R.string.language_ln_english)
        // A missing theme preference counts as "DARK"; the dim switch is only for dark themes.
        val currentTheme = preferences.getString(getString(R.string.preference_app_theme), "DARK") ?: "DARK"
        appDarkModeSwitch.isEnabled = currentTheme != "LIGHT"
        // For example, theme "LIGHT" with dim stored as true gives a switch that is disabled and
        // unchecked.
        appDarkModeSwitch.isChecked = preferences.getBoolean(getString(R.string.preference_app_theme_dim), false) && currentTheme != "LIGHT"
        // The list order is the display order. The current theme gets true as the second argument
        // and false as the third, and every other theme gets the reverse.
        val themes = listOf("LIGHT", "DARK", "ATOMIC_TANGERINE", "DARK_RAZZMATAZZ", "DARK_YELLOW", "DARK_MALACHITE")
            .map { AppTheme(it, currentTheme == it, currentTheme != it) }
        appThemeSamplesRecyclerView.itemAnimator = null
        appThemeSamplesRecyclerView.layoutManager = LinearLayoutManager(this@SettingsActivity, RecyclerView.HORIZONTAL, false)
        appThemeSamplesRecyclerView.adapter = AppThemeSamplesListAdapter(this@SettingsActivity, themes, object : AppThemeSamplesListAdapter.OnItemInteractionsListener {
            // Any tapped sample, including the one already selected, is saved and restarts the
            // screen.
            override fun onItemClick(position: Int, item: AppTheme) {
                preferences.edit { putString(getString(R.string.preference_app_theme), item.theme) }
                restartWithNewTheme()
            }
        })
        // Stored values 0, 1 and 2 map to home, community and chats. Any other value leaves all
        // three radio buttons unchecked.
        val startUpPage = preferences.getInt(getString(R.string.preference_app_on_startup_page), 0)
        onStartupHomeRadioButton.isChecked = startUpPage == 0
        onStartupCommunityRadioButton.isChecked = startUpPage == 1
        onStartupChatsRadioButton.isChecked = startUpPage == 2
        // Only "en" and "ja" check a button. Any other stored value leaves both unchecked.
        val titlesLanguage = preferences.getString(getString(R.string.preference_app_titles_language), "en")
        titlesLanguageEnglishRadioButton.isChecked = titlesLanguage == "en"
        titlesLanguageJapaneseRadioButton.isChecked = titlesLanguage == "ja"
        // This list is index-aligned with toggles, and onItemChecked uses the adapter position to
        // pick the key. Both lists must therefore keep the same order and length.
        val toggleKeys = listOf(R.string.preference_app_notifications_articles, R.string.preference_app_notifications_events,
            R.string.preference_app_notifications_following, R.string.preference_app_notifications_reactions,
            R.string.preference_app_notifications_mentions, R.string.preference_app_notifications_comments)
        val toggles = listOf(
            Toggleable(R.string.articles_notifications, null, R.string.articles_notifications_hint, true),
            Toggleable(R.string.events_notifications, null, R.string.events_notifications_hint, true),
            Toggleable(R.string.following_notification, null, R.string.following_notification_hint, true),
            Toggleable(R.string.reactions_notification, null, R.string.reactions_notification_hint, true),
            Toggleable(R.string.mentions_notification, null, R.string.mentions_notification_hint, true),
            Toggleable(R.string.post_comments_notification, null, R.string.post_comments_notification_hint, true))
        // The constructor value is overwritten by the stored flag, and a missing key counts as
        // enabled.
        toggles.forEachIndexed { i, t -> t.isChecked = preferences.getBoolean(getString(toggleKeys[i]), true) }
        notificationsSettingsRecyclerView.itemAnimator = null
        notificationsSettingsRecyclerView.layoutManager = LinearLayoutManager(this@SettingsActivity)
        // The adapter receives currentUser as it stands when binding runs, because bindSettings
        // runs only once.
        notificationsSettingsRecyclerView.adapter = ToggleableListAdapter(this@SettingsActivity, currentUser, toggles, object : ToggleableListAdapter.OnItemInteractionsListener {
            override fun onItemChecked(position: Int, item: Toggleable, isChecked: Boolean) {
                preferences.edit { putBoolean(getString(toggleKeys[position]), isChecked) }
            }
            override fun onSignInClicked(position: Int, item: Toggleable) {
                startActivity(Intent(this@SettingsActivity, SignInActivity::class.java))
            }
            override fun onSignInLongClicked(position: Int, item: Toggleable) {}
        })
        appVersion.text = getString(R.string.app_version_name)

        // Each row passes its own integer code to SettingsClickListener, and no two clickable rows
        // share a code.
        homeAsUp.setOnClickListener(SettingsClickListener(this@SettingsActivity, 8))
        actionAppInfo.setOnClickListener(SettingsClickListener(this@SettingsActivity, 5))
        actionAppLanguage.setOnClickListener(SettingsClickListener(this@SettingsActivity, 6))
        // This listener is attached after isChecked was assigned from preferences, so filling the
        // row does not save anything or restart the screen.
        appDarkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit { putBoolean(getString(R.string.preference_app_theme_dim), isChecked) }
            restartWithNewTheme()
        }
        // Here the first argument this is the binding. Listeners are attached after the radio
        // buttons were checked from preferences, so the initial state triggers no callbacks.
        onStartupHomeRadioButton.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, this@SettingsActivity, 0))
        onStartupCommunityRadioButton.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, this@SettingsActivity, 1))
        onStartupChatsRadioButton.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, this@SettingsActivity, 2))
        titlesLanguageEnglishRadioButton.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, this@SettingsActivity, 3))
        titlesLanguageJapaneseRadioButton.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, this@SettingsActivity, 4))
        actionAskNotificationPermission.setOnClickListener(SettingsClickListener(this@SettingsActivity, 7))
        actionAccountSettings.setOnClickListener(SettingsClickListener(this@SettingsActivity, 10))
        actionPrivacyOptions.setOnClickListener(SettingsClickListener(this@SettingsActivity, 0))
        actionPrivacyPolicy.setOnClickListener(SettingsClickListener(this@SettingsActivity, 1))
        actionTermsOfService.setOnClickListener(SettingsClickListener(this@SettingsActivity, 2))
        actionHelp.setOnClickListener(SettingsClickListener(this@SettingsActivity, 3))
        actionShare.setOnClickListener(SettingsClickListener(this@SettingsActivity, 4))
        actionVerifyMembership.setOnClickListener(SettingsClickListener(this@SettingsActivity, 11))
    }

    /** A theme change restarts this screen, which then asks its caller to restart too. */
    private fun restartWithNewTheme() {
        // With FLAG_ACTIVITY_FORWARD_RESULT, the new copy's result goes to this activity's caller,
        // and finish removes the copy that still uses the old theme.
        startActivity(Intent(this, SettingsActivity::class.java).putExtra("restart_on_finish", true)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        finish()
    }

    override fun onResume() {
        super.onResume()

        // show or hide the notification permission container
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.notificationPermissionGrant.visibility = if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
