package app.model

import com.google.gson.annotations.SerializedName


/**
 * Each property is filled from the JSON key named in its SerializedName, so renaming a property is safe
 * but changing the key breaks parsing. Only anime and titles are required; the user_* fields stay
 * null when absent.
 */
data class AnimeDetails(
    @SerializedName("anime") var anime: Anime,
    @SerializedName("titles") val titles: List<Title>,
    @SerializedName("genres") val genres: List<Genre>?,
    @SerializedName("companies") val companies: List<Company>?,
    @SerializedName("relateds") val relateds: Relateds?,
    @SerializedName("characters") val characters: List<Character>?,
    @SerializedName("staff") val staff: List<Person>?,
    @SerializedName("videos") val videos: List<Video>?,
    @SerializedName("external_links") val externalLinks: List<ExternalLink>?,
    @SerializedName("user_library") val userLibrary: Library?,
    @SerializedName("user_rating") var userRating: AnimeRating?,
    @SerializedName("user_review") var userReview: Review?,
)
