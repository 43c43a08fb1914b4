/*
 * Room access to the home_top_anime table, read as a Flow and written by replacing conflicting
 * rows.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Anime
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeTopAnime {
    /**
     * Room emits a new list each time the table changes.
     */
    @Query("SELECT * FROM home_top_anime")
    fun load(): Flow<List<Anime>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<Anime>)
}
