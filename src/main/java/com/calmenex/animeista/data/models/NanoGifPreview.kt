/*
 * Has the same five keys and field types as NanoGif, so one JSON object shape can deserialize into
 * either class.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class NanoGifPreview (
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("duration")
    val duration: Double,
    @field:SerializedName("preview")
    val preview: String,
    @field:SerializedName("dims")
    val dims: List<Long>,
    @field:SerializedName("size")
    val size: Long
)
