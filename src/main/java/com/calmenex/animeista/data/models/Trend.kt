/*
 * Describes one trending entry tied to a topic; language, title, body and image are nullable, so
 * any of them may be missing.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Trend(
    @SerializedName("id") val id: Int,
    @SerializedName("topic") val topic: Int,
    @SerializedName("topic_id") val topicId: Int,
    @SerializedName("language") val language: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("image") val image: String?
)
