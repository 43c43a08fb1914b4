/*
 * Wraps three API calls as cold flows: each load method makes one request when collected and emits
 * its single result, with the request moved onto the injected dispatcher by flowOn. Instances come
 * only from getInstance, which keeps one shared repository.
 */
package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import app.model.AnimeResponse
import app.model.HomeResponse
import app.model.UsersResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeRepository private constructor(private val appDatabase: AppDatabase, private val apiService: ApiService, private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) {

	
	/**
	 * Nothing runs until collection; each collection repeats the request, and any exception from
	 * the call reaches the collector.
	 */
	fun loadHome(userId: Int, language: String, communityLanguage: String): Flow<HomeResponse?> {
		return flow {
			val response = apiService.apiHome.loadHome(userId, language, communityLanguage)
			emit(response)
		}.flowOn(defaultDispatcher)
	}
	
	fun loadRecentlyOnline(userId: Int, language: String): Flow<UsersResponse?> {
		return flow {
			val response = apiService.apiHome.loadRecentlyOnline(userId, language)
			emit(response)
		}.flowOn(defaultDispatcher)
	}
	
	fun loadTopAnime(userId: Int, loadType: Int, language: String): Flow<AnimeResponse?> {
		return flow {
			val response = apiService.apiAnime.loadTopAnime(userId, loadType, language, 0, 25)
			emit(response)
		}.flowOn(defaultDispatcher)
	}
	
	companion object {
		// For singleton instantiation
		@Volatile private var instance: HomeRepository? = null
		
		/**
		 * The volatile read skips the lock once set, and the second check inside synchronized
		 * stops two threads both constructing; arguments after the first call are ignored.
		 */
		fun getInstance(appDatabase: AppDatabase, apiService: ApiService): HomeRepository {
			return instance ?: synchronized(this) {
				instance ?: HomeRepository(appDatabase, apiService).also { instance = it }
			}
		}
	}
}
