/*
 * Holds one error detail with its type, reason and domain strings and a Metadata object, read by
 * Gson.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class ErrorDetails (
    @SerializedName("type")     val type: String,
    @SerializedName("reason")   val reason: String,
    @SerializedName("domain")   val domain: String,
    @SerializedName("metadata") val metadata: Metadata
)
