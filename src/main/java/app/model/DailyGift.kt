/*
 * Daily-gift entry decoded by Gson; every property defaults to null when its key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Only redeemed is mutable after parsing.
 */
data class DailyGift(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("round_id")
    val roundId: Int? = null,

    @SerializedName("day")
    val day: Int? = null,

    @SerializedName("available_at")
    val availableAt: String? = null,

    @SerializedName("next_day_hours_left")
    val nextDayHoursLeft: Int? = null,

    @SerializedName("redeemed")
    var redeemed: Int? = null,
)
