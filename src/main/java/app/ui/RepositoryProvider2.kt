/*
 * Builds a ViewModelFactory on each call. Kind 0 wraps the remote-config store with argument 16,
 * and any other kind wraps the favorites repository with argument 8. Both first obtain the
 * database from the sheet's context and the shared ApiService.
 */
package app.ui

import com.calmenex.animeista.data.cache.AppDatabase
import app.api.ApiService
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import app.analytics.ViewModelFactory

class RepositoryProvider2(
    val owner: AttachmentPickerSheet,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val context = owner.requireContext()
                val db = AppDatabase.getDatabase(context)
                val apiService = ApiService.getInstance()
                val repository = RemoteConfigStore.getInstance(db, apiService)
                ViewModelFactory(repository, 16)
            }
            else -> {
                val context = owner.requireContext()
                val db = AppDatabase.getDatabase(context)
                val apiService = ApiService.getInstance()
                val repository = FavoriteRepository.getInstance(db, apiService)
                ViewModelFactory(repository, 8)
            }
        }
    }
}
