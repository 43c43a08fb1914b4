/*
 * Holds two tables of resource ids, both looked up by an anime's numeric type in the paging
 * adapter: text colours for grid cells and background shapes for list rows.
 */
package com.calmenex.animeista.ui.adapters

import com.calmenex.animeista.R

/**
 * Looked up by the type value itself, so entries 0 and 1 share one colour and type 3 resolves to
 * midnight_blue.
 */
val listOfTypesColors = listOf(
    R.color.cloud_blue_500,
    R.color.cloud_blue_500,
    R.color.pacific_blue,
    R.color.midnight_blue,
    R.color.milano_red,
    R.color.orange,
    R.color.baby_blue,
    R.color.mai_tai,
    R.color.corn_flower,
    R.color.desaturated_cyan,
    R.color.atomic_tangerine,
    R.color.summer_sky,
    R.color.tyrian_purple,
)

/**
 * Looked up by type minus one, so type 1 gets the solid blue shape and type 6 the baby blue one.
 */
val listOfTypesBackground = listOf(
    R.drawable.rectangle_small_radius_solid_blue,
    R.drawable.rectangle_small_radius_solid_pacific_blue,
    R.drawable.rectangle_small_radius_solid_midnight_blue,
    R.drawable.rectangle_small_radius_solid_milano_red,
    R.drawable.rectangle_small_radius_solid_orange,
    R.drawable.rectangle_small_radius_solid_baby_blue,
    R.drawable.rectangle_small_radius_solid_mai_tai,
    R.drawable.rectangle_small_radius_solid_corn_flower,
    R.drawable.rectangle_small_radius_solid_corn_flower,
    R.drawable.rectangle_small_radius_solid_corn_flower
)

// Callers name the lists through their getters; a distinct JVM name keeps these apart from them.
@JvmName("typesColors")
fun getListOfTypesColors(): List<Int> = listOfTypesColors

@JvmName("typesBackground")
fun getListOfTypesBackground(): List<Int> = listOfTypesBackground
