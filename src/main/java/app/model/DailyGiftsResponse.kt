package app.model

import json.JsonField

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
