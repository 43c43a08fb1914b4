/*
 * Wraps a single Event under the data key with a status and message, each defaulting to null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class EventResponse (
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: Event? = null
)
