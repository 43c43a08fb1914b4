package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.UserResponse
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {

    private val repository = UserRepository()

    //Google sign-in/linking
    private val _signInGoogleLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val signInGoogleLoadingStatus: LiveData<NetworkResultStatus> = _signInGoogleLoadingStatus

    fun googleLinking(
        userId: Int,
        googleUserId: String,
        displayName: String,
        email: String,
        profilePhotoUrl: String,
        token: String
    ) {
        // viewModelScope runs on the main dispatcher, so LiveData.value can be set directly here
        // without postValue.
        repository.googleLinkingResponse(
            userId,
            googleUserId,
            displayName,
            email,
            profilePhotoUrl,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    // Only HTTP 200 counts as success. Any other status, including other 2xx
                    // codes, falls through to the error branch and shows the server's message.
                    HttpURLConnection.HTTP_OK -> _signInGoogleLoadingStatus.value =
                        NetworkResultStatus.Success
                    else -> {
                        _responseToast.value = response.message
                        _signInGoogleLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _signInGoogleLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                // catch handles exceptions thrown by the repository flow or by the mapLatest block
                // above it. The collection then ends with Error, so the status never stays stuck
                // at Loading.
                _responseToast.value = it.message
                _signInGoogleLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }


    //Profile display data
    private val _updateProfileLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val updateProfileLoadingStatus: LiveData<NetworkResultStatus> = _updateProfileLoadingStatus

    fun changeProfileDisplayData(
        userId: Int,
        displayName: String,
        intro: String,
        location: String,
        birthday: String,
        token: String
    ) {
        // onStart emits Loading before the request runs. The status then moves to Success or Error
        // only after the response arrives or the request fails.
        repository.changeProfileDisplayData(
            userId,
            displayName,
            intro,
            location,
            birthday,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    // On success the server's message is shown as well, not only the status
                    // change.
                    HttpURLConnection.HTTP_OK -> {
                        _responseToast.value = response.message
                        _updateProfileLoadingStatus.value = NetworkResultStatus.Success
                    }
                    // A 403 here means the server rejected the text. The user sees a fixed string
                    // resource instead of the server's message.
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _updateProfileLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        _updateProfileLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _updateProfileLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                _responseToast.value = it.message
                _updateProfileLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }


    //Changing profile picture flow
    fun changeProfilePicture(
        context: Context,
        compress: Boolean,
        userId: Int,
        pictureUri: Uri,
        token: String
    ) {
        // The work runs in viewModelScope, so clearing the ViewModel cancels an upload that is
        // still in progress.
        viewModelScope.launch {
            // The ViewModel itself is passed in so the work function can post results to this
            // class's LiveData fields.
            changeProfilePictureWork(
                pictureUri,
                context,
                compress,
                this@UserViewModel,
                userId,
                token
            )

        }
    }

    /**
     * This status is shared by changeProfileCover and removeProfileCover. An observer sees
     * whichever request last wrote to it.
     */
    private val _updateProfileCoverLoadingStatus = MutableLiveData<NetworkResultStatus>()

    //Changing profile cover flow
    fun changeProfileCover(
        context: Context,
        compress: Boolean,
        userId: Int,
        pictureUri: Uri,
        token: String
    ) {
        // This launch is cancelled with viewModelScope, the same way as changeProfilePicture.
        viewModelScope.launch {
            changeProfileCoverWork(
                pictureUri,
                context,
                compress,
                this@UserViewModel,
                userId,
                token
            )
        }
    }

    //Removing profile cover
    fun removeProfileCover(userId: Int, token: String) {
        // Every call starts a new collection. Calls made in quick succession are not cancelled
        // against each other, and each one writes to the same status.
        repository.removeProfileCover(userId, token)
            .mapLatest { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> {
                        _updateProfileCoverLoadingStatus.value =
                            NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _updateProfileCoverLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _updateProfileCoverLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                _responseToast.value = it.message
                _updateProfileCoverLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }


    //Account information
    private val _updateAccountLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Follows the same pattern as the other requests in this class: Loading, then Success on 200,
     * otherwise the server message is shown and Error is set.
     */
    fun updateAccountInformation(
        userId: Int,
        gender: Int,
        countryCode: String,
        language: String,
        token: String
    ) {
        repository.updateAccountInformation(
            userId,
            gender,
            countryCode,
            language,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> {
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _responseToast.value = response.message
                        _updateAccountLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _updateAccountLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                _responseToast.value = it.message
                _updateAccountLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }


}
