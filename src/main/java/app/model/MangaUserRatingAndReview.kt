package app.model

import json.JsonField

/**
 * manga must be present; userRating and userReview may be null.
 */
data class MangaUserRatingAndReview(
    @JsonField("manga") var manga: Manga,
    @JsonField("user_rating") var userRating: UserRating?,
    @JsonField("user_review") var userReview: Review?
)
