/*
 * Wraps the review endpoints of ApiService and mirrors their results into the Room database. Each
 * single-shot operation is a cold flow on the default dispatcher. It calls the API, writes the
 * returned review through reviewsDao when the status is 200, then emits the raw response.
 * reviewsListPager builds a Paging 3 Pager that reads pages from reviewsDao. Its inner
 * RemoteMediator fetches pages of 25 from the API, tags each review with the list type and stores
 * the next offset in a RemoteKeys row.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import app.model.RemoteKeys
import app.model.Review
import com.calmenex.animeista.data.network.ApiService
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * Every pager shares this one key row, so the stored offset belongs to whichever list loaded most
 * recently.
 */
private const val REMOTE_VALUE = "label_reviews"

class ReviewsRepository private constructor(
    internal val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    companion object {
        @Volatile
        private var INSTANCE: ReviewsRepository? = null

        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ReviewsRepository(
                    appDatabase,
                    apiService
                )
                    .also { INSTANCE = it }
            }
    }

    /**
     * Observes one cached review, so writes made by the methods below reach the UI through this
     * flow.
     */
    fun getCachedReview(reviewId: Int) = appDatabase.reviewsDao().getReviewFlow(reviewId)

    fun review(
        authorId: Int,
        topic: Int,
        topicId: Int,
        language: String,
        body: String,
        spoiler: Int,
        recommendation: Int,
        token: String
    ) =
        flow {
            // The flow is cold, so the request is sent on each collection; collecting twice posts
            // the review twice.
            val response = apiService.apiReviews
                .addReview(authorId, topic, topicId, language, body, spoiler, recommendation, token)

            // Only a 200 with non-null data touches the cache; the response is emitted either way,
            // while exceptions from the call reach the collector instead.
            if (response.status == 200) {
                response.data?.let { appDatabase.reviewsDao().insert(it) }
            }

            emit(response)

        }.flowOn(defaultDispatcher)

    fun updateReviewStatus(
        authorId: Int,
        reviewId: Int,
        status: Int,
        token: String
    ) =
        flow {
            val response =
                apiService.apiReviews.updateReviewStatus(authorId, reviewId, status, token)

            if (response.status == 200) {
                // A 200 with no review in the body is treated as the review being gone, so the
                // cached row is deleted.
                if (response.data != null) {
                    response.data?.let { appDatabase.reviewsDao().insert(it) }
                } else {
                    appDatabase.reviewsDao().delete(reviewId)
                }
            }

            emit(response)

        }.flowOn(defaultDispatcher)

    fun voteReview(
        userId: Int,
        reviewId: Int,
        vote: Int,
        token: String
    ) =
        flow {
            val response = apiService.apiReviews.voteReview(userId, reviewId, vote, token)

            if (response.status == 200) {
                response.data?.let { appDatabase.reviewsDao().insert(it) }
            }

            emit(response)

        }.flowOn(defaultDispatcher)

    fun reviewReport(
        reporterId: Int,
        reviewId: Int,
        report: String,
        note: String,
        token: String
    ) =
        flow {
            val response = apiService.apiReviews
                .reviewReport(reporterId, reviewId, report, note, token)

            if (response.status == 200) {
                response.data?.let { appDatabase.reviewsDao().insert(it) }
            }

            emit(response)

        }.flowOn(defaultDispatcher)

    /**
     * Read-only call; nothing is cached.
     */
    fun loadReviewOptionsMenu(userId: Int, reviewId: Int) =
        flow {
            val response =
                apiService.apiReviews.loadReviewOptionsMenu(userId, reviewId)

            emit(response)

        }.flowOn(defaultDispatcher)

    fun loadReviewInitialization(userId: Int, topic: Int, topicId: Int) =
        flow {
            val response =
                apiService.apiReviews.loadReviewInitialization(userId, topic, topicId)

            emit(response)

        }.flowOn(defaultDispatcher)

    @OptIn(ExperimentalPagingApi::class)
    fun reviewsListPager(
        userId: Int,
        loadType: Int,
        topic: Int,
        topicId: Int,
        language: String
    ) = Pager(
        config = PagingConfig(pageSize = 25),
        remoteMediator = ReviewsListRemoteMediator(userId, loadType, topic, topicId, language),
    ) {
        // The DAO query must select rows whose label equals loadType, because the mediator stamps
        // fetched reviews with that value; 2, 3, 4 and 100 pick specific queries and any other
        // value falls back to the topic query.
        when (loadType) {
            2 -> appDatabase.reviewsDao()
                .loadReviews(userId, loadType, topic, topicId)
            3 -> appDatabase.reviewsDao()
                .loadAuthorTopicReviews(userId, loadType, topic)
            4 -> appDatabase.reviewsDao()
                .loadAuthorAllReviews(userId, loadType)
            100 -> appDatabase.reviewsDao().loadReportedReviews(loadType)
            else -> appDatabase.reviewsDao().loadTopicReviews(userId, loadType, topic)
        }
    }.flow

    @ExperimentalPagingApi
    inner class ReviewsListRemoteMediator(
        private val userId: Int,
        private val reviewsLoadType: Int,
        private val topic: Int,
        private val topicId: Int,
        private val language: String
    ) : RemoteMediator<Int, Review>() {

        /**
         * Each new Pager refreshes from the network at start, which wipes the cached reviews.
         */
        override suspend fun initialize() = InitializeAction.LAUNCH_INITIAL_REFRESH

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, Review>
        ): MediatorResult {
            return try {
                // item is a row offset, not a page number; REFRESH starts at 0.
                val item = when (loadType) {
                    LoadType.REFRESH -> {
                        0
                    }
                    // REFRESH always loads the first page, so there is nothing to prepend.
                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    LoadType.APPEND -> {
                        val remoteKeys = appDatabase.withTransaction {
                            appDatabase.remoteKeysDao().remoteKeyByLabel(REMOTE_VALUE)
                        }

                        // If next key is `null`, the end of pagination is reached.
                        remoteKeys?.nextKey
                            ?: return MediatorResult.Success(endOfPaginationReached = true)
                    }
                }


                // Page size 25 here must match both PagingConfig and the offset step written
                // below.
                val response = apiService.apiReviews.loadReviews(
                    userId, reviewsLoadType,
                    topic, topicId, language, item, 25
                )

                // update DB
                appDatabase.withTransaction {
                    // clear tables on refresh
                    if (loadType == LoadType.REFRESH) {
                        // Refresh clears the shared key row and the whole reviews table, including
                        // reviews cached by other lists or by the single-shot methods.
                        appDatabase.remoteKeysDao().clearByLabel(REMOTE_VALUE)
                        appDatabase.reviewsDao().clearAll()
                    }

                    // The next offset advances by a fixed 25, for example 0, then 25, then 50, and
                    // it is stored even when the page comes back empty.
                    appDatabase.remoteKeysDao().insertOrReplace(RemoteKeys(REMOTE_VALUE, item + 25))

                    // The label lets the DAO queries in reviewsListPager find these rows.
                    response.data.forEach { review ->
                        review.label = reviewsLoadType
                    }

                    appDatabase.reviewsDao().insertRange(response.data)
                }

                // Only an empty page ends pagination, so a short final page causes one more APPEND
                // that returns nothing.
                MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (exception: IOException) {
                // Network failures and non-2xx HTTP responses become MediatorResult.Error so
                // Paging can retry; other exception types propagate.
                MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                MediatorResult.Error(exception)
            }
        }
    }
}
