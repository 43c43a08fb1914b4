package app.model

import com.google.gson.annotations.SerializedName


/**
 * Response containing home data
 *
 * @property status Status code
 * @property message Response message
 * @property data Home data
 */
data class HomeResponse(
    @field:SerializedName("status") var status: Int? = null,
    @field:SerializedName("message") var message: String? = null,
    @field:SerializedName("data") var data: Home? = null,
)
