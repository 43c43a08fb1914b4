/*
 * Declares private keys topic, topic_id and load_type; MangaFragment passes the first two when
 * opening reviews.
 */
@file:JvmName("ReviewsFragmentKt")

package com.calmenex.animeista.ui.fragments

private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_LOAD_TYPE = "load_type"
