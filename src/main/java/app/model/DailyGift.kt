package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a payload with missing keys still builds; callers must
 * null-check day and redeemed.
 */
data class DailyGift(
    @b_2("id")
    val id: Int? = null,

    @b_2("round_id")
    val roundId: Int? = null,

    @b_2("day")
    val day: Int? = null,

    @b_2("available_at")
    val availableAt: String? = null,

    @b_2("next_day_hours_left")
    val nextDayHoursLeft: Int? = null,

    @b_2("redeemed")
    var redeemed: Int? = null,
)
