/*
 * Gson maps a reply's status, message and account status object under data onto these fields.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class UserOptionsMenuResponse(
    @field:SerializedName("status")
    val status: Int? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("data")
    val data: AccountStatus? = null
)
