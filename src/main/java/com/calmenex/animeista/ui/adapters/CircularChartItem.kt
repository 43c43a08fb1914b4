/*
 * Data for one ring: title (empty hides it), percent value and color resource id.
 */
package com.calmenex.animeista.ui.adapters

data class CircularChartItem(
    val title: String,
    val percentage: Int,
    val color: Int
)
