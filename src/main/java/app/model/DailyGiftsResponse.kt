/*
 * Gson maps a reply's status, message and list of daily gifts under data onto these fields.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class DailyGiftsResponse(
    @field:SerializedName("status")
    val status: Int? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("data")
    val data: List<DailyGift>? = null
)
