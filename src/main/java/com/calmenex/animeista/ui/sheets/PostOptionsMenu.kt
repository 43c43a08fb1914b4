/*
 * Holds two flags for a post's options menu: saved and reported.
 */
package com.calmenex.animeista.ui.sheets

data class PostOptionsMenu(
    val saved: Boolean,
    val reported: Boolean
)
