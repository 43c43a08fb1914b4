package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.models.UserOptionsMenu
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

// View model starting user requests: enabling notifications, reporting a user, blocking a
// user and loading the user's options menu. Each request updates its loading status and
// shows a message when it fails.
class UserViewModel : ViewModel() {


    /**
     * Each view model creates its own repository instance.
     */
    private val repository: UserRepository = UserRepository()

    // MutableLiveData variables registering the status of the responses returned from the
    // server.
    private lateinit var _loadingStatus:  MutableLiveData<NetworkResultStatus>


    // MutableLiveData variable. It allows to update the options menu.
    private lateinit var _optionsMenuResult : MutableLiveData<UserOptionsMenu>

    // Toast message displayed after server post methods. The value is updated every time
    // a post is responded.

    internal lateinit var _responseToast : MutableLiveData<String?>

    // Variable holding the user information.
    private lateinit var _userDetails : MutableLiveData<User>


   // MutableLiveData variable. Holds the status of the server response when saving the notifications
   // preference. If network response is positive it is changed to success.
    private lateinit var _enableNotificationsLoadingStatus  : MutableLiveData<NetworkResultStatus>

    // MutableLiveData variable holding the server response loading status for the options menu.
    private lateinit var _optionsLoadingStatus  : MutableLiveData<NetworkResultStatus>
   // Mutable variable holding the server response loading status when blocking a user.
    private lateinit var _blockLoadingStatus  : MutableLiveData<NetworkResultStatus>


    /**
     *
     * Function updating the user preference for receiving notifications from a followed profile.
     *
     * @param userId  Current user id
     * @param followedId  The id of the profile_user the user is following
     */
    fun enableNotifications(userId : Int, followedId:Int, token:String) {
        // mapLatest cancels the handling of an earlier response if a newer one arrives, and
        // launchIn ties the collection to viewModelScope, so it stops when the view model is
        // cleared.
        repository.enableNotifications(userId, followedId, token).mapLatest {
            when {
                // Show the server message when the request fails.
                it.status != 200 -> {
                    _responseToast.value = it.message
                    _enableNotificationsLoadingStatus.value = NetworkResultStatus.Error
                }
                else -> {
                    // A success sets no toast, so the last toast value stays until the next
                    // failure.
                    _enableNotificationsLoadingStatus.value = NetworkResultStatus.Success
                }
            }
        }.onStart { _enableNotificationsLoadingStatus.value = NetworkResultStatus.Loading }.catch {
            // catch sees exceptions from the repository flow and from the mapLatest block above
            // it. The exception message may be null, which is why the toast holds a nullable
            // String.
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
        // Only status 200 counts as success. Any other code, including other 2xx codes, takes the
        // error branch.
        when {
            it.status != 200 -> {
                _responseToast.value = it.message
                _optionsLoadingStatus.value = NetworkResultStatus.Error
            }
            else -> {
                // Update the MutableLiveData variable with the user option menus response.
                _optionsMenuResult.value = it.data
                // The menu is stored before the status turns Success, so observers reacting to
                // Success can read the new menu.
                _optionsLoadingStatus.value = NetworkResultStatus.Success

            }
        }
    }.onStart { _optionsLoadingStatus.value = NetworkResultStatus.Loading }.catch {
        // Unlike the other requests, a thrown exception here only marks the status as Error and
        // shows no toast.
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
        // A failed report keeps the previous user details and shows the server message.
        when {
            it.status != 200 -> {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            else -> {
                // The user details are replaced with the report response data, and only when the
                // status is 200.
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
        // Blocking uses its own status, so it doesn't affect the report or options status.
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





}
