/*
 * Wraps five single-shot remote loads behind suspend methods. Each load uses a different API
 * reached through the favorite repository's cache source and emits the raw response to a flow
 * collector. All five pass the same fields, search, profile tab and profile sort values taken at
 * construction. None of them checks the status or stores anything locally, so non-200 responses
 * are emitted unchanged. An exception thrown by a call leaves the method before any emit.
 */
package app.sync

import app.model.AnimeDetailsResponse
import app.model.ArticleEditorResponse
import app.model.CharacterDetailsResponse
import app.model.MangaDetailsResponse
import app.model.StaffStarsWithdrawalRequestResponse
import kotlinx.coroutines.flow.FlowCollector

class ListCoroutine(
    private val favoriteRepository: FavoriteRepository,
    private val fields: Int,
    private val search: Int,
    private val profileTab: String?,
    private val profileSort: String?
) {

    suspend fun collectAccount(collector: FlowCollector<AnimeDetailsResponse>) {
        val response = favoriteRepository.cacheSource.accountApi.loadAccount(fields, search, profileTab, profileSort, "YOUR_API_TOKEN")
        collector.emit(response)
    }

    suspend fun collectChapter(collector: FlowCollector<ArticleEditorResponse>) {
        // The chat and feed calls take four arguments, without the extra string passed to the
        // other three APIs.
        val response = favoriteRepository.cacheSource.chatApi.loadChapter(fields, search, profileTab, profileSort)
        collector.emit(response)
    }

    suspend fun collectPage(collector: FlowCollector<CharacterDetailsResponse>) {
        val response = favoriteRepository.cacheSource.reviewApi.loadPage(fields, search, profileTab, profileSort, "YOUR_API_TOKEN")
        collector.emit(response)
    }

    suspend fun collectMangaDetails(collector: FlowCollector<MangaDetailsResponse>) {
        val response = favoriteRepository.cacheSource.sessionApi.loadMangaDetails(fields, search, profileTab, profileSort, "YOUR_API_TOKEN")
        collector.emit(response)
    }

    suspend fun collectStarsWithdrawal(collector: FlowCollector<StaffStarsWithdrawalRequestResponse>) {
        val response = favoriteRepository.cacheSource.feedApi.requestStarsWithdrawal(fields, search, profileTab, profileSort)
        collector.emit(response)
    }

}
