/*
 * Room data access for cached Event rows: inserts that replace conflicting rows, paged lists
 * filtered by section and by status with either language or creator, updates to reaction and
 * status, a Flow of one event, and deletes. Every paged query skips rows whose hideTime is not 0
 * and lists the newest created first.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calmenex.animeista.data.models.Event

import kotlinx.coroutines.flow.Flow

@Dao
interface EventsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(event: List<Event>)

    /**
     * hideTime=0 is false for NULL in SQL, so rows that changeEventStatus sets to a NULL hideTime
     * are left out of these lists.
     */
    @Query("SELECT * FROM event WHERE hideTime=0 AND section=:section AND status =:loadStatus AND countryIso=:language ORDER BY created DESC")
    fun loadCommunityEvents(section: Int, loadStatus: Int, language: String): PagingSource<Int, Event>

    /**
     * Statuses 1 to 3 here and status 4 in loadOfficialEvents split the rows into separate lists.
     */
    @Query("SELECT * FROM event WHERE hideTime=0 AND section=:section AND status IN (1,2,3) AND creatorId =:creatorId ORDER BY created DESC")
    fun loadMyCommunityEvents(section: Int, creatorId: Int): PagingSource<Int, Event>

    @Query("SELECT * FROM event  WHERE hideTime=0 AND section = :section AND status = 4 AND countryIso = :language ORDER BY created DESC")
    fun loadOfficialEvents(section: Int, language: String): PagingSource<Int, Event>

    /**
     * This overload also overwrites likesCount; the one below changes only isReact.
     */
    @Query("UPDATE event SET isReact = :reaction, likesCount = :likes WHERE mstaId =:eventId")
    fun eventReact(eventId: Int, reaction: Int, likes: Int)

    @Query("UPDATE event SET isReact = :reaction WHERE mstaId =:eventId")
    fun eventReact(eventId: Int, reaction: Int)

    @Query("UPDATE event SET status = :status, hideTime = null WHERE mstaId =:eventId")
    fun changeEventStatus(eventId: Int, status: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: Event)

    /**
     * Emits null when no row has that mstaId, and emits again whenever the event table changes.
     */
    @Query("SELECT * FROM event WHERE mstaId = :eventId")
    fun getEventFlow(eventId: Int): Flow<Event?>

    @Query("DELETE FROM event WHERE mstaId = :eventId")
    fun delete(eventId: Int)

    @Query("DELETE FROM event")
    fun clearAll()

    @Query("DELETE FROM event WHERE section = :section")
    fun clearBySection(section: Int)
}
