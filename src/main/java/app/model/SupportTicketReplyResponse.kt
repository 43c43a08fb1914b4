package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response containing a support ticket reply; data stays null when omitted.
 */
data class SupportTicketReplyResponse(
    @field:JsonField("status") var status: Int? = null,
    @field:JsonField("message") var message: String? = null,
    @field:JsonField("data") var data: SupportTicketReply? = null,
)
