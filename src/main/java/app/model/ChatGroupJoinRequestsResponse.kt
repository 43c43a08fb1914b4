/*
 * Gson-mapped response envelope: optional status and message, plus chat group join requests that
 * default to an empty list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChatGroupJoinRequestsResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: List<ChatGroupJoinRequest> = emptyList()
)
