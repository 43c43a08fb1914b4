/*
 * Picks a style resource from two saved preferences and applies it to an activity with setTheme.
 * Both methods read a dim flag and a theme name, then map the name to a style. They differ only in
 * that the second returns the NoActionBar variant of each style. Since setTheme affects only views
 * inflated afterwards, callers need to invoke these before the activity sets its content view.
 */
package com.calmenex.animeista.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R

object Theming {
    /**
     * Chooses among the plain styles. A true dim flag swaps each dark style for its Dim
     * counterpart, while LIGHT maps to the same light style either way.
     */
    fun setAppTheme(activity: AppCompatActivity, context: Context) {
        // A missing dim preference reads as false, so a fresh install takes the non-dim branch.
        val isDim = SharedPreferencesManager.getBooleanSharedPreferences(
            context, context.getString(R.string.preference_app_theme_dim), false
        )
        var theme = R.style.Theme_Animeista_Light
        if (isDim) {
            // The theme name defaults to DARK when unset, and any unrecognized stored name also
            // falls through to the dark style, so every path assigns some style before setTheme.
            when (SharedPreferencesManager.getStringSharedPreferences(
                context, context.getString(R.string.preference_app_theme), "DARK"
            )) {
                "LIGHT" -> theme = R.style.Theme_Animeista_Light
                "DARK" -> theme = R.style.Theme_Animeista_Dark_Dim
                "DARK_RAZZMATAZZ" -> theme = R.style.Theme_Animeista_Dark_Dim_Razzmatazz
                "DARK_MALACHITE" -> theme = R.style.Theme_Animeista_Dark_Dim_Malachite
                "ATOMIC_TANGERINE" -> theme = R.style.Theme_Animeista_Dark_Dim_AtomicTangerine
                "DARK_YELLOW" -> theme = R.style.Theme_Animeista_Dark_Dim_Yellow
                else -> theme = R.style.Theme_Animeista_Dark_Dim
            }
            activity.setTheme(theme)
        } else {
            when (SharedPreferencesManager.getStringSharedPreferences(
                context, context.getString(R.string.preference_app_theme), "DARK"
            )) {
                "LIGHT" -> theme = R.style.Theme_Animeista_Light
                "DARK" -> theme = R.style.Theme_Animeista_Dark
                "DARK_RAZZMATAZZ" -> theme = R.style.Theme_Animeista_Dark_Razzmatazz
                "DARK_MALACHITE" -> theme = R.style.Theme_Animeista_Dark_Malachite
                "ATOMIC_TANGERINE" -> theme = R.style.Theme_Animeista_Dark_AtomicTangerine
                "DARK_YELLOW" -> theme = R.style.Theme_Animeista_Dark_Yellow
                else -> theme = R.style.Theme_Animeista_Dark
            }
            activity.setTheme(theme)
        }
    }

    /**
     * Same mapping as setAppTheme, name for name, but every branch yields the NoActionBar variant;
     * the two methods' cases must be kept in step when a theme is added.
     */
    fun setAppThemeNoActionBar(activity: AppCompatActivity, context: Context) {
        val isDim = SharedPreferencesManager.getBooleanSharedPreferences(
            context, context.getString(R.string.preference_app_theme_dim), false
        )
        var theme = R.style.Theme_Animeista_Light_NoActionBar
        if (isDim) {
            when (SharedPreferencesManager.getStringSharedPreferences(
                context, context.getString(R.string.preference_app_theme), "DARK"
            )) {
                "LIGHT" -> theme = R.style.Theme_Animeista_Light_NoActionBar
                "DARK" -> theme = R.style.Theme_Animeista_Dark_Dim_NoActionBar
                "DARK_RAZZMATAZZ" -> theme = R.style.Theme_Animeista_Dark_Dim_Razzmatazz_NoActionBar
                "DARK_MALACHITE" -> theme = R.style.Theme_Animeista_Dark_Dim_Malachite_NoActionBar
                "ATOMIC_TANGERINE" -> theme = R.style.Theme_Animeista_Dark_Dim_AtomicTangerine_NoActionBar
                "DARK_YELLOW" -> theme = R.style.Theme_Animeista_Dark_Dim_Yellow_NoActionBar
                else -> theme = R.style.Theme_Animeista_Dark_Dim_NoActionBar
            }
            activity.setTheme(theme)
        } else {
            // Non-dim path: for example, a stored DARK_MALACHITE with the flag false yields
            // Theme_Animeista_Dark_Malachite_NoActionBar.
            when (SharedPreferencesManager.getStringSharedPreferences(
                context, context.getString(R.string.preference_app_theme), "DARK"
            )) {
                "LIGHT" -> theme = R.style.Theme_Animeista_Light_NoActionBar
                "DARK" -> theme = R.style.Theme_Animeista_Dark_NoActionBar
                "DARK_RAZZMATAZZ" -> theme = R.style.Theme_Animeista_Dark_Razzmatazz_NoActionBar
                "DARK_MALACHITE" -> theme = R.style.Theme_Animeista_Dark_Malachite_NoActionBar
                "ATOMIC_TANGERINE" -> theme = R.style.Theme_Animeista_Dark_AtomicTangerine_NoActionBar
                "DARK_YELLOW" -> theme = R.style.Theme_Animeista_Dark_Yellow_NoActionBar
                else -> theme = R.style.Theme_Animeista_Dark_NoActionBar
            }
            activity.setTheme(theme)
        }
    }
}
