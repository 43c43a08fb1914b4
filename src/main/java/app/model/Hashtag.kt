/*
 * Pairs a hashtag string with its mstaId and a nullable stats value, mapped from JSON by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Hashtag(
    @SerializedName("msta_id") var mstaId: String,
    @SerializedName("hashtag") var hashtag: String,
    @SerializedName("stats") var stats: Int?
)
