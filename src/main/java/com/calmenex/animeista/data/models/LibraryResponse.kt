/*
 * Pairs a status code and message with an optional Library payload.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class LibraryResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Library? = null)
