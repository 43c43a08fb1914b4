/*
 * Gson envelope for a list of Device records, with status and message.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * All fields are vars, so they can be reassigned after parsing.
 */
data class DevicesResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: List<Device> = listOf()
)
