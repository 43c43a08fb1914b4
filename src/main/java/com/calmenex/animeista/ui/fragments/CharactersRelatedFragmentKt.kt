/*
 * These keys match the "topic" and "topic_id" values that AnimeFragment sends to the reviews
 * screen.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
