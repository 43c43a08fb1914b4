/*
 * Stores and reads support tickets in the SQLite table supportticket, implementing
 * SupportTicketDao over a RoomDatabase. Writes (insert, status change, claim, deletes) run through
 * performBlocking on a writable connection inside a transaction, and getTicket does a blocking
 * read-only lookup. The list loaders only build a parameterised SELECT and hand it, with the table
 * name, to a paging source. getTicketFlow and getPendingTicketsCountFlow use createFlow, which
 * re-runs their query after writes to supportticket, so the write methods here can make those
 * flows emit again. Single-row reads are keyed by mstaId, not by id, and map each column by name
 * into a SupportTicket.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.SupportTicket

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Receives the RoomDatabase that every query in this class runs against; it is stored once in init
 * and never reassigned.
 */
public class SupportTicketDao_Impl(
  __db: RoomDatabase,
) : SupportTicketDao {
  /**
   * Declared without an initialiser and set in init; internal rather than private, so other code
   * in the same module can reach the database through this instance.
   */
  internal val __db: RoomDatabase

  /**
   * A single adapter is shared by insert and insertRange, so how a SupportTicket's fields are
   * bound for an insert is decided in SupportTicketInsertAdapter, not here.
   */
  private val __insertAdapterOfSupportTicket: EntityInsertAdapter<SupportTicket> =
      SupportTicketInsertAdapter()

  /**
   * The constructor parameter has the same name as the property and shadows it, which is why the
   * assignment needs the explicit this.
   */
  init {
    this.__db = __db
  }

  /**
   * Blocks the calling thread; the arguments false and true ask for a writable connection and a
   * transaction, so the row is committed before the method returns.
   */
  public override fun insert(ticket: SupportTicket) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSupportTicket.insert(_connection, ticket)
    }
  }

  /**
   * The whole list goes to the adapter in one call inside one transaction, so an exception partway
   * rolls back every row of the list rather than leaving some written; an empty list writes
   * nothing.
   */
  public override fun insertRange(tickets: List<SupportTicket>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSupportTicket.insert(_connection, tickets)
    }
  }

  /**
   * Nothing runs against the database here: the method only builds the query and its bindings, and
   * the returned paging source executes it page by page.
   */
  public override fun loadTickets(status: Int, label: Int): PagingSource<Int, SupportTicket> {
    // Only rows matching both status and label are returned, ordered by sorted ascending; SQLite
    // sorts NULL below any value, so rows with a NULL sorted come first.
    val _sql: String = "SELECT * FROM supportticket WHERE status = ? AND label = ? ORDER BY sorted"
    // The binding lambda is kept inside the RoomRawQuery and runs when the statement is prepared,
    // binding the captured status and label to placeholders 1 and 2 in the order they appear in
    // the SQL.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // SQLite binds integers as 64-bit values, so each Int argument is widened with toLong before
      // binding.
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
    }
    // The table name passed with the query names the table the paging source reads from.
    return LoadTicketsPagingSource(_rawQuery, this, __db, arrayOf("supportticket"))
  }

  /**
   * Pending here means moderatorId IS NULL only; a ticket whose moderatorId is 0 is not returned
   * by this loader but by loadDisclaimedTickets.
   */
  public override fun loadPendingTickets(status: Int, label: Int): PagingSource<Int, SupportTicket> {
    // IS NULL is required because a comparison such as moderatorId = NULL is unknown in SQL and
    // would match no row at all.
    val _sql: String = "SELECT * FROM supportticket WHERE moderatorId IS NULL AND status = ? AND label = ? ORDER BY sorted"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // Same bindings as loadTickets; only the extra moderatorId condition in the SQL differs, and
      // it needs no placeholder.
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
    }
    return LoadPendingTicketsPagingSource(_rawQuery, this, __db, arrayOf("supportticket"))
  }

  /**
   * Returns every ticket with a positive moderatorId; moderatorId > 0 drops NULL rows (the
   * comparison is unknown) and 0 rows, so the claimed, pending and disclaimed loaders never return
   * the same row, and a negative moderatorId appears in none of them. userId changes only the
   * order, never which rows come back.
   */
  public override fun loadClaimedTickets(
    userId: Int,
    status: Int,
    label: Int,
  ): PagingSource<Int, SupportTicket> {
    // Tickets claimed by the given user are listed first
    val _sql: String = "SELECT * FROM supportticket WHERE moderatorId > 0 AND status = ? AND label = ? ORDER BY moderatorId = ? DESC, sorted"
    // Placeholders are numbered by their position in the SQL text and the ORDER BY one comes
    // third, so userId is bound last although it is the first parameter. moderatorId = ? evaluates
    // to 1 or 0 and DESC puts 1 first. Example with userId 7: rows (moderatorId 7, sorted 5), (3,
    // 1), (7, 2) come out as (7, 2), (7, 5), (3, 1).
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // status and label fill placeholders 1 and 2 in the WHERE clause, exactly as in the other
      // loaders.
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
    }
    return LoadClaimedTicketsPagingSource(_rawQuery, this, __db, arrayOf("supportticket"))
  }

  /**
   * Selects tickets whose moderatorId is exactly 0, a state kept apart from NULL and from positive
   * values; getPendingTicketsCountFlow still counts these rows.
   */
  public override fun loadDisclaimedTickets(status: Int, label: Int): PagingSource<Int, SupportTicket> {
    val _sql: String = "SELECT * FROM supportticket WHERE moderatorId = 0 AND status = ? AND label = ? ORDER BY sorted"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
    }
    return DisclaimedTicketsPagingSource(_rawQuery, this, __db, "supportticket")
  }

  /**
   * Unlike loadClaimedTickets, userId filters here: only tickets whose moderatorId equals it are
   * returned, ordered by sorted alone. Passing 0 yields the same rows as loadDisclaimedTickets,
   * and a NULL moderatorId can never match because the bound value is a non-null Int.
   */
  public override fun loadModeratorClaimedTickets(
    userId: Int,
    status: Int,
    label: Int,
  ): PagingSource<Int, SupportTicket> {
    val _sql: String = "SELECT * FROM supportticket WHERE moderatorId = ? AND status = ? AND label = ? ORDER BY sorted"
    // userId is bound first because its placeholder comes first in this SQL; reordering the WHERE
    // conditions means renumbering these binds to match.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, label.toLong())
    }
    return ModeratorClaimedTicketsPagingSource(_rawQuery, this, __db, arrayOf("supportticket"))
  }

  /**
   * Lists one user's tickets for a label whatever their status. Highest latestReplyId comes first
   * and ties fall back to sorted; SQLite sorts NULL lowest, so under DESC tickets with no
   * latestReplyId go last. Example: latestReplyId values 40, NULL, 12 come out as 40, 12, NULL.
   */
  public override fun loadUserRecentTickets(userId: Int, label: Int): PagingSource<Int, SupportTicket> {
    val _sql: String = "SELECT * FROM supportticket WHERE userId = ? AND label = ? ORDER BY latestReplyId DESC, sorted"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // userId is placeholder 1 and label placeholder 2; there is no status placeholder in this
      // query.
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
    }
    return SupportTicketDaoImplLoadUserRecentTickets(_rawQuery, __db, "supportticket")
  }

  /**
   * Blocking read on a read-only connection outside any transaction, looked up by mstaId rather
   * than id. It never returns null: when no row matches it throws IllegalStateException through
   * error(), so callers that may ask for a missing ticket need getTicketFlow or their own check.
   */
  public override fun getTicket(ticketId: Int): SupportTicket = performBlocking(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM supportticket WHERE mstaId = ? LIMIT 1"
    // The statement belongs to this block alone and is closed in finally, so it is released even
    // when a column lookup or error() throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // ticketId fills the single placeholder; with LIMIT 1 only the first matching row is read if
      // several rows share an mstaId.
      _stmt.bindLong(_argIndex, ticketId.toLong())
      // Columns are resolved by name because SELECT * returns them in table-definition order; a
      // column missing from the table makes this throw before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
      val _columnIndexOfModeratorId: Int = getColumnIndexOrThrow(_stmt, "moderatorId")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
      val _columnIndexOfUserEmail: Int = getColumnIndexOrThrow(_stmt, "userEmail")
      val _columnIndexOfTicketType: Int = getColumnIndexOrThrow(_stmt, "ticketType")
      val _columnIndexOfTicketSubject: Int = getColumnIndexOrThrow(_stmt, "ticketSubject")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
      val _columnIndexOfLatestReplyId: Int = getColumnIndexOrThrow(_stmt, "latestReplyId")
      val _columnIndexOfLatestReplyUserId: Int = getColumnIndexOrThrow(_stmt, "latestReplyUserId")
      // Every lookup happens before step(), so a mismatch between these names and the table fails
      // even when no ticket matches.
      val _columnIndexOfLatestReplyDate: Int = getColumnIndexOrThrow(_stmt, "latestReplyDate")
      val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
      val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
      val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
      val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
          "authorProfilePicture")
      val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
      val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
      val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
      val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
      val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
      val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
      val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
      val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
      val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
      val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
      val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
      val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
      val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
      val _columnIndexOfModeratorUsername: Int = getColumnIndexOrThrow(_stmt, "moderatorUsername")
      val _columnIndexOfModeratorDisplayName: Int = getColumnIndexOrThrow(_stmt,
          "moderatorDisplayName")
      val _columnIndexOfModeratorIntro: Int = getColumnIndexOrThrow(_stmt, "moderatorIntro")
      val _columnIndexOfModeratorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
          "moderatorProfilePicture")
      val _columnIndexOfModeratorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "moderatorGoogleProfilePicture")
      val _columnIndexOfModeratorProfileCover: Int = getColumnIndexOrThrow(_stmt, "moderatorProfileCover")
      val _columnIndexOfModeratorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "moderatorJoinedAt")
      val _columnIndexOfModeratorMembership: Int = getColumnIndexOrThrow(_stmt, "moderatorMembership")
      val _columnIndexOfModeratorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "moderatorAcctStatus")
      val _columnIndexOfModeratorExpPoints: Int = getColumnIndexOrThrow(_stmt, "moderatorExpPoints")
      val _columnIndexOfModeratorStars: Int = getColumnIndexOrThrow(_stmt, "moderatorStars")
      val _columnIndexOfModeratorFollowing: Int = getColumnIndexOrThrow(_stmt, "moderatorFollowing")
      val _columnIndexOfModeratorFollowers: Int = getColumnIndexOrThrow(_stmt, "moderatorFollowers")
      val _columnIndexOfModeratorPosts: Int = getColumnIndexOrThrow(_stmt, "moderatorPosts")
      val _columnIndexOfModeratorIsFollowed: Int = getColumnIndexOrThrow(_stmt,
          "moderatorIsFollowed")
      val _columnIndexOfModeratorIsBlocked: Int = getColumnIndexOrThrow(_stmt,
          "moderatorIsBlocked")
      val _columnIndexOfModeratorIsBlocking: Int = getColumnIndexOrThrow(_stmt,
          "moderatorIsBlocking")
      // sorted and label are looked up last but are the only columns the list loaders order and
      // filter on besides status, moderatorId, userId and latestReplyId.
      val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      // Assigned exactly once in one of the two branches below; error() never returns, so the
      // empty branch needs no assignment.
      val _result: SupportTicket
      // step() moves to the first result row and returns false when the query matched nothing.
      if (_stmt.step()) {
        val _tmpId: Int
        // id is read with no isNull check, unlike every other column, and is held as a non-null
        // Int.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpMstaId: Int?
        if (_stmt.isNull(_columnIndexOfMstaId)) {
          _tmpMstaId = null
        } else {
          // Integers come back as Long and toInt() keeps only the low 32 bits, so a stored value
          // beyond Int range, such as 4294967297, would read as 1.
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
        }
        // NULL is kept as null rather than defaulted, so a pending ticket (NULL) and a disclaimed
        // one (0) stay distinguishable in the returned object.
        val _tmpModeratorId: Int?
        if (_stmt.isNull(_columnIndexOfModeratorId)) {
          _tmpModeratorId = null
        } else {
          _tmpModeratorId = _stmt.getLong(_columnIndexOfModeratorId).toInt()
        }
        val _tmpUserId: Int?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        }
        // Text columns follow the same pattern: isNull is checked first so that a NULL maps to a
        // Kotlin null rather than to whatever getText gives for it.
        val _tmpUserName: String?
        if (_stmt.isNull(_columnIndexOfUserName)) {
          _tmpUserName = null
        } else {
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
        }
        val _tmpUserEmail: String?
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _tmpUserEmail = null
        } else {
          _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail)
        }
        val _tmpTicketType: String?
        if (_stmt.isNull(_columnIndexOfTicketType)) {
          _tmpTicketType = null
        } else {
          _tmpTicketType = _stmt.getText(_columnIndexOfTicketType)
        }
        val _tmpTicketSubject: String?
        if (_stmt.isNull(_columnIndexOfTicketSubject)) {
          _tmpTicketSubject = null
        } else {
          _tmpTicketSubject = _stmt.getText(_columnIndexOfTicketSubject)
        }
        // status is nullable here even though the list loaders filter on it; a row with NULL
        // status never matches status = ? and so appears only through getTicket, getTicketFlow or
        // loadUserRecentTickets.
        val _tmpStatus: Int?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
        }
        // The date is returned as the stored text with no parsing; any format handling is left to
        // the caller.
        val _tmpDate: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate)
        }
        // language is stored and returned as an integer code; no translation to a value happens in
        // this method.
        val _tmpLanguage: Int?
        if (_stmt.isNull(_columnIndexOfLanguage)) {
          _tmpLanguage = null
        } else {
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
        }
        // replies is copied as stored; nothing in this class increments it when tickets change.
        val _tmpReplies: Int?
        if (_stmt.isNull(_columnIndexOfReplies)) {
          _tmpReplies = null
        } else {
          _tmpReplies = _stmt.getLong(_columnIndexOfReplies).toInt()
        }
        // latestReplyId is the column loadUserRecentTickets orders by, so its value decides where
        // the ticket appears in that list.
        val _tmpLatestReplyId: Int?
        if (_stmt.isNull(_columnIndexOfLatestReplyId)) {
          _tmpLatestReplyId = null
        } else {
          _tmpLatestReplyId = _stmt.getLong(_columnIndexOfLatestReplyId).toInt()
        }
        val _tmpLatestReplyUserId: Int?
        if (_stmt.isNull(_columnIndexOfLatestReplyUserId)) {
          _tmpLatestReplyUserId = null
        } else {
          _tmpLatestReplyUserId = _stmt.getLong(_columnIndexOfLatestReplyUserId).toInt()
        }
        // Like date, latestReplyDate is kept as raw text.
        val _tmpLatestReplyDate: String?
        if (_stmt.isNull(_columnIndexOfLatestReplyDate)) {
          _tmpLatestReplyDate = null
        } else {
          _tmpLatestReplyDate = _stmt.getText(_columnIndexOfLatestReplyDate)
        }
        // Author profile fields are columns of this same row, so every ticket carries its own copy
        // of the author's profile.
        val _tmpAuthorUsername: String?
        if (_stmt.isNull(_columnIndexOfAuthorUsername)) {
          _tmpAuthorUsername = null
        } else {
          _tmpAuthorUsername = _stmt.getText(_columnIndexOfAuthorUsername)
        }
        val _tmpAuthorDisplayName: String?
        if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) {
          _tmpAuthorDisplayName = null
        } else {
          _tmpAuthorDisplayName = _stmt.getText(_columnIndexOfAuthorDisplayName)
        }
        val _tmpAuthorIntro: String?
        if (_stmt.isNull(_columnIndexOfAuthorIntro)) {
          _tmpAuthorIntro = null
        } else {
          _tmpAuthorIntro = _stmt.getText(_columnIndexOfAuthorIntro)
        }
        val _tmpAuthorProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) {
          _tmpAuthorProfilePicture = null
        } else {
          _tmpAuthorProfilePicture = _stmt.getText(_columnIndexOfAuthorProfilePicture)
        }
        val _tmpAuthorGoogleProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
          _tmpAuthorGoogleProfilePicture = null
        } else {
          _tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
        }
        val _tmpAuthorProfileCover: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) {
          _tmpAuthorProfileCover = null
        } else {
          _tmpAuthorProfileCover = _stmt.getText(_columnIndexOfAuthorProfileCover)
        }
        val _tmpAuthorJoinedAt: String?
        if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) {
          _tmpAuthorJoinedAt = null
        } else {
          _tmpAuthorJoinedAt = _stmt.getText(_columnIndexOfAuthorJoinedAt)
        }
        val _tmpAuthorMembership: String?
        if (_stmt.isNull(_columnIndexOfAuthorMembership)) {
          _tmpAuthorMembership = null
        } else {
          _tmpAuthorMembership = _stmt.getText(_columnIndexOfAuthorMembership)
        }
        val _tmpAuthorAcctStatus: String?
        if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) {
          _tmpAuthorAcctStatus = null
        } else {
          _tmpAuthorAcctStatus = _stmt.getText(_columnIndexOfAuthorAcctStatus)
        }
        // Counters are nullable Ints, so a NULL count stays null instead of reading as 0.
        val _tmpAuthorExpPoints: Int?
        if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) {
          _tmpAuthorExpPoints = null
        } else {
          _tmpAuthorExpPoints = _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
        }
        val _tmpAuthorStars: Int?
        if (_stmt.isNull(_columnIndexOfAuthorStars)) {
          _tmpAuthorStars = null
        } else {
          _tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
        }
        val _tmpAuthorFollowing: Int?
        if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
          _tmpAuthorFollowing = null
        } else {
          _tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
        }
        val _tmpAuthorFollowers: Int?
        if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
          _tmpAuthorFollowers = null
        } else {
          _tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
        }
        val _tmpAuthorPosts: Int?
        if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
          _tmpAuthorPosts = null
        } else {
          _tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
        }
        val _tmpAuthorIsFollowed: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
          // A NULL flag column leaves the intermediate value null instead of reading it as 0.
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
        }
        // Booleans are stored as integers: any non-zero value reads as true, 0 as false, and NULL
        // stays null rather than becoming false; for example a stored 2 maps to true.
        _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
        val _tmpAuthorIsBlocked: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
        }
        _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
        val _tmpAuthorIsBlocking: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
        }
        _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
        // Moderator profile fields are mapped the same way as the author's; a ticket read back
        // with no moderator profile stored simply has nulls here.
        val _tmpModeratorUsername: String?
        if (_stmt.isNull(_columnIndexOfModeratorUsername)) {
          _tmpModeratorUsername = null
        } else {
          _tmpModeratorUsername = _stmt.getText(_columnIndexOfModeratorUsername)
        }
        val _tmpModeratorDisplayName: String?
        if (_stmt.isNull(_columnIndexOfModeratorDisplayName)) {
          _tmpModeratorDisplayName = null
        } else {
          _tmpModeratorDisplayName = _stmt.getText(_columnIndexOfModeratorDisplayName)
        }
        val _tmpModeratorIntro: String?
        if (_stmt.isNull(_columnIndexOfModeratorIntro)) {
          _tmpModeratorIntro = null
        } else {
          _tmpModeratorIntro = _stmt.getText(_columnIndexOfModeratorIntro)
        }
        val _tmpModeratorProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfModeratorProfilePicture)) {
          _tmpModeratorProfilePicture = null
        } else {
          _tmpModeratorProfilePicture = _stmt.getText(_columnIndexOfModeratorProfilePicture)
        }
        val _tmpModeratorGoogleProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfModeratorGoogleProfilePicture)) {
          _tmpModeratorGoogleProfilePicture = null
        } else {
          _tmpModeratorGoogleProfilePicture = _stmt.getText(_columnIndexOfModeratorGoogleProfilePicture)
        }
        val _tmpModeratorProfileCover: String?
        if (_stmt.isNull(_columnIndexOfModeratorProfileCover)) {
          _tmpModeratorProfileCover = null
        } else {
          _tmpModeratorProfileCover = _stmt.getText(_columnIndexOfModeratorProfileCover)
        }
        val _tmpModeratorJoinedAt: String?
        if (_stmt.isNull(_columnIndexOfModeratorJoinedAt)) {
          _tmpModeratorJoinedAt = null
        } else {
          _tmpModeratorJoinedAt = _stmt.getText(_columnIndexOfModeratorJoinedAt)
        }
        val _tmpModeratorMembership: String?
        if (_stmt.isNull(_columnIndexOfModeratorMembership)) {
          _tmpModeratorMembership = null
        } else {
          _tmpModeratorMembership = _stmt.getText(_columnIndexOfModeratorMembership)
        }
        val _tmpModeratorAcctStatus: String?
        if (_stmt.isNull(_columnIndexOfModeratorAcctStatus)) {
          _tmpModeratorAcctStatus = null
        } else {
          _tmpModeratorAcctStatus = _stmt.getText(_columnIndexOfModeratorAcctStatus)
        }
        val _tmpModeratorExpPoints: Int?
        if (_stmt.isNull(_columnIndexOfModeratorExpPoints)) {
          _tmpModeratorExpPoints = null
        } else {
          _tmpModeratorExpPoints = _stmt.getLong(_columnIndexOfModeratorExpPoints).toInt()
        }
        val _tmpModeratorStars: Int?
        if (_stmt.isNull(_columnIndexOfModeratorStars)) {
          _tmpModeratorStars = null
        } else {
          _tmpModeratorStars = _stmt.getLong(_columnIndexOfModeratorStars).toInt()
        }
        val _tmpModeratorFollowing: Int?
        if (_stmt.isNull(_columnIndexOfModeratorFollowing)) {
          _tmpModeratorFollowing = null
        } else {
          _tmpModeratorFollowing = _stmt.getLong(_columnIndexOfModeratorFollowing).toInt()
        }
        val _tmpModeratorFollowers: Int?
        if (_stmt.isNull(_columnIndexOfModeratorFollowers)) {
          _tmpModeratorFollowers = null
        } else {
          _tmpModeratorFollowers = _stmt.getLong(_columnIndexOfModeratorFollowers).toInt()
        }
        val _tmpModeratorPosts: Int?
        if (_stmt.isNull(_columnIndexOfModeratorPosts)) {
          _tmpModeratorPosts = null
        } else {
          _tmpModeratorPosts = _stmt.getLong(_columnIndexOfModeratorPosts).toInt()
        }
        // The moderator flags use the same integer-to-Boolean rule as the author flags, each with
        // its own intermediate variable.
        val _tmpModeratorIsFollowed: Boolean?
        val _tmp_3: Int?
        if (_stmt.isNull(_columnIndexOfModeratorIsFollowed)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfModeratorIsFollowed).toInt()
        }
        _tmpModeratorIsFollowed = _tmp_3?.let { it != 0 }
        val _tmpModeratorIsBlocked: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfModeratorIsBlocked)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfModeratorIsBlocked).toInt()
        }
        _tmpModeratorIsBlocked = _tmp_4?.let { it != 0 }
        val _tmpModeratorIsBlocking: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfModeratorIsBlocking)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfModeratorIsBlocking).toInt()
        }
        _tmpModeratorIsBlocking = _tmp_5?.let { it != 0 }
        // sorted is the ordering key of every list loader; read here as nullable, matching the
        // NULL-first ordering those queries produce.
        val _tmpSorted: Int?
        if (_stmt.isNull(_columnIndexOfSorted)) {
          _tmpSorted = null
        } else {
          _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
        }
        // label is the filter shared by every list loader and by clearByLabel; a NULL label never
        // matches any of them.
        val _tmpLabel: Int?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
        }
        // Arguments are passed by position, so this list must follow SupportTicket's constructor
        // parameter order; adding a column means updating the index lookups, the reads above and
        // this call together.
        _result =
            SupportTicket(_tmpId,_tmpMstaId,_tmpModeratorId,_tmpUserId,_tmpUserName,_tmpUserEmail,_tmpTicketType,_tmpTicketSubject,_tmpStatus,_tmpDate,_tmpLanguage,_tmpReplies,_tmpLatestReplyId,_tmpLatestReplyUserId,_tmpLatestReplyDate,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpModeratorUsername,_tmpModeratorDisplayName,_tmpModeratorIntro,_tmpModeratorProfilePicture,_tmpModeratorGoogleProfilePicture,_tmpModeratorProfileCover,_tmpModeratorJoinedAt,_tmpModeratorMembership,_tmpModeratorAcctStatus,_tmpModeratorExpPoints,_tmpModeratorStars,_tmpModeratorFollowing,_tmpModeratorFollowers,_tmpModeratorPosts,_tmpModeratorIsFollowed,_tmpModeratorIsBlocked,_tmpModeratorIsBlocking,_tmpSorted,_tmpLabel)
      } else {
        // Reached when step() found no row; the thrown message names the type that could not be
        // produced.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.calmenex.animeista.`data`.models.SupportTicket>.")
      }
      // The value of the try block becomes the result of the performBlocking lambda and so of
      // getTicket.
      _result
    } finally {
      // Runs after the result is built or after any exception, so no statement outlives the call.
      _stmt.close()
    }
  }

  /**
   * Same lookup as getTicket, but observed: createFlow runs the query when collected and again
   * after writes to supportticket, including writes to other tickets, and emits null instead of
   * throwing when no row matches. The second argument false keeps the query outside a transaction.
   */
  public override fun getTicketFlow(ticketId: Int): Flow<SupportTicket?> = createFlow(__db,
      false, arrayOf("supportticket")) { _connection ->
    val _sql: String = "SELECT * FROM supportticket WHERE mstaId = ? LIMIT 1"
    // The statement is prepared fresh on each run of the query and closed in finally each time.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, ticketId.toLong())
      // Column positions are resolved again on every re-run rather than once for the lifetime of
      // the flow.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
      val _columnIndexOfModeratorId: Int = getColumnIndexOrThrow(_stmt, "moderatorId")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
      val _columnIndexOfUserEmail: Int = getColumnIndexOrThrow(_stmt, "userEmail")
      val _columnIndexOfTicketType: Int = getColumnIndexOrThrow(_stmt, "ticketType")
      val _columnIndexOfTicketSubject: Int = getColumnIndexOrThrow(_stmt, "ticketSubject")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
      val _columnIndexOfLatestReplyId: Int = getColumnIndexOrThrow(_stmt, "latestReplyId")
      val _columnIndexOfLatestReplyUserId: Int = getColumnIndexOrThrow(_stmt, "latestReplyUserId")
      val _columnIndexOfLatestReplyDate: Int = getColumnIndexOrThrow(_stmt, "latestReplyDate")
      val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
      val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
      val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
      val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
          "authorProfilePicture")
      val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
      val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
      val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
      val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
      val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
      val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
      val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
      val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
      val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
      val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
      val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
      val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
      val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
      val _columnIndexOfModeratorUsername: Int = getColumnIndexOrThrow(_stmt, "moderatorUsername")
      val _columnIndexOfModeratorDisplayName: Int = getColumnIndexOrThrow(_stmt,
          "moderatorDisplayName")
      val _columnIndexOfModeratorIntro: Int = getColumnIndexOrThrow(_stmt, "moderatorIntro")
      val _columnIndexOfModeratorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
          "moderatorProfilePicture")
      val _columnIndexOfModeratorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "moderatorGoogleProfilePicture")
      val _columnIndexOfModeratorProfileCover: Int = getColumnIndexOrThrow(_stmt, "moderatorProfileCover")
      val _columnIndexOfModeratorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "moderatorJoinedAt")
      val _columnIndexOfModeratorMembership: Int = getColumnIndexOrThrow(_stmt, "moderatorMembership")
      val _columnIndexOfModeratorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "moderatorAcctStatus")
      val _columnIndexOfModeratorExpPoints: Int = getColumnIndexOrThrow(_stmt, "moderatorExpPoints")
      val _columnIndexOfModeratorStars: Int = getColumnIndexOrThrow(_stmt, "moderatorStars")
      val _columnIndexOfModeratorFollowing: Int = getColumnIndexOrThrow(_stmt, "moderatorFollowing")
      val _columnIndexOfModeratorFollowers: Int = getColumnIndexOrThrow(_stmt, "moderatorFollowers")
      val _columnIndexOfModeratorPosts: Int = getColumnIndexOrThrow(_stmt, "moderatorPosts")
      val _columnIndexOfModeratorIsFollowed: Int = getColumnIndexOrThrow(_stmt,
          "moderatorIsFollowed")
      val _columnIndexOfModeratorIsBlocked: Int = getColumnIndexOrThrow(_stmt,
          "moderatorIsBlocked")
      val _columnIndexOfModeratorIsBlocking: Int = getColumnIndexOrThrow(_stmt,
          "moderatorIsBlocking")
      val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      // Nullable here, unlike in getTicket; the empty branch sets it to null and the flow emits
      // that null.
      val _result: SupportTicket?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        // The flow's key is mstaId: a row with id 12 and mstaId 3051 is found by
        // getTicketFlow(3051), while getTicketFlow(12) finds nothing unless some row has mstaId
        // 12.
        val _tmpMstaId: Int?
        if (_stmt.isNull(_columnIndexOfMstaId)) {
          _tmpMstaId = null
        } else {
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
        }
        // claim writes this column, so after a claim commits the next emission carries the new
        // moderatorId.
        val _tmpModeratorId: Int?
        if (_stmt.isNull(_columnIndexOfModeratorId)) {
          _tmpModeratorId = null
        } else {
          _tmpModeratorId = _stmt.getLong(_columnIndexOfModeratorId).toInt()
        }
        val _tmpUserId: Int?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        }
        val _tmpUserName: String?
        if (_stmt.isNull(_columnIndexOfUserName)) {
          _tmpUserName = null
        } else {
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
        }
        val _tmpUserEmail: String?
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _tmpUserEmail = null
        } else {
          _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail)
        }
        val _tmpTicketType: String?
        if (_stmt.isNull(_columnIndexOfTicketType)) {
          _tmpTicketType = null
        } else {
          _tmpTicketType = _stmt.getText(_columnIndexOfTicketType)
        }
        val _tmpTicketSubject: String?
        if (_stmt.isNull(_columnIndexOfTicketSubject)) {
          _tmpTicketSubject = null
        } else {
          _tmpTicketSubject = _stmt.getText(_columnIndexOfTicketSubject)
        }
        // changeTicketStatus writes this column; a collector sees the new status on the emission
        // that follows the update.
        val _tmpStatus: Int?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
        }
        val _tmpDate: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate)
        }
        val _tmpLanguage: Int?
        if (_stmt.isNull(_columnIndexOfLanguage)) {
          _tmpLanguage = null
        } else {
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
        }
        val _tmpReplies: Int?
        if (_stmt.isNull(_columnIndexOfReplies)) {
          _tmpReplies = null
        } else {
          _tmpReplies = _stmt.getLong(_columnIndexOfReplies).toInt()
        }
        // The same latestReplyId that drives the ordering of loadUserRecentTickets, returned as
        // stored.
        val _tmpLatestReplyId: Int?
        if (_stmt.isNull(_columnIndexOfLatestReplyId)) {
          _tmpLatestReplyId = null
        } else {
          _tmpLatestReplyId = _stmt.getLong(_columnIndexOfLatestReplyId).toInt()
        }
        val _tmpLatestReplyUserId: Int?
        if (_stmt.isNull(_columnIndexOfLatestReplyUserId)) {
          _tmpLatestReplyUserId = null
        } else {
          _tmpLatestReplyUserId = _stmt.getLong(_columnIndexOfLatestReplyUserId).toInt()
        }
        val _tmpLatestReplyDate: String?
        if (_stmt.isNull(_columnIndexOfLatestReplyDate)) {
          _tmpLatestReplyDate = null
        } else {
          _tmpLatestReplyDate = _stmt.getText(_columnIndexOfLatestReplyDate)
        }
        val _tmpAuthorUsername: String?
        if (_stmt.isNull(_columnIndexOfAuthorUsername)) {
          _tmpAuthorUsername = null
        } else {
          _tmpAuthorUsername = _stmt.getText(_columnIndexOfAuthorUsername)
        }
        val _tmpAuthorDisplayName: String?
        if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) {
          _tmpAuthorDisplayName = null
        } else {
          _tmpAuthorDisplayName = _stmt.getText(_columnIndexOfAuthorDisplayName)
        }
        val _tmpAuthorIntro: String?
        if (_stmt.isNull(_columnIndexOfAuthorIntro)) {
          _tmpAuthorIntro = null
        } else {
          _tmpAuthorIntro = _stmt.getText(_columnIndexOfAuthorIntro)
        }
        val _tmpAuthorProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) {
          _tmpAuthorProfilePicture = null
        } else {
          _tmpAuthorProfilePicture = _stmt.getText(_columnIndexOfAuthorProfilePicture)
        }
        val _tmpAuthorGoogleProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
          _tmpAuthorGoogleProfilePicture = null
        } else {
          _tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
        }
        val _tmpAuthorProfileCover: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) {
          _tmpAuthorProfileCover = null
        } else {
          _tmpAuthorProfileCover = _stmt.getText(_columnIndexOfAuthorProfileCover)
        }
        val _tmpAuthorJoinedAt: String?
        if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) {
          _tmpAuthorJoinedAt = null
        } else {
          _tmpAuthorJoinedAt = _stmt.getText(_columnIndexOfAuthorJoinedAt)
        }
        val _tmpAuthorMembership: String?
        if (_stmt.isNull(_columnIndexOfAuthorMembership)) {
          _tmpAuthorMembership = null
        } else {
          _tmpAuthorMembership = _stmt.getText(_columnIndexOfAuthorMembership)
        }
        val _tmpAuthorAcctStatus: String?
        if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) {
          _tmpAuthorAcctStatus = null
        } else {
          _tmpAuthorAcctStatus = _stmt.getText(_columnIndexOfAuthorAcctStatus)
        }
        val _tmpAuthorExpPoints: Int?
        if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) {
          _tmpAuthorExpPoints = null
        } else {
          _tmpAuthorExpPoints = _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
        }
        val _tmpAuthorStars: Int?
        if (_stmt.isNull(_columnIndexOfAuthorStars)) {
          _tmpAuthorStars = null
        } else {
          _tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
        }
        val _tmpAuthorFollowing: Int?
        if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
          _tmpAuthorFollowing = null
        } else {
          _tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
        }
        val _tmpAuthorFollowers: Int?
        if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
          _tmpAuthorFollowers = null
        } else {
          _tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
        }
        val _tmpAuthorPosts: Int?
        if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
          _tmpAuthorPosts = null
        } else {
          _tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
        }
        val _tmpAuthorIsFollowed: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
        }
        // A stored 1 gives true and 0 gives false, while a missing value stays null, keeping an
        // unknown state apart from false.
        _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
        val _tmpAuthorIsBlocked: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
        }
        _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
        val _tmpAuthorIsBlocking: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
        }
        _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
        val _tmpModeratorUsername: String?
        if (_stmt.isNull(_columnIndexOfModeratorUsername)) {
          _tmpModeratorUsername = null
        } else {
          _tmpModeratorUsername = _stmt.getText(_columnIndexOfModeratorUsername)
        }
        val _tmpModeratorDisplayName: String?
        if (_stmt.isNull(_columnIndexOfModeratorDisplayName)) {
          _tmpModeratorDisplayName = null
        } else {
          _tmpModeratorDisplayName = _stmt.getText(_columnIndexOfModeratorDisplayName)
        }
        val _tmpModeratorIntro: String?
        if (_stmt.isNull(_columnIndexOfModeratorIntro)) {
          _tmpModeratorIntro = null
        } else {
          _tmpModeratorIntro = _stmt.getText(_columnIndexOfModeratorIntro)
        }
        val _tmpModeratorProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfModeratorProfilePicture)) {
          _tmpModeratorProfilePicture = null
        } else {
          _tmpModeratorProfilePicture = _stmt.getText(_columnIndexOfModeratorProfilePicture)
        }
        val _tmpModeratorGoogleProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfModeratorGoogleProfilePicture)) {
          _tmpModeratorGoogleProfilePicture = null
        } else {
          _tmpModeratorGoogleProfilePicture = _stmt.getText(_columnIndexOfModeratorGoogleProfilePicture)
        }
        val _tmpModeratorProfileCover: String?
        if (_stmt.isNull(_columnIndexOfModeratorProfileCover)) {
          _tmpModeratorProfileCover = null
        } else {
          _tmpModeratorProfileCover = _stmt.getText(_columnIndexOfModeratorProfileCover)
        }
        val _tmpModeratorJoinedAt: String?
        if (_stmt.isNull(_columnIndexOfModeratorJoinedAt)) {
          _tmpModeratorJoinedAt = null
        } else {
          _tmpModeratorJoinedAt = _stmt.getText(_columnIndexOfModeratorJoinedAt)
        }
        val _tmpModeratorMembership: String?
        if (_stmt.isNull(_columnIndexOfModeratorMembership)) {
          _tmpModeratorMembership = null
        } else {
          _tmpModeratorMembership = _stmt.getText(_columnIndexOfModeratorMembership)
        }
        val _tmpModeratorAcctStatus: String?
        if (_stmt.isNull(_columnIndexOfModeratorAcctStatus)) {
          _tmpModeratorAcctStatus = null
        } else {
          _tmpModeratorAcctStatus = _stmt.getText(_columnIndexOfModeratorAcctStatus)
        }
        // Moderator counters are nullable like the author's, so 0 and NULL remain different
        // values.
        val _tmpModeratorExpPoints: Int?
        if (_stmt.isNull(_columnIndexOfModeratorExpPoints)) {
          _tmpModeratorExpPoints = null
        } else {
          _tmpModeratorExpPoints = _stmt.getLong(_columnIndexOfModeratorExpPoints).toInt()
        }
        val _tmpModeratorStars: Int?
        if (_stmt.isNull(_columnIndexOfModeratorStars)) {
          _tmpModeratorStars = null
        } else {
          _tmpModeratorStars = _stmt.getLong(_columnIndexOfModeratorStars).toInt()
        }
        val _tmpModeratorFollowing: Int?
        if (_stmt.isNull(_columnIndexOfModeratorFollowing)) {
          _tmpModeratorFollowing = null
        } else {
          _tmpModeratorFollowing = _stmt.getLong(_columnIndexOfModeratorFollowing).toInt()
        }
        val _tmpModeratorFollowers: Int?
        if (_stmt.isNull(_columnIndexOfModeratorFollowers)) {
          _tmpModeratorFollowers = null
        } else {
          _tmpModeratorFollowers = _stmt.getLong(_columnIndexOfModeratorFollowers).toInt()
        }
        val _tmpModeratorPosts: Int?
        if (_stmt.isNull(_columnIndexOfModeratorPosts)) {
          _tmpModeratorPosts = null
        } else {
          _tmpModeratorPosts = _stmt.getLong(_columnIndexOfModeratorPosts).toInt()
        }
        val _tmpModeratorIsFollowed: Boolean?
        val _tmp_3: Int?
        if (_stmt.isNull(_columnIndexOfModeratorIsFollowed)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfModeratorIsFollowed).toInt()
        }
        _tmpModeratorIsFollowed = _tmp_3?.let { it != 0 }
        val _tmpModeratorIsBlocked: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfModeratorIsBlocked)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfModeratorIsBlocked).toInt()
        }
        _tmpModeratorIsBlocked = _tmp_4?.let { it != 0 }
        val _tmpModeratorIsBlocking: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfModeratorIsBlocking)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfModeratorIsBlocking).toInt()
        }
        _tmpModeratorIsBlocking = _tmp_5?.let { it != 0 }
        // sorted is copied as stored; this flow applies no ordering of its own since it returns at
        // most one row.
        val _tmpSorted: Int?
        if (_stmt.isNull(_columnIndexOfSorted)) {
          _tmpSorted = null
        } else {
          _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
        }
        val _tmpLabel: Int?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
        }
        // Built from the same positional argument list as in getTicket; both mappings must change
        // together when a column is added.
        _result =
            SupportTicket(_tmpId,_tmpMstaId,_tmpModeratorId,_tmpUserId,_tmpUserName,_tmpUserEmail,_tmpTicketType,_tmpTicketSubject,_tmpStatus,_tmpDate,_tmpLanguage,_tmpReplies,_tmpLatestReplyId,_tmpLatestReplyUserId,_tmpLatestReplyDate,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpModeratorUsername,_tmpModeratorDisplayName,_tmpModeratorIntro,_tmpModeratorProfilePicture,_tmpModeratorGoogleProfilePicture,_tmpModeratorProfileCover,_tmpModeratorJoinedAt,_tmpModeratorMembership,_tmpModeratorAcctStatus,_tmpModeratorExpPoints,_tmpModeratorStars,_tmpModeratorFollowing,_tmpModeratorFollowers,_tmpModeratorPosts,_tmpModeratorIsFollowed,_tmpModeratorIsBlocked,_tmpModeratorIsBlocking,_tmpSorted,_tmpLabel)
      } else {
        // An mstaId that matches nothing, including a ticket removed by clearByLabel or clearAll,
        // yields null rather than an exception.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts tickets whose moderatorId is NULL or 0 across all statuses and labels, so it covers the
   * rows of both loadPendingTickets and loadDisclaimedTickets for every filter combination.
   * COUNT(*) yields exactly one row, so an empty table emits 0.
   */
  public override fun getPendingTicketsCountFlow(): Flow<Int?> = createFlow(__db, false,
      arrayOf("supportticket")) { _connection ->
    val _sql: String = "SELECT COUNT(*) AS pendingtickets FROM supportticket WHERE moderatorId IS NULL OR moderatorId = 0"
    // Prepared again on each re-run of the flow and closed in finally.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int?
      if (_stmt.step()) {
        // The count is read by position 0, the only result column; its alias pendingtickets is
        // never looked up by name.
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          // Example: three rows with moderatorId NULL, 0 and 5 give a count of 2.
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the status of every row whose mstaId equals ticketId inside a write transaction; an
   * unknown ticketId changes no rows and raises no error. Changing status moves the ticket between
   * the paged lists that filter on it.
   */
  public override fun changeTicketStatus(ticketId: Int, status: Int) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "UPDATE supportticket SET status = ? WHERE mstaId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // status is placeholder 1 (in SET) and ticketId placeholder 2 (in WHERE), following their
        // order in the SQL rather than the parameter order.
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, ticketId.toLong())
        // A single step() executes the UPDATE; its result is not read because an UPDATE produces
        // no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes moderatorId for the ticket with this mstaId, overwriting any earlier claim without
   * checking it. A positive id makes the ticket claimed and 0 makes it disclaimed; it cannot
   * become pending again here, since a non-null Int cannot store NULL.
   */
  public override fun claim(ticketId: Int, moderatorId: Int) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "UPDATE supportticket SET moderatorId = ? WHERE mstaId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // moderatorId belongs to the SET clause and so takes placeholder 1; ticketId fills the
        // WHERE placeholder 2.
        _stmt.bindLong(_argIndex, moderatorId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, ticketId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only rows matching both label and status; the parameters come as label then status,
   * the reverse of the loaders, and the binds follow that order. Rows with a NULL label or status
   * are never deleted by this method.
   */
  public override fun clearByLabel(label: Int, status: Int) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM supportticket WHERE label = ? AND status = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, label.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, status.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every ticket unconditionally; observers of supportticket re-run afterwards, so
   * getPendingTicketsCountFlow emits 0 and any getTicketFlow emits null.
   */
  public override fun clearAll() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM supportticket"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE with no WHERE clause still needs one step() to execute.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converters this DAO depends on; none are needed because every column maps
   * straight to Int, String or Boolean.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
