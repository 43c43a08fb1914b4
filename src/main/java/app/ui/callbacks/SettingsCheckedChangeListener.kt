/*
 * Keeps two groups of radio buttons on the settings screen mutually exclusive by hand and saves
 * the choice in the default shared preferences. Modes 0, 1 and 2 handle the startup page: when
 * their button becomes checked, they uncheck the other two buttons and store their own mode number
 * under one key. Mode 3 and the default handle title language: they store a language code string
 * under a second key. Each write goes through the core-ktx edit extension, which applies the
 * change rather than committing it synchronously.
 */
package app.ui.callbacks

import android.widget.CompoundButton
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.databinding.ActivitySettingsBinding

// modes 0-2 pick the startup page, mode 3 picks English titles, any other mode Japanese titles
class SettingsCheckedChangeListener(
    private val binding: ActivitySettingsBinding,
    private val activity: SettingsActivity,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        when (mode) {

            0 -> {
                // An uncheck event is ignored. The group only changes when another button turns on
                // and clears this one.
                if (isChecked) {

                    binding.let {
                        it.onStartupCommunityRadioButton.isChecked = false
                        it.onStartupChatsRadioButton.isChecked = false
                    }

                    val key = activity.getString(R.string.preference_app_on_startup_page)
                    activity.let {
                        PreferenceManager.getDefaultSharedPreferences(it).edit {
                            putInt(key, 0)
                        }
                    }
                }
            }
            1 -> {

                if (isChecked) {

                    binding.let {
                        it.onStartupChatsRadioButton.isChecked = false
                        it.onStartupHomeRadioButton.isChecked = false
                    }

                    val key = activity.getString(R.string.preference_app_on_startup_page)
                    activity.let {
                        PreferenceManager.getDefaultSharedPreferences(it).edit {
                            putInt(key, 1)
                        }
                    }
                }
            }
            2 -> {

                if (isChecked) {

                    binding.let {
                        it.onStartupHomeRadioButton.isChecked = false
                        it.onStartupCommunityRadioButton.isChecked = false
                    }

                    val key = activity.getString(R.string.preference_app_on_startup_page)
                    activity.let {
                        PreferenceManager.getDefaultSharedPreferences(it).edit {
                            putInt(key, 2)
                        }
                    }
                }
            }

            3 -> {
                // Unlike the startup group, the Japanese button always takes the opposite state,
                // so unchecking English checks Japanese and checking English unchecks it.
                binding.titlesLanguageJapaneseRadioButton.isChecked = isChecked.not()

                // Only a check event writes the preference.
                if (isChecked) {
                    val key = activity.getString(R.string.preference_app_titles_language)
                    activity.let {
                        PreferenceManager.getDefaultSharedPreferences(it).edit {
                            putString(key, "en")
                        }
                    }
                }
            }

            else -> {
                // Mirror of mode 3 for the Japanese button: English takes the opposite state, and
                // a check stores "ja".
                binding.titlesLanguageEnglishRadioButton.isChecked = isChecked.not()

                if (isChecked) {
                    val key = activity.getString(R.string.preference_app_titles_language)
                    activity.let {
                        PreferenceManager.getDefaultSharedPreferences(it).edit {
                            putString(key, "ja")
                        }
                    }
                }
            }
        }
    }
}
