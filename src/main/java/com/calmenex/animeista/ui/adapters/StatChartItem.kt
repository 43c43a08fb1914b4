/*
 * Holds one chart entry: a title, a weight with its colour, and a result.
 */
package com.calmenex.animeista.ui.adapters

data class StatChartItem(
    val title: String,
    val weight: Int,
    val weightColor: Int,
    val result: Int
)
