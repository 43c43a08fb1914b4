/*
 * Gson envelope for a list of SupportTicket records, with status and message.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter has a default, and data's default is an empty list.
 */
data class SupportTicketsResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: List<SupportTicket> = listOf()
)
