package com.calmenex.animeista.ui.sheets

import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.Genre

import java.util.ArrayList
import java.util.Calendar

private const val ARG_FILTER_TYPE = "filter_type"

val listOfAnimeStatus: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.airing),
    FilterItem(2, R.string.finished),
    FilterItem(3, R.string.upcoming)
)

/**
 * Manga status ids skip 3, so ids are sent as listed, never as list positions.
 */
val listOfMangaStatus: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.publishing),
    FilterItem(2, R.string.finished),
    FilterItem(4, R.string.stopped),
    FilterItem(5, R.string.dropped)
)

val listOfAnimeTypes: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.tv),
    FilterItem(2, R.string.movie),
    FilterItem(3, R.string.ova),
    FilterItem(4, R.string.ona),
    FilterItem(5, R.string.special)
)

/**
 * Ids match list positions here, but lookups still go by id, as the status lists show.
 */
val listOfMangaTypes: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.type_manga),
    FilterItem(2, R.string.one_shot),
    FilterItem(3, R.string.doujinshi),
    FilterItem(4, R.string.light_novel),
    FilterItem(5, R.string.novel),
    FilterItem(6, R.string.manhwa),
    FilterItem(7, R.string.manhua)
)

val listOfSeasons: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.winter),
    FilterItem(2, R.string.spring),
    FilterItem(3, R.string.summer),
    FilterItem(4, R.string.fall)
)

val listOfRating: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.rating_g),
    FilterItem(2, R.string.rating_pg),
    FilterItem(3, R.string.rating_pg13),
    FilterItem(4, R.string.rating_r)
)

//One year after current then all years to 1980
val listOfYears: IntProgression = (Calendar.getInstance().get(Calendar.YEAR) + 1) downTo 1980

/**
 * Mutable shared lists with no values shown here; anything filled into them is seen by every user.
 */
var listOfGenres = ArrayList<Genre>()
val listOfStudios = ArrayList<Company>()
