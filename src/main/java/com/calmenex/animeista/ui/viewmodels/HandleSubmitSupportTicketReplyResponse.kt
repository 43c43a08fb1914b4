/*
 * Applies a reply submission response to the view model's state. Status 200 publishes the returned
 * reply and sets Success. Any other status shows the server's message and sets Error.
 */
package com.calmenex.animeista.ui.viewmodels

import app.model.SupportTicketReplyResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

internal suspend fun SupportViewModel.handleSubmitSupportTicketReplyResponse(
    it: SupportTicketReplyResponse
) {
    if (it.status == 200) {
        _supportTicketReply.value = it.data
        _supportTicketReplySubmitLoadingStatus.value = NetworkResultStatus.Success
    } else {
        _responseToast.value = it.message
        _supportTicketReplySubmitLoadingStatus.value = NetworkResultStatus.Error
    }
}
