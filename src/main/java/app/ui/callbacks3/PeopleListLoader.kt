package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.sync.RepositoryPagingSourceFactory
import app.sync.SuspendingSourceFactory
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.PeopleListFragment
import kotlinx.coroutines.flow.collectLatest

class PeopleListLoader(private val fragment: PeopleListFragment) {
    suspend fun loadPeople() {
        val viewModel = fragment.listViewModel
        val userId = fragment.currentUser?.mstaId ?: 0
        val loadStartWith = fragment.loadStartWith
        val userLang = fragment.resources.getString(R.string.app_language_code)
        val repository = viewModel.repository
        // paging pipeline over the repository's source for this user, prefix and language
        val config = z4.i1_2(25, 58)
        val sourceFactory = RepositoryPagingSourceFactory(repository, userId, loadStartWith, userLang, 1)
        val pager = z4.q0_2(SuspendingSourceFactory(sourceFactory, null, 14), config, null)
        // collectLatest drops work on an older page set when a newer one arrives.
        pager.e.collectLatest(PagingDataHandler(fragment, null, 9))
    }

    suspend fun observeLoadStates() {
        // Collects only while the fragment is at least STARTED, so collection stops in the
        // background and restarts on return.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLoadStates()
        }
    }

    private suspend fun collectLoadStates() {
        fragment.pagingAdapter.f.collect(LoadStateCollector(fragment, 14))
    }
}
