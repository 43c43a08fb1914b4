/*
 * Gives the manga screens paged lists and the state of one-shot manga actions. The paging methods
 * pass their arguments straight to the repository. The action methods each collect a repository
 * flow in viewModelScope, in the same order every time. First onStart posts Loading. Then
 * mapLatest compares response.status with 200 and writes either the data and Success, or an error
 * code or message and Error. Finally catch posts Error if an exception is thrown. Each private
 * MutableLiveData is exposed through a read-only getter. Some statuses are shared by two methods,
 * so the call that finishes last decides what observers see.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.calmenex.animeista.data.models.AnimeMalDetails
import app.model.CharactersRelated
import app.model.Manga
import app.model.MangaDetails
import app.model.MangaUserRatingAndReview
import app.model.MyMangaList
import app.model.TopicImage
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.MangaRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * All screen state lives in the LiveData pairs below. Every collection is launched in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class MangaViewModel(private val repository: MangaRepository) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    private val _responseToast = MutableLiveData<String>()
    /**
     * Written by both loadDetails and loadMangaImages, so one status reflects whichever of the two
     * emitted or failed last.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Holds the last non-200 status from loadDetails or loadMangaImages. It is never reset on
     * success or on a thrown exception, so it can outlive the failure that set it.
     */
    private val _loadingStatusCode = MutableLiveData<Int>()
    private val _favoriteLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Shared by myList and myListProgress, so observers cannot tell from this value alone which
     * call it belongs to.
     */
    private val _myListLoadingStatus = MutableLiveData<NetworkResultStatus>()
    private val _mangaDetails = MutableLiveData<MangaDetails>()
    private val _mangaMalDetails = MutableLiveData<AnimeMalDetails>()
    private val _mangaImages = MutableLiveData<List<TopicImage>>()
    private val _ratingLoadingStatus = MutableLiveData<NetworkResultStatus>()
    private val _ratingResponse = MutableLiveData<MangaUserRatingAndReview>()
    /**
     * Can hold null when a 200 response arrives without data, because favorite uses a safe call.
     */
    private val _favoriteResponse = MutableLiveData<Boolean>()
    private val _myListResponse = MutableLiveData<MyMangaList>()

    /**
     * Each call asks the repository for a fresh paging flow. Calling it again with other filters
     * gives a separate stream, and nothing in this class caches the result.
     */
    fun mangaListFlow(
        userId: Int,
        loadType: Int,
        loadStartWith: String,
        language: String,
        sortingLanguage: String
    ): Flow<PagingData<Manga>> {
        return repository.loadedMangaList(
            userId,
            loadType,
            loadStartWith,
            language,
            sortingLanguage
        )
    }

    fun topMangaListFlow(
        userId: Int,
        loadType: Int,
        language: String
    ): Flow<PagingData<Manga>> {
        return repository.topMangaListPager(userId, loadType, language)
    }

    fun mangaCharactersListFlow(
        userId: Int,
        mangaId: Int,
        language: String
    ): Flow<PagingData<CharactersRelated>> {
        return repository.mangaCharactersListPager(userId, mangaId, language)
    }

    /**
     * The PG and RM variants differ only in which repository pager they call. The same arguments
     * are forwarded untouched.
     */
    fun favoriteMangaListPGFlow(
        userId: Int,
        language: String
    ): Flow<PagingData<Manga>> {
        return repository.favoriteMangaListPGPager(userId, language)
    }

    fun favoriteMangaListRMFlow(
        userId: Int,
        language: String
    ): Flow<PagingData<Manga>> {
        return repository.favoriteMangaListRMPager(userId, language)
    }

    fun mangaMyListPGFlow(
        userId: Int,
        myListType: Int,
        language: String
    ): Flow<PagingData<Manga>> {
        return repository.mangaMyListPGPager(userId, myListType, language)
    }

    fun mangaMyListRMFlow(
        userId: Int,
        myListType: Int,
        language: String
    ): Flow<PagingData<Manga>> {
        return repository.mangaMyListRMPager(userId, myListType, language)
    }

    fun mangaByGenreListFlow(
        userId: Int,
        genreId: Int,
        language: String
    ): Flow<PagingData<Manga>> {
        return repository.mangaByGenreListPager(userId, genreId, language)
    }

    fun mangaByMagazineListFlow(
        userId: Int,
        magazineId: Int,
        language: String
    ): Flow<PagingData<Manga>> {
        return repository.mangaByMagazineListPager(userId, magazineId, language)
    }

