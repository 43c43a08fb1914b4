/*
 * Carries the same five fields as Gif under the same JSON keys, but as a separate type, so one
 * cannot be passed where the other is expected.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GifPreview(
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
