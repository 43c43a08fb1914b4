/*
 * Handles the result of an image pick for a GroupOptionsFragment and passes a picked URI to the
 * fragment's chatViewModel. Index 0 uploads it with uploadGroupImage, index 1 with
 * uploadGroupCoverImage, and any other index stores the URI string through updateGroupImage and
 * then calls the fragment's V(). Each branch does nothing when the pick failed or gave no URI.
 */
package app.ui

import app.intent.ValueProvider
import app.picker.PickResult

class ImagePickHandler(val fragment: GroupOptionsFragment, val index: Int) : ValueProvider {

    /**
     * Every branch casts value to PickResult, so a value of any other type throws
     * ClassCastException.
     */
    override fun onResult(value: Any) {
        when (index) {
            0 -> {
                val result = value as PickResult
                if (result.isSuccessful) {
                    val uri = result.uri
                    if (uri != null) {
                        val viewModel = fragment.chatViewModel
                        val context = fragment.requireContext()
                        // A missing menuHelper or groupId becomes 0. The name falls back from
                        // displayName to username to an empty string. Branch 1 uses the same
                        // fallbacks.
                        val userId = fragment.menuHelper?.id ?: 0
                        val groupId = fragment.groupId ?: 0
                        val name = fragment.menuHelper?.displayName ?: fragment.menuHelper?.username ?: ""
                        viewModel.uploadGroupImage(uri, context, userId, groupId, name)
                    }
                }
            }

            1 -> {
                val result = value as PickResult
                if (result.isSuccessful) {
                    val uri = result.uri
                    if (uri != null) {
                        val viewModel = fragment.chatViewModel
                        val context = fragment.requireContext()
                        val userId = fragment.menuHelper?.id ?: 0
                        val groupId = fragment.groupId ?: 0
                        val name = fragment.menuHelper?.displayName ?: fragment.menuHelper?.username ?: ""
                        viewModel.uploadGroupCoverImage(uri, context, userId, groupId, name)
                    }
                }
            }

            else -> {
                val result = value as PickResult
                if (result.isSuccessful) {
                    val uri = result.uri
                    if (uri != null) {
                        val viewModel = fragment.chatViewModel
                        val group = fragment.groupId ?: 0
                        val image = uri.toString()
                        viewModel.updateGroupImage(group, image)
                        fragment.V()
                    }
                }
            }
        }
    }
}
