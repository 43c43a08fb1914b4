/*
 * Runs LoadPageAction for the given kind on the PostViewModel2 repository's dispatcher and
 * suspends the caller until it finishes.
 */
package app.viewmodel

import app.sync.LoadPageAction
import kotlinx.coroutines.withContext

internal class RefreshPageCoroutine(
    private val owner: PostViewModel2,
    private val kind: Int
) {
    suspend fun run() {
        val repository = owner.repository
        withContext(repository.dispatcher) {
            LoadPageAction(kind, repository).run()
        }
    }
}
