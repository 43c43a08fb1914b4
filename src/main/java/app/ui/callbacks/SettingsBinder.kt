/*
 * Handles one of two inputs, chosen by caseIndex. Index 0 receives the loaded User, stores it on
 * the activity, and on the first call only fills every settings view from the default
 * SharedPreferences and attaches the listeners. Any other index receives a language code. It
 * stores the code and relaunches MainActivity only when the code differs from the stored one, then
 * swaps the push topic subscriptions between the Arabic and English sets. The first-load check
 * depends on activity.adManager still being null when this first runs.
 */
package app.ui.callbacks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SettingsActivity
import app.model.User
import app.dispatch.EventDispatcher
import app.runnables.ActivityCallback
import app.ui.adapter.AppTheme
import app.ui.adapter.AppThemeAdapter
import app.ui.adapter.SettingsAdapter
import app.ui.adapter.Toggleable
import app.util.BundleUtils
import app.util3.LoadingErrorBinding
import app.util3.PushTopicManager

/**
 * Binds the settings screen once the user is loaded, or applies a newly selected app language.
 */
class SettingsBinder(private val activity: SettingsActivity, private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1 without a check, so a caller must pass a User for index 0 and a String
     * otherwise, or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any {
        if(caseIndex == 0){
            val data = p1 as User
            // The flag is read before the assignment below overwrites the field. Later calls
            // therefore only replace the stored User, and the views and listeners are not rebuilt
            // or attached twice.
            val initialLoad = activity.adManager == null
            activity.adManager = data
            // Setup UI views if this is the first loaded time.
            if(initialLoad){
                activity.binding.apply {
                    // Notifications Section
                    // Show the permission row while notifications are not allowed
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        // POST_NOTIFICATIONS is a runtime permission only from Android 13 on.
                        // Below that level, this code leaves the row's visibility as declared in
                        // the layout.
                        headerBar.visibility = if(ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) View.VISIBLE else View.GONE
                    }
                    // Language Section
                    val currentPage = BundleUtils.getString(PreferenceManager.getDefaultSharedPreferences(activity), activity.getString(R.string.preference_app_language))
                    // Any stored value other than "ar" shows the English label, including an
                    // absent one.
                    infoText.setText(if(currentPage == "ar") R.string.language_ln_arabic else R.string.language_ln_english)
                    // Theme Section
                    val preferenceTheme = activity.getString(R.string.preference_app_theme)
                    // "DARK" is used both when the key is missing and when the stored string is
                    // null, so the theme checks below never see null.
                    val currentTheme = PreferenceManager.getDefaultSharedPreferences(activity).getString(preferenceTheme, "DARK") ?: "DARK"
                    // The dim switch is only available for dark themes
                    toggleRow.isEnabled = !currentTheme.equals("LIGHT")
                    // Theme Dim Section
                    val preferenceThemeDim = activity.getString(R.string.preference_app_theme_dim)
                    // The switch is checked only when the dim preference is true and the theme is
                    // not LIGHT. For example, LIGHT with dim stored as true gives a disabled,
                    // unchecked switch.
                    toggleRow.isChecked = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(preferenceThemeDim, false) && !currentTheme.equals("LIGHT")
                    // Each entry takes the theme name, whether it matches the stored theme, and
                    // the negation of that match. A known stored name marks exactly one of the six
                    // entries. An unrecognised name marks none, and all six get true as the third
                    // argument.
                    val themes = listOf(
                        AppTheme("LIGHT", currentTheme.equals("LIGHT"), !currentTheme.equals("LIGHT")),
                        AppTheme("DARK", currentTheme.equals("DARK"), !currentTheme.equals("DARK")),
                        AppTheme("ATOMIC_TANGERINE", currentTheme.equals("ATOMIC_TANGERINE"), !currentTheme.equals("ATOMIC_TANGERINE")),
                        AppTheme("DARK_RAZZMATAZZ", currentTheme.equals("DARK_RAZZMATAZZ"), !currentTheme.equals("DARK_RAZZMATAZZ")),
                        AppTheme("DARK_YELLOW", currentTheme.equals("DARK_YELLOW"), !currentTheme.equals("DARK_YELLOW")),
                        AppTheme("DARK_MALACHITE", currentTheme.equals("DARK_MALACHITE"), !currentTheme.equals("DARK_MALACHITE"))
                    )
                    // Initialize The Themes RecyclerView
                    firstList.itemAnimator = null
                    // Item animations are turned off on this list and the two lists below, and
                    // each list gets its own LinearLayoutManager, because a layout manager can
                    // serve only one RecyclerView.
                    firstList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    firstList.adapter = AppThemeAdapter(activity, themes, LoadingErrorBinding(24, activity, firstList))
                    // Start Up Page Section
                    optionThree.isChecked = PreferenceManager.getDefaultSharedPreferences(activity).getInt(activity.getString(R.string.preference_app_on_startup_page), 0) == 0
                    // The stored start-up page maps 0 to optionThree, 1 to optionTwo and 2 to
                    // optionOne, with 0 as the default. Any other stored number leaves all three
                    // unchecked.
                    optionTwo.isChecked = PreferenceManager.getDefaultSharedPreferences(activity).getInt(activity.getString(R.string.preference_app_on_startup_page), 0) == 1
                    optionOne.isChecked = PreferenceManager.getDefaultSharedPreferences(activity).getInt(activity.getString(R.string.preference_app_on_startup_page), 0) == 2
                    // Titles Language Section
                    optionFour.isChecked = PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.preference_app_titles_language), "en") == "en"
                    // The default is "en", so with nothing stored optionFour is checked. A stored
                    // code other than "en" or "ja" leaves both unchecked.
                    optionFive.isChecked = PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.preference_app_titles_language), "en") == "ja"
                    // Notifications -> general topics
                    val notifications = mutableListOf<Toggleable>()
                    // Every notification toggle defaults to on when its key has never been
                    // written. The list order here (articles, events, following, reactions,
                    // mentions, comments) is the order the adapter receives.
                    notifications.addAll(listOf(
                        Toggleable(R.string.articles_notifications, R.string.articles_notifications_hint, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.preference_app_notifications_articles), true)),
                        Toggleable(R.string.events_notifications, R.string.events_notifications_hint, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.preference_app_notifications_events), true))
                    ))
                    // Notifications -> account activity
                    notifications.addAll(listOf(
                        Toggleable(R.string.following_notification, R.string.following_notification_hint, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.preference_app_notifications_following), true)),
                        Toggleable(R.string.reactions_notification, R.string.reactions_notification_hint, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.preference_app_notifications_reactions), true)),
                        Toggleable(R.string.mentions_notification, R.string.mentions_notification_hint, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.preference_app_notifications_mentions), true)),
                        Toggleable(R.string.post_comments_notification, R.string.post_comments_notification_hint, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.preference_app_notifications_comments), true))
                    ))
                    // Initialize the 2nd RecyclerView Part
                    secondList.itemAnimator = null
                    secondList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    // This list and the sounds list below use the same adapter type and the same
                    // User but get different callback objects: an EventDispatcher here and an
                    // ActivityCallback for sounds.
                    secondList.adapter = SettingsAdapter(activity, data, notifications, EventDispatcher(activity))
                    // Initialize the 3rd RecyclerView part
                    val sounds = mutableListOf<Toggleable>()
                    sounds.addAll(listOf(
                        Toggleable(R.string.message_sent, R.string.message_sent_hint, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.preference_app_sounds_message_sent), true))
                    ))
                    footerDivider.itemAnimator = null
                    footerDivider.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    footerDivider.adapter = SettingsAdapter(activity, data, sounds, ActivityCallback(activity))
                    // Code to configure UI view values
                    fourthDivider.clipToOutline = true
                    firstGroup.clipToOutline = true
                    // Background Effects
                    seventhDivider.load(R.drawable.img_background_effect3) {
                        // Coil's size(24) requests a 24 by 24 pixel decode of the drawable, so the
                        // background effect image is loaded at that small size.
                        size(24)
                    }
                    eighthDivider.load(R.drawable.img_background_effect2) {
                        size(24)
                    }
                    // App Version Name
                    hintText.setText(activity.getString(R.string.app_version_name))
                    // Event Listening
                    sixthDivider.setOnClickListener(SettingsClickListener(activity, 8))
                    logoImage.setOnClickListener(SettingsClickListener(activity, 5))
                    secondDivider.setOnClickListener(SettingsClickListener(activity, 6))
                    // These listeners are attached only after every isChecked value above has been
                    // set. That way the initial state does not trigger them.
                    toggleRow.setOnCheckedChangeListener(SettingsCheckedListener(activity, 0))
                    // `this` inside apply is the binding, so each of these listeners receives the
                    // views along with the activity. Indices 0 to 4 follow the order optionThree,
                    // optionTwo, optionOne, optionFour, optionFive.
                    optionThree.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, activity, 0))
                    optionTwo.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, activity, 1))
                    optionOne.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, activity, 2))
                    optionFour.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, activity, 3))
                    optionFive.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, activity, 4))
                    saveButton.setOnClickListener(SettingsClickListener(activity, 7))
                    thirdDivider.setOnClickListener(SettingsClickListener(activity, 9))
                    firstDivider.setOnClickListener(SettingsClickListener(activity, 10))
                    fourthDivider.setOnClickListener(SettingsClickListener(activity, 11))
                    firstGroup.setOnClickListener(ActivityLaunchClickListener(10))
                    secondGroup.setOnClickListener(SettingsClickListener(activity, 0))
                    fifthDivider.setOnClickListener(SettingsClickListener(activity, 1))
                    fourthGroup.setOnClickListener(SettingsClickListener(activity, 2))
                    holder.setOnClickListener(SettingsClickListener(activity, 3))
                    thirdGroup.setOnClickListener(SettingsClickListener(activity, 4))
                }
            }
        } else {
            // Reached for every caseIndex other than 0.
            val data = p1 as String
            // Code To Change Application Language Settings
            val languageKey = activity.getString(R.string.preference_app_language)
            // Perform Operations
            if(PreferenceManager.getDefaultSharedPreferences(activity).getString(languageKey, null) != data){
                // Set language settings and open home activity (To Fully Load Application Configurations From Scratch)
                val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
                // Reached only when the stored language differs from data, which includes the case
                // where nothing is stored yet. apply() updates the in-memory preferences at once
                // and writes to disk in the background, so the activity started next already reads
                // the new code.
                val prefsEditor = preferences.edit()
                prefsEditor.putString(languageKey, data)
                prefsEditor.apply()
                val startRandom = Intent(activity, MainActivity::class.java)
                activity.startActivity(startRandom)
            }
            // This part runs whether or not the language changed, so picking the current language
            // again re-sends the same subscribe and unsubscribe calls. Any code other than "ar" is
            // treated as English.
            if(data.equals("ar")){
                // Subscribe To The Arabic Topics
                PushTopicManager.getInstance().subscribe("general_ar")
                PushTopicManager.getInstance().subscribe("articles_ar")
                PushTopicManager.getInstance().subscribe("events_ar")
                // Remove General Topic Subscriptions Based On Other Language Type
                PushTopicManager.getInstance().unsubscribe("general_en")
                PushTopicManager.getInstance().unsubscribe("articles_en")
                PushTopicManager.getInstance().unsubscribe("events_en")
            } else {
                // Remove The Arabic Topic Subscriptions
                PushTopicManager.getInstance().unsubscribe("general_ar")
                PushTopicManager.getInstance().unsubscribe("articles_ar")
                PushTopicManager.getInstance().unsubscribe("events_ar")
                // Subscribe To The English Topics
                PushTopicManager.getInstance().subscribe("general_en")
                PushTopicManager.getInstance().subscribe("articles_en")
                PushTopicManager.getInstance().subscribe("events_en")
            }
        }
        // Both branches return Unit, so callers get no result from the function type's Any?
        // return.
        return Unit
    }
}
