/*
 * Holds one GIF rendition as Gson reads it, with its URL, duration, preview, dimensions list and
 * size, all non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName

public data class MediumGif(
    // GIF url
    @SerializedName("url") var url: String,
    @SerializedName("duration") var duration: Double,
    @SerializedName("preview") var preview: String,
    @SerializedName("dims") var dims: List<Long>,
    // GIF size
    @SerializedName("size") var size: Long,
)
