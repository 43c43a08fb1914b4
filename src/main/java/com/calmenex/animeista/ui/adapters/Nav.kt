/*
 * Holds one drawer entry; the three-argument constructor builds an entry that is never selectable,
 * leaving only selected to set.
 */
package com.calmenex.animeista.ui.adapters

/**
 * A drawer or list entry: title and icon are resource ids. isSelectable rows get a highlight
 * background when selected; selected is changed in place by the adapters.
 */
data class Nav(
    val title: Int,
    val icon: Int,
    var isSelectable: Boolean,
    var selected: Boolean
) {
    constructor(stringRes: Int, iconDrawableRes: Int, selected: Boolean) :
            this(stringRes, iconDrawableRes, false, selected)
}
