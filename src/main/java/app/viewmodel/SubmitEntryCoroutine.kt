/*
 * Sends an entry for a PostViewModel2 by copying every field into a SendMessageJob. The job's flow
 * runs on the repository dispatcher, passes through ResponseHandler3, and gets LoadingStateSetter
 * through onStartWith and MessageErrorHandler through catchWith. It is then collected in the
 * owner's viewModelScope. run returns once collection is launched, not when the send completes, so
 * callers cannot wait on the result here.
 */
package app.viewmodel

import app.sync.onStartWith
import app.sync.catchWith
import app.sync.mapLatestWith
import app.sync.flowFrom
import androidx.lifecycle.viewModelScope
import app.sync.SendMessageJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

internal class SubmitEntryCoroutine(
    private val owner: PostViewModel2,
    private val itemId: Int,
    private val userId: Int,
    private val title: String,
    private val body: String,
    private val bodyColor: String,
    private val gifUrl: String,
    private val gifPreviewUrl: String,
    private val youtubeVideoId: String,
    private val score: Int,
    private val episodes: Int,
    private val duration: Int,
    private val year: Int,
    private val season: Int,
    private val format: Int,
    private val sourceUrl: String,
    private val genres: String,
    private val rating: Int,
    private val studios: String
) {
    suspend fun run() {
        val repository = owner.repository
        // Arguments are passed by name, so their order here, with studios before rating, need not
        // match SendMessageJob's parameter order.
        val sendJob = SendMessageJob(
            repository = repository,
            itemId = itemId,
            userId = userId,
            title = title,
            body = body,
            bodyColor = bodyColor,
            gifUrl = gifUrl,
            gifPreviewUrl = gifPreviewUrl,
            youtubeVideoId = youtubeVideoId,
            score = score,
            episodes = episodes,
            duration = duration,
            year = year,
            season = season,
            format = format,
            sourceUrl = sourceUrl,
            genres = genres,
            studios = studios,
            rating = rating
        )
        // flowOn affects only the job upstream of it; the handler, start and error objects added
        // afterwards run in the collector's context, viewModelScope.
        val sendFlow = flowFrom(sendJob).flowOn(repository.dispatcher)
        val handledFlow = sendFlow.mapLatestWith(ResponseHandler3(owner, 8))
        val loadingFlow = handledFlow.onStartWith(LoadingStateSetter(owner, 7))
        loadingFlow.catchWith(MessageErrorHandler(owner, 4))
            .launchIn(owner.viewModelScope)
    }
}
