/*
 * Maps a post-creation response onto view model state: 200 sets the posting status to Success, and
 * any other status sets Error along with a snackbar or toast message.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.R
import app.model.PostResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

internal class PostCreateResponseHandler(
    private val viewModel: CommunityViewModel
) { suspend operator fun invoke(response: PostResponse) {
    // Example: status 500 puts response.message in the toast and sets Error, while the snackbar
    // only ever receives a string resource id, not text.
    when (response.status) {
        200 -> {
            viewModel._postingLoadingStatus.value = NetworkResultStatus.Success
        }
        // 403: the server rejected the post for inappropriate words
        403 -> {
            viewModel._responseSnackBar.value = R.string.system_detected_inappropriate_words
            viewModel._postingLoadingStatus.value = NetworkResultStatus.Error
        }
        else -> {
            viewModel._responseToast.value = response.message
            viewModel._postingLoadingStatus.value = NetworkResultStatus.Error
        }
    }
}}
