/*
 * One attachment on a support ticket reply, read by Gson; replyId ties it to its reply, and id may
 * be null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class SupportTicketReplyAttachment(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("reply_id")
    val replyId: Int,
    @SerializedName("attachment")
    val attachment: String,
    @SerializedName("attachment_type")
    val attachmentType: String
)
