package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are non-null and have no defaults, so each key must appear.
 */
data class Title (
    @JsonField("title")
    var title: String,

    @JsonField("language_code")
    var languageCode: String
)
