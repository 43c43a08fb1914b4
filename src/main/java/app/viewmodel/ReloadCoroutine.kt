/*
 * Switches to the HomeViewModel repository's dispatcher and runs RefreshAnimeSideEffect with the
 * kind from loadPopular (0) or loadTrending (1), returning once it finishes.
 */
package app.viewmodel

import app.sync.RefreshAnimeSideEffect
import kotlinx.coroutines.withContext

internal class ReloadCoroutine(
    private val owner: HomeViewModel,
    private val kind: Int
) {
    suspend fun run() {
        val repository = owner.repository
        withContext(repository.dispatcher) {
            RefreshAnimeSideEffect(kind, repository).run()
        }
    }
}
