/*
 * Holds favorite and loved flags plus anime and manga list entries, each nullable and filled by
 * Gson from snake_case keys.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Library(@SerializedName("is_favorite") var isFavorite: Boolean?,
                   @SerializedName("is_loved") var isLoved: Boolean?,
                   @SerializedName("my_anime_list") var myAnimeList: MyAnimeList?,
                   @SerializedName("my_manga_list") var myMangaList: MyMangaList?)
