/*
 * Gson-mapped text block whose title and body may be null, while languageCode is declared
 * non-null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class About(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("language_code")
    val languageCode: String,
)
