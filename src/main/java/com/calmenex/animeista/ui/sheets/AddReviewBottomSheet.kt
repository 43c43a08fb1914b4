package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys for the reviewed topic; writer and reader must use the same strings.
 */
private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_IS_EDITING_MODE = "editing"
