/*
 * Gson envelope for a list of chat group join invitations, with a status code and message.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter has a default.
 */
data class ChatGroupJoinInvitationsResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: List<ChatGroupJoinInvitation> = listOf()
)
