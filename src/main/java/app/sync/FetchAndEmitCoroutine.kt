/*
 * Performs one event action against the remote API, mirrors the result into the local event table,
 * and emits the raw API response to the given flow collector.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

class FetchAndEmitCoroutine(private val from: FavoriteRepository, private val type: Int,
	private val pageSize: Int, private val pageIndex: Int, private val metaId: String,
	private val libraryToken: String, private val state: Int
) {
	// state 0 changes the event status, any other value sends a reaction
	suspend operator fun invoke(it: FlowCollector<ApiResponse<ReactionResponse>>) {
		when (state) {
			0 -> {
				val remoteResponse = from.cacheSource.eventApi.changeEventStatus(type, pageSize, pageIndex, metaId, libraryToken)
				// The local reaction is written only when the response carries data, with the
				// status falling back to 0 and pageSize passed as the row argument.
				if (remoteResponse.data != null) from.database.getEventDao().updateUserReaction(remoteResponse.data?.status ?: 0, pageSize)
				it.emit(remoteResponse)
            } else -> {
				// The like status is changed locally before the remote call, so it stays changed
				// even if that call throws.
				from.database.getEventDao().updateLikeStatus(pageSize, type)
				val result = from.cacheSource.eventApi.reactToEvent(pageIndex, type, pageSize, metaId, libraryToken)
				if (result.data != null) from.database.getEventDao().updateReactions(result.data?.userReaction ?: 0, result.data?.likes ?: 0, type)
				it.emit(result)
            }
        }
    }
}
