package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ChatRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

// Chat contact actions (notification, message request, pinned and block), each
// of which launches a flow that updates the loading status LiveData.
class ChatViewModel(
    private val repository: ChatRepository,
) : ViewModel() {

    /**
     * Shared by the notification, pinned and block actions, so overlapping calls overwrite each
     * other's status and the last write wins.
     */
    private val _actionLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Kept apart from the shared action status, so accepting a request reports its own Loading,
     * Success and Error.
     */
    private val _acceptMessageRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /**
     * Returns the launched Job. Cancelling it, or clearing the ViewModel, stops the request
     * because it runs in viewModelScope.
     */
    fun changeContactNotificationSettings(userId: Int, contactId: Int, token: String) =
        repository.changeContactNotificationSettings(userId, contactId, token)
            .mapLatest { response ->
                if (response.status != 200){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart {
                // onStart runs before the repository flow is collected, so observers see Loading
                // before any response arrives.
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                // catch only sees exceptions from upstream, meaning the request and mapLatest. An
                // exception thrown here or by an observer is not caught.
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    fun acceptMessageRequest(userId: Int, contactId: Int, token: String) =
        repository.acceptMessageRequest(userId, contactId, token)
            .mapLatest { response ->
                if (response.status != 200){
                    _acceptMessageRequestLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _acceptMessageRequestLoadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart {
                _acceptMessageRequestLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _acceptMessageRequestLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Follows the same Loading, then Success or Error sequence as the notification change, on the
     * same shared status.
     */
    fun changeContactPinnedSettings(userId: Int, contactId: Int, token: String) =
        repository.changeContactPinnedSettings(userId, contactId, token)
            .mapLatest { response ->
                if (response.status != 200){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    fun userBlockContact(
        userId: Int,
        blockedId: Int,
        blockedTypes: String,
        contactId: Int,
        token: String
    ) =
        repository.userBlockContact(userId, blockedId, blockedTypes, contactId, token)
            .mapLatest { response ->
                if (response.status != 200){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

}
