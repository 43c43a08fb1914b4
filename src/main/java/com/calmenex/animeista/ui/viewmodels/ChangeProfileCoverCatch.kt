/*
 * Handles a failed cover upload flow by putting the exception message into the toast state and
 * setting the cover upload status to Error.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

import kotlinx.coroutines.flow.FlowCollector

class ChangeProfileCoverCatch(private val viewModel: UserViewModel) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend
    operator fun invoke(coll: FlowCollector<Unit>, error: Throwable) {
        viewModel._responseToast.value = error.message
        // Nothing is emitted to the collector, so the flow completes after this.
        viewModel._updateProfileCoverLoadingStatus.value = NetworkResultStatus.Error
    }
}
