/*
 * Drives two EventsListRemoteMediator instances of one EventsRepository over RepoTestEnv's
 * database and API, with served JSON and recorded request bodies. Both mediators write into the
 * same cache, so the tests check that each list keeps its own append offset and that refreshing
 * one list leaves the other list's cached rows alone.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Event
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class EventsRepositoryTest {
    private val env = RepoTestEnv
    private val php = "events/load_events.php"
    /**
     * An empty paging state whose page size, 25, matches the page_size=25 expected in the request
     * below.
     */
    private val state = PagingState<Int, Event>(listOf(), null, PagingConfig(25), 0)
    private val repository by lazy {   // a screen test may have made the singleton on the app's own database
        EventsRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventsRepository.getInstance(env.db, env.api)!!
    }

    // As EventsActivity (official, section 1) and CommunityEventsActivity (section 2, live) page them.
    private val official by lazy { repository.EventsListRemoteMediator(5, 1, 1, 0, "en") }
    private val community by lazy { repository.EventsListRemoteMediator(5, 0, 2, 1, "en") }

    /**
     * One event whose msta_id equals its id, in the given section.
     */
    private fun serve(id: Int, section: Int) = env.serve(php, """{"status":200,"data":[
        {"id":$id,"msta_id":$id,"creator_id":5,"status":${if (section == 1) 4 else 1},"section":$section,"language":"en"}]}""")

    @Test
    fun twoEventListsAppendFromTheirOwnOffsets() = runBlocking {
        serve(1, 1)
        official.load(LoadType.REFRESH, state)
        community.load(LoadType.REFRESH, state)
        community.load(LoadType.APPEND, state)
        official.load(LoadType.APPEND, state)

        // The last request is the official list's append: it must carry section 1 and position=25,
        // an offset that the community list's append just before it did not move.
        val body = env.sent(php).last()
        assertTrue(body, body.contains("section=1&load_status=0&language=en&position=25&page_size=25"))
    }

    @Test
    fun refreshingOneEventListKeepsTheOtherListsEvents() = runBlocking {
        serve(11, 1)
        official.load(LoadType.REFRESH, state)
        serve(12, 2)
        community.load(LoadType.REFRESH, state)

        // Reads the official section from the cache; the community refresh must neither clear 11
        // nor add 12.
        val cached = env.db.eventsDao().loadOfficialEvents(1, "en")
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(11), cached.data.map { it.mstaId })
    }
}
