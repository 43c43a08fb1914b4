/*
 * Bundles a title's display data with the user's own anime rating, manga rating and review, each
 * parsed by Gson from its key.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Both ratings are var, so they can be replaced after parsing.
 */
data class ReviewInitialization(
    @field:SerializedName("title")
    val title: AnimeDisplayData,
    @field:SerializedName("user_anime_rating")
    var userAnimeRating: AnimeRating?,
    @field:SerializedName("user_manga_rating")
    var userMangaRating: MangaRating?,
    @field:SerializedName("user_review")
    val userReview: Review?
)
