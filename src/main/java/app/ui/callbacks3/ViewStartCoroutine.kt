/*
 * Runs fragment coroutine work by case number: collecting the paging adapter's load states,
 * repeating that collection each time the fragment starts, or showing a pending character after a
 * pause.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ViewStartCoroutine(private val fragment: CharacterDetailFragment,
                         private val caseId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // If the adapter is null, the safe calls skip collection and the coroutine returns
                // at once.
                fragment.pagingAdapter?.loadStateFlow?.collect(LoadStateCollector(fragment, 10))
            }

            1 -> {
                // Collects the adapter's load states only while the fragment is started.
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ViewStartCoroutine(fragment, 0))
            }

            else -> {
                delay(500L)
                fragment.showCharacter(fragment.pendingCharacter)
            }
        }
    }
}
