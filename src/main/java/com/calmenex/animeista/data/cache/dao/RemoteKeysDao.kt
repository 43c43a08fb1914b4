/*
 * Reads and writes RemoteKeys rows by label: insertOrReplace overwrites a conflicting row,
 * remoteKeyByLabel returns a matching row synchronously or null, and clearByLabel deletes that
 * label's rows.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.RemoteKeys

@Dao
interface RemoteKeysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(remoteKey: RemoteKeys)

    @Query("SELECT * FROM RemoteKeys WHERE label = :label")
    fun remoteKeyByLabel(label: String): RemoteKeys?


    @Query("DELETE FROM RemoteKeys WHERE label = :label")
    fun clearByLabel(label: String)

}
