/*
 * Groups an Event with its moderator Users and its EventWinner list; any of the three may be null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class EventDetails (
    @SerializedName("event")      val event: Event?,
    @SerializedName("moderators") val moderators: List<User>?,
    @SerializedName("winners")    val winners: List<EventWinner>?
)
