/*
 * Wraps the news API calls in cold Flows and exposes a paged news list. The three single-shot
 * methods each emit one API response when collected, and the request runs on a background
 * dispatcher. The list goes through a Pager whose factory builds a NewsListPagingSource, which
 * fetches pages of 25 by item offset. One shared instance comes from the companion's getInstance.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.News
import com.calmenex.animeista.data.models.NewsDetailsResponse
import com.calmenex.animeista.data.network.ApiService
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

class NewsRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * The request runs each time the flow is collected, not when this method is called.
     */
    fun loadNewsDetails(userId: Int, newsId: Int, language: String): Flow<NewsDetailsResponse?> = flow {
        emit(apiService.apiNews.loadNewsDetails(userId, newsId, language))
    }.flowOn(defaultDispatcher)

    fun loadOptionsMenu(userId: Int, newsId: Int): Flow<NewsDetailsResponse?> = flow {
        emit(apiService.apiNews.loadOptionsMenu(userId, newsId))
    }.flowOn(defaultDispatcher)

    fun newsSave(userId: Int, newsId: Int, token: String): Flow<NewsDetailsResponse?> = flow {
        emit(apiService.apiNews.newsSave(userId, newsId, token))
    }.flowOn(defaultDispatcher)

    /**
     * The factory builds a new source with the same arguments whenever the Pager needs one, such
     * as after invalidation.
     */
    fun newsListPager(userId: Int, topic: Int, loadType: Int, language: String): Flow<PagingData<News>> =
        Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                NewsListPagingSource(
                    userId = userId,
                    topic = topic,
                    loadType = loadType,
                    language = language
                )
            }
        ).flow

    /**
     * It is inner so that load can reach the outer repository's apiService.
     */
    inner class NewsListPagingSource(
        private val userId: Int,
        private val topic: Int,
        private val loadType: Int,
        private val language: String
    ) : PagingSource<Int, News>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, News> {
            // Only IOException and HttpException become LoadResult.Error, and any other exception
            // propagates out of load.
            return try {
                // The key is initially null, so start from zero
                val skip = params.key ?: 0
                // The key is an item offset rather than a page number, so requests skip 0, then
                // 25, then 50.
                val limit = 25

                val response = apiService.apiNews.loadNewsList(
                    userId,
                    topic,
                    loadType,
                    language,
                    skip,
                    limit
                )

                // An empty page sets nextKey to null, which ends loading. Otherwise the next key
                // is skip plus 25, so skip 25 gives 50.
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else skip + limit
                )
            } catch (e: IOException) {
                // IOException for network failures.
                LoadResult.Error(e)
            } catch (e: HttpException) {
                // HttpException for any non-2xx HTTP status codes.
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, News>): Int? {
            // A refresh with an anchor restarts from offset 0, not near the anchor.
            return state.anchorPosition?.let { 0 }
        }
    }

    companion object {
        @Volatile
        private var instance: NewsRepository? = null

        /**
         * The second check inside synchronized stops two threads from both creating an instance,
         * and arguments passed after the first creation are ignored.
         */
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            instance ?: synchronized(this) {
                instance ?: NewsRepository(appDatabase, apiService).also { instance = it }
            }
    }

}
