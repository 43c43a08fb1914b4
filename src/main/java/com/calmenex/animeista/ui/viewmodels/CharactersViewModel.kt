/*
 * Exposes character data and character actions to the UI: paging flows passed straight through
 * from the repository, and three one-shot requests (love, details, quote reaction) whose results
 * land in LiveData. Each request function collects the repository flow in viewModelScope and maps
 * every response to a Loading, then Success or Error status plus a payload or message. Failures
 * from non-200 responses and from thrown exceptions surface through the same status fields. The
 * shared toast and the general loading fields are written by more than one request, so the UI sees
 * whichever request wrote last.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import app.model.Animeography
import app.model.Character
import app.model.CharacterDetails
import app.model.CharacterQuote
import app.model.Mangaography
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.CharactersRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * The repository is the only data source; this class holds no cache of its own apart from the last
 * values pushed into its LiveData fields.
 */
class CharactersViewModel(private val repository: CharactersRepository): ViewModel() {

    /**
     * Declared and exposed but never written here, so observers of responseSnackBar receive
     * nothing from this class.
     */
    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    /**
     * Shared by love and quoteReact, from both non-200 messages and exception messages, so a toast
     * does not identify which request failed.
     */
    private val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String>
        get() = _responseToast

    /**
     * Written only by loadDetails.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    /**
     * Holds the HTTP-style status of the last failed details load; a later success leaves the old
     * code in place.
     */
    private val _loadingStatusCode = MutableLiveData<Int>()
    val loadingStatusCode: LiveData<Int>
        get() = _loadingStatusCode

    /* Characters List */
    fun charactersListFlow(
        userId: Int,
        loadStartWith: String,
        language: String
    ): Flow<PagingData<Character>> =
        repository.charactersListPager(
            userId,
            loadStartWith,
            language
        )

    /* Most Popular Characters List */
    fun charactersMostPopularListFlow(
        userId: Int,
        language: String
    ): Flow<PagingData<Character>> =
        repository.charactersMostPopularListPager(
            userId,
            language
        )

    /* Most Favorited Characters List */
    fun charactersMostFavoritedListFlow(
        userId: Int,
        language: String
    ): Flow<PagingData<Character>> =
        repository.charactersMostFavoritedListPager(
            userId,
            language
        )

    /* Characters Quotes List */
    fun charactersQuotesListFlow(
        userId: Int,
        filterTerm: String,
        language: String
    ): Flow<PagingData<CharacterQuote>> =
        repository.charactersQuotesListPager(
            userId,
            filterTerm,
            language
        )

    /* Characters Animeography List */
    fun characterAnimeographyListFlow(
        userId: Int,
        characterId: Int,
        language: String
    ): Flow<PagingData<Animeography>> =
        repository.characterAnimeographyListPager(
            userId,
            characterId,
            language
        )

    /* Characters Mangaography List */
    fun characterMangaographyListFlow(
        userId: Int,
        characterId: Int,
        language: String
    ): Flow<PagingData<Mangaography>> =
        repository.characterMangaographyListPager(
            userId,
            characterId,
            language
        )

    /* Characters Loved List */
    fun lovedCharactersListFlow(
        userId: Int,
        loved: Int,
        language: String
    ): Flow<PagingData<Character>> =
        repository.lovedCharactersListPager(
            userId,
            loved,
            language
        )

    /* Love/Dislike Request */
    private val _loveLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Kept apart from loadingStatus so a love request does not disturb the details screen's
     * loading state.
     */
    val loveLoadingStatus: LiveData<NetworkResultStatus>
        get() = _loveLoadingStatus

    /**
     * Holds the server's answer for whether the character is loved, not the value that was
     * requested.
     */
    private val _loveResponse = MutableLiveData<Boolean>()
    val loveResponse: LiveData<Boolean>
        get() = _loveResponse

    /**
     * Each call starts a new collection and returns its Job, and earlier calls are not cancelled,
     * so rapid taps can run concurrent requests that finish in any order.
     */
    fun love(
        userId: Int, characterId: Int,
        loved: Int, token: String
    ) = repository.love(userId, characterId, loved, token)
        .mapLatest { response ->
            if (response.status != 200) {
                // The message is set before the status, so a status observer that reads
                // responseToast already sees the new text.
                _responseToast.value = response.message
                _loveLoadingStatus.value = NetworkResultStatus.Error
                // Returning early keeps loveResponse at its previous value on a failed request.
                return@mapLatest
            }

            // If data is null, null is stored here while the status still becomes Success.
            _loveResponse.value = response.data?.isLoved
            _loveLoadingStatus.value = NetworkResultStatus.Success
        }
        .onStart { _loveLoadingStatus.value = NetworkResultStatus.Loading }
        .catch { cause ->
            _responseToast.value = cause.message
            // Catches exceptions thrown upstream and inside mapLatest, so a thrown exception and a
            // non-200 response end in the same Error state.
            _loveLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope) // the flow Flow<Unit> is launched in viewModelScope

    /* Character Details Request */
    private val _characterDetails = MutableLiveData<CharacterDetails>()
    /**
     * Keeps the last successful details; an error leaves the earlier value visible.
     */
    val characterDetails: LiveData<CharacterDetails>
        get() = _characterDetails

    /**
     * Unlike the other requests, failures here set no toast, and a thrown exception records no
     * status code.
     */
    fun loadDetails(
        userId: Int, characterId: Int,
        characterName: String, language: String
    ) = repository.loadDetails(userId, characterId, characterName, language)
        .mapLatest { response ->
            when (response.status) {
                // Only exactly 200 counts as success; a status such as 201 takes the error branch.
                200 -> {
                    _characterDetails.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    // The code is stored before the status so an Error observer can read it at
                    // once, for example 404 from a response with status 404.
                    _loadingStatusCode.value = response.status
                    _loadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
        .catch { _loadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope) // the flow Flow<Unit> is launched in viewModelScope

    /* Quote Like/Dislike Request */
    private val _quoteLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Kept apart from loveLoadingStatus and loadingStatus, so reacting to a quote shows its own
     * progress.
     */
    val quoteLoadingStatus: LiveData<NetworkResultStatus>
        get() = _quoteLoadingStatus

    /**
     * Holds the quote as the server returns it after the reaction, which the UI can use in place
     * of its copy.
     */
    private val _quoteResponse = MutableLiveData<CharacterQuote>()
    val quoteResponse: LiveData<CharacterQuote>
        get() = _quoteResponse

    /**
     * Follows the same flow as love: Loading on start, then Success with the quote or Error with a
     * toast message.
     */
    fun quoteReact(
        userId: Int, quoteId: Int,
        reaction: Int, language: String
    ) = repository.quoteReact(userId, quoteId, reaction, language)
        .mapLatest { response ->
            if (response.status != 200) {
                // On a non-200 status the message goes to the shared toast, and quoteResponse
                // keeps its previous quote.
                _responseToast.value = response.message
                _quoteLoadingStatus.value = NetworkResultStatus.Error
                return@mapLatest
            }

            // The quote is set before Success so status observers read the updated quote.
            _quoteResponse.value = response.data
            _quoteLoadingStatus.value = NetworkResultStatus.Success
        }
        .onStart { _quoteLoadingStatus.value = NetworkResultStatus.Loading }
        .catch { cause ->
            _responseToast.value = cause.message
            _quoteLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope) // the flow Flow<Unit> is launched in viewModelScope
}
