/*
 * Runs MangaRepository against RepoTestEnv's database and served replies, checking what each call
 * posts and what it leaves in the database. The favorites tests run the RemoteMediator through a
 * refresh and an append, then read the cached rows back through the DAO's PagingSource.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.model.Manga
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MangaRepositoryTest {
    private val env = RepoTestEnv
    private val repository by lazy {   // a screen test may have made the singleton on the app's own database
        // The private static INSTANCE is cleared by reflection so getInstance builds a repository
        // on env's database and client; being lazy, this happens at the first use in each test.
        MangaRepository::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        MangaRepository.getInstance(env.db, env.api)
    }

    /**
     * Builds one manga as JSON, with the id used for id, msta_id and library_id, owned by owner.
     */
    private fun manga(id: Int, owner: Int) =
        """{"id":$id,"msta_id":$id,"title":"Manga $id","library_id":$id,"library_owner_id":$owner}"""

    @Test
    fun rateLoadsTheReviewIntoTheDatabase() = runBlocking {
        env.serve("manga/rating/rate.php", """{"status":200,"message":"ok","data":{"manga":${manga(3, 5)},
            "user_rating":null,"user_review":{"id":41,"msta_id":41,"author_id":5,"topic":3}}}""")

        // first() takes the flow's first emission, which comes after the served reply is stored.
        val response = repository.rate(5, 3, 9, "tok").first()

        assertEquals(200, response.status)
        // The review in the reply is expected as row 41 of the reviews table.
        assertEquals(41, env.db.reviewsDao().getReview(41)!!.mstaId)
        assertTrue(env.sent("manga/rating/rate.php").last().startsWith("user_id=5&manga_id=3&rating=9&token=tok"))
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun favoritesMediatorRefreshesThenAppendsFromTheStoredKey() = runBlocking {
        val php = "manga/library/load_favorites.php"
        val mediator = repository.FavoriteMangaListRemoteMediator(5, "en")
        // An empty state with a page size of 25 and no anchor, reused for both loads.
        val state = PagingState<Int, Manga>(listOf(), null, PagingConfig(25), 0)

        env.serve(php, """{"status":200,"data":[${manga(1, 5)},${manga(2, 5)}]}""")
        val refresh = mediator.load(LoadType.REFRESH, state)
        assertTrue(refresh is RemoteMediator.MediatorResult.Success && !refresh.endOfPaginationReached)
        // After a refresh at position 0 the stored next key is 0 + 25 = 25, under
        // label_favorite_manga.
        assertEquals(25, env.db.remoteKeysDao().remoteKeyByLabel("label_favorite_manga")?.nextKey)

        env.serve(php, """{"status":200,"data":[]}""")
        val append = mediator.load(LoadType.APPEND, state)
        // An empty page marks the end of pagination.
        assertTrue(append is RemoteMediator.MediatorResult.Success && append.endOfPaginationReached)

        // The last two bodies are the refresh at position 0 and the append at the stored key 25.
        val bodies = env.sent(php).takeLast(2)
        assertTrue(bodies[0], bodies[0].contains("position=0&page_size=25"))
        assertTrue(bodies[1], bodies[1].contains("position=25&page_size=25"))
        val cached = env.db.mangaDao().loadFavoriteManga(5)
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // Both refreshed rows stay cached, newest first: 2, then 1.
        assertEquals(listOf(2, 1), cached.data.map { it.mstaId })
    }

    @Test
    fun favoritesPagingSourceGoesOnAfterTheItemsFetched() = runBlocking {
        env.serve("manga/library/load_favorites.php", """{"status":200,"data":[${manga(1, 5)}]}""")
        // A refresh with no key and a load size of 75, answered with a single manga.
        val page = repository.FavoriteMangaListPagingSource(5, "en")
            .load(PagingSource.LoadParams.Refresh(null, 75, false)) as PagingSource.LoadResult.Page
        assertEquals(25, page.nextKey)   // 25 are asked for, whatever the first load size
    }
}
