package app.model

import com.google.gson.annotations.SerializedName


/**
 * Response containing a list of detailed users.
 *
 * @property status Status code
 * @property message Response message
 * @property data List of detailed users
 */
data class DetailedUsersResponse(
    @field:SerializedName("status") val status: Int? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("data") val data: List<UserDetails> = emptyList(),
)
