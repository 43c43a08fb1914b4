/*
 * Holds one theme name with its selected and selectable flags.
 */
package com.calmenex.animeista.ui.adapters

data class AppTheme(
    val theme: String,
    var selected: Boolean,
    var selectable: Boolean
)
