/*
 * Room data-access interface for cached chat groups stored in the `group` table, whose name is
 * backquoted because GROUP is an SQL keyword. Rows are partitioned by label (the loadType
 * argument), so joined, public and search listings share one table and clearAllByLabel resets one
 * listing alone. All three paged reads show only status 1 rows. Most writers update a single
 * column by groupId, and the Flow readers re-emit when the table changes.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.ChatGroup
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatGroupDao {

    /**
     * Only status 1 rows appear, so setting another status through changeGroupStatus or
     * changeJoinRequestStatus hides a group from all three paged lists without deleting it.
     */
    @Query("SELECT * FROM `group` WHERE status = 1 AND label = :loadType ORDER BY timestamp DESC")
     fun loadJoinedGroups(loadType: String): PagingSource<Int, ChatGroup>

    @Query("SELECT * FROM `group` WHERE status = 1 AND label = :loadType AND language = :language ORDER BY recommendationScore DESC")
     fun loadPublicGroups(loadType: String, language: String): PagingSource<Int, ChatGroup>

    /**
     * The search term is concatenated between LIKE wildcards, so 'nar' matches any name containing
     * it; a % or _ in the term also acts as a wildcard. SQLite LIKE ignores case for ASCII letters
     * by default.
     */
    @Query("SELECT * FROM `group` WHERE status = 1 AND label = :loadType AND name LIKE '%' || :searchTerm || '%'")
     fun loadSearchPublicGroups(loadType: String, searchTerm: String): PagingSource<Int, ChatGroup>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
     fun insert(group: ChatGroup)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
     fun insertRange(groups: List<ChatGroup>)

    @Query("UPDATE `group` SET status = :status WHERE groupId = :groupId")
     fun changeGroupStatus(groupId: Int, status: Int)

    /**
     * Only ever sets isJoined to 1; no method in this interface clears it.
     */
    @Query("UPDATE `group` SET isJoined = 1 WHERE groupId = :groupId")
     fun changeGroupMembershipStatus(groupId: Int)

    @Query("UPDATE `group` SET `pin` = :pinSetting WHERE groupId = :groupId")
     fun changePinSetting(groupId: Int, pinSetting: Int)

    @Query("UPDATE `group` SET notificationSetting = :notificationSetting WHERE groupId = :groupId")
     fun changeNotificationSetting(groupId: Int, notificationSetting: Int)

    @Query("UPDATE `group` SET wallpaper = :wallpaper WHERE groupId = :groupId")
     fun changeGroupWallpaper(groupId: Int, wallpaper: String?)

    @Query("UPDATE `group` SET type = :type WHERE groupId = :groupId")
     fun changeGroupType(groupId: Int, type: String)

    @Query("UPDATE `group` SET language = :language WHERE groupId = :groupId")
     fun changeGroupLanguage(groupId: Int, language: String)

    @Query("UPDATE `group` SET icon = :icon WHERE groupId = :groupId")
     fun changeGroupIcon(groupId: Int, icon: String)

    @Query("UPDATE `group` SET name = :name, intro = :intro WHERE groupId = :groupId")
     fun changeGroupDisplayData(groupId: Int, name: String, intro: String)

    @Query("select draftedMessage from `group` where groupId = :groupId")
    fun loadDraftedMessage(groupId: Int): Flow<String?>

    @Query("UPDATE `group` SET draftedMessage = :message WHERE groupId = :groupId")
     fun draftMessage(groupId: Int, message: String)

    /**
     * Nulls latestSentMessage and latestSentMessageId in one statement and leaves the rest of the
     * row unchanged.
     */
    @Query("UPDATE `group` SET latestSentMessage = NULL, latestSentMessageId = NULL WHERE groupId = :groupId")
    fun resetGroupLatestMessage(groupId: Int)

    /**
     * Same statement as changeGroupStatus; both write the status column that the paged reads
     * filter on.
     */
    @Query("UPDATE `group` SET status = :status WHERE groupId = :groupId")
     fun changeJoinRequestStatus(groupId: Int, status: Int)

    /**
     * Emits null rather than 0 when the table is empty, because SUM over no rows is NULL; compare
     * loadJoinRequestsCount.
     */
    @Query("SELECT SUM(newMessagesCount) FROM `group`")
     fun loadNewMessagesCount(): Flow<Int?>

    /**
     * COALESCE gives 0 when no row has membership 1 or 3, e.g. an empty cache emits 0 rather than null.
     */
    @Query("SELECT COALESCE(SUM(joinRequests), 0) FROM `group` WHERE membership = 1 OR membership = 3")
     fun loadJoinRequestsCount(): Flow<Int?>

    @Query("select * from `group` where groupId = :groupId")
    fun getGroup(groupId: Int): ChatGroup?

    @Query("select * from `group` where groupId = :groupId")
    fun getGroupFlow(groupId: Int): Flow<ChatGroup?>

    /**
     * Returns null when the group is cached only under a different label, e.g. stored for one
     * loadType but requested with another.
     */
    @Query("select * from `group` where groupId = :groupId and label = :loadType")
     fun getGroupByLabel(groupId: Int, loadType:String): ChatGroup?

    @Query("DELETE FROM `group` WHERE groupId = :groupId")
     fun delete(groupId: Int)

    @Query("DELETE FROM `group` WHERE label = :loadType")
    fun clearAllByLabel(loadType: String)

    @Query("DELETE FROM `group`")
     fun clearAll()

    @Query("UPDATE `group` SET newMessagesCount = 0 WHERE groupId = :groupId")
    fun markAsRead(groupId: Int)

}
