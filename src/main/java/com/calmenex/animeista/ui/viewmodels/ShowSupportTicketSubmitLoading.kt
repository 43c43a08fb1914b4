/*
 * Sets the ticket submit status to Loading; it runs from onStart before any response arrives.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus

internal suspend fun SupportViewModel.showSupportTicketSubmitLoading()
{
    _supportTicketSubmitLoadingStatus.value = NetworkResultStatus.Loading
}
