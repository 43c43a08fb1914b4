/*
 * Holds a Gson-parsed reply's status, message and ticket reply; its var fields can still be
 * changed after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class SupportTicketReplyResponse(
    @field:SerializedName("status") var status: Int? = null,
    @field:SerializedName("message") var message: String? = null,
    @field:SerializedName("data") var data: SupportTicketReply? = null,
)
