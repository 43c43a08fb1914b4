/*
 * Maps one GIF preview JSON object through Gson onto its URL, duration, preview, dims and size
 * fields.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class GifPreview(
        @SerializedName("url") val url : String,
        @SerializedName("duration") val duration : Double,
        @SerializedName("preview") val preview : String,
        @SerializedName("dims") val dims : List<Long>,
        @SerializedName("size") val size : Long
)
