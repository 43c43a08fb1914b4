/*
 * Gathers the lists of one home payload, from trending items and recently online users to top
 * anime, trailers and latest articles, each read by Gson from its own JSON key.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * No parameter has a default, so Gson builds this without calling the constructor, and any absent
 * key leaves its list null. The five var lists can be replaced after parsing.
 */
data class Home(
    @field:SerializedName("trending")
    val trending: List<Trending>?,
    @field:SerializedName("recently_online")
    var recentlyOnline: List<User>?,
    @field:SerializedName("recently_active_groups")
    var recentlyActiveGroups: List<ChatGroup>?,
    @field:SerializedName("current_season_anime")
    val currentSeasonAnime: List<Anime>?,
    @field:SerializedName("top_genres")
    val topGenres: List<Genre>?,
    @field:SerializedName("top_anime")
    var topAnime: List<Anime>?,
    @field:SerializedName("top_airing_anime")
    var topAiringAnime: List<Anime>?,
    @field:SerializedName("top_upcoming_anime")
    var topUpcomingAnime: List<Anime>?,
    @field:SerializedName("top_anime_trailers")
    val topAnimeTrailers: List<Video>?,
    @field:SerializedName("latest_articles")
    val latestArticle: List<Article>?
)
