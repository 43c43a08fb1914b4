/*
 * File-private bundle keys for a topic id, a topic and an original value.
 */
package com.calmenex.animeista.ui.sheets

private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"
private const val ARG_ORIGINAL = "original"
