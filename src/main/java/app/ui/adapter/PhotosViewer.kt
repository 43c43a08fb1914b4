/*
 * An image URL together with a topic id and an optional topic.
 */
package app.ui.adapter

data class PhotosViewer(
    val topic: Int?,
    val topicId: Int,
    val photoUrl: String
)
