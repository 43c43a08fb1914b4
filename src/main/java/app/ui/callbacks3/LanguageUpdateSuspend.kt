/*
 * Asks the fragment's view model to submit the current user's mstaId, or 0 when there is no user,
 * with the app language code. Every index makes the same call.
 */
package app.ui.callbacks3

import com.calmenex.animeista.R

class LanguageUpdateSuspend(
    @JvmField
    val index: Int,
    @JvmField
    val fragment: CharacterDetailFragment
) {
    suspend fun invokeSuspend() {
        when (index) {
            0 -> {
                // requireContext throws when the fragment has no context, so this must run while
                // attached.
                fragment.viewModel.submitItem(
                    personId = fragment.currentUser?.mstaId ?: 0,
                    lang = fragment.requireContext().getString(R.string.app_language_code)
                )
            }

            else -> {
                fragment.viewModel.submitItem(
                    personId = fragment.currentUser?.mstaId ?: 0,
                    lang = fragment.requireContext().getString(R.string.app_language_code)
                )
            }
        }
    }
}
