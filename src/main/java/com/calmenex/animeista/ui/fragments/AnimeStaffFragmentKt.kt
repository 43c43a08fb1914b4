/*
 * Holds the file-private argument key for an anime id.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_ANIME_ID = "anime_id"
