package app.model

import com.google.gson.annotations.SerializedName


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
    @field:SerializedName("url") val url: String,
    @field:SerializedName("duration") val duration: Double,
    @field:SerializedName("preview") val preview: String,
    @field:SerializedName("dims") val dims: List<Long>,
    @field:SerializedName("size") val size: Long,
)
