/*
 * Pairs a quote's text with its language code, which maps from the language_code key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("quote")
    val quote: String,

    @SerializedName("language_code")
    val languageCode: String
)
