/*
 * Pulls messages newer than the latest stored id and saves them, skipping the sync when no
 * positive id is stored. Incoming messages are marked seen when isSeen is 1; otherwise they keep
 * the cached copy's seen flag.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.messageSyncCoroutine(
    repository: FavoriteRepository,
    mstaId: Int,
    toId: Int,
    isSeen: Int
) {
    val latestId = repository.database.latestMessageDao().getLatestId()
    if (latestId != null && latestId > 0) {
     val response =    repository.cacheSource.messageApi.loadMessagesRealTime(latestId,mstaId,toId,isSeen,"API_TOKEN_PLACEHOLDER")
        if (response.data.isNotEmpty()) {

response.data.forEach { msg ->

    if (isSeen == 1) {
        msg.isSeen = true
    } else {

        // A message with no cached copy keeps the seen value the API returned.
        repository.database.messageDao().getMessage(msg.mstaId)
            ?.let { cached ->
                msg.isSeen = cached.isSeen
            }
    }

}
            repository.database.messageDao().insertMessages(response.data)
        }

    }

}
