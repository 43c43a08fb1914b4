/*
 * Mirrors TinyMp4 field for field for a WebM entry, so a change to the JSON shape must be made in
 * both.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class TinyWebm(
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: Double,
    @SerializedName("preview") val preview: String,
    @SerializedName("dims") val dims: List<Long>,
    @SerializedName("size") val size: Long)
