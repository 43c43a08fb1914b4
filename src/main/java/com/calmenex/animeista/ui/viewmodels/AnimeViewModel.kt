/*
 * Holds the UI state for anime screens. It hands repository paging flows back unchanged, and for
 * one-off requests it collects repository result flows in viewModelScope, turning each result into
 * LiveData updates. Each private MutableLiveData is exposed only through a read-only LiveData
 * getter, so only this class writes it. The request methods share one pattern: onStart marks
 * Loading, a result with status 200 stores its data and marks Success, and any other status or a
 * thrown exception marks Error. Several requests share one status field, so the request that emits
 * or fails last decides what observers see.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import app.model.Anime
import app.model.AnimeDetails
import com.calmenex.animeista.data.models.AnimeMalDetails
import app.model.AnimeUserRatingAndReview
import app.model.CharactersRelated
import app.model.MyAnimeList
import app.model.Person
import app.model.TopicImage
import app.model.Video
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.AnimeRepository
import com.calmenex.animeista.ui.adapters.Season

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * All data comes from the injected repository, and every Job launched here is cancelled when
 * viewModelScope is cleared with the ViewModel.
 */
class AnimeViewModel(private val repository: AnimeRepository) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>() //snackBar
    val responseSnackBar: LiveData<Int> get() = _responseSnackBar

    private val _responseToast = MutableLiveData<String>() //toast
    val responseToast: LiveData<String> get() = _responseToast

    /**
     * Shared by loadDetails and loadAnimeImages; if both run together, whichever emits or fails
     * last sets the value.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()//loading status
    val loadingStatus: LiveData<NetworkResultStatus> get() = _loadingStatus

    /**
     * Holds the status of the last non-200 result from loadDetails or loadAnimeImages and is never
     * reset on success, so it only matches the current state while loadingStatus is Error.
     */
    private val _loadingStatusCode = MutableLiveData<Int>()//loading status code
    val loadingStatusCode: LiveData<Int> get() = _loadingStatusCode

    private val _listStyleList = MutableLiveData<Boolean>()//anime list style preference
    val listStyleList: LiveData<Boolean> get() = _listStyleList

    private val _favoriteLoadingStatus = MutableLiveData<NetworkResultStatus>()//favorite loading
    val favoriteLoadingStatus: LiveData<NetworkResultStatus> get() = _favoriteLoadingStatus

    /**
     * Written by both myList and myListProgress.
     */
    private val _myListLoadingStatus = MutableLiveData<NetworkResultStatus>()//my list loading
    val myListLoadingStatus: LiveData<NetworkResultStatus> get() = _myListLoadingStatus

    private val _seasonSelected = MutableLiveData<Season>()//selected season
    val seasonSelected: LiveData<Season> get() = _seasonSelected

    private val _rateLoadingStatus = MutableLiveData<NetworkResultStatus>()//rate loading
    val rateLoadingStatus: LiveData<NetworkResultStatus> get() = _rateLoadingStatus

    /**
     * Keeps the last successful details, because an error result does not clear it.
     */
    private val _animeDetails = MutableLiveData<AnimeDetails>()//Details
    val animeDetails: LiveData<AnimeDetails> get() = _animeDetails

    private val _animeMalDetails = MutableLiveData<AnimeMalDetails>()//MalDetails
    val animeMalDetails: LiveData<AnimeMalDetails> get() = _animeMalDetails

    private val _animeImages = MutableLiveData<List<TopicImage>>()//images
    val animeImages: LiveData<List<TopicImage>> get() = _animeImages

    private val _ratingResponse = MutableLiveData<AnimeUserRatingAndReview>()//rate response
    val ratingResponse: LiveData<AnimeUserRatingAndReview> get() = _ratingResponse

    private val _favoriteResponse = MutableLiveData<Boolean>()//favorite response
    val favoriteResponse: LiveData<Boolean> get() = _favoriteResponse

    private val _myListResponse = MutableLiveData<MyAnimeList>()//myAnimeList response
    val myListResponse: LiveData<MyAnimeList> get() = _myListResponse

    //paged lists
    fun animeListFlow(userId: Int, loadType: Int, loadStartWith: String, language: String, sortingLanguage: String): Flow<PagingData<Anime>> {
        // The repository flow is returned as is and is not cached in viewModelScope here, so
        // paging state lives only as long as whoever collects the returned flow.
        return repository.animeListPager(userId, loadType, loadStartWith, language, sortingLanguage)
    }

    fun topAnimeListFlow(userId: Int, loadType: Int, language: String): Flow<PagingData<Anime>> {
        return repository.topAnimeListPager(userId, loadType, language)
    }

    fun seasonalAnimeListFlow(userId: Int, season: Int, year: Int, language: String): Flow<PagingData<Anime>> {
        return repository.seasonalAnimeListPager(userId, season, year, language)
    }

    fun animeTrailersListFlow(userId: Int, loadType: Int, language: String): Flow<PagingData<Video>> {
        return repository.animeTrailersListPager(userId, loadType, language)
    }

    fun animeStaffListFlow(userId: Int, animeId: Int, language: String): Flow<PagingData<Person>> {
        return repository.animeStaffListPager(userId, animeId, language)
    }

    fun animeCharactersListFlow(userId: Int, animeId: Int, language: String): Flow<PagingData<CharactersRelated>> {
        return repository.animeCharactersListPager(userId, animeId, language)
    }

    fun favoriteAnimeListPGFlow(userId: Int, language: String): Flow<PagingData<Anime>> {
        return repository.favoriteAnimeListPGPager(userId, language)
    }

    fun favoriteAnimeListRMFlow(userId: Int, language: String): Flow<PagingData<Anime>> {
        return repository.favoriteAnimeListRMPager(userId, language)
    }

    fun animeMyListPGFlow(userId: Int, myListType: Int, language: String): Flow<PagingData<Anime>> {
        return repository.animeMyListPGPager(userId, myListType, language)
    }

    fun animeMyListRMFlow(userId: Int, myListType: Int, language: String): Flow<PagingData<Anime>> {
        return repository.animeMyListRMPager(userId, myListType, language)
    }

    fun animeByGenreListFlow(userId: Int, genreId: Int, language: String): Flow<PagingData<Anime>> {
        return repository.animeByGenreListPager(userId, genreId, language)
    }

    //fun to select season
    fun selectSeason(season: Season) { _seasonSelected.value = season }

    //LOAD DETAILS
    fun loadDetails(userId: Int, animeId: Int, animeTitle: String, language: String): Job =
        repository.loadDetails(userId, animeId, animeTitle, language)
            .mapLatest {
                // A result counts as successful only when status is exactly 200. For example,
                // status 404 sets loadingStatusCode to 404 and loadingStatus to Error, while
                // animeDetails keeps its previous value. The code is set before the status so that
                // an observer reacting to Error can already read the matching code.
                if (it.status != 200) {
                    _loadingStatusCode.value = it.status
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _animeDetails.value = it.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _responseToast.value = it.message
                // catch sits after onStart and mapLatest, so it also receives exceptions thrown in
                // those steps; the exception message may be null and is posted to the toast as is.
                // Writing .value here depends on viewModelScope dispatching on the main thread.
                _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    /**
     * The empty catch swallows failures and no loading status is touched, so on error
     * animeMalDetails keeps its old value. Any emitted result, whatever its status, overwrites it
     * with its data, even when that data is null.
     */
    fun loadMalDetails(animeId: Int): Job =  //MAL Data
        repository.loadMalDetails(animeId)
            .mapLatest { _animeMalDetails.value = it.data }
            .catch { }
            .launchIn(viewModelScope)

    fun loadAnimeImages(userId: Int, animeId: Int, language: String): Job =
        repository.loadAnimeImages(userId, animeId, language)
            .mapLatest {
                // Applies the same 200 rule as loadDetails and writes the same loadingStatus and
                // loadingStatusCode fields, so running both at once mixes their states.
                if (it.status != 200) {
                    _loadingStatusCode.value = it.status
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _animeImages.value = it.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    fun rate(userId: Int, animeId: Int, storyRating: Int, charactersRating: Int, graphicsRating: Int, musicRating: Int, token: String): Job =
        repository.rate(userId, animeId, storyRating, charactersRating, graphicsRating, musicRating, token)
            .mapLatest {
                // Unlike the detail loaders, a non-200 result shows the result's own message as a
                // toast and records no status code.
                if (it.status != 200) { _responseToast.value = it.message
                    _rateLoadingStatus.value = NetworkResultStatus.Error }
                else {
                    _ratingResponse.value = it.data
                    _rateLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _rateLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _responseToast.value = it.message
                _rateLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    fun favorite(userId: Int, animeId: Int, token: String): Job =
        repository.favorite(userId, animeId, token)
            .mapLatest {
                if (it.status != 200) { _responseToast.value = it.message
                    _favoriteLoadingStatus.value = NetworkResultStatus.Error }
                else {
                    // If the result carries no data, null is posted, so observers of
                    // favoriteResponse receive null despite its Boolean type.
                    _favoriteResponse.value = it.data?.isFavorite
                    _favoriteLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _favoriteLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _responseToast.value = it.message
                _favoriteLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    /**
     * Emissions are not observed and errors are dropped, so the returned Job only lets the caller
     * cancel the request.
     */
    fun addVideoView(userId: Int, videoId: String): Job =
        repository.addVideoView(userId, videoId)
            .catch {}
            .launchIn(viewModelScope)

    fun myList(userId: Int, animeId: Int, myListType: Int, episodesSeen: Int, startDate: String, endDate: String, token: String): Job =
        repository.myList(userId, animeId, myListType, episodesSeen, startDate, endDate, token)
            .mapLatest {
                if (it.status != 200) { _responseToast.value = it.message
                    _myListLoadingStatus.value = NetworkResultStatus.Error }
                else {
                    // Only the nested myAnimeList is kept, and a missing data object posts null to
                    // myListResponse.
                    _myListResponse.value = it.data?.myAnimeList
                    _myListLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _myListLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _responseToast.value = it.message
                _myListLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    fun myListProgress(userId: Int, animeId: Int, progressType: Int, token: String): Job =
        repository.myListProgress(userId, animeId, progressType, token)
            .mapLatest {
                // Reports status only, with no toast and no response data. Because it shares
                // myListLoadingStatus with myList, an observer cannot tell which of the two
                // requests finished.
                if (it.status != 200) {
                    _myListLoadingStatus.value = NetworkResultStatus.Error }
                else {
                    _myListLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _myListLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                // The exception is dropped without a toast, and only Error is recorded.
                _myListLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
}
