/*
 * Collects a PagedListFragment adapter's load states into a StateCollector. Kind 0 collects
 * directly, while any other kind restarts the collection each time the owner reaches STARTED and
 * cancels it when the owner stops.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import app.ui.callbacks.StateCollector

class UserFlowCollector(
    private val kind: Int,
    private val owner: PagedListFragment,
    private val adapter: PagingDataAdapter<*, *>
) {

    suspend fun load() {
        when (kind) {
            0 -> {
                adapter.loadStateFlow.collect(
                    StateCollector(4, owner, adapter)
                )
            }
            else -> {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    UserFlowCollector(0, owner, adapter).load()
                }
            }
        }
    }
}
