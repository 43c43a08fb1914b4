/*
 * Wraps single repository API calls in cold flows that each emit one response when collected. A
 * private helper collects one flow from an array and forwards its values into a shared channel,
 * while a shared counter decides which caller closes that channel. Another private helper runs a
 * block only after the delegate accepts the current job, and reports the job to the delegate once
 * the block has run.
 */
package app.sync

import app.model.AnimeResponse
import app.model.GenresResponse
import app.model.HashtagsResponse
import app.model.SearchFilterResponse
import app.model.StickersResponse
import app.model.UsersResponse
import app.ui.callbacks3.VideoReelsCallbacks
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmissionCollector {

    fun accountFlow(repo: FavoriteRepository, n1:Int, n2:String): Flow<AnimeResponse> {
        // The fetch runs only when the flow is collected, and runs again on every new collection.
        // An exception from the fetch ends the flow with that error.
        return flow {
            val response = repo.cacheSource.accountApi.fetchAccount(n1, n2)
            emit(response)
        }
    }

    fun authFlow(repo: RemoteConfigStore, n1:Int, n2:String): Flow<GenresResponse> {
        return flow {
            val response = repo.cacheSource.authApi.fetchAuth(n1, n2, "API_TOKEN_PLACEHOLDER")
            emit(response)
        }
    }

    fun postFlow(repo: LocalDataRepository, n1:Int, n2:String): Flow<HashtagsResponse> {
        return flow {
            val response = repo.cacheSource.postApi.loadTrendingHashtags(n1, n2, "API_TOKEN_PLACEHOLDER")
            emit(response)
        }
    }

    fun homeFlow(repo: Repository, n1:Int, n2:String): Flow<UsersResponse> {
        return flow {
            // This flow and stickerFlow reach their API through repo.apiSource, while the other
            // flows use repo.cacheSource.
            val response = repo.apiSource.homeApi.loadRecentlyOnline(n1, n2, "API_TOKEN_PLACEHOLDER")
            emit(response)
        }
    }

    fun searchFlow(repo: LocalDataRepository, n1:Int, n2:String): Flow<SearchFilterResponse> {
        return flow {
            val response = repo.cacheSource.searchApi.loadFilter(n1, n2, "API_TOKEN_PLACEHOLDER")
            emit(response)
        }
    }

    fun stickerFlow(repo: Repository, n1:Int, n2:String): Flow<StickersResponse> {
        return flow {
            val response = repo.apiSource.stickerApi.loadStickers(n1, n2, 0, 20, "API_TOKEN_PLACEHOLDER")
            emit(response)
        }
    }

    /**
     * inProgress must start at the number of flows that share the channel, with exactly one call
     * per index. Then the count reaches zero only when the last flow ends. For example, with three
     * flows it goes 3, 2, 1, 0, and the final call closes the channel.
     */
    private suspend fun mergeFlow(
        flows: Array<Flow<*>>,
        index: Int,
        inProgress: AtomicInteger,
        channel: SendChannel<Any?>
    ) {
        try {
            (flows[index] as Flow<Any?>).collect {
                // each value is tagged with the index of the flow it came from
                channel.send(IndexedValue(index, it))
            }
        } finally {
            // the last flow to finish closes the channel
            if (inProgress.decrementAndGet() == 0) {
                channel.close(null)
            }
        }
    }

    /**
     * Registers the scope's [Job] for [actionRequestId] and runs [block] only if that succeeds.
     * The job is always finished afterwards, and any exception from [block] is rethrown.
     */
    private suspend fun CoroutineScope.guardedBlock(
        callbacks: VideoReelsCallbacks,
        actionRequestId: Int,
        block: suspend () -> Unit
    ) {
        val currentJob = coroutineContext[Job]
            ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
        // When start returns false, block is skipped and finish is never called, because the try
        // is not entered.
        if (callbacks.delegate.start(actionRequestId, currentJob).not()) {
            return
        }
        try {
            block()
        } finally {
           callbacks.delegate.finish(currentJob)
        }
    }
}
