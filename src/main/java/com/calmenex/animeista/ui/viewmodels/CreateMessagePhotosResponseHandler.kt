/*
 * Turns a photo-message response into the message-creation status and raises user feedback for
 * some codes. That status is kept apart from the action status that the group changes use.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.R
import app.model.ChatMessageResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

internal class CreateMessagePhotosResponseHandler(private val viewModel: ChatViewModel) {
    suspend fun handle(response: ChatMessageResponse) {
        when (response.status) {
            200 -> viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Success
            // 201 is treated as a failure: the server's message text goes to the toast field and
            // the status becomes Error.
            201 -> {
                viewModel._responseToast.value = response.message
                viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
            }
            // 403 posts a fixed inappropriate-words string resource to the snackbar instead of
            // server text.
            403 -> {
                viewModel._responseSnackBar.value = R.string.system_detected_inappropriate_words
                viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
            }
            else -> viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
        }
    }
}
