/*
 * Holds a label with a selection flag that callers can change in place.
 */
package com.calmenex.animeista.ui.adapters

data class SelectableText(
    val text: String,
    var selected: Boolean
)
