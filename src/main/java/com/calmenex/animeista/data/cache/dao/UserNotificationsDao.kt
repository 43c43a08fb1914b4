/*
 * Maintains the cached user_notifications table. Inserted lists replace rows with conflicting
 * keys, and read updates set isRead to 1 for one id or for every row. Deletes remove one id or all
 * rows, and the paged list returns the highest ids first.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calmenex.animeista.data.models.UserNotification

@Dao
interface UserNotificationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(notifications: List<UserNotification>)

    @Query("UPDATE user_notifications SET isRead=1 WHERE id=:notificationId")
    fun readNotification(notificationId: Int)

    @Query("UPDATE user_notifications SET isRead=1")
    fun readAllNotification()

    @Query("DELETE FROM user_notifications WHERE id=:notificationId")
    fun deleteNotification(notificationId : Int)

    @Query("SELECT * FROM user_notifications ORDER BY id DESC")
    fun loadNotifications() : PagingSource<Int, UserNotification>

    @Query("DELETE FROM user_notifications")
    fun clearAll()
}
