/*
 * Gson fills one media rendition with its url, preview string, duration as a Double, dims as a
 * list, and size.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class MediumGif(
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