// MangaDetails API Call ---------------------------------------------------------------------

    val loadingStatus: LiveData<NetworkResultStatus> get() = _loadingStatus
    val loadingStatusCode: LiveData<Int> get() = _loadingStatusCode
    val favoriteLoadingStatus: LiveData<NetworkResultStatus> get() = _favoriteLoadingStatus
    val myListLoadingStatus: LiveData<NetworkResultStatus> get() = _myListLoadingStatus
    val mangaDetails: LiveData<MangaDetails> get() = _mangaDetails
    val mangaMalDetails: LiveData<AnimeMalDetails> get() = _mangaMalDetails
    val mangaImages: LiveData<List<TopicImage>> get() = _mangaImages
    val ratingLoadingStatus: LiveData<NetworkResultStatus> get() = _ratingLoadingStatus
    val responseSnackBar: LiveData<Int> get() = _responseSnackBar
    val responseToast: LiveData<String> get() = _responseToast
    val ratingResponse: LiveData<MangaUserRatingAndReview> get() = _ratingResponse
    val favoriteResponse: LiveData<Boolean> get() = _favoriteResponse
    val myListResponse: LiveData<MyMangaList> get() = _myListResponse

    /**
     * Returns the collecting Job so the caller can cancel it. For example, a response with status
     * 404 sets loadingStatusCode to 404 and the status to Error, and mangaDetails keeps its
     * previous value.
     */
    fun loadDetails(userId: Int, mangaId: Int, mangaTitle: String, language: String): Job {
        return repository
            .loadDetails(userId, mangaId, mangaTitle, language)
            .mapLatest { response ->
                if (response.status != 200) {
                    _loadingStatusCode.value = response.status
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _mangaDetails.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                // onStart runs before the first upstream value, so observers always see Loading
                // before Success or Error.
                _loadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                // Catches exceptions from the repository flow and from the mapLatest block. No
                // status code is written here, so loadingStatusCode keeps whatever value it held
                // before.
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Writes response.data whatever the status is, and it touches no loading status. Exceptions
     * are swallowed, so a failure leaves mangaMalDetails unchanged and shows nothing.
     */
    fun loadMalDetails(animeId: Int): Job {
        return repository
            .loadMalDetails(animeId)
            .mapLatest { response ->
                _mangaMalDetails.value = response.data
            }
            .catch {
                // errors are ignored here
            }
            .launchIn(viewModelScope)
    }

    /**
     * Uses the same loadingStatus and loadingStatusCode as loadDetails. If both run, a failed
     * image load can show Error after a successful details load, or the reverse.
     */
    fun loadMangaImages(userId: Int, animeId: Int, language: String): Job {
        return repository
            .loadMangaImages(userId, animeId, language)
            .mapLatest { response ->
                if (response.status != 200) {
                    _loadingStatusCode.value = response.status
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _mangaImages.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _loadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                // it.message can be null, so responseToast may receive null here.
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * On a non-200 response, the server's message goes to the toast instead of a status code.
     * ratingResponse is left untouched, so observers still hold the previous rating.
     */
    fun rate(userId: Int, mangaId: Int, rating: Int, token: String): Job {
        return repository
            .rate(userId, mangaId, rating, token)
            .mapLatest { response ->
                if (response.status != 200) {
                    _responseToast.value = response.message
                    _ratingLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _ratingResponse.value = response.data
                    _ratingLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                // The rating keeps its own status, so a rating in progress does not disturb the
                // loading indicator for the details screen.
                _ratingLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _responseToast.value = it.message
                _ratingLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun favorite(userId: Int, mangaId: Int, token: String): Job {
        return repository
            .favorite(userId, mangaId, token)
            .mapLatest { response ->
                if (response.status != 200) {
                    _responseToast.value = response.message
                    _favoriteLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    // Only the isFavorite flag is published, not the whole response. A 200
                    // response with no data publishes null while the status still becomes Success.
                    _favoriteResponse.value = response.data?.isFavorite
                    _favoriteLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _favoriteLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _responseToast.value = it.message
                _favoriteLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Forwards the list type, read counts and date strings unchanged. Any validation or formatting
     * has to happen in the caller or in the repository.
     */
    fun myList(
        userId: Int,
        mangaId: Int,
        myListType: Int,
        volumesRead: Int,
        chaptersRead: Int,
        startDate: String,
        endDate: String,
        token: String
    ): Job {
        return repository
            .myList(userId, mangaId, myListType, volumesRead, chaptersRead, startDate, endDate, token)
            .mapLatest { response ->
                if (response.status != 200) {
                    _responseToast.value = response.message
                    _myListLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    // Publishes only the nested myMangaList, which is null when the 200 response
                    // carries no data.
                    _myListResponse.value = response.data?.myMangaList
                    _myListLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _myListLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _responseToast.value = it.message
                _myListLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reports only success or failure, with no data, toast or status code. Because it shares
     * myListLoadingStatus with myList, an observer reacting to Success here may also react to a
     * myList result.
     */
    fun myListProgress(
        userId: Int,
        mangaId: Int,
        progressType: Int,
        token: String
    ): Job {
        return repository
            .myListProgress(userId, mangaId, progressType, token)
            .mapLatest { response ->
                if (response.status != 200) {
                    _myListLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _myListLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _myListLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                // Thrown exceptions are turned into Error without a message, unlike the other
                // action methods, which also post the message to the toast.
                _myListLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }
}
