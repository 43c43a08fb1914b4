/*
 * Reports a failed post creation to the view model by putting the throwable's message in the toast
 * state and setting the posting status to Error.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus
import kotlinx.coroutines.flow.FlowCollector

internal class PostCreateErrorHandler(
     private val viewModel: CommunityViewModel
) { suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
     viewModel._responseToast.value = e.message
     viewModel._postingLoadingStatus.value = NetworkResultStatus.Error
}}
