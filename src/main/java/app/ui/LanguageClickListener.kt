/*
 * Handles clicks on the FirstStartSheet buttons, with variant choosing the action. Variants 0 and
 * 1 open a LanguageSelectSheet, with language_type 1 or 2 and no current language. Any other
 * variant finishes the first start. It creates three notification channels and subscribes to
 * Arabic or English push topics based on the stored language. It then starts MainActivity when
 * that language differs from the app's language code, and dismisses the sheet.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util3.PushTopicManager
import app.notifications.NotificationChannelSetup
import androidx.preference.PreferenceManager
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import java.util.Locale

class LanguageClickListener(
    @JvmField val fragment: FirstStartSheet,
    @JvmField val variant: Int
) : View.OnClickListener {
    override fun onClick(arg: View?) {
        when (variant) {
            // The two language branches differ only in language_type, 1 here and 2 below, and both
            // show the sheet under the same tag in the parent fragment manager.
            0 -> {
                val langSheet = LanguageSelectSheet()
                langSheet.setArguments(Bundle().apply {
                    putInt("language_type", 1)
                    putString("current_language", null)
                })
                langSheet.show(fragment.getParentFragmentManager(), "SelectLanguageBottomSheet")
            }
            1 -> {
                val langSheet = LanguageSelectSheet()
                langSheet.setArguments(Bundle().apply {
                    putInt("language_type", 2)
                    putString("current_language", null)
                })
                langSheet.show(fragment.getParentFragmentManager(), "SelectLanguageBottomSheet")
            }
            else -> {
                // One channel is created for each preference string: first start, articles and
                // events.
                NotificationChannelSetup.createChannel(fragment.requireContext(),
                        fragment.getString(R.string.preference_app_first_start))
                NotificationChannelSetup.createChannel(fragment.requireContext(),
                        fragment.getString(R.string.preference_app_notifications_articles))
                NotificationChannelSetup.createChannel(fragment.requireContext(),
                        fragment.getString(R.string.preference_app_notifications_events))
                // The stored language preference is used when present; otherwise the device
                // locale's language is used, and the elvis also falls back to it if getString
                // yields null.
                val language = Locale.getDefault().getLanguage()
                if ((PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getString(
                                fragment.getString(R.string.preference_app_language),
                                language) ?: language).equals("ar")
                ) {
                    // Only an exact "ar" picks the Arabic topics; every other value, for example
                    // "fr", subscribes to the three English topics.
                    PushTopicManager.getInstance().subscribeToTopic("general_ar")
                    PushTopicManager.getInstance().subscribeToTopic("articles_ar")
                    PushTopicManager.getInstance().subscribeToTopic("events_ar")
                }
                else {
                    PushTopicManager.getInstance().subscribeToTopic("general_en")
                    PushTopicManager.getInstance().subscribeToTopic("articles_en")
                    PushTopicManager.getInstance().subscribeToTopic("events_en")
                }

                // The same preference is read again and compared with the app_language_code string
                // resource; when they differ, for example stored "ar" against a resource of "en",
                // MainActivity is started.
                val currentLanguage = Locale.getDefault().getLanguage()
                if (!(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getString(
                                fragment.getString(R.string.preference_app_language),
                                currentLanguage) ?: currentLanguage).equals(
                                fragment.getString(R.string.app_language_code))
                ) {
                    fragment.startActivity(
                            Intent(fragment.requireContext(), MainActivity::class.java), null)
                }
                // The sheet is dismissed in both cases, after the activity start when there is
                // one.
                fragment.dismiss()
            }
        }
    }
}
