/*
 * Gson-mapped user rating of an anime, split into four Int scores for story, characters, graphics
 * and music.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * id, userId and animeId are nullable, while all four scores are declared non-null.
 */
data class AnimeRating(
    @SerializedName("id") val id: Int?,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("anime_id") val animeId: Int?,
    @SerializedName("story_rating") val storyRating: Int,
    @SerializedName("characters_rating") val charactersRating: Int,
    @SerializedName("graphics_rating") val graphicsRating: Int,
    @SerializedName("music_rating") val musicRating: Int,
)
