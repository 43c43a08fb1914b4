package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null data list differs from an empty one; callers must handle both.
 */
data class DailyChallengesResponse(
    @b_2("status") var status: Int? = null,
    @b_2("message") var message: String? = null,
    @b_2("data") var data: List<DailyChallenge>? = null
)
