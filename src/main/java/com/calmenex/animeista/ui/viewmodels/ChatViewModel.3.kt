package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatGroupResponse
import com.calmenex.animeista.data.models.ChatMessageResponse
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ChatRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChatViewModel(
    // Chat repository.
    private val repository: ChatRepository
) : ViewModel() {

    //                                MESSAGES

    // Show loading states for createMessage.
    private lateinit var _createMessageLoadingStatus: MutableLiveData<NetworkResultStatus?>

    // Show messages responses as a snackbar.
    private lateinit var _responseSnackBar: MutableLiveData<Int?>

    // Show response messages as a toast.
    private lateinit var _responseToast: MutableLiveData<String?>

    fun createMessage(
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        gifId: String,
        gifPreviewId: String,
        gifSource: String,
        stickerId: Int,
        replyToMessageId: Int,
        token: String
    ) {
        // Each call collects a new flow in viewModelScope. Two calls in a row run side by side and
        // write the same LiveData, so whichever emits last sets the final status. onStart sets
        // Loading before the first response arrives, and catch turns any upstream exception into
        // Error.
        repository.createMessage(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            gifId,
            gifPreviewId,
            gifSource,
            stickerId,
            replyToMessageId,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _createMessageLoadingStatus.value = NetworkResultStatus.Success
                    }
                    // In createMessage a 201 shows the server's message as a toast and still ends
                    // in Error, so the send counts as failed.
                    201 -> {
                        _responseToast.value = response.message
                        _createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                    // A 403 shows a fixed string resource id in the snackbar instead of the
                    // server's message.
                    403 -> { // Inappropriate words
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        _createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _createMessageLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _createMessageLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun createMessagePhotos(
        context: Context,
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        photoUris: List<Uri>,
        replyToMessageId: Int,
        token: String
    ) {
        // The upload runs in viewModelScope, so leaving the screen does not stop it, but clearing
        // the ViewModel does. The ViewModel is passed in so the helper can post its results here.
        viewModelScope.launch {
            uploadPhotoMessages(
                photoUris,
                context,
                this@ChatViewModel,
                clientId,
                userId,
                recipientId,
                recipientType,
                body,
                type,
                replyToMessageId,
                token
            )
        }
    }

    fun createMessageVideos(
        context: Context,
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        videoPath: String,
        replyToMessageId: Int,
        token: String
    ) {
        // Only a file path is passed here, not a Uri, so the video must already be readable at
        // that path.
        viewModelScope.launch {
            uploadVideoMessage(
                context,
                videoPath,
                this@ChatViewModel,
                clientId,
                userId,
                recipientId,
                recipientType,
                body,
                type,
                replyToMessageId,
                token
            )
        }
    }

    fun createMessageVoiceNote(
        context: Context,
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        voiceNotePath: String,
        voiceNoteDuration: Int,
        replyToMessageId: Int,
        token: String
    ) {
        // The duration is passed separately because it is not read from the file here.
        viewModelScope.launch {
            uploadVoiceNoteMessage(
                voiceNotePath,
                this@ChatViewModel,
                clientId,
                userId,
                recipientId,
                recipientType,
                body,
                type,
                replyToMessageId,
                voiceNoteDuration,
                token
            )
        }
    }

    //                                  GROUPS

    // Show loading states for createGroup and editGroup.
    private lateinit var _createGroupLoadingStatus: MutableLiveData<NetworkResultStatus?>

    /**
     * The Job from launchIn is returned, so a caller can cancel this request. It is also cancelled
     * when the ViewModel is cleared.
     */
    fun createGroup(
        userId: Int,
        groupName: String,
        groupIntro: String,
        membersIds: String,
        token: String
    ) = repository.createGroup(userId, groupName, groupIntro, membersIds, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _createGroupLoadingStatus.value = NetworkResultStatus.Success
                    }

                    // Here a 201 also toasts the server's message but ends in Success, unlike
                    // createMessage, where a 201 ends in Error.
                    201 -> {
                        _responseToast.value = response.message
                        _createGroupLoadingStatus.value = NetworkResultStatus.Success
                    }

                    403 -> { // Inappropriate words
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _createGroupLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        _createGroupLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _createGroupLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _createGroupLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)


    /**
     * This writes the same _createGroupLoadingStatus as createGroup, so an observer cannot tell
     * which of the two requests set the status. The Job from launchIn is returned, so a caller can
     * cancel the request.
     */
    fun editGroup(
        userId: Int,
        groupId: Int,
        groupName: String,
        groupIntro: String,
        isAdminEdit: Int,
        token: String
    ) = repository.editGroup(userId, groupId, groupName, groupIntro, isAdminEdit, token)
        .mapLatest { response ->
            when (response.status) {
                // editGroup has no 201 branch, so a 201 falls to else and ends in Error with no
                // toast.
                200 -> {
                    _createGroupLoadingStatus.value = NetworkResultStatus.Success
                }
                403 -> { // Inappropriate words
                    _responseSnackBar.value = R.string.system_detected_inappropriate_words
                    _createGroupLoadingStatus.value = NetworkResultStatus.Error
                }
                else -> {
                    _createGroupLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart { _createGroupLoadingStatus.value = NetworkResultStatus.Loading }
        .catch { _createGroupLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    /**
     * The Uri is passed to updateGroupIcon even though the parameter is named wallpaperUri.
     */
    fun changeGroupIcon(context: Context, userId: Int, groupId: Int, wallpaperUri: Uri, token: String) {
        viewModelScope.launch {
            updateGroupIcon(wallpaperUri, context, this@ChatViewModel, userId, groupId, token)
        }
    }

    fun changeGroupWallpaper(context: Context, userId: Int, groupId: Int, wallpaperUri: Uri, token: String) {
        viewModelScope.launch {
            updateGroupWallpaper(wallpaperUri, context, this@ChatViewModel, userId, groupId, token)
        }
    }


}
