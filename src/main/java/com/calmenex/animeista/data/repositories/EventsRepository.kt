/*
 * Connects the event screens to a remote API and a local Room database. Each action method calls
 * the API inside a cold flow, writes any returned event into the cache, then emits the raw
 * response, all on the repository's dispatcher. The UI reads from the database, either as a flow
 * for one event or as a paged list whose query depends on section and status. The inner remote
 * mediator fills that list: it fetches pages of 25 by offset, stores the next offset under a label
 * built from section and status, and replaces the section's rows on refresh. One shared instance
 * is created lazily through the companion object.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import app.model.Event
import app.model.EventDetailsResponse
import app.model.EventResponse
import app.model.EventWinnersResponse
import app.model.RemoteKeys
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import retrofit2.HttpException
import java.io.IOException

/**
 * The constructor is private, so instances come only from getInstance. The dispatcher defaults to
 * Dispatchers.Default and is applied through flowOn to every flow-returning method that wraps an
 * API call.
 */
class EventsRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Get a cached event
     */
    fun loadCachedEventFlow(eventId: Int): Flow<Event?> {
        return appDatabase.eventsDao().getEventFlow(eventId)
    }

    /**
     * Calls to load event details and then caches the result
     */
    fun loadEventDetails(userId: Int, eventId: Int, language: String): Flow<EventDetailsResponse> = flow {
        // Nothing runs until the flow is collected. Any exception from the call is not caught here
        // and reaches the collector.
        val response = apiService.apiEvents.loadEventDetails(userId, eventId, language)
        // The response is emitted whatever its status; only a 200 with a non-null event updates
        // the cache.
        if(response.status == 200){
            response.data?.event?.let {
                appDatabase.eventsDao()?.insert(it)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * Change the status of the event
     */
    fun changeEventStatus(userId: Int,
        eventId: Int,
        status: Int,
        language: String,
        token: String): Flow<EventResponse> = flow {
        // This action has no status check: whenever data is present, the cached row's status is
        // set from it, and a missing status is stored as 0.
        val response: EventResponse = apiService.apiEvents.changeEventStatus(userId, eventId, status, language, token)
        response.data?.let {
            appDatabase.eventsDao().changeEventStatus(eventId, (it.status ?: 0))
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun createEvent(
        userId: Int,
        section: Int,
        name: String,
        description: String,
        hashtags: String,
        rewards: String,
        language: String,
        showParticipationButton: Int,
        allowNotificationsSubscription: Int,
        endDate: String,
        moderatorsIds: String,
        token: String
    ): Flow<EventResponse> = flow {
        val response = apiService.apiEvents.createEvent(
            userId,
            section,
            name,
            description,
            hashtags,
            rewards,
            language,
            showParticipationButton,
            allowNotificationsSubscription,
            endDate,
            moderatorsIds,
            token
        )
        // As in the other edit actions, the cache is written only for a 200 response with non-null
        // data; other responses are emitted without touching the database.
        if(response.status == 200){
            response.data?.let {
                appDatabase.eventsDao()?.insert(it)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun editEvent(
        userId: Int,
        eventId: Int,
        name: String,
        description: String,
        hashtags: String,
        rewards: String,
        language: String,
        showParticipationButton: Int,
        allowNotificationsSubscription: Int,
        endDate: String,
        moderatorsIds: String,
        isAdminEdit: Int,
        token: String
    ): Flow<EventResponse> = flow {
        val response = apiService.apiEvents.editEvent(
            userId,
            eventId,
            name,
            description,
            hashtags,
            rewards,
            language,
            showParticipationButton,
            allowNotificationsSubscription,
            endDate,
            moderatorsIds,
            isAdminEdit,
            token
        )
        // An edit goes through the same insert as a create, so the cached row takes whatever the
        // server returned for this event.
        if(response.status == 200){
            response.data?.let {
                appDatabase.eventsDao()?.insert(it)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun selectEventWinners(
        userId: Int,
        eventId: Int,
        language: String,
        winnersIds: String,
        winnersPlacements: String,
        token: String
    ): Flow<EventResponse> = flow {
        val response = apiService.apiEvents.selectEventWinners(
            userId,
            eventId,
            language,
            winnersIds,
            winnersPlacements,
            token
        )
        if(response.status == 200){
            response.data?.let {
                appDatabase.eventsDao()?.insert(it)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun setEventWallpaper(
        userId: Int,
        eventId: Int,
        language: String,
        wallpaper: MultipartBody.Part?,
        token: String
    ): Flow<EventResponse> = flow {
        val response = apiService.apiEvents.setEventWallpaper(
            userId,
            eventId,
            language,
            wallpaper!!,
            token
        )
        if(response.status == 200){
            response.data?.let {
                appDatabase.eventsDao()?.insert(it)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun deleteEventWallpaper(
        userId: Int,
        eventId: Int,
        language: String,
        token: String
    ): Flow<EventResponse> = flow {
        val response = apiService.apiEvents.deleteEventWallpaper(
            userId,
            eventId,
            language,
            token
        )
        if(response.status == 200){
            response.data?.let {
                appDatabase.eventsDao()?.insert(it)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun eventReact(
        userId: Int,
        eventId: Int,
        reaction: Int,
        language: String,
        token: String
    ): Flow<EventResponse> = flow {
        // Update the cache right away, then apply the server's values
        appDatabase.eventsDao().eventReact(eventId, reaction)
        // If this call throws, the exception reaches the collector and the reaction already
        // written above stays in the cache.
        val response = apiService.apiEvents.eventReact(
            userId,
            eventId,
            reaction,
            language,
            token
        )
        response.data?.let {
            // The second DAO call overwrites the local reaction with the server's userReaction and
            // likes; a missing field is stored as 0.
            appDatabase.eventsDao().eventReact(eventId, it?.userReaction ?: 0, it?.likes ?: 0)
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun enableNotifications(userId: Int, eventId: Int, language: String, token: String): Flow<EventResponse> = flow {
        val response = apiService.apiEvents.enableNotifications(userId,eventId, language, token)
        if(response.status == 200){
            response.data?.let {
                appDatabase.eventsDao()?.insert(it)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * Calls to load event winners
     */
    fun loadWinners(userId: Int, eventId: Int, language: String): Flow<EventWinnersResponse> = flow {
        // Winners are only passed through; nothing is cached.
        val response = apiService.apiEvents.loadWinners(userId, eventId, language)
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * The pageSize of 25 matches the limit sent to loadEvents and the step added to the stored
     * offset, so each page covers one offset range.
     */
    fun eventsListPager(userId: Int, loadType: Int, section: Int, loadStatus: Int, language: String): Flow<PagingData<Event>> =
        Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = EventsListRemoteMediator(userId, loadType, section, loadStatus, language),
            pagingSourceFactory = {
                if(section == 1){
                    // Section 1 uses the official query filtered by language. Any other section
                    // with loadStatus 10 uses the query keyed by userId, which takes no language.
                    // Otherwise the query filters by status and language.
                    appDatabase.eventsDao().loadOfficialEvents(section, language)
                }else{
                    if(loadStatus == 10){
                        appDatabase.eventsDao().loadMyCommunityEvents(section, userId)
                    }else{
                        appDatabase.eventsDao().loadCommunityEvents(section, loadStatus, language)
                    }
                }

            }
        ).flow

    /**
     * eventLoadType is mutable and is stamped on each fetched event as its label, so changing it
     * affects only pages loaded afterwards.
     */
    inner class EventsListRemoteMediator(
        private val userId: Int,
        var eventLoadType: Int,
        private val section: Int,
        private var loadStatus: Int,
        private val language: String
    ) : RemoteMediator<Int, Event>() {

        /**
         * Each new Pager asks for a REFRESH at start, so every list resets its offset to 0 and
         * replaces this section's cached rows.
         */
        override suspend fun initialize() = InitializeAction.LAUNCH_INITIAL_REFRESH

        override suspend fun load(loadType: LoadType, state: PagingState<Int, Event>): MediatorResult {

            return try {
                val page = when (loadType) {
                    LoadType.REFRESH -> {
                        0
                    }
                    // Lists only grow downward; a prepend request ends at once.
                    LoadType.PREPEND -> return MediatorResult.Success(true)
                    LoadType.APPEND -> {
                        val nextKey = appDatabase.withTransaction {
                            // The key label carries section and status, so two lists paging at
                            // once each keep their own offset.
                            appDatabase.remoteKeysDao().remoteKeyByLabel("label_events_${section}_$loadStatus")
                        }

                        // With no stored key, the append reports the end of pagination instead of
                        // fetching offset 0 again.
                        nextKey?.nextKey ?: return MediatorResult.Success(true)
                    }
                }
                // page is an offset, not a page index. A refresh sends 0 and stores 25; the next
                // append reads 25, sends it, and stores 50.
                val response = apiService.apiEvents.loadEvents(
                    userId,
                    eventLoadType,
                    section,
                    loadStatus,
                    language,
                    page,
                    25
                )

                // One transaction covers the clear, the key and the inserts, so the section is
                // never left empty without its new first page.
                appDatabase.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        appDatabase.remoteKeysDao().clearByLabel("label_events_${section}_$loadStatus")
                        // Only this section's events are cleared, so a list of another section
                        // keeps the rows that match its own stored offset.
                        appDatabase.eventsDao().clearBySection(section)
                    }
                    // The key is written even when the page is empty; the Success below then stops
                    // further appends anyway.
                    appDatabase.remoteKeysDao().insertOrReplace(RemoteKeys("label_events_${section}_$loadStatus", page + 25))
                    response.data.forEach {
                        it.label = eventLoadType
                    }
                    appDatabase.eventsDao().insertRange(response.data)
                }
                // Only an empty page marks the end. A short non-empty page does not, so one more
                // append runs and gets an empty result.
                MediatorResult.Success(response.data.isEmpty())
            } catch (e: IOException) {
                // Only IOException and HttpException become MediatorResult.Error; other exceptions
                // propagate out of load.
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }
        }
    }

    companion object {

        @Volatile
        private var instance: EventsRepository? = null

        fun getInstance(
            appDatabase: AppDatabase,
            apiService: ApiService
        ): EventsRepository? {
            // Double-checked locking: the @Volatile read skips the lock once the instance is set,
            // and the second check inside synchronized stops two threads from both constructing
            // one. Once the instance exists, the arguments of later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: EventsRepository(appDatabase,apiService).also { instance = it }
            }
        }
    }
}
