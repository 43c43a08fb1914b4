/*
 * Wraps a status, a message and a list of DailyChallenge items, which Gson reads from the keys
 * status, message and data.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter defaults to null, so any key missing from the JSON stays null.
 */
data class DailyChallengesResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<DailyChallenge>? = null
)
