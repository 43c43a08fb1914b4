/*
 * Room data-access interface for cached characters: a paged list of one user's rows filtered by
 * libraryLoved, a replacing batch insert, and an update and delete keyed by mstaId rather than id.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Character

@Dao
interface CharactersDao {

    @Query("SELECT * FROM character WHERE libraryOwnerId = :userId AND libraryLoved = :loved ORDER BY libraryId DESC")
    fun loadFavoriteCharacters(userId: Int, loved: Int): PagingSource<Int, Character>

    /**
     * REPLACE overwrites an existing row on a key conflict, unlike the IGNORE inserts in the other
     * DAOs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(charactersList: List<Character>)

    @Query("UPDATE character SET loved = :loved WHERE mstaId = :characterId")
    fun changeLovingStatus(characterId: Int, loved:Int)

    @Query("DELETE FROM character WHERE mstaId = :characterId")
    fun delete(characterId: Int)

    @Query("DELETE FROM character")
    fun clearAll()

}
