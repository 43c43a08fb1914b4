/*
 * Reads, writes and clears the cached signed-in user in the signedUser table. Each read takes at
 * most one row through LIMIT 1, and the Flow variant emits again whenever that table changes.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calmenex.animeista.data.models.User

import kotlinx.coroutines.flow.Flow

@Dao
interface SignedUserDao {
    @Query("SELECT * FROM signedUser LIMIT 1")
    fun getSignedUserId(): Int?

    @Query("SELECT * FROM signedUser LIMIT 1")
    fun getSignedUserFlow(): Flow<User?>

    @Query("SELECT * FROM signedUser LIMIT 1")
    fun getSignedUser(): User?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setSignedUser(user: User)

    @Query("DELETE FROM signedUser")
    fun clearAll()
}
