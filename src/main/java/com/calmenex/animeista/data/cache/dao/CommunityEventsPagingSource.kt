/*
 * Turns each page of a limit/offset query over cached events into a list of Event objects for
 * paging. The base LimitOffsetPagingSource builds the per-page query, watches the tables passed to
 * the constructor and calls convertRows with that page query. convertRows prepares the query on a
 * database connection and binds its arguments. It then resolves every column by name once, steps
 * through the rows and builds one Event per row. Nullable columns get an isNull check first,
 * integer flags become Boolean? by comparing with zero, and the prepared statement is closed in a
 * finally block whatever happens.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import com.calmenex.animeista.data.models.Event

/**
 * Only the row mapping is supplied here; loading pages, counting rows and invalidating on table
 * changes stay in the base class.
 */
class CommunityEventsPagingSource : LimitOffsetPagingSource<Event> {
  /**
   * Held only for its __db, the database whose connection convertRows runs on; nothing else in
   * this class reads it.
   */
  private val impl: EventsDao_Impl
  /**
   * sqLiteQuery is the unpaged query that the base class wraps with a limit and an offset for each
   * page. The tables vararg is forwarded so the base class can invalidate this source when any of
   * those tables changes, and a table the query reads but that is left out here would not trigger
   * a refresh.
   */
  constructor(sqLiteQuery: RoomRawQuery, _impl: EventsDao_Impl, db: RoomDatabase,
      vararg tables: String) : super(sqLiteQuery, db, *tables) {
    this.impl = _impl
  }
  /**
   * Called by the base class with the query for one page. It returns rows in the order the query
   * yields them, so any ordering comes entirely from the SQL, and a page with no rows gives an
   * empty list because the loop never runs.
   */
  protected override suspend fun convertRows(
      limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Event> = performSuspending(impl.__db, true,
      false) { _connection ->
    val _stmtAndReleaser = _connection.prepare(limitOffsetQuery.sql)
    // Binding has to come before the first step, or the placeholders in the page query, including
    // the ones for limit and offset, would run without values.
    limitOffsetQuery.getBindingFunction().invoke(_stmtAndReleaser)
    try {
      // Each index is looked up once by column name rather than on every row. The lookup throws
      // when the result has no column of that name, so a renamed or dropped column fails the load
      // instead of shifting values into the wrong fields.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmtAndReleaser, "id")
      val _cursorIndexOfMstaId: Int = getColumnIndexOrThrow(_stmtAndReleaser, "mstaId")
      val _cursorIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmtAndReleaser, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmtAndReleaser, "description")
      val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_stmtAndReleaser, "language")
      val _cursorIndexOfRewards: Int = getColumnIndexOrThrow(_stmtAndReleaser, "rewards")
      val _cursorIndexOfHashtag: Int = getColumnIndexOrThrow(_stmtAndReleaser, "hashtag")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmtAndReleaser, "status")
      val _cursorIndexOfSection: Int = getColumnIndexOrThrow(_stmtAndReleaser, "section")
      val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_stmtAndReleaser, "image")
      val _cursorIndexOfShowActionButton: Int = getColumnIndexOrThrow(_stmtAndReleaser, "showActionButton")
      val _cursorIndexOfNotificationsAllowed: Int = getColumnIndexOrThrow(_stmtAndReleaser, "notificationsAllowed")
      val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_stmtAndReleaser, "startDate")
      val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_stmtAndReleaser, "endDate")
      val _cursorIndexOfLikes: Int = getColumnIndexOrThrow(_stmtAndReleaser, "likes")
      val _cursorIndexOfDislikes: Int = getColumnIndexOrThrow(_stmtAndReleaser, "dislikes")
      val _cursorIndexOfParticipations: Int = getColumnIndexOrThrow(_stmtAndReleaser, "participations")
      val _cursorIndexOfReports: Int = getColumnIndexOrThrow(_stmtAndReleaser, "reports")
      val _cursorIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmtAndReleaser, "userReaction")
      val _cursorIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_stmtAndReleaser, "isNotificationsEnabled")
      // Columns from creatorUsername onward describe the event's creator, but they are read from
      // the same result row; this method runs no second query for them.
      val _cursorIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorUsername")
      val _cursorIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorDisplayName")
      val _cursorIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorIntro")
      val _cursorIndexOfCreatorChatNote: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorChatNote")
      val _cursorIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorProfilePicture")
      val _cursorIndexOfCreatorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorGoogleProfilePicture")
      val _cursorIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorProfileCover")
      val _cursorIndexOfCreatorJoinedAt: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorJoinedAt")
      val _cursorIndexOfCreatorLastLoginAt: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorLastLoginAt")
      val _cursorIndexOfCreatorMembership: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorMembership")
      val _cursorIndexOfCreatorAcctStatus: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorAcctStatus")
      val _cursorIndexOfCreatorSettingPMLocked: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorSettingPMLocked")
      val _cursorIndexOfCreatorSettingStatusHidden: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorSettingStatusHidden")
      val _cursorIndexOfCreatorStars: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorStars")
      val _cursorIndexOfCreatorFollowing: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorFollowing")
      val _cursorIndexOfCreatorFollowers: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorFollowers")
      val _cursorIndexOfCreatorPosts: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorPosts")
      val _cursorIndexOfCreatorComments: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorComments")
      val _cursorIndexOfCreatorIsFollowed: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorIsFollowed")
      val _cursorIndexOfCreatorIsFollowing: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorIsFollowing")
      val _cursorIndexOfCreatorIsBlocked: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorIsBlocked")
      val _cursorIndexOfCreatorIsBlocking: Int = getColumnIndexOrThrow(_stmtAndReleaser, "creatorIsBlocking")
      val _cursorIndexOfReportType: Int = getColumnIndexOrThrow(_stmtAndReleaser, "reportType")
      val _cursorIndexOfReportNote: Int = getColumnIndexOrThrow(_stmtAndReleaser, "reportNote")
      val _cursorIndexOfSorted: Int = getColumnIndexOrThrow(_stmtAndReleaser, "sorted")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_stmtAndReleaser, "label")
      // Filled in row order and returned as the block's value, which performSuspending hands back
      // as the page.
      val _result: MutableList<Event> = mutableListOf()
      // step moves to the next row and returns false once the rows run out, which ends the loop.
      while (_stmtAndReleaser.step()) {
        val _tmpId: Int
        // The three key columns are read without a null check and go into Event as plain Int.
        // getLong gives a 64-bit value and toInt keeps only its low 32 bits, so a stored
        // 4294967297 would arrive as 1.
        _tmpId = _stmtAndReleaser.getLong(_cursorIndexOfId).toInt()
        val _tmpMstaId: Int
        _tmpMstaId = _stmtAndReleaser.getLong(_cursorIndexOfMstaId).toInt()
        val _tmpCreatorId: Int
        _tmpCreatorId = _stmtAndReleaser.getLong(_cursorIndexOfCreatorId).toInt()
        // Every nullable column follows this pattern: isNull is checked first, so a SQL NULL
        // reaches Event as null instead of being passed through getText or getLong.
        val _tmpName: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmtAndReleaser.getText(_cursorIndexOfName)
        }
        val _tmpDescription: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmtAndReleaser.getText(_cursorIndexOfDescription)
        }
        val _tmpLanguage: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null
        } else {
          _tmpLanguage = _stmtAndReleaser.getText(_cursorIndexOfLanguage)
        }
        val _tmpRewards: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfRewards)) {
          _tmpRewards = null
        } else {
          _tmpRewards = _stmtAndReleaser.getText(_cursorIndexOfRewards)
        }
        val _tmpHashtag: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfHashtag)) {
          _tmpHashtag = null
        } else {
          _tmpHashtag = _stmtAndReleaser.getText(_cursorIndexOfHashtag)
        }
        // Numeric nullable columns use getLong followed by toInt, with the same 32-bit narrowing
        // as the key columns.
        val _tmpStatus: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmtAndReleaser.getLong(_cursorIndexOfStatus).toInt()
        }
        val _tmpSection: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfSection)) {
          _tmpSection = null
        } else {
          _tmpSection = _stmtAndReleaser.getLong(_cursorIndexOfSection).toInt()
        }
        val _tmpImage: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = _stmtAndReleaser.getText(_cursorIndexOfImage)
        }
        val _tmpShowActionButton: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfShowActionButton)) {
          _tmpShowActionButton = null
        } else {
          _tmpShowActionButton = _stmtAndReleaser.getLong(_cursorIndexOfShowActionButton).toInt()
        }
        val _tmpNotificationsAllowed: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfNotificationsAllowed)) {
          _tmpNotificationsAllowed = null
        } else {
          _tmpNotificationsAllowed = _stmtAndReleaser.getLong(_cursorIndexOfNotificationsAllowed).toInt()
        }
        // Dates are carried as the stored text. Nothing here parses or checks them, so their
        // format is whatever was written to the cache.
        val _tmpStartDate: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null
        } else {
          _tmpStartDate = _stmtAndReleaser.getText(_cursorIndexOfStartDate)
        }
        val _tmpEndDate: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null
        } else {
          _tmpEndDate = _stmtAndReleaser.getText(_cursorIndexOfEndDate)
        }
        val _tmpLikes: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfLikes)) {
          _tmpLikes = null
        } else {
          _tmpLikes = _stmtAndReleaser.getLong(_cursorIndexOfLikes).toInt()
        }
        val _tmpDislikes: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfDislikes)) {
          _tmpDislikes = null
        } else {
          _tmpDislikes = _stmtAndReleaser.getLong(_cursorIndexOfDislikes).toInt()
        }
        val _tmpParticipations: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfParticipations)) {
          _tmpParticipations = null
        } else {
          _tmpParticipations = _stmtAndReleaser.getLong(_cursorIndexOfParticipations).toInt()
        }
        val _tmpReports: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfReports)) {
          _tmpReports = null
        } else {
          _tmpReports = _stmtAndReleaser.getLong(_cursorIndexOfReports).toInt()
        }
        val _tmpUserReaction: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfUserReaction)) {
          _tmpUserReaction = null
        } else {
          _tmpUserReaction = _stmtAndReleaser.getLong(_cursorIndexOfUserReaction).toInt()
        }
        // The flag goes through an intermediate Int?, which keeps the null check separate from the
        // zero test below.
        val _tmpIsNotificationsEnabled: Boolean?
        val _tmp: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfIsNotificationsEnabled)) {
          _tmp = null
        } else {
          _tmp = _stmtAndReleaser.getLong(_cursorIndexOfIsNotificationsEnabled).toInt()
        }
        // NULL stays null, 0 becomes false and any other stored value, such as 1 or 2, becomes
        // true.
        _tmpIsNotificationsEnabled = _tmp?.let { it != 0 }
        val _tmpCreatorUsername: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorUsername)) {
          _tmpCreatorUsername = null
        } else {
          _tmpCreatorUsername = _stmtAndReleaser.getText(_cursorIndexOfCreatorUsername)
        }
        val _tmpCreatorDisplayName: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorDisplayName)) {
          _tmpCreatorDisplayName = null
        } else {
          _tmpCreatorDisplayName = _stmtAndReleaser.getText(_cursorIndexOfCreatorDisplayName)
        }
        val _tmpCreatorIntro: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorIntro)) {
          _tmpCreatorIntro = null
        } else {
          _tmpCreatorIntro = _stmtAndReleaser.getText(_cursorIndexOfCreatorIntro)
        }
        val _tmpCreatorChatNote: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorChatNote)) {
          _tmpCreatorChatNote = null
        } else {
          _tmpCreatorChatNote = _stmtAndReleaser.getText(_cursorIndexOfCreatorChatNote)
        }
        val _tmpCreatorProfilePicture: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorProfilePicture)) {
          _tmpCreatorProfilePicture = null
        } else {
          _tmpCreatorProfilePicture = _stmtAndReleaser.getText(_cursorIndexOfCreatorProfilePicture)
        }
        val _tmpCreatorGoogleProfilePicture: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorGoogleProfilePicture)) {
          _tmpCreatorGoogleProfilePicture = null
        } else {
          _tmpCreatorGoogleProfilePicture = _stmtAndReleaser.getText(_cursorIndexOfCreatorGoogleProfilePicture)
        }
        val _tmpCreatorProfileCover: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorProfileCover)) {
          _tmpCreatorProfileCover = null
        } else {
          _tmpCreatorProfileCover = _stmtAndReleaser.getText(_cursorIndexOfCreatorProfileCover)
        }
        val _tmpCreatorJoinedAt: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorJoinedAt)) {
          _tmpCreatorJoinedAt = null
        } else {
          _tmpCreatorJoinedAt = _stmtAndReleaser.getText(_cursorIndexOfCreatorJoinedAt)
        }
        val _tmpCreatorLastLoginAt: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorLastLoginAt)) {
          _tmpCreatorLastLoginAt = null
        } else {
          _tmpCreatorLastLoginAt = _stmtAndReleaser.getText(_cursorIndexOfCreatorLastLoginAt)
        }
        val _tmpCreatorMembership: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorMembership)) {
          _tmpCreatorMembership = null
        } else {
          _tmpCreatorMembership = _stmtAndReleaser.getText(_cursorIndexOfCreatorMembership)
        }
        val _tmpCreatorAcctStatus: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorAcctStatus)) {
          _tmpCreatorAcctStatus = null
        } else {
          _tmpCreatorAcctStatus = _stmtAndReleaser.getText(_cursorIndexOfCreatorAcctStatus)
        }
        // These settings stay Int? and are not turned into Boolean, so callers see the raw stored
        // number.
        val _tmpCreatorSettingPMLocked: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorSettingPMLocked)) {
          _tmpCreatorSettingPMLocked = null
        } else {
          _tmpCreatorSettingPMLocked = _stmtAndReleaser.getLong(_cursorIndexOfCreatorSettingPMLocked).toInt()
        }
        val _tmpCreatorSettingStatusHidden: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorSettingStatusHidden)) {
          _tmpCreatorSettingStatusHidden = null
        } else {
          _tmpCreatorSettingStatusHidden = _stmtAndReleaser.getLong(_cursorIndexOfCreatorSettingStatusHidden).toInt()
        }
        val _tmpCreatorStars: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorStars)) {
          _tmpCreatorStars = null
        } else {
          _tmpCreatorStars = _stmtAndReleaser.getLong(_cursorIndexOfCreatorStars).toInt()
        }
        val _tmpCreatorFollowing: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorFollowing)) {
          _tmpCreatorFollowing = null
        } else {
          _tmpCreatorFollowing = _stmtAndReleaser.getLong(_cursorIndexOfCreatorFollowing).toInt()
        }
        val _tmpCreatorFollowers: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorFollowers)) {
          _tmpCreatorFollowers = null
        } else {
          _tmpCreatorFollowers = _stmtAndReleaser.getLong(_cursorIndexOfCreatorFollowers).toInt()
        }
        val _tmpCreatorPosts: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorPosts)) {
          _tmpCreatorPosts = null
        } else {
          _tmpCreatorPosts = _stmtAndReleaser.getLong(_cursorIndexOfCreatorPosts).toInt()
        }
        val _tmpCreatorComments: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorComments)) {
          _tmpCreatorComments = null
        } else {
          _tmpCreatorComments = _stmtAndReleaser.getLong(_cursorIndexOfCreatorComments).toInt()
        }
        // The four creator relationship flags repeat the integer to Boolean? conversion. Each uses
        // its own numbered temporary so the names do not clash inside the loop body.
        val _tmpCreatorIsFollowed: Boolean?
        val _tmp_1: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorIsFollowed)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmtAndReleaser.getLong(_cursorIndexOfCreatorIsFollowed).toInt()
        }
        _tmpCreatorIsFollowed = _tmp_1?.let { it != 0 }
        val _tmpCreatorIsFollowing: Boolean?
        val _tmp_2: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorIsFollowing)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmtAndReleaser.getLong(_cursorIndexOfCreatorIsFollowing).toInt()
        }
        _tmpCreatorIsFollowing = _tmp_2?.let { it != 0 }
        val _tmpCreatorIsBlocked: Boolean?
        val _tmp_3: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorIsBlocked)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmtAndReleaser.getLong(_cursorIndexOfCreatorIsBlocked).toInt()
        }
        _tmpCreatorIsBlocked = _tmp_3?.let { it != 0 }
        val _tmpCreatorIsBlocking: Boolean?
        val _tmp_4: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfCreatorIsBlocking)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmtAndReleaser.getLong(_cursorIndexOfCreatorIsBlocking).toInt()
        }
        _tmpCreatorIsBlocking = _tmp_4?.let { it != 0 }
        val _tmpReportType: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfReportType)) {
          _tmpReportType = null
        } else {
          _tmpReportType = _stmtAndReleaser.getText(_cursorIndexOfReportType)
        }
        val _tmpReportNote: String?
        if (_stmtAndReleaser.isNull(_cursorIndexOfReportNote)) {
          _tmpReportNote = null
        } else {
          _tmpReportNote = _stmtAndReleaser.getText(_cursorIndexOfReportNote)
        }
        // sorted and label are read as raw Int? values. This method neither sorts nor groups by
        // them.
        val _tmpSorted: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfSorted)) {
          _tmpSorted = null
        } else {
          _tmpSorted = _stmtAndReleaser.getLong(_cursorIndexOfSorted).toInt()
        }
        val _tmpLabel: Int?
        if (_stmtAndReleaser.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmtAndReleaser.getLong(_cursorIndexOfLabel).toInt()
        }
        // The arguments are positional, so their order must match Event's constructor parameters.
        // Reordering two parameters of the same type there would still compile and would quietly
        // put values into the wrong fields.
        val _item: Event = Event(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpDescription,_tmpLanguage,_tmpRewards,_tmpHashtag,_tmpStatus,_tmpSection,_tmpImage,_tmpShowActionButton,_tmpNotificationsAllowed,_tmpStartDate,_tmpEndDate,_tmpLikes,_tmpDislikes,_tmpParticipations,_tmpReports,_tmpUserReaction,_tmpIsNotificationsEnabled,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorChatNote,_tmpCreatorProfilePicture,_tmpCreatorGoogleProfilePicture,_tmpCreatorProfileCover,_tmpCreatorJoinedAt,_tmpCreatorLastLoginAt,_tmpCreatorMembership,_tmpCreatorAcctStatus,_tmpCreatorSettingPMLocked,_tmpCreatorSettingStatusHidden,_tmpCreatorStars,_tmpCreatorFollowing,_tmpCreatorFollowers,_tmpCreatorPosts,_tmpCreatorComments,_tmpCreatorIsFollowed,_tmpCreatorIsFollowing,_tmpCreatorIsBlocked,_tmpCreatorIsBlocking,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        _result.add(_item)
      }
      // This is the last expression of the try, so it becomes the block's result once the finally
      // has run.
      _result
    } finally {
      // Runs both on success and on any exception from column lookup, reading or building an
      // Event, so the prepared statement is released before performSuspending finishes with the
      // connection.
      _stmtAndReleaser.close()
    }
  }
}
