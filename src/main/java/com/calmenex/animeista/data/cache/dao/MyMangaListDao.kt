/*
 * Room access to my_manga_list rows: one my_list_type is paged newest first, while inserts replace
 * rows and deletes and updates act on one id or the whole table.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Manga

@Dao
interface MyMangaListDao {

    @Query("SELECT * FROM my_manga_list WHERE my_list_type = :myListType ORDER BY my_list_updated_at DESC, id")
    fun loadMyList(myListType: Int): PagingSource<Int, Manga>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(mangaList: List<Manga>)

    @Query("DELETE FROM my_manga_list WHERE id = :mangaId")
    fun deleteMyListItem(mangaId: Int)

    /**
     * There is no per-type clear here, so this empties every list type at once.
     */
    @Query("DELETE FROM my_manga_list")
    fun clearAll()

    @Query("UPDATE my_manga_list SET my_list_chapters_read = :chaptersRead WHERE id = :mangaId")
    fun updateProgress(mangaId: Int, chaptersRead: Int)
}
