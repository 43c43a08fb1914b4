package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.calmenex.animeista.data.models.DailyChallenge
import com.calmenex.animeista.data.models.DailyGift
import com.calmenex.animeista.data.models.Device
import com.calmenex.animeista.data.models.MembershipVerificationRequest
import com.calmenex.animeista.data.models.StaffUser
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.models.UserAchievements
import com.calmenex.animeista.data.models.UserNotification
import com.calmenex.animeista.data.models.UserOptionsMenu
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Screen state for user, sign-in and profile flows. Each operation has its own status LiveData, so
 * concurrent requests (sign-in, block, follow, uploads) do not overwrite one another's
 * Loading/Success/Error.
 */
class UserViewModel(private val repository: UserRepository) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int> get() = _responseSnackBar

    private val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String> get() = _responseToast

    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus> get() = _loadingStatus

    private val _optionsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val optionsLoadingStatus: LiveData<NetworkResultStatus> get() = _optionsLoadingStatus

    private val _loadingStatusCode = MutableLiveData<Int>()
    val loadingStatusCode: LiveData<Int> get() = _loadingStatusCode

    private val _signInLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val signInLoadingStatus: LiveData<NetworkResultStatus> get() = _signInLoadingStatus

    private val _signInGoogleLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val signInGoogleLoadingStatus: LiveData<NetworkResultStatus> get() = _signInGoogleLoadingStatus

    private val _signUpLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val signUpLoadingStatus: LiveData<NetworkResultStatus> get() = _signUpLoadingStatus

    private val _blockLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val blockLoadingStatus: LiveData<NetworkResultStatus> get() = _blockLoadingStatus

    private val _signOutLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val signOutLoadingStatus: LiveData<NetworkResultStatus> get() = _signOutLoadingStatus

    private val _removeDeviceLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val removeDeviceLoadingStatus: LiveData<NetworkResultStatus> get() = _removeDeviceLoadingStatus

    private val _signOutDeviceLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val signOutDeviceLoadingStatus: LiveData<NetworkResultStatus> get() = _signOutDeviceLoadingStatus

    private val _dailyGiftsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val dailyGiftsLoadingStatus: LiveData<NetworkResultStatus> get() = _dailyGiftsLoadingStatus

    private val _dailyChallengesLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val dailyChallengesLoadingStatus: LiveData<NetworkResultStatus> get() = _dailyChallengesLoadingStatus

    private val _achievementsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val achievementsLoadingStatus: LiveData<NetworkResultStatus> get() = _achievementsLoadingStatus

    private val _updateProfileLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val updateProfileLoadingStatus: LiveData<NetworkResultStatus> get() = _updateProfileLoadingStatus

    private val _updateProfilePictureLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val updateProfilePictureLoadingStatus: LiveData<NetworkResultStatus> get() = _updateProfilePictureLoadingStatus

    private val _updateProfileCoverLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val updateProfileCoverLoadingStatus: LiveData<NetworkResultStatus> get() = _updateProfileCoverLoadingStatus

    private val _updateAccountLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val updateAccountLoadingStatus: LiveData<NetworkResultStatus> get() = _updateAccountLoadingStatus

    private val _deleteAccountRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val deleteAccountRequestLoadingStatus: LiveData<NetworkResultStatus> get() = _deleteAccountRequestLoadingStatus

    private val _notificationLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val notificationLoadingStatus: LiveData<NetworkResultStatus> get() = _notificationLoadingStatus

    private val _emailVerificationRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val emailVerificationRequestLoadingStatus: LiveData<NetworkResultStatus> get() = _emailVerificationRequestLoadingStatus

    private val _passwordResetRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val passwordResetRequestLoadingStatus: LiveData<NetworkResultStatus> get() = _passwordResetRequestLoadingStatus

    private val _validateVerificationCodeLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val validateVerificationCodeLoadingStatus: LiveData<NetworkResultStatus> get() = _validateVerificationCodeLoadingStatus

    private val _userDevicesLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val userDevicesLoadingStatus: LiveData<NetworkResultStatus> get() = _userDevicesLoadingStatus

    private val _sendStarsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val sendStarsLoadingStatus: LiveData<NetworkResultStatus> get() = _sendStarsLoadingStatus

    private val _passwordResetRequest = MutableLiveData<User>()
    val passwordResetRequest: LiveData<User> get() = _passwordResetRequest

    private val _userDevices = MutableLiveData<List<Device>>()
    val userDevices: LiveData<List<Device>> get() = _userDevices

    private val _dailyGifts = MutableLiveData<List<DailyGift>>()
    val dailyGifts: LiveData<List<DailyGift>> get() = _dailyGifts

    private val _dailyChallenges = MutableLiveData<List<DailyChallenge>>()
    val dailyChallenges: LiveData<List<DailyChallenge>> get() = _dailyChallenges

    private val _followUserLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val followUserLoadingStatus: LiveData<NetworkResultStatus> get() = _followUserLoadingStatus

    private val _enableNotificationsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val enableNotificationsLoadingStatus: LiveData<NetworkResultStatus> get() = _enableNotificationsLoadingStatus

    private val _achievements = MutableLiveData<UserAchievements>()
    val achievements: LiveData<UserAchievements> get() = _achievements

    private val _membershipVerificationRequest = MutableLiveData<MembershipVerificationRequest>()
    val membershipVerificationRequest: LiveData<MembershipVerificationRequest> get() = _membershipVerificationRequest

    private val _optionsMenuResult = MutableLiveData<UserOptionsMenu>()
    val optionsMenuResult: LiveData<UserOptionsMenu> get() = _optionsMenuResult

    private val _userDetails = MutableLiveData<User>()
    val userDetails: LiveData<User> get() = _userDetails

    /**
     * distinctUntilChanged suppresses re-emission when the stored signed-in user compares equal,
     * so observers only react to real changes. The flow is collected only while this LiveData has
     * an active observer.
     */
    val user : LiveData<User> = repository.getSignedUser.asLiveData().distinctUntilChanged()

    fun loadUserNotifications(
        userId: Int,
        loadType: Int,
        actionType: Int
    ): Flow<PagingData<UserNotification>> = repository.userNotificationsPager(
        userId = userId,
        loadType = loadType,
        actionType = actionType
    )
    fun loadFollowingUsers(
        userId: Int,
        ownerId: Int,
        loadType: Int
    ): Flow<PagingData<User>> = repository.followingUsersPager(
        userId = userId,
        ownerId = ownerId,
        loadType = loadType
    )
    fun loadStaffUsers(
        userId: Int
    ): Flow<PagingData<StaffUser>> = repository.staffUsersPager(
        userId
    )

    /**
     * Clears the last toast message. A LiveData re-delivers its current value to every new
     * observer, so without this a re-created screen would show the same toast again. Observers
     * must accept null.
     */
    fun toastToNull() {
        _responseToast.value = null
    }

    fun loadProfileDetails(userId: Int, ownerId: Int, ownerUsername: String, token: String) {
        // mapLatest runs the body on each emitted response and cancels an unfinished body if a
        // newer response arrives. Values are set with .value, which requires the main thread, so
        // this relies on viewModelScope's main dispatcher.
        repository.loadProfileDetails(userId, ownerId, ownerUsername, token).mapLatest {
            // Only status 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (it.status == 200)  {
                _userDetails.value = it.data
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                // The code is set before the Error status, so an observer reacting to Error
                // already sees the matching code. A thrown exception in catch sets Error without
                // touching the code, leaving the previous value in place.
                _loadingStatusCode.value = it.status
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            // onStart sets Loading before the first response, so the screen shows progress even if
            // the repository is slow to emit.
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun signIn(email: String, password: String, registrationToken: String, uuid: String) {
        // On success only the status is updated. The signed-in user is expected to reach the UI
        // through the user LiveData above, not from this response.
        repository.signInResponse(email, password, registrationToken, uuid).mapLatest {
            if (it.status == 200)  {
                _signInLoadingStatus.value = NetworkResultStatus.Success
            } else {
                // The server message is shown as a toast before Error is set, so an observer of
                // the status can rely on the message already being present.
                _responseToast.value = it.message
                _signInLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _signInLoadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            // The exception's message may be null, which clears the toast instead of showing text.
            _responseToast.value = it.message
            _signInLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

}
