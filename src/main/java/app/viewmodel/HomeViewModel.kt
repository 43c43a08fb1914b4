package app.viewmodel

import app.sync.LocalDataRepository
import app.sync.QueryThunkFactory
import app.sync.SearchPagingSource3
import app.sync.SearchPagingSource4
import app.sync.SourceFetchFlow
import app.ui.SearchFilter
import app.emojipicker.UploadAction
import app.staff.SuspendWorker
import app.sync.LabelFlowCollector
import androidx.lifecycle.e1_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.o0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class HomeViewModel(
    val repository: LocalDataRepository
) : m1_2() {
    val popularLiveData = o0<Any?>()
    val trendingLiveData = o0<Any?>()
    val seasonalLiveData = o0<Any?>()
    val favoritesLiveData = o0<SearchFilter>()
    val watchedLiveData = o0<SearchFilter>()
    val hashtagsLiveData = o0<Any?>()
    val studiosLiveData = o0<Any?>()
    val genresLiveData = o0<Any?>()
    val charactersLiveData = o0<Any?>()
    val errorLiveData = o0<Any?>()

    /**
     * Exposes the repository's drafts flow through the view model; no query runs until something
     * observes it.
     */
    val searchResults = e1_2.e(e1_2.a(repository.draftsFlow))

    val filterOptions = e1_2.e(e1_2.a(repository.historyFlow))

    /**
     * Kind 0 selects the popular reload; loadTrending passes 1 through the same path.
     */
    fun loadPopular() {
        e1_2.j(this).launch(Dispatchers.IO) {
            ReloadCoroutine(this@HomeViewModel, 0).run()
        }
    }

    fun loadTrending() {
        e1_2.j(this).launch(Dispatchers.IO) {
            ReloadCoroutine(this@HomeViewModel, 1).run()
        }
    }

    fun addTitleToFavorites(itemId: Int, title: String) {
        // The last SourceFetchFlow argument picks the favourite kind (0 title, 1 character, 2 tag,
        // 3 watched, 4 person). The ResponseCollector2 and EmptySuspendLambda numbers must change
        // together with it.
        val fetchFlow = m1.t_2(SourceFetchFlow(repository, itemId, title, 0))
            .flowOn(repository.dispatcher)
        // Each add is a separate flow launched in the view model scope, so repeated taps start
        // concurrent requests and none of them is deduplicated.
        ul.s_2(ul.f1_2.t(ResponseCollector2(this, 0), fetchFlow), EmptySuspendLambda(3, 8))
            .launchIn(e1_2.j(this))
    }

    fun addCharacterToFavorites(itemId: Int, name: String) {
        val fetchFlow = m1.t_2(SourceFetchFlow(repository, itemId, name, 1))
            .flowOn(repository.dispatcher)
        ul.s_2(ul.f1_2.t(ResponseCollector2(this, 1), fetchFlow), EmptySuspendLambda(3, 9))
            .launchIn(e1_2.j(this))
    }

    fun addTagToFavorites(itemId: Int, hashtag: String) {
        val fetchFlow = m1.t_2(SourceFetchFlow(repository, itemId, hashtag, 2))
            .flowOn(repository.dispatcher)
        ul.s_2(ul.f1_2.t(ResponseCollector2(this, 2), fetchFlow), EmptySuspendLambda(3, 10))
            .launchIn(e1_2.j(this))
    }

    fun addTitleToWatched(itemId: Int, title: String) {
        val fetchFlow = m1.t_2(SourceFetchFlow(repository, itemId, title, 3))
            .flowOn(repository.dispatcher)
        ul.s_2(ul.f1_2.t(ResponseCollector2(this, 3), fetchFlow), EmptySuspendLambda(3, 11))
            .launchIn(e1_2.j(this))
    }

    fun addPersonToFavorites(itemId: Int, name: String) {
        val fetchFlow = m1.t_2(SourceFetchFlow(repository, itemId, name, 4))
            .flowOn(repository.dispatcher)
        ul.s_2(ul.f1_2.t(ResponseCollector2(this, 4), fetchFlow), EmptySuspendLambda(3, 12))
            .launchIn(e1_2.j(this))
    }
    fun uploadMedia(
        id: String,
        url: String,
        tinyUrl: String,
        previewUrl: String
    ) {
        // The upload runs on IO and is cancelled if the view model is cleared before it finishes.
        e1_2.j(this).launch(Dispatchers.IO) {
            UploadAction(this@HomeViewModel, id, url, tinyUrl, previewUrl, 1).run()
        }
    }
    fun search(searchTerm: String) {
        e1_2.j(this).launch(Dispatchers.IO) {
            // 25 matches the page size used by the paged search flows.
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
        // The same paging config (25, 58) is used by every observe method, so result pages stay
        // the same size across screens.
        val config = z4.i1_2(25, 58)
        // A lambda rather than an instance, because each refresh or invalidation needs a new
        // paging source.
        val factory = {
            SearchPagingSource3(
                repository, query, liked, disliked,
                searchTerm, genres, tags, studios, exclude, minRank,
                filterYears, filterGenres, filterStudios
            )
        }
        return z4.q0_2(
            LabelFlowCollector(factory, 14),
            config,
            null
        ).e
    }
    fun observeSearchSuggestions(
        term: Int,
        searchTerm: String,
        similarTo: String?
    ): Flow<*> {
        val config = z4.i1_2(25, 58)
        // Mode 0 yields suggestions; observeSearchPreview uses the same factory with mode 1.
        val thunk = QueryThunkFactory(repository, term, searchTerm, similarTo, 0)
        return z4.q0_2(
            LabelFlowCollector(thunk, 14),
            config,
            null
        ).e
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
        val config = z4.i1_2(25, 58)
        val factory = {
            SearchPagingSource4(
                repository, query, liked, disliked,
                searchTerm, genres, tags, studios,
                filterYears, filterGenres
            )
        }
        return z4.q0_2(
            LabelFlowCollector(factory, 14),
            config,
            null
        ).e
    }
    fun observeSearchPreview(
        term: Int,
        searchTerm: String,
        similarTo: String?
    ): Flow<*> {
        val config = z4.i1_2(25, 58)
        val thunk = QueryThunkFactory(repository, term, searchTerm, similarTo, 1)
        return z4.q0_2(
            LabelFlowCollector(thunk, 14),
            config,
            null
        ).e
    }
    fun onFilterSelected(filter: SearchFilter) {
        // Stores the chosen filter; observers receive only the latest value.
        favoritesLiveData.j(filter)
    }
    fun onSortSelected(filter: SearchFilter) {
        // The sort choice is kept in watchedLiveData, separate from the filter choice.
        watchedLiveData.j(filter)
    }
}
