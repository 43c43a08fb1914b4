/*
 * Gson fills this title, nullable integer type and image string from the same-named JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class AnimeDisplayData(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("type")
    val type: Int?,
    @field:SerializedName("image")
    val image: String
)
