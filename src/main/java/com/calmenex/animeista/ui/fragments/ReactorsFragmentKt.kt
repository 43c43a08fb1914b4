/*
 * Declares private bundle keys for a topic, a topic id and a reaction.
 */
@file:JvmName("ReactorsFragmentKt")

package com.calmenex.animeista.ui.fragments

private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_REACTION = "reaction"
