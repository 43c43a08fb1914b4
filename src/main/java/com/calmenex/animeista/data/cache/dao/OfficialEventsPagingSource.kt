/*
 * Turns each page of a raw events query into Event objects for Paging. LimitOffsetPagingSource
 * builds the limit/offset query for every page and watches the tables passed in so it can
 * invalidate the source. convertRows runs that query read-only on the DAO's database and resolves
 * every expected column index once. It then walks the rows, mapping SQL NULLs to Kotlin nulls,
 * integer flags to booleans where the model wants them, and creator columns into the same Event.
 * The statement is closed whether mapping succeeds or throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.Event

/** Pages official events from a raw query, mapping each row to an [Event]. */
internal class OfficialEventsPagingSource(
  query: RoomRawQuery,
  private val eventsDao: `EventsDao_Impl`,
  database: RoomDatabase,
  vararg tables: kotlin.String,
) : LimitOffsetPagingSource<Event>(query, database, *tables) {
  /**
   * The base class calls this for each page with a query that already carries that page's LIMIT
   * and OFFSET. The rows come back in the query's order and become the page's items, and an empty
   * result gives an empty list.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: kotlin.Int): List<Event> {
    // Runs the block read-only and outside a transaction, on the DAO's database rather than the
    // constructor's database argument. The block's value, the mapped list, is what this method
    // returns.
    return performSuspending(eventsDao.__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Binding has to come after prepare and before the first step, because it fills the page
        // query's placeholders with their arguments, such as the limit and offset.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
            // Column positions are looked up by name once per page, not once per row. Each lookup
            // throws if the result lacks that column, so the query must select every name listed
            // here, including the creator-prefixed ones. Extra columns in the result are never
            // read.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfCreatorid = getColumnIndexOrThrow(_stmt, "creatorId")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLanguage = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfRewards = getColumnIndexOrThrow(_stmt, "rewards")
            val _columnIndexOfHashtag = getColumnIndexOrThrow(_stmt, "hashtag")
            val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfSection = getColumnIndexOrThrow(_stmt, "section")
            val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfShowactionbutton = getColumnIndexOrThrow(_stmt, "showActionButton")
            val _columnIndexOfNotificationsallowed = getColumnIndexOrThrow(_stmt, "notificationsAllowed")
            val _columnIndexOfStartdate = getColumnIndexOrThrow(_stmt, "startDate")
            val _columnIndexOfEnddate = getColumnIndexOrThrow(_stmt, "endDate")
            val _columnIndexOfLikes = getColumnIndexOrThrow(_stmt, "likes")
            val _columnIndexOfDislikes = getColumnIndexOrThrow(_stmt, "dislikes")
            val _columnIndexOfParticipations = getColumnIndexOrThrow(_stmt, "participations")
            val _columnIndexOfReports = getColumnIndexOrThrow(_stmt, "reports")
            val _columnIndexOfUserreaction = getColumnIndexOrThrow(_stmt, "userReaction")
            val _columnIndexOfIsnotificationsenabled = getColumnIndexOrThrow(_stmt, "isNotificationsEnabled")
            // The creator's details come from columns prefixed with creator, while reportType,
            // reportNote, sorted and label further down carry no prefix.
            val _columnIndexOfUsername = getColumnIndexOrThrow(_stmt, "creatorUsername")
            val _columnIndexOfDisplayname = getColumnIndexOrThrow(_stmt, "creatorDisplayName")
            val _columnIndexOfIntro = getColumnIndexOrThrow(_stmt, "creatorIntro")
            val _columnIndexOfChatnote = getColumnIndexOrThrow(_stmt, "creatorChatNote")
            val _columnIndexOfProfilepicture = getColumnIndexOrThrow(_stmt, "creatorProfilePicture")
            val _columnIndexOfGoogleprofilepicture = getColumnIndexOrThrow(_stmt, "creatorGoogleProfilePicture")
            val _columnIndexOfProfilecover = getColumnIndexOrThrow(_stmt, "creatorProfileCover")
            val _columnIndexOfJoinedat = getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
            val _columnIndexOfLastloginat = getColumnIndexOrThrow(_stmt, "creatorLastLoginAt")
            val _columnIndexOfMembership = getColumnIndexOrThrow(_stmt, "creatorMembership")
            val _columnIndexOfAcctstatus = getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
            val _columnIndexOfPmlocked = getColumnIndexOrThrow(_stmt, "creatorSettingPMLocked")
            val _columnIndexOfStatushidden = getColumnIndexOrThrow(_stmt, "creatorSettingStatusHidden")
            val _columnIndexOfStars = getColumnIndexOrThrow(_stmt, "creatorStars")
            val _columnIndexOfFollowing = getColumnIndexOrThrow(_stmt, "creatorFollowing")
            val _columnIndexOfFollowers = getColumnIndexOrThrow(_stmt, "creatorFollowers")
            val _columnIndexOfPosts = getColumnIndexOrThrow(_stmt, "creatorPosts")
            val _columnIndexOfComments = getColumnIndexOrThrow(_stmt, "creatorComments")
            val _columnIndexOfIsfollowed = getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
            val _columnIndexOfIsfollowing = getColumnIndexOrThrow(_stmt, "creatorIsFollowing")
            val _columnIndexOfIsblocked = getColumnIndexOrThrow(_stmt, "creatorIsBlocked")
            val _columnIndexOfIsblocking = getColumnIndexOrThrow(_stmt, "creatorIsBlocking")
            val _columnIndexOfReporttype = getColumnIndexOrThrow(_stmt, "reportType")
            val _columnIndexOfReportnote = getColumnIndexOrThrow(_stmt, "reportNote")
            val _columnIndexOfSorted = getColumnIndexOrThrow(_stmt, "sorted")
            val _columnIndexOfLabel = getColumnIndexOrThrow(_stmt, "label")
            // Collects the page in row order and stays empty when the query matches no rows.
            val _result: MutableList<Event> = mutableListOf()
            // step advances one row and returns false after the last, so the body runs exactly
            // once per row.
            while (_stmt.step()) {
              val _item: Event
              val _tmpId: Int
              // id, mstaId and creatorId are read with no NULL test. SQLite returns 0 for a NULL
              // integer column, so such a row gets 0 instead of failing. toInt keeps only the low
              // 32 bits of the stored long, so 4294967297 would become 1.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int
              _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
              val _tmpCreatorid: Int
              _tmpCreatorid = _stmt.getLong(_columnIndexOfCreatorid).toInt()
              // Each nullable text column is tested with isNull first, so SQL NULL becomes Kotlin
              // null and any other value is read as text.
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
              // Nullable integer columns use the same NULL test, then read a long and narrow it to
              // Int. A stored 3 becomes 3, and NULL stays null.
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
              // showActionButton and notificationsAllowed stay Int? here. Only columns whose Event
              // argument is Boolean get converted.
              val _tmpShowActionButton: Int?
              if (_stmt.isNull(_columnIndexOfShowactionbutton)) {
                _tmpShowActionButton = null
              } else {
                _tmpShowActionButton = _stmt.getLong(_columnIndexOfShowactionbutton).toInt()
              }
              val _tmpNotificationsAllowed: Int?
              if (_stmt.isNull(_columnIndexOfNotificationsallowed)) {
                _tmpNotificationsAllowed = null
              } else {
                _tmpNotificationsAllowed = _stmt.getLong(_columnIndexOfNotificationsallowed).toInt()
              }
              // Start and end dates are passed on as the stored text, with no parsing or
              // validation here.
              val _tmpStartDate: String?
              if (_stmt.isNull(_columnIndexOfStartdate)) {
                _tmpStartDate = null
              } else {
                _tmpStartDate = _stmt.getText(_columnIndexOfStartdate)
              }
              val _tmpEndDate: String?
              if (_stmt.isNull(_columnIndexOfEnddate)) {
                _tmpEndDate = null
              } else {
                _tmpEndDate = _stmt.getText(_columnIndexOfEnddate)
              }
              // likes, dislikes, participations and reports keep NULL as null rather than turning
              // it into 0, so a missing count stays distinct from a zero count.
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
              // userReaction is passed through as the raw stored integer, with no mapping to a
              // named reaction.
              val _tmpUserReaction: Int?
              if (_stmt.isNull(_columnIndexOfUserreaction)) {
                _tmpUserReaction = null
              } else {
                _tmpUserReaction = _stmt.getLong(_columnIndexOfUserreaction).toInt()
              }
              // Boolean columns are stored as integers. NULL stays null, 0 becomes false, and any
              // other value becomes true, so both 1 and 2 read as true.
              val _tmpIsNotificationsEnabled: Boolean?
              val _tmp: Int?
              if (_stmt.isNull(_columnIndexOfIsnotificationsenabled)) {
                _tmp = null
              } else {
                _tmp = _stmt.getLong(_columnIndexOfIsnotificationsenabled).toInt()
              }
              _tmpIsNotificationsEnabled = _tmp?.let { it != 0 }
              // From here on the creator's columns fill temporaries named without the creator
              // prefix, for example creatorUsername into _tmpUsername.
              val _tmpUsername: String?
              if (_stmt.isNull(_columnIndexOfUsername)) {
                _tmpUsername = null
              } else {
                _tmpUsername = _stmt.getText(_columnIndexOfUsername)
              }
              val _tmpDisplayName: String?
              if (_stmt.isNull(_columnIndexOfDisplayname)) {
                _tmpDisplayName = null
              } else {
                _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayname)
              }
              val _tmpIntro: String?
              if (_stmt.isNull(_columnIndexOfIntro)) {
                _tmpIntro = null
              } else {
                _tmpIntro = _stmt.getText(_columnIndexOfIntro)
              }
              val _tmpChatNote: String?
              if (_stmt.isNull(_columnIndexOfChatnote)) {
                _tmpChatNote = null
              } else {
                _tmpChatNote = _stmt.getText(_columnIndexOfChatnote)
              }
              val _tmpProfilePicture: String?
              if (_stmt.isNull(_columnIndexOfProfilepicture)) {
                _tmpProfilePicture = null
              } else {
                _tmpProfilePicture = _stmt.getText(_columnIndexOfProfilepicture)
              }
              // Both the profile picture column and the Google profile picture column are read,
              // and each stays null on its own when its column is NULL.
              val _tmpGoogleProfilePicture: String?
              if (_stmt.isNull(_columnIndexOfGoogleprofilepicture)) {
                _tmpGoogleProfilePicture = null
              } else {
                _tmpGoogleProfilePicture = _stmt.getText(_columnIndexOfGoogleprofilepicture)
              }
              val _tmpProfileCover: String?
              if (_stmt.isNull(_columnIndexOfProfilecover)) {
                _tmpProfileCover = null
              } else {
                _tmpProfileCover = _stmt.getText(_columnIndexOfProfilecover)
              }
              val _tmpJoinedAt: String?
              if (_stmt.isNull(_columnIndexOfJoinedat)) {
                _tmpJoinedAt = null
              } else {
                _tmpJoinedAt = _stmt.getText(_columnIndexOfJoinedat)
              }
              val _tmpLastLoginAt: String?
              if (_stmt.isNull(_columnIndexOfLastloginat)) {
                _tmpLastLoginAt = null
              } else {
                _tmpLastLoginAt = _stmt.getText(_columnIndexOfLastloginat)
              }
              val _tmpMembership: String?
              if (_stmt.isNull(_columnIndexOfMembership)) {
                _tmpMembership = null
              } else {
                _tmpMembership = _stmt.getText(_columnIndexOfMembership)
              }
              val _tmpAcctStatus: String?
              if (_stmt.isNull(_columnIndexOfAcctstatus)) {
                _tmpAcctStatus = null
              } else {
                _tmpAcctStatus = _stmt.getText(_columnIndexOfAcctstatus)
              }
              // The two setting columns stay Int? rather than Boolean, unlike the four Is flags
              // below, so callers see the raw stored number.
              val _tmpSettingPMLocked: Int?
              if (_stmt.isNull(_columnIndexOfPmlocked)) {
                _tmpSettingPMLocked = null
              } else {
                _tmpSettingPMLocked = _stmt.getLong(_columnIndexOfPmlocked).toInt()
              }
              val _tmpSettingStatusHidden: Int?
              if (_stmt.isNull(_columnIndexOfStatushidden)) {
                _tmpSettingStatusHidden = null
              } else {
                _tmpSettingStatusHidden = _stmt.getLong(_columnIndexOfStatushidden).toInt()
              }
              // Creator statistics follow the same nullable integer rule as the event counters, so
              // NULL stays null and is never 0.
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
              // The four relationship flags use the same integer-to-Boolean rule as
              // isNotificationsEnabled, each through its own temporary, so a NULL in one never
              // affects another.
              val _tmpIsFollowed: Boolean?
              val _tmp_1: Int?
              if (_stmt.isNull(_columnIndexOfIsfollowed)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfIsfollowed).toInt()
              }
              _tmpIsFollowed = _tmp_1?.let { it != 0 }
              val _tmpIsFollowing: Boolean?
              val _tmp_2: Int?
              if (_stmt.isNull(_columnIndexOfIsfollowing)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfIsfollowing).toInt()
              }
              _tmpIsFollowing = _tmp_2?.let { it != 0 }
              val _tmpIsBlocked: Boolean?
              val _tmp_3: Int?
              if (_stmt.isNull(_columnIndexOfIsblocked)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfIsblocked).toInt()
              }
              _tmpIsBlocked = _tmp_3?.let { it != 0 }
              val _tmpIsBlocking: Boolean?
              val _tmp_4: Int?
              if (_stmt.isNull(_columnIndexOfIsblocking)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _stmt.getLong(_columnIndexOfIsblocking).toInt()
              }
              _tmpIsBlocking = _tmp_4?.let { it != 0 }
              // The report fields are read as nullable text, like the other string columns.
              val _tmpReportType: String?
              if (_stmt.isNull(_columnIndexOfReporttype)) {
                _tmpReportType = null
              } else {
                _tmpReportType = _stmt.getText(_columnIndexOfReporttype)
              }
              val _tmpReportNote: String?
              if (_stmt.isNull(_columnIndexOfReportnote)) {
                _tmpReportNote = null
              } else {
                _tmpReportNote = _stmt.getText(_columnIndexOfReportnote)
              }
              // sorted and label are nullable integers passed to Event unchanged.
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
              // Arguments are positional, so their order must match the Event constructor's
              // parameter order exactly. Many neighbouring arguments share a type, so swapping two
              // columns here, or two parameters in Event, still compiles and silently moves values
              // between fields.
              _item =
                  Event(_tmpId,_tmpMstaId,_tmpCreatorid,_tmpName,_tmpDescription,_tmpLanguage,_tmpRewards,_tmpHashtag,_tmpStatus,_tmpSection,_tmpImage,_tmpShowActionButton,_tmpNotificationsAllowed,_tmpStartDate,_tmpEndDate,_tmpLikes,_tmpDislikes,_tmpParticipations,_tmpReports,_tmpUserReaction,_tmpIsNotificationsEnabled,_tmpUsername,_tmpDisplayName,_tmpIntro,_tmpChatNote,_tmpProfilePicture,_tmpGoogleProfilePicture,_tmpProfileCover,_tmpJoinedAt,_tmpLastLoginAt,_tmpMembership,_tmpAcctStatus,_tmpSettingPMLocked,_tmpSettingStatusHidden,_tmpStars,_tmpFollowing,_tmpFollowers,_tmpPosts,_tmpComments,_tmpIsFollowed,_tmpIsFollowing,_tmpIsBlocked,_tmpIsBlocking,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
              // Appending in step order keeps the page in the order the query sets.
              _result.add(_item)
            }
            // This list is the block's result and is therefore what convertRows returns.
            _result
        } finally {
            // Closing in finally releases the statement even when a column lookup throws or a row
            // fails to map.
            _stmt.close()
        }
    }
  }
}
