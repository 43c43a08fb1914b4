/*
 * Static helpers for Bundles and the locale. Callers must follow the argument order exactly,
 * because several helpers take their keys after the values.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

/**
 * Small helpers for argument bundles and for the stored app language.
 */
object BundleUtils {
    // ---- the stored language (null when none is stored; callers fall back to "en") ----
    @JvmStatic fun getString(preferences: SharedPreferences, key: String?): String? = preferences.getString(key, null)

    // ---- a context carrying the language; callers pass one Configuration twice ----
    @JvmStatic
    fun applyLocale(language: String, config: Configuration, context: Context, configuration: Configuration): Context {
        // Only config gets the locale, but the context is built from configuration, so the
        // language takes effect only when both are the same object.
        config.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration)
    }

    // ---- an int id and a name into a given bundle ----
    @JvmStatic
    fun putIdAndName(id: Int, bundle: Bundle, idKey: String, nameKey: String, name: String?) {
        // Used by userBundle; a null name is stored as a null String entry.
        bundle.putInt(idKey, id)
        bundle.putString(nameKey, name)
    }

    /** An int id and a boolean flag into a given bundle (push notifications' "is_from_try_notification"). */
    @JvmStatic fun putIdAndFlag(id: Int, bundle: Bundle, idKey: String, flagKey: String, flag: Boolean) { bundle.putInt(idKey, id); bundle.putBoolean(flagKey, flag) }

    /** A new bundle with an int id and a name. */
    @JvmStatic
    fun userBundle(id: Int, idKey: String, nameKey: String, name: String?): Bundle =
        Bundle().also { putIdAndName(id, it, idKey, nameKey, name) }

    // ---- new bundles of ints: values first, then their keys in the same order ----
    @JvmStatic
    fun createBundle(first: Int, second: Int, firstKey: String, secondKey: String): Bundle {
        // Values come first and keys after them: createBundle(5, 7, "a", "b") gives a=5 and b=7.
        val bundle = Bundle()
        bundle.putInt(firstKey, first)
        bundle.putInt(secondKey, second)
        return bundle
    }

    @JvmStatic
    fun intBundle(value: Int, key: String): Bundle {
        val bundle = Bundle()
        bundle.putInt(key, value)
        return bundle
    }

    // ---- the tail of a data class's toString ----
    @JvmStatic
    fun appendIntAndSuffix(suffix: String, value: Int, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /**
     * Both appenders change the builder passed in and return its whole contents, not just the part
     * appended; a null string appends "null".
     */
    @JvmStatic
    fun appendStringAndSuffix(builder: StringBuilder, value: String?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
