/*
 * Maps a video post-creation response onto the same view model state that photo posts use: 200
 * means Success, and any other status means Error.
 */
package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.R
import app.model.PostResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

internal class PostCreateVideosResponseHandler(
    private val viewModel: CommunityViewModel
) { suspend operator fun invoke(response: PostResponse) {
    // Example: status 401 with message "Expired" shows that text as a toast, but 403 shows the
    // inappropriate-words snackbar and ignores response.message.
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
