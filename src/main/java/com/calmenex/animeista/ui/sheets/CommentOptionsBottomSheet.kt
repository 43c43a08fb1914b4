package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys for the comment id and its topic.
 */
private const val ARG_COMMENT_ID = "comment_id"

private const val ARG_TOPIC = "topic"
