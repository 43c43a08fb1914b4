package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response containing a support ticket reply; data stays null when omitted.
 */
data class SupportTicketReplyResponse(
    @field:JsonField("status") val status: Int? = null,
    @field:JsonField("message") val message: String? = null,
    @field:JsonField("data") val data: SupportTicketReply? = null,
)
