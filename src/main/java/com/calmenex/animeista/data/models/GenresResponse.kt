/*
 * Holds a Gson-mapped API reply: a status code, a message and a list of genres.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class GenresResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<Genre> = listOf() //  Genres
)
