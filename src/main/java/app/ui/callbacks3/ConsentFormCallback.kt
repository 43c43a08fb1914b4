/*
 * Builds a Paging 3 Pager for the favorites list chosen by the fragment's loadType and streams its
 * PagingData into submitPagingData. The work runs inside repeatOnLifecycle, so it starts each time
 * the fragment reaches STARTED, is cancelled when it drops below, and the Pager is rebuilt on
 * every restart. For anime (1) and manga (2), the owner's own list uses a local paging source
 * backed by a remote mediator, while another user's list uses one source with no mediator and
 * placeholders off. Studios (4), staff (5) and reviews (6) use a mediator with no ownership check.
 * Any other loadType matches no branch and the block ends with nothing collected.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.ActionTask
import app.sync.CollectionSyncJob
import app.sync.CollectionSyncWorker
import app.sync.MiscQueryFactory
import app.sync.QueryFactory
import app.sync.SyncRequestJob
import app.sync.TokenSyncWorker
import com.calmenex.animeista.R
import kotlinx.coroutines.flow.collectLatest

internal class ConsentFormCallback(private val targetFragment: UserFavoritesFragment) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends the caller until the lifecycle is destroyed, so invoke must
        // run in a coroutine that may stay suspended that long.
        targetFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Falls back from ownerId to the signed-in user's mstaId, then to 0; with both null
            // the queries run for user 0.
            val effectiveUserId = targetFragment.ownerId ?: targetFragment.user?.mstaId ?: 0
            // requireContext throws if the fragment is no longer attached when the block restarts.
            val userLanguage = targetFragment.requireContext().getString(R.string.app_language_code)
            // The owner's own lists page through a remote mediator, other users' lists load without one
            when (targetFragment.loadType) {
                1 -> {
                    // Nullable equality: when user and ownerId are both null, null == null is true
                    // and this branch is taken.
                    if (targetFragment.user?.mstaId == targetFragment.ownerId) {
                        targetFragment.searchViewModel.value.let { viewModel ->
                            val remoteDataMediator = SyncRequestJob(viewModel.repository, effectiveUserId, userLanguage, 0)
                            val localDataSource = CollectionSyncJob(effectiveUserId, 1, viewModel.repository)
                            // pageSize 25 with placeholders left at the library default, unlike
                            // the non-owner branch below.
                            Pager(
                                pagingSourceFactory = localDataSource,
                                remoteMediator = remoteDataMediator,
                                config = PagingConfig(pageSize = 25)
                            ).flow.collectLatest { targetFragment.submitPagingData(UserFavoritesEnums.UserFavoriteAnime, it) }
                        }
                    } else {
                        // Without a mediator, pages come only from the ActionTask source; the
                        // trailing 0 here and 2 in the manga branch are the same values given to
                        // SyncRequestJob for each list.
                        targetFragment.searchViewModel.value.let { viewModel ->
                            Pager(
                                pagingSourceFactory = ActionTask(viewModel.repository, effectiveUserId, userLanguage, 0),
                                remoteMediator = null,
                                config = PagingConfig(pageSize = 25, enablePlaceholders = false)
                            ).flow.collectLatest { targetFragment.submitPagingData(UserFavoritesEnums.UserFavoriteAnime, it) }
                        }
                    }
                }
                // Mirrors the anime branch using searchViewModel2 and CollectionSyncWorker,
                // tagging pages as UserFavoriteManga.
                2 -> {
                    if (targetFragment.user?.mstaId == targetFragment.ownerId) {
                        targetFragment.searchViewModel2.value.let { viewModel ->
                            val remoteDataMediator = SyncRequestJob(viewModel.repository, effectiveUserId, userLanguage, 2)
                            val localDataSource = CollectionSyncWorker(effectiveUserId, 1, viewModel.repository)
                            Pager(
                                pagingSourceFactory = localDataSource,
                                remoteMediator = remoteDataMediator,
                                config = PagingConfig(pageSize = 25)
                            ).flow.collectLatest { targetFragment.submitPagingData(UserFavoritesEnums.UserFavoriteManga, it) }
                        }
                    } else {
                        targetFragment.searchViewModel2.value.let { viewModel ->
                            Pager(
                                pagingSourceFactory = ActionTask(viewModel.repository, effectiveUserId, userLanguage, 2),
                                remoteMediator = null,
                                config = PagingConfig(pageSize = 25, enablePlaceholders = false)
                            ).flow.collectLatest { targetFragment.submitPagingData(UserFavoritesEnums.UserFavoriteManga, it) }
                        }
                    }
                }

                // page is read once when the block starts, so a later change to it takes effect
                // only when the fragment next returns to STARTED.
                4 -> {
                    targetFragment.studiosViewModel.value.let { viewModel ->
                        val remoteDataMediator = TokenSyncWorker(viewModel.repository, effectiveUserId, targetFragment.page, userLanguage, 2)
                        val localDataSource = QueryFactory(viewModel.repository, effectiveUserId, targetFragment.page, 1)
                        // collectLatest cancels handling of the previous PagingData when a new one
                        // arrives; collection runs until repeatOnLifecycle cancels it.
                        Pager(
                            pagingSourceFactory = localDataSource,
                            remoteMediator = remoteDataMediator,
                            config = PagingConfig(pageSize = 25)
                        ).flow.collectLatest { targetFragment.submitPagingData(UserFavoritesEnums.UserFavoriteStudio, it) }
                    }

                }

                // Reviews and staff share MiscQueryFactory, told apart by its last argument, 0
                // here and 1 for staff.
                6 -> {
                    targetFragment.reviewsViewModel.value.let { viewModel ->
                        val remoteDataMediator = SyncRequestJob(viewModel.repository, effectiveUserId, userLanguage, 1)
                        val localDataSource = MiscQueryFactory(viewModel.repository, effectiveUserId, 0)
                        Pager(
                            pagingSourceFactory = localDataSource,
                            remoteMediator = remoteDataMediator,
                            config = PagingConfig(pageSize = 25)
                        ).flow.collectLatest { targetFragment.submitPagingData(UserFavoritesEnums.UserFavoriteReview, it) }
                    }
                }

                // Branch order does not matter; when matches constant values, so 5 is found even
                // though it follows 6.
                5 -> {
                    targetFragment.staffsViewModel.value.let { viewModel ->
                        val remoteDataMediator = SyncRequestJob(viewModel.repository, effectiveUserId, userLanguage, 3)
                        val localDataSource = MiscQueryFactory(viewModel.repository, effectiveUserId, 1)
                        Pager(
                            pagingSourceFactory = localDataSource,
                            remoteMediator = remoteDataMediator,
                            config = PagingConfig(pageSize = 25)
                        ).flow.collectLatest { targetFragment.submitPagingData(UserFavoritesEnums.UserFavoriteStaffs, it) }
                    }
                }
            }
        }
    }
}
