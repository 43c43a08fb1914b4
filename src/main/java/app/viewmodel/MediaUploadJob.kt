package app.viewmodel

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
    // The picture part is built before the branch, so both request kinds upload the same part.
    val part = AppHelpers.buildPicturePart(uri, context, isGroup)
    val repo = viewModel.repository
    // Any variant other than 0 takes the second branch, which uses kind 1 and handler index 3.
    when (variant) {
        0 -> {
            val request = ProfileFetchFlow(repo, index, part, chatId, null, 0)
            val flow = ul.f1_2.q(m1.t_2(request), repo.dispatcher)
            val flow2 = ul.f1_2.t(ProfileResultMapper(viewModel, null, 1), flow)
            val flow3 = ul.s_2(ProfileLoadingAction(viewModel, null, 1), flow2)
            // The chain is launched in the given view model's scope, not in this function, so it
            // outlives this suspend call until that scope ends.
            ul.f1_2.s(ul.s_2(flow3, ProfileErrorAction(viewModel, null, 1)), androidx.lifecycle.e1_2.j(viewModel))
        }
        else -> {
            val request = ProfileFetchFlow(repo, index, part, chatId, null, 1)
            val flow = ul.f1_2.q(m1.t_2(request), repo.dispatcher)
            val flow2 = ul.f1_2.t(ProfileResultMapper(viewModel, null, 3), flow)
            val flow3 = ul.s_2(ProfileLoadingAction(viewModel, null, 3), flow2)
            ul.f1_2.s(ul.s_2(flow3, ProfileErrorAction(viewModel, null, 3)), androidx.lifecycle.e1_2.j(viewModel))
        }
    }
}
