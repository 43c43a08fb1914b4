/*
 * Builds what the community screen asks for, picked by mode. Mode 0 closes the activity and
 * returns Unit. The other modes return a ViewModelFactory over a different repository. Modes 1, 3
 * and the rest each keep one repository in a static holder, created lazily under its own lock.
 * Mode 2 takes its repository from RepositoryLocal.provider.getRemote.
 */
package app.ui.callbacks

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.CommunityActivity
import app.analytics.ViewModelFactory
import app.measurement.RepositoryFactory
import repositories.CommunityRepository
import app.sync.FavoriteRepository
import repositories.RepositoryLocal

class CommunityProvider(private val activity: CommunityActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // Unit fills the Any return type, so this mode hands the caller no factory.
            0 -> {
                activity.finish()
                Unit
            }
            1 -> {
                val database = AppDatabase.getInstance(activity)
                val api = RepositoryFactory.createApi()
                // Double-checked creation: the unlocked read is the fast path. A null result is
                // read again inside the lock, so a thread that waited there picks up the instance
                // the first thread stored instead of building a second one.
                val repository = RepositoryLocal.instance ?: synchronized(RepositoryLocal.lock) {
                    RepositoryLocal.instance ?: RepositoryLocal(database, api, 0).also { RepositoryLocal.instance = it }
                }
                ViewModelFactory(repository, 1)
            }
            2 -> ViewModelFactory(
                RepositoryLocal.provider.getRemote(AppDatabase.getInstance(activity), RepositoryFactory.createApi()),
                16
            )
            3 -> {
                val database = AppDatabase.getInstance(activity)
                val api = RepositoryFactory.createApi()
                val repository = CommunityRepository.instance ?: synchronized(CommunityRepository.lock) {
                    CommunityRepository.instance ?: CommunityRepository(database, api, 0).also { CommunityRepository.instance = it }
                }
                ViewModelFactory(repository, 6)
            }
            else -> {
                val database = AppDatabase.getInstance(activity)
                val api = RepositoryFactory.createApi()
                val repository = FavoriteRepository.communityInstance ?: synchronized(FavoriteRepository.communityLock) {
                    FavoriteRepository.communityInstance
                        ?: FavoriteRepository(database, api, 4).also { FavoriteRepository.communityInstance = it }
                }
                ViewModelFactory(repository, 5)
            }
        }
    }
}
