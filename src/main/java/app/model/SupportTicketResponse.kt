/*
 * Gson envelope wrapping a single SupportTicket with a status code and message.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * All three fields default to null.
 */
data class SupportTicketResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: SupportTicket? = null
)
