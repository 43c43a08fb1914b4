package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Data to open the review editor. Title is required, while the existing ratings and review are
 * null when the user has none.
 */
data class ReviewInitialization(
    @field:JsonField("title")
    val title: AnimeDisplayData,
    @field:JsonField("user_anime_rating")
    var userAnimeRating: AnimeRating?,
    @field:JsonField("user_manga_rating")
    var userMangaRating: MangaRating?,
    @field:JsonField("user_review")
    val userReview: Review?
)
