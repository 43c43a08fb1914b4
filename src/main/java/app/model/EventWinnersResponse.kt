/*
 * Maps a JSON reply to a status, a message and event winners; the winners default to an empty
 * list.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class EventWinnersResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<EventWinner> = emptyList(),
)
