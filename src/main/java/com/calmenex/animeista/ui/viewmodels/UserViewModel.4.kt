package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.UserResponse
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

// Account update functions of the view model: settings, email, username and password.
// Each one calls the repository, maps the response to a status and a toast message,
// and launches the flow in the view model scope.
@ExperimentalCoroutinesApi
class UserViewModel constructor(
    private val repository: UserRepository
) : ViewModel() {

    /**
     * All four update calls share this status. Overlapping calls are not cancelled, so the last
     * value to arrive wins, whichever request it came from.
     */
    private val _updateAccountLoadingStatus = MutableLiveData<NetworkResultStatus>()

    private val _responseToast = MutableLiveData<String>()

    fun updateAccountSettings(userId: Int, lockProfile: Int, lockPM: Int, hideStatus: Int, hideBirthday: Int, hideMyList: Int, hideFavorites: Int, token: String) {
        // Each call starts its own collection in viewModelScope, which runs on the main
        // dispatcher. That lets the LiveData values be set directly, and collection stops when the
        // view model is cleared.
        repository.updateAccountSettings(userId, lockProfile, lockPM, hideStatus, hideBirthday, hideMyList, hideFavorites, token)
            .mapLatest { response ->
                when (response.status) {
                    // Only status 200 counts as success. Any other status, 201 included, is shown
                    // as an error carrying the server's message.
                    200 -> {
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        // The message is set before the Error status, so an observer that reacts
                        // to Error finds the toast text already updated.
                        _responseToast.value = response.message
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }.onStart {
                // Loading is set before the repository flow is collected, so it always comes
                // before Success or Error.
                _updateAccountLoadingStatus.value = NetworkResultStatus.Loading
            }.catch { error ->
                _responseToast.value = error.message
                // catch handles exceptions from the repository flow and from the mapLatest block
                // above it, but not from anything placed after it. Such a failure ends this
                // collection.
                _updateAccountLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    fun updateAccountEmail(userId: Int, newEmail: String, token: String) {
        repository.updateAccountEmail(userId, newEmail, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }.onStart {
                _updateAccountLoadingStatus.value = NetworkResultStatus.Loading
            }.catch { error ->
                _responseToast.value = error.message
                _updateAccountLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    fun updateAccountUsername(userId: Int, username: String, token: String) {
        repository.updateAccountUsername(userId, username, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }.onStart {
                _updateAccountLoadingStatus.value = NetworkResultStatus.Loading
            }.catch { error ->
                _responseToast.value = error.message
                _updateAccountLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    fun updateAccountPassword(userId: Int, currentPassword: String, newPassword: String, isSignedIn: Int, verificationCode: String, token: String) {
        repository.updateAccountPassword(userId, currentPassword, newPassword, isSignedIn, verificationCode, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }.onStart {
                _updateAccountLoadingStatus.value = NetworkResultStatus.Loading
            }.catch { error ->
                _responseToast.value = error.message
                _updateAccountLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }
}
