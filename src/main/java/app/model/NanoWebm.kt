package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Same fields as TinyGifPreview, TinyMp4 and Webm; dims is a list of Long, not a fixed pair.
 */
data class NanoWebm(
    @JsonField("url") val url: String,
    @JsonField("duration") val duration: Double,
    @JsonField("preview") val preview: String,
    @JsonField("dims") val dims: List<Long>,
    @JsonField("size") val size: Long,
)
