/*
 * Pairs a title string with its language code, both non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Title (
    @SerializedName("title")
    var title: String,

    @SerializedName("language_code")
    var languageCode: String
)
