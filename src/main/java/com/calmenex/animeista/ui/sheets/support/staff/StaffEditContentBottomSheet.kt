package com.calmenex.animeista.ui.sheets.support.staff

/**
 * Bundle keys for the topic and its unedited content.
 */
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"
private const val ARG_ORIGINAL = "original"
