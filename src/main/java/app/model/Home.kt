package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Home screen sections, each nullable because any key may be absent. The recently online and top
 * anime lists are var so they can be replaced after parsing.
 */
data class Home(
    @field:JsonField("trending")
    val trending: List<Trending>?,
    @field:JsonField("recently_online")
    var recentlyOnline: List<User>?,
    @field:JsonField("recently_active_groups")
    var recentlyActiveGroups: List<ChatGroup>?,
    @field:JsonField("current_season_anime")
    val currentSeasonAnime: List<Anime>?,
    @field:JsonField("top_genres")
    val topGenres: List<Genre>?,
    @field:JsonField("top_anime")
    var topAnime: List<Anime>?,
    @field:JsonField("top_airing_anime")
    var topAiringAnime: List<Anime>?,
    @field:JsonField("top_upcoming_anime")
    var topUpcomingAnime: List<Anime>?,
    @field:JsonField("top_anime_trailers")
    val topAnimeTrailers: List<Video>?,
    @field:JsonField("latest_articles")
    val latestArticle: List<Article>?
)
