package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.collectors.FlowStateCollector
import kotlinx.coroutines.CoroutineScope
import z4.l1

/**
 * Builds the coroutine that collects the adapter's flow while [owner] is at least started.
 */
fun collectReviewState(owner: PagedListFragment, adapter: l1): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection restarts each time the owner returns to STARTED and is cancelled when it
        // drops below, so the collector never touches a stopped view.
        adapter.f.collect(FlowStateCollector(8, owner, adapter))
    }
}
