package com.calmenex.animeista.ui.fragments

/**
 * Argument keys for the manga id and title this fragment receives.
 */
private const val ARG_MANGA_ID = "manga_id"
private const val ARG_MANGA_TITLE = "manga_title"
