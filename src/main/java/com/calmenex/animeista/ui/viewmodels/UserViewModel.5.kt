package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.models.UserResponse
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Each request exposes its own status so screens can track several calls at once; every call moves
 * through Loading and then Success or Error.
 */
class UserViewModel(
    private val repository: UserRepository
): ViewModel() {

    /**
     * Shared by all four requests, so the latest message from any failing call replaces the
     * previous one.
     */
    private var _responseToast = MutableLiveData("UserViewModel Toast")

    /** Request status of password reset request call */
    private val _passwordResetRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /** Request status of email verification request call */
    private val _emailVerificationRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /** Request status of account deletion request call */
    private val _deleteAccountRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /** Request status of verification code validation call */
    private val _validateVerificationCodeLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /** User returned by a successful password reset request call */
    private val _passwordResetRequest = MutableLiveData<User>()

    fun requestPasswordReset(username: String, language: String) {
        // launchIn starts collection in viewModelScope and returns at once; the request is
        // cancelled when the ViewModel is cleared, and repeated calls start parallel collections
        // that all write the same status.
        repository.requestPasswordReset(username, language)
            .mapLatest { response ->
                when (response.status) {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // values, goes to the error branch and shows the server message.
                    200 -> {
                        // The user is published before the status flips to Success, so an observer
                        // reacting to Success already finds the user set.
                        _passwordResetRequest.value = response.data
                        _passwordResetRequestLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _passwordResetRequestLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart {
                // onStart runs before the repository flow is collected, so observers see Loading
                // before any response or exception can set Success or Error.
                _passwordResetRequestLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch { exception ->
                _responseToast.value = exception.message
                _passwordResetRequestLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun validateVerificationCode(userId: Int, code: Int, token: String) {
        repository.validateVerificationCode(userId, code, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        // The response body is not read here; only the status code decides the
                        // outcome.
                        _validateVerificationCodeLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _validateVerificationCodeLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart {
                _validateVerificationCodeLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch { exception ->
                _responseToast.value = exception.message
                _validateVerificationCodeLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun requestEmailVerification(userId: Int, language: String, token: String) {
        repository.requestEmailVerification(userId, language, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _emailVerificationRequestLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _emailVerificationRequestLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart {
                _emailVerificationRequestLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch { exception ->
                _responseToast.value = exception.message
                _emailVerificationRequestLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * request is passed to the repository unchanged.
     */
    fun requestAccountDeletion(userId: Int, request: Int, language: String, token: String) {
        repository.requestAccountDeletion(userId, request, language, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _deleteAccountRequestLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _deleteAccountRequestLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart {
                _deleteAccountRequestLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch { exception ->
                _responseToast.value = exception.message
                _deleteAccountRequestLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }
}
