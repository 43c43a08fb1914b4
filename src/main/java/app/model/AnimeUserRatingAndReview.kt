/*
 * Gson maps one anime together with the user's rating and review, and either of those may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AnimeUserRatingAndReview(
    @SerializedName("anime")
    val anime: Anime,

    @SerializedName("user_rating")
    val userRating: AnimeRating?,

    @SerializedName("user_review")
    val userReview: Review?
)
