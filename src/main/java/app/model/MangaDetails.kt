/*
 * Gathers a manga, its titles, related lists and links, and its per-user library, rating and
 * review from one JSON object.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * manga, userRating and userReview are var, so they can be replaced after parsing; titles is the
 * only list declared non-null.
 */
data class MangaDetails(
    @SerializedName("manga") var manga: Manga,
    @SerializedName("titles") val titles: List<Title>,
    @SerializedName("genres") val genres: List<Genre>?,
    @SerializedName("serializations") val serializations: List<Serialization>?,
    @SerializedName("authors") val authors: List<Person>?,
    @SerializedName("relateds") val relateds: Relateds?,
    @SerializedName("characters") val characters: List<Character>?,
    @SerializedName("external_links") val externalLinks: List<ExternalLink>?,

    // per-user data
    @SerializedName("user_library") val userLibrary: Library?,
    @SerializedName("user_rating") var userRating: MangaRating?,
    @SerializedName("user_review") var userReview: Review?,
)
