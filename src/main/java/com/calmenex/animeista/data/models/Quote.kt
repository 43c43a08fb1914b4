/*
 * Holds a quote's text and its language code, read from JSON through Gson.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("quote")
    val quote: String,
    @SerializedName("language_code")
    val languageCode: String,
)
