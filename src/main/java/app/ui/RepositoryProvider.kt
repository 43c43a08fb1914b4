/*
 * Builds the view-model factory for the comments sheet, choosing the repository by kind;
 * requireContext needs the sheet to be attached when invoked.
 */
package app.ui

import app.measurement.ServiceLocator
import app.analytics.ViewModelFactory
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase

class RepositoryProvider(
    private val kind : Int,
    private val fragment: CommentsBottomSheet,
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind){
            // Kind 0 uses getRepoB with factory code 13, any other kind getArticleRepo with code
            // 15, both over the same database and API service.
            0->{
                return ViewModelFactory(LocalDataRepository.getRepoB(AppDatabase.getInstance(fragment.requireContext()), ServiceLocator.getApiService()), 13)
            }
            else->{
                return ViewModelFactory(FavoriteRepository.getArticleRepo(AppDatabase.getInstance(fragment.requireContext()), ServiceLocator.getApiService()), 15)
            }
        }
    }
}
