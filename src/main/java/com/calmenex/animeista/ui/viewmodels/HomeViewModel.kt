/*
 * Turns three repository flows into LiveData that a screen can observe, each with its own loading
 * status so home, top anime and recently online users load independently. Each load method
 * collects its flow in viewModelScope. It sets the matching status to Loading when collection
 * starts, then to Success with the data on a result whose status is 200, and to Error on any other
 * result or on an exception. Only loadRecentlyOnline and loadTopAnime also push a message to
 * responseToast.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Anime
import app.model.Home
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class HomeViewModel constructor(
        private val repository: HomeRepository
) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    private val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String>
        get() = _responseToast

    // Loading Status LiveData //######################
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    /**
     * Kept apart from loadingStatus so that a failing top-anime request leaves the home status
     * untouched.
     */
    private val _topAnimeLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val topAnimeLoadingStatus: LiveData<NetworkResultStatus>
        get() = _topAnimeLoadingStatus

    private val _recentlyOnlineLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val recentlyOnlineLoadingStatus: LiveData<NetworkResultStatus>
        get() = _recentlyOnlineLoadingStatus

    // Model LiveData //###########################

    private val _recentlyOnline = MutableLiveData<List<User>>()
    val recentlyOnline: LiveData<List<User>>
        get() = _recentlyOnline

    private val _home = MutableLiveData<Home>()
    val home: LiveData<Home>
        get() = _home

    private val _topAnime = MutableLiveData<List<Anime>>()
    val topAnime: LiveData<List<Anime>>
        get() = _topAnime


    // Model LiveData end //###########################

    // Main API calls start

    //Load main home page.
    fun loadHome(userId: Int, language: String, communityLanguage: String
             ) {
        // Every call starts a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared; calling twice runs two collectors that write to the same LiveData.
        repository.loadHome(userId, language, communityLanguage)
                .mapLatest { res ->
                    if (res?.status != 200) {
                        // A null result makes res?.status null, which is not 200, so it lands here
                        // as well; home keeps whatever value it held before.
                        _loadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _home.value = res?.data
                        _loadingStatus.value = NetworkResultStatus.Success
                    }
                }
                .onStart {
                    // onStart runs before the repository emits anything, so observers always see
                    // Loading ahead of Success or Error.
                    _loadingStatus.value = NetworkResultStatus.Loading
                }
                .catch {
                    // catch covers exceptions from the repository flow and from the mapLatest
                    // block above it; the exception itself is discarded here.
                    _loadingStatus.value = NetworkResultStatus.Error
                }
                .launchIn(this.viewModelScope)
    }

    //Load recently online users.
    fun loadRecentlyOnline(userId: Int, language: String
    ) {
        repository.loadRecentlyOnline(userId, language)
                .mapLatest { res ->
                    if (res?.status != 200) {
                        // For a null result this sets the toast value to null.
                        _responseToast.value = res?.message
                        _recentlyOnlineLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        // A 200 result can still carry null data, which is then published as is.
                        _recentlyOnline.value = res?.data
                        _recentlyOnlineLoadingStatus.value = NetworkResultStatus.Success
                    }
                }
                .onStart {
                    _recentlyOnlineLoadingStatus.value = NetworkResultStatus.Loading
                }
                .catch {
                    _recentlyOnlineLoadingStatus.value = NetworkResultStatus.Error
                }
                .launchIn(this.viewModelScope)
    }

    //Load top anime.
    fun loadTopAnime(userId: Int, loadType: Int, language: String
    ) {
        // loadType is handed to the repository unchanged.
        repository.loadTopAnime(userId, loadType, language)
                .mapLatest { res ->
                    if (res?.status != 200) {
                        _responseToast.value = res?.message
                        _topAnimeLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _topAnime.value = res?.data
                        _topAnimeLoadingStatus.value = NetworkResultStatus.Success
                    }
                }
                .onStart {
                    _topAnimeLoadingStatus.value = NetworkResultStatus.Loading
                }
                .catch { e ->
                    _responseToast.value = e.message
                    // Unlike the other two loads, an exception's message is also sent to
                    // responseToast.
                    _topAnimeLoadingStatus.value = NetworkResultStatus.Error
                }
                .launchIn(this.viewModelScope)
    }


}
