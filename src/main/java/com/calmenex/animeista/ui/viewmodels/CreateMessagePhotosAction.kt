/*
 * Turns the selected photo URIs into image files and then into multipart parts, and sends them
 * through the repository's photo-message request. Each response the request emits goes to
 * CreateMessagePhotosResponseHandler. The view model's create-message status shows Loading while
 * the request runs and Error if it throws.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.utils.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class CreateMessagePhotosAction(
    private val photoUris: List<Uri>,
    private val context: Context,
    private val viewModel: ChatViewModel,

    private val clientId: String,
    private val userId: Int,
    private val recipientId: Int,
    private val recipientType: Int,
    private val body: String,
    private val type: Int,
    private val replyToMessageId: Int,
    private val token: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutineScope argument is not used. Collection is launched in the view model's scope,
     * so invoke returns as soon as the upload starts, and the upload keeps running after this
     * call.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val imageFiles = with(Media) { photoUris.toImagesFilesList(context) }
        // The conversion runs in two steps: URIs become files, and those files become multipart
        // bodies. Both steps need the Context.
        val photos = with(Media) { imageFiles.toPhotosMultipartBodyList(context) }
        viewModel.repository.createMessagePhotos(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            replyToMessageId,
            photos,
            token
        )
            .mapLatest { CreateMessagePhotosResponseHandler(viewModel).handle(it) }
            .onStart { viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                // A thrown error only switches the status to Error. Nothing sets a toast or
                // snackbar here.
                viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModel.viewModelScope)
    }
}
