package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response envelope for one anime's details; every field defaults to null when absent from the
 * JSON.
 */
data class AnimeDetailsResponse(
    @field:JsonField("status")
    var status: Int? = null,
    @field:JsonField("message")
    var message: String? = null,
    @field:JsonField("data")
    var data: AnimeDetails? = null
)
