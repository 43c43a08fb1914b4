package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response envelope for a single chat contact; absent fields stay null.
 */
data class ChatContactResponse(
    @field:JsonField("status")
    val status: Int? = null,
    @field:JsonField("message")
    val message: String? = null,
    @field:JsonField("data")
    val data: ChatContact? = null
)
