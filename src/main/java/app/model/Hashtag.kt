package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * mstaId is a String here, unlike the Int field of the same key in Anime.
 */
data class Hashtag(
    @b_2("msta_id") var mstaId: String,
    @b_2("hashtag") var hashtag: String,
    @b_2("stats") var stats: Int?
)
