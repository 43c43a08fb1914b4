/*
 * Mutable response envelope for event details, with status, message and details all defaulting to
 * null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EventDetailsResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: EventDetails? = null
)
