/*
 * Wraps a PersonDetails payload with status and message; every field defaults to null, so callers
 * must check data before use.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class PersonDetailsResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: PersonDetails? = null,
    )
