/*
 * Pairs a season number with a year, compared by value.
 */
package com.calmenex.animeista.ui.adapters

data class Season(val season: Int, val year: Int)
