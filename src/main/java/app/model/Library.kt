/*
 * Gson-mapped library state for one title: favorite and loved flags, plus the user's anime list
 * and manga list entries.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every field is a nullable var.
 */
data class Library(
    @SerializedName("is_favorite")
    var isFavorite: Boolean?,
    @SerializedName("is_loved")
    var isLoved: Boolean?,
    @SerializedName("my_anime_list")
    var myAnimeList: MyAnimeList?,
    @SerializedName("my_manga_list")
    var myMangaList: MyMangaList?
)
