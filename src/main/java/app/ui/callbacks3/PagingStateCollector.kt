/*
 * Runs one of two coroutine blocks over a favorites paging adapter, chosen by caseId. The
 * lifecycle case restarts the load-state case each time UserFavoritesFragment reaches STARTED, and
 * the load-state case collects the adapter's load states into a LoadStateCollector.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import app.ui.callbacks3.LoadStateCollector
import kotlinx.coroutines.CoroutineScope

class PagingStateCollector private constructor(
    private val caseId: Int,
    private val favFragment: UserFavoritesFragment,
    private val favoritesAdapter: PagingDataAdapter<*, *>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Argument order picks the case: fragment first gives case 1, the lifecycle wrapper.
     */
    constructor(favFragment: UserFavoritesFragment, favoritesAdapter: PagingDataAdapter<*, *>) :
        this(1, favFragment, favoritesAdapter)

    /**
     * Adapter first gives case 0, the load-state collection.
     */
    constructor(favoritesAdapter: PagingDataAdapter<*, *>, favFragment: UserFavoritesFragment) :
        this(0, favFragment, favoritesAdapter)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // Forwards the adapter's load states
            0 -> favoritesAdapter.loadStateFlow.collect(LoadStateCollector(6, favFragment, favoritesAdapter))
            // Runs case 0 while the fragment is at least STARTED
            else -> favFragment.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                PagingStateCollector(favoritesAdapter, favFragment)
            )
        }
    }
}
