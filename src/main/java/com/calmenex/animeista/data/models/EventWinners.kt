/*
 * Gson model pairing an event with its winners; either may be null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class EventWinners(
    @SerializedName("event")
    val event: Event?,
    @SerializedName("winners")
    val winners: List<EventWinner>?
)
