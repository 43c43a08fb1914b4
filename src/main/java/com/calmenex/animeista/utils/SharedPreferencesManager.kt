/*
 * Reads and writes single typed values by key in the app's default SharedPreferences. The object
 * holds no state of its own, and every call looks up the default preferences for the given
 * context. Getters return the stored value, or the supplied default when the key is absent. Savers
 * write one key through a fresh editor.
 */
package com.calmenex.animeista.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

@Suppress("unused")
object SharedPreferencesManager {
    /**
     * The platform getter is declared nullable, hence the String? return type. Reading a key that
     * was saved under a different type, for example by saveIntSharedPreferences, throws
     * ClassCastException.
     */
    fun getStringSharedPreferences(context: Context, name: String, defaultValue: String): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(name, defaultValue)
    }

    fun saveIntSharedPreferences(context: Context, name: String, value: Int) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A getter called right after sees the new value, but a failed disk write is not reported
        // to the caller.
        preferences.edit().putInt(name, value).apply()
    }

    fun getIntSharedPreferences(context: Context, name: String, defaultValue: Int): Int {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getInt(name, defaultValue)
    }

    fun saveStringSharedPreferences(context: Context, name: String, value: String) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(name, value).apply()
    }

    fun getLongSharedPreferences(context: Context, name: String, defaultValue: Long): Long {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getLong(name, defaultValue)
    }

    fun saveLongSharedPreferences(context: Context, name: String, value: Long) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putLong(name, value).apply()
    }

    fun getFloatSharedPreferences(context: Context, name: String, defaultValue: Float): Float {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getFloat(name, defaultValue)
    }

    fun saveFloatSharedPreferences(context: Context, name: String, value: Float) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putFloat(name, value).apply()
    }

    /**
     * All types share one key namespace, so a name must be read back with the getter that matches
     * the saver used to store it.
     */
    fun getBooleanSharedPreferences(context: Context, name: String, defaultValue: Boolean): Boolean {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getBoolean(name, defaultValue)
    }

    fun saveBooleanSharedPreferences(context: Context, name: String, value: Boolean) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putBoolean(name, value).apply()
    }
}
