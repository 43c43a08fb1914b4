package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are mutable, so the state can be edited after parsing.
 */
data class Library(
    @b_2("is_favorite")
    var isFavorite: Boolean?,
    @b_2("is_loved")
    var isLoved: Boolean?,
    @b_2("my_anime_list")
    var myAnimeList: MyAnimeList?,
    @b_2("my_manga_list")
    var myMangaList: MyMangaList?
)
