package com.calmenex.animeista.ui.sheets.support.staff

/**
 * Bundle keys for the topic id and topic passed to the sheet.
 */
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"
