/*
 * Runs RefreshAction2 for the given kind on the ChatViewModel repository's dispatcher and suspends
 * the caller until it finishes.
 */
package app.viewmodel

import app.sync.RefreshAction2
import kotlinx.coroutines.withContext

internal class RefreshMediaCoroutine(
    private val owner: ChatViewModel,
    private val kind: Int
) {
    suspend fun run() {
        val repository = owner.repository
        withContext(repository.dispatcher) {
            RefreshAction2(repository, kind).run()
        }
    }
}
