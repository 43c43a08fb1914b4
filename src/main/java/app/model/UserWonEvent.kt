package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Event and place are non-null, so every payload must carry both keys.
 */
data class UserWonEvent(
    @b_2("event")
    val event: Event,
    @b_2("place")
    val place: Int,
    @b_2("date")
    val date: String?
)
