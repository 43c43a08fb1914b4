package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a missing key in the payload leaves it null instead of failing.
 */
data class MyAnimeList(
    @b_2("user_id")
    val userId: Int?,
    @b_2("anime_id")
    val animeId: Int?,
    @b_2("type")
    val type: Int?,
    @b_2("episodes_seen")
    val episodesSeen: Int?,
    @b_2("date")
    val date: String?,
    @b_2("start_date")
    val startDate: String?,
    @b_2("end_date")
    val endDate: String?
)
