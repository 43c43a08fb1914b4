/*
 * Uploads a photo post. The picked image URIs are turned into files and then multipart parts, and
 * the repository's create-photos flow is collected in the view model's scope. Each response drives
 * the shared posting status: Loading first, then Success for 200 and Error otherwise. On failure
 * it also sets either the toast text or a snackbar string resource.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.utils.Media
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

internal class PostCreatePhotosTask(
    private val postImgsUris: List<Uri>,
    private val context: Context,
    private val viewModel: CommunityViewModel,
    private val userId: Int,
    private val type: Int,
    private val language: String,
    private val body: String,
    private val bodyColor: String,
    private val photosLayoutType: Int,
    private val eventId: Int,
    private val commentsOff: Int,
    private val spoiler: Int,
    private val label: Int,
    private val token: String
) {
    suspend operator fun invoke() {
        // This conversion runs in the caller's coroutine before the flow exists, so a failure here
        // propagates out of invoke rather than reaching the catch below.
        val photoFiles = with(Media) { postImgsUris.toImagesFilesList(context) }
        val photoFilesMultipartBodyList = with(Media) { photoFiles.toPhotosMultipartBodyList(context) }
        viewModel.repository
            .postCreatePhotos(
                userId, type, language, body, bodyColor, photosLayoutType, eventId,
                commentsOff, spoiler, photoFilesMultipartBodyList, label, token
            )
            .mapLatest {
                // Example: status 500 with message "Server busy" sets the toast to that text and
                // the status to Error, because only 200 counts as success.
                when (it.status) {
                    200 -> {
                        viewModel._postingLoadingStatus.value = NetworkResultStatus.Success
                    }
                    // 403: the server rejected the post for inappropriate words
                    403 -> {
                        viewModel._responseSnackBar.value = R.string.system_detected_inappropriate_words
                        viewModel._postingLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        viewModel._responseToast.value = it.message
                        viewModel._postingLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart {
                // Runs before the repository flow is collected, so Loading is in place before any
                // response can overwrite it.
                viewModel._postingLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                viewModel._responseToast.value = it.message
                viewModel._postingLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModel.viewModelScope)
    }
}
