/*
 * Supplies work for the character-details screen as no-argument callbacks, with the kind picking
 * the result. Kind 0 sends updateBio through the fragment's cover view model and returns Unit.
 * Kinds 1, 2 and others each build a ViewModelFactory around a repository made from the app
 * database and the API from ServiceLocator, paired with a fixed number.
 */
package app.compose

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.UserRepository
import com.calmenex.animeista.data.cache.AppDatabase
import androidx.preference.PreferenceManager

class ProfileTaskFactory(private val owner: CharacterDetailsFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = owner
            val viewModel = fragment.coverViewModel.value
            val userId = fragment.profile?.mstaId ?: 0
            // The uuid comes from default shared preferences; a missing key yields the
            // empty-string default, and the Elvis covers a null return.
            val token = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getString("uuid", "") ?: ""
            val fallbackPayload = fragment.profile?.password ?: fragment.profile?.googleUserId ?: ""
            viewModel.updateBio(
                mstaId = userId,
                uuid = token,
                password = fallbackPayload
            )
            Unit
        }

        1 -> {
            val context = owner.requireContext()
            val database = AppDatabase.getInstance(context)
            val apiService = ServiceLocator.provideApi()
            ViewModelFactory(
                UserRepository.factory.create(database, apiService), 16
            )
        }

        2 -> {
            val context = owner.requireContext()
            val database = AppDatabase.getInstance(context)
            val apiService = ServiceLocator.provideApi()
            ViewModelFactory(
                FavoriteRepository.articleFactoryD.createFavoriteRepository(database, apiService), 4
            )
        }

        else -> {
            val context = owner.requireContext()
            val lock = LocalDataRepository.draftFactoryB
            val database = AppDatabase.getInstance(context)
            val apiService = ServiceLocator.provideApi()
            // Shared repository, created once under the lock
            val repository = LocalDataRepository.instance ?: synchronized(lock) {
                // Checking instance again inside the lock means that when two callers both saw
                // null, only the first to enter creates and stores the repository, and the second
                // reuses it.
                LocalDataRepository.instance ?: LocalDataRepository(database, apiService, 1).also {
                    LocalDataRepository.instance = it
                }
            }
            ViewModelFactory(
                repository, 13
            )
        }
    }
}
