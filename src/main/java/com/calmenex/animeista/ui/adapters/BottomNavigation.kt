/*
 * A bottom navigation entry: title string and icon drawable resource ids, plus a mutable selected
 * flag.
 */
package com.calmenex.animeista.ui.adapters

data class BottomNavigation(
    val title: Int,
    val icon: Int,
    var selected: Boolean
)
