/*
 * Gson maps a GIF preview with the same fields as LoopedMp4: URL, duration, preview string,
 * dimensions list and size, all required.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NanoGifPreview(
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
