/*
 * Gson model for one trending entry, pairing a required Trend with optional nested items of
 * several kinds.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Only trend lacks a default, so code building this class must pass it. The anime, manga, article,
 * character, person, company and post fields stay null unless they are set.
 */
data class Trending(
    @field:SerializedName("trend")
    var trend: Trend,
    @field:SerializedName("anime")
    var anime: Anime? = null,
    @field:SerializedName("manga")
    var manga: Manga? = null,
    @field:SerializedName("article")
    var article: Article? = null,
    @field:SerializedName("character")
    var character: Character? = null,
    @field:SerializedName("person")
    var person: Person? = null,
    @field:SerializedName("company")
    var company: Company? = null,
    @field:SerializedName("post")
    var post: Post? = null
)
