/*
 * Stores and reads chat groups in the chatgroup table through Room, turning each ChatGroup into 47
 * bound columns on write and back into a ChatGroup on read. All work goes through one shared
 * RoomDatabase. Writes run in a transaction via performBlocking, and one-off reads run on a
 * read-only connection. Paged lists come from LimitOffsetPagingSource instances that share one row
 * mapper, while single-group and count queries are Flows that re-run whenever chatgroup changes.
 * Lookups and every single-group update match groupId against mstaId, not id; the paged lists also
 * narrow by label and status = 1. Because inserts replace on conflict, writing a group again
 * overwrites the stored row, including draftedMessage and newMessages.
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

import com.calmenex.animeista.data.models.ChatGroup

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements ChatGroupDao over one RoomDatabase. Each method that prepares a statement closes it
 * in a finally block, and no statement is kept between calls, so every call pays for its own
 * prepare but leaves nothing open behind it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ChatGroupDao_Impl(
  __db: RoomDatabase,
) : ChatGroupDao {
  /**
   * The database every query and write goes through; it hands out connections and tracks table
   * invalidation, which the Flows and paging sources below rely on to know when to re-run.
   */
  internal val __db: RoomDatabase

  /**
   * Built once in init and reused by insert and insertRange; it holds the INSERT OR REPLACE text
   * and the mapping of a ChatGroup onto its 47 placeholders.
   */
  private val __insertAdapterOfChatGroup: EntityInsertAdapter<ChatGroup>
  init {
    // The property is declared without an initializer, so this init block must assign it before
    // any method can run.
    this.__db = __db
    // The adapter supplies only the SQL and the binding; EntityInsertAdapter prepares the
    // statement, calls bind once per entity and steps it.
    this.__insertAdapterOfChatGroup = object : EntityInsertAdapter<ChatGroup>() {
      // OR REPLACE means a row that collides with the new one on a uniqueness constraint is
      // deleted and the new row is written in its place, so insert does not fail on a duplicate
      // key. nullif(?, 0) turns an id of 0 into NULL; if id is the table's integer primary key,
      // SQLite then picks the key itself. The column order here fixes the placeholder numbers used
      // in bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chatgroup` (`id`,`mstaId`,`creatorId`,`name`,`intro`,`language`,`type`,`members`,`icon`,`wallpaper`,`createdAt`,`status`,`verified`,`joinRequests`,`latestMessage`,`latestMessageSeen`,`latestMessageDelivered`,`membership`,`settingsNotifications`,`settingsPinned`,`joinRequestStatus`,`newMessages`,`draftedMessage`,`latestMessageAuthorId`,`latestMessageAuthorName`,`latestMessageId`,`latestMessageBody`,`latestMessageType`,`latestMessageStatus`,`latestMessageDate`,`creatorUsername`,`creatorDisplayName`,`creatorIntro`,`creatorProfilePicture`,`creatorGoogleProfilePicture`,`creatorProfileCover`,`creatorJoinedAt`,`creatorMembership`,`creatorAcctStatus`,`creatorStars`,`creatorFollowing`,`creatorFollowers`,`creatorPosts`,`creatorComments`,`creatorIsFollowed`,`creatorIsFollowing`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers are 1-based and follow the column list in createQuery: 1 is id and 47
      // is label. Adding or reordering a column means changing both places together; otherwise
      // values land in the wrong columns, usually with no error, since SQLite's flexible typing
      // accepts most values in most columns.
      protected override fun bind(statement: SQLiteStatement, entity: ChatGroup) {
        // Binds a nullable Int as a 64-bit integer, or as SQL NULL when absent, so an unknown
        // count is stored as NULL and not as 0; the readers keep that distinction by testing
        // isNull first.
        fun bindInt(index: Int, value: Int?) {
          if (value == null) {
            statement.bindNull(index)
          } else {
            statement.bindLong(index, value.toLong())
          }
        }
        // Same pattern for text: a null String becomes SQL NULL, which later makes equality
        // filters such as label = ? or language = ? fail for that row.
        fun bindText(index: Int, value: String?) {
          if (value == null) {
            statement.bindNull(index)
          } else {
            statement.bindText(index, value)
          }
        }
        // id, mstaId and newMessages are non-null Ints on ChatGroup, so they are bound without a
        // null check; an id of 0 is then turned into NULL by the nullif in the SQL.
        statement.bindLong(1, entity.id.toLong())
        // mstaId is the value every lookup, update and delete below compares groupId with, so rows
        // sharing an mstaId are all touched by those methods.
        statement.bindLong(2, entity.mstaId.toLong())
        bindInt(3, entity.creatorId)
        bindText(4, entity.name)
        bindText(5, entity.intro)
        bindText(6, entity.language)
        bindText(7, entity.type)
        bindInt(8, entity.members)
        bindText(9, entity.icon)
        bindText(10, entity.wallpaper)
        bindText(11, entity.createdAt)
        bindInt(12, entity.status)
        bindInt(13, entity.verified)
        bindInt(14, entity.joinRequests)
        bindInt(15, entity.latestMessage)
        bindInt(16, entity.latestMessageSeen)
        bindInt(17, entity.latestMessageDelivered)
        bindInt(18, entity.membership)
        bindInt(19, entity.settingsNotifications)
        bindInt(20, entity.settingsPinned)
        bindInt(21, entity.joinRequestStatus)
        // newMessages is the counter that markAsRead sets to 0 and loadNewMessagesCount sums.
        statement.bindLong(22, entity.newMessages.toLong())
        bindText(23, entity.draftedMessage)
        bindInt(24, entity.latestMessageAuthorId)
        bindText(25, entity.latestMessageAuthorName)
        bindInt(26, entity.latestMessageId)
        bindText(27, entity.latestMessageBody)
        bindInt(28, entity.latestMessageType)
        bindInt(29, entity.latestMessageStatus)
        bindText(30, entity.latestMessageDate)
        bindText(31, entity.creatorUsername)
        bindText(32, entity.creatorDisplayName)
        bindText(33, entity.creatorIntro)
        bindText(34, entity.creatorProfilePicture)
        bindText(35, entity.creatorGoogleProfilePicture)
        bindText(36, entity.creatorProfileCover)
        bindText(37, entity.creatorJoinedAt)
        bindText(38, entity.creatorMembership)
        bindText(39, entity.creatorAcctStatus)
        bindInt(40, entity.creatorStars)
        bindInt(41, entity.creatorFollowing)
        bindInt(42, entity.creatorFollowers)
        bindInt(43, entity.creatorPosts)
        bindInt(44, entity.creatorComments)
        // Booleans are stored as integers: true becomes 1, false 0 and null NULL. The readers map
        // any non-zero value back to true, so the round trip keeps all three states.
        bindInt(45, entity.creatorIsFollowed?.let { if (it) 1 else 0 })
        bindInt(46, entity.creatorIsFollowing?.let { if (it) 1 else 0 })
        // label is the last placeholder. The paged queries, getGroupByLabel and clearAllByLabel
        // all filter with label = ?, which is never true for NULL, so a group stored without a
        // label never shows up in them.
        bindText(47, entity.label)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction and blocks the calling thread until the row
   * is written; an existing row with a conflicting key is replaced.
   */
  public override fun insert(group: ChatGroup) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfChatGroup.insert(_connection, group)
    }
  }

  /**
   * Writes every group of the list within one transaction; an empty list writes nothing. If one
   * insert throws, the transaction is rolled back and no row from the list remains.
   */
  public override fun insertRange(groups: List<ChatGroup>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfChatGroup.insert(_connection, groups)
    }
  }

  /**
   * Pages groups whose status is 1 and whose label equals loadType, pinned groups first and then
   * by latestMessageDate, newest first.
   */
  public override fun loadJoinedGroups(loadType: String): PagingSource<Int, ChatGroup> {
    // settingsPinned = 1 evaluates to 1 for pinned rows, 0 for other values and NULL when
    // settingsPinned is NULL; SQLite sorts NULL lowest, so under DESC three rows with
    // settingsPinned 0, 1 and NULL come out as 1, 0, NULL. latestMessageDate is text, so within
    // each group the order is string order, which matches time order only when every date uses one
    // fixed-width, sortable format.
    val _sql: String = "SELECT * FROM chatgroup WHERE status = 1 AND label = ? ORDER BY settingsPinned = 1 DESC, latestMessageDate DESC"
    // The binding lambda is kept, not run now; the paging source invokes it again for each
    // statement it prepares, such as the row count and every page.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // _argIndex starts at 1 because SQLite parameters are 1-based; 0 is not a valid placeholder.
      _stmt.bindText(_argIndex, loadType)
    }
    // Passing the table name makes the source invalidate itself whenever chatgroup changes, so the
    // pager reloads from a fresh source after any insert, update or delete on the table, even of
    // rows outside this list.
    return object : LimitOffsetPagingSource<ChatGroup>(_rawQuery, __db, "chatgroup") {
      /**
       * limitOffsetQuery is the original query wrapped with a LIMIT and OFFSET by the paging
       * source. It runs read-only and outside a transaction, on a connection borrowed from __db
       * for the duration of the block.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ChatGroup> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Binding must happen before the first step: an unbound parameter is NULL in SQLite, so
        // label = NULL would match no rows and the page would come back empty.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        // Closing in finally releases the native statement even when a row fails to map, for
        // example when a column is missing and getColumnIndexOrThrow throws.
        try {
          val _result: MutableList<ChatGroup> = mutableListOf()
          // step returns true while another row is available; rows arrive in the query's ORDER BY
          // order, so the list keeps the pinned-first ordering.
          while (_stmt.step()) {
            _result.add(readChatGroupRow(_stmt))
          }
          // A page past the last row yields an empty list, not null.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Pages groups with status 1 that match both loadType and language exactly, newest
   * latestMessageDate first; unlike loadJoinedGroups there is no pinned-first ordering.
   */
  public override fun loadPublicGroups(loadType: String, language: String):
      PagingSource<Int, ChatGroup> {
    // language = ? is an exact, case-sensitive comparison under SQLite's default BINARY collation,
    // so the language value must be passed in the same form it was stored in; rows with a NULL
    // language never match.
    val _sql: String = "SELECT * FROM chatgroup WHERE status = 1 AND label = ? AND language = ? ORDER BY latestMessageDate DESC"
    // Placeholders are bound in SQL order, loadType at 1 and language at 2; swapping the two
    // arguments returns a different, usually empty, set without any error.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, loadType)
      _argIndex = 2
      _stmt.bindText(_argIndex, language)
    }
    // Same invalidation rule as the joined list: any change to chatgroup makes this source invalid
    // and the pager builds a new one.
    return object : LimitOffsetPagingSource<ChatGroup>(_rawQuery, __db, "chatgroup") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ChatGroup> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Rebinds loadType and language onto the freshly prepared statement in the order they
        // appear in the original SQL.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _result: MutableList<ChatGroup> = mutableListOf()
          // Each row is handed to readChatGroupRow while the statement is positioned on it; the
          // mapper only reads columns and never steps the statement itself.
          while (_stmt.step()) {
            _result.add(readChatGroupRow(_stmt))
          }
          _result
        } finally {
          // Released even when the loop throws, so a failed page load does not leave a statement
          // open on the borrowed connection.
          _stmt.close()
        }
      }
    }
  }

  /**
   * Pages groups with status 1 and the given label whose name, creatorUsername or
   * creatorDisplayName contains searchTerm, newest latestMessageDate first.
   */
  public override fun loadSearchPublicGroups(loadType: String, searchTerm: String):
      PagingSource<Int, ChatGroup> {
    // '%' || ? || '%' builds the pattern around the bound term, so it is a substring match, and
    // SQLite's LIKE ignores case for ASCII letters by default: searchTerm ana matches a name
    // Banana and a display name BANANAS. An empty term gives '%%', which matches any non-NULL
    // value, so every row with at least one of the three columns set is returned; a NULL column
    // simply fails its part of the OR.
    val _sql: String =
        "SELECT * FROM chatgroup WHERE status = 1 AND label = ? AND (name LIKE '%' || ? || '%' OR creatorUsername LIKE '%' || ? || '%' OR creatorDisplayName LIKE '%' || ? || '%') ORDER BY latestMessageDate DESC"
    // The same searchTerm is bound three times, at placeholders 2, 3 and 4, once per LIKE;
    // placeholder 1 is loadType.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, loadType)
      _argIndex = 2
      _stmt.bindText(_argIndex, searchTerm)
      _argIndex = 3
      _stmt.bindText(_argIndex, searchTerm)
      _argIndex = 4
      _stmt.bindText(_argIndex, searchTerm)
    }
    // Invalidated by any change to chatgroup, not only changes to rows that match the search.
    return object : LimitOffsetPagingSource<ChatGroup>(_rawQuery, __db, "chatgroup") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ChatGroup> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _result: MutableList<ChatGroup> = mutableListOf()
          // Rows keep the latestMessageDate DESC order; groups whose date is NULL sort after all
          // dated ones because NULL is lowest.
          while (_stmt.step()) {
            _result.add(readChatGroupRow(_stmt))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  // Maps the current row of a paged chatgroup query to a ChatGroup.
  private fun readChatGroupRow(_stmt: SQLiteStatement): ChatGroup {
    // Looks up the column by name on every call, so the mapper works whatever order SELECT *
    // returns the columns in; a column absent from the result throws instead of yielding null.
    fun intOrNull(column: String): Int? {
      val _index: Int = getColumnIndexOrThrow(_stmt, column)
      // getLong followed by toInt keeps the low 32 bits, so a stored value outside the Int range
      // wraps around rather than failing.
      return if (_stmt.isNull(_index)) null else _stmt.getLong(_index).toInt()
    }
    // Text counterpart: NULL stays null and anything else is read as text.
    fun textOrNull(column: String): String? {
      val _index: Int = getColumnIndexOrThrow(_stmt, column)
      return if (_stmt.isNull(_index)) null else _stmt.getText(_index)
    }
    // Arguments are positional and must follow ChatGroup's constructor order. The four positions
    // after latestMessageDelivered, membership, creatorStars and creatorIsFollowing receive null
    // because those ChatGroup properties have no column in chatgroup; whatever a caller sets there
    // is not written by insert and comes back as null on every read. id, mstaId and newMessages
    // skip the null test to match their non-null types, so a NULL there would read as 0.
    return ChatGroup(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "mstaId")).toInt(),
        intOrNull("creatorId"),
        textOrNull("name"),
        textOrNull("intro"),
        textOrNull("language"),
        textOrNull("type"),
        intOrNull("members"),
        textOrNull("icon"),
        textOrNull("wallpaper"),
        textOrNull("createdAt"),
        intOrNull("status"),
        intOrNull("verified"),
        intOrNull("joinRequests"),
        intOrNull("latestMessage"),
        intOrNull("latestMessageSeen"),
        intOrNull("latestMessageDelivered"),null,
        intOrNull("membership"),null,
        intOrNull("settingsNotifications"),
        intOrNull("settingsPinned"),
        intOrNull("joinRequestStatus"),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "newMessages")).toInt(),
        textOrNull("draftedMessage"),
        intOrNull("latestMessageAuthorId"),
        textOrNull("latestMessageAuthorName"),
        intOrNull("latestMessageId"),
        textOrNull("latestMessageBody"),
        intOrNull("latestMessageType"),
        intOrNull("latestMessageStatus"),
        textOrNull("latestMessageDate"),
        textOrNull("creatorUsername"),
        textOrNull("creatorDisplayName"),
        textOrNull("creatorIntro"),
        textOrNull("creatorProfilePicture"),
        textOrNull("creatorGoogleProfilePicture"),
        textOrNull("creatorProfileCover"),
        textOrNull("creatorJoinedAt"),
        textOrNull("creatorMembership"),
        textOrNull("creatorAcctStatus"),
        intOrNull("creatorStars"),null,
        intOrNull("creatorFollowing"),
        intOrNull("creatorFollowers"),
        intOrNull("creatorPosts"),
        intOrNull("creatorComments"),
        intOrNull("creatorIsFollowed")?.let { it != 0 },
        intOrNull("creatorIsFollowing")?.let { it != 0 },null,
        textOrNull("label"))
  }

  /**
   * Emits the first group whose mstaId equals groupId, or null when none exists, and emits again
   * after every change to chatgroup, including changes to other rows. There is no ORDER BY, so if
   * several rows share the mstaId, for example under different labels, which one LIMIT 1 picks is
   * not fixed.
   */
  public override fun getGroupFlow(groupId: Int): Flow<ChatGroup?> {
    val _sql: String = "SELECT * FROM chatgroup WHERE mstaId = ? LIMIT 1"
    // false means the query is not wrapped in a transaction; the array names the tables whose
    // invalidation re-runs this block and emits its new result.
    return createFlow(__db, false, arrayOf("chatgroup")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // groupId fills the only placeholder, which the SQL compares with mstaId, not id.
        _stmt.bindLong(_argIndex, groupId.toLong())
        // Column indices are resolved once before stepping, unlike readChatGroupRow, which looks
        // them up per value; a missing column therefore throws even when no row matches.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        // Every column of the table is looked up, not only the filtered one, because SELECT *
        // feeds the whole entity.
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfMembers: Int = getColumnIndexOrThrow(_stmt, "members")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfWallpaper: Int = getColumnIndexOrThrow(_stmt, "wallpaper")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
        val _columnIndexOfJoinRequests: Int = getColumnIndexOrThrow(_stmt, "joinRequests")
        val _columnIndexOfLatestMessage: Int = getColumnIndexOrThrow(_stmt, "latestMessage")
        val _columnIndexOfLatestMessageSeen: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageSeen")
        val _columnIndexOfLatestMessageDelivered: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageDelivered")
        val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "membership")
        val _columnIndexOfSettingsNotifications: Int = getColumnIndexOrThrow(_stmt,
            "settingsNotifications")
        val _columnIndexOfSettingsPinned: Int = getColumnIndexOrThrow(_stmt, "settingsPinned")
        val _columnIndexOfJoinRequestStatus: Int = getColumnIndexOrThrow(_stmt, "joinRequestStatus")
        val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
        val _columnIndexOfDraftedMessage: Int = getColumnIndexOrThrow(_stmt, "draftedMessage")
        val _columnIndexOfLatestMessageAuthorId: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageAuthorId")
        val _columnIndexOfLatestMessageAuthorName: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageAuthorName")
        val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latestMessageId")
        val _columnIndexOfLatestMessageBody: Int = getColumnIndexOrThrow(_stmt, "latestMessageBody")
        val _columnIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageType")
        val _columnIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageStatus")
        val _columnIndexOfLatestMessageDate: Int = getColumnIndexOrThrow(_stmt, "latestMessageDate")
        val _columnIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_stmt, "creatorUsername")
        val _columnIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_stmt,
            "creatorDisplayName")
        val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
        val _columnIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "creatorProfilePicture")
        val _columnIndexOfCreatorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "creatorGoogleProfilePicture")
        val _columnIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "creatorProfileCover")
        val _columnIndexOfCreatorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
        val _columnIndexOfCreatorMembership: Int = getColumnIndexOrThrow(_stmt, "creatorMembership")
        val _columnIndexOfCreatorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
        val _columnIndexOfCreatorStars: Int = getColumnIndexOrThrow(_stmt, "creatorStars")
        val _columnIndexOfCreatorFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorFollowing")
        val _columnIndexOfCreatorFollowers: Int = getColumnIndexOrThrow(_stmt, "creatorFollowers")
        val _columnIndexOfCreatorPosts: Int = getColumnIndexOrThrow(_stmt, "creatorPosts")
        val _columnIndexOfCreatorComments: Int = getColumnIndexOrThrow(_stmt, "creatorComments")
        val _columnIndexOfCreatorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
        val _columnIndexOfCreatorIsFollowing: Int = getColumnIndexOrThrow(_stmt,
            "creatorIsFollowing")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        // _result is a val assigned in exactly one branch, so Kotlin's definite-assignment check
        // guarantees both the found and the not-found paths set it.
        val _result: ChatGroup?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          // mstaId is the column the WHERE matched, so on any returned row it equals groupId.
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          // Each nullable column is tested with isNull first, because getLong on a NULL column
          // gives 0 and would hide the missing value.
          val _tmpCreatorId: Int?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null
          } else {
            _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIntro: String?
          if (_stmt.isNull(_columnIndexOfIntro)) {
            _tmpIntro = null
          } else {
            _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpMembers: Int?
          if (_stmt.isNull(_columnIndexOfMembers)) {
            _tmpMembers = null
          } else {
            _tmpMembers = _stmt.getLong(_columnIndexOfMembers).toInt()
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpWallpaper: String?
          if (_stmt.isNull(_columnIndexOfWallpaper)) {
            _tmpWallpaper = null
          } else {
            _tmpWallpaper = _stmt.getText(_columnIndexOfWallpaper)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpVerified: Int?
          if (_stmt.isNull(_columnIndexOfVerified)) {
            _tmpVerified = null
          } else {
            _tmpVerified = _stmt.getLong(_columnIndexOfVerified).toInt()
          }
          val _tmpJoinRequests: Int?
          if (_stmt.isNull(_columnIndexOfJoinRequests)) {
            _tmpJoinRequests = null
          } else {
            _tmpJoinRequests = _stmt.getLong(_columnIndexOfJoinRequests).toInt()
          }
          val _tmpLatestMessage: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessage)) {
            _tmpLatestMessage = null
          } else {
            _tmpLatestMessage = _stmt.getLong(_columnIndexOfLatestMessage).toInt()
          }
          val _tmpLatestMessageSeen: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageSeen)) {
            _tmpLatestMessageSeen = null
          } else {
            _tmpLatestMessageSeen = _stmt.getLong(_columnIndexOfLatestMessageSeen).toInt()
          }
          val _tmpLatestMessageDelivered: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageDelivered)) {
            _tmpLatestMessageDelivered = null
          } else {
            _tmpLatestMessageDelivered = _stmt.getLong(_columnIndexOfLatestMessageDelivered).toInt()
          }
          val _tmpMembership: Int?
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null
          } else {
            _tmpMembership = _stmt.getLong(_columnIndexOfMembership).toInt()
          }
          val _tmpSettingsNotifications: Int?
          if (_stmt.isNull(_columnIndexOfSettingsNotifications)) {
            _tmpSettingsNotifications = null
          } else {
            _tmpSettingsNotifications = _stmt.getLong(_columnIndexOfSettingsNotifications).toInt()
          }
          val _tmpSettingsPinned: Int?
          if (_stmt.isNull(_columnIndexOfSettingsPinned)) {
            _tmpSettingsPinned = null
          } else {
            // settingsPinned is the same value that changePinSetting writes and loadJoinedGroups
            // sorts on.
            _tmpSettingsPinned = _stmt.getLong(_columnIndexOfSettingsPinned).toInt()
          }
          val _tmpJoinRequestStatus: Int?
          if (_stmt.isNull(_columnIndexOfJoinRequestStatus)) {
            _tmpJoinRequestStatus = null
          } else {
            _tmpJoinRequestStatus = _stmt.getLong(_columnIndexOfJoinRequestStatus).toInt()
          }
          // newMessages is read without a null test because the ChatGroup field is a non-null Int.
          val _tmpNewMessages: Int
          _tmpNewMessages = _stmt.getLong(_columnIndexOfNewMessages).toInt()
          val _tmpDraftedMessage: String?
          if (_stmt.isNull(_columnIndexOfDraftedMessage)) {
            _tmpDraftedMessage = null
          } else {
            _tmpDraftedMessage = _stmt.getText(_columnIndexOfDraftedMessage)
          }
          val _tmpLatestMessageAuthorId: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageAuthorId)) {
            _tmpLatestMessageAuthorId = null
          } else {
            _tmpLatestMessageAuthorId = _stmt.getLong(_columnIndexOfLatestMessageAuthorId).toInt()
          }
          val _tmpLatestMessageAuthorName: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageAuthorName)) {
            _tmpLatestMessageAuthorName = null
          } else {
            _tmpLatestMessageAuthorName = _stmt.getText(_columnIndexOfLatestMessageAuthorName)
          }
          val _tmpLatestMessageId: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _stmt.getLong(_columnIndexOfLatestMessageId).toInt()
          }
          val _tmpLatestMessageBody: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageBody)) {
            _tmpLatestMessageBody = null
          } else {
            _tmpLatestMessageBody = _stmt.getText(_columnIndexOfLatestMessageBody)
          }
          val _tmpLatestMessageType: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageType)) {
            _tmpLatestMessageType = null
          } else {
            _tmpLatestMessageType = _stmt.getLong(_columnIndexOfLatestMessageType).toInt()
          }
          val _tmpLatestMessageStatus: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageStatus)) {
            _tmpLatestMessageStatus = null
          } else {
            _tmpLatestMessageStatus = _stmt.getLong(_columnIndexOfLatestMessageStatus).toInt()
          }
          // latestMessageDate stays text; nothing is parsed here, so its format is whatever was
          // inserted.
          val _tmpLatestMessageDate: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageDate)) {
            _tmpLatestMessageDate = null
          } else {
            _tmpLatestMessageDate = _stmt.getText(_columnIndexOfLatestMessageDate)
          }
          val _tmpCreatorUsername: String?
          if (_stmt.isNull(_columnIndexOfCreatorUsername)) {
            _tmpCreatorUsername = null
          } else {
            _tmpCreatorUsername = _stmt.getText(_columnIndexOfCreatorUsername)
          }
          val _tmpCreatorDisplayName: String?
          if (_stmt.isNull(_columnIndexOfCreatorDisplayName)) {
            _tmpCreatorDisplayName = null
          } else {
            _tmpCreatorDisplayName = _stmt.getText(_columnIndexOfCreatorDisplayName)
          }
          val _tmpCreatorIntro: String?
          if (_stmt.isNull(_columnIndexOfCreatorIntro)) {
            _tmpCreatorIntro = null
          } else {
            _tmpCreatorIntro = _stmt.getText(_columnIndexOfCreatorIntro)
          }
          val _tmpCreatorProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfCreatorProfilePicture)) {
            _tmpCreatorProfilePicture = null
          } else {
            _tmpCreatorProfilePicture = _stmt.getText(_columnIndexOfCreatorProfilePicture)
          }
          val _tmpCreatorGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfCreatorGoogleProfilePicture)) {
            _tmpCreatorGoogleProfilePicture = null
          } else {
            _tmpCreatorGoogleProfilePicture = _stmt.getText(_columnIndexOfCreatorGoogleProfilePicture)
          }
          val _tmpCreatorProfileCover: String?
          if (_stmt.isNull(_columnIndexOfCreatorProfileCover)) {
            _tmpCreatorProfileCover = null
          } else {
            _tmpCreatorProfileCover = _stmt.getText(_columnIndexOfCreatorProfileCover)
          }
          val _tmpCreatorJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatorJoinedAt)) {
            _tmpCreatorJoinedAt = null
          } else {
            _tmpCreatorJoinedAt = _stmt.getText(_columnIndexOfCreatorJoinedAt)
          }
          val _tmpCreatorMembership: String?
          if (_stmt.isNull(_columnIndexOfCreatorMembership)) {
            _tmpCreatorMembership = null
          } else {
            _tmpCreatorMembership = _stmt.getText(_columnIndexOfCreatorMembership)
          }
          val _tmpCreatorAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfCreatorAcctStatus)) {
            _tmpCreatorAcctStatus = null
          } else {
            _tmpCreatorAcctStatus = _stmt.getText(_columnIndexOfCreatorAcctStatus)
          }
          val _tmpCreatorStars: Int?
          if (_stmt.isNull(_columnIndexOfCreatorStars)) {
            _tmpCreatorStars = null
          } else {
            _tmpCreatorStars = _stmt.getLong(_columnIndexOfCreatorStars).toInt()
          }
          val _tmpCreatorFollowing: Int?
          if (_stmt.isNull(_columnIndexOfCreatorFollowing)) {
            _tmpCreatorFollowing = null
          } else {
            _tmpCreatorFollowing = _stmt.getLong(_columnIndexOfCreatorFollowing).toInt()
          }
          val _tmpCreatorFollowers: Int?
          if (_stmt.isNull(_columnIndexOfCreatorFollowers)) {
            _tmpCreatorFollowers = null
          } else {
            _tmpCreatorFollowers = _stmt.getLong(_columnIndexOfCreatorFollowers).toInt()
          }
          val _tmpCreatorPosts: Int?
          if (_stmt.isNull(_columnIndexOfCreatorPosts)) {
            _tmpCreatorPosts = null
          } else {
            _tmpCreatorPosts = _stmt.getLong(_columnIndexOfCreatorPosts).toInt()
          }
          val _tmpCreatorComments: Int?
          if (_stmt.isNull(_columnIndexOfCreatorComments)) {
            _tmpCreatorComments = null
          } else {
            _tmpCreatorComments = _stmt.getLong(_columnIndexOfCreatorComments).toInt()
          }
          // Booleans are rebuilt from the stored integers: any non-zero value maps to true, 0 to
          // false and NULL to null, so a stored 2 would also read as true.
          val _tmpCreatorIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCreatorIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatorIsFollowed).toInt()
          }
          _tmpCreatorIsFollowed = _tmp?.let { it != 0 }
          val _tmpCreatorIsFollowing: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfCreatorIsFollowing)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatorIsFollowing).toInt()
          }
          _tmpCreatorIsFollowing = _tmp_1?.let { it != 0 }
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          // Same positional order and the same four null slots as readChatGroupRow; a change to
          // ChatGroup's constructor has to be mirrored in this call, in getGroup, in
          // getGroupByLabel, in readChatGroupRow and in bind.
          _result =
              ChatGroup(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpIntro,_tmpLanguage,_tmpType,_tmpMembers,_tmpIcon,_tmpWallpaper,_tmpCreatedAt,_tmpStatus,_tmpVerified,_tmpJoinRequests,_tmpLatestMessage,_tmpLatestMessageSeen,_tmpLatestMessageDelivered,null,_tmpMembership,null,_tmpSettingsNotifications,_tmpSettingsPinned,_tmpJoinRequestStatus,_tmpNewMessages,_tmpDraftedMessage,_tmpLatestMessageAuthorId,_tmpLatestMessageAuthorName,_tmpLatestMessageId,_tmpLatestMessageBody,_tmpLatestMessageType,_tmpLatestMessageStatus,_tmpLatestMessageDate,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorProfilePicture,_tmpCreatorGoogleProfilePicture,_tmpCreatorProfileCover,_tmpCreatorJoinedAt,_tmpCreatorMembership,_tmpCreatorAcctStatus,_tmpCreatorStars,null,_tmpCreatorFollowing,_tmpCreatorFollowers,_tmpCreatorPosts,_tmpCreatorComments,_tmpCreatorIsFollowed,_tmpCreatorIsFollowing,null,_tmpLabel)
        } else {
          // No row with this mstaId: the Flow emits null instead of throwing, and emits a group
          // later if one is inserted.
          _result = null
        }
        _result
      } finally {
        // finally runs before the block returns, so the statement is closed before the value is
        // emitted and each re-run prepares a fresh one.
        _stmt.close()
      }
    }
  }

  /**
   * Blocking read of one group by mstaId on a read-only connection; returns null when no row has
   * that mstaId. It is the one-shot form of getGroupFlow's query, so later changes are not seen by
   * the caller.
   */
  public override fun getGroup(groupId: Int): ChatGroup? {
    val _sql: String = "SELECT * FROM chatgroup WHERE mstaId = ? LIMIT 1"
    // true, false: read-only and outside a transaction; the calling thread waits for the result.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, groupId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // The column indices come from the prepared statement's result columns, which are known
        // before any row is stepped.
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfMembers: Int = getColumnIndexOrThrow(_stmt, "members")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfWallpaper: Int = getColumnIndexOrThrow(_stmt, "wallpaper")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
        val _columnIndexOfJoinRequests: Int = getColumnIndexOrThrow(_stmt, "joinRequests")
        val _columnIndexOfLatestMessage: Int = getColumnIndexOrThrow(_stmt, "latestMessage")
        val _columnIndexOfLatestMessageSeen: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageSeen")
        val _columnIndexOfLatestMessageDelivered: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageDelivered")
        val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "membership")
        val _columnIndexOfSettingsNotifications: Int = getColumnIndexOrThrow(_stmt,
            "settingsNotifications")
        val _columnIndexOfSettingsPinned: Int = getColumnIndexOrThrow(_stmt, "settingsPinned")
        val _columnIndexOfJoinRequestStatus: Int = getColumnIndexOrThrow(_stmt, "joinRequestStatus")
        val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
        val _columnIndexOfDraftedMessage: Int = getColumnIndexOrThrow(_stmt, "draftedMessage")
        val _columnIndexOfLatestMessageAuthorId: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageAuthorId")
        val _columnIndexOfLatestMessageAuthorName: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageAuthorName")
        val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latestMessageId")
        val _columnIndexOfLatestMessageBody: Int = getColumnIndexOrThrow(_stmt, "latestMessageBody")
        val _columnIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageType")
        val _columnIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageStatus")
        val _columnIndexOfLatestMessageDate: Int = getColumnIndexOrThrow(_stmt, "latestMessageDate")
        val _columnIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_stmt, "creatorUsername")
        val _columnIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_stmt,
            "creatorDisplayName")
        val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
        val _columnIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "creatorProfilePicture")
        val _columnIndexOfCreatorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "creatorGoogleProfilePicture")
        val _columnIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "creatorProfileCover")
        val _columnIndexOfCreatorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
        val _columnIndexOfCreatorMembership: Int = getColumnIndexOrThrow(_stmt, "creatorMembership")
        val _columnIndexOfCreatorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
        val _columnIndexOfCreatorStars: Int = getColumnIndexOrThrow(_stmt, "creatorStars")
        val _columnIndexOfCreatorFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorFollowing")
        val _columnIndexOfCreatorFollowers: Int = getColumnIndexOrThrow(_stmt, "creatorFollowers")
        val _columnIndexOfCreatorPosts: Int = getColumnIndexOrThrow(_stmt, "creatorPosts")
        val _columnIndexOfCreatorComments: Int = getColumnIndexOrThrow(_stmt, "creatorComments")
        val _columnIndexOfCreatorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
        val _columnIndexOfCreatorIsFollowing: Int = getColumnIndexOrThrow(_stmt,
            "creatorIsFollowing")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _result: ChatGroup?
        if (_stmt.step()) {
          // Row values are read only after step returned true; a prepared statement has no current
          // row before a successful step.
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          // On a returned row mstaId equals groupId, while id is the separate column the insert
          // binds first.
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpCreatorId: Int?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null
          } else {
            _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIntro: String?
          if (_stmt.isNull(_columnIndexOfIntro)) {
            _tmpIntro = null
          } else {
            _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpMembers: Int?
          if (_stmt.isNull(_columnIndexOfMembers)) {
            _tmpMembers = null
          } else {
            _tmpMembers = _stmt.getLong(_columnIndexOfMembers).toInt()
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpWallpaper: String?
          if (_stmt.isNull(_columnIndexOfWallpaper)) {
            _tmpWallpaper = null
          } else {
            _tmpWallpaper = _stmt.getText(_columnIndexOfWallpaper)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpVerified: Int?
          if (_stmt.isNull(_columnIndexOfVerified)) {
            _tmpVerified = null
          } else {
            _tmpVerified = _stmt.getLong(_columnIndexOfVerified).toInt()
          }
          val _tmpJoinRequests: Int?
          if (_stmt.isNull(_columnIndexOfJoinRequests)) {
            _tmpJoinRequests = null
          } else {
            _tmpJoinRequests = _stmt.getLong(_columnIndexOfJoinRequests).toInt()
          }
          val _tmpLatestMessage: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessage)) {
            _tmpLatestMessage = null
          } else {
            _tmpLatestMessage = _stmt.getLong(_columnIndexOfLatestMessage).toInt()
          }
          val _tmpLatestMessageSeen: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageSeen)) {
            _tmpLatestMessageSeen = null
          } else {
            _tmpLatestMessageSeen = _stmt.getLong(_columnIndexOfLatestMessageSeen).toInt()
          }
          val _tmpLatestMessageDelivered: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageDelivered)) {
            _tmpLatestMessageDelivered = null
          } else {
            _tmpLatestMessageDelivered = _stmt.getLong(_columnIndexOfLatestMessageDelivered).toInt()
          }
          val _tmpMembership: Int?
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null
          } else {
            _tmpMembership = _stmt.getLong(_columnIndexOfMembership).toInt()
          }
          val _tmpSettingsNotifications: Int?
          if (_stmt.isNull(_columnIndexOfSettingsNotifications)) {
            _tmpSettingsNotifications = null
          } else {
            _tmpSettingsNotifications = _stmt.getLong(_columnIndexOfSettingsNotifications).toInt()
          }
          val _tmpSettingsPinned: Int?
          if (_stmt.isNull(_columnIndexOfSettingsPinned)) {
            _tmpSettingsPinned = null
          } else {
            _tmpSettingsPinned = _stmt.getLong(_columnIndexOfSettingsPinned).toInt()
          }
          val _tmpJoinRequestStatus: Int?
          if (_stmt.isNull(_columnIndexOfJoinRequestStatus)) {
            _tmpJoinRequestStatus = null
          } else {
            _tmpJoinRequestStatus = _stmt.getLong(_columnIndexOfJoinRequestStatus).toInt()
          }
          val _tmpNewMessages: Int
          // For a group that markAsRead has just handled, this reads back as 0.
          _tmpNewMessages = _stmt.getLong(_columnIndexOfNewMessages).toInt()
          val _tmpDraftedMessage: String?
          if (_stmt.isNull(_columnIndexOfDraftedMessage)) {
            _tmpDraftedMessage = null
          } else {
            _tmpDraftedMessage = _stmt.getText(_columnIndexOfDraftedMessage)
          }
          val _tmpLatestMessageAuthorId: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageAuthorId)) {
            _tmpLatestMessageAuthorId = null
          } else {
            _tmpLatestMessageAuthorId = _stmt.getLong(_columnIndexOfLatestMessageAuthorId).toInt()
          }
          val _tmpLatestMessageAuthorName: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageAuthorName)) {
            _tmpLatestMessageAuthorName = null
          } else {
            _tmpLatestMessageAuthorName = _stmt.getText(_columnIndexOfLatestMessageAuthorName)
          }
          val _tmpLatestMessageId: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _stmt.getLong(_columnIndexOfLatestMessageId).toInt()
          }
          val _tmpLatestMessageBody: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageBody)) {
            _tmpLatestMessageBody = null
          } else {
            _tmpLatestMessageBody = _stmt.getText(_columnIndexOfLatestMessageBody)
          }
          val _tmpLatestMessageType: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageType)) {
            _tmpLatestMessageType = null
          } else {
            _tmpLatestMessageType = _stmt.getLong(_columnIndexOfLatestMessageType).toInt()
          }
          val _tmpLatestMessageStatus: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageStatus)) {
            _tmpLatestMessageStatus = null
          } else {
            _tmpLatestMessageStatus = _stmt.getLong(_columnIndexOfLatestMessageStatus).toInt()
          }
          val _tmpLatestMessageDate: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageDate)) {
            _tmpLatestMessageDate = null
          } else {
            _tmpLatestMessageDate = _stmt.getText(_columnIndexOfLatestMessageDate)
          }
          val _tmpCreatorUsername: String?
          if (_stmt.isNull(_columnIndexOfCreatorUsername)) {
            _tmpCreatorUsername = null
          } else {
            _tmpCreatorUsername = _stmt.getText(_columnIndexOfCreatorUsername)
          }
          val _tmpCreatorDisplayName: String?
          if (_stmt.isNull(_columnIndexOfCreatorDisplayName)) {
            _tmpCreatorDisplayName = null
          } else {
            _tmpCreatorDisplayName = _stmt.getText(_columnIndexOfCreatorDisplayName)
          }
          val _tmpCreatorIntro: String?
          if (_stmt.isNull(_columnIndexOfCreatorIntro)) {
            _tmpCreatorIntro = null
          } else {
            _tmpCreatorIntro = _stmt.getText(_columnIndexOfCreatorIntro)
          }
          val _tmpCreatorProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfCreatorProfilePicture)) {
            _tmpCreatorProfilePicture = null
          } else {
            _tmpCreatorProfilePicture = _stmt.getText(_columnIndexOfCreatorProfilePicture)
          }
          val _tmpCreatorGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfCreatorGoogleProfilePicture)) {
            _tmpCreatorGoogleProfilePicture = null
          } else {
            _tmpCreatorGoogleProfilePicture = _stmt.getText(_columnIndexOfCreatorGoogleProfilePicture)
          }
          val _tmpCreatorProfileCover: String?
          if (_stmt.isNull(_columnIndexOfCreatorProfileCover)) {
            _tmpCreatorProfileCover = null
          } else {
            _tmpCreatorProfileCover = _stmt.getText(_columnIndexOfCreatorProfileCover)
          }
          val _tmpCreatorJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatorJoinedAt)) {
            _tmpCreatorJoinedAt = null
          } else {
            _tmpCreatorJoinedAt = _stmt.getText(_columnIndexOfCreatorJoinedAt)
          }
          val _tmpCreatorMembership: String?
          if (_stmt.isNull(_columnIndexOfCreatorMembership)) {
            _tmpCreatorMembership = null
          } else {
            _tmpCreatorMembership = _stmt.getText(_columnIndexOfCreatorMembership)
          }
          val _tmpCreatorAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfCreatorAcctStatus)) {
            _tmpCreatorAcctStatus = null
          } else {
            _tmpCreatorAcctStatus = _stmt.getText(_columnIndexOfCreatorAcctStatus)
          }
          val _tmpCreatorStars: Int?
          if (_stmt.isNull(_columnIndexOfCreatorStars)) {
            _tmpCreatorStars = null
          } else {
            _tmpCreatorStars = _stmt.getLong(_columnIndexOfCreatorStars).toInt()
          }
          val _tmpCreatorFollowing: Int?
          if (_stmt.isNull(_columnIndexOfCreatorFollowing)) {
            _tmpCreatorFollowing = null
          } else {
            _tmpCreatorFollowing = _stmt.getLong(_columnIndexOfCreatorFollowing).toInt()
          }
          val _tmpCreatorFollowers: Int?
          if (_stmt.isNull(_columnIndexOfCreatorFollowers)) {
            _tmpCreatorFollowers = null
          } else {
            _tmpCreatorFollowers = _stmt.getLong(_columnIndexOfCreatorFollowers).toInt()
          }
          val _tmpCreatorPosts: Int?
          if (_stmt.isNull(_columnIndexOfCreatorPosts)) {
            _tmpCreatorPosts = null
          } else {
            _tmpCreatorPosts = _stmt.getLong(_columnIndexOfCreatorPosts).toInt()
          }
          val _tmpCreatorComments: Int?
          if (_stmt.isNull(_columnIndexOfCreatorComments)) {
            _tmpCreatorComments = null
          } else {
            _tmpCreatorComments = _stmt.getLong(_columnIndexOfCreatorComments).toInt()
          }
          val _tmpCreatorIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCreatorIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatorIsFollowed).toInt()
          }
          // Same 0/1 decoding as in getGroupFlow: non-zero is true, 0 is false and NULL stays
          // null.
          _tmpCreatorIsFollowed = _tmp?.let { it != 0 }
          val _tmpCreatorIsFollowing: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfCreatorIsFollowing)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatorIsFollowing).toInt()
          }
          _tmpCreatorIsFollowing = _tmp_1?.let { it != 0 }
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          // Built with the same argument order and the same four null slots as the other three
          // mapping sites.
          _result =
              ChatGroup(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpIntro,_tmpLanguage,_tmpType,_tmpMembers,_tmpIcon,_tmpWallpaper,_tmpCreatedAt,_tmpStatus,_tmpVerified,_tmpJoinRequests,_tmpLatestMessage,_tmpLatestMessageSeen,_tmpLatestMessageDelivered,null,_tmpMembership,null,_tmpSettingsNotifications,_tmpSettingsPinned,_tmpJoinRequestStatus,_tmpNewMessages,_tmpDraftedMessage,_tmpLatestMessageAuthorId,_tmpLatestMessageAuthorName,_tmpLatestMessageId,_tmpLatestMessageBody,_tmpLatestMessageType,_tmpLatestMessageStatus,_tmpLatestMessageDate,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorProfilePicture,_tmpCreatorGoogleProfilePicture,_tmpCreatorProfileCover,_tmpCreatorJoinedAt,_tmpCreatorMembership,_tmpCreatorAcctStatus,_tmpCreatorStars,null,_tmpCreatorFollowing,_tmpCreatorFollowers,_tmpCreatorPosts,_tmpCreatorComments,_tmpCreatorIsFollowed,_tmpCreatorIsFollowing,null,_tmpLabel)
        } else {
          // No row for this mstaId yields null; nothing is thrown.
          _result = null
        }
        _result
      } finally {
        // Closed in finally so an exception while mapping does not leave the statement open on the
        // connection.
        _stmt.close()
      }
    }
  }

  /**
   * Like getGroup but also requires label to equal loadType, so a row with the same mstaId stored
   * under another label is ignored and null is returned. groupId is compared with mstaId.
   */
  public override fun getGroupByLabel(groupId: Int, loadType: String): ChatGroup? {
    val _sql: String = "SELECT * FROM chatgroup WHERE mstaId = ? AND label = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // mstaId goes to placeholder 1 and loadType to placeholder 2, the order they appear in the
        // SQL; a NULL label can never match since label = ? is not true for NULL.
        _stmt.bindLong(_argIndex, groupId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, loadType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfMembers: Int = getColumnIndexOrThrow(_stmt, "members")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfWallpaper: Int = getColumnIndexOrThrow(_stmt, "wallpaper")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
        val _columnIndexOfJoinRequests: Int = getColumnIndexOrThrow(_stmt, "joinRequests")
        val _columnIndexOfLatestMessage: Int = getColumnIndexOrThrow(_stmt, "latestMessage")
        val _columnIndexOfLatestMessageSeen: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageSeen")
        val _columnIndexOfLatestMessageDelivered: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageDelivered")
        val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "membership")
        val _columnIndexOfSettingsNotifications: Int = getColumnIndexOrThrow(_stmt,
            "settingsNotifications")
        val _columnIndexOfSettingsPinned: Int = getColumnIndexOrThrow(_stmt, "settingsPinned")
        val _columnIndexOfJoinRequestStatus: Int = getColumnIndexOrThrow(_stmt, "joinRequestStatus")
        val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
        val _columnIndexOfDraftedMessage: Int = getColumnIndexOrThrow(_stmt, "draftedMessage")
        val _columnIndexOfLatestMessageAuthorId: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageAuthorId")
        val _columnIndexOfLatestMessageAuthorName: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageAuthorName")
        val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latestMessageId")
        val _columnIndexOfLatestMessageBody: Int = getColumnIndexOrThrow(_stmt, "latestMessageBody")
        val _columnIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageType")
        val _columnIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_stmt,
            "latestMessageStatus")
        val _columnIndexOfLatestMessageDate: Int = getColumnIndexOrThrow(_stmt, "latestMessageDate")
        val _columnIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_stmt, "creatorUsername")
        val _columnIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_stmt,
            "creatorDisplayName")
        val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
        val _columnIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "creatorProfilePicture")
        val _columnIndexOfCreatorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "creatorGoogleProfilePicture")
        val _columnIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "creatorProfileCover")
        val _columnIndexOfCreatorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
        val _columnIndexOfCreatorMembership: Int = getColumnIndexOrThrow(_stmt, "creatorMembership")
        val _columnIndexOfCreatorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
        val _columnIndexOfCreatorStars: Int = getColumnIndexOrThrow(_stmt, "creatorStars")
        val _columnIndexOfCreatorFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorFollowing")
        val _columnIndexOfCreatorFollowers: Int = getColumnIndexOrThrow(_stmt, "creatorFollowers")
        val _columnIndexOfCreatorPosts: Int = getColumnIndexOrThrow(_stmt, "creatorPosts")
        val _columnIndexOfCreatorComments: Int = getColumnIndexOrThrow(_stmt, "creatorComments")
        val _columnIndexOfCreatorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
        val _columnIndexOfCreatorIsFollowing: Int = getColumnIndexOrThrow(_stmt,
            "creatorIsFollowing")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        // Stays null when no row has both this mstaId and this label.
        val _result: ChatGroup?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpCreatorId: Int?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null
          } else {
            _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIntro: String?
          if (_stmt.isNull(_columnIndexOfIntro)) {
            _tmpIntro = null
          } else {
            _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpMembers: Int?
          if (_stmt.isNull(_columnIndexOfMembers)) {
            _tmpMembers = null
          } else {
            _tmpMembers = _stmt.getLong(_columnIndexOfMembers).toInt()
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpWallpaper: String?
          if (_stmt.isNull(_columnIndexOfWallpaper)) {
            _tmpWallpaper = null
          } else {
            _tmpWallpaper = _stmt.getText(_columnIndexOfWallpaper)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpVerified: Int?
          if (_stmt.isNull(_columnIndexOfVerified)) {
            _tmpVerified = null
          } else {
            _tmpVerified = _stmt.getLong(_columnIndexOfVerified).toInt()
          }
          val _tmpJoinRequests: Int?
          if (_stmt.isNull(_columnIndexOfJoinRequests)) {
            _tmpJoinRequests = null
          } else {
            _tmpJoinRequests = _stmt.getLong(_columnIndexOfJoinRequests).toInt()
          }
          val _tmpLatestMessage: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessage)) {
            _tmpLatestMessage = null
          } else {
            _tmpLatestMessage = _stmt.getLong(_columnIndexOfLatestMessage).toInt()
          }
          val _tmpLatestMessageSeen: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageSeen)) {
            _tmpLatestMessageSeen = null
          } else {
            _tmpLatestMessageSeen = _stmt.getLong(_columnIndexOfLatestMessageSeen).toInt()
          }
          val _tmpLatestMessageDelivered: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageDelivered)) {
            _tmpLatestMessageDelivered = null
          } else {
            _tmpLatestMessageDelivered = _stmt.getLong(_columnIndexOfLatestMessageDelivered).toInt()
          }
          val _tmpMembership: Int?
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null
          } else {
            _tmpMembership = _stmt.getLong(_columnIndexOfMembership).toInt()
          }
          val _tmpSettingsNotifications: Int?
          if (_stmt.isNull(_columnIndexOfSettingsNotifications)) {
            _tmpSettingsNotifications = null
          } else {
            _tmpSettingsNotifications = _stmt.getLong(_columnIndexOfSettingsNotifications).toInt()
          }
          val _tmpSettingsPinned: Int?
          if (_stmt.isNull(_columnIndexOfSettingsPinned)) {
            _tmpSettingsPinned = null
          } else {
            _tmpSettingsPinned = _stmt.getLong(_columnIndexOfSettingsPinned).toInt()
          }
          val _tmpJoinRequestStatus: Int?
          if (_stmt.isNull(_columnIndexOfJoinRequestStatus)) {
            _tmpJoinRequestStatus = null
          } else {
            _tmpJoinRequestStatus = _stmt.getLong(_columnIndexOfJoinRequestStatus).toInt()
          }
          val _tmpNewMessages: Int
          // newMessages has no null branch, matching the non-null field.
          _tmpNewMessages = _stmt.getLong(_columnIndexOfNewMessages).toInt()
          val _tmpDraftedMessage: String?
          if (_stmt.isNull(_columnIndexOfDraftedMessage)) {
            _tmpDraftedMessage = null
          } else {
            _tmpDraftedMessage = _stmt.getText(_columnIndexOfDraftedMessage)
          }
          val _tmpLatestMessageAuthorId: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageAuthorId)) {
            _tmpLatestMessageAuthorId = null
          } else {
            _tmpLatestMessageAuthorId = _stmt.getLong(_columnIndexOfLatestMessageAuthorId).toInt()
          }
          val _tmpLatestMessageAuthorName: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageAuthorName)) {
            _tmpLatestMessageAuthorName = null
          } else {
            _tmpLatestMessageAuthorName = _stmt.getText(_columnIndexOfLatestMessageAuthorName)
          }
          val _tmpLatestMessageId: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _stmt.getLong(_columnIndexOfLatestMessageId).toInt()
          }
          val _tmpLatestMessageBody: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageBody)) {
            _tmpLatestMessageBody = null
          } else {
            _tmpLatestMessageBody = _stmt.getText(_columnIndexOfLatestMessageBody)
          }
          val _tmpLatestMessageType: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageType)) {
            _tmpLatestMessageType = null
          } else {
            _tmpLatestMessageType = _stmt.getLong(_columnIndexOfLatestMessageType).toInt()
          }
          val _tmpLatestMessageStatus: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageStatus)) {
            _tmpLatestMessageStatus = null
          } else {
            _tmpLatestMessageStatus = _stmt.getLong(_columnIndexOfLatestMessageStatus).toInt()
          }
          val _tmpLatestMessageDate: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageDate)) {
            _tmpLatestMessageDate = null
          } else {
            _tmpLatestMessageDate = _stmt.getText(_columnIndexOfLatestMessageDate)
          }
          val _tmpCreatorUsername: String?
          if (_stmt.isNull(_columnIndexOfCreatorUsername)) {
            _tmpCreatorUsername = null
          } else {
            _tmpCreatorUsername = _stmt.getText(_columnIndexOfCreatorUsername)
          }
          val _tmpCreatorDisplayName: String?
          if (_stmt.isNull(_columnIndexOfCreatorDisplayName)) {
            _tmpCreatorDisplayName = null
          } else {
            _tmpCreatorDisplayName = _stmt.getText(_columnIndexOfCreatorDisplayName)
          }
          val _tmpCreatorIntro: String?
          if (_stmt.isNull(_columnIndexOfCreatorIntro)) {
            _tmpCreatorIntro = null
          } else {
            _tmpCreatorIntro = _stmt.getText(_columnIndexOfCreatorIntro)
          }
          val _tmpCreatorProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfCreatorProfilePicture)) {
            _tmpCreatorProfilePicture = null
          } else {
            _tmpCreatorProfilePicture = _stmt.getText(_columnIndexOfCreatorProfilePicture)
          }
          val _tmpCreatorGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfCreatorGoogleProfilePicture)) {
            _tmpCreatorGoogleProfilePicture = null
          } else {
            _tmpCreatorGoogleProfilePicture = _stmt.getText(_columnIndexOfCreatorGoogleProfilePicture)
          }
          val _tmpCreatorProfileCover: String?
          if (_stmt.isNull(_columnIndexOfCreatorProfileCover)) {
            _tmpCreatorProfileCover = null
          } else {
            _tmpCreatorProfileCover = _stmt.getText(_columnIndexOfCreatorProfileCover)
          }
          val _tmpCreatorJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatorJoinedAt)) {
            _tmpCreatorJoinedAt = null
          } else {
            _tmpCreatorJoinedAt = _stmt.getText(_columnIndexOfCreatorJoinedAt)
          }
          val _tmpCreatorMembership: String?
          if (_stmt.isNull(_columnIndexOfCreatorMembership)) {
            _tmpCreatorMembership = null
          } else {
            _tmpCreatorMembership = _stmt.getText(_columnIndexOfCreatorMembership)
          }
          val _tmpCreatorAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfCreatorAcctStatus)) {
            _tmpCreatorAcctStatus = null
          } else {
            _tmpCreatorAcctStatus = _stmt.getText(_columnIndexOfCreatorAcctStatus)
          }
          val _tmpCreatorStars: Int?
          if (_stmt.isNull(_columnIndexOfCreatorStars)) {
            _tmpCreatorStars = null
          } else {
            _tmpCreatorStars = _stmt.getLong(_columnIndexOfCreatorStars).toInt()
          }
          val _tmpCreatorFollowing: Int?
          if (_stmt.isNull(_columnIndexOfCreatorFollowing)) {
            _tmpCreatorFollowing = null
          } else {
            _tmpCreatorFollowing = _stmt.getLong(_columnIndexOfCreatorFollowing).toInt()
          }
          val _tmpCreatorFollowers: Int?
          if (_stmt.isNull(_columnIndexOfCreatorFollowers)) {
            _tmpCreatorFollowers = null
          } else {
            _tmpCreatorFollowers = _stmt.getLong(_columnIndexOfCreatorFollowers).toInt()
          }
          val _tmpCreatorPosts: Int?
          if (_stmt.isNull(_columnIndexOfCreatorPosts)) {
            _tmpCreatorPosts = null
          } else {
            _tmpCreatorPosts = _stmt.getLong(_columnIndexOfCreatorPosts).toInt()
          }
          val _tmpCreatorComments: Int?
          if (_stmt.isNull(_columnIndexOfCreatorComments)) {
            _tmpCreatorComments = null
          } else {
            _tmpCreatorComments = _stmt.getLong(_columnIndexOfCreatorComments).toInt()
          }
          val _tmpCreatorIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCreatorIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatorIsFollowed).toInt()
          }
          // Non-zero becomes true, 0 false, NULL null, as in the other readers.
          _tmpCreatorIsFollowed = _tmp?.let { it != 0 }
          val _tmpCreatorIsFollowing: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfCreatorIsFollowing)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatorIsFollowing).toInt()
          }
          _tmpCreatorIsFollowing = _tmp_1?.let { it != 0 }
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            // On a found row, label always equals loadType because of the WHERE clause.
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          // Same positional construction as the other single-row readers, with null in the four
          // slots that have no column.
          _result =
              ChatGroup(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpIntro,_tmpLanguage,_tmpType,_tmpMembers,_tmpIcon,_tmpWallpaper,_tmpCreatedAt,_tmpStatus,_tmpVerified,_tmpJoinRequests,_tmpLatestMessage,_tmpLatestMessageSeen,_tmpLatestMessageDelivered,null,_tmpMembership,null,_tmpSettingsNotifications,_tmpSettingsPinned,_tmpJoinRequestStatus,_tmpNewMessages,_tmpDraftedMessage,_tmpLatestMessageAuthorId,_tmpLatestMessageAuthorName,_tmpLatestMessageId,_tmpLatestMessageBody,_tmpLatestMessageType,_tmpLatestMessageStatus,_tmpLatestMessageDate,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorProfilePicture,_tmpCreatorGoogleProfilePicture,_tmpCreatorProfileCover,_tmpCreatorJoinedAt,_tmpCreatorMembership,_tmpCreatorAcctStatus,_tmpCreatorStars,null,_tmpCreatorFollowing,_tmpCreatorFollowers,_tmpCreatorPosts,_tmpCreatorComments,_tmpCreatorIsFollowed,_tmpCreatorIsFollowing,null,_tmpLabel)
        } else {
          // No row for this mstaId and label pair: null is returned, including when the mstaId
          // exists only under another label.
          _result = null
        }
        _result
      } finally {
        // Closed before the result leaves performBlocking.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the total of newMessages across groups labelled JOINED and re-emits after each change to
   * chatgroup.
   */
  public override fun loadNewMessagesCount(): Flow<Int?> {
    // The label is written into the SQL as 'JOINED' rather than bound, so only rows stored with
    // exactly that label count. SUM over no matching rows yields NULL, so the Flow emits null, not
    // 0, when nothing is unread. Joined rows with newMessages 2, 0 and 5 give 2 + 5 = 7, the 0 row
    // being filtered out. An aggregate without GROUP BY always yields exactly one row, so LIMIT 1
    // changes nothing.
    val _sql: String =
        "SELECT SUM(newMessages) AS totalMessages FROM chatgroup WHERE newMessages > 0 AND label = 'JOINED' LIMIT 1"
    return createFlow(__db, false, arrayOf("chatgroup")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Int? so that SUM's NULL result passes through unchanged to collectors.
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // SUM is a 64-bit value here; toInt wraps it around if the total exceeds the Int
            // range.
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
  }

  /**
   * Emits the total of joinRequests over groups whose membership is 1 or 3, across all labels and
   * statuses, and re-emits on any chatgroup change.
   */
  public override fun loadJoinRequestsCount(): Flow<Int?> {
    // There is no label filter, so if one group is stored under two labels its requests count
    // twice. SUM skips NULL values: joinRequests of 4, NULL and 2 give 6. When no row matches, or
    // every matched value is NULL, the result is NULL and the Flow emits null. Rows whose
    // membership was cleared by changeGroupMembershipStatus no longer count.
    val _sql: String =
        "SELECT SUM(joinRequests) AS totalJoinRequests FROM chatgroup WHERE membership = 1 OR membership = 3"
    return createFlow(__db, false, arrayOf("chatgroup")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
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
  }

  /**
   * Emits the draft text for the group with this mstaId, or null when there is no such row or no
   * draft, and re-emits on any chatgroup change.
   */
  public override fun loadDraftedMessage(groupId: Int): Flow<String?> {
    // Selects one column and has no LIMIT; only the first row stepped is read, so when several
    // rows share the mstaId, the draft of one of them, in no fixed order, is emitted.
    val _sql: String = "SELECT draftedMessage FROM chatgroup WHERE mstaId = ?"
    return createFlow(__db, false, arrayOf("chatgroup")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, groupId.toLong())
        val _result: String?
        if (_stmt.step()) {
          // Column 0 is draftedMessage, the only selected column.
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          // A missing row gives null, the same value as a NULL draft, so collectors cannot tell
          // the two apart.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets newMessages to 0 on every row with this mstaId, whatever its label, inside a write
   * transaction; loadNewMessagesCount then drops those rows because it sums only newMessages > 0.
   * A groupId with no row changes nothing and raises no error.
   */
  public override fun markAsRead(groupId: Int) {
    val _sql: String = "UPDATE chatgroup SET newMessages = 0 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, groupId.toLong())
        // step executes the UPDATE; an UPDATE yields no rows, and the number of changed rows is
        // not reported to the caller.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores notificationSetting as given, with no range check, on every row with this mstaId.
   */
  public override fun changeNotificationSetting(groupId: Int, notificationSetting: Int) {
    val _sql: String = "UPDATE chatgroup SET settingsNotifications = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The new value goes to placeholder 1 and groupId to 2, matching the SET-before-WHERE
        // order of the SQL.
        _stmt.bindLong(_argIndex, notificationSetting.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Any status other than 1 removes the group from the three paged lists, which all filter on
   * status = 1; getGroup, getGroupFlow and the count Flows still see it.
   */
  public override fun changeGroupStatus(groupId: Int, status: Int) {
    val _sql: String = "UPDATE chatgroup SET status = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // status fills the SET placeholder; groupId, bound next, selects the rows by mstaId.
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A pinSetting of 1 moves the group to the top of loadJoinedGroups; any other value puts it
   * among the unpinned groups ordered by date. The write invalidates the paging source, so the
   * list reorders on reload.
   */
  public override fun changePinSetting(groupId: Int, pinSetting: Int) {
    val _sql: String = "UPDATE chatgroup SET settingsPinned = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // pinSetting is bound first because the SET placeholder precedes the WHERE one.
        _stmt.bindLong(_argIndex, pinSetting.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Updates name and intro in one statement, so both change or neither does; the new name also
   * changes which searches in loadSearchPublicGroups match the group.
   */
  public override fun changeGroupDisplayData(
    groupId: Int,
    name: String,
    intro: String,
  ) {
    val _sql: String = "UPDATE chatgroup SET name = ?, intro = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Both strings are non-null, so neither column can be cleared to NULL through this method.
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, intro)
        _argIndex = 3
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets icon on every row with this mstaId; the parameter is non-null, unlike
   * changeGroupWallpaper's.
   */
  public override fun changeGroupIcon(groupId: Int, icon: String) {
    val _sql: String = "UPDATE chatgroup SET icon = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, icon)
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * wallpaper may be null, in which case the column is cleared to NULL.
   */
  public override fun changeGroupWallpaper(groupId: Int, wallpaper: String?) {
    val _sql: String = "UPDATE chatgroup SET wallpaper = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // bindText takes only a non-null String, so a null wallpaper has to go through bindNull.
        if (wallpaper == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, wallpaper)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changing language moves the group between loadPublicGroups result sets, since that list
   * filters on exact language equality.
   */
  public override fun changeGroupLanguage(groupId: Int, language: String) {
    val _sql: String = "UPDATE chatgroup SET language = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // language fills placeholder 1 and groupId placeholder 2.
        _stmt.bindText(_argIndex, language)
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores type exactly as passed, on every row with this mstaId.
   */
  public override fun changeGroupType(groupId: Int, type: String) {
    val _sql: String = "UPDATE chatgroup SET type = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets membership to NULL on every row with this mstaId; those rows then drop out of
   * loadJoinRequestsCount, which counts only membership 1 or 3. The new value is fixed in the SQL,
   * so no membership argument is taken.
   */
  public override fun changeGroupMembershipStatus(groupId: Int) {
    val _sql: String = "UPDATE chatgroup SET membership = NULL WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun resetGroupLatestMessage(groupId: Int) {
    // Writes 0 to latestMessageType and latestMessageStatus only; body, date and author keep their
    // values, so the group's place in the date-ordered lists does not change.
    val _sql: String = "UPDATE chatgroup SET latestMessageType = 0, latestMessageStatus = 0 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores the draft that loadDraftedMessage reads, whose Flow then emits the new text. message is
   * non-null, so this method cannot set the column back to NULL.
   */
  public override fun draftMessage(groupId: Int, message: String) {
    val _sql: String = "UPDATE chatgroup SET draftedMessage = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // message fills placeholder 1 and groupId placeholder 2.
        _stmt.bindText(_argIndex, message)
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets joinRequestStatus on every row with this mstaId, with no check on the value.
   */
  public override fun changeJoinRequestStatus(groupId: Int, status: Int) {
    val _sql: String = "UPDATE chatgroup SET joinRequestStatus = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row with this mstaId, under all labels; open getGroupFlow and loadDraftedMessage
   * Flows for that group then emit null.
   */
  public override fun delete(groupId: Int) {
    val _sql: String = "DELETE FROM chatgroup WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, groupId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only rows whose label equals loadType; rows with a NULL label are never removed here
   * because label = ? is not true for NULL. Paging sources over chatgroup are invalidated
   * afterwards.
   */
  public override fun clearAllByLabel(loadType: String) {
    val _sql: String = "DELETE FROM chatgroup WHERE label = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, loadType)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table in one statement inside a write transaction; every Flow over chatgroup
   * re-emits, with null for the lookups and the sums.
   */
  public override fun clearAll() {
    val _sql: String = "DELETE FROM chatgroup"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room reads this list to learn which type converters this DAO needs; it is empty because every
   * column maps straight to an integer or text value, with booleans stored as 0 or 1 in place.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
