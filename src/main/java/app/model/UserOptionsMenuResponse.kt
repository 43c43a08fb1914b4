package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response envelope carrying an account status for the user options menu.
 */
data class UserOptionsMenuResponse(
    @field:JsonField("status")
    val status: Int? = null,
    @field:JsonField("message")
    val message: String? = null,
    @field:JsonField("data")
    val data: AccountStatus? = null
)
