/*
 * Fits the shape of a flow onStart action and sets the create-message status to Loading before
 * anything is emitted.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus
import kotlinx.coroutines.flow.FlowCollector

class CreateMessageVoiceNoteOnStart(private val viewModel: ChatViewModel) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Loading
    }
}
