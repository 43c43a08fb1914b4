/*
 * Room DAO for cached people: a bulk upsert, a paged read filtered by owner, and deletes by id or
 * of every row.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Person

@Dao
interface PeopleDao {
    /**
     * A conflicting row is replaced by the new one instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(peopleList: List<Person>)

    // Cached people whose libraryOwnerId is userId.
    @Query("SELECT * FROM people WHERE libraryOwnerId = :userId ORDER BY birthday ASC")
    fun loadFavoritePeople(userId: Int): PagingSource<Int, Person>

    @Query("DELETE FROM people WHERE id = :personId")
    fun delete(personId: Int)

    /**
     * Removes every cached person, whatever their libraryOwnerId.
     */
    @Query("DELETE FROM people")
    fun clearAll()
}
