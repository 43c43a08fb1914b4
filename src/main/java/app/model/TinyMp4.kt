/*
 * Describes one media variant by url, duration, preview, dims list and size, and none of them is
 * nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class TinyMp4(
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: Double,
    @SerializedName("preview") val preview: String,
    @SerializedName("dims") val dims: List<Long>,
    @SerializedName("size") val size: Long,
)
