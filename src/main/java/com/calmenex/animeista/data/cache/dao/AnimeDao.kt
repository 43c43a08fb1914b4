/*
 * Room data-access interface for the cached anime table: paged reads by myListType or by a user's
 * rows with libraryLoved = 1, a batch insert, and deletes and an episode-progress update keyed by
 * id or list type.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Anime

@Dao
interface AnimeDao {

    @Query("SELECT * FROM anime WHERE myListType = :myListType ORDER BY id DESC")
    fun loadMyList(myListType: Int): PagingSource<Int, Anime>

    @Query("SELECT * FROM anime WHERE libraryOwnerId = :userId AND libraryLoved = 1 ORDER BY libraryId DESC")
    fun loadFavoriteAnime(userId: Int): PagingSource<Int, Anime>

    /**
     * IGNORE drops any row whose key already exists, so re-inserting a page keeps the cached row,
     * including an episodesSeen value set by updateProgress.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRange(animeList: List<Anime>)

    @Query("DELETE FROM anime WHERE id = :animeId")
    fun delete(animeId: Int)

    @Query("DELETE FROM anime WHERE myListType = :myListType")
     fun clearListType(myListType: Int)

    @Query("DELETE FROM Anime")
     fun clearAll()

    @Query("UPDATE anime SET episodesSeen = :episodesSeen WHERE id = :animeId")
     fun updateProgress(animeId: Int, episodesSeen: Int)


}
