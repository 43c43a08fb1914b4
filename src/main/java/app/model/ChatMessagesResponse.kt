package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * data defaults to an empty list rather than null when missing.
 */
data class ChatMessagesResponse(
    @JsonField("status") val status: Int? = null,
    @JsonField("message") val message: String? = null,
    @JsonField("data") val data: List<Message> = emptyList(),
)
