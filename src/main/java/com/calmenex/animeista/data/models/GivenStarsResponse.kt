/*
 * Wraps one GivenStars record with a status code and a message from a Gson-parsed reply.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class GivenStarsResponse(
        @SerializedName("status") var status: Int? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("data") var data: GivenStars? = null
)
