/*
 * Sets the reply submit status to Loading; it runs from onStart before the repository emits.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

internal suspend fun SupportViewModel.showSupportTicketReplySubmitLoading()
{
    _supportTicketReplySubmitLoadingStatus.value = NetworkResultStatus.Loading
}
