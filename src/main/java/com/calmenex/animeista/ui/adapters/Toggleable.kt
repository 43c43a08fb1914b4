/*
 * Describes one switch row: a string title, optional icon and hint, and a mutable checked state.
 */
package com.calmenex.animeista.ui.adapters

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Toggleable(
    @StringRes val title: Int,
    @DrawableRes val icon: Int?,
    @StringRes val hint: Int?,
    var isChecked: Boolean,
)
