/*
 * Holds one media rendition read from JSON: URL, duration, preview, size and a dims list, each
 * defaulting to empty or zero.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class NanoMp4(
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
