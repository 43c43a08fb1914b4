/*
 * Produces a value on demand for a UserOptionsSheet, choosing one of four actions by index. Index
 * 0 builds a ViewModelFactory around a process-wide FavoriteRepository, creating that repository
 * on first use. The other indices call view model methods with ids and credentials read from the
 * sheet, where the credential is the password, else the Google user id, else the empty string. The
 * result is typed Any, so callers must cast it.
 */
package app.ui

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import androidx.preference.PreferenceManager
import app.sync.FavoriteRepository
import com.calmenex.animeista.data.cache.AppDatabase

class DeferredProvider(val index: Int, val owner: UserOptionsSheet) : () -> Any {

    override fun invoke(): Any = when (index) {
            0 ->
                {
                    val applicationContext = owner.requireContext()
                    val db = AppDatabase.getInstance(applicationContext)
                    val api = ServiceLocator.getApiServices()

                    // Create the shared repository only once
                    if (FavoriteRepository.instance == null) {
                        // Double-checked locking: the null test is repeated inside the lock, so
                        // callers racing past the first test still create at most one repository.
                        synchronized(FavoriteRepository.lock) {
                            if (FavoriteRepository.instance == null) {
                                FavoriteRepository.instance = FavoriteRepository(db, api, 10)
                            }
                        }
                    }
                    val factory = FavoriteRepository.instance!!

                    ViewModelFactory(factory, 15)
                }

            // isNotActive==false is true only when settings exists and is not inactive; a null
            // settings sends false.
            1 ->
                owner.profileViewModel.value.clearReportForm(owner.ownerId ?: 0,owner.owner?.mstaId ?: 0, owner.settings?.isNotActive==false, owner.owner?.password ?: owner.owner?.googleUserId ?: ""  )

            // The uuid comes from the default shared preferences, with the empty string when the
            // key is absent.
            2 ->
                owner.optionsViewModel.updateBio(
                    owner.owner?.mstaId ?: 0,
                    PreferenceManager.getDefaultSharedPreferences(owner.requireContext()).getString("uuid", "") ?: "",  owner.owner?.password ?: owner.owner?.googleUserId ?: ""
                )

            else ->
                owner.optionsViewModel.updateNotifications(
                    owner.owner?.mstaId ?: 0,
                    owner.ownerId ?: 0,
                    0,  owner.owner?.password ?: owner.owner?.googleUserId ?: ""
                )
        }
}
