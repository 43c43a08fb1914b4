/*
 * Caches support tickets in the tickets table and serves them as single-ticket flows, a
 * pending-count flow and Room paging sources. Inserts replace conflicting rows, so a refreshed
 * ticket can be written again. Updates and single lookups match ticketId, while each paged query
 * keeps rows with id above 0, newest id first. Room re-runs the flows and paging sources when the
 * table changes.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calmenex.animeista.data.models.SupportTicket

import kotlinx.coroutines.flow.Flow

@Dao
interface SupportTicketDao {
    /**
     * A row that conflicts on a key is deleted and the new one inserted, so re-inserting a fetched
     * list refreshes the cached rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(tickets: List<SupportTicket>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ticket: SupportTicket)

    /**
     * Looks up by ticketId, not id. LIMIT 1 keeps a single row if several share that value, and
     * the flow emits null while none matches.
     */
    @Query("SELECT * FROM tickets WHERE ticketId = :ticketId LIMIT 1")
    fun getTicketFlow(ticketId: Int): Flow<SupportTicket?>

    @Query("SELECT * FROM tickets WHERE ticketId = :ticketId LIMIT 1")
    fun getTicket(ticketId: Int): SupportTicket?

    /**
     * Returns a flow of the pending tickets count.
     */
    @Query(
        """
        SELECT COUNT(DISTINCT id) AS value
            FROM tickets
            WHERE tickets.status = 0
            ORDER BY id DESC"""
    )
    /**
     * COUNT returns one row even when nothing matches, so the flow emits 0 rather than null when
     * no ticket has status 0. The ORDER BY does not change that single row.
     */
    fun getPendingTicketsCountFlow(): Flow<Int?>

    /**
     * Returns a tickets page.
     */
    @Query(
        """
        SELECT * FROM tickets
            WHERE id > 0
                AND (status = :status OR COALESCE(:status, status) = status)
                AND (label = :label OR COALESCE(:label, label) = label)
            ORDER BY id DESC"""
    )
    /**
     * With status 2 bound, COALESCE returns 2, so both halves test status = 2 and only those rows
     * pass. A row whose status is NULL fails both halves. label is filtered the same way.
     */
    fun loadTickets(status: Int, label: Int): PagingSource<Int, SupportTicket>

    /**
     * Returns a pending tickets page.
     */
    @Query(
        """
        SELECT * FROM tickets
            WHERE id > 0
                AND (status = :status OR COALESCE(:status, status) = status)
                AND (label = :label OR COALESCE(:label, label) = label)
                AND moderatorId IS NULL
            ORDER BY id DESC"""
    )
    fun loadPendingTickets(status: Int, label: Int): PagingSource<Int, SupportTicket>

    /**
     * Returns disclaimed tickets page (without [SupportTicket.moderatorId]).
     */
    @Query(
        """
        SELECT * FROM tickets
            WHERE id > 0
                AND (status = :status OR COALESCE(:status, status) = status)
                AND (label = :label OR COALESCE(:label, label) = label)
                AND moderatorId IS NULL
            ORDER BY id DESC"""
    )
    fun loadDisclaimedTickets(status: Int, label: Int): PagingSource<Int, SupportTicket>

    /**
     * Returns a page of tickets claimed by the given moderator.
     */
    @Query(
        """
        SELECT * FROM tickets
            WHERE id > 0
                AND (status = :status OR COALESCE(:status, status) = status)
                AND (label = :label OR COALESCE(:label, label) = label)
                AND moderatorId = :userId
            ORDER BY id DESC"""
    )
    fun loadModeratorClaimedTickets(userId: Int, status: Int, label: Int): PagingSource<Int, SupportTicket>

    /**
     * Returns user's own tickets page.
     */
    @Query(
        """
        SELECT * FROM tickets
        WHERE id > 0
            AND userId = :userId
            AND (label = :label OR COALESCE(:label, label) = label)
        ORDER BY id DESC"""
    )
    /**
     * Unlike the other page queries, this one applies no status filter, so the user's tickets of
     * every status are returned.
     */
    fun loadUserRecentTickets(userId: Int, label: Int): PagingSource<Int, SupportTicket>

    /**
     * Returns a page of tickets claimed by the given user.
     */
    @Query(
        """
        SELECT * FROM tickets
            WHERE id > 0
                AND (status = :status OR COALESCE(:status, status) = status)
                AND (label = :label OR COALESCE(:label, label) = label)
                AND moderatorId = :userId
            ORDER BY id DESC
    """
    )
    fun loadClaimedTickets(userId: Int, status: Int, label: Int): PagingSource<Int, SupportTicket>

    @SuppressWarnings("RoomSqlKotlinPropertyNameMismatch")
    @Query("UPDATE tickets SET status=:status WHERE ticketId=:ticketId")
    fun changeTicketStatus(ticketId: Int, status: Int)

    /**
     * AND binds tighter than OR, so the condition reads as :status IS NULL OR (status = :status
     * AND label = :label).
     */
    @Query("DELETE FROM tickets WHERE :status IS NULL OR status = :status AND label = :label")
    fun clearByLabel(label: Int, status: Int)

    /**
     * Sets moderatorId on the ticket with this ticketId. This moves it out of the pages that
     * require moderatorId IS NULL and into the claimed pages filtered by that moderator's id.
     */
    @SuppressWarnings("RoomSqlKotlinPropertyNameMismatch")
    @Query("UPDATE tickets SET moderatorId=:moderatorId WHERE ticketId=:ticketId")
    fun claim(ticketId: Int, moderatorId: Int)

    @Query("DELETE FROM tickets")
    fun clearAll()
}
