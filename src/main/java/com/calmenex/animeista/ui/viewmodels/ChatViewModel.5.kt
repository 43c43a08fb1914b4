package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatContactResponse
import com.calmenex.animeista.data.models.ChatMessageResponse
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ChatRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

// Runs the chat actions (contact status, message status, message edit and reaction)
// and publishes their results through the live data fields.
class ChatViewModel(
    private val repository: ChatRepository,
) : ViewModel() {

    /**
     * Holds a string resource id, not text, so the view resolves it.
     */
    private val _responseSnackBar = MutableLiveData<Int>()
    private val _responseToast = MutableLiveData<String>()
    /**
     * Shared by all four actions; it moves from Loading at start to Success or Error.
     */
    private val _actionLoadingStatus = MutableLiveData<NetworkResultStatus>()
    private val _deleteLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /**
     * Each call starts a new collection in viewModelScope, so it is cancelled when the view model
     * is cleared; overlapping calls all write to the same _actionLoadingStatus, and the last write
     * wins.
     */
    fun changeContactStatus(userId: Int, contactId: Int, status: Int, token: String): Job =
        repository.changeContactStatus(userId, contactId, status, token)
            .mapLatest {
                // Any non-200 code, including other 2xx codes, counts as an error.
                if (it.status != HttpURLConnection.HTTP_OK) {
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    // Any status other than 1 also marks the delete as done, so the delete
                    // observer fires only for those statuses and only on HTTP 200.
                    if (status != 1) {
                        _deleteLoadingStatus.value = NetworkResultStatus.Success
                    }
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                // Only this action forwards the exception message to the toast; the other actions
                // report a thrown error through _actionLoadingStatus alone.
                _responseToast.value = it.message
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)

    fun changeMessageStatus(userId: Int, messageId: Int, status: Int, token: String): Job =
        repository.changeMessageStatus(userId, messageId, status, token)
            .mapLatest {
                if (it.status != HttpURLConnection.HTTP_OK) {
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _actionLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    fun editMessage(userId: Int, messageId: Int, body: String, token: String): Job =
        repository.editMessage(userId, messageId, body, token)
            .mapLatest {
                if (it.status != HttpURLConnection.HTTP_OK) {
                    // A 403 on edit is read as rejected wording: the snack bar string is set
                    // before the error status, so an observer reacting to Error can already see
                    // the message.
                    if (it.status != HttpURLConnection.HTTP_FORBIDDEN) {
                        _actionLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _actionLoadingStatus.value = NetworkResultStatus.Error
                    }
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _actionLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    fun messageReact(userId: Int, messageId: Int, emoji: String, token: String): Job =
        repository.messageReact(userId, messageId, emoji, token)
            .mapLatest {
                if (it.status != HttpURLConnection.HTTP_OK) {
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _actionLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

}
