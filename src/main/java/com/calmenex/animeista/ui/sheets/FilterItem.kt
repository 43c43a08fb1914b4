/*
 * Holds two integers for a filter: its value and its name value.
 */
package com.calmenex.animeista.ui.sheets

data class FilterItem(val filterValue : Int, val filterValueName : Int)
