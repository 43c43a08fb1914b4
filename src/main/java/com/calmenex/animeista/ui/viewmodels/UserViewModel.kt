/*
 * Exposes the user's account, profile, sign-in, notification, device and daily-reward operations
 * to the UI as LiveData, built from the UserRepository's response flows. Most action methods
 * follow one chain: onStart sets a status LiveData to Loading, mapLatest reads each emitted
 * response's status code and writes data plus Success on 200 or a message plus Error otherwise,
 * catch turns an upstream exception into Error, and launchIn(viewModelScope) starts collection so
 * it is cancelled when the view model is cleared. Several methods share one status LiveData and
 * the single toast LiveData, so overlapping calls overwrite each other's values and the last write
 * wins. The paging loaders and redeemDailyGift instead return flows for the caller to collect.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.model.DailyChallenge
import app.model.DailyGift
import app.model.Device
import com.calmenex.animeista.data.models.MembershipVerificationRequest
import com.calmenex.animeista.data.models.StaffUser
import app.model.User
import app.model.UserAchievements
import app.model.UserNotification
import com.calmenex.animeista.data.models.UserOptionsMenu
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import android.content.Context
import android.net.Uri
import com.calmenex.animeista.R
import app.model.UserResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import com.calmenex.animeista.data.network.NetworkResultStatus.Error
import com.calmenex.animeista.data.network.NetworkResultStatus.Loading
import com.calmenex.animeista.data.network.NetworkResultStatus.Success
import kotlinx.coroutines.Job
import app.model.DailyChallengesResponse
import app.model.DailyGiftsResponse
import app.model.DevicesResponse
import app.model.UserAchievementsResponse
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The repository is internal rather than private, so other code in the same module that holds this
 * view model can reach it as well.
 */
class UserViewModel(internal val repository: UserRepository) : ViewModel() {

    /**
     * Carries a string resource id, not text; only changeProfileDisplayData writes it, when the
     * server answers 403.
     */
    private val _responseSnackBar = MutableLiveData<Int>()
    /**
     * Each private MutableLiveData is exposed through a read-only LiveData getter, so only this
     * class, or the module for the internal ones, can change status and data.
     */
    val responseSnackBar: LiveData<Int> get() = _responseSnackBar

    /**
     * One message channel for nearly every request: failures post the server's message or the
     * exception's message, and changeProfileDisplayData also posts its success message. It is
     * internal, unlike most backing fields, so code in the same module can post to it directly.
     */
    internal val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String> get() = _responseToast

    /**
     * General status shared by loadProfileDetails, signUpFinalize1, both membership verification
     * calls and userReport; the value alone does not say which of these produced it.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus> get() = _loadingStatus

    /**
     * Used only by loadUserOptionsMenu; its Success is set after optionsMenuResult has been
     * filled.
     */
    private val _optionsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val optionsLoadingStatus: LiveData<NetworkResultStatus> get() = _optionsLoadingStatus

    /**
     * Written only by loadProfileDetails with a non-200 code, and set before loadingStatus turns
     * to Error so an Error observer can read it. An exception in that call leaves the previously
     * stored code in place.
     */
    private val _loadingStatusCode = MutableLiveData<Int>()
    val loadingStatusCode: LiveData<Int> get() = _loadingStatusCode

    private val _signInLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val signInLoadingStatus: LiveData<NetworkResultStatus> get() = _signInLoadingStatus

    /**
     * Shared by googleSigning and googleLinking, so a screen observing it sees the outcome of
     * either call.
     */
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

    /**
     * Internal so code in the same module can set it; changeProfilePicture hands this view model
     * to its ChangeProfilePictureSuspendLambda. No method in this class writes it.
     */
    internal val _updateProfilePictureLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val updateProfilePictureLoadingStatus: LiveData<NetworkResultStatus> get() = _updateProfilePictureLoadingStatus

    /**
     * Written here by removeProfileCover, and internal so code in the same module, such as what
     * changeProfileCover is given this view model for, can also set it.
     */
    internal val _updateProfileCoverLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val updateProfileCoverLoadingStatus: LiveData<NetworkResultStatus> get() = _updateProfileCoverLoadingStatus

    /**
     * Shared by updateAccountInformation, updateAccountSettings, updateAccountEmail,
     * updateAccountUsername and updateAccountPassword, so a screen that starts two of them sees
     * one merged status.
     */
    private val _updateAccountLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val updateAccountLoadingStatus: LiveData<NetworkResultStatus> get() = _updateAccountLoadingStatus

