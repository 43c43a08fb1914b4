/*
 * Maps one photo entry from JSON to an id, label and uri, all non-null in Kotlin.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class PhotoUri(
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("uri")
    val uri: String,
    )
