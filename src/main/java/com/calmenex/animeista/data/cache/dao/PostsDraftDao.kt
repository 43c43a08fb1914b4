/*
 * Stores post drafts and exposes the newest one as a live value.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.PostDraft
import kotlinx.coroutines.flow.Flow

@Dao
interface PostsDraftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(posts: PostDraft)

    /**
     * Load the most recent post draft.
     */
    @Query("SELECT * FROM postdraft " +
            "ORDER BY id DESC")
    /**
     * A single-row Flow takes the first result row, which is the draft with the highest id, and it
     * emits null when the table is empty.
     */
    fun load(): Flow<PostDraft?>

    @Query("DELETE FROM postdraft")
    fun clearAll()
}
