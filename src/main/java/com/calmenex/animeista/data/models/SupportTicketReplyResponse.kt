/*
 * Gson envelope for a single ticket reply: status and message, with the reply under "data", each
 * null when absent.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class SupportTicketReplyResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: SupportTicketReply? = null
)
