/*
 * Feeds the most-popular characters list: loadPosts submits paging data from the favorites
 * ViewModel, and the other two methods pass the adapter's load states to the fragment. Both need
 * fragment.pagingAdapter to be set first; otherwise loadPosts returns at once and collection ends
 * immediately.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment
import kotlinx.coroutines.flow.collectLatest

data class PopularCharactersLoader(val fragment: CharactersMostPopularFragment){

	suspend fun loadPosts(){
		val pagingAdapter = fragment.pagingAdapter ?: return
		val viewModel = fragment.favoritesViewModel
		val userMstaId = fragment.userProfile?.mstaId ?: 0
		val langCode = fragment.resources.getString(R.string.app_language_code)
		// collectLatest drops an unfinished submission when newer data arrives. A missing profile
		// queries with id 0.
		viewModel.charactersMostPopularListFlow(userMstaId, langCode).collectLatest {
			pagingAdapter.submitData(it)
		}
	}

	suspend fun collectPagingFlow(){
		fragment.pagingAdapter?.loadStateFlow?.collect { fragment.updateLoadingState(it) }
	}

	// Collect the adapter's load states only while the fragment is started.
	suspend fun collectWhenStarted(){
		fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
			collectPagingFlow()
		}
	}
}
