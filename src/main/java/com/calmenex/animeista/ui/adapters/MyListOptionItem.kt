package com.calmenex.animeista.ui.adapters

/**
 * One list choice of the add-to-library sheet: title is a string id, type the list code (1..5).
 * Options that aren't selectable show no icon and take no click; selected is changed by the adapter.
 */
data class MyListOptionItem(
    val title: Int,
    val type: Int,
    val isChild: Boolean,
    val isSelectable: Boolean,
    var selected: Boolean = false
)
