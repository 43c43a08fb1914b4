package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Code is a Long and details a non-null list of untyped entries.
 */
data class Error(
    @b_2("code")
    val code: Long,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: String?,
    @b_2("details")
    val details: List<Any>
)
