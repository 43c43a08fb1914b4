package com.calmenex.animeista.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.GifsHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentSelectedGifDao {
    /**
     * REPLACE makes re-picking a gif with the same id overwrite its row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(gif: GifsHistory)


    /**
     * REPLACE re-inserts a re-picked gif with a new rowid, so rowid DESC lists the most
     * recently selected gifs first; at most 20 rows are returned.
     */
    @Query("SELECT * FROM gifshistory ORDER BY rowid DESC LIMIT 20")
    fun load(): Flow<List<GifsHistory>>

    @Query("DELETE FROM gifshistory")
    fun clearAll()
}
