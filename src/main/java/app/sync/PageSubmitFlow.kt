package app.sync

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the search request selected by [type] for the given page and query,
 * and emits its response.
 */
private suspend fun FlowCollector<Any>.fetchSourcePage(
    self: SearchRepository,
    type: Int,
    rows: Int,
    name: String,
) {
    val sourceFetchCall = when (type) {
        // Types 0 to 3 pick a specific search; every other value, including negatives, falls
        // through to the user search.
        0 -> self.api.searchApi.findAnime(rows, name, "YOUR_API_TOKEN")
        1 -> self.api.searchApi.findCharacters(rows, name, "YOUR_API_TOKEN")
        2 -> self.api.searchApi.findHashtags(rows, name, "YOUR_API_TOKEN")
        3 -> self.api.searchApi.findManga(rows, name, "YOUR_API_TOKEN")
        else -> self.api.searchApi.findUsers(rows, name, "YOUR_API_TOKEN")
    }
    emit(sourceFetchCall)
}
