package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.MembershipVerificationRequest
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.network.NetworkResultStatus.Error
import com.calmenex.animeista.data.network.NetworkResultStatus.Loading
import com.calmenex.animeista.data.network.NetworkResultStatus.Success
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class UserViewModel(private val repository: UserRepository) : ViewModel() {

    private lateinit var _responseToast: MutableLiveData<String?>
    private lateinit var _loadingStatus: MutableLiveData<NetworkResultStatus>
    private lateinit var _sendStarsLoadingStatus: MutableLiveData<NetworkResultStatus>
    private lateinit var _followUserLoadingStatus: MutableLiveData<NetworkResultStatus>

    /**
     * Each call launches a new collection in viewModelScope; earlier calls are not cancelled, so
     * overlapping sends each write their own status, and the last to finish sets the final one.
     */
    fun sendStars(userId: Int, recipientId: Int, amount: Int, token: String) {
        repository.sendStars(userId, recipientId, amount, token)
            .mapLatest { response ->
                if (response.status == 200) {
                    // Only status 200 counts as success; any other code, such as 201, is reported
                    // with the server message as an error.
                    _sendStarsLoadingStatus.value = Success
                } else {
                    _responseToast.value = response.message
                    _sendStarsLoadingStatus.value = Error
                }
            }
            .onStart {
                // onStart runs before the first upstream emission, so observers see Loading before
                // any Success or Error.
                _sendStarsLoadingStatus.value = Loading
            }
            .catch { e ->
                _responseToast.value = e.message
                _sendStarsLoadingStatus.value = Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Written by both request and load calls, so it holds whichever response arrived last.
     */
    private lateinit var _membershipVerificationRequest: MutableLiveData<MembershipVerificationRequest?>
    fun requestMembershipVerification(userId: Int, token: String) {
        repository.requestMembershipVerification(userId, token)
            .mapLatest { response ->
                if (response.status == 200) {
                    _membershipVerificationRequest.value = response.data
                    // This shares _loadingStatus with loadMembershipVerificationRequest, so a
                    // concurrent load and request overwrite each other's status.
                    _loadingStatus.value = Success
                } else {
                    _responseToast.value = response.message
                    _loadingStatus.value = Error
                }
            }
            .onStart {
                _loadingStatus.value = Loading
            }
            .catch { e ->
                _responseToast.value = e.message
                _loadingStatus.value = Error
            }
            .launchIn(viewModelScope)
    }

    fun loadMembershipVerificationRequest(userId: Int, token: String) {
        repository.loadMembershipVerificationRequest(userId, token)
            .mapLatest { response ->
                if (response.status == 200) {
                    _membershipVerificationRequest.value = response.data
                    _loadingStatus.value = Success
                } else {
                    _responseToast.value = response.message
                    _loadingStatus.value = Error
                }
            }
            .onStart {
                _loadingStatus.value = Loading
            }
            .catch { e ->
                _responseToast.value = e.message
                _loadingStatus.value = Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * isFollow is passed through unchanged, so the same status LiveData reports both follow and
     * unfollow.
     */
    fun followUser(followerId: Int, followedId: Int, isFollow: Boolean, token: String) {
        repository.followUser(followerId, followedId, isFollow, token)
            .mapLatest { response ->
                if (response.status == 200) {
                    _followUserLoadingStatus.value = Success
                } else {
                    _responseToast.value = response.message
                    _followUserLoadingStatus.value = Error
                }
            }
            .onStart {
                _followUserLoadingStatus.value = Loading
            }
            .catch { e ->
                _responseToast.value = e.message
                _followUserLoadingStatus.value = Error
            }
            .launchIn(viewModelScope)
    }
}
