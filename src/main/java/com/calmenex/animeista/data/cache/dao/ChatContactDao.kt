/*
 * Room data-access interface for cached chat contacts keyed by roomId. A contact is listed only
 * when it joins a row in chats, ordered by newest chat timestamp. The Flow readers re-emit when
 * the table changes, so the contact, its draft and the unread total update as the write methods
 * change status, drafts, unread counts, follow state and the last seen message.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.ChatContact
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatContactDao {

    // ChatContacts
    @Query("SELECT contacts.* FROM contacts INNER JOIN chats ON contacts.roomId = chats.chatRoomId ORDER BY chats.timestamp DESC")
     fun loadContacts(): PagingSource<Int, ChatContact>

    /**
     * Returns null when no contact has this roomId; the Flow variant below emits null in that
     * case.
     */
    @Query("select * from contacts where roomId = :contactId")
     fun getContact(contactId: Int): ChatContact?

    @Query("select * from contacts where roomId = :contactId")
     fun getContactFlow(contactId: Int): Flow<ChatContact?>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
     fun insertRange(contact: List<ChatContact>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
     fun insert(contact: ChatContact)

    @Query("UPDATE contacts SET status = :status WHERE roomId = :contactId")
     fun changeContactStatus(contactId: Int, status: Int)

    @Query("UPDATE contacts SET draftedMessage = :message WHERE roomId = :contactId")
     fun draftMessage(contactId: Int, message: String)

    /**
     * Emits null both when no contact has this roomId and when its draft column is NULL.
     */
    @Query("select draftedMessage from contacts where roomId = :contactId")
     fun loadDraftedMessage(contactId: Int): Flow<String?>

    /**
     * SUM over no rows is NULL, so this emits null rather than 0 when the table is empty, hence
     * Int?.
     */
    @Query("SELECT SUM(newMessagesCount) FROM contacts")
     fun loadNewMessagesCount(): Flow<Int?>

    @Query("UPDATE contacts SET newMessagesCount = 0 WHERE roomId = :contactId")
     fun markAsRead(contactId: Int)

    @Query("DELETE FROM contacts")
     fun clearAll()

    /**
     * Keyed by userId, not roomId, so every contact row for that user is updated.
     */
    @Query("UPDATE contacts SET isFollowed = :isFollowed WHERE userId = :userId")
     fun followContact(userId: Int, isFollowed: Boolean)

    @Query("UPDATE contacts SET latestSeenMessage = :messageId WHERE roomId = :contactId")
     fun refreshLatestSeenMessage(contactId: Int, messageId: Int)


}
