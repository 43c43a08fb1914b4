package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response envelope for one anime's details; every field defaults to null when absent from the
 * JSON.
 */
data class AnimeDetailsResponse(
    @field:JsonField("status")
    val status: Int? = null,
    @field:JsonField("message")
    val message: String? = null,
    @field:JsonField("data")
    val data: AnimeDetails? = null
)
