/*
 * Pairs an Anime with its positions string, which stays reassignable after parsing.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class CompanyAnimePosition(
    @SerializedName("anime") val anime: Anime,
    @SerializedName("positions") var positions: String,
)
