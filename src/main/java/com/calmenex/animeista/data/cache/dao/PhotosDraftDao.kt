/*
 * Declares the queries for draft photo URIs, which are grouped by a text label: a bulk
 * replace-insert, a live load of one label's photos, and deletes by id within a label or of a
 * whole label.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.PhotoUri
import kotlinx.coroutines.flow.Flow

@Dao
interface PhotosDraftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(uris: List<PhotoUri>)

    @Query("SELECT * FROM photouri " +
            " WHERE label = :label")
    fun load(label:String): Flow<List<PhotoUri>>

    @Query("DELETE FROM photouri WHERE id = :id AND label = :label")
    fun removeImgByIdAndLabel(id: Int, label:String)

    @Query("DELETE FROM photouri WHERE label = :label")
    fun removeImgByLabel(label:String)

}
