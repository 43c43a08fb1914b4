package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.MessageReactionStat
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

// Group-chat and reaction-statistics operations launch repository flows in the
// view model scope and publish their loading, success and error states
// through the live data fields.
@HiltViewModel
class ChatViewModel
@Inject
constructor(private val repository: ChatRepository) : ViewModel() {

    // Message Reaction Stats
    private val _reactionsStatsLoadingStatus = MutableLiveData(NetworkResultStatus.Idle)
    // Starts empty so observers never receive null before the first successful load.
    private val _reactionsStats = MutableLiveData<List<MessageReactionStat>>(emptyList())
    // Each call launches a new collection in viewModelScope and returns its Job; earlier calls are
    // not cancelled here.
    fun loadMessageReactionsStats(userId: Int, messageId: Int) = repository
        .loadMessageReactionsStats(userId, messageId)
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    // The list is set before the status turns Success, so an observer reacting to
                    // Success reads the new list.
                    _reactionsStats.value = response.data
                    _reactionsStatsLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _reactionsStatsLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            // Runs before the first upstream value, so observers see Loading until a response or
            // an exception replaces it.
            _reactionsStatsLoadingStatus.value = NetworkResultStatus.Loading
        }
        .catch {
            // catch only intercepts exceptions from upstream and mapLatest; the flow then
            // completes, leaving Error as the final state.
            _reactionsStatsLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)

    // Group chat
    private val _responseToast = MutableLiveData<String>()
    // Shared by every group action below, so overlapping calls overwrite each other's status; the
    // last emission wins.
    private val _actionLoadingStatus = MutableLiveData<NetworkResultStatus>(NetworkResultStatus.Idle)
    
    fun addGroupMember(userId: Int, groupId: Int, memberId: Int, token: String) = repository
        .addGroupMember(userId, groupId, memberId, token)
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                // A 204 still counts as success but carries a message worth showing, unlike 200.
                204 -> {
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    // Any status other than 200 or 204 is an error and its message is surfaced as
                    // a toast.
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            _actionLoadingStatus.value = NetworkResultStatus.Loading
        }
        .catch {
            _actionLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)

    fun joinGroupRequest(userId: Int, groupId: Int, token: String) = repository
        .joinGroupRequest(userId, groupId, token)
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            _actionLoadingStatus.value = NetworkResultStatus.Loading
        }
        .catch {
            _actionLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)

    // The Int parameter named response is shadowed inside mapLatest by the repository response
    // object.
    fun joinGroupRequestResponse(userId: Int, groupId: Int, memberId: Int, response: Int, token: String) = repository
        .joinGroupRequestResponse(userId, groupId, memberId, response, token) 
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                204 -> {
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            _actionLoadingStatus.value = NetworkResultStatus.Loading
        }
        .catch {
            _actionLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)
}
