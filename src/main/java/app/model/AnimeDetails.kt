package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each property is filled from the JSON key named in its JsonField, so renaming a property is safe
 * but changing the key breaks parsing. Only anime and titles are required; the user_* fields stay
 * null when absent.
 */
data class AnimeDetails(
    @JsonField("anime") var anime: Anime,
    @JsonField("titles") val titles: List<Title>,
    @JsonField("genres") val genres: List<Genre>?,
    @JsonField("companies") val companies: List<Company>?,
    @JsonField("relateds") val relateds: Relateds?,
    @JsonField("characters") val characters: List<Character>?,
    @JsonField("staff") val staff: List<Person>?,
    @JsonField("videos") val videos: List<Video>?,
    @JsonField("external_links") val externalLinks: List<ExternalLink>?,
    @JsonField("user_library") val userLibrary: Library?,
    @JsonField("user_rating") var userRating: AnimeRating?,
    @JsonField("user_review") var userReview: Review?,
)
