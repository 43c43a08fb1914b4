/*
 * Maps a JSON reply to a status, a message and chat messages; the messages default to an empty
 * list.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ChatMessagesResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<Message> = emptyList(),
)
