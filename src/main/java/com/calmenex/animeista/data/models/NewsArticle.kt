/*
 * Gson model for an article's content; every field is nullable, so absent keys decode to null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class NewsArticle(
    @SerializedName("subhead") val subhead: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("youtube_video_id") val youtubeVideoId: String?
)
