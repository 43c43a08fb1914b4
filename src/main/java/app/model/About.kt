package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * languageCode is non-null, unlike title and body, which may be absent.
 */
data class About (
    @field:JsonField("title") var title:String?,
    @field:JsonField("body") var body:String?,
    @field:JsonField("language_code") var languageCode:String
)
