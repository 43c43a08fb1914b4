/*
 * Search screen state and queries: UI state sits in private MutableLiveData fields exposed as
 * read-only LiveData, and paged searches are passed straight through to SearchRepository as
 * Flow<PagingData>. History writes run on Dispatchers.IO inside viewModelScope and report nothing
 * back. The find lookups each start their own collector, and every one writes into the shared
 * findResult, so the response that arrives last decides what observers see. loadFilter reports
 * Loading, Success or Error through filterLoadingStatus and stores the fetched filter.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.model.Anime
import app.model.Character
import app.model.Company
import app.model.GifsHistory
import app.model.Manga
import app.model.Person
import app.model.SearchFilter
import app.model.SearchHistory
import app.model.Tenor
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.SearchRepository
import com.calmenex.animeista.ui.sheets.SearchFilterApplied
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SearchViewModel(private val repository: SearchRepository) : ViewModel() {

    //-----------------------------------------------------------------------------
    //---------------------------- RESPONSES --------------------------------------

    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    /**
     * Only findCharacters writes this, and it sets the response status as text rather than a
     * message.
     */
    private val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String>
        get() = _responseToast

    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    private val _filter = MutableLiveData<SearchFilter>()
    val filter: LiveData<SearchFilter> get() = _filter



    //applied filter to anime
    private val _animeFilterApplied = MutableLiveData<SearchFilterApplied>()
    val animeFilterApplied: LiveData<SearchFilterApplied> get() = _animeFilterApplied
    /**
     * Passing null clears the value, so observers must accept a null filter.
     */
    fun updateAnimeFilter(filter: SearchFilterApplied?) {
        _animeFilterApplied.value = filter
    }

    //applied filter to manga
    private val _mangaFilterApplied = MutableLiveData<SearchFilterApplied>()
    val mangaFilterApplied: LiveData<SearchFilterApplied> get() = _mangaFilterApplied

    fun updateMangaFilter(filter: SearchFilterApplied?) {
        _mangaFilterApplied.value = filter
    }

    //applied sorting
    private val _sortingApplied = MutableLiveData<Int>()
    val sortingApplied: LiveData<Int> get() = _sortingApplied

    /**
     * A null sort clears the value, so observers get null rather than keeping the last sort.
     */
    fun updateSorting(sort: Int?) {
        _sortingApplied.value = sort
    }

    private val _filterLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val filterLoadingStatus: LiveData<NetworkResultStatus> get() = _filterLoadingStatus

    private val _searchHistory = MutableLiveData<List<SearchHistory>>()
    val searchHistory: LiveData<List<SearchHistory>> get() = _searchHistory

    /**
     * asLiveData collects the repository flow only while an observer is active, and
     * distinctUntilChanged drops a list that equals the one before it.
     */
    val getSearchHistory: LiveData<List<SearchHistory>> =
        repository.getSearchHistory.asLiveData().distinctUntilChanged()

    val getRecentSelectedGif: LiveData<List<GifsHistory>> =
        repository.getGifHistory.asLiveData().distinctUntilChanged()

    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String> get() = _searchTerm

    fun updateSearchTerm(text: String) {
        _searchTerm.value = text
    }

    /**
     * Arguments go to the repository in the same order. Nothing here caches the returned flow, so
     * each call hands back whatever flow the repository builds for that call.
     */
    fun searchAnimeFlow(
        userId: Int,
        language: String,
        sortingLanguage: String,
        searchTerm: String,
        sort: Int,
        filterStatus: Int,
        filterType: Int,
        filterSeason: Int,
        filterRating: Int,
        filterYears: String,
        filterGenres: String,
        filterStudios: String
    ): Flow<PagingData<Anime>> = repository.searchAnimePager(
        userId, language, sortingLanguage, searchTerm, sort, filterStatus, filterType,
        filterSeason, filterRating, filterYears, filterGenres, filterStudios
    )

    fun searchMangaFlow(
        userId: Int,
        language: String,
        sortingLanguage: String,
        searchTerm: String,
        sort: Int,
        filterStatus: Int,
        filterType: Int,
        filterYears: String,
        filterGenres: String
    ): Flow<PagingData<Manga>> = repository.searchMangaPager(
        userId, language, sortingLanguage, searchTerm, sort, filterStatus,
        filterType, filterYears, filterGenres
    )

    fun searchUsersFlow(
        userId: Int,
        searchTerm: String,
        language: String
    ): Flow<PagingData<User>> = repository.searchUsersPager(userId, searchTerm, language)

    fun searchCharactersFlow(
        userId: Int,
        searchTerm: String,
        language: String
    ): Flow<PagingData<Character>> = repository.searchCharactersPager(
        userId, searchTerm, language
    )

    fun searchCompaniesFlow(
        userId: Int,
        searchTerm: String,
        language: String
    ): Flow<PagingData<Company>> = repository.searchCompaniesPager(
        userId, searchTerm, language
    )

    fun searchPeopleFlow(
        userId: Int,
        searchTerm: String,
        language: String
    ): Flow<PagingData<Person>> = repository.searchPeoplePager(
        userId, searchTerm, language
    )

    fun findGifsFlow(
        searchTerm: String
    ): Flow<PagingData<Tenor>> = repository.findGifsPager(searchTerm)


    fun saveSearchHistory(searchTerm: String) {
        // Launched in viewModelScope, so the write is cancelled if the ViewModel is cleared first.
        // Callers get no completion or error signal.
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveSearchHistory(searchTerm)
        }
    }

    fun clearSearchHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearSearchHistory()
        }
    }

    fun saveGifHistory(id: String, url: String, tinyUrl: String, previewUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveGifHistory(id, url, tinyUrl, previewUrl)
        }
    }

    fun clearGifHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearGifHistory()
        }
    }

    /**
     * Typed as List<Any> because hashtags, users, anime, manga and characters all land in this one
     * field.
     */
    private val _findResult = MutableLiveData<List<Any>>()
    val findResult: LiveData<List<Any>> get() = _findResult

    fun findHashtags(userId: Int, hashtag: String) {
        repository.findHashtags(userId, hashtag)
            .mapLatest {
                if (it?.status == 200) {
                    _findResult.value = it?.data
                }
            }.catch {

            }.launchIn(viewModelScope)
    }

    fun findUsers(userId: Int, name: String) {
        repository.findUsers(userId, name)
            .mapLatest {
                if (it?.status == 200) {
                    _findResult.value = it?.data
                }
            }.catch {

            }.launchIn(viewModelScope)
    }

    fun findAnime(userId: Int, title: String) {
        repository.findAnime(userId, title)
            .mapLatest {
                if (it?.status == 200) {
                    _findResult.value = it?.data
                }
            }.catch {

            }.launchIn(viewModelScope)
    }

    fun findManga(userId: Int, title: String) {
        repository.findManga(userId, title)
            .mapLatest {
                if (it?.status == 200) {
                    _findResult.value = it?.data
                }
            }.catch {

            }.launchIn(viewModelScope)
    }

    fun findCharacters(userId: Int, name: String) {
        repository.findCharacters(userId, name)
            .mapLatest {
                // A null response also takes this branch. Its status toString gives "null", while
                // a 404 response posts "404".
                if (it?.status != 200) {
                    _responseToast.value = it?.status.toString()
                } else {
                    _findResult.value = it?.data
                }
            }.catch {

            }.launchIn(viewModelScope)
    }

    /**
     * The returned Job lets the caller cancel the load. A null response counts as Error, since
     * null is not 200.
     */
    fun loadFilter(userId: Int, language: String): Job {
        return repository.loadFilter(userId, language)
            .mapLatest {
                if (it?.status != 200) {
                    _filterLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _filterLoadingStatus.value = NetworkResultStatus.Success
                    _filter.value = it?.data
                }
            }.onStart {
                // onStart runs before the repository flow is collected, so observers see Loading
                // before any Success or Error.
                _filterLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                // catch only handles exceptions from upstream, meaning the repository flow and the
                // mapLatest block. It replaces the status with Error and ends collection.
                _filterLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }


    private val _addedMember = MutableLiveData<User>()
    val addedMember: LiveData<User> get() = _addedMember

    /**
     * setValue dispatches at once to active observers, so each of them receives the user. The
     * reset to null means an observer that subscribes later gets null instead of a replayed pick,
     * so observers must ignore null.
     */
    fun onMemberPicked(user: User) {
        _addedMember.value = user
        _addedMember.value = null
    }
}
