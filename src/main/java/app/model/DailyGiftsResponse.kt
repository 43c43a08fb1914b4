package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response envelope for daily gifts; data is null, not empty, when missing.
 */
data class DailyGiftsResponse(
    @field:JsonField("status")
    val status: Int? = null,
    @field:JsonField("message")
    val message: String? = null,
    @field:JsonField("data")
    val data: List<DailyGift>? = null
)
