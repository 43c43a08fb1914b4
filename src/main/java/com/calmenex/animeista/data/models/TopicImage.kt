/*
 * Links one image string to a topic through topic_id, and each image also carries its own id.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class TopicImage(
    @SerializedName("id") val id: Int,
    @SerializedName("topic_id") val topicId: Int,
    @SerializedName("image") val image: String
)
