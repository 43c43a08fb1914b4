package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data defaults to an empty list, so callers need no null check.
 */
data class SupportTicketsResponse(
    @b_2("status")
    val status: Int? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("data")
    val data: List<SupportTicket> = listOf()
)
