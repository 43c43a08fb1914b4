package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response containing home data
 *
 * @property status Status code
 * @property message Response message
 * @property data Home data
 */
data class HomeResponse(
    @field:JsonField("status") val status: Int? = null,
    @field:JsonField("message") val message: String? = null,
    @field:JsonField("data") val data: Home? = null,
)
