/*
 * Gives back a Context whose resources use the app-language preference, falling back to the device
 * language, then English.
 */
package com.calmenex.animeista.utils

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import java.util.Locale

class Localization {
    /**
     * A null input yields null instead of throwing.
     */
    fun languageAttach(context: Context?): Context? {
        return if (context != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val defLanguage = preferences.getString(
                    context.resources?.getString(R.string.preference_app_language),
                    Locale.getDefault().language)
            val configuration = Configuration()
            // The Configuration is newly created, so only the locale is set before the new Context
            // is built.
            configuration.setLocale(Locale.forLanguageTag(defLanguage ?: "en"))
            context.createConfigurationContext(configuration)
        } else {
            null
        }
    }
}
