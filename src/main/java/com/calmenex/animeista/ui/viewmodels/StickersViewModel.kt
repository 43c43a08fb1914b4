/*
 * Fetches sticker packs and unlocks single packs through the repository's flows, and hands the
 * outcomes to the UI as LiveData. Each flow is collected in viewModelScope. Its start sets a
 * Loading status. A response with status 200 publishes its data and Success, while any other
 * response publishes its message to responseToast and Error. List loading and unlocking keep
 * separate status streams.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.model.StickerResponse
import app.model.Stickers
import app.model.StickersResponse
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.StickersRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class StickersViewModel(private val repository: StickersRepository) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    private val _responseToast = MutableLiveData<String?>()
    val responseToast: LiveData<String?>
        get() = _responseToast

    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    /**
     * Kept apart from loadingStatus so an unlock in progress never overwrites the list's loading
     * state, or the other way round.
     */
    private val _unlockStickersPackLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val unlockStickersPackLoadingStatus: LiveData<NetworkResultStatus>
        get() = _unlockStickersPackLoadingStatus

    private val _stickersPacksList = MutableLiveData<List<Stickers?>?>()
    val stickersPacksList: LiveData<List<Stickers?>?>
        get() = _stickersPacksList

    private val _stickersPack = MutableLiveData<Stickers?>()
    val stickersPack: LiveData<Stickers?>
        get() = _stickersPack

    /**
     * Lets observers reset the unlock status after handling Success or Error; loadingStatus is
     * left unchanged.
     */
    fun onCompletedLoadingStatus() {
        _unlockStickersPackLoadingStatus.value = NetworkResultStatus.Complete
    }

    /**
     * The Job from launchIn is not kept, so repeated calls collect side by side and stop only when
     * the ViewModel is cleared.
     */
    fun loadStickersPacks(userId: Int, language: String) {
        repository.loadStickersPacks(userId, language)
            .mapLatest { response: StickersResponse ->
                if (response.status == null || response.status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _stickersPacksList.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun unlockStickersPack(userId: Int, packId: Int, token: String) {
        repository.unlockStickersPack(userId, packId, token)
            .mapLatest { response: StickerResponse ->
                if (response.status == null || response.status != 200) {
                    _responseToast.value = response.message
                    _unlockStickersPackLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    // A null data field still counts as Success and clears the published pack.
                    _stickersPack.value = response.data
                    _unlockStickersPackLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _unlockStickersPackLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _unlockStickersPackLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }
}