    private val _deleteAccountRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val deleteAccountRequestLoadingStatus: LiveData<NetworkResultStatus> get() = _deleteAccountRequestLoadingStatus

    /**
     * Shared by readAllNotifications, deleteAllNotifications and deleteNotification;
     * readNotification never touches it.
     */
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

    /**
     * Set from the response data before the Success status is written, so an observer reacting to
     * Success finds the user already here.
     */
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

    /**
     * Filled by both requestMembershipVerification and loadMembershipVerificationRequest on a 200
     * response, whichever arrives last.
     */
    private val _membershipVerificationRequest = MutableLiveData<MembershipVerificationRequest>()
    val membershipVerificationRequest: LiveData<MembershipVerificationRequest> get() = _membershipVerificationRequest

    /**
     * Only replaced on a 200 response, so after a failure it still holds the previous menu.
     */
    private val _optionsMenuResult = MutableLiveData<UserOptionsMenu>()
    val optionsMenuResult: LiveData<UserOptionsMenu> get() = _optionsMenuResult

    /**
     * Written by loadProfileDetails and, on a successful report, by userReport, so it holds
     * whichever of the two responses came last.
     */
    private val _userDetails = MutableLiveData<User>()
    val userDetails: LiveData<User> get() = _userDetails

    /**
     * asLiveData collects the repository's signed-user flow while the LiveData has active
     * observers; the LiveData distinctUntilChanged imported from androidx.lifecycle, not the Flow
     * one imported later, suppresses a value equal to the one before it, so observers are not
     * notified twice for the same user.
     */
    val user : LiveData<User?> = repository.getSignedUser.asLiveData().distinctUntilChanged()

    /**
     * Returns the repository's paging flow unchanged; this view model keeps no reference to it, so
     * collecting it and deciding its lifetime are left to the caller.
     */
    fun loadUserNotifications(
        userId: Int,
        loadType: Int,
        actionType: Int
    ): Flow<PagingData<UserNotification>> = repository.userNotificationsPager(
        userId = userId,
        loadType = loadType,
        actionType = actionType
    )
    /**
     * Same pass-through as loadUserNotifications; the three ids are handed to the repository pager
     * as named arguments.
     */
    fun loadFollowingUsers(
        userId: Int,
        ownerId: Int,
        loadType: Int
    ): Flow<PagingData<User>> = repository.followingUsersPager(
        userId = userId,
        ownerId = ownerId,
        loadType = loadType
    )
    /**
     * Same pass-through, keyed only by userId.
     */
    fun loadStaffUsers(
        userId: Int
    ): Flow<PagingData<StaffUser>> = repository.staffUsersPager(
        userId
    )

    /**
     * LiveData gives its latest value to every observer that becomes active, so clearing the toast
     * after it is shown keeps a re-attached screen from showing the old message again.
     */
    fun toastToNull() {
        _responseToast.value = null
    }

