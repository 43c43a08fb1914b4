/*
 * Minimal Gson-mapped display data with title and image declared non-null and an optional Int
 * type.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class AnimeDisplayData(
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: Int?,
    @SerializedName("image") val image: String,
)
