/*
 * Stores and reads support-ticket replies in a Room-managed SQLite table named supportticketreply,
 * converting each SupportTicketReply to and from a 26-column row. Writes go through one insert
 * adapter, built in init, that uses INSERT OR REPLACE and binds every nullable field as either
 * NULL or its value, with Booleans stored as 1 or 0. Reads come in three forms: a paging source
 * over all replies of one ticket, a blocking single-row lookup that throws when the row is
 * missing, and a Flow that re-runs the lookup whenever the table changes and emits null when the
 * row is missing. All three reads decode rows the same way: column indices are resolved by name
 * first, then each column is checked for NULL before its value is taken. Every method works
 * against the database passed to the constructor; the four write methods run inside a transaction,
 * while the reads do not.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.SupportTicketReply
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["removal", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class SupportTicketReplyDao_Impl(
  __db: RoomDatabase,
) : SupportTicketReplyDao {
  /**
   * Shared by every method below; performBlocking, performSuspending, createFlow and the paging
   * source all receive this same instance, so all reads and writes use its connections and its
   * change tracking.
   */
  private val __db: RoomDatabase

  /**
   * Assigned once in init and reused by insert and insertRange, so both write methods share one
   * SQL text and one binding routine.
   */
  private val __insertAdapterOfSupportTicketReply: EntityInsertAdapter<SupportTicketReply>
  /**
   * The constructor parameter and the field share a name, so this.__db is needed to assign the
   * field rather than the parameter.
   */
  init {
    this.__db = __db
    // Only createQuery and bind are supplied; the adapter's inherited insert calls prepare the SQL
    // from createQuery and call bind once for each entity.
    this.__insertAdapterOfSupportTicketReply = object : EntityInsertAdapter<SupportTicketReply>() {
      // OR REPLACE means a row whose key already exists is overwritten instead of raising a
      // conflict. nullif(?, 0) turns an id of 0 into NULL, which SQLite replaces with a fresh
      // rowid when the column is an INTEGER PRIMARY KEY. For example, an entity with id 0 is added
      // as a new row, while one with id 42 replaces whatever row 42 held. The 26 placeholders
      // follow the column list in order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SupportTicketReply` (`id`,`userId`,`ticketId`,`replyBody`,`date`,`language`,`attachments`,`attachmentTypes`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorExpPoints`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorIsFollowed`,`authorIsBlocked`,`authorIsBlocking`,`sorted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds placeholders 1 through 26 by position, in exactly the order of the column list in
      // createQuery. Moving a field here without moving its column there would write values into
      // the wrong columns, with no error if the types happen to match.
      protected override fun bind(statement: SQLiteStatement, entity: SupportTicketReply) {
        // id is non-nullable, so it is bound without a null check; the Int is widened to Long
        // because SQLite integers are bound as 64-bit values.
        statement.bindLong(1, entity.id.toLong())
        // Each nullable field is copied into a local first so the null check and the bind read the
        // same value; a null field becomes SQL NULL instead of a default such as 0.
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpUserId.toLong())
        }
        val _tmpTicketId: Int? = entity.ticketId
        if (_tmpTicketId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpTicketId.toLong())
        }
        // Text fields follow the same pattern as the integer ones but go through bindText; an
        // empty string is stored as an empty string, not as NULL.
        val _tmpReplyBody: String? = entity.replyBody
        if (_tmpReplyBody == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpReplyBody)
        }
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDate)
        }
        val _tmpLanguage: Int? = entity.language
        if (_tmpLanguage == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpLanguage.toLong())
        }
        val _tmpAttachments: String? = entity.attachments
        if (_tmpAttachments == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAttachments)
        }
        val _tmpAttachmentTypes: String? = entity.attachmentTypes
        if (_tmpAttachmentTypes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAttachmentTypes)
        }
        val _tmpAuthorUsername: String? = entity.authorUsername
        if (_tmpAuthorUsername == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpAuthorUsername)
        }
        val _tmpAuthorDisplayName: String? = entity.authorDisplayName
        if (_tmpAuthorDisplayName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAuthorDisplayName)
        }
        val _tmpAuthorIntro: String? = entity.authorIntro
        if (_tmpAuthorIntro == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAuthorIntro)
        }
        val _tmpAuthorProfilePicture: String? = entity.authorProfilePicture
        if (_tmpAuthorProfilePicture == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpAuthorProfilePicture)
        }
        val _tmpAuthorGoogleProfilePicture: String? = entity.authorGoogleProfilePicture
        if (_tmpAuthorGoogleProfilePicture == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAuthorGoogleProfilePicture)
        }
        val _tmpAuthorProfileCover: String? = entity.authorProfileCover
        if (_tmpAuthorProfileCover == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpAuthorProfileCover)
        }
        val _tmpAuthorJoinedAt: String? = entity.authorJoinedAt
        if (_tmpAuthorJoinedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpAuthorJoinedAt)
        }
        val _tmpAuthorMembership: String? = entity.authorMembership
        if (_tmpAuthorMembership == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpAuthorMembership)
        }
        val _tmpAuthorAcctStatus: String? = entity.authorAcctStatus
        if (_tmpAuthorAcctStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpAuthorAcctStatus)
        }
        val _tmpAuthorExpPoints: Int? = entity.authorExpPoints
        if (_tmpAuthorExpPoints == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpAuthorExpPoints.toLong())
        }
        val _tmpAuthorStars: Int? = entity.authorStars
        if (_tmpAuthorStars == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpAuthorStars.toLong())
        }
        val _tmpAuthorFollowing: Int? = entity.authorFollowing
        if (_tmpAuthorFollowing == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpAuthorFollowing.toLong())
        }
        val _tmpAuthorFollowers: Int? = entity.authorFollowers
        if (_tmpAuthorFollowers == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpAuthorFollowers.toLong())
        }
        val _tmpAuthorPosts: Int? = entity.authorPosts
        if (_tmpAuthorPosts == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpAuthorPosts.toLong())
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL,
        // so all three states survive a round trip through the table.
        val _tmpAuthorIsFollowed: Boolean? = entity.authorIsFollowed
        if (_tmpAuthorIsFollowed == null) {
          statement.bindNull(23)
        } else {
          val _tmp: Int = if (_tmpAuthorIsFollowed) 1 else 0
          statement.bindLong(23, _tmp.toLong())
        }
        val _tmpAuthorIsBlocked: Boolean? = entity.authorIsBlocked
        if (_tmpAuthorIsBlocked == null) {
          statement.bindNull(24)
        } else {
          val _tmp_1: Int = if (_tmpAuthorIsBlocked) 1 else 0
          statement.bindLong(24, _tmp_1.toLong())
        }
        val _tmpAuthorIsBlocking: Boolean? = entity.authorIsBlocking
        if (_tmpAuthorIsBlocking == null) {
          statement.bindNull(25)
        } else {
          val _tmp_2: Int = if (_tmpAuthorIsBlocking) 1 else 0
          statement.bindLong(25, _tmp_2.toLong())
        }
        // sorted is the last placeholder, 26, matching the last name in the column list.
        val _tmpSorted: Int? = entity.sorted
        if (_tmpSorted == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpSorted.toLong())
        }
      }
    }
  }

  /**
   * Runs synchronously on the calling thread in a write transaction; the arguments after the
   * database mean not read-only and inside a transaction. A reply with an existing key replaces
   * the stored row.
   */
  public override fun insert(ticket: SupportTicketReply) {
    performBlocking(this.__db, false, true) { _connection ->
      this.__insertAdapterOfSupportTicketReply.insert(_connection, ticket)
    }
  }

  /**
   * All replies are written in one transaction, so if any row fails the whole batch is rolled
   * back. An empty list writes nothing. When two entries share an id, the later one in the list
   * wins, because OR REPLACE overwrites the earlier row.
   */
  public override fun insertRange(tickets: List<SupportTicketReply>) {
    performBlocking(this.__db, false, true) { _connection ->
      this.__insertAdapterOfSupportTicketReply.insert(_connection, tickets)
    }
  }

  /**
   * Returns a paging source instead of a list, so rows are loaded one page at a time. Rows are
   * ordered by id first; sorted only decides order among rows that share an id.
   */
  public override fun loadTicketRelies(ticketId: Int): PagingSource<Int, SupportTicketReply> {
    val _sql: String = "SELECT * FROM supportticketreply WHERE ticketId = ? ORDER BY id, sorted"
    // The query carries its binding as a lambda rather than a bound statement, so the same
    // ticketId can be bound again every time the paging source prepares a fresh statement for a
    // page.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // The SQL has a single placeholder, so the index stays at 1.
      _stmt.bindLong(_argIndex, ticketId.toLong())
    }
    // The paging source is tied to the supportticketreply table: any write to that table
    // invalidates it, so the pager builds a new source and reloads instead of showing stale pages.
    return object : LimitOffsetPagingSource<SupportTicketReply>(_rawQuery, __db, "supportticketreply") {
      /**
       * Called once per page with the query already limited to that page's window; it runs as a
       * suspending, read-only call without a transaction and returns the decoded rows.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<SupportTicketReply> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The binding must be applied before stepping; an unbound placeholder counts as NULL in
        // SQLite, and ticketId = NULL matches no row, so every page would come back empty.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        // The try block ensures the prepared statement is closed in the finally clause even when
        // decoding throws.
        try {
          // Column positions are resolved once per page by name instead of once per row. Each
          // lookup throws if the result set lacks that column, which surfaces a mismatch between
          // this code and the table schema at the first query.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
          val _columnIndexOfReplyBody: Int = getColumnIndexOrThrow(_stmt, "replyBody")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
          val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
          val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
          val _columnIndexOfAttachmentTypes: Int = getColumnIndexOrThrow(_stmt, "attachmentTypes")
          val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
          val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
          val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
          val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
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
          val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
          // An offset past the last row yields no steps, so that page is returned as an empty
          // list.
          val _result: MutableList<SupportTicketReply> = mutableListOf<SupportTicketReply>()
          // step advances to the next row and returns false after the last one, ending the loop.
          while (_stmt.step()) {
            val _item: SupportTicketReply
            val _tmpId: Int
            // SQLite integers are read as Long and narrowed with toInt, which keeps only the low
            // 32 bits; for example, a stored 4294967297 comes back as 1.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            // The null check has to come before getLong, because SQLite reports NULL as 0 on an
            // integer read, which would make a missing value look like a real 0.
            val _tmpUserId: Int?
            if (_stmt.isNull(_columnIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
            }
            val _tmpTicketId: Int?
            if (_stmt.isNull(_columnIndexOfTicketId)) {
              _tmpTicketId = null
            } else {
              _tmpTicketId = _stmt.getLong(_columnIndexOfTicketId).toInt()
            }
            val _tmpReplyBody: String?
            if (_stmt.isNull(_columnIndexOfReplyBody)) {
              _tmpReplyBody = null
            } else {
              _tmpReplyBody = _stmt.getText(_columnIndexOfReplyBody)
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
            val _tmpAttachments: String?
            if (_stmt.isNull(_columnIndexOfAttachments)) {
              _tmpAttachments = null
            } else {
              _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
            }
            val _tmpAttachmentTypes: String?
            if (_stmt.isNull(_columnIndexOfAttachmentTypes)) {
              _tmpAttachmentTypes = null
            } else {
              _tmpAttachmentTypes = _stmt.getText(_columnIndexOfAttachmentTypes)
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
            // Boolean columns are read as nullable integers first, then converted.
            val _tmpAuthorIsFollowed: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
            }
            // Any non-zero value counts as true, so a stored 2 reads as true and 0 as false; NULL
            // stays null because let is skipped.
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
            val _tmpSorted: Int?
            if (_stmt.isNull(_columnIndexOfSorted)) {
              _tmpSorted = null
            } else {
              _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
            }
            // Arguments are passed by position, so their order must match the parameter order of
            // SupportTicketReply's constructor; it is the same order as the column list in the
            // insert SQL.
            _item = SupportTicketReply(_tmpId,_tmpUserId,_tmpTicketId,_tmpReplyBody,_tmpDate,_tmpLanguage,_tmpAttachments,_tmpAttachmentTypes,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpSorted)
            _result.add(_item)
          }
          // The list is the value of the try expression, and so of the whole block handed to
          // performSuspending.
          _result
        } finally {
          // Closing in finally releases the statement on both the normal path and the exception
          // path, so each page leaves no open statement behind.
          _stmt.close()
        }
      }
    }
  }

  /**
   * Runs synchronously as a read-only call without a transaction and returns exactly one reply. A
   * replyId with no matching row makes it throw instead of returning null.
   */
  public override fun getTicketReply(replyId: Int): SupportTicketReply = performBlocking(this.__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM supportticketreply WHERE id = ? LIMIT 1"
    // The statement is prepared on the connection the block receives and must not be used after
    // the block returns.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The single id placeholder is bound before any row is read; column lookup works on the
      // prepared statement, so binding first or looking up first gives the same result.
      _stmt.bindLong(_argIndex, replyId.toLong())
      // Same name-based column resolution as in the paging path; a missing column throws before
      // any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
      val _columnIndexOfReplyBody: Int = getColumnIndexOrThrow(_stmt, "replyBody")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
      val _columnIndexOfAttachmentTypes: Int = getColumnIndexOrThrow(_stmt, "attachmentTypes")
      val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
      val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
      val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
      val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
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
      val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
      val _result: SupportTicketReply
      // LIMIT 1 allows at most one row, so one step is enough; if it returns false, no row has
      // this id.
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpUserId: Int?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        }
        val _tmpTicketId: Int?
        if (_stmt.isNull(_columnIndexOfTicketId)) {
          _tmpTicketId = null
        } else {
          _tmpTicketId = _stmt.getLong(_columnIndexOfTicketId).toInt()
        }
        val _tmpReplyBody: String?
        if (_stmt.isNull(_columnIndexOfReplyBody)) {
          _tmpReplyBody = null
        } else {
          _tmpReplyBody = _stmt.getText(_columnIndexOfReplyBody)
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
        val _tmpAttachments: String?
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmpAttachments = null
        } else {
          _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
        }
        val _tmpAttachmentTypes: String?
        if (_stmt.isNull(_columnIndexOfAttachmentTypes)) {
          _tmpAttachmentTypes = null
        } else {
          _tmpAttachmentTypes = _stmt.getText(_columnIndexOfAttachmentTypes)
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
        val _tmpSorted: Int?
        if (_stmt.isNull(_columnIndexOfSorted)) {
          _tmpSorted = null
        } else {
          _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
        }
        // Decoding mirrors the paging path field by field, with the same NULL checks, the same
        // 32-bit narrowing and the same non-zero-is-true rule for Booleans.
        _result = SupportTicketReply(_tmpId,_tmpUserId,_tmpTicketId,_tmpReplyBody,_tmpDate,_tmpLanguage,_tmpAttachments,_tmpAttachmentTypes,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpSorted)
      } else {
        // error throws IllegalStateException, so a caller that may ask for a deleted or unknown id
        // has to catch it or use getTicketReplyFlow, which yields null for the same case.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.calmenex.animeista.`data`.models.SupportTicketReply>.")
      }
      // The decoded reply is the value of the try expression and so becomes the method's return
      // value.
      _result
    } finally {
      // The statement is closed whether the row was found, decoding failed, or error was thrown.
      _stmt.close()
    }
  }

  /**
   * Nothing is queried when this method is called; the query runs when the Flow is collected and
   * again whenever the supportticketreply table changes, emitting the current reply or null if the
   * row is gone.
   */
  public override fun getTicketReplyFlow(replyId: Int): Flow<SupportTicketReply?> {
    // The SQL is built outside the flow block so every re-run of the block prepares the same text.
    val _sql: String = "SELECT * FROM supportticketreply WHERE id = ? LIMIT 1"
    // The arguments mean no surrounding transaction and watch the supportticketreply table; any
    // write through insert, insertRange, deleteReply or clearAll therefore triggers a fresh query
    // and a new emission.
    return createFlow(this.__db, false, arrayOf("supportticketreply")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // A new statement is prepared on every run of the block and closed in finally, so repeated
      // re-queries do not pile up open statements.
      try {
        var _argIndex: Int = 1
        // replyId is captured by the block, so every re-run binds the same id.
        _stmt.bindLong(_argIndex, replyId.toLong())
        // Column indices are resolved again on each re-run, since each run has its own statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfReplyBody: Int = getColumnIndexOrThrow(_stmt, "replyBody")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfAttachmentTypes: Int = getColumnIndexOrThrow(_stmt, "attachmentTypes")
        val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
        val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
        val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
        val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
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
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        // Nullable here, unlike getTicketReply, because an absent row is a normal emission for a
        // watched query rather than an error.
        val _result: SupportTicketReply?
        if (_stmt.step()) {
          // Row decoding matches getTicketReply: integers are narrowed to Int, NULL columns stay
          // null, and Booleans are true for any non-zero value.
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpTicketId: Int?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getLong(_columnIndexOfTicketId).toInt()
          }
          val _tmpReplyBody: String?
          if (_stmt.isNull(_columnIndexOfReplyBody)) {
            _tmpReplyBody = null
          } else {
            _tmpReplyBody = _stmt.getText(_columnIndexOfReplyBody)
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
          val _tmpAttachments: String?
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmpAttachments = null
          } else {
            _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
          }
          val _tmpAttachmentTypes: String?
          if (_stmt.isNull(_columnIndexOfAttachmentTypes)) {
            _tmpAttachmentTypes = null
          } else {
            _tmpAttachmentTypes = _stmt.getText(_columnIndexOfAttachmentTypes)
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
          val _tmpSorted: Int?
          if (_stmt.isNull(_columnIndexOfSorted)) {
            _tmpSorted = null
          } else {
            _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
          }
          _result = SupportTicketReply(_tmpId,_tmpUserId,_tmpTicketId,_tmpReplyBody,_tmpDate,_tmpLanguage,_tmpAttachments,_tmpAttachmentTypes,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpSorted)
        } else {
          // A missing row, for example after deleteReply removes it, is emitted as null instead of
          // ending the Flow with an exception.
          _result = null
        }
        // This value is what the Flow emits for this run of the query.
        _result
      } finally {
        // The statement is closed after every run, whether or not a row was found.
        _stmt.close()
      }
    }
  }

  /**
   * Runs synchronously in a write transaction. An id that matches no row deletes nothing and
   * raises no error, and the method does not report how many rows were removed.
   */
  public override fun deleteReply(replyId: Int) {
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM supportticketreply WHERE id = ?"
      // The statement is prepared inside the transaction block, so it runs on the same connection
      // that holds the transaction.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The one placeholder receives the id; there are no other arguments.
        _stmt.bindLong(_argIndex, replyId.toLong())
        // A DELETE produces no rows, so a single step executes it completely; its return value is
        // not needed.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even if the delete fails, so the failure
        // propagates out of performBlocking with nothing left open.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one transaction while leaving the table itself in place; on an empty
   * table it does nothing and raises no error.
   */
  public override fun clearAll() {
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM supportticketreply"
      // The SQL has no placeholders, so nothing is bound before stepping.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole DELETE, just as in deleteReply.
        _stmt.step()
      } finally {
        // The statement is released whether or not the delete succeeds.
        _stmt.close()
      }
    }
  }

  /**
   * Lets the database look up the converters this DAO relies on.
   */
  public companion object {
    /**
     * Empty because every column maps directly to Int, String or Boolean, so no type converter is
     * involved in reading or writing these rows.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
