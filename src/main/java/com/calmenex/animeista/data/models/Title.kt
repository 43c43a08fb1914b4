/*
 * Pairs a title string with the value of the language_code JSON key.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Title(
    @SerializedName("title") val title: String,
    @SerializedName("language_code") val languageCode: String
)
