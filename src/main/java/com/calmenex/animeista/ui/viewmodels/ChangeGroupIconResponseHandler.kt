/*
 * Maps the icon response's status code onto the shared action status.
 */
package com.calmenex.animeista.ui.viewmodels

import app.model.ChatGroupResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

internal class ChangeGroupIconResponseHandler(private val viewModel: ChatViewModel) {
    suspend fun handle(response: ChatGroupResponse) {
        // Only 200 counts as success; any other code, for example 201 or 500, sets Error.
        when (response.status) {
            200 -> viewModel._actionLoadingStatus.value = NetworkResultStatus.Success
            else -> viewModel._actionLoadingStatus.value = NetworkResultStatus.Error
        }
    }
}
