/*
 * Holds a photo URL with a topic id and an optional topic.
 */
package com.calmenex.animeista.ui.adapters

data class PhotosViewer(
    val topic: Int?, val topicId: Int, val photoUrl: String
)
