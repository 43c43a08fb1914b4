/*
 * Gson-mapped placing of a user in an Event, with its date.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * The event and place are non-null, while date may be null.
 */
data class UserWonEvent(
    @SerializedName("event")
    val event: Event,
    @SerializedName("place")
    val place: Int,
    @SerializedName("date")
    val date: String?
)
