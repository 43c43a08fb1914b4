/*
 * File-private argument keys for a load type, a topic, a topic id and a typing flag.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_LOAD_TYPE = "load_type"
private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TYPING_ACTIVATED = "typing_activated"
