package app.model

import com.google.gson.annotations.SerializedName


/**
 * Response containing a list of chat contacts
 *
 * @property status Status code
 * @property message Response message
 * @property data List of chat contacts
 */
data class ChatContactsResponse(
    @field:SerializedName("status") val status: Int? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("data") val data: List<ChatContact> = emptyList(),
)
