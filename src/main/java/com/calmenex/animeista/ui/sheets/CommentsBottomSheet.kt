package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys read when the comments sheet is created.
 */
private const val ARG_LOAD_TYPE = "load_type"

private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TYPING_ACTIVATED = "typing_activated"
