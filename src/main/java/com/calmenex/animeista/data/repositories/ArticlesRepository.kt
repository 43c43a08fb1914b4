/*
 * Serves article data by combining Retrofit calls with a Room cache. Single-article calls each run
 * one network request inside a cold flow moved to a background dispatcher, and saving also drops
 * the cached row on status 200. Lists come from a Pager whose paging source reads Room, while an
 * inner RemoteMediator fetches pages of 25, then writes the rows and a "label_saved_articles"
 * remote key in one transaction. A double-checked singleton hands out one shared repository.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.calmenex.animeista.data.cache.AppDatabase
import app.model.Article
import app.model.ArticleResponse
import app.model.ArticlesResponse
import app.model.RemoteKeys
import com.calmenex.animeista.data.network.ApiService

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.HttpException

/**
 * The constructor is private, so instances come only from getInstance, which never passes a
 * dispatcher and so always uses Dispatchers.Default.
 */
class ArticlesRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) {

    fun loadOptionsMenu(userId: Int,
                        articleId: Int): Flow<ArticleResponse> {
        // The request runs anew on each collection, and flowOn moves it onto defaultDispatcher;
        // network exceptions reach the collector.
        return flow {
            val response =
                apiService.apiArticles.loadOptionsMenu(userId, articleId)
            emit(response)
        }
            .flowOn(defaultDispatcher)
    }


    fun loadArticle(userId: Int,
                    articleId: Int,
                    language: String): Flow<ArticleResponse> {
        return flow {
            val response =
                apiService.apiArticles.loadArticle(userId, articleId, language)
            emit(response)
        }
            .flowOn(defaultDispatcher)
    }


    fun articleSave(userId: Int,
                    articleId: Int,
                    token: String): Flow<ArticlesResponse> {
        return flow {
            val response =
                apiService.apiArticles.articleSave(userId, articleId, token)

            // Only a 200 status removes the cached article; any other status is still emitted,
            // with the row kept.
            if (response.status == 200) {
                appDatabase.articlesDao().delete(articleId)
            }

            emit(response)
        }
            .flowOn(defaultDispatcher)
    }


    @OptIn(ExperimentalPagingApi::class)
    fun articlesListPager(userId: Int, loadType: Int, language: String): Flow<PagingData<Article>> {
        // The page size of 25 matches the mediator's request size and key step.
        return Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = ArticlesListRemoteMediator(userId, loadType, language)
        ) {
            // Load type 4 lists the user's saved articles
            if (loadType == 4) {
                appDatabase.articlesDao().loadSavedArticles(userId)
            } else {
                appDatabase.articlesDao().loadArticles()
            }
        }.flow
    }

    @OptIn(ExperimentalPagingApi::class)
    inner class ArticlesListRemoteMediator(
        private val userId: Int,
        private val articlesLoadType: Int,
        private val language: String
        ) : RemoteMediator<Int, Article>() {
        override suspend fun initialize(): InitializeAction {
            // Every new Pager therefore starts with a REFRESH, which wipes and reloads the cache.
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(loadType: LoadType, state: PagingState<Int, Article>): MediatorResult {
            return try {
                // Keys are offsets: REFRESH uses 0 and each stored next key is loadKey + 25, so
                // appends request 25, then 50, and so on.
                val loadKey = when (loadType) {
                    LoadType.REFRESH -> 0
                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    LoadType.APPEND -> {
                        val remoteKey = appDatabase.withTransaction {
                            // The label is fixed, so every user and list type shares one remote
                            // key row.
                            appDatabase.remoteKeysDao().remoteKeyByLabel("label_saved_articles")
                        }

                        if (remoteKey?.nextKey == null) {
                            return MediatorResult.Success(endOfPaginationReached = true)
                        }
                        // The null check above makes both assertions hold.
                        remoteKey!!.nextKey!!
                    }
                }

                val articlesResponse =
                    apiService.apiArticles.loadArticlesList(userId,
                        articlesLoadType, language, loadKey, 25)

                // Clearing and inserting in one transaction keeps the key and the rows consistent;
                // REFRESH clears all cached articles, not only this list's.
                appDatabase.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        appDatabase.remoteKeysDao().clearByLabel("label_saved_articles")
                        appDatabase.articlesDao().clearAll()
                    }
                    // The next key is stored even for an empty page; paging then stops through
                    // endOfPaginationReached.
                    appDatabase.remoteKeysDao().insertOrReplace(
                        RemoteKeys("label_saved_articles", loadKey + 25))

                    appDatabase.articlesDao().insertRange(articlesResponse.data)
                }

                MediatorResult.Success(endOfPaginationReached = articlesResponse.data.isEmpty())
            }
            catch (exception: IOException) {
                MediatorResult.Error(exception)
            }
            catch (exception: HttpException) {
                MediatorResult.Error(exception)
            }
        }
    }


    companion object {
        @Volatile
        private var instance: ArticlesRepository? = null

        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            instance ?: synchronized(this) {
                instance ?: ArticlesRepository(appDatabase, apiService).also { instance = it }
            }
    }
}