    fun loadProfileDetails(userId: Int, ownerId: Int, ownerUsername: String, token: String) {
        // viewModelScope runs on the main thread, which the LiveData value setter needs; catch
        // sits after onStart and mapLatest, so it also catches exceptions thrown inside them.
        repository.loadProfileDetails(userId, ownerId, ownerUsername, token).mapLatest {
            // A 200 response stores the user before Success, so a Success observer reads fresh
            // details; any other code is stored in loadingStatusCode instead and no toast is
            // posted.
            if (it.status == 200)  {
                _userDetails.value = it.data
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _loadingStatusCode.value = it.status
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            // onStart runs before the repository flow is collected, so Loading is set before any
            // response can arrive.
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            // An exception sets Error without a toast or a status code, unlike a non-200 response.
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun signIn(email: String, password: String, registrationToken: String, uuid: String) {
        // Success carries no user data here; on failure the server's message goes to the shared
        // toast before Error is set, so an Error observer can read it.
        repository.signInResponse(email, password, registrationToken, uuid).mapLatest {
            if (it.status == 200)  {
                _signInLoadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _signInLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _signInLoadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            // The exception's message may be null, in which case null is what the toast receives.
            _responseToast.value = it.message
            _signInLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }



    /**
     * Unlike signIn and signUp, an exception here sets Error but posts no toast.
     */
    fun signOut(userId: Int, uuid: String, token: String) {
        repository.signOutResponse(
            userId,
            uuid,
            token
        )
            .mapLatest { signOut ->
                when (signOut.status) {
                    200 -> {
                        _signOutLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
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

        // The six strings go to the repository in order; only status 200 counts as success, any
        // other code posts the server message and sets Error.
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
        // Reports through the general loadingStatus rather than signUpLoadingStatus, so it shares
        // that status with the profile, membership and report calls.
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
        // Here the Google user id arrives as the String userId, while googleLinking takes an Int
        // userId plus a separate String googleUserId.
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




    //Google sign-in/linking

    fun googleLinking(
        userId: Int,
        googleUserId: String,
        displayName: String,
        email: String,
        profilePhotoUrl: String,
        token: String
    ) {
        // Writes the same status LiveData as googleSigning; HTTP_OK is the constant 200, the same
        // code the other methods compare against.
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
                _responseToast.value = it.message
                _signInGoogleLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }


    //Profile display data

    fun changeProfileDisplayData(
        userId: Int,
        displayName: String,
        intro: String,
        location: String,
        birthday: String,
        token: String
    ) {
        // Three outcomes: 200 posts the server's message and Success, 403 posts a string resource
        // to the snackbar instead of the toast, and any other code only sets Error.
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
                    HttpURLConnection.HTTP_OK -> {
                        // Unlike most calls here, success also posts the server's message, so the
                        // toast is used for both outcomes of this request.
                        _responseToast.value = response.message
                        _updateProfileLoadingStatus.value = NetworkResultStatus.Success
                    }
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        // For a 403 the server's own message is not shown; the screen resolves the
                        // resource id into text.
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _updateProfileLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        // No message is posted for these codes, so the screen only sees the Error
                        // status.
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
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared; a
        // ChangeProfilePictureSuspendLambda is built from the uri, context, compress flag, this
        // view model, user id and token, then called with the launched coroutine's scope as its
        // argument.
        viewModelScope.launch {
            ChangeProfilePictureSuspendLambda(
                pictureUri,
                context,
                compress,
                this@UserViewModel,
                userId,
                token
            )(this)

        }
    }


    //Changing profile cover flow
    fun changeProfileCover(
        context: Context,
        compress: Boolean,
        userId: Int,
        pictureUri: Uri,
        token: String
    ) {
        viewModelScope.launch {
            // Same construction as changeProfilePicture, using ChangeProfileCoverSuspendLambda
            // with the same arguments and the launched coroutine's scope.
            ChangeProfileCoverSuspendLambda(
                pictureUri,
                context,
                compress,
                this@UserViewModel,
                userId,
                token
            )(this)
        }
    }

    //Removing profile cover
    fun removeProfileCover(userId: Int, token: String) {
        // Reports through updateProfileCoverLoadingStatus, the status LiveData exposed for cover
        // changes; no image data is kept from the response.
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
    fun updateAccountInformation(
        userId: Int,
        gender: Int?,
        countryCode: String?,
        language: String?,
        token: String
    ) {
        // gender, countryCode and language are nullable and forwarded unchanged; this class does
        // no checking of them.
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






    fun updateAccountSettings(userId: Int, lockProfile: Int, lockPM: Int, hideStatus: Int, hideBirthday: Int, hideMyList: Int, hideFavorites: Int, token: String) {
        // The six Int settings are forwarded in order without interpretation; the response body is
        // ignored and only its status is reported.
        repository.updateAccountSettings(userId, lockProfile, lockPM, hideStatus, hideBirthday, hideMyList, hideFavorites, token)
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

    fun updateAccountEmail(userId: Int, newEmail: String, token: String) {
        // Shares updateAccountLoadingStatus with the other account updates, so its result cannot
        // be told apart from theirs by status alone.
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
        // Same handling as updateAccountEmail, with the new username forwarded unchanged.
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
        // Both passwords, the isSignedIn Int and the verification code are forwarded as given;
        // nothing here compares the passwords or checks the code before sending.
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



    /** Request status of password reset request call */

    /** Request status of email verification request call */

    /** Request status of account deletion request call */

    /** Request status of verification code validation call */

    /** User returned by a successful password reset request call */

    fun requestPasswordReset(username: String, language: String) {
        // Takes no user id or token, only the username and language; on 200 the returned user is
        // stored before Success is set.
        repository.requestPasswordReset(username, language)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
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
                _passwordResetRequestLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch { exception ->
                _responseToast.value = exception.message
                _passwordResetRequestLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun validateVerificationCode(userId: Int, code: Int, token: String) {
        // Only the status LiveData changes on success; nothing from the response body is kept.
        repository.validateVerificationCode(userId, code, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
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
        // Only the outcome is reported; the response data is not read.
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

    fun requestAccountDeletion(userId: Int, request: Int, language: String, token: String) {
        // request is forwarded as an Int without interpretation; only the status and, on failure,
        // the message are kept.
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



    /**
     * Success, Error and Loading here are the NetworkResultStatus members brought in by the
     * nested-name imports, the same values other methods write in full.
     */
    fun sendStars(userId: Int, recipientId: Int, amount: Int, token: String) {
        repository.sendStars(userId, recipientId, amount, token)
            .mapLatest { response ->
                if (response.status == 200) {
                    _sendStarsLoadingStatus.value = Success
                } else {
                    _responseToast.value = response.message
                    _sendStarsLoadingStatus.value = Error
                }
            }
            .onStart {
                _sendStarsLoadingStatus.value = Loading
            }
            .catch { e ->
                _responseToast.value = e.message
                _sendStarsLoadingStatus.value = Error
            }
            .launchIn(viewModelScope)
    }

    fun requestMembershipVerification(userId: Int, token: String) {
        // Both membership calls write the same request and status LiveData, and on 200 the data is
        // stored before Success so it is ready when Success is observed.
        repository.requestMembershipVerification(userId, token)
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

    fun loadMembershipVerificationRequest(userId: Int, token: String) {
        // Same handling as requestMembershipVerification; it also overwrites
        // membershipVerificationRequest and the shared loadingStatus.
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

    fun followUser(followerId: Int, followedId: Int, isFollow: Boolean, token: String) {
        // isFollow is forwarded as is; both values get the same handling here, with only the
        // status and any failure message reported.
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




    // MutableLiveData variables registering the status of the responses returned from the
    // server.


    // MutableLiveData variable. It allows to update the options menu.

    // Toast message displayed after server post methods. The value is updated every time
    // a post is responded.


    // Variable holding the user information.


   // MutableLiveData variable. Holds the status of the server response when saving the notifications
   // preference. If network response is positive it is changed to success.

    // MutableLiveData variable holding the server response loading status for the options menu.
   // Mutable variable holding the server response loading status when blocking a user.


    /**
     *
     * Function updating the user preference for receiving notifications from a followed profile.
     *
     * @param userId  Current user id
     * @param followedId  The id of the profile_user the user is following
     */
    fun enableNotifications(userId : Int, followedId:Int, token:String) {
        repository.enableNotifications(userId, followedId, token).mapLatest {
            // The when has no subject, so the failure case is tested first: any status other than
            // 200 is treated as failure, everything else as success.
            when {
                // Show the server message when the request fails.
                it.status != 200 -> {
                    _responseToast.value = it.message
                    _enableNotificationsLoadingStatus.value = NetworkResultStatus.Error
                }
                else -> {
                    _enableNotificationsLoadingStatus.value = NetworkResultStatus.Success
                }
            }
        }.onStart { _enableNotificationsLoadingStatus.value = NetworkResultStatus.Loading }.catch {
            // An exception also posts its message before Error, like a failed response.
            _responseToast.value = it.message
            _enableNotificationsLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }


    /**
     *
     * Function fetching the user options menu.
     *
     *
     * @param userId The id of the current user
     * @param ownerId The id of the profile owner
     *
     */

    fun loadUserOptionsMenu(userId : Int, ownerId:Int)  = repository.loadUserOptionsMenu(userId, ownerId ).mapLatest {
        // Declared as an expression, so it returns the Job from launchIn and the caller may cancel
        // it; no token is sent.
        when {
            it.status != 200 -> {
                _responseToast.value = it.message
                _optionsLoadingStatus.value = NetworkResultStatus.Error
            }
            else -> {
                // Update the MutableLiveData variable with the user option menus response.
                _optionsMenuResult.value = it.data
                // Stored before the Success status, the same order used by the other calls that
                // return data.
                _optionsLoadingStatus.value = NetworkResultStatus.Success

            }
        }
    }.onStart { _optionsLoadingStatus.value = NetworkResultStatus.Loading }.catch {
        // An exception sets Error with no toast, unlike a non-200 response.
        _optionsLoadingStatus.value = NetworkResultStatus.Error
    }.launchIn(viewModelScope)



    /**
     *
     * Function sending a report about a user. On success the user details are updated
     * with the response data.
     *
     */


    fun userReport(reporterId: Int, ownerId:Int, report:String, note:String, token:String) : Job
            = repository.userReport(reporterId, ownerId, report, note, token).mapLatest {
        // A successful report replaces userDetails, which loadProfileDetails also fills, and
        // reports through the general loadingStatus shared with several other calls.
        when {
            it.status != 200 -> {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            else -> {
                _userDetails.value = it.data
                _loadingStatus.value = NetworkResultStatus.Success
            }
        }
    }.onStart { _loadingStatus.value = NetworkResultStatus.Loading }.catch {
        _responseToast.value = it.message
        _loadingStatus.value = NetworkResultStatus.Error
    }.launchIn(viewModelScope)






    /**
     *
     * Function blocking a user.
     *
     */


    fun userBlock(userId: Int, blockedId:Int, type:Int, token:String) : Job
            = repository.userBlock(userId, blockedId, type, token).mapLatest {
        // Returns the Job so a caller may cancel it; type is forwarded as an Int without
        // interpretation, and blockLoadingStatus is used by this method only.
        when {
            it.status != 200 -> {
                _responseToast.value = it.message
                _blockLoadingStatus.value = NetworkResultStatus.Error
            }
            else -> {
                _blockLoadingStatus.value = NetworkResultStatus.Success
            }
        }
    }.onStart { _blockLoadingStatus.value = NetworkResultStatus.Loading }.catch {
        _responseToast.value = it.message
        _blockLoadingStatus.value = NetworkResultStatus.Error
    }.launchIn(viewModelScope)







    // LiveData


    // Read all notifications
    fun readAllNotifications(userId: Int, token: String) : Job {
        // Returns the launched Job so the caller can cancel it; only the status drives
        // notificationLoadingStatus, and an exception sets Error without a toast.
        return repository.readAllNotifications(userId, token)
            .mapLatest { networkResult ->
                if(networkResult.status == 200) {
                    // "Read all" response is not handled
                    _notificationLoadingStatus.value = NetworkResultStatus.Success
                }
                else {
                    _responseToast.value = networkResult.message
                    _notificationLoadingStatus.value = NetworkResultStatus.Error
                }
            }
            .onStart { _notificationLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _notificationLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    // Delete all notifications
    fun deleteAllNotifications(userId: Int, token: String) : Job {
        // Same shape as readAllNotifications and shares notificationLoadingStatus, so a read-all
        // and a delete-all running together interleave their statuses.
        return repository.deleteAllNotifications(userId, token)
            .mapLatest { networkResult ->
                if(networkResult.status == 200) {
                    // "Delete all" response is not handled
                    _notificationLoadingStatus.value = NetworkResultStatus.Success
                }
                else {
                    _responseToast.value = networkResult.message
                    _notificationLoadingStatus.value = NetworkResultStatus.Error
                }
            }
            .onStart { _notificationLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _notificationLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    // Single read
    fun readNotification(userId: Int, notificationId: Int, token: String) : Job {
        // Collects the repository flow only for its effect: emitted responses are dropped, no
        // status or toast is set, and an exception just ends collection.
        return repository.readNotification(userId, notificationId, token)
            .catch { } // errors are not reported for a single read
            .launchIn(viewModelScope)
    }
    // Single delete
    fun deleteNotification(userId: Int, notificationId: Int, token: String) : Job {
        // Reports through notificationLoadingStatus like the bulk calls, so a single delete and a
        // bulk action running together overwrite each other's status.
        return repository.deleteNotification(userId, notificationId, token)
            .mapLatest { networkResult ->
                if(networkResult.status == 200) {
                    // "Delete" response is not handled
                    _notificationLoadingStatus.value = NetworkResultStatus.Success
                }
                else {
                    _responseToast.value = networkResult.message
                    _notificationLoadingStatus.value = NetworkResultStatus.Error
                }
            }
            .onStart { _notificationLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _notificationLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    // Get devices
    fun loadDevices(userId: Int) {
        // No token is sent; on 200 the device list replaces userDevices before Success, and an
        // exception posts its message as well as Error.
        repository.devicesResponse(userId)
            .mapLatest { networkResult ->
                if(networkResult.status == 200) {
                    _userDevices.value = networkResult.data
                    _userDevicesLoadingStatus.value = NetworkResultStatus.Success
                }
                else {
                    _responseToast.value = networkResult.message
                    _userDevicesLoadingStatus.value = NetworkResultStatus.Error
                }
            }
            .onStart { _userDevicesLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _responseToast.value = it.message; _userDevicesLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    // Remove Device
    fun removeDevice(ownerId: Int, uuid: String, token: String) {
        // The owner id and device uuid pick the device; userDevices is not changed here, so the
        // list still shows the removed device until loadDevices runs again.
        repository.removeDevice(ownerId, uuid, token)
            .mapLatest { networkResult ->
                if(networkResult.status == 200) {
                    _removeDeviceLoadingStatus.value = NetworkResultStatus.Success
                }
                else {
                    _responseToast.value = networkResult.message
                    _removeDeviceLoadingStatus.value = NetworkResultStatus.Error
                }
            }
            .onStart { _removeDeviceLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _responseToast.value = it.message; _removeDeviceLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }






  /**
   * run makes the response the receiver, so status and message inside the block are its
   * properties; reports through signOutDeviceLoadingStatus, separate from signOut's status.
   */
  fun signOutDevice(userId: Int, uuid: String, token: String) { repository.signOutDevice(userId, uuid, token)
      .mapLatest { userAuth ->
        userAuth.run {
          when (status) {
            200 -> _signOutDeviceLoadingStatus.value = NetworkResultStatus.Success
            else -> {
              _responseToast.value = message
              _signOutDeviceLoadingStatus.value = NetworkResultStatus.Error
            }
          }
        }
      }.onStart { _signOutDeviceLoadingStatus.value = NetworkResultStatus.Loading }
      .catch {
        _responseToast.value = it.message
        _signOutDeviceLoadingStatus.value = NetworkResultStatus.Error
      }.launchIn(viewModelScope) }

  /**
   * Same run-scoped handling; on 200 the gift list replaces dailyGifts before Success, and an
   * exception sets Error without a toast.
   */
  fun loadDailyGifts(userId: Int) { repository.loadDailyGifts(userId)
      .mapLatest { userAuth ->
        userAuth.run {
          when (status) {
            200 -> {
              _dailyGifts.value = data
              _dailyGiftsLoadingStatus.value = NetworkResultStatus.Success
            }
            else -> {
              _responseToast.value = message
              _dailyGiftsLoadingStatus.value = NetworkResultStatus.Error
            }
          }
        }
      }.onStart { _dailyGiftsLoadingStatus.value = NetworkResultStatus.Loading }
      .catch { _dailyGiftsLoadingStatus.value = NetworkResultStatus.Error }
      .launchIn(viewModelScope) }

  /**
   * Mirrors loadDailyGifts for challenges, writing dailyChallenges and its own status LiveData.
   */
  fun loadDailyChallenges(userId: Int) { repository.loadDailyChallenges(userId)
      .mapLatest { userAuth ->
        userAuth.run {
          when (status) {
            200 -> {
              _dailyChallenges.value = data
              _dailyChallengesLoadingStatus.value = NetworkResultStatus.Success
            }
            else -> {
              _responseToast.value = message
              _dailyChallengesLoadingStatus.value = NetworkResultStatus.Error
            }
          }
        }
      }.onStart { _dailyChallengesLoadingStatus.value = NetworkResultStatus.Loading }
      .catch { _dailyChallengesLoadingStatus.value = NetworkResultStatus.Error }
      .launchIn(viewModelScope) }

  /**
   * Not launched: it returns the flow for the caller to collect, and no LiveData is updated. catch
   * swallows any exception so the flow just completes, possibly without an item, and the Flow
   * distinctUntilChanged drops a response equal to the previous one.
   */
  fun redeemDailyGift(userId: Int, progressId: Int, token: String): Flow<UserResponse> = repository
      .redeemDailyGift(userId, progressId, token)
      .catch { }.distinctUntilChanged()

  /**
   * language is forwarded with both ids; on 200 the result replaces achievements before Success,
   * and an exception sets Error without a toast.
   */
  fun loadAchievements(userId: Int, ownerId: Int, language: String) { repository
      .loadAchievements(userId, ownerId, language)
      .mapLatest { userAuth ->
        userAuth.run {
          when (status) {
            200 -> {
              _achievements.value = data
              _achievementsLoadingStatus.value = NetworkResultStatus.Success
            }
            else -> {
              _responseToast.value = message
              _achievementsLoadingStatus.value = NetworkResultStatus.Error
            }
          }
        }
      }.onStart { _achievementsLoadingStatus.value = NetworkResultStatus.Loading }
      .catch { _achievementsLoadingStatus.value = NetworkResultStatus.Error }
      .launchIn(viewModelScope) }
}
