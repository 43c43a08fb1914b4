/*
 * Envelope for a details reply: a status code, a message and an optional AnimeDetails payload,
 * each defaulting to null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class AnimeDetailsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: AnimeDetails? = null
)
