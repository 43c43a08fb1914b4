package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.paging.PagingAdapter
import app.ui.callbacks.LoadStateCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 collects the adapter's load states into the fragment; any other kind
 * runs kind 0 while the fragment is at least started.
 */
class LifecycleCollectJob(
    val eventKind: Int,
    val state: CharacterCastingFragment,
    val owner: PagingAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (eventKind) {
            // The collector uses kind 3 and receives both the fragment and the adapter.
            0 -> owner.loadStateFlow.collect(LoadStateCollector(3, state, owner))
            else -> state.repeatOnLifecycle(Lifecycle.State.STARTED, LifecycleCollectJob(0, state, owner))
        }
    }
}
