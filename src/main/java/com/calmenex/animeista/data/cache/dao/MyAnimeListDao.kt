/*
 * Room access to my_anime_list rows, split by my_list_type: one type is read page by page, while
 * inserts, deletes and progress updates change rows by id, by type or all at once.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Anime

@Dao
interface MyAnimeListDao {

    /**
     * Most recently updated rows come first, and id breaks ties so the order stays fixed between
     * page loads.
     */
    @Query("SELECT * FROM my_anime_list WHERE my_list_type = :myListType ORDER BY my_list_updated_at DESC, id")
    fun loadMyList(myListType: Int): PagingSource<Int, Anime>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(animeList: List<Anime>)

    @Query("DELETE FROM my_anime_list WHERE id = :animeId")
    fun deleteMyListItem(animeId: Int)

    @Query("DELETE FROM my_anime_list WHERE my_list_type = :myListType")
    fun clearListType(myListType: Int)

    @Query("DELETE FROM my_anime_list")
    fun clearAll()

    @Query("UPDATE my_anime_list SET my_list_episodes_seen = :episodesSeen WHERE id = :animeId")
    fun updateProgress(animeId: Int, episodesSeen: Int)
}
