package com.calmenex.animeista.ui.sheets

/**
 * Argument keys shared between the sheet's creation and its later reading.
 */
private const val ARG_TOPIC_LOAD_TYPE = "topic_load_type"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"
