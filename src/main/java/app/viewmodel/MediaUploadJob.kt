/*
 * Builds a picture part from a URI and starts a profile request for it on the given
 * ProfileViewModel. The part is built before branching and outside the flow, so a failure there
 * propagates to the caller instead of reaching ProfileErrorAction. The request runs in
 * viewModel.viewModelScope, so this function returns once it is launched, without waiting for the
 * result.
 */
package app.viewmodel

import app.sync.onStartWith
import app.sync.catchWith
import app.sync.mapLatestWith
import app.sync.flowFrom
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.net.Uri
import app.analytics.AppHelpers
import app.sync.ProfileFetchFlow

// variant 0 and any other value select two request kinds with their own result handlers
suspend fun MediaUploadJob(
    uri: Uri,
    context: Context,
    isGroup: Boolean,
    viewModel: ProfileViewModel,
    index: Int,
    chatId: String?,
    variant: Int
) {
    val part = AppHelpers.buildPicturePart(uri, context, isGroup)
    val repo = viewModel.repository
    when (variant) {
        // Variant 0 sends request kind 0 with handler code 1. Any other value, such as 2 or -1,
        // falls to else, which uses kind 1 and code 3.
        0 -> {
            val request = ProfileFetchFlow(repo, index, part, chatId, null, 0)
            val flow = flowFrom(request).flowOn(repo.dispatcher)
            val flow2 = flow.mapLatestWith(ProfileResultMapper(viewModel, null, 1))
            val flow3 = flow2.onStartWith(ProfileLoadingAction(viewModel, null, 1))
            (flow3.catchWith(ProfileErrorAction(viewModel, null, 1))).launchIn(viewModel.viewModelScope)
        }
        else -> {
            val request = ProfileFetchFlow(repo, index, part, chatId, null, 1)
            val flow = flowFrom(request).flowOn(repo.dispatcher)
            val flow2 = flow.mapLatestWith(ProfileResultMapper(viewModel, null, 3))
            val flow3 = flow2.onStartWith(ProfileLoadingAction(viewModel, null, 3))
            (flow3.catchWith(ProfileErrorAction(viewModel, null, 3))).launchIn(viewModel.viewModelScope)
        }
    }
}
