/*
 * Wraps a JSON reply holding a status code, a message and chat groups, which default to an empty
 * list.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ChatGroupsResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: List<ChatGroup> = listOf()
)
