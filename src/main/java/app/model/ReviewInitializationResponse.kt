/*
 * Holds a Gson-parsed reply's status, message and review initialization data; JSON keys that are
 * absent leave their fields null.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ReviewInitializationResponse(
    @field:SerializedName("status") val status: Int? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("data") val data: ReviewInitialization? = null,
)
