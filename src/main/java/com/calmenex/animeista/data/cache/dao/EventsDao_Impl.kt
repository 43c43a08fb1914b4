/*
 * Caches Event rows in the SQLite table `event` through Room and reads them back for the app.
 * Writes go in through one insert adapter or through short UPDATE and DELETE statements keyed on
 * mstaId. The adapter binds all 47 Event fields to an INSERT OR REPLACE statement. Every write
 * runs in a transaction on the shared database. Reads go the other way: three filtered queries
 * feed LimitOffsetPagingSource instances and one feeds a Flow, and each turns result columns back
 * into Event by column name. Every reader watches the `event` table, so any write here makes open
 * pages and flows reload.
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

import com.calmenex.animeista.data.models.Event

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements EventsDao on a RoomDatabase, and each method prepares its own SQLiteStatement on a
 * connection Room lends for that call. The row shape is fixed by the 47-column list in the insert
 * SQL, and the four read paths decode those same 47 columns. A field added to Event has to be
 * added to the insert SQL, to the bind positions and to all four decoders, or reads and writes
 * fall out of step.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class EventsDao_Impl(
  __db: RoomDatabase,
) : EventsDao {
  /**
   * This is the database every method works on. It lends connections to performBlocking,
   * performSuspending and createFlow. Its invalidation tracking is what lets the paging sources
   * and the Flow notice the writes made here.
   */
  internal val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertRange, so both use the same SQL and the same
   * binding. The adapter prepares the statement from createQuery and calls bind once for each
   * entity it writes.
   */
  private val __insertAdapterOfEvent: EntityInsertAdapter<Event>

  init {
    this.__db = __db
    // The two overrides of this anonymous adapter must agree. createQuery names the columns in a
    // fixed order, and bind fills the placeholder of the same position, from 1 through 47.
    this.__insertAdapterOfEvent = object : EntityInsertAdapter<Event>() {
      // With INSERT OR REPLACE, a row that collides with an existing one on the primary key or a
      // unique constraint replaces it instead of failing. Saving an event whose key is already
      // cached therefore overwrites that row. The first placeholder is wrapped in nullif(?, 0), so
      // an id of 0 is written as NULL and leaves the key to the table's own definition. Any other
      // id is kept, so id 5 stays 5. Which columns are unique is set by the Event entity.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `event` (`id`,`mstaId`,`creatorId`,`name`,`description`,`language`,`rewards`,`hashtag`,`status`,`section`,`image`,`showActionButton`,`notificationsAllowed`,`startDate`,`endDate`,`likes`,`dislikes`,`participations`,`reports`,`userReaction`,`isNotificationsEnabled`,`creatorUsername`,`creatorDisplayName`,`creatorIntro`,`creatorChatNote`,`creatorProfilePicture`,`creatorGoogleProfilePicture`,`creatorProfileCover`,`creatorJoinedAt`,`creatorLastLoginAt`,`creatorMembership`,`creatorAcctStatus`,`creatorSettingPMLocked`,`creatorSettingStatusHidden`,`creatorStars`,`creatorFollowing`,`creatorFollowers`,`creatorPosts`,`creatorComments`,`creatorIsFollowed`,`creatorIsFollowing`,`creatorIsBlocked`,`creatorIsBlocking`,`reportType`,`reportNote`,`sorted`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Runs once per entity, and each field goes to the placeholder at its index in the column
      // list, so position 9 is status and position 47 is label. Nullable fields are checked first
      // because a null has to go through bindNull rather than a typed bind.
      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        // id, mstaId and creatorId are non-null Ints. They are widened to Long for bindLong, and
        // widening never changes the value, so -3 stays -3. Only id passes through nullif, so an
        // mstaId of 0 is stored as 0.
        statement.bindLong(1, entity.id.toLong())
        // mstaId is the column that getEventFlow, the updates and delete filter on, and the one
        // the paging queries sort by. A wrong mstaId here therefore misplaces the event in every
        // list and lookup. creatorId is the value loadMyCommunityEvents matches against.
        statement.bindLong(2, entity.mstaId.toLong())
        statement.bindLong(3, entity.creatorId.toLong())
        // Text fields all follow one pattern. A null name becomes SQL NULL, and the reads turn
        // that back into null, so null survives the round trip. Any other string is stored with
        // bindText.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        // description, rewards and hashtag are stored exactly as given. Nothing here checks their
        // length or content before binding.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpLanguage: String? = entity.language
        if (_tmpLanguage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLanguage)
        }
        val _tmpRewards: String? = entity.rewards
        if (_tmpRewards == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRewards)
        }
        val _tmpHashtag: String? = entity.hashtag
        if (_tmpHashtag == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpHashtag)
        }
        // status and section are nullable integers, and the community and official queries filter
        // on them. A row whose section is NULL is never returned by any of those queries, since
        // NULL = ? is never true in SQL.
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpStatus.toLong())
        }
        val _tmpSection: Int? = entity.section
        if (_tmpSection == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpSection.toLong())
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpImage)
        }
        // showActionButton and notificationsAllowed are typed Int, not Boolean, so whatever number
        // the entity holds is written unchanged, and 2 stays 2. Only the fields typed Boolean? go
        // through the 1/0 mapping.
        val _tmpShowActionButton: Int? = entity.showActionButton
        if (_tmpShowActionButton == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpShowActionButton.toLong())
        }
        val _tmpNotificationsAllowed: Int? = entity.notificationsAllowed
        if (_tmpNotificationsAllowed == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpNotificationsAllowed.toLong())
        }
        // startDate and endDate are kept as text. Nothing in this class parses, checks or compares
        // them; they are only written and read back.
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpStartDate)
        }
        val _tmpEndDate: String? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpEndDate)
        }
        // The counters likes, dislikes, participations and reports keep null apart from zero. A
        // null count is stored as NULL and reads back as null, not 0.
        val _tmpLikes: Int? = entity.likes
        if (_tmpLikes == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpLikes.toLong())
        }
        val _tmpDislikes: Int? = entity.dislikes
        if (_tmpDislikes == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpDislikes.toLong())
        }
        val _tmpParticipations: Int? = entity.participations
        if (_tmpParticipations == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpParticipations.toLong())
        }
        val _tmpReports: Int? = entity.reports
        if (_tmpReports == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpReports.toLong())
        }
        val _tmpUserReaction: Int? = entity.userReaction
        if (_tmpUserReaction == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpUserReaction.toLong())
        }
        // Boolean? fields are encoded before binding. true becomes 1, false becomes 0, and null
        // stays null so that bindNull is used. The reads reverse this with a nonzero test. This
        // temporary holds isNotificationsEnabled for position 21.
        val _tmp: Int? = entity.isNotificationsEnabled?.let { it -> if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp.toLong())
        }
        val _tmpCreatorUsername: String? = entity.creatorUsername
        if (_tmpCreatorUsername == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpCreatorUsername)
        }
        val _tmpCreatorDisplayName: String? = entity.creatorDisplayName
        if (_tmpCreatorDisplayName == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpCreatorDisplayName)
        }
        val _tmpCreatorIntro: String? = entity.creatorIntro
        if (_tmpCreatorIntro == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpCreatorIntro)
        }
        val _tmpCreatorChatNote: String? = entity.creatorChatNote
        if (_tmpCreatorChatNote == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpCreatorChatNote)
        }
        val _tmpCreatorProfilePicture: String? = entity.creatorProfilePicture
        if (_tmpCreatorProfilePicture == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpCreatorProfilePicture)
        }
        // The local name leaves out the creator prefix. The value still comes from
        // creatorGoogleProfilePicture and goes to position 27, the column of that name.
        val _tmpGoogleProfilePicture: String? = entity.creatorGoogleProfilePicture
        if (_tmpGoogleProfilePicture == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpGoogleProfilePicture)
        }
        val _tmpCreatorProfileCover: String? = entity.creatorProfileCover
        if (_tmpCreatorProfileCover == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpCreatorProfileCover)
        }
        val _tmpJoinedAt: String? = entity.creatorJoinedAt
        if (_tmpJoinedAt == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpJoinedAt)
        }
        val _tmpLastLoginAt: String? = entity.creatorLastLoginAt
        if (_tmpLastLoginAt == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpLastLoginAt)
        }
        val _tmpMembership: String? = entity.creatorMembership
        if (_tmpMembership == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpMembership)
        }
        val _tmpAcctStatus: String? = entity.creatorAcctStatus
        if (_tmpAcctStatus == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpAcctStatus)
        }
        // The two creator settings are typed Int and written as plain numbers. creatorIsFollowed
        // through creatorIsBlocking further down are Boolean? and go through the 1/0 encoding
        // instead.
        val _tmpPMLocked: Int? = entity.creatorSettingPMLocked
        if (_tmpPMLocked == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmpPMLocked.toLong())
        }
        val _tmpStatusHidden: Int? = entity.creatorSettingStatusHidden
        if (_tmpStatusHidden == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpStatusHidden.toLong())
        }
        // The creator counters, from stars to comments, follow the same nullable pattern. Widening
        // Int to Long cannot overflow, so any Int count is stored exactly.
        val _tmpStars: Int? = entity.creatorStars
        if (_tmpStars == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpStars.toLong())
        }
        val _tmpFollowing: Int? = entity.creatorFollowing
        if (_tmpFollowing == null) {
          statement.bindNull(36)
        } else {
          statement.bindLong(36, _tmpFollowing.toLong())
        }
        val _tmpFollowers: Int? = entity.creatorFollowers
        if (_tmpFollowers == null) {
          statement.bindNull(37)
        } else {
          statement.bindLong(37, _tmpFollowers.toLong())
        }
        val _tmpPosts: Int? = entity.creatorPosts
        if (_tmpPosts == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmpPosts.toLong())
        }
        val _tmpComments: Int? = entity.creatorComments
        if (_tmpComments == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmpComments.toLong())
        }
        // The four creator relation flags use the same encoding as position 21, in positions 40 to
        // 43. The numbered temporaries only keep their names apart, so creatorIsBlocked = false
        // binds 0 at position 42.
        val _tmp_1: Int? = entity.creatorIsFollowed?.let { it -> if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmp_1.toLong())
        }
        val _tmp_2: Int? = entity.creatorIsFollowing?.let { it -> if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmp_2.toLong())
        }
        val _tmp_3: Int? = entity.creatorIsBlocked?.let { it -> if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(42)
        } else {
          statement.bindLong(42, _tmp_3.toLong())
        }
        val _tmp_4: Int? = entity.creatorIsBlocking?.let { it -> if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, _tmp_4.toLong())
        }
        // reportType and reportNote are bound as text at positions 44 and 45. Neither is checked
        // against the other, so a reportNote without a reportType is stored as given.
        val _tmpReportType: String? = entity.reportType
        if (_tmpReportType == null) {
          statement.bindNull(44)
        } else {
          statement.bindText(44, _tmpReportType)
        }
        val _tmpReportNote: String? = entity.reportNote
        if (_tmpReportNote == null) {
          statement.bindNull(45)
        } else {
          statement.bindText(45, _tmpReportNote)
        }
        // sorted and label fill the last two placeholders, 46 and 47. The statement has exactly 47
        // placeholders and SQLite rejects a bind index past that count, so a new field needs its
        // own column name and placeholder in createQuery too.
        val _tmpSorted: Int? = entity.sorted
        if (_tmpSorted == null) {
          statement.bindNull(46)
        } else {
          statement.bindLong(46, _tmpSorted.toLong())
        }
        val _tmpLabel: Int? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(47)
        } else {
          statement.bindLong(47, _tmpLabel.toLong())
        }
      }
    }
  }

  /**
   * Runs on the calling thread and returns only once the row is written. performBlocking asks for
   * a writable connection and wraps the call in a transaction. The insert commits as one unit, and
   * after that the readers watching `event` are invalidated.
   */
  public override fun insert(event: Event) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfEvent.insert(_connection, event)
    }
  }

  /**
   * Inserts the whole list inside one transaction, and the adapter binds and runs each element in
   * list order. If any element throws, the exception leaves the block and none of the list is
   * kept. An empty list writes nothing. When two elements collide on a key, the later one is what
   * stays: two copies of one event with 5 and 6 likes end with 6.
   */
  public override fun insertRange(event: List<Event>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfEvent.insert(_connection, event)
    }
  }

  /**
   * Pages the events of one section in one language, highest mstaId first. The source reads
   * nothing until Paging calls load, and each call of this method returns a new source.
   */
  public override fun loadOfficialEvents(section: Int, language: String):
      PagingSource<Int, Event> {
    // With section 2 and language "en", the rows (mstaId 7, section 2, "en"), (12, 2, "en") and
    // (9, 3, "en") give 12 and then 7. Row 9 is skipped because it is in another section. Rows
    // whose section or language is NULL never match.
    val _sql: String = "SELECT * FROM event WHERE section = ? AND language = ? ORDER BY mstaId DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(
      sql = _sql,
      onBindStatement = fun(statement: SQLiteStatement) {
        // Placeholders are numbered from 1 in the order they appear in the SQL, so section goes to
        // 1 and language to 2. Swapping the two would compare section against the language text.
        var _argIndex: Int = 1
        statement.bindLong(_argIndex, section.toLong())
        _argIndex = 2
        statement.bindText(_argIndex, language)
      },
    )
    // LimitOffsetPagingSource counts the matching rows first. For each page it runs this query
    // with a LIMIT and an OFFSET and hands the resulting query to convertRows. A page of 20 at
    // offset 20 reads the 21st to 40th rows. Passing "event" makes the source watch that table.
    // After any committed write to it, such as insert or changeEventStatus, the source is
    // invalidated and Paging builds a new one.
    return object : LimitOffsetPagingSource<Event>(_rawQuery, __db, "event") {
      // Turns one page into Events. performSuspending(__db, true, false) borrows a read-only
      // connection without opening a transaction, and it suspends the caller instead of blocking
      // it. limitOffsetQuery already carries the page's LIMIT and OFFSET, so this block only has
      // to decode rows.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<Event> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The freshly prepared statement has no arguments yet. Invoking the binding function
        // replays onBindStatement from _rawQuery, which puts section and language back at
        // positions 1 and 2 before any step.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Indices are looked up by column name once per page, not once per row.
          // getColumnIndexOrThrow throws if a name is missing from the result, so a table that
          // lacks any of the 47 columns fails here instead of yielding half-filled events. Because
          // the query is SELECT *, the order of the columns in the table does not matter.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
          val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
          val _columnIndexOfRewards: Int = getColumnIndexOrThrow(_stmt, "rewards")
          val _columnIndexOfHashtag: Int = getColumnIndexOrThrow(_stmt, "hashtag")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
          val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
          val _columnIndexOfShowActionButton: Int = getColumnIndexOrThrow(_stmt, "showActionButton")
          val _columnIndexOfNotificationsAllowed: Int = getColumnIndexOrThrow(_stmt,
              "notificationsAllowed")
          val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexOfLikes: Int = getColumnIndexOrThrow(_stmt, "likes")
          val _columnIndexOfDislikes: Int = getColumnIndexOrThrow(_stmt, "dislikes")
          val _columnIndexOfParticipations: Int = getColumnIndexOrThrow(_stmt, "participations")
          val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
          val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
          val _columnIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt,
              "isNotificationsEnabled")
          val _columnIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_stmt, "creatorUsername")
          val _columnIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_stmt,
              "creatorDisplayName")
          val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
          val _columnIndexOfCreatorChatNote: Int = getColumnIndexOrThrow(_stmt, "creatorChatNote")
          val _columnIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
              "creatorProfilePicture")
          val _columnIndexOfGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
              "creatorGoogleProfilePicture")
          val _columnIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_stmt,
              "creatorProfileCover")
          val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
          val _columnIndexOfLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "creatorLastLoginAt")
          val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "creatorMembership")
          val _columnIndexOfAcctStatus: Int = getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
          val _columnIndexOfPmLocked: Int = getColumnIndexOrThrow(_stmt, "creatorSettingPMLocked")
          val _columnIndexOfStatusHidden: Int = getColumnIndexOrThrow(_stmt,
              "creatorSettingStatusHidden")
          val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "creatorStars")
          val _columnIndexOfFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorFollowing")
          val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "creatorFollowers")
          val _columnIndexOfPosts: Int = getColumnIndexOrThrow(_stmt, "creatorPosts")
          val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "creatorComments")
          val _columnIndexOfIsFollowed: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
          val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowing")
          val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "creatorIsBlocked")
          val _columnIndexOfIsBlocking: Int = getColumnIndexOrThrow(_stmt, "creatorIsBlocking")
          val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
          val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
          val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
          val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
          // Starts empty, and stays empty when the offset lies past the last match: OFFSET 40 over
          // 35 matching rows returns no events.
          val _result: MutableList<Event> = mutableListOf()
          // step moves to the next row and returns false after the last one. Rows are therefore
          // added in the order the SQL delivers them, highest mstaId first.
          while (_stmt.step()) {
            // Integers come back as Long and are narrowed with toInt, which keeps the low 32 bits.
            // 7 stays 7, but a stored 4294967297 would become 1. The three non-null fields are
            // read with no NULL check, and SQLite's getLong yields 0 for a NULL column.
            val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpMstaId: Int = _stmt.getLong(_columnIndexOfMstaId).toInt()
            val _tmpCreatorId: Int = _stmt.getLong(_columnIndexOfCreatorId).toInt()
            // Each nullable column is tested with isNull before getText or getLong is called, so a
            // SQL NULL comes back as Kotlin null. The same test is used for text and integer
            // columns.
            val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
            val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
            val _tmpLanguage: String? = if (_stmt.isNull(_columnIndexOfLanguage)) null else _stmt.getText(_columnIndexOfLanguage)
            val _tmpRewards: String? = if (_stmt.isNull(_columnIndexOfRewards)) null else _stmt.getText(_columnIndexOfRewards)
            val _tmpHashtag: String? = if (_stmt.isNull(_columnIndexOfHashtag)) null else _stmt.getText(_columnIndexOfHashtag)
            val _tmpStatus: Int? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpSection: Int? = if (_stmt.isNull(_columnIndexOfSection)) null else _stmt.getLong(_columnIndexOfSection).toInt()
            val _tmpImage: String? = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage)
            val _tmpShowActionButton: Int? = if (_stmt.isNull(_columnIndexOfShowActionButton)) null else _stmt.getLong(_columnIndexOfShowActionButton).toInt()
            val _tmpNotificationsAllowed: Int? = if (_stmt.isNull(_columnIndexOfNotificationsAllowed)) null else _stmt.getLong(_columnIndexOfNotificationsAllowed).toInt()
            val _tmpStartDate: String? = if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate)
            val _tmpEndDate: String? = if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getText(_columnIndexOfEndDate)
            val _tmpLikes: Int? = if (_stmt.isNull(_columnIndexOfLikes)) null else _stmt.getLong(_columnIndexOfLikes).toInt()
            val _tmpDislikes: Int? = if (_stmt.isNull(_columnIndexOfDislikes)) null else _stmt.getLong(_columnIndexOfDislikes).toInt()
            val _tmpParticipations: Int? = if (_stmt.isNull(_columnIndexOfParticipations)) null else _stmt.getLong(_columnIndexOfParticipations).toInt()
            val _tmpReports: Int? = if (_stmt.isNull(_columnIndexOfReports)) null else _stmt.getLong(_columnIndexOfReports).toInt()
            val _tmpUserReaction: Int? = if (_stmt.isNull(_columnIndexOfUserReaction)) null else _stmt.getLong(_columnIndexOfUserReaction).toInt()
            // A flag stored as NULL reads back as null. Any other value reads as true when it is
            // nonzero after narrowing, so 1 or 2 give true and 0 gives false. Because narrowing
            // comes first, a stored 4294967296 becomes 0 and reads as false.
            val _tmpIsNotificationsEnabled: Boolean? = if (_stmt.isNull(_columnIndexOfIsNotificationsEnabled)) null else _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt() != 0
            val _tmpCreatorUsername: String? = if (_stmt.isNull(_columnIndexOfCreatorUsername)) null else _stmt.getText(_columnIndexOfCreatorUsername)
            val _tmpCreatorDisplayName: String? = if (_stmt.isNull(_columnIndexOfCreatorDisplayName)) null else _stmt.getText(_columnIndexOfCreatorDisplayName)
            val _tmpCreatorIntro: String? = if (_stmt.isNull(_columnIndexOfCreatorIntro)) null else _stmt.getText(_columnIndexOfCreatorIntro)
            val _tmpCreatorChatNote: String? = if (_stmt.isNull(_columnIndexOfCreatorChatNote)) null else _stmt.getText(_columnIndexOfCreatorChatNote)
            val _tmpCreatorProfilePicture: String? = if (_stmt.isNull(_columnIndexOfCreatorProfilePicture)) null else _stmt.getText(_columnIndexOfCreatorProfilePicture)
            val _tmpGoogleProfilePicture: String? = if (_stmt.isNull(_columnIndexOfGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfGoogleProfilePicture)
            val _tmpCreatorProfileCover: String? = if (_stmt.isNull(_columnIndexOfCreatorProfileCover)) null else _stmt.getText(_columnIndexOfCreatorProfileCover)
            val _tmpJoinedAt: String? = if (_stmt.isNull(_columnIndexOfJoinedAt)) null else _stmt.getText(_columnIndexOfJoinedAt)
            val _tmpLastLoginAt: String? = if (_stmt.isNull(_columnIndexOfLastLoginAt)) null else _stmt.getText(_columnIndexOfLastLoginAt)
            val _tmpMembership: String? = if (_stmt.isNull(_columnIndexOfMembership)) null else _stmt.getText(_columnIndexOfMembership)
            val _tmpAcctStatus: String? = if (_stmt.isNull(_columnIndexOfAcctStatus)) null else _stmt.getText(_columnIndexOfAcctStatus)
            val _tmpPmLocked: Int? = if (_stmt.isNull(_columnIndexOfPmLocked)) null else _stmt.getLong(_columnIndexOfPmLocked).toInt()
            val _tmpStatusHidden: Int? = if (_stmt.isNull(_columnIndexOfStatusHidden)) null else _stmt.getLong(_columnIndexOfStatusHidden).toInt()
            val _tmpStars: Int? = if (_stmt.isNull(_columnIndexOfStars)) null else _stmt.getLong(_columnIndexOfStars).toInt()
            val _tmpFollowing: Int? = if (_stmt.isNull(_columnIndexOfFollowing)) null else _stmt.getLong(_columnIndexOfFollowing).toInt()
            val _tmpFollowers: Int? = if (_stmt.isNull(_columnIndexOfFollowers)) null else _stmt.getLong(_columnIndexOfFollowers).toInt()
            val _tmpPosts: Int? = if (_stmt.isNull(_columnIndexOfPosts)) null else _stmt.getLong(_columnIndexOfPosts).toInt()
            val _tmpComments: Int? = if (_stmt.isNull(_columnIndexOfComments)) null else _stmt.getLong(_columnIndexOfComments).toInt()
            val _tmpIsFollowed: Boolean? = if (_stmt.isNull(_columnIndexOfIsFollowed)) null else _stmt.getLong(_columnIndexOfIsFollowed).toInt() != 0
            val _tmpIsFollowing: Boolean? = if (_stmt.isNull(_columnIndexOfIsFollowing)) null else _stmt.getLong(_columnIndexOfIsFollowing).toInt() != 0
            val _tmpIsBlocked: Boolean? = if (_stmt.isNull(_columnIndexOfIsBlocked)) null else _stmt.getLong(_columnIndexOfIsBlocked).toInt() != 0
            val _tmpIsBlocking: Boolean? = if (_stmt.isNull(_columnIndexOfIsBlocking)) null else _stmt.getLong(_columnIndexOfIsBlocking).toInt() != 0
            val _tmpReportType: String? = if (_stmt.isNull(_columnIndexOfReportType)) null else _stmt.getText(_columnIndexOfReportType)
            val _tmpReportNote: String? = if (_stmt.isNull(_columnIndexOfReportNote)) null else _stmt.getText(_columnIndexOfReportNote)
            val _tmpSorted: Int? = if (_stmt.isNull(_columnIndexOfSorted)) null else _stmt.getLong(_columnIndexOfSorted).toInt()
            val _tmpLabel: Int? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toInt()
            // Event is built by position, so the 47 arguments must follow its constructor's
            // parameter order. Neighbouring fields of the same type, such as likes and dislikes,
            // would swap with no error if they were reordered here.
            _result.add(
                Event(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpDescription,_tmpLanguage,_tmpRewards,_tmpHashtag,_tmpStatus,_tmpSection,_tmpImage,_tmpShowActionButton,_tmpNotificationsAllowed,_tmpStartDate,_tmpEndDate,_tmpLikes,_tmpDislikes,_tmpParticipations,_tmpReports,_tmpUserReaction,_tmpIsNotificationsEnabled,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorChatNote,_tmpCreatorProfilePicture,_tmpGoogleProfilePicture,_tmpCreatorProfileCover,_tmpJoinedAt,_tmpLastLoginAt,_tmpMembership,_tmpAcctStatus,_tmpPmLocked,_tmpStatusHidden,_tmpStars,_tmpFollowing,_tmpFollowers,_tmpPosts,_tmpComments,_tmpIsFollowed,_tmpIsFollowing,_tmpIsBlocked,_tmpIsBlocking,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel))
          }
          // The finished list is the value of the block, and so it is what performSuspending hands
          // back to the paging source as this page.
          _result
        } finally {
          // finally closes the statement whether decoding finishes or throws, for example on a
          // missing column. Its native resources are released before the connection goes back to
          // Room.
          _stmt.close()
        }
      }
    }
  }

  /**
   * Works like loadOfficialEvents with one more filter: only rows whose status equals loadStatus
   * are listed. An event whose status is changed through changeEventStatus moves into or out of
   * this list once the source reloads.
   */
  public override fun loadCommunityEvents(
    section: Int,
    loadStatus: Int,
    language: String,
  ): PagingSource<Int, Event> {
    // With section 1, loadStatus 0 and language "en", the row (mstaId 30, section 1, status 0,
    // "en") matches and (31, 1, 1, "en") does not. A row with a NULL status never matches any
    // loadStatus.
    val _sql: String =
        "SELECT * FROM event WHERE section = ? AND status = ? AND language = ? ORDER BY mstaId DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(
      sql = _sql,
      onBindStatement = fun(statement: SQLiteStatement) {
        // Three placeholders are filled in SQL order: section at 1, loadStatus at 2 and language
        // at 3.
        var _argIndex: Int = 1
        statement.bindLong(_argIndex, section.toLong())
        _argIndex = 2
        statement.bindLong(_argIndex, loadStatus.toLong())
        _argIndex = 3
        statement.bindText(_argIndex, language)
      },
    )
    // The binding lambda captured the values passed to this call, so each returned source is tied
    // to one set of filters. Listing another loadStatus or language means calling this method
    // again.
    return object : LimitOffsetPagingSource<Event>(_rawQuery, __db, "event") {
      // The decoding below matches loadOfficialEvents row for row, and only the bound filters
      // differ. A change to the Event mapping has to be made in each copy.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<Event> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Runs on every page load, so the same three values are bound each time. The page's limit
        // and offset already come with limitOffsetQuery.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
          val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
          val _columnIndexOfRewards: Int = getColumnIndexOrThrow(_stmt, "rewards")
          val _columnIndexOfHashtag: Int = getColumnIndexOrThrow(_stmt, "hashtag")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
          val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
          val _columnIndexOfShowActionButton: Int = getColumnIndexOrThrow(_stmt, "showActionButton")
          val _columnIndexOfNotificationsAllowed: Int = getColumnIndexOrThrow(_stmt,
              "notificationsAllowed")
          val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexOfLikes: Int = getColumnIndexOrThrow(_stmt, "likes")
          val _columnIndexOfDislikes: Int = getColumnIndexOrThrow(_stmt, "dislikes")
          val _columnIndexOfParticipations: Int = getColumnIndexOrThrow(_stmt, "participations")
          val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
          val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
          val _columnIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt,
              "isNotificationsEnabled")
          val _columnIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_stmt, "creatorUsername")
          val _columnIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_stmt,
              "creatorDisplayName")
          val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
          val _columnIndexOfCreatorChatNote: Int = getColumnIndexOrThrow(_stmt, "creatorChatNote")
          val _columnIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
              "creatorProfilePicture")
          val _columnIndexOfGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
              "creatorGoogleProfilePicture")
          val _columnIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_stmt,
              "creatorProfileCover")
          val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
          val _columnIndexOfLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "creatorLastLoginAt")
          val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "creatorMembership")
          val _columnIndexOfAcctStatus: Int = getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
          val _columnIndexOfPmLocked: Int = getColumnIndexOrThrow(_stmt, "creatorSettingPMLocked")
          val _columnIndexOfStatusHidden: Int = getColumnIndexOrThrow(_stmt,
              "creatorSettingStatusHidden")
          val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "creatorStars")
          val _columnIndexOfFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorFollowing")
          val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "creatorFollowers")
          val _columnIndexOfPosts: Int = getColumnIndexOrThrow(_stmt, "creatorPosts")
          val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "creatorComments")
          val _columnIndexOfIsFollowed: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
          val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowing")
          val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "creatorIsBlocked")
          val _columnIndexOfIsBlocking: Int = getColumnIndexOrThrow(_stmt, "creatorIsBlocking")
          val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
          val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
          val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
          val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
          val _result: MutableList<Event> = mutableListOf()
          while (_stmt.step()) {
            val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpMstaId: Int = _stmt.getLong(_columnIndexOfMstaId).toInt()
            val _tmpCreatorId: Int = _stmt.getLong(_columnIndexOfCreatorId).toInt()
            val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
            val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
            val _tmpLanguage: String? = if (_stmt.isNull(_columnIndexOfLanguage)) null else _stmt.getText(_columnIndexOfLanguage)
            val _tmpRewards: String? = if (_stmt.isNull(_columnIndexOfRewards)) null else _stmt.getText(_columnIndexOfRewards)
            val _tmpHashtag: String? = if (_stmt.isNull(_columnIndexOfHashtag)) null else _stmt.getText(_columnIndexOfHashtag)
            val _tmpStatus: Int? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpSection: Int? = if (_stmt.isNull(_columnIndexOfSection)) null else _stmt.getLong(_columnIndexOfSection).toInt()
            val _tmpImage: String? = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage)
            val _tmpShowActionButton: Int? = if (_stmt.isNull(_columnIndexOfShowActionButton)) null else _stmt.getLong(_columnIndexOfShowActionButton).toInt()
            val _tmpNotificationsAllowed: Int? = if (_stmt.isNull(_columnIndexOfNotificationsAllowed)) null else _stmt.getLong(_columnIndexOfNotificationsAllowed).toInt()
            val _tmpStartDate: String? = if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate)
            val _tmpEndDate: String? = if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getText(_columnIndexOfEndDate)
            val _tmpLikes: Int? = if (_stmt.isNull(_columnIndexOfLikes)) null else _stmt.getLong(_columnIndexOfLikes).toInt()
            val _tmpDislikes: Int? = if (_stmt.isNull(_columnIndexOfDislikes)) null else _stmt.getLong(_columnIndexOfDislikes).toInt()
            val _tmpParticipations: Int? = if (_stmt.isNull(_columnIndexOfParticipations)) null else _stmt.getLong(_columnIndexOfParticipations).toInt()
            val _tmpReports: Int? = if (_stmt.isNull(_columnIndexOfReports)) null else _stmt.getLong(_columnIndexOfReports).toInt()
            val _tmpUserReaction: Int? = if (_stmt.isNull(_columnIndexOfUserReaction)) null else _stmt.getLong(_columnIndexOfUserReaction).toInt()
            // The same decode as the other flags. The raw value is narrowed, then compared with 0,
            // and a NULL column skips both steps and gives null.
            val _tmpIsNotificationsEnabled: Boolean? = if (_stmt.isNull(_columnIndexOfIsNotificationsEnabled)) null else _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt() != 0
            val _tmpCreatorUsername: String? = if (_stmt.isNull(_columnIndexOfCreatorUsername)) null else _stmt.getText(_columnIndexOfCreatorUsername)
            val _tmpCreatorDisplayName: String? = if (_stmt.isNull(_columnIndexOfCreatorDisplayName)) null else _stmt.getText(_columnIndexOfCreatorDisplayName)
            val _tmpCreatorIntro: String? = if (_stmt.isNull(_columnIndexOfCreatorIntro)) null else _stmt.getText(_columnIndexOfCreatorIntro)
            val _tmpCreatorChatNote: String? = if (_stmt.isNull(_columnIndexOfCreatorChatNote)) null else _stmt.getText(_columnIndexOfCreatorChatNote)
            val _tmpCreatorProfilePicture: String? = if (_stmt.isNull(_columnIndexOfCreatorProfilePicture)) null else _stmt.getText(_columnIndexOfCreatorProfilePicture)
            val _tmpGoogleProfilePicture: String? = if (_stmt.isNull(_columnIndexOfGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfGoogleProfilePicture)
            val _tmpCreatorProfileCover: String? = if (_stmt.isNull(_columnIndexOfCreatorProfileCover)) null else _stmt.getText(_columnIndexOfCreatorProfileCover)
            val _tmpJoinedAt: String? = if (_stmt.isNull(_columnIndexOfJoinedAt)) null else _stmt.getText(_columnIndexOfJoinedAt)
            val _tmpLastLoginAt: String? = if (_stmt.isNull(_columnIndexOfLastLoginAt)) null else _stmt.getText(_columnIndexOfLastLoginAt)
            val _tmpMembership: String? = if (_stmt.isNull(_columnIndexOfMembership)) null else _stmt.getText(_columnIndexOfMembership)
            val _tmpAcctStatus: String? = if (_stmt.isNull(_columnIndexOfAcctStatus)) null else _stmt.getText(_columnIndexOfAcctStatus)
            val _tmpPmLocked: Int? = if (_stmt.isNull(_columnIndexOfPmLocked)) null else _stmt.getLong(_columnIndexOfPmLocked).toInt()
            val _tmpStatusHidden: Int? = if (_stmt.isNull(_columnIndexOfStatusHidden)) null else _stmt.getLong(_columnIndexOfStatusHidden).toInt()
            val _tmpStars: Int? = if (_stmt.isNull(_columnIndexOfStars)) null else _stmt.getLong(_columnIndexOfStars).toInt()
            val _tmpFollowing: Int? = if (_stmt.isNull(_columnIndexOfFollowing)) null else _stmt.getLong(_columnIndexOfFollowing).toInt()
            val _tmpFollowers: Int? = if (_stmt.isNull(_columnIndexOfFollowers)) null else _stmt.getLong(_columnIndexOfFollowers).toInt()
            val _tmpPosts: Int? = if (_stmt.isNull(_columnIndexOfPosts)) null else _stmt.getLong(_columnIndexOfPosts).toInt()
            val _tmpComments: Int? = if (_stmt.isNull(_columnIndexOfComments)) null else _stmt.getLong(_columnIndexOfComments).toInt()
            val _tmpIsFollowed: Boolean? = if (_stmt.isNull(_columnIndexOfIsFollowed)) null else _stmt.getLong(_columnIndexOfIsFollowed).toInt() != 0
            val _tmpIsFollowing: Boolean? = if (_stmt.isNull(_columnIndexOfIsFollowing)) null else _stmt.getLong(_columnIndexOfIsFollowing).toInt() != 0
            val _tmpIsBlocked: Boolean? = if (_stmt.isNull(_columnIndexOfIsBlocked)) null else _stmt.getLong(_columnIndexOfIsBlocked).toInt() != 0
            val _tmpIsBlocking: Boolean? = if (_stmt.isNull(_columnIndexOfIsBlocking)) null else _stmt.getLong(_columnIndexOfIsBlocking).toInt() != 0
            val _tmpReportType: String? = if (_stmt.isNull(_columnIndexOfReportType)) null else _stmt.getText(_columnIndexOfReportType)
            val _tmpReportNote: String? = if (_stmt.isNull(_columnIndexOfReportNote)) null else _stmt.getText(_columnIndexOfReportNote)
            val _tmpSorted: Int? = if (_stmt.isNull(_columnIndexOfSorted)) null else _stmt.getLong(_columnIndexOfSorted).toInt()
            val _tmpLabel: Int? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toInt()
            _result.add(
                Event(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpDescription,_tmpLanguage,_tmpRewards,_tmpHashtag,_tmpStatus,_tmpSection,_tmpImage,_tmpShowActionButton,_tmpNotificationsAllowed,_tmpStartDate,_tmpEndDate,_tmpLikes,_tmpDislikes,_tmpParticipations,_tmpReports,_tmpUserReaction,_tmpIsNotificationsEnabled,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorChatNote,_tmpCreatorProfilePicture,_tmpGoogleProfilePicture,_tmpCreatorProfileCover,_tmpJoinedAt,_tmpLastLoginAt,_tmpMembership,_tmpAcctStatus,_tmpPmLocked,_tmpStatusHidden,_tmpStars,_tmpFollowing,_tmpFollowers,_tmpPosts,_tmpComments,_tmpIsFollowed,_tmpIsFollowing,_tmpIsBlocked,_tmpIsBlocking,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Pages one creator's events within a section, highest mstaId first. Unlike the two lists above,
   * it applies no status or language filter, so events of every status and language appear.
   */
  public override fun loadMyCommunityEvents(section: Int, creatorId: Int):
      PagingSource<Int, Event> {
    // With section 1 and creatorId 42, rows (mstaId 50, creator 42) and (44, creator 42) come out
    // as 50 and then 44. A row by creator 43 is skipped.
    val _sql: String = "SELECT * FROM event WHERE section = ? AND creatorId = ? ORDER BY mstaId DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(
      sql = _sql,
      onBindStatement = fun(statement: SQLiteStatement) {
        // section is bound at 1 and creatorId at 2, both as integers compared with integer
        // columns.
        var _argIndex: Int = 1
        statement.bindLong(_argIndex, section.toLong())
        _argIndex = 2
        statement.bindLong(_argIndex, creatorId.toLong())
      },
    )
    // Watches `event` like the other two sources, so an insert of a new event by this creator
    // invalidates it and the event appears after the reload.
    return object : LimitOffsetPagingSource<Event>(_rawQuery, __db, "event") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<Event> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
          val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
          val _columnIndexOfRewards: Int = getColumnIndexOrThrow(_stmt, "rewards")
          val _columnIndexOfHashtag: Int = getColumnIndexOrThrow(_stmt, "hashtag")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
          val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
          val _columnIndexOfShowActionButton: Int = getColumnIndexOrThrow(_stmt, "showActionButton")
          val _columnIndexOfNotificationsAllowed: Int = getColumnIndexOrThrow(_stmt,
              "notificationsAllowed")
          val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexOfLikes: Int = getColumnIndexOrThrow(_stmt, "likes")
          val _columnIndexOfDislikes: Int = getColumnIndexOrThrow(_stmt, "dislikes")
          val _columnIndexOfParticipations: Int = getColumnIndexOrThrow(_stmt, "participations")
          val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
          val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
          val _columnIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt,
              "isNotificationsEnabled")
          val _columnIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_stmt, "creatorUsername")
          val _columnIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_stmt,
              "creatorDisplayName")
          val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
          val _columnIndexOfCreatorChatNote: Int = getColumnIndexOrThrow(_stmt, "creatorChatNote")
          val _columnIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
              "creatorProfilePicture")
          val _columnIndexOfGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
              "creatorGoogleProfilePicture")
          val _columnIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_stmt,
              "creatorProfileCover")
          val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
          val _columnIndexOfLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "creatorLastLoginAt")
          val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "creatorMembership")
          val _columnIndexOfAcctStatus: Int = getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
          val _columnIndexOfPmLocked: Int = getColumnIndexOrThrow(_stmt, "creatorSettingPMLocked")
          val _columnIndexOfStatusHidden: Int = getColumnIndexOrThrow(_stmt,
              "creatorSettingStatusHidden")
          val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "creatorStars")
          val _columnIndexOfFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorFollowing")
          val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "creatorFollowers")
          val _columnIndexOfPosts: Int = getColumnIndexOrThrow(_stmt, "creatorPosts")
          val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "creatorComments")
          val _columnIndexOfIsFollowed: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
          val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowing")
          val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "creatorIsBlocked")
          val _columnIndexOfIsBlocking: Int = getColumnIndexOrThrow(_stmt, "creatorIsBlocking")
          val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
          val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
          val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
          val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
          val _result: MutableList<Event> = mutableListOf()
          while (_stmt.step()) {
            val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpMstaId: Int = _stmt.getLong(_columnIndexOfMstaId).toInt()
            val _tmpCreatorId: Int = _stmt.getLong(_columnIndexOfCreatorId).toInt()
            val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
            val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
            val _tmpLanguage: String? = if (_stmt.isNull(_columnIndexOfLanguage)) null else _stmt.getText(_columnIndexOfLanguage)
            val _tmpRewards: String? = if (_stmt.isNull(_columnIndexOfRewards)) null else _stmt.getText(_columnIndexOfRewards)
            val _tmpHashtag: String? = if (_stmt.isNull(_columnIndexOfHashtag)) null else _stmt.getText(_columnIndexOfHashtag)
            val _tmpStatus: Int? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpSection: Int? = if (_stmt.isNull(_columnIndexOfSection)) null else _stmt.getLong(_columnIndexOfSection).toInt()
            val _tmpImage: String? = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage)
            val _tmpShowActionButton: Int? = if (_stmt.isNull(_columnIndexOfShowActionButton)) null else _stmt.getLong(_columnIndexOfShowActionButton).toInt()
            val _tmpNotificationsAllowed: Int? = if (_stmt.isNull(_columnIndexOfNotificationsAllowed)) null else _stmt.getLong(_columnIndexOfNotificationsAllowed).toInt()
            val _tmpStartDate: String? = if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate)
            val _tmpEndDate: String? = if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getText(_columnIndexOfEndDate)
            val _tmpLikes: Int? = if (_stmt.isNull(_columnIndexOfLikes)) null else _stmt.getLong(_columnIndexOfLikes).toInt()
            val _tmpDislikes: Int? = if (_stmt.isNull(_columnIndexOfDislikes)) null else _stmt.getLong(_columnIndexOfDislikes).toInt()
            val _tmpParticipations: Int? = if (_stmt.isNull(_columnIndexOfParticipations)) null else _stmt.getLong(_columnIndexOfParticipations).toInt()
            val _tmpReports: Int? = if (_stmt.isNull(_columnIndexOfReports)) null else _stmt.getLong(_columnIndexOfReports).toInt()
            val _tmpUserReaction: Int? = if (_stmt.isNull(_columnIndexOfUserReaction)) null else _stmt.getLong(_columnIndexOfUserReaction).toInt()
            val _tmpIsNotificationsEnabled: Boolean? = if (_stmt.isNull(_columnIndexOfIsNotificationsEnabled)) null else _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt() != 0
            val _tmpCreatorUsername: String? = if (_stmt.isNull(_columnIndexOfCreatorUsername)) null else _stmt.getText(_columnIndexOfCreatorUsername)
            val _tmpCreatorDisplayName: String? = if (_stmt.isNull(_columnIndexOfCreatorDisplayName)) null else _stmt.getText(_columnIndexOfCreatorDisplayName)
            val _tmpCreatorIntro: String? = if (_stmt.isNull(_columnIndexOfCreatorIntro)) null else _stmt.getText(_columnIndexOfCreatorIntro)
            val _tmpCreatorChatNote: String? = if (_stmt.isNull(_columnIndexOfCreatorChatNote)) null else _stmt.getText(_columnIndexOfCreatorChatNote)
            val _tmpCreatorProfilePicture: String? = if (_stmt.isNull(_columnIndexOfCreatorProfilePicture)) null else _stmt.getText(_columnIndexOfCreatorProfilePicture)
            val _tmpGoogleProfilePicture: String? = if (_stmt.isNull(_columnIndexOfGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfGoogleProfilePicture)
            val _tmpCreatorProfileCover: String? = if (_stmt.isNull(_columnIndexOfCreatorProfileCover)) null else _stmt.getText(_columnIndexOfCreatorProfileCover)
            val _tmpJoinedAt: String? = if (_stmt.isNull(_columnIndexOfJoinedAt)) null else _stmt.getText(_columnIndexOfJoinedAt)
            val _tmpLastLoginAt: String? = if (_stmt.isNull(_columnIndexOfLastLoginAt)) null else _stmt.getText(_columnIndexOfLastLoginAt)
            val _tmpMembership: String? = if (_stmt.isNull(_columnIndexOfMembership)) null else _stmt.getText(_columnIndexOfMembership)
            val _tmpAcctStatus: String? = if (_stmt.isNull(_columnIndexOfAcctStatus)) null else _stmt.getText(_columnIndexOfAcctStatus)
            val _tmpPmLocked: Int? = if (_stmt.isNull(_columnIndexOfPmLocked)) null else _stmt.getLong(_columnIndexOfPmLocked).toInt()
            val _tmpStatusHidden: Int? = if (_stmt.isNull(_columnIndexOfStatusHidden)) null else _stmt.getLong(_columnIndexOfStatusHidden).toInt()
            val _tmpStars: Int? = if (_stmt.isNull(_columnIndexOfStars)) null else _stmt.getLong(_columnIndexOfStars).toInt()
            val _tmpFollowing: Int? = if (_stmt.isNull(_columnIndexOfFollowing)) null else _stmt.getLong(_columnIndexOfFollowing).toInt()
            val _tmpFollowers: Int? = if (_stmt.isNull(_columnIndexOfFollowers)) null else _stmt.getLong(_columnIndexOfFollowers).toInt()
            val _tmpPosts: Int? = if (_stmt.isNull(_columnIndexOfPosts)) null else _stmt.getLong(_columnIndexOfPosts).toInt()
            val _tmpComments: Int? = if (_stmt.isNull(_columnIndexOfComments)) null else _stmt.getLong(_columnIndexOfComments).toInt()
            val _tmpIsFollowed: Boolean? = if (_stmt.isNull(_columnIndexOfIsFollowed)) null else _stmt.getLong(_columnIndexOfIsFollowed).toInt() != 0
            val _tmpIsFollowing: Boolean? = if (_stmt.isNull(_columnIndexOfIsFollowing)) null else _stmt.getLong(_columnIndexOfIsFollowing).toInt() != 0
            val _tmpIsBlocked: Boolean? = if (_stmt.isNull(_columnIndexOfIsBlocked)) null else _stmt.getLong(_columnIndexOfIsBlocked).toInt() != 0
            val _tmpIsBlocking: Boolean? = if (_stmt.isNull(_columnIndexOfIsBlocking)) null else _stmt.getLong(_columnIndexOfIsBlocking).toInt() != 0
            val _tmpReportType: String? = if (_stmt.isNull(_columnIndexOfReportType)) null else _stmt.getText(_columnIndexOfReportType)
            val _tmpReportNote: String? = if (_stmt.isNull(_columnIndexOfReportNote)) null else _stmt.getText(_columnIndexOfReportNote)
            val _tmpSorted: Int? = if (_stmt.isNull(_columnIndexOfSorted)) null else _stmt.getLong(_columnIndexOfSorted).toInt()
            val _tmpLabel: Int? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toInt()
            _result.add(
                Event(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpDescription,_tmpLanguage,_tmpRewards,_tmpHashtag,_tmpStatus,_tmpSection,_tmpImage,_tmpShowActionButton,_tmpNotificationsAllowed,_tmpStartDate,_tmpEndDate,_tmpLikes,_tmpDislikes,_tmpParticipations,_tmpReports,_tmpUserReaction,_tmpIsNotificationsEnabled,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorChatNote,_tmpCreatorProfilePicture,_tmpGoogleProfilePicture,_tmpCreatorProfileCover,_tmpJoinedAt,_tmpLastLoginAt,_tmpMembership,_tmpAcctStatus,_tmpPmLocked,_tmpStatusHidden,_tmpStars,_tmpFollowing,_tmpFollowers,_tmpPosts,_tmpComments,_tmpIsFollowed,_tmpIsFollowing,_tmpIsBlocked,_tmpIsBlocking,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Watches one event by its mstaId and emits it, or emits null when no row has that mstaId. The
   * Flow runs nothing until it is collected. A collection runs the query once and again after each
   * committed change to `event`.
   */
  public override fun getEventFlow(eventId: Int): Flow<Event?> {
    // LIMIT 1 stops at the first match. There is no ORDER BY, so if several rows shared an mstaId,
    // the one returned would be whichever SQLite reads first.
    val _sql: String = "SELECT * FROM event WHERE mstaId = ? LIMIT 1"
    // createFlow(__db, false, arrayOf("event")) reruns the block, without a transaction, whenever
    // the `event` table is invalidated. A write to any other event also triggers a rerun, so
    // collectors can receive an equal Event again. Reacting to mstaId 8, for example, re-emits an
    // unchanged mstaId 3.
    return createFlow(__db, false, arrayOf("event")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding sits inside try, so the statement is closed even if binding fails. eventId is
        // matched against mstaId, not against the id column.
        _stmt.bindLong(_argIndex, eventId.toLong())
        // The statement is prepared anew on every rerun, so the 47 name lookups are repeated each
        // time the Flow re-queries.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfRewards: Int = getColumnIndexOrThrow(_stmt, "rewards")
        val _columnIndexOfHashtag: Int = getColumnIndexOrThrow(_stmt, "hashtag")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfShowActionButton: Int = getColumnIndexOrThrow(_stmt, "showActionButton")
        val _columnIndexOfNotificationsAllowed: Int = getColumnIndexOrThrow(_stmt,
            "notificationsAllowed")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfLikes: Int = getColumnIndexOrThrow(_stmt, "likes")
        val _columnIndexOfDislikes: Int = getColumnIndexOrThrow(_stmt, "dislikes")
        val _columnIndexOfParticipations: Int = getColumnIndexOrThrow(_stmt, "participations")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
        val _columnIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isNotificationsEnabled")
        val _columnIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_stmt, "creatorUsername")
        val _columnIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_stmt,
            "creatorDisplayName")
        val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
        val _columnIndexOfCreatorChatNote: Int = getColumnIndexOrThrow(_stmt, "creatorChatNote")
        val _columnIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "creatorProfilePicture")
        val _columnIndexOfGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "creatorGoogleProfilePicture")
        val _columnIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "creatorProfileCover")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
        val _columnIndexOfLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "creatorLastLoginAt")
        val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "creatorMembership")
        val _columnIndexOfAcctStatus: Int = getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
        val _columnIndexOfPmLocked: Int = getColumnIndexOrThrow(_stmt, "creatorSettingPMLocked")
        val _columnIndexOfStatusHidden: Int = getColumnIndexOrThrow(_stmt,
            "creatorSettingStatusHidden")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "creatorStars")
        val _columnIndexOfFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorFollowing")
        val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "creatorFollowers")
        val _columnIndexOfPosts: Int = getColumnIndexOrThrow(_stmt, "creatorPosts")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "creatorComments")
        val _columnIndexOfIsFollowed: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
        val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "creatorIsFollowing")
        val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "creatorIsBlocked")
        val _columnIndexOfIsBlocking: Int = getColumnIndexOrThrow(_stmt, "creatorIsBlocking")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        // Declared without a value; each branch of the step below assigns it exactly once.
        val _result: Event?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpCreatorId: Int
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
          // Each field here is the long form of the one-line expressions in the paging loops, with
          // the same values: NULL gives null, and anything else is read with getText or getLong.
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpRewards: String?
          if (_stmt.isNull(_columnIndexOfRewards)) {
            _tmpRewards = null
          } else {
            _tmpRewards = _stmt.getText(_columnIndexOfRewards)
          }
          val _tmpHashtag: String?
          if (_stmt.isNull(_columnIndexOfHashtag)) {
            _tmpHashtag = null
          } else {
            _tmpHashtag = _stmt.getText(_columnIndexOfHashtag)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpSection: Int?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getLong(_columnIndexOfSection).toInt()
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpShowActionButton: Int?
          if (_stmt.isNull(_columnIndexOfShowActionButton)) {
            _tmpShowActionButton = null
          } else {
            _tmpShowActionButton = _stmt.getLong(_columnIndexOfShowActionButton).toInt()
          }
          val _tmpNotificationsAllowed: Int?
          if (_stmt.isNull(_columnIndexOfNotificationsAllowed)) {
            _tmpNotificationsAllowed = null
          } else {
            _tmpNotificationsAllowed = _stmt.getLong(_columnIndexOfNotificationsAllowed).toInt()
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpEndDate: String?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
          }
          val _tmpLikes: Int?
          if (_stmt.isNull(_columnIndexOfLikes)) {
            _tmpLikes = null
          } else {
            _tmpLikes = _stmt.getLong(_columnIndexOfLikes).toInt()
          }
          val _tmpDislikes: Int?
          if (_stmt.isNull(_columnIndexOfDislikes)) {
            _tmpDislikes = null
          } else {
            _tmpDislikes = _stmt.getLong(_columnIndexOfDislikes).toInt()
          }
          val _tmpParticipations: Int?
          if (_stmt.isNull(_columnIndexOfParticipations)) {
            _tmpParticipations = null
          } else {
            _tmpParticipations = _stmt.getLong(_columnIndexOfParticipations).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          val _tmpUserReaction: Int?
          if (_stmt.isNull(_columnIndexOfUserReaction)) {
            _tmpUserReaction = null
          } else {
            _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
          }
          // Flags are decoded in two steps here. The raw integer lands in _tmp, and let turns it
          // into a Boolean only when it is non-null, so NULL stays null and 3 becomes true.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsNotificationsEnabled)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt()
          }
          val _tmpIsNotificationsEnabled: Boolean?
          _tmpIsNotificationsEnabled = _tmp?.let { it != 0 }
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
          val _tmpCreatorChatNote: String?
          if (_stmt.isNull(_columnIndexOfCreatorChatNote)) {
            _tmpCreatorChatNote = null
          } else {
            _tmpCreatorChatNote = _stmt.getText(_columnIndexOfCreatorChatNote)
          }
          val _tmpCreatorProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfCreatorProfilePicture)) {
            _tmpCreatorProfilePicture = null
          } else {
            _tmpCreatorProfilePicture = _stmt.getText(_columnIndexOfCreatorProfilePicture)
          }
          val _tmpGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfGoogleProfilePicture)) {
            _tmpGoogleProfilePicture = null
          } else {
            _tmpGoogleProfilePicture = _stmt.getText(_columnIndexOfGoogleProfilePicture)
          }
          val _tmpCreatorProfileCover: String?
          if (_stmt.isNull(_columnIndexOfCreatorProfileCover)) {
            _tmpCreatorProfileCover = null
          } else {
            _tmpCreatorProfileCover = _stmt.getText(_columnIndexOfCreatorProfileCover)
          }
          val _tmpJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoinedAt = null
          } else {
            _tmpJoinedAt = _stmt.getText(_columnIndexOfJoinedAt)
          }
          val _tmpLastLoginAt: String?
          if (_stmt.isNull(_columnIndexOfLastLoginAt)) {
            _tmpLastLoginAt = null
          } else {
            _tmpLastLoginAt = _stmt.getText(_columnIndexOfLastLoginAt)
          }
          val _tmpMembership: String?
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership)
          }
          val _tmpAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfAcctStatus)) {
            _tmpAcctStatus = null
          } else {
            _tmpAcctStatus = _stmt.getText(_columnIndexOfAcctStatus)
          }
          val _tmpPmLocked: Int?
          if (_stmt.isNull(_columnIndexOfPmLocked)) {
            _tmpPmLocked = null
          } else {
            _tmpPmLocked = _stmt.getLong(_columnIndexOfPmLocked).toInt()
          }
          val _tmpStatusHidden: Int?
          if (_stmt.isNull(_columnIndexOfStatusHidden)) {
            _tmpStatusHidden = null
          } else {
            _tmpStatusHidden = _stmt.getLong(_columnIndexOfStatusHidden).toInt()
          }
          val _tmpStars: Int?
          if (_stmt.isNull(_columnIndexOfStars)) {
            _tmpStars = null
          } else {
            _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          }
          val _tmpFollowing: Int?
          if (_stmt.isNull(_columnIndexOfFollowing)) {
            _tmpFollowing = null
          } else {
            _tmpFollowing = _stmt.getLong(_columnIndexOfFollowing).toInt()
          }
          val _tmpFollowers: Int?
          if (_stmt.isNull(_columnIndexOfFollowers)) {
            _tmpFollowers = null
          } else {
            _tmpFollowers = _stmt.getLong(_columnIndexOfFollowers).toInt()
          }
          val _tmpPosts: Int?
          if (_stmt.isNull(_columnIndexOfPosts)) {
            _tmpPosts = null
          } else {
            _tmpPosts = _stmt.getLong(_columnIndexOfPosts).toInt()
          }
          val _tmpComments: Int?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getLong(_columnIndexOfComments).toInt()
          }
          // _tmp_1 to _tmp_4 hold the raw integers of the four creator relation flags. Each is
          // decoded the same way as isNotificationsEnabled.
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsFollowed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsFollowed).toInt()
          }
          val _tmpIsFollowed: Boolean?
          _tmpIsFollowed = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFollowing)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
          }
          val _tmpIsFollowing: Boolean?
          _tmpIsFollowing = _tmp_2?.let { it != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsBlocked)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
          }
          val _tmpIsBlocked: Boolean?
          _tmpIsBlocked = _tmp_3?.let { it != 0 }
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsBlocking)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsBlocking).toInt()
          }
          val _tmpIsBlocking: Boolean?
          _tmpIsBlocking = _tmp_4?.let { it != 0 }
          val _tmpReportType: String?
          if (_stmt.isNull(_columnIndexOfReportType)) {
            _tmpReportType = null
          } else {
            _tmpReportType = _stmt.getText(_columnIndexOfReportType)
          }
          val _tmpReportNote: String?
          if (_stmt.isNull(_columnIndexOfReportNote)) {
            _tmpReportNote = null
          } else {
            _tmpReportNote = _stmt.getText(_columnIndexOfReportNote)
          }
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
          // Built by position in the same order as the paging loops, so all four decoders produce
          // identical Events from identical rows.
          _result =
              Event(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpDescription,_tmpLanguage,_tmpRewards,_tmpHashtag,_tmpStatus,_tmpSection,_tmpImage,_tmpShowActionButton,_tmpNotificationsAllowed,_tmpStartDate,_tmpEndDate,_tmpLikes,_tmpDislikes,_tmpParticipations,_tmpReports,_tmpUserReaction,_tmpIsNotificationsEnabled,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorChatNote,_tmpCreatorProfilePicture,_tmpGoogleProfilePicture,_tmpCreatorProfileCover,_tmpJoinedAt,_tmpLastLoginAt,_tmpMembership,_tmpAcctStatus,_tmpPmLocked,_tmpStatusHidden,_tmpStars,_tmpFollowing,_tmpFollowers,_tmpPosts,_tmpComments,_tmpIsFollowed,_tmpIsFollowing,_tmpIsBlocked,_tmpIsBlocking,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        } else {
          // After delete(eventId) or clearAll commits, the rerun finds no row and the Flow emits
          // null. Collectors therefore have to cope with an event disappearing.
          _result = null
        }
        // This value is what createFlow emits for this run.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets status on every row whose mstaId equals eventId, inside a write transaction. No matching
   * row is not an error; the statement simply changes nothing. Because loadCommunityEvents filters
   * on status, the event can leave one status list and join another after the reload.
   */
  public override fun changeEventStatus(eventId: Int, status: Int) {
    val _sql: String = "UPDATE event SET status = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // status is bound at 1 because SET comes before WHERE in the SQL, and eventId is bound at
        // 2.
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, eventId.toLong())
        // An UPDATE yields no rows, so a single step runs it to completion, and its result is not
        // needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Records the user's reaction only, and likes stays as stored. The overload below changes both
   * in one statement.
   */
  public override fun eventReact(eventId: Int, reaction: Int) {
    val _sql: String = "UPDATE event SET userReaction = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, reaction.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, eventId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the reaction and likes in one UPDATE inside one transaction, so an observer never sees
   * one without the other. likes is stored as given, which means the caller supplies the new
   * total: 10 likes plus this user's like is passed as 11.
   */
  public override fun eventReact(
    eventId: Int,
    reaction: Int,
    likes: Int,
  ) {
    // The placeholders run in the order reaction, likes, eventId, and the binds below follow that
    // order.
    val _sql: String = "UPDATE event SET userReaction = ?, likes = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, reaction.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, likes.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, eventId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose mstaId equals eventId, not matching on the id column. An absent event
   * is a no-op. An open Flow for that mstaId then emits null.
   */
  public override fun delete(eventId: Int) {
    val _sql: String = "DELETE FROM event WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the whole table in one statement and transaction, across all sections, languages and
   * creators. Every open paging source and Flow over `event` is invalidated, and the Flows emit
   * null.
   */
  public override fun clearAll() {
    val _sql: String = "DELETE FROM event"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There are no arguments to bind, so the statement runs exactly as prepared.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the rows of one section only, so the lists of other sections keep their events.
   */
  public override fun clearBySection(section: Int) {
    // Rows whose section is NULL are not removed, since NULL = ? is never true.
    val _sql: String = "DELETE FROM event WHERE section = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, section.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list. Every Event field is an Int, String or Boolean
   * that bind and the decoders handle directly, so no TypeConverter classes are needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
