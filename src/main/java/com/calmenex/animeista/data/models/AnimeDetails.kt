/*
 * Gson-mapped aggregate of one anime and all its related sections, read from snake_case JSON keys
 * through SerializedName.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only anime and titles are declared non-null; every other list or object is nullable, so callers
 * must handle missing sections. anime, userRating and userReview are var and can be replaced after
 * parsing, while the rest stay fixed.
 */
data class AnimeDetails(
    @SerializedName(value = "anime") var anime: Anime,
    @SerializedName(value = "titles") val titles: List<Title>,
    @SerializedName(value = "genres") val genres: List<Genre>?,
    @SerializedName(value = "companies") val companies: List<Company>?,
    @SerializedName(value = "relateds") val relateds: Relateds?,
    @SerializedName(value = "characters") val characters: List<Character>?,
    @SerializedName(value = "staff") val staff: List<Person>?,
    @SerializedName(value = "videos") val videos: List<Video>?,
    @SerializedName(value = "external_links") val externalLinks: List<ExternalLink>?,
    @SerializedName(value = "user_library") val userLibrary: Library?,
    @SerializedName(value = "user_rating") var userRating: AnimeRating?,
    @SerializedName(value = "user_review") var userReview: Review?,
)
