package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response containing review initialization data; status and message default to null when absent.
 */
data class ReviewInitializationResponse(
    @field:JsonField("status") val status: Int? = null,
    @field:JsonField("message") val message: String? = null,
    @field:JsonField("data") val data: ReviewInitialization? = null,
)
