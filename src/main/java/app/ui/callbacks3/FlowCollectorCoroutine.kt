/*
 * Collects k.f into a StateCollector bound to the fragment and k. Kind 0 collects with no
 * lifecycle bound. Other kinds collect only while the fragment is at least STARTED.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.callbacks.StateCollector
import z4.l1

class FlowCollectorCoroutine(
    private val kind: Int,
    private val f: UserListFragment,
    private val k: l1,
) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                k.f.collect(StateCollector(5, f, k))
            }
            else -> {
                // repeatOnLifecycle cancels collection when the fragment drops below STARTED and
                // starts it again on return; it suspends until the lifecycle is destroyed.
                f.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    k.f.collect(StateCollector(5, f, k))
                }
            }
        }
    }
}
