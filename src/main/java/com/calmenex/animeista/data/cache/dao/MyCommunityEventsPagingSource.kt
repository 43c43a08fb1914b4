/*
 * Turns each row of a paged event query into an `Event` for the paging library, which calls
 * `convertRows` once per page load. `LimitOffsetPagingSource` runs the source query and hands
 * `convertRows` a copy already narrowed to a single page with LIMIT and OFFSET. The method borrows
 * a connection through `performSuspending` on `dao.__db`, prepares and binds that page query, and
 * looks up every column index once by name. It then steps through the rows, reading each value
 * into a local with its own null rule, and builds one `Event` per row. The statement is closed in
 * a `finally` block, so it is released whether mapping succeeds or throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Event

/** Pages the community events query, mapping each row to an [Event]. */
class MyCommunityEventsPagingSource(
    query: RoomRawQuery,
    private val dao: EventsDao_Impl,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<Event>(query, database, *tables) {
    /**
     * Builds the list for one page in the order the query returns its rows. Nothing is cached
     * between calls, so each page load prepares, binds, reads and closes its own statement. An
     * exception from preparing, from a column lookup or from reading a value leaves this method
     * and the page gets no items.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Event> {
        // Runs the block on a connection from `dao.__db`. The two flags ask for a read-only
        // connection with no surrounding transaction, which suits a block that only selects. The
        // list the lambda returns becomes the result of `convertRows`.
        return performSuspending(
            dao.__db,
            true,
            false
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Applies the page query's bound arguments to the freshly prepared statement. This has
            // to come before the first `step()`, because binding after stepping has begun would
            // not change the rows already being read.
            limitOffsetQuery.getBindingFunction()(_stmt)
            // Every step from the column lookups onward sits inside this `try`, so the `finally`
            // below closes the statement even when a lookup throws.
            try {
                // Each index is found once per page by column name, so the position of a column in
                // the SELECT list does not matter. `getColumnIndexOrThrow` throws when a name is
                // absent, which means the query must return every one of these columns under
                // exactly these names. A single renamed or dropped column fails the whole page
                // before any row is read, rather than leaving a field empty.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                // `mstaId` and `creatorId` get their index here the same way as `id`. All three
                // are later read without a null check, unlike every other column.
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
                // Flag-like columns such as `showActionButton` and `notificationsAllowed` are
                // looked up like the others. Their values are later kept as `Int?` and not turned
                // into `Boolean`.
                val _columnIndexOfShowActionButton: Int = getColumnIndexOrThrow(_stmt, "showActionButton")
                val _columnIndexOfNotificationsAllowed: Int =
                    getColumnIndexOrThrow(_stmt, "notificationsAllowed")
                // The start and end dates are looked up as plain columns. Their values are passed
                // on as text with no parsing, so any date format checking has to happen elsewhere.
                val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
                val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
                val _columnIndexOfLikes: Int = getColumnIndexOrThrow(_stmt, "likes")
                val _columnIndexOfDislikes: Int = getColumnIndexOrThrow(_stmt, "dislikes")
                val _columnIndexOfParticipations: Int = getColumnIndexOrThrow(_stmt, "participations")
                val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
                val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
                // `isNotificationsEnabled` is one of the five columns whose integer value is later
                // turned into a `Boolean?`. The others are the four `creatorIs...` columns below.
                val _columnIndexOfIsNotificationsEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "isNotificationsEnabled")
                // From here on, the `creator...` columns carry the creator's profile data
                // alongside the event. The query has to supply them under these exact names,
                // whether or not they come from a join.
                val _columnIndexOfCreatorUsername: Int =
                    getColumnIndexOrThrow(_stmt, "creatorUsername")
                val _columnIndexOfCreatorDisplayName: Int =
                    getColumnIndexOrThrow(_stmt, "creatorDisplayName")
                val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
                val _columnIndexOfCreatorChatNote: Int =
                    getColumnIndexOrThrow(_stmt, "creatorChatNote")
                val _columnIndexOfCreatorProfilePicture: Int =
                    getColumnIndexOrThrow(_stmt, "creatorProfilePicture")
                val _columnIndexOfCreatorGoogleProfilePicture: Int =
                    getColumnIndexOrThrow(_stmt, "creatorGoogleProfilePicture")
                val _columnIndexOfCreatorProfileCover: Int =
                    getColumnIndexOrThrow(_stmt, "creatorProfileCover")
                val _columnIndexOfCreatorJoinedAt: Int =
                    getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
                val _columnIndexOfCreatorLastLoginAt: Int =
                    getColumnIndexOrThrow(_stmt, "creatorLastLoginAt")
                val _columnIndexOfCreatorMembership: Int =
                    getColumnIndexOrThrow(_stmt, "creatorMembership")
                val _columnIndexOfCreatorAcctStatus: Int =
                    getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
                val _columnIndexOfCreatorSettingPMLocked: Int =
                    getColumnIndexOrThrow(_stmt, "creatorSettingPMLocked")
                val _columnIndexOfCreatorSettingStatusHidden: Int =
                    getColumnIndexOrThrow(_stmt, "creatorSettingStatusHidden")
                val _columnIndexOfCreatorStars: Int = getColumnIndexOrThrow(_stmt, "creatorStars")
                val _columnIndexOfCreatorFollowing: Int =
                    getColumnIndexOrThrow(_stmt, "creatorFollowing")
                val _columnIndexOfCreatorFollowers: Int =
                    getColumnIndexOrThrow(_stmt, "creatorFollowers")
                val _columnIndexOfCreatorPosts: Int = getColumnIndexOrThrow(_stmt, "creatorPosts")
                val _columnIndexOfCreatorComments: Int =
                    getColumnIndexOrThrow(_stmt, "creatorComments")
                val _columnIndexOfCreatorIsFollowed: Int =
                    getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
                val _columnIndexOfCreatorIsFollowing: Int =
                    getColumnIndexOrThrow(_stmt, "creatorIsFollowing")
                val _columnIndexOfCreatorIsBlocked: Int =
                    getColumnIndexOrThrow(_stmt, "creatorIsBlocked")
                val _columnIndexOfCreatorIsBlocking: Int =
                    getColumnIndexOrThrow(_stmt, "creatorIsBlocking")
                // The report columns and `sorted` and `label` complete the set. All four are
                // optional, so a row that lacks them is read as null and does not cause an error.
                val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
                val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
                val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                // Starts out empty, so a page whose query matches no rows returns an empty list
                // rather than null.
                val _result: MutableList<Event> = mutableListOf()
                // `step()` moves to the next row and returns false once the rows run out. The loop
                // therefore makes exactly one `Event` per returned row.
                while (_stmt.step()) {
                    val _item: Event
                    val _tmpId: Int
                    // The three id columns are read with no `isNull` check, so the `Event` always
                    // receives non-null `Int`s for them. `toInt()` keeps only the low 32 bits of
                    // the stored long. For example, 42 stays 42, while 4294967338 (2^32 + 42) also
                    // becomes 42.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpMstaId: Int
                    _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
                    val _tmpCreatorId: Int
                    _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
                    // Each nullable text column follows this shape. `isNull` is checked first so
                    // that SQL NULL becomes Kotlin `null`, and `getText` is called only when a
                    // value is present.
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
                    // Nullable integer columns use the same shape with `getLong(...).toInt()`. A
                    // stored 0 therefore stays 0 and stays apart from NULL, which stays null.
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
                        // The value is kept as a raw `Int?`, so 0, 1 or any other stored number
                        // reaches the `Event` unchanged. Only the five columns converted further
                        // down become `Boolean?`.
                        _tmpShowActionButton = _stmt.getLong(_columnIndexOfShowActionButton).toInt()
                    }
                    val _tmpNotificationsAllowed: Int?
                    if (_stmt.isNull(_columnIndexOfNotificationsAllowed)) {
                        _tmpNotificationsAllowed = null
                    } else {
                        _tmpNotificationsAllowed =
                            _stmt.getLong(_columnIndexOfNotificationsAllowed).toInt()
                    }
                    val _tmpStartDate: String?
                    if (_stmt.isNull(_columnIndexOfStartDate)) {
                        _tmpStartDate = null
                    } else {
                        // The date arrives as whatever text the column holds. No conversion
                        // happens here, so an empty string would stay an empty string.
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
                    // `_tmp` holds the raw integer for `isNotificationsEnabled` before it is
                    // turned into a boolean. It is separate from the final local so that NULL can
                    // be carried through the conversion.
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsNotificationsEnabled)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt()
                    }
                    // Any non-zero value maps to true and 0 maps to false, while NULL stays null
                    // through the safe call. For example, stored 1 and stored 2 both give true,
                    // stored 0 gives false, and NULL gives null.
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
                        // Profile picture, Google profile picture and cover are separate text
                        // columns. Each one can be null on its own, and no fallback from one to
                        // another happens here.
                        _tmpCreatorProfilePicture = _stmt.getText(_columnIndexOfCreatorProfilePicture)
                    }
                    val _tmpCreatorGoogleProfilePicture: String?
                    if (_stmt.isNull(_columnIndexOfCreatorGoogleProfilePicture)) {
                        _tmpCreatorGoogleProfilePicture = null
                    } else {
                        _tmpCreatorGoogleProfilePicture =
                            _stmt.getText(_columnIndexOfCreatorGoogleProfilePicture)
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
                    val _tmpCreatorLastLoginAt: String?
                    if (_stmt.isNull(_columnIndexOfCreatorLastLoginAt)) {
                        _tmpCreatorLastLoginAt = null
                    } else {
                        _tmpCreatorLastLoginAt = _stmt.getText(_columnIndexOfCreatorLastLoginAt)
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
                    // Unlike the `creatorIs...` columns, the two creator setting columns stay
                    // `Int?`, so callers see the raw stored number rather than a boolean.
                    val _tmpCreatorSettingPMLocked: Int?
                    if (_stmt.isNull(_columnIndexOfCreatorSettingPMLocked)) {
                        _tmpCreatorSettingPMLocked = null
                    } else {
                        _tmpCreatorSettingPMLocked =
                            _stmt.getLong(_columnIndexOfCreatorSettingPMLocked).toInt()
                    }
                    val _tmpCreatorSettingStatusHidden: Int?
                    if (_stmt.isNull(_columnIndexOfCreatorSettingStatusHidden)) {
                        _tmpCreatorSettingStatusHidden = null
                    } else {
                        _tmpCreatorSettingStatusHidden =
                            _stmt.getLong(_columnIndexOfCreatorSettingStatusHidden).toInt()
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
                    // `_tmp_1` through `_tmp_4` repeat the raw-integer step for the four
                    // `creatorIs...` flags. Each one has its own local so that no value leaks from
                    // one flag into another.
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfCreatorIsFollowed)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfCreatorIsFollowed).toInt()
                    }
                    val _tmpCreatorIsFollowed: Boolean?
                    _tmpCreatorIsFollowed = _tmp_1?.let { it != 0 }
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfCreatorIsFollowing)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfCreatorIsFollowing).toInt()
                    }
                    val _tmpCreatorIsFollowing: Boolean?
                    _tmpCreatorIsFollowing = _tmp_2?.let { it != 0 }
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfCreatorIsBlocked)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfCreatorIsBlocked).toInt()
                    }
                    val _tmpCreatorIsBlocked: Boolean?
                    _tmpCreatorIsBlocked = _tmp_3?.let { it != 0 }
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfCreatorIsBlocking)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfCreatorIsBlocking).toInt()
                    }
                    val _tmpCreatorIsBlocking: Boolean?
                    _tmpCreatorIsBlocking = _tmp_4?.let { it != 0 }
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
                        // `sorted` and `label` are optional integers read like the other counts. A
                        // NULL in either gives null, not 0.
                        _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
                    }
                    val _tmpLabel: Int?
                    if (_stmt.isNull(_columnIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
                    }
                    // The constructor is called by position, so the argument order must match the
                    // parameter order of `Event` exactly. Many neighbouring parameters share the
                    // type `String?` or `Int?`. Two of them swapped here, or a new parameter
                    // placed anywhere but its matching spot, would still compile and would quietly
                    // put values in the wrong fields.
                    _item = Event(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpDescription,_tmpLanguage,_tmpRewards,_tmpHashtag,_tmpStatus,_tmpSection,_tmpImage,_tmpShowActionButton,_tmpNotificationsAllowed,_tmpStartDate,_tmpEndDate,_tmpLikes,_tmpDislikes,_tmpParticipations,_tmpReports,_tmpUserReaction,_tmpIsNotificationsEnabled,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorChatNote,_tmpCreatorProfilePicture,_tmpCreatorGoogleProfilePicture,_tmpCreatorProfileCover,_tmpCreatorJoinedAt,_tmpCreatorLastLoginAt,_tmpCreatorMembership,_tmpCreatorAcctStatus,_tmpCreatorSettingPMLocked,_tmpCreatorSettingStatusHidden,_tmpCreatorStars,_tmpCreatorFollowing,_tmpCreatorFollowers,_tmpCreatorPosts,_tmpCreatorComments,_tmpCreatorIsFollowed,_tmpCreatorIsFollowing,_tmpCreatorIsBlocked,_tmpCreatorIsBlocking,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
                    // Rows are appended in step order, so the list keeps the ORDER BY of the page
                    // query.
                    _result.add(_item)
                }
                // The labelled return leaves only the lambda and hands the list to
                // `performSuspending`, which returns it as the result of `convertRows`.
                return@performSuspending _result
            } finally {
                // Closing here runs after a normal return and after any exception from lookup or
                // mapping, so each page load releases its statement before the connection is given
                // back.
                _stmt.close()
            }
        }
    }
}
