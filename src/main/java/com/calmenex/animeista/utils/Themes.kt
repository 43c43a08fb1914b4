/*
 * Chooses an activity's theme from two stored preferences read through SPManager: a dim flag that
 * defaults to false and a theme name that defaults to DARK. Both functions follow the same mapping
 * and differ only in picking the NoActionBar variant of each style. LIGHT maps to one light style
 * whether or not dim is set, and an unknown name falls back to the plain dark style of the current
 * dim mode. Android applies a theme set this way only to views created afterwards, so callers need
 * to run these before the activity inflates its layout.
 */
package com.calmenex.animeista.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R

object Themes {

    /**
     * context supplies the preference key strings and the SPManager lookup; activity only receives
     * the chosen style.
     */
    fun setAppTheme(activity: AppCompatActivity, context: Context) {
        val isDimTheme = (SPManager.getBoolean(
            context,
            context.getString(R.string.preference_app_theme_dim),
            defaultValue = false
        ))

        // The dim flag selects which family of dark styles is used and has no effect on LIGHT.
        if (isDimTheme) {
            when (SPManager.getString(
                context, context.getString(R.string.preference_app_theme), defaultValue = "DARK"
            )) {
                "LIGHT" -> {
                    activity.setTheme(R.style.Theme_Animeista_Light)
                }

                "DARK" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim)
                }

                "ATOMIC_TANGERINE" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_AtomicTangerine)
                }

                "DARK_MALACHITE" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_Malachite)
                }

                "DARK_RAZZMATAZZ" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_Razzmatazz)
                }

                "DARK_YELLOW" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_Yellow)
                }

                else -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim)
                }
            }
        } else {
            when (SPManager.getString(
                context, context.getString(R.string.preference_app_theme), defaultValue = "DARK"
            )) {
                "LIGHT" -> {
                    activity.setTheme(R.style.Theme_Animeista_Light)
                }

                "DARK" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark)
                }

                "ATOMIC_TANGERINE" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_AtomicTangerine)
                }

                "DARK_MALACHITE" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Malachite)
                }

                "DARK_RAZZMATAZZ" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Razzmatazz)
                }

                "DARK_YELLOW" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Yellow)
                }

                else -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark)
                }
            }
        }
    }

    /**
     * Mirrors setAppTheme case for case but sets the NoActionBar styles. A new theme name has to
     * be added to both functions and to both dim branches of each.
     */
    fun setAppThemeNoActionBar(activity: AppCompatActivity, context: Context) {
        val isDimTheme = (SPManager.getBoolean(
            context,
            context.getString(R.string.preference_app_theme_dim),
            defaultValue = false
        ))

        if (isDimTheme) {
            when (SPManager.getString(
                context, context.getString(R.string.preference_app_theme), defaultValue = "DARK"
            )) {
                "LIGHT" -> {
                    activity.setTheme(R.style.Theme_Animeista_Light_NoActionBar)
                }

                "DARK" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_NoActionBar)
                }

                "ATOMIC_TANGERINE" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_AtomicTangerine_NoActionBar)
                }

                "DARK_MALACHITE" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_Malachite_NoActionBar)
                }

                "DARK_RAZZMATAZZ" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_Razzmatazz_NoActionBar)
                }

                "DARK_YELLOW" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_Yellow_NoActionBar)
                }

                else -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Dim_NoActionBar)
                }

            }
        } else {
            when (SPManager.getString(
                context, context.getString(R.string.preference_app_theme), defaultValue = "DARK"
            )) {
                "LIGHT" -> {
                    activity.setTheme(R.style.Theme_Animeista_Light_NoActionBar)
                }

                "DARK" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_NoActionBar)
                }

                "ATOMIC_TANGERINE" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_AtomicTangerine_NoActionBar)
                }

                "DARK_MALACHITE" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Malachite_NoActionBar)
                }

                "DARK_RAZZMATAZZ" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Razzmatazz_NoActionBar)
                }

                "DARK_YELLOW" -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_Yellow_NoActionBar)
                }

                else -> {
                    activity.setTheme(R.style.Theme_Animeista_Dark_NoActionBar)
                }
            }
        }
    }
}
