package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

// GIF/gif history
data class GifsHistory (
        @SerializedName("id") val id: String,
        @SerializedName("gif_url") val gifUrl: String?,
        @SerializedName("gif_tiny_url") val gifTinyUrl: String?,
        @SerializedName("gif_preview_url") val gifPreviewUrl: String?,
        @SerializedName("source") val source: String?
)
