/*
 * Collects the adapter's f flow into two collectors, a state collector and a load-state collector,
 * each only while the fragment is at least STARTED.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.callbacks.StateCollector

class PagingFlowCollector(private val fragment: MyListFragment, private val pagingAdapter: z4.l1) {

    private suspend fun collectState() {
        pagingAdapter.f.collect(StateCollector(7, fragment, pagingAdapter))
    }

    /**
     * Suspends until the fragment is destroyed; collection is cancelled below STARTED and
     * restarted each time it returns.
     */
    suspend fun observeState() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectState()
        }
    }

    private suspend fun collectLoadState() {
        pagingAdapter.f.collect(LoadStateCollector(fragment, 18))
    }

    suspend fun observeLoadState() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLoadState()
        }
    }
}
