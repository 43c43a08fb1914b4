/*
 * Runs one of three anime-list loads for an AnimeListFragment, chosen by kind. Kind 0 feeds the
 * paging adapter's load states to a LoadStateCollector. Kind 1 runs kind 0 only while the fragment
 * is at least STARTED. Any other kind pages AnimeListPagingSource results into a
 * LifecycleCoroutineTask. load suspends for as long as its collection runs.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.AnimeListFragment
import app.ui.callbacks.LoadStateCollector
import app.sync.AnimeListPagingSource
import androidx.preference.PreferenceManager
import androidx.lifecycle.LifecycleCoroutineTask
import app.viewmodel.ScheduleViewModel
import kotlinx.coroutines.flow.collectLatest

class AnimeListLoader(private val kind: Int, private val fragment: AnimeListFragment) {

    suspend fun load() {
        when (kind) {
            0 -> {
                fragment.pagingAdapter.loadStateFlow.collect(
                    LoadStateCollector(fragment, 24)
                )
            }
            1 -> {
                // The block restarts each time STARTED is reached and is cancelled when the
                // fragment stops. The call itself returns only once the lifecycle is destroyed.
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    AnimeListLoader(0, fragment).load()
                }
            }
            else -> {
                val vm = fragment.settingsViewModel.value as ScheduleViewModel
                // A missing profile or a null mstaId gives 0.
                val localMstaId = fragment.userProfile?.mstaId ?: 0
                val localFilter = fragment.currentLetter
                val filter = fragment.requireContext().getString(R.string.app_language_code)
                val titleLang = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                    .getString(fragment.getString(R.string.preference_app_titles_language), "en")
                    ?: "en"
                val favoritesRepository = vm.repository
                // The values above are read once and captured by the factory below. A later change
                // to the letter or title language reaches new paging sources only when load runs
                // again. The factory builds a fresh source whenever the Pager needs one, with 25
                // items per page and no placeholders.
                val flow = Pager(
                    PagingConfig(pageSize = 25, enablePlaceholders = false),
                    null
                ) {
                    AnimeListPagingSource(
                        favoritesRepository,
                        localMstaId,
                        localFilter,
                        filter,
                        titleLang
                    )
                }.flow
                flow.collectLatest(LifecycleCoroutineTask(fragment, null, 21))
            }
        }
    }
}
