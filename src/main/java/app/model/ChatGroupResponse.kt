/*
 * Gson-mapped response envelope that carries one chat group, with status, message and group all
 * defaulting to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChatGroupResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: ChatGroup? = null
)
