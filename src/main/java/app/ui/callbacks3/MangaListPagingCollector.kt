/*
 * Runs a suspending collection for the manga list fragment, chosen by variant. Variant 0 collects
 * the paging adapter's f into a load-state collector, variant 1 reruns variant 0 while the
 * fragment itself is STARTED, and any other value collects the manga list into a suspend action.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.MangaListFragment
import kotlinx.coroutines.flow.collectLatest

class MangaListPagingCollector(val variant: Int, private val c: MangaListFragment) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> c.pagingAdapter.f.collect(CharacterLoadStateCollector(c, 11))
            
            1 -> c.repeatOnLifecycle(Lifecycle.State.STARTED) { MangaListPagingCollector(0, c)() }
            
            else -> c.listViewModel.getMangaList(userId = c.adapter?.mstaId ?: 0, loadStartWith = c.currentLetter, language = c.getString(R.string.app_language_code), appTitle = PreferenceManager.getDefaultSharedPreferences(c.requireContext()).getString(c.getString(R.string.preference_app_titles_language), "en") ?: "en").collectLatest(FragmentSuspendAction(c, null, 7))
        }
    }
}
