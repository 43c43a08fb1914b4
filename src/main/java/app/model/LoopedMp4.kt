/*
 * Gson maps a looped MP4 media entry: its URL, duration, preview string, dimensions as a list of
 * longs, and size, all required.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoopedMp4(
    @SerializedName("url")
    val url: String,

    @SerializedName("duration")
    val duration: Double,

    @SerializedName("preview")
    val preview: String,

    @SerializedName("dims")
    val dims: kotlin.collections.List<kotlin.Long>,

    @SerializedName("size")
    val size: kotlin.Long
)
