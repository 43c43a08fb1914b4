/*
 * Gives cold flows that make a single ApiService call on the default dispatcher, one to load
 * sticker packs and one to unlock a pack, each emitting the response it gets back. One shared
 * instance is built through getInstance.
 */
package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import app.model.StickerResponse
import app.model.StickersResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StickersRepository(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    companion object {
        @Volatile
        private var instance: StickersRepository? = null
        fun getInstance(
            appDatabase: AppDatabase,
            apiService: ApiService
        ): StickersRepository {
            // The @Volatile read skips the lock once an instance exists. The second null check
            // inside synchronized stops two threads from each building one. After that, later
            // calls return the first instance and their arguments go unused.
            return instance ?: synchronized(this) {
                instance
                    ?: StickersRepository(
                        appDatabase,
                        apiService
                    ).also { instance = it }
            }
        }
    }

    fun loadStickersPacks(
        userId: Int,
        language: String
    ): Flow<StickersResponse> =
        flow {
            // Nothing runs until collection, and each collection repeats the network call. flowOn
            // moves this block onto defaultDispatcher while the collector keeps its own context,
            // and an exception from the call reaches the collector.
            emit(apiService.apiStickers.loadStickersPacks(userId, language))
        }.flowOn(defaultDispatcher)

    fun unlockStickersPack(
        userId: Int,
        packId: Int,
        token: String
    ): Flow<StickerResponse> =
        flow {
            emit(apiService.apiStickers.unlockStickersPack(userId, packId, token))
        }.flowOn(defaultDispatcher)
}
