/*
 * One option of a single-choice list: title is a string resource id, and selected is changed in
 * place.
 */
package com.calmenex.animeista.ui.adapters

data class Checkable(
    val title: Int,
    val stringMetadata: String?,
    var selected: Boolean
)
