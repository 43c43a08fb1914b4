/*
 * Runs the app's Room DAOs against a fresh in-memory AppDatabase per test: writes read back, a
 * favourites PagingSource filtered by owner, rollback of a failed transaction, and a missing
 * remote key. The paging source is driven directly through load(), with no adapter or UI.
 */
package com.calmenex.animeista.data.cache

import androidx.paging.PagingSource
import androidx.room.Room
import androidx.room.withTransaction
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.RemoteKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

// The app's Room database (AppDatabase_Impl, its schema and DAO implementations) on Android's SQLite
// (Robolectric's native runtime, x86_64 and aarch64).
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls run on the test thread, where Room
        // would otherwise throw.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * Only mstaId and owner vary, so the rows differ only by those fields.
     */
    private fun company(mstaId: Int, owner: Int) =
        Company(0, mstaId, "Studio $mstaId", null, null, null, null, null, null, 3, mstaId, owner, 1)

    /**
     * A single refresh load of up to 10 rows; the cast throws if the source answers with an Error
     * or Invalid result, which fails the test.
     */
    private fun favoriteCompanies(owner: Int) = runBlocking {
        val page = db.companiesDao().loadFavoriteCompany(owner)
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        page.data.map { it.mstaId }
    }

    @Test
    fun writesAndReadsBackThroughDaos() = runBlocking {
        // The second write for the same label replaces the first, so the read below sees 50, not
        // 25.
        db.remoteKeysDao().insertOrReplace(RemoteKeys("feed", 25))
        db.remoteKeysDao().insertOrReplace(RemoteKeys("feed", 50))
        db.recentSearchesDao().insert("naruto")
        db.chatWallpaperDao().insert(7, 1, "content://wall/7")

        assertEquals(50, db.remoteKeysDao().remoteKeyByLabel("feed")!!.nextKey)
        assertEquals(listOf("naruto"), db.recentSearchesDao().load().first().map { it.recentSearch })
        assertEquals("content://wall/7", db.chatWallpaperDao().loadWallpaper(7, 1).first()!!.uri)
    }

    @Test
    fun pagingSourceLoadsOwnersRowsNewestFirst() {
        // Company 13 belongs to owner 6 and is left out; owner 5's rows come back in the reverse
        // of their insertion order.
        db.companiesDao().insertRange(listOf(company(11, 5), company(12, 5), company(13, 6)))
        assertEquals(listOf(12, 11), favoriteCompanies(5))
    }

    @Test
    fun failedTransactionLeavesNothingWritten() {
        db.remoteKeysDao().insertOrReplace(RemoteKeys("feed", 25))
        db.companiesDao().insertRange(listOf(company(11, 5)))
        // As the repositories' refresh does: clear the label's keys and rows, then write the new page.
        val refresh = {
            db.remoteKeysDao().clearByLabel("feed")
            db.companiesDao().clearAll()
            db.companiesDao().insertRange(listOf(company(12, 5)))
            throw IOException("page failed")
        }
        // An exception escaping withTransaction ends the transaction without committing, so the
        // clear and the insert all roll back; runCatching keeps the IOException for the checks.
        val failure = runCatching { runBlocking { db.withTransaction { refresh() } } }
        // The failure's stack trace is the message, so an unexpected exception shows its cause.
        assertTrue(failure.exceptionOrNull()?.stackTraceToString(), failure.exceptionOrNull() is IOException)
        assertEquals(25, db.remoteKeysDao().remoteKeyByLabel("feed")!!.nextKey)
        assertEquals(listOf(11), favoriteCompanies(5))
    }

    @Test
    fun remoteKeyOfALabelNotStoredYetIsNull() {
        // Each test opens a new in-memory database, so no label exists yet.
        assertNull(db.remoteKeysDao().remoteKeyByLabel("feed"))
    }
}
