package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only manga, userRating and userReview are var, so they can be swapped in place; titles is the
 * one list that must be present, the rest may be null.
 */
data class MangaDetails(
    @JsonField("manga") var manga: Manga,
    @JsonField("titles") val titles: List<Title>,
    @JsonField("genres") val genres: List<Genre>?,
    @JsonField("serializations") val serializations: List<Serialization>?,
    @JsonField("authors") val authors: List<Person>?,
    @JsonField("relateds") val relateds: Relateds?,
    @JsonField("characters") val characters: List<Character>?,
    @JsonField("external_links") val externalLinks: List<ExternalLink>?,

    // per-user data
    @JsonField("user_library") val userLibrary: Library?,
    @JsonField("user_rating") var userRating: MangaRating?,
    @JsonField("user_review") var userReview: Review?,
)
