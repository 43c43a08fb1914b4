package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Every action reports through one shared status LiveData, so overlapping calls overwrite each
 * other's Loading, Success and Error.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val repository: ChatRepository
) : ViewModel() {

    private val _responseToast = MutableLiveData<String>()

    private val _actionLoadingStatus = MutableLiveData<NetworkResultStatus>()

    private val _contact = MutableLiveData<ChatContact>()
    val contact: LiveData<ChatContact>
        get() = _contact

    fun addContact(userId: Int, contactUserId: Int, token: String) = repository.addContact(userId,contactUserId,token)
        .mapLatest {
            // A null status counts as failure as well as any code other than 200, so a response
            // without a status never reaches Success.
            if (it.status == null || it.status != 200) {
                _responseToast.value = it.message
                _actionLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _contact.value = it.data
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
        }
        .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
        .catch{ _actionLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    fun exitGroup(userId: Int, groupId: Int, status: Int, token: String) = repository.exitGroup(userId,groupId,status,token)
        .mapLatest {
            if (it.status == null || it.status != 200) {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
        }
        .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
        .catch{ _actionLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    fun removeGroupMember(adminId: Int, userId: Int, groupId: Int, token: String) = repository.removeGroupMember(adminId,userId,groupId,token)
        .mapLatest {
            if (it.status == null || it.status != 200) {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
        }
        .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
        .catch{ _actionLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    fun changeGroupMembership(userId: Int, groupId: Int, memberId: Int, membership: Int, token: String) = repository.changeGroupMembership(userId,groupId,memberId,membership,token)
        .mapLatest {
            if (it.status == null || it.status != 200) {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
        }
        .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
        .catch{ _actionLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    /**
     * The repository result is not observed here, and the work is cancelled if the ViewModel is
     * cleared first.
     */
    fun loadContact(userId: Int, contactId: Int) {
        viewModelScope.launch {
            repository.loadContact(userId, contactId)
        }
    }

    fun loadGroup(userId: Int, groupId: Int) {
        viewModelScope.launch {
            repository.loadGroup(userId, groupId)
        }
    }
}
