package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * MP4 information
 *
 * @property url Source URL for the MP4
 * @property duration Duration of the MP4
 * @property preview URL for the preview image
 * @property dims Dimensions of the MP4
 * @property size Size of the MP4
 */
data class Mp4(
    @field:JsonField("url") val url: String,
    @field:JsonField("duration") val duration: Double,
    @field:JsonField("preview") val preview: String,
    @field:JsonField("dims") val dims: List<Long>,
    @field:JsonField("size") val size: Long,
)
