/*
 * Describes an error body with a numeric code, a message, a text status and a list of
 * ErrorDetails.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Error (
    @SerializedName("code")    val code: Long,
    @SerializedName("message") val message: String,
    @SerializedName("status")  val status: String,
    @SerializedName("details") val details: List<ErrorDetails>
)
