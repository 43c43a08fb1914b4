/*
 * Gson-mapped rating one user gives one anime, split into four integer scores for story,
 * characters, graphics and music.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * The three ids are nullable Ints, but the four scores are non-null.
 */
data class AnimeRating(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("anime_id")
    val animeId: Int?,
    @SerializedName("story_rating")
    val storyRating: Int,
    @SerializedName("characters_rating")
    val charactersRating: Int,
    @SerializedName("graphics_rating")
    val graphicsRating: Int,
    @SerializedName("music_rating")
    val musicRating: Int
)
