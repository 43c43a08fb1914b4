/*
 * Holds one media variant's url, duration, preview, dims list and byte size, and every one is
 * non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class NanoWebm(
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: Double,
    @SerializedName("preview") val preview: String,
    @SerializedName("dims") val dims: List<Long>,
    @SerializedName("size") val size: Long,
)
