/*
 * Applies a ticket submission response. Status 200 stores the returned ticket and sets Success.
 * Any other status shows the server's message as a toast and sets Error.
 */
package com.calmenex.animeista.ui.viewmodels

import app.model.SupportTicketResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

internal suspend fun SupportViewModel.handleSubmitSupportTicketResponse(
    it: SupportTicketResponse
) {
    if (it.status == 200) {
        _supportTicket.value = it.data
        _supportTicketSubmitLoadingStatus.value = NetworkResultStatus.Success
    } else {
        _responseToast.value = it.message
        _supportTicketSubmitLoadingStatus.value = NetworkResultStatus.Error
    }
}
