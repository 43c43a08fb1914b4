/*
 * Wraps the app's default SharedPreferences with typed get and save calls for strings, ints, longs
 * and booleans, and looks the store up from the given Context on every call. Navigation reads the
 * titles-language setting through getString, so a value saved here under that key decides which
 * title the detail screens show. Saves go through apply(), which updates the in-memory values at
 * once and writes to disk in the background, so a read right after a save already sees the new
 * value.
 */
package com.calmenex.animeista.utils

import android.content.Context
import androidx.preference.PreferenceManager

object SPManager {

    fun getString(context: Context, name: String, defaultValue: String): String {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // The platform getString is typed as nullable, so the elvis supplies defaultValue and
        // keeps the result non-null.
        return sharedPref.getString(name, defaultValue) ?: defaultValue
    }

    fun saveString(context: Context, name: String, value: String) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        with(sharedPref.edit()) {
            putString(name, value)
            apply()
        }
    }

    fun saveInt(context: Context, name: String, value: Int) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        with(sharedPref.edit()) {
            putInt(name, value)
            apply()
        }
    }

    fun getInt(context: Context, name: String, defaultValue: Int): Int {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPref.getInt(name, defaultValue)
    }

    fun getLong(context: Context, name: String, defaultValue: Long): Long {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPref.getLong(name, defaultValue)
    }

    fun saveLong(context: Context, name: String, value: Long) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        with(sharedPref.edit()) {
            putLong(name, value)
            apply()
        }
    }

    fun getBoolean(context: Context, name: String, defaultValue: Boolean): Boolean {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPref.getBoolean(name, defaultValue)
    }

    fun saveBoolean(context: Context, name: String, value: Boolean) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        with(sharedPref.edit()) {
            putBoolean(name, value)
            apply()
        }
    }
}
