package com.calmenex.animeista.ui.fragments

import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Builds comma-separated id lists from the filters and runs the search for the current searchType,
 * collecting results until the flow ends or a newer collection replaces it.
 */
internal suspend fun SearchFragment.search(
    filterYears: List<Int>,
    filterGenres: List<Int>,
    filterStudios: List<Int>,
    searchTerm: String?,
    sort: Int,
    filterStatus: Int,
    filterType: Int,
    filterSeason: Int,
    filterRating: Int
) {
    // Make Integer list to comma separated string
    //Years
    var datesIn = ""
    // Each id gets a trailing comma, so [2019, 2020] becomes "2019,2020," and the trim below gives
    // "2019,2020"; an empty list stays "".
    for (date in filterYears) {
        datesIn += "$date,"
    }

    //Genres
    var genresIn = ""
    for (genre in filterGenres) {
        genresIn += "$genre,"
    }

    //Studios
    var studiosIn = ""
    for (studio in filterStudios) {
        studiosIn += "$studio,"
    }

    // Run the search for the selected type and collect its results
    when (searchType) {
        // Anime search sends all filters, with 0 as the user id when no user is set and "en" when
        // no titles language is stored.
        1 -> {
            searchViewModel.searchAnimeFlow(
                user?.mstaId ?: 0, resources.getString(R.string.app_language_code),
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(
                        getString(R.string.preference_app_titles_language),
                        "en"
                    ) ?: "en",
                searchTerm, sort, filterStatus, filterType,
                filterSeason, filterRating, datesIn.trimEnd(','), genresIn.trimEnd(','),
                studiosIn.trimEnd(',')
            ).collectLatest(animeCollector(this))
        }

        // Manga search takes no season, rating or studio filters, so those arguments are not
        // passed here.
        2 -> {
            searchViewModel.searchMangaFlow(
                user?.mstaId ?: 0, resources.getString(R.string.app_language_code),
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(
                        getString(R.string.preference_app_titles_language),
                        "en"
                    ) ?: "en",
                searchTerm, sort, filterStatus, filterType,
                datesIn.trimEnd(','), genresIn.trimEnd(',')
            ).collectLatest(mangaCollector(this))
        }

        // Character, people, company and user searches use only the term, user id and app
        // language; every filter is ignored.
        4 -> {
            searchViewModel.searchCharactersFlow(
                user?.mstaId ?: 0, searchTerm
                , resources.getString(R.string.app_language_code)
            ).collectLatest(charactersCollector(this))
        }

        5 -> {
            searchViewModel.searchPeopleFlow(
                user?.mstaId ?: 0, searchTerm
                , resources.getString(R.string.app_language_code)
            ).collectLatest(peopleCollector(this))
        }

        6 -> {
            searchViewModel.searchCompaniesFlow(
                user?.mstaId ?: 0, searchTerm
                , resources.getString(R.string.app_language_code)
            ).collectLatest(companiesCollector(this))
        }

        8 -> {
            searchViewModel.searchUsersFlow(
                user?.mstaId ?: 0, searchTerm
                , resources.getString(R.string.app_language_code)
            ).collectLatest(usersCollector(this))
        }
    }
}
