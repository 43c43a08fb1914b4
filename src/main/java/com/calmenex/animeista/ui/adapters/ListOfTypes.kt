package com.calmenex.animeista.ui.adapters

import com.calmenex.animeista.R

/**
 * Colour ids picked by an anime or manga type code (index = type; the first entry stands twice so
 * that type 1 and an unset 0 share it).
 */
fun getListOfTypesColors(): List<Int> = listOf(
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
    R.color.tyrian_purple
)

/**
 * Badge backgrounds picked by type code (index = type - 1).
 */
fun getListOfTypesBackground(): List<Int> = listOf(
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
