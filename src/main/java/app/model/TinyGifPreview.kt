package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Shares its shape with NanoWebm; every field is required, none has a default.
 */
data class TinyGifPreview(
    @JsonField("url") val url: String,
    @JsonField("duration") val duration: Double,
    @JsonField("preview") val preview: String,
    @JsonField("dims") val dims: List<Long>,
    @JsonField("size") val size: Long,
)
