/*
 * Gson-mapped bundle of one manga with the user's optional rating and review.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class MangaUserRatingAndReview(
    @SerializedName("manga") var manga: Manga,
    @SerializedName("user_rating") var userRating: MangaRating?,
    @SerializedName("user_review") var userReview: Review?
)
