/*
 * Gson envelope wrapping one ReviewReport with a status code and message.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * All three fields default to null.
 */
data class ReviewOptionsMenuResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: ReviewReport? = null
)
