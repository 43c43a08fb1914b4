/*
 * Handles a failed profile picture upload flow by putting the exception message into the toast
 * state and setting the picture upload status to Error.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

import kotlinx.coroutines.flow.FlowCollector

class ChangeProfilePictureCatch(private val viewModel: UserViewModel) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend
    operator fun invoke(coll: FlowCollector<Unit>, error: Throwable) {
        viewModel._responseToast.value = error.message
        // Nothing is emitted to the collector, so the flow completes after this.
        viewModel._updateProfilePictureLoadingStatus.value = NetworkResultStatus.Error
    }
}
