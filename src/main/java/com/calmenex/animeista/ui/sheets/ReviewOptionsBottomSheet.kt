package com.calmenex.animeista.ui.sheets

/**
 * Argument keys; both ids must be stored and read back under the same names.
 */
private const val ARG_REVIEW_ID = "review_id"
private const val ARG_AUTHOR_ID = "author_id"
