package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys for this sheet's arguments; a value stored under one name is lost if read back under
 * another.
 */
private const val ARG_POST_LOAD_TYPE = "post_load_type"
private const val ARG_POST_ID = "post_id"
private const val ARG_AUTHOR_ID = "author_id"
