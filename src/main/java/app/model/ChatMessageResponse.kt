/*
 * Maps a JSON reply to a status, a message and one optional chat message.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ChatMessageResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: Message? = null,
)
