package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id fields may be null, but all four rating fields must be present.
 */
data class AnimeRating(
    @b_2("id")
    val id: Int?,
    @b_2("user_id")
    val userId: Int?,
    @b_2("anime_id")
    val animeId: Int?,
    @b_2("story_rating")
    val storyRating: Int,
    @b_2("characters_rating")
    val charactersRating: Int,
    @b_2("graphics_rating")
    val graphicsRating: Int,
    @b_2("music_rating")
    val musicRating: Int
)
