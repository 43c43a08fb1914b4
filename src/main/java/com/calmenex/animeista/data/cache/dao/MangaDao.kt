/*
 * Room DAO for cached manga: a bulk upsert, paged reads filtered by owner or by list type, a
 * chapter-progress update, and deletes by id, by list type, or of every row.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Manga

@Dao
interface MangaDao {
    /**
     * A row that conflicts with an existing one is replaced by the new row instead of failing the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(mangaList: List<Manga>)

    /**
     * Only rows whose libraryOwnerId is userId match, so another user's cached favorites and rows
     * with no owner are left out.
     */
    @Query("SELECT * FROM manga WHERE libraryOwnerId = :userId ORDER BY rank ASC")
    fun loadFavoriteManga(userId: Int): PagingSource<Int, Manga>

    /**
     * Filters on myListType alone, with no owner check, and orders the page by mstaId.
     */
    @Query("SELECT * FROM manga WHERE myListType = :myListType ORDER BY mstaId ASC")
    fun loadMyList(myListType: Int): PagingSource<Int, Manga>

    @Query("UPDATE manga SET chaptersRead = :chaptersRead WHERE id = :mangaId")
    fun updateProgress(mangaId: Int, chaptersRead: Int)

    @Query("DELETE FROM manga WHERE id = :mangaId")
    fun delete(mangaId: Int)

    /**
     * Removes only rows of the given list type and leaves other lists cached.
     */
    @Query("DELETE FROM manga WHERE myListType = :myListType")
    fun clearListType(myListType: Int)

    @Query("DELETE FROM manga")
    fun clearAll()
}
