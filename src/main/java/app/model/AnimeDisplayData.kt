package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Minimal title display data. Title and image are required, and type may be null.
 */
data class AnimeDisplayData(
    @field:JsonField("title")
    val title: String,
    @field:JsonField("type")
    val type: Int?,
    @field:JsonField("image")
    val image: String
)
