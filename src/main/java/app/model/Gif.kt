/*
 * Describes one GIF by its url, preview, duration, dims list and size. Each field maps from the
 * JSON key of the same name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Gif(
    @SerializedName("url")
    val url: String,

    @SerializedName("duration")
    val duration: Double,

    @SerializedName("preview")
    val preview: String,

    @SerializedName("dims")
    val dims: List<Long>,

    @SerializedName("size")
    val size: Long
)
