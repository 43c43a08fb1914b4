/*
 * Sends a voice note message: the file at the given path is wrapped as a multipart body and passed
 * with the message fields to the repository, whose flow is mapped, started and error-handled by
 * helpers bound to this view model.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.utils.Media
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

internal fun ChatViewModel.sendVoiceNoteMessage(
    voiceNotePath: String, clientId: String, userId: Int, recipientId: Int,
    recipientType: Int, body: String, type: Int, replyToMessageId: Int, voiceNoteDuration: Int,
    token: String
) {
    val file = File(voiceNotePath)
    val voiceNoteFile = with(Media) { file.toVoiceNoteMultipartBody() }
    // Each call starts a new collection in viewModelScope, which is cancelled when the view model
    // is cleared.
    repository.createMessageVoiceNote(
        clientId, userId, recipientId, recipientType,
        body, type, replyToMessageId, voiceNoteFile,
        voiceNoteDuration, token
    )
        .mapLatest(CreateMessageVoiceNoteMapper(this))
        .onStart(CreateMessageVoiceNoteOnStart(this))
        .catch(CreateMessageVoiceNoteErrorHandler(this))
        .launchIn(viewModelScope)
}
