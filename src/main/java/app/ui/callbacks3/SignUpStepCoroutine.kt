/*
 * Collects paged list data for MyListFragment, picking one of four pagers by whether the viewed
 * owner is the current user and by loadType. For another owner's list it pages straight from
 * ListPagingSource or RelatedListPagingSource without placeholders. For the user's own list it
 * pairs ListSource as a remote mediator with a cached paging source. run with caseIndex 0 collects
 * once, and any other index wraps that collection in repeatOnLifecycle.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import app.data.repository.CachedListPagingSource
import app.data.repository.CachedRelatedListPagingSource
import app.data.repository.ListPagingSource
import app.data.repository.ListSource
import app.data.repository.RelatedListPagingSource

import com.calmenex.animeista.R

import kotlinx.coroutines.flow.collectLatest

class SignUpStepCoroutine(
    val viewModel: MyListFragment,
    val caseIndex: Int,
) {
    @OptIn(ExperimentalPagingApi::class)
    private suspend fun loadAll() {
        val user = viewModel.currentUser
        val mstaId = user?.mstaId
        val ownerId = viewModel.ownerId
        // mstaId is null when there is no current user, so equal is then true only if ownerId is
        // also null; for example, a null user viewing owner 7 takes the other-owner branches.
        val equal = mstaId == ownerId
        val loadType = viewModel.loadType
        if (!equal) {
            // loadType 1 selects the list view model and 2 the related view model; any other value
            // returns without collecting.
            if (loadType == 1) {
                val listViewModel = viewModel.getListViewModel()
                // The owner id wins over the current user's id, and the result falls back to 0
                // when both are null.
                val intValue = viewModel.ownerId ?: viewModel.currentUser?.mstaId ?: 0
                val myListType = viewModel.myListType ?: 0
                val string = viewModel.getString(R.string.app_language_code)
                val repository = listViewModel.repository
                val pagingConfig = PagingConfig(pageSize = 25, enablePlaceholders = false)
                val listPagingSource = ListPagingSource(intValue, repository, string, myListType, 5)
                val pager = Pager(config = pagingConfig, pagingSourceFactory = listPagingSource)
                // collectLatest suspends until the flow ends or the coroutine is cancelled, so the
                // return is reached only then; each pager passes its own index, 0 to 3, to
                // PagingDataCollector.
                pager.flow.collectLatest(PagingDataCollector(viewModel, null, 0))
                return
            }
            if (loadType != 2) return
            val relatedViewModel = viewModel.getRelatedViewModel()
            val intValue = viewModel.ownerId ?: viewModel.currentUser?.mstaId ?: 0
            val myListType = viewModel.myListType ?: 0
            val string = viewModel.getString(R.string.app_language_code)
            val repository = relatedViewModel.repository
            val pagingConfig = PagingConfig(pageSize = 25, enablePlaceholders = false)
            val listPagingSource = RelatedListPagingSource(intValue, repository, string, myListType, 4)
            val pager = Pager(config = pagingConfig, pagingSourceFactory = listPagingSource)
            pager.flow.collectLatest(PagingDataCollector(viewModel, null, 1))
            return
        }
        if (loadType == 1) {
            val listViewModel = viewModel.getListViewModel()
            val intValue = viewModel.ownerId ?: viewModel.currentUser?.mstaId ?: 0
            val myListType = viewModel.myListType ?: 0
            val string = viewModel.getString(R.string.app_language_code)
            val repository = listViewModel.repository
            // Unlike the other-owner branches, placeholders are left at PagingConfig's default,
            // which enables them.
            val pagingConfig = PagingConfig(pageSize = 25)
            val listSource = ListSource(repository, intValue, myListType, string, 0)
            // The mediator and the cached paging source share the same repository, myListType and
            // language code.
            val pager = Pager(
                config = pagingConfig,
                remoteMediator = listSource,
                pagingSourceFactory = CachedListPagingSource(myListType, 0, repository),
            )
            pager.flow.collectLatest(PagingDataCollector(viewModel, null, 2))
            return
        }
        // The related branch mirrors the list branch, with ListSource given 3 instead of 0 and a
        // related cached source.
        if (loadType != 2) return
        val relatedViewModel = viewModel.getRelatedViewModel()
        val intValue = viewModel.ownerId ?: viewModel.currentUser?.mstaId ?: 0
        val myListType = viewModel.myListType ?: 0
        val string = viewModel.getString(R.string.app_language_code)
        val repository = relatedViewModel.repository
        val pagingConfig = PagingConfig(pageSize = 25)
        val listSource = ListSource(repository, intValue, myListType, string, 3)
        val pager = Pager(
            config = pagingConfig,
            remoteMediator = listSource,
            pagingSourceFactory = CachedRelatedListPagingSource(myListType, 0, repository),
        )
        pager.flow.collectLatest(PagingDataCollector(viewModel, null, 3))
    }

    suspend fun run() {
        when (caseIndex) {
            0 -> {
                loadAll()
                return
            }
            else -> {
                // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED,
                // cancels it below STARTED, and returns only once the lifecycle is destroyed.
                viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The inner instance uses index 0 so it collects directly instead of nesting
                    // another repeat.
                    SignUpStepCoroutine(viewModel, 0).run()
                }
                return
            }
        }
    }
}
