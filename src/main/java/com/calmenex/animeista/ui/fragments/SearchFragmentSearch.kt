/*
 * Turns the filter lists into comma-separated strings and calls the view-model search flow that
 * matches the fragment's search type. It then collects the resulting PagingData into the
 * fragment's submit function for that type. The collect call suspends for as long as the launching
 * coroutine lives. collectAdapterData runs separately and watches the chosen adapter's load states
 * to toggle panels.
 */
package com.calmenex.animeista.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.User
import kotlinx.coroutines.flow.collectLatest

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
    // Each id is followed by a comma, and the trailing one is trimmed at the call. For example,
    // [2019, 2020] gives "2019,2020," and then "2019,2020". An empty list stays "".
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
        // The anime search sends every filter. The titles language comes from shared preferences,
        // and a missing key or null value falls back to "en". A null user is sent as id 0.
        1 -> {
            searchViewModel.searchAnimeFlow(
                user?.mstaId ?: 0, resources.getString(R.string.app_language_code),
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(
                        getString(R.string.preference_app_titles_language),
                        "en"
                    ) ?: "en",
                searchTerm ?: "", sort, filterStatus, filterType,
                filterSeason, filterRating, datesIn.trimEnd(','), genresIn.trimEnd(','),
                studiosIn.trimEnd(',')
            ).collectLatest(animeCollector(this))
        }

        // The manga search takes the same inputs without season, rating and studios, so those
        // filter values are dropped for this type.
        2 -> {
            searchViewModel.searchMangaFlow(
                user?.mstaId ?: 0, resources.getString(R.string.app_language_code),
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(
                        getString(R.string.preference_app_titles_language),
                        "en"
                    ) ?: "en",
                searchTerm ?: "", sort, filterStatus, filterType,
                datesIn.trimEnd(','), genresIn.trimEnd(',')
            ).collectLatest(mangaCollector(this))
        }

        // Characters, people, companies and users are searched by term only; the sort and every
        // filter are ignored. A search type with no branch here, including null, returns at once
        // without collecting anything.
        4 -> {
            searchViewModel.searchCharactersFlow(
                user?.mstaId ?: 0, searchTerm ?: ""
                , resources.getString(R.string.app_language_code)
            ).collectLatest(charactersCollector(this))
        }

        5 -> {
            searchViewModel.searchPeopleFlow(
                user?.mstaId ?: 0, searchTerm ?: ""
                , resources.getString(R.string.app_language_code)
            ).collectLatest(peopleCollector(this))
        }

        6 -> {
            searchViewModel.searchCompaniesFlow(
                user?.mstaId ?: 0, searchTerm ?: ""
                , resources.getString(R.string.app_language_code)
            ).collectLatest(companiesCollector(this))
        }

        8 -> {
            searchViewModel.searchUsersFlow(
                user?.mstaId ?: 0, searchTerm ?: ""
                , resources.getString(R.string.app_language_code)
            ).collectLatest(usersCollector(this))
        }
    }
}

// Each collector hands a page of results to the adapter the current search type set up.
internal fun animeCollector(fragment: SearchFragment): suspend (PagingData<Anime>) -> Unit = { fragment.submitAnimeData(it) }
internal fun mangaCollector(fragment: SearchFragment): suspend (PagingData<Manga>) -> Unit = { fragment.submitMangaData(it) }
internal fun charactersCollector(fragment: SearchFragment): suspend (PagingData<Character>) -> Unit = { fragment.submitCharactersData(it) }
internal fun peopleCollector(fragment: SearchFragment): suspend (PagingData<Person>) -> Unit = { fragment.submitPeopleData(it) }
internal fun companiesCollector(fragment: SearchFragment): suspend (PagingData<Company>) -> Unit = { fragment.submitCompaniesData(it) }
internal fun usersCollector(fragment: SearchFragment): suspend (PagingData<User>) -> Unit = { fragment.submitUsersData(it) }

/**
 * Follows the adapter's load states: the shimmer while the first page loads, the error panel when
 * it fails with nothing shown, the empty-results panel when the list ended empty.
 */
internal suspend fun collectAdapterData(adapter: PagingDataAdapter<*, *>, fragment: SearchFragment) {
    // binding is read on each emission, so an emission arriving after the binding is cleared would
    // throw.
    adapter.loadStateFlow.collect { loadState ->
        val binding = fragment.binding
        // Requiring itemCount == 0 keeps the shimmer and the error panel hidden during a refresh
        // that already has rows on screen.
        binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && adapter.itemCount == 0
        binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && adapter.itemCount == 0
        binding.resultsParent.isVisible = loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && adapter.itemCount == 0
    }
}
