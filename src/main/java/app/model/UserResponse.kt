package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response containing a user
 *
 * @property status Status code
 * @property message Response message
 * @property data User data
 */
data class UserResponse(
    @field:JsonField("status") val status: Int? = null,
    @field:JsonField("message") val message: String? = null,
    @field:JsonField("data") val data: User? = null,
)
