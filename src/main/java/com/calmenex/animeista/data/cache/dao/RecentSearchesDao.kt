/*
 * Declares search-history queries: insert stores raw text, load streams at most seven distinct
 * searches with higher ids first, and clearAll empties the table.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.calmenex.animeista.data.models.SearchHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentSearchesDao {
    @Query("INSERT INTO searchhistory (recentSearch) VALUES (:recentSearch)")
    fun insert(recentSearch: String)

    @Query("SELECT * FROM searchhistory GROUP BY recentSearch ORDER BY id DESC LIMIT 7")
    fun load(): Flow<List<SearchHistory>>

    @Query("DELETE FROM searchhistory")
    fun clearAll()
}
