package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

// Sign-out, sign-up, sign-up finalization and Google sign-in flows, which post repository
// responses to the toast and loading state.
class UserViewModel(private val repository: UserRepository): ViewModel() {

    /**
     * A null toast means there is no message. Messages from responses or exceptions may also be
     * null.
     */
    var _responseToast: MutableLiveData<String?> = MutableLiveData(null)
    val responseToast: MutableLiveData<String?> get() = _responseToast
    private var _loadingStatus: MutableLiveData<NetworkResultStatus> =
        MutableLiveData(
            NetworkResultStatus.Init)
    private var _signInGoogleLoadingStatus: MutableLiveData<NetworkResultStatus> = MutableLiveData(
        NetworkResultStatus.Init)
    private var _signUpLoadingStatus: MutableLiveData<NetworkResultStatus> = MutableLiveData(
        NetworkResultStatus.Init)
    private var _signOutLoadingStatus: MutableLiveData<NetworkResultStatus> = MutableLiveData(
        NetworkResultStatus.Init)
    /**
     * These LiveData writes use the value setter, which requires the main thread. viewModelScope
     * runs on the main dispatcher, and operators after the repository call run in the collector's
     * context, so the writes stay on it.
     */
    fun signOut(userId: Int, uuid: String, token: String) {
        // Each call starts a new collection whose job is not kept, so repeated calls run side by
        // side and the latest result to arrive sets the shared status and toast. Collection stops
        // when viewModelScope is cancelled.
        repository.signOutResponse(
            userId,
            uuid,
            token
        )
            .mapLatest { signOut ->
                when (signOut.status) {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, goes to the error branch.
                    200 -> {
                        _signOutLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        // The toast is set before the status changes to Error, so an observer
                        // reacting to Error can already read the message.
                        _responseToast.value = signOut.message
                        _signOutLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _signOutLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                _signOutLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun signUp(
        userName: String,
        email: String,
        password: String,
        birthday: String,
        registrationToken: String,
        uuid: String
    ) {

        repository.signUpResponse(
            userName,
            email,
            password,
            birthday,
            registrationToken,
            uuid
        ).mapLatest { signUp ->
            when (signUp.status) {
                200 -> {
                    _signUpLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _responseToast.value = signUp.message
                    _signUpLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
            .onStart { _signUpLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                // catch handles exceptions from the repository flow and from the mapLatest block
                // above it, but not from later operators.
                _responseToast.value = it.message
                _signUpLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun signUpFinalize1(
        userId: Int,
        displayName: String,
        communityLanguage: String,
        token: String
    ) {
        repository.signUpFinalize1(
            userId,
            displayName,
            communityLanguage,
            token
        ).mapLatest { signUpFinalize1 ->
            when (signUpFinalize1.status) {
                200 -> {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _responseToast.value = signUpFinalize1.message
                    _loadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun googleSigning(
        userName: String,
        userId: String, displayName: String, email: String, profilePhotoUrl: String,
        birthday: String, registrationToken: String, uuid: String
    ) {
        repository.googleSigningResponse(
            userName,
            userId,
            displayName,
            email,
            profilePhotoUrl,
            birthday,
            registrationToken,
            uuid
        ).mapLatest { googleSigning ->
            when (googleSigning.status) {
                200 -> {
                    _signInGoogleLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _responseToast.value = googleSigning.message
                    _signInGoogleLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
            .onStart { _signInGoogleLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                _responseToast.value = it.message
                _signInGoogleLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

}
