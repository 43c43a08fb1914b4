package app.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope for one event's details; every field defaults to null when missing.
 */
data class EventDetailsResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: EventDetails? = null
)
