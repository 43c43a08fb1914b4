/*
 * One flag, reported, carried as the data of CommentOptionsMenuResponse.
 */
package com.calmenex.animeista.ui.sheets

data class CommentOptionsMenu(val reported: Boolean)
