package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.ChatGroupResponse
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ChatRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

// Group update actions (wallpaper, language, type, messages and status). Each action calls the
// repository, maps the response to a loading status and runs in the view model scope.
class ChatViewModel(private val repository: ChatRepository) : ViewModel() {
    /**
     * One status is shared by every action below, so when actions overlap, the most recent write
     * wins. Writes use value, which must run on the main thread; launchIn(viewModelScope) collects
     * on the main dispatcher.
     */
    private val _actionLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /**
     * Returns the Job of the collection, so a caller can cancel the request. Each call starts a
     * new, independent collection.
     */
    fun deleteGroupWallpaper(userId: Int, groupId: Int, token: String) =
        repository.deleteGroupWallpaper(userId, groupId, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    // Only HTTP 200 counts as success, so any other status, including 201 or 204,
                    // is reported as Error.
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                // onStart runs before the repository flow is collected, so Loading is always set
                // before Success or Error.
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                // catch sits below mapLatest, so it handles exceptions from the repository flow
                // and from the mapping. The exception is dropped and only Error is kept.
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Same Loading, then Success or Error sequence as deleteGroupWallpaper, on the same shared
     * status.
     */
    fun changeGroupLanguage(userId: Int, groupId: Int, language: String, token: String) =
        repository.changeGroupLanguage(userId, groupId, language, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Same status handling as deleteGroupWallpaper.
     */
    fun changeGroupType(userId: Int, groupId: Int, type: String, token: String) =
        repository.changeGroupType(userId, groupId, type, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Same status handling as deleteGroupWallpaper.
     */
    fun deleteGroupMessages(userId: Int, groupId: Int, messageId: Int, token: String) =
        repository.deleteGroupMessages(userId, groupId, messageId, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Same status handling as deleteGroupWallpaper.
     */
    fun changeGroupStatus(userId: Int, groupId: Int, status: Int, token: String) =
        repository.changeGroupStatus(userId, groupId, status, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
}
