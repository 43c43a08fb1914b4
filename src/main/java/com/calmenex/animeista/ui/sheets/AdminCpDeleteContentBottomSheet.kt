/*
 * File-private bundle keys for a topic and a topic id.
 */
package com.calmenex.animeista.ui.sheets

private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
