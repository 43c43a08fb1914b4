/*
 * One color choice: a hex string and a selection flag that can change.
 */
package com.calmenex.animeista.ui.adapters

data class ColorsPicker(
    val colorHex: String,
    var selected: Boolean
)
