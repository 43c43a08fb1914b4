/*
 * Gson maps an event with its moderators and winners, and every field is nullable, so callers must
 * check before use.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EventDetails(
    @SerializedName("event")
    val event: Event?,

    @SerializedName("moderators")
    val moderators: kotlin.collections.List<User>?,

    @SerializedName("winners")
    val winners: kotlin.collections.List<EventWinner>?
)
