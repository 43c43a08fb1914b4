package com.calmenex.animeista.ui.adapters

/**
 * A relation-type tab: type is the relation code, selected marks the tab shown.
 */
data class RelatedType(
    val type: Int,
    var selected: Boolean
)
