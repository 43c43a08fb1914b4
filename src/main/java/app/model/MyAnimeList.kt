/*
 * Gson-mapped entry in a user's anime list, linking user and anime ids with a list type and
 * episodes seen.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every field is nullable, and the three dates stay raw strings with no parsing here.
 */
data class MyAnimeList(
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("anime_id")
    val animeId: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("episodes_seen")
    val episodesSeen: Int?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?
)
