/*
 * Saves a post for the group through the API. On status 200 with sync set, it resets and
 * increments the group's reaction count, but only for reaction levels 8 and 15.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import app.model.PostResponse

private suspend fun FlowCollector<PostResponse>.statusFetchCoroutine(
    repository: LocalDataRepository,
    mstaId: Int,
    groupId: Int,
    password: String,
    sync: Boolean,
    reactionLevel: Int
) {
    val response = repository.cacheSource.postApi.savePost(mstaId,groupId, password)
    val code = response.status
    if (code == 200 && sync) {

        if (reactionLevel == 8 || reactionLevel == 15) {
            repository.database.reactionDao()
                .resetReactionCountAndIncrement(
                    groupId,
                    reactionLevel
                )
        }
    }
  // Emitted whether or not the database step ran.
  emit(response)
}
