/*
 * Exposes observable state to the UI and starts repository work from it: a set of MutableLiveData
 * fields, two LiveData views of repository flows, and methods that launch background jobs in
 * viewModelScope. Reloads, uploads and searches each launch a helper object on Dispatchers.IO with
 * this view model as its owner. The favourite and watched methods build a SourceFetchFlow that
 * runs on repository.dispatcher and route its output through ResponseCollector2. The observe
 * methods return Paging flows of 25-item pages built from paging sources over the repository, and
 * the opt-in covers the experimental Paging API those Pager calls use.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.viewmodel

import app.sync.catchWith
import app.sync.mapLatestWith
import app.sync.flowFrom
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.sync.LocalDataRepository
import app.sync.QueryThunkFactory
import app.sync.SearchPagingSource3
import app.sync.SearchPagingSource4
import app.sync.SourceFetchFlow
import app.ui.SearchFilter
import app.emojipicker.UploadAction
import app.staff.SuspendWorker
import app.sync.LabelFlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Every helper launched here receives this instance as its owner and reads repository from it.
 */
class HomeViewModel(
    val repository: LocalDataRepository
) : ViewModel() {
    val popularLiveData = MutableLiveData<Any?>()
    val trendingLiveData = MutableLiveData<Any?>()
    val seasonalLiveData = MutableLiveData<Any?>()
    /**
     * These two are the only fields typed to SearchFilter; onFilterSelected writes to
     * favoritesLiveData and onSortSelected writes to watchedLiveData.
     */
    val favoritesLiveData = MutableLiveData<SearchFilter>()
    val watchedLiveData = MutableLiveData<SearchFilter>()
    val hashtagsLiveData = MutableLiveData<Any?>()
    val studiosLiveData = MutableLiveData<Any?>()
    val genresLiveData = MutableLiveData<Any?>()
    val charactersLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()

    /**
     * Mirrors repository.draftsFlow as LiveData, which collects only while observed, and drops an
     * emission equal to the one before it.
     */
    val searchResults = repository.draftsFlow.asLiveData().distinctUntilChanged()

    /**
     * Same pattern over repository.historyFlow.
     */
    val filterOptions = repository.historyFlow.asLiveData().distinctUntilChanged()

    fun loadPopular() {
        // The job starts on Dispatchers.IO, but ReloadCoroutine then switches to
        // repository.dispatcher; kind 0 here and 1 in loadTrending is the only difference between
        // the two loads.
        this.viewModelScope.launch(Dispatchers.IO) {
            ReloadCoroutine(this@HomeViewModel, 0).run()
        }
    }

    fun loadTrending() {
        this.viewModelScope.launch(Dispatchers.IO) {
            ReloadCoroutine(this@HomeViewModel, 1).run()
        }
    }

    fun addTitleToFavorites(itemId: Int, title: String) {
        // The kind given to SourceFetchFlow is also given to ResponseCollector2, 0 to 4 across the
        // five add methods, with EmptySuspendLambda's second argument running 8 to 12 in the same
        // order; flowOn moves only the fetch onto repository.dispatcher, and launchIn ties
        // collection to viewModelScope, so it is cancelled when the view model is cleared.
        val fetchFlow = flowFrom(SourceFetchFlow(repository, itemId, title, 0))
            .flowOn(repository.dispatcher)
        (fetchFlow.mapLatestWith(ResponseCollector2(this, 0))).catchWith(EmptySuspendLambda(3, 8))
            .launchIn(this.viewModelScope)
    }

    fun addCharacterToFavorites(itemId: Int, name: String) {
        val fetchFlow = flowFrom(SourceFetchFlow(repository, itemId, name, 1))
            .flowOn(repository.dispatcher)
        (fetchFlow.mapLatestWith(ResponseCollector2(this, 1))).catchWith(EmptySuspendLambda(3, 9))
            .launchIn(this.viewModelScope)
    }

    fun addTagToFavorites(itemId: Int, hashtag: String) {
        val fetchFlow = flowFrom(SourceFetchFlow(repository, itemId, hashtag, 2))
            .flowOn(repository.dispatcher)
        (fetchFlow.mapLatestWith(ResponseCollector2(this, 2))).catchWith(EmptySuspendLambda(3, 10))
            .launchIn(this.viewModelScope)
    }

    fun addTitleToWatched(itemId: Int, title: String) {
        val fetchFlow = flowFrom(SourceFetchFlow(repository, itemId, title, 3))
            .flowOn(repository.dispatcher)
        (fetchFlow.mapLatestWith(ResponseCollector2(this, 3))).catchWith(EmptySuspendLambda(3, 11))
            .launchIn(this.viewModelScope)
    }

    fun addPersonToFavorites(itemId: Int, name: String) {
        // Last of the series: kind 4, paired with 12.
        val fetchFlow = flowFrom(SourceFetchFlow(repository, itemId, name, 4))
            .flowOn(repository.dispatcher)
        (fetchFlow.mapLatestWith(ResponseCollector2(this, 4))).catchWith(EmptySuspendLambda(3, 12))
            .launchIn(this.viewModelScope)
    }
    fun uploadMedia(
        id: String,
        url: String,
        tinyUrl: String,
        previewUrl: String
    ) {
        this.viewModelScope.launch(Dispatchers.IO) {
            UploadAction(this@HomeViewModel, id, url, tinyUrl, previewUrl, 1).run()
        }
    }
    fun search(searchTerm: String) {
        // The 25 passed to SuspendWorker is the same number the paging methods below use as their
        // page size.
        this.viewModelScope.launch(Dispatchers.IO) {
            SuspendWorker(this@HomeViewModel, searchTerm, 25).run()
        }
    }

    fun observeSearchResults(
        query: Int,
        liked: String?,
        disliked: String?,
        searchTerm: String,
        genres: Int,
        tags: Int,
        studios: Int,
        exclude: Int,
        minRank: Int,
        filterYears: String,
        filterGenres: String,
        filterStudios: String
    ): Flow<*> {
        // Pages of 25 with placeholders off, so the paged list holds only loaded items and never
        // null slots.
        val config = androidx.paging.PagingConfig(25, enablePlaceholders = false)
        // Pager calls this factory each time it needs a new PagingSource, for example after the
        // previous one is invalidated, so each load generation gets a fresh SearchPagingSource3
        // over the same captured arguments.
        val factory = {
            SearchPagingSource3(
                repository, query, liked, disliked,
                searchTerm, genres, tags, studios, exclude, minRank,
                filterYears, filterGenres, filterStudios
            )
        }
        // The casts are unchecked at compile time; a factory result that is not a PagingSource
        // throws ClassCastException when the first page is requested, not when this method
        // returns.
        return androidx.paging.Pager(config, null, null) { (factory as () -> Any?)() as androidx.paging.PagingSource<Int, Any> }.flow
    }
    fun observeSearchSuggestions(
        term: Int,
        searchTerm: String,
        similarTo: String?
    ): Flow<*> {
        val config = androidx.paging.PagingConfig(25, enablePlaceholders = false)
        // The cast in the Pager lambda requires QueryThunkFactory to be callable as a no-argument
        // function; its final 0 is the only difference from observeSearchPreview.
        val thunk = QueryThunkFactory(repository, term, searchTerm, similarTo, 0)
        return androidx.paging.Pager(config, null, null) { (thunk as () -> Any?)() as androidx.paging.PagingSource<Int, Any> }.flow
    }
    fun observeFilteredResults(
        query: Int,
        liked: String?,
        disliked: String?,
        searchTerm: String,
        genres: Int,
        tags: Int,
        studios: Int,
        filterYears: String,
        filterGenres: String
    ): Flow<*> {
        val config = androidx.paging.PagingConfig(25, enablePlaceholders = false)
        // Unlike observeSearchResults, this source receives no exclude, minRank or filterStudios.
        val factory = {
            SearchPagingSource4(
                repository, query, liked, disliked,
                searchTerm, genres, tags, studios,
                filterYears, filterGenres
            )
        }
        return androidx.paging.Pager(config, null, null) { (factory as () -> Any?)() as androidx.paging.PagingSource<Int, Any> }.flow
    }
    fun observeSearchPreview(
        term: Int,
        searchTerm: String,
        similarTo: String?
    ): Flow<*> {
        val config = androidx.paging.PagingConfig(25, enablePlaceholders = false)
        // Identical to observeSearchSuggestions apart from the final 1.
        val thunk = QueryThunkFactory(repository, term, searchTerm, similarTo, 1)
        return androidx.paging.Pager(config, null, null) { (thunk as () -> Any?)() as androidx.paging.PagingSource<Int, Any> }.flow
    }
    fun onFilterSelected(filter: SearchFilter) {
        favoritesLiveData.j(filter)
    }
    fun onSortSelected(filter: SearchFilter) {
        watchedLiveData.j(filter)
    }
}
