package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Same fields as the other media classes, also with no defaults.
 */
data class Webm(
    @JsonField("url") val url: String,
    @JsonField("duration") val duration: Double,
    @JsonField("preview") val preview: String,
    @JsonField("dims") val dims: List<Long>,
    @JsonField("size") val size: Long
)
