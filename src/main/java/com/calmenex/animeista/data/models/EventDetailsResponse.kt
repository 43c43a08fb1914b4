/*
 * Wraps an EventDetails payload under data beside a status and message, each defaulting to null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class EventDetailsResponse (
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: EventDetails? = null
)
