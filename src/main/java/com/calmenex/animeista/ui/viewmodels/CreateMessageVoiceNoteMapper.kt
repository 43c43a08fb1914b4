/*
 * Maps a ChatMessageResponse onto the view model's state. Status 200 sets Success. Every other
 * status, 201 included, shows the response message as a toast and sets Error.
 */
package com.calmenex.animeista.ui.viewmodels

import app.model.ChatMessageResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

class CreateMessageVoiceNoteMapper(private val viewModel: ChatViewModel) : suspend (ChatMessageResponse) -> Unit {
    override suspend fun invoke(response: ChatMessageResponse) {
        when (response.status) {
            200 -> {
                viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Success
            }
            // Status 201 gets no separate handling: its branch matches the else branch exactly.
            201 -> {
                viewModel._responseToast.value = response.message
                viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
            }
            else -> {
                viewModel._responseToast.value = response.message
                viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
            }
        }
    }
}
