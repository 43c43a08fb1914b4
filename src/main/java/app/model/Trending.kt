package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only trend is required; each other field is a nullable var defaulting to null.
 */
data class Trending(
    @field:b_2("trend")
    var trend: Trend,
    @field:b_2("anime")
    var anime: Anime? = null,
    @field:b_2("manga")
    var manga: Manga? = null,
    @field:b_2("article")
    var article: Article? = null,
    @field:b_2("character")
    var character: Character? = null,
    @field:b_2("person")
    var person: Person? = null,
    @field:b_2("company")
    var company: Company? = null,
    @field:b_2("post")
    var post: Post? = null
)
