package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys for the arguments this sheet is created with.
 */
private const val ARG_POST_LOAD_TYPE = "post_load_type"
private const val ARG_AUTHOR_ID = "author_id"
private const val ARG_AUTHOR_DISPLAY_NAME = "author_display_name"
private const val ARG_POST_ID = "post_id"
