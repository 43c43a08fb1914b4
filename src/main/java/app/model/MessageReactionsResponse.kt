package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Reaction list envelope; data defaults to an empty list, so callers never null-check it.
 */
data class MessageReactionsResponse(
    @field:JsonField("status")
    val status: Int? = null,
    @field:JsonField("message")
    val message: String? = null,
    @field:JsonField("data")
    val data: List<MessageReaction> = emptyList()
)
