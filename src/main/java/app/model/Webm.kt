/*
 * Holds a media variant's url, duration, preview, dims and size, the same shape as TinyMp4.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Webm(
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: Double,
    @SerializedName("preview") val preview: String,
    @SerializedName("dims") val dims: List<Long>,
    @SerializedName("size") val size: Long
)
