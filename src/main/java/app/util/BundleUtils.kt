package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * Small helpers for argument bundles and for the stored app language, under each of the names
 * their callers use.
 */
object BundleUtils {
    // ---- the stored language (null when none is stored; callers fall back to "en") ----
    @JvmStatic fun getString(preferences: SharedPreferences, key: String?): String? = preferences.getString(key, null)
    @JvmStatic fun getStringPreference(preferences: SharedPreferences, key: String?): String? = getString(preferences, key)
    @JvmStatic fun getPreferenceString(preferences: SharedPreferences, key: String?): String? = getString(preferences, key)
    @JvmStatic fun preferenceString(preferences: SharedPreferences, key: String?): String? = getString(preferences, key)
    @JvmStatic fun readString(preferences: SharedPreferences, key: String?): String? = getString(preferences, key)
    @JvmStatic fun readLanguage(preferences: SharedPreferences, key: String?): String? = getString(preferences, key)
    @JvmStatic fun getLanguage(preferences: SharedPreferences, key: String?): String? = getString(preferences, key)
    @JvmStatic fun getSavedLanguage(preferences: SharedPreferences, key: String?): String? = getString(preferences, key)
    @JvmStatic fun getAppLanguage(preferences: SharedPreferences, key: String?): String? = getString(preferences, key)

    @JvmStatic fun getPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    // ---- a context carrying the language; callers pass one Configuration twice ----
    @JvmStatic
    fun applyLocale(language: String, config: Configuration, context: Context, configuration: Configuration): Context {
        config.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration)
    }
    @JvmStatic fun createLocalizedContext(language: String, config: Configuration, context: Context, configuration: Configuration): Context = applyLocale(language, config, context, configuration)
    @JvmStatic fun createLocaleContext(language: String, config: Configuration, context: Context, configuration: Configuration): Context = applyLocale(language, config, context, configuration)
    @JvmStatic fun wrapContext(language: String, config: Configuration, context: Context, configuration: Configuration): Context = applyLocale(language, config, context, configuration)
    @JvmStatic fun localizedContext(language: String, config: Configuration, context: Context, configuration: Configuration): Context = applyLocale(language, config, context, configuration)
    @JvmStatic fun applyLanguage(language: String, config: Configuration, context: Context, configuration: Configuration): Context = applyLocale(language, config, context, configuration)

    // ---- an int id and a name into a given bundle ----
    @JvmStatic
    fun putIdAndName(id: Int, bundle: Bundle, idKey: String, nameKey: String, name: String?) {
        bundle.putInt(idKey, id)
        bundle.putString(nameKey, name)
    }
    @JvmStatic fun putIntAndString(id: Int, bundle: Bundle, idKey: String, nameKey: String, name: String?) = putIdAndName(id, bundle, idKey, nameKey, name)
    @JvmStatic fun putUserIdAndName(id: Int, bundle: Bundle, idKey: String, nameKey: String, name: String?) = putIdAndName(id, bundle, idKey, nameKey, name)
    @JvmStatic fun putUserExtras(id: Int, bundle: Bundle, idKey: String, nameKey: String, name: String?) = putIdAndName(id, bundle, idKey, nameKey, name)
    @JvmStatic fun putUserArgs(id: Int, bundle: Bundle, idKey: String, nameKey: String, name: String?) = putIdAndName(id, bundle, idKey, nameKey, name)
    @JvmStatic fun putUserKeys(id: Int, bundle: Bundle, idKey: String, nameKey: String, name: String?) = putIdAndName(id, bundle, idKey, nameKey, name)
    @JvmStatic fun longUserBundle(id: Int, bundle: Bundle, idKey: String, nameKey: String, name: String?) = putIdAndName(id, bundle, idKey, nameKey, name)

    /** An int id and a boolean flag into a given bundle (push notifications' "is_from_try_notification"). */
    @JvmStatic fun putIdAndFlag(id: Int, bundle: Bundle, idKey: String, flagKey: String, flag: Boolean) { bundle.putInt(idKey, id); bundle.putBoolean(flagKey, flag) }

    /** A new bundle with an int id and a name. */
    @JvmStatic
    fun userBundle(id: Int, idKey: String, nameKey: String, name: String?): Bundle =
        Bundle().also { putIdAndName(id, it, idKey, nameKey, name) }

    // ---- new bundles of ints: values first, then their keys in the same order ----
    @JvmStatic
    fun createBundle(first: Int, second: Int, firstKey: String, secondKey: String): Bundle {
        val bundle = Bundle()
        bundle.putInt(firstKey, first)
        bundle.putInt(secondKey, second)
        return bundle
    }
    @JvmStatic fun createArgs(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)
    @JvmStatic fun bundleOfInts(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)
    @JvmStatic fun topicArgs(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)
    @JvmStatic fun ofInts(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)
    @JvmStatic fun bundleWithIds(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)
    @JvmStatic fun bundleWithInts(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)
    @JvmStatic fun createWithInts(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)
    @JvmStatic fun createTopicBundle(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)
    @JvmStatic fun intBundle(first: Int, second: Int, firstKey: String, secondKey: String): Bundle = createBundle(first, second, firstKey, secondKey)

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

    @JvmStatic
    fun appendStringAndSuffix(builder: StringBuilder, value: String?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
