/*
 * Gson-mapped error body with a numeric code, a message, a status and a details list.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Here code is a Long and status is a String.
 */
data class Error(
    @SerializedName("code")
    val code: Long,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("details")
    val details: List<Any>
)
