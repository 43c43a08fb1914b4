/*
 * Acts as a zero-argument callback for the staff edit-profile fragment, chosen by kind. Kind 0
 * sends the edited profile to the fragment's view model, using the stored ids, the upload states
 * and the saved fields. Kind 1 builds a factory over a shared FavoriteRepository, and other kinds
 * build one over a RemoteConfigStore from its provider. ProfileEditClickListener passes kind 0 as
 * the action for the confirm dialog, so the update runs only after the user agrees.
 */
package app.staff2

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase

class ProfileEditProvider(val fragment: StaffEditProfileFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = fragment.editViewModel
                // Missing ids fall back to 0, so the call always gets an Int.
                val userId = fragment.userId ?: 0
                val accountId = fragment.currentUser?.articleId ?: 0
                // The token prefers the password, then the Google user id, and is empty when there
                // is no user or both are null. For example, a null password with a set
                // googleUserId sends the googleUserId.
                val token = fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
                // An upload state of 1 means ProfileEditClickListener marked that picture or cover
                // for clearing.
                viewModel.updateCurrentUser(
                    userId,
                    accountId,
                    fragment.coverUploadState,
                    fragment.pictureUploadState,
                    fragment.savedUsername,
                    fragment.savedDisplayName,
                    fragment.savedIntro,
                    fragment.savedEmail,
                    fragment.savedLocation,
                    token
                )
                return Unit
            }
            1 -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getDatabase(context)
                val apiService = ServiceLocator.getApiService()
                // Shared repository instance, created once under its lock
                val repository = FavoriteRepository.sharedInstance ?: synchronized(FavoriteRepository.sharedLock) {
                    // Reading again under sharedLock stops a second repository from being created
                    // by a racing thread. This pair is a different slot from instance and lock in
                    // ProfileDependencyProvider.
                    FavoriteRepository.sharedInstance
                        ?: FavoriteRepository(database, apiService, 10).also { FavoriteRepository.sharedInstance = it }
                }
                return ViewModelFactory(repository, 15)
            }
            else -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getDatabase(context)
                // This branch matches kind 0 of ProfileDependencyProvider, so both produce the
                // same kind of factory.
                val repository = RemoteConfigStore.provider.getInstance(database, ServiceLocator.getApiService())
                return ViewModelFactory(repository, 16)
            }
        }
    }
}
