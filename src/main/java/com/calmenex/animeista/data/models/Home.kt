/*
 * Holds the home-feed payload that Gson fills from JSON, each list bound to its snake_case key
 * through SerializedName.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable, so a key missing from the JSON yields null rather than an empty list,
 * and callers must check each section before use.
 */
data class Home(@SerializedName("trending") val trending: List<Trending>?,
                @SerializedName("recently_online") var recentlyOnline: List<User>?,
                @SerializedName("recently_active_groups") var recentlyActiveGroups: List<ChatGroup>?,
                @SerializedName("current_season_anime") val currentSeasonAnime: List<Anime>?,
                @SerializedName("top_genres") val topGenres: List<Genre>?,
                @SerializedName("top_anime") var topAnime: List<Anime>?,
                @SerializedName("top_airing_anime") var topAiringAnime: List<Anime>?,
                @SerializedName("top_upcoming_anime") var topUpcomingAnime: List<Anime>?,
                @SerializedName("top_anime_trailers") val topAnimeTrailers: List<Video>?,
                @SerializedName("latest_articles") val latestArticle: List<Article>?)
