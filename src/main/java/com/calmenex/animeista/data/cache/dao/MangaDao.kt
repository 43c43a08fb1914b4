package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Manga

/**
 * Room generates the implementation; the list queries return PagingSource so they can be paged by
 * limit and offset.
 */
@Dao
interface MangaDao {
    /**
     * REPLACE deletes and reinserts a row whose key already exists, so a refreshed manga
     * overwrites the cached copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(mangaList: List<Manga>)

    /**
     * userId is not used in the query, so every cached manga that is on a list or has any favorite
     * value, even 0, is returned.
     */
    @Query("SELECT * FROM manga WHERE myListType IS NOT NULL OR isFavorite IS NOT NULL ORDER BY rank ASC")
    fun loadFavoriteManga(userId: Int): PagingSource<Int, Manga>

    /**
     * Comparing with = never matches a NULL myListType, so manga with no list never appear here.
     */
    @Query("SELECT * FROM manga WHERE myListType = :myListType ORDER BY mstaId ASC")
    fun loadMyList(myListType: Int): PagingSource<Int, Manga>

    @Query("UPDATE manga SET chaptersRead = :chaptersRead WHERE id = :mangaId")
    fun updateProgress(mangaId: Int, chaptersRead: Int)

    @Query("DELETE FROM manga WHERE id = :mangaId")
    fun delete(mangaId: Int)

    /**
     * Passing a value no row holds deletes nothing and does not fail.
     */
    @Query("DELETE FROM manga WHERE myListType = :myListType")
    fun clearListType(myListType: Int)

    @Query("DELETE FROM manga")
    fun clearAll()
}
