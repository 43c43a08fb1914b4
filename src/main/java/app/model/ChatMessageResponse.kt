package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * data holds a single Message and is null when the JSON has none.
 */
data class ChatMessageResponse(
    @JsonField("status") val status: Int? = null,
    @JsonField("message") val message: String? = null,
    @JsonField("data") val data: Message? = null,
)
