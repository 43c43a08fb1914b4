/*
 * Holds a titled text body in one language, read from JSON by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class About (
    @field:SerializedName("title") var title:String?,
    @field:SerializedName("body") var body:String?,
    @field:SerializedName("language_code") var languageCode:String
)
