package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Identical fields to Webm; size is a Long and duration a Double.
 */
data class TinyMp4(
    @JsonField("url") val url: String,
    @JsonField("duration") val duration: Double,
    @JsonField("preview") val preview: String,
    @JsonField("dims") val dims: List<Long>,
    @JsonField("size") val size: Long,
)
