/*
 * Gson shape of a reply carrying a list of CharacterQuote; data defaults to an empty list.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class CharactersQuotesResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<CharacterQuote> = emptyList()
)
