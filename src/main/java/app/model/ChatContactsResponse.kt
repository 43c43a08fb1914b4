package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response containing a list of chat contacts
 *
 * @property status Status code
 * @property message Response message
 * @property data List of chat contacts
 */
data class ChatContactsResponse(
    @field:JsonField("status") val status: Int? = null,
    @field:JsonField("message") val message: String? = null,
    @field:JsonField("data") val data: List<ChatContact> = emptyList(),
)
