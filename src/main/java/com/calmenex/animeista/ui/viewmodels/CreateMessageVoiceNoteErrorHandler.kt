/*
 * Fits the shape of a flow catch action. It puts the throwable's message into the toast state and
 * sets the create-message status to Error.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus
import kotlinx.coroutines.flow.FlowCollector

class CreateMessageVoiceNoteErrorHandler(private val viewModel: ChatViewModel) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        viewModel._responseToast.value = throwable.message
        viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
    }
}
