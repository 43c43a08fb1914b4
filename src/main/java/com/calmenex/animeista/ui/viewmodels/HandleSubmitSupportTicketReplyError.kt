/*
 * Sets the reply submit status to Error without setting any toast message.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

internal suspend fun SupportViewModel.handleSubmitSupportTicketReplyError(
    it: Throwable
) {
    _supportTicketReplySubmitLoadingStatus.value = NetworkResultStatus.Error
}
