/*
 * Holds a reply's status, message and list of message reactions.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use, and a
 * reply without a data key keeps the empty list.
 */
data class MessageReactionsResponse(
    @field:SerializedName("status")
    val status: Int? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("data")
    val data: List<MessageReaction> = emptyList()
)
