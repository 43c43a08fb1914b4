/*
 * Maps a JSON reply to a status code, a message and an optional user rating-and-review payload.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class AnimeUserRatingResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: AnimeUserRatingAndReview? = null,
)
