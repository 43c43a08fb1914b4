/*
 * Wraps a JSON reply carrying a status code, a message and one Event, each of which may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class EventResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: Event? = null
)
