package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * manga must be present; userRating and userReview may be null.
 */
data class MangaUserRatingAndReview(
    @JsonField("manga") var manga: Manga,
    @JsonField("user_rating") var userRating: MangaRating?,
    @JsonField("user_review") var userReview: Review?
)
