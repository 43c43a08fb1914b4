/*
 * Reports a failed ticket submission by showing the error message as a toast and setting the
 * submit status to Error.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

internal suspend fun SupportViewModel.handleSubmitSupportTicketError(
    it: Throwable
) {
    _responseToast.value = it.message
    _supportTicketSubmitLoadingStatus.value = NetworkResultStatus.Error
}
