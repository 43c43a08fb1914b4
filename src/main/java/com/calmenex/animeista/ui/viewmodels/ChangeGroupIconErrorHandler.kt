/*
 * Marks the shared action status as Error when the icon flow throws, whatever the throwable's
 * type.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

internal class ChangeGroupIconErrorHandler(private val viewModel: ChatViewModel) {
    suspend fun handle(error: Throwable) {
        viewModel._actionLoadingStatus.value = NetworkResultStatus.Error
    }
}
