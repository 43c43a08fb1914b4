/*
 * insert uses Room's default ABORT strategy and fails on a conflicting row; load emits the first
 * RemoteConfig row, or null when the table is empty.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calmenex.animeista.data.models.RemoteConfig
import kotlinx.coroutines.flow.Flow

@Dao
interface RemoteConfigDao {
    @Insert
    fun insert(remoteConfig: RemoteConfig)

    @Query("SELECT * FROM RemoteConfig LIMIT 1")
    fun load(): Flow<RemoteConfig?>

}
