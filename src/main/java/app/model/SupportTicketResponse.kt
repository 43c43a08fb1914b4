package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no defaults overridden, an absent key leaves each field null.
 */
data class SupportTicketResponse(
    @b_2("status")
    val status: Int? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("data")
    val data: SupportTicket? = null
)
