/*
 * One cold flow forwards all twelve parameters unchanged to eventApi.createEvent. It saves the
 * returned event to eventCache on status 200 with data, then emits the response once.
 */
package app.sync

import app.model.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun FavoriteRepository.responseCacheFlow (
    contentId: Int,
    pageIndex: Int,
    language: String,
    region: String,
    title: String,
    author: String,
    category: String,
    width: Int,
    height: Int,
    token: String,
    cacheKey: String,
    locale: String,
) : Flow<EventResponse> = flow {
    cacheSource.eventApi.createEvent(
        contentId = contentId,
        pageIndex = pageIndex,
        language = language,
        region = region,
        title = title,
        author = author,
        category = category,
        width = width,
        height = height,
        token = token,
        cacheKey = cacheKey,
        locale = locale
    ).also { response ->
        if (response.status == 200)
            // Without braces the if governs only this save, so a non-200 or empty response is
            // still emitted and must be checked by the collector.
            response.data?.also { item -> database.eventCache().save(item) }
    }.also {
        emit(it)
    }
}
