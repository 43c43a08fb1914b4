/*
 * Wraps a character details payload with a status and a message; all three properties default to
 * null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class CharacterDetailsResponse(
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("data")
        var data: CharacterDetails? = null
)
