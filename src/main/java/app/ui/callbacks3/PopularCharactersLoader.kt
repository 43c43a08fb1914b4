package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment
import kotlinx.coroutines.flow.collectLatest

data class PopularCharactersLoader(val fragment: CharactersMostPopularFragment){

	suspend fun loadPosts(){
		val viewModel = fragment.authViewModel.value
		// Signed-out users query with an id of 0 rather than skipping the load.
		val userMstaId = fragment.currentUser?.mstaId ?: 0
		val langCode = fragment.resources.getString(R.string.app_language_code)

		Pager(
			config = PagingConfig(pageSize = 25, enablePlaceholders = false),
			initialKey = null,
			pagingSourceFactory = {app.sync.PostQueryFactory(userMstaId, langCode)},
		).flow.collectLatest {
			fragment.pagingAdapter.submitData(it)
		}
	}

	suspend fun collectPagingFlow(){
		fragment.pagingAdapter.loadStateFlow.collect(CharacterLoadStateCollector(fragment, 1))
	}

	// Collect the adapter's load states only while the fragment is started.
	suspend fun collectWhenStarted(){
		// Collection is cancelled on stop and restarted on start, so the collector is recreated
		// each time.
		fragment.repeatOnLifecycle(Lifecycle.State.STARTED){
			collectPagingFlow()
		}
	}

}
