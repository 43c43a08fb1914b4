package app.model

import com.google.gson.annotations.SerializedName


/**
 * Response containing a user
 *
 * @property status Status code
 * @property message Response message
 * @property data User data
 */
data class UserResponse(
    @field:SerializedName("status") val status: Int? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("data") val data: User? = null,
)
