/*
 * Holds a Gson-parsed response envelope: an optional status and message plus a list of
 * Mangaography items.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class MangaographyResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: List<Mangaography> = emptyList()
)
