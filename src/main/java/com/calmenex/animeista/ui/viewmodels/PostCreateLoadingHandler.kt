/*
 * Marks post creation as in progress by setting the view model's shared posting status to Loading.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.network.NetworkResultStatus
import kotlinx.coroutines.flow.FlowCollector

internal class PostCreateLoadingHandler(
     private val viewModel: CommunityViewModel
) { suspend operator fun invoke(collector: FlowCollector<Unit>) {
     viewModel._postingLoadingStatus.value = NetworkResultStatus.Loading
}}
