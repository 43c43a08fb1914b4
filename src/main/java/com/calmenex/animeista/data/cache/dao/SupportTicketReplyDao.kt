/*
 * Reads and writes cached ticket replies in support_tickets_reply. Inserts replace rows on a key
 * conflict, and deletions go by reply id or clear the whole table. A single reply can be read once
 * or watched as a Flow.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calmenex.animeista.data.models.SupportTicketReply

import kotlinx.coroutines.flow.Flow

@Dao
interface SupportTicketReplyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(tickets: List<SupportTicketReply>)

    /**
     * Pages one ticket's replies in ascending id order, so lower ids come first.
     */
    @Query("SELECT * FROM support_tickets_reply WHERE ticketId=:ticketId ORDER BY id ASC")
    fun loadTicketRelies(ticketId: Int): PagingSource<Int, SupportTicketReply>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ticket : SupportTicketReply)

    @Query("DELETE FROM support_tickets_reply WHERE id=:replyId")
    fun deleteReply(replyId : Int)

    @Query("DELETE FROM support_tickets_reply")
    fun clearAll()

    @Query("SELECT * FROM support_tickets_reply WHERE id=:replyId LIMIT 1")
    fun getTicketReply(replyId: Int) : SupportTicketReply

    /**
     * The Flow emits null when no row has this id, and it emits again when the table changes.
     */
    @Query("SELECT * FROM support_tickets_reply WHERE id=:replyId LIMIT 1")
    fun getTicketReplyFlow(replyId: Int) : Flow<SupportTicketReply?>
}
