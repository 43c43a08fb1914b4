/*
 * Reads the stored language and builds a context whose resources use it; nothing is cached, so
 * every call reads the preferences or the system again.
 */
package locale

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.os.LocaleListCompat
import java.util.Locale

/** The stored app language and a context that carries it. */
object LocaleHelper {
    /** The stored language, or null when none is stored (callers fall back to "en"). */
    @JvmStatic
    fun getLanguage(preferences: SharedPreferences, key: String?): String? = preferences.getString(key, null)

    /** Callers pass one Configuration twice: the locale is set on it and the context built from it. */
    @JvmStatic
    fun wrapContext(language: String, config: Configuration, context: Context, configuration: Configuration): Context {
        // forLanguageTag turns a tag such as "ar" into a Locale; an ill-formed tag gives an empty
        // or partial Locale instead of throwing.
        config.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration)
    }

    /** The device's locales as language tags, for an Accept-Language header ("" when none). */
    @JvmStatic
    fun languageTags(): String = LocaleListCompat.getAdjustedDefault().toLanguageTags()
}
