/*
 * Sets the shared action status to Loading before the icon request flow is collected.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

internal class ChangeGroupIconStartHandler(private val viewModel: ChatViewModel) {
    suspend fun handle() {
        viewModel._actionLoadingStatus.value = NetworkResultStatus.Loading
    }
}
