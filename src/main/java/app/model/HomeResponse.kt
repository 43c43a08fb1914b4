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
    @field:JsonField("status") var status: Int? = null,
    @field:JsonField("message") var message: String? = null,
    @field:JsonField("data") var data: Home? = null,
)
