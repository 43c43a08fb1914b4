/*
 * Pairs a rating value with a mutable flag marking its star as selected.
 */
package com.calmenex.animeista.ui.adapters

data class RatingSelect (
    val rate: Int,
    var selected: Boolean
)
