package app.ui.callbacks

import android.view.View
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.ArticleContentActivity

/**
 * Produces a value chosen by index, returned as Any, so callers must know which index yields a
 * ViewModelFactory and which yields Unit.
 */
class ArticleContentFactory(val activity: ArticleContentActivity, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when(index){
            0 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.getApiService()
                // Shared repository instance, created once under its lock
                val repository = RemoteConfigStore.instance ?: synchronized(RemoteConfigStore.lock) {
                    RemoteConfigStore.instance
                        ?: RemoteConfigStore(database, apiService, 0).also { RemoteConfigStore.instance = it }
                }
                return ViewModelFactory(repository, 1)
            }
            1 -> {
                // Flip the author's follow state and send it
                activity.binding.textLabel.visibility = if (activity.profile?.authorIsFollowed
                        ?: false) View.VISIBLE else View.GONE
                activity.binding.messageLabel.visibility = if (!(activity.profile?.authorIsFollowed
                        ?: false)) View.VISIBLE else View.GONE
                // The flip happens only when a profile is loaded. A null follow state counts as
                // not followed and becomes followed.
                activity.profile?.let {
                    it.authorIsFollowed = !(it.authorIsFollowed ?: false) }
                activity.followViewModel.setVisibility(
                    activity.article?.mstaId ?: 0,
                    activity.profile?.authorId ?: 0,
                    activity.article?.password ?: (activity.article?.googleUserId ?: ""),
                    activity.profile?.authorIsFollowed?.let{ !it} ?: true
                )
                return Unit
            }
            2 -> {
                val database = AppDatabase.getInstance(activity)
                // This branch obtains its repository through RemoteConfigStore.factory rather than
                // the instance and lock used for index 0.
                return ViewModelFactory(RemoteConfigStore.factory.getInstance(database, ServiceLocator.getApiService()), 16)
            }
            3 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.getApiService()
                val repository = FavoriteRepository.instance ?: synchronized(FavoriteRepository.lock) {
                    FavoriteRepository.instance
                        ?: FavoriteRepository(database, apiService, 1).also { FavoriteRepository.instance = it }
                }
                return ViewModelFactory(repository, 2)
            }
            4 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.getApiService()
                val repository = LocalDataRepository.instance ?: synchronized(LocalDataRepository.lock) {
                    LocalDataRepository.instance
                        ?: LocalDataRepository(database, apiService, 0).also { LocalDataRepository.instance = it }
                }
                return ViewModelFactory(repository, 6)
            }
            else -> {
                // Any index other than 0 to 4 lands here.
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.getApiService()
                // articleInstance and articleLock are separate from instance and lock, so this
                // mode-4 repository is held apart from the mode-1 one built for index 3.
                val repository = FavoriteRepository.articleInstance ?: synchronized(FavoriteRepository.articleLock) {
                    FavoriteRepository.articleInstance
                        ?: FavoriteRepository(database, apiService, 4).also { FavoriteRepository.articleInstance = it }
                }
                return ViewModelFactory(repository, 5)
            }
        }
    }
}
