package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * data defaults to an empty list, so it is never null.
 */
data class EventWinnersResponse(
    @JsonField("status") val status: Int? = null,
    @JsonField("message") val message: String? = null,
    @JsonField("data") val data: List<EventWinner> = emptyList(),
)
