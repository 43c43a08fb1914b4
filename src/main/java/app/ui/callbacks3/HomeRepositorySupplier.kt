/*
 * Supplies a ViewModelFactory for HomeFragment. Kind 0 wraps the CoordinatorRepository obtained
 * from the app database and the API service. Any other kind wraps the single shared Repository.
 * Both paths call requireContext, so invoke only while the fragment is attached.
 */
package app.ui.callbacks3

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.HomeFragment
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.CoordinatorRepository
import app.sync.Repository

class HomeRepositorySupplier(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Function0<Any> {

    private fun createCoordinatorFactory(): Any {
        val context = fragment.requireContext()
        val database = AppDatabase.getInstance(context)
        val repository = CoordinatorRepository.getInstance(database, ServiceLocator.apiService)
        return ViewModelFactory(repository, 0x10)
    }

    private fun createRepositoryFactory(): Any {
        val context = fragment.requireContext()
        AppDatabase.getInstance(context)
        val apiService = ServiceLocator.apiService
        // Shared instance, created once under the lock
        val repository = Repository.instance ?: synchronized(Repository.lock) {
            // The second check inside the lock keeps two threads that both saw null from each
            // building and storing their own Repository.
            Repository.instance
                ?: Repository(apiService).also { Repository.instance = it }
        }
        return ViewModelFactory(repository, 9)
    }

    override fun invoke(): Any =
        when (kind) {
            0 -> createCoordinatorFactory()
            else -> createRepositoryFactory()
        }
}
