/*
 * Holds one looped MP4 entry parsed from JSON by Gson, which maps each property by its key.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class LoopedMp4(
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
