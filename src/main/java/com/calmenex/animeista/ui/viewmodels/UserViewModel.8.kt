package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.Device
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Every request here is collected in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. The LiveData writes run on the main dispatcher of that scope, which is why they use
 * value rather than postValue.
 */
class UserViewModel(private val repository : UserRepository) : ViewModel() {

    // LiveData
    private val _userDevices = MutableLiveData<List<Device>>()
    private val _userDevicesLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * This status is shared by read-all, delete-all and single delete. If these run at the same
     * time, whichever finishes last sets the final state.
     */
    private val _notificationLoadingStatus = MutableLiveData<NetworkResultStatus>()
    private val _removeDeviceLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /**
     * This holds the server message for a non-200 response, so the UI can show why the request
     * failed.
     */
    private val _responseToast = MutableLiveData<String>()

    // Read all notifications
    fun readAllNotifications(userId: Int, token: String) : Job {
        // Only status 200 counts as success. Any other code, including other 2xx codes, is
        // reported as Error.
        return repository.readAllNotifications(userId, token)
            .mapLatest { networkResult ->
                if(networkResult.status == 200) {
                    // "Read all" response is not handled
                    _notificationLoadingStatus.value = NetworkResultStatus.Success
                }
                else {
                    // The message is set before the Error status, so observers of the message are
                    // notified first.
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
        // This has no onStart or status updates. The UI gets no Loading, Success or Error state,
        // and any exception is dropped.
        return repository.readNotification(userId, notificationId, token)
            .catch { } // errors are not reported for a single read
            .launchIn(viewModelScope)
    }
    // Single delete
    fun deleteNotification(userId: Int, notificationId: Int, token: String) : Job {
        // The returned Job lets the caller cancel this request before it completes.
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
        // This returns no Job. Repeated calls each start their own collection, and they stop only
        // when viewModelScope ends.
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
        // Success leaves the device list unchanged. It is refreshed only if loadDevices is called
        // again.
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

}
