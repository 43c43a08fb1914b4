/*
 * Holds a media rendition with the same JSON keys and defaults as NanoMp4: url, duration, preview,
 * dims and size.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class TinyGif(
    @SerializedName("url")
    var url: String = "",

    @SerializedName("duration")
    var duration: Double = 0.0,

    @SerializedName("preview")
    var preview: String = "",

    @SerializedName("dims")
    var dims: List<Long> = listOf(),

    @SerializedName("size")
    var size: Long = 0
)
