/*
 * Runs when the cover upload flow begins collecting and sets the cover upload status to Loading
 * before any response or error arrives.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

import kotlinx.coroutines.flow.FlowCollector

class ChangeProfileCoverOnStart(private val viewModel: UserViewModel) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke( coll: FlowCollector<Unit>) {
        viewModel._updateProfileCoverLoadingStatus.value = NetworkResultStatus.Loading
    }
}
