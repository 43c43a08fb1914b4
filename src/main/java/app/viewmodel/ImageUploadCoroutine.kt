/*
 * Builds a photo part from a Uri and sends it for a ChatViewModel. PageSubmitFlow runs on the
 * repository dispatcher, and its result is wired to a handler, a start object and an error object
 * before being collected in the owner's viewModelScope. run returns as soon as collection is
 * launched.
 */
package app.viewmodel

import app.sync.onStartWith
import app.sync.catchWith
import app.sync.mapLatestWith
import app.sync.flowFrom
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.net.Uri
import app.sync.PageSubmitFlow
import app.intent.getPhotoPart
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

internal class ImageUploadCoroutine(
    private val uri: Uri,
    private val context: Context,
    private val owner: ChatViewModel,
    private val mediaId: Int,
    private val position: Int,
    private val path: String,
    private val kind: Int
) {
    suspend fun run() {
        // Runs in run's own context before any flow exists, not on repository.dispatcher.
        val part = uri.getPhotoPart(context)
        val repository = owner.repository
        val submitFlow = flowFrom(PageSubmitFlow(repository, mediaId, position, part, path, kind))
            .flowOn(repository.dispatcher)
        // Each upload kind uses its own set of handler variants
        val handledFlow = submitFlow.mapLatestWith(SubmitCommentBlock(owner, if (kind == 0) 6 else 13))
        // Kind 0 selects 6, 6 and 5 for the three objects; every other kind selects 13, 13 and 12.
        val loadingFlow = handledFlow.onStartWith(LoadingCoroutine(owner, if (kind == 0) 6 else 13))
        loadingFlow.catchWith(ErrorStateLambda(owner, if (kind == 0) 5 else 12))
            .launchIn(owner.viewModelScope)
    }
}
