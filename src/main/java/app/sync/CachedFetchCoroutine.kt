/*
 * Fetches a user's rating for an anime from the account API, stores any returned user review
 * locally, then emits the response.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import app.model.AnimeUserRatingResponse

private suspend fun FlowCollector<AnimeUserRatingResponse>.cachedFetchCoroutine(
    repository: FavoriteRepository,
    mstaId: Int,
    malId: Int,
    categoryId: Int,
    subCatId: Int,
    page: Int,
    limit: Int,
    password: String
) {
    val response = repository.cacheSource.accountApi.getAnimeUserRating(mstaId,malId,categoryId,subCatId,page,limit,password)
    // cache the returned review of the user
    response.data?.userReview?.let {
        repository.database.userReviewDao().insert(it)
    }

    // Emitted after the insert, so collectors see the review already cached.
    emit(response)
}
