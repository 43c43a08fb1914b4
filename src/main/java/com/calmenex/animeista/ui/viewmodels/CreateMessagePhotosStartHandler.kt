/*
 * Sets the message-creation status to Loading for a new photo-message request.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

internal class CreateMessagePhotosStartHandler(private val viewModel: ChatViewModel) {
    suspend fun handle() {
        viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Loading
    }
}
