/*
 * Turns one page of a raw SQL query into ChatGroup objects for a paged list. The
 * LimitOffsetPagingSource base class builds each page's query with its limit and offset and calls
 * convertRows. convertRows runs that query on a read-only connection, looks up every column by
 * name once, then walks the rows and copies each column into the matching ChatGroup field.
 * Nullable columns are checked with isNull first, integer columns are read as Long and narrowed to
 * Int, and two flag columns become nullable Booleans. The statement is closed in a finally block
 * whether the mapping finishes or throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.ChatGroup

/**
 * Hands the query, the database and the table names in ss (spread as varargs) to the base class,
 * which uses them to count rows, page through results and invalidate itself when those tables
 * change. convertRows opens its connection through chatGroupDao.__db, not through the database
 * argument given here.
 */
class ChatGroupJoinedGroupsPagingSource(
    query: RoomRawQuery,
    private val chatGroupDao: ChatGroupDao_Impl,
    database: RoomDatabase,
    ss: Array<String>
) : LimitOffsetPagingSource<ChatGroup>(query, database, *ss) {
    /**
     * The base class calls this for each page load, with limitOffsetQuery already limited to that
     * page's window. It returns one ChatGroup per result row, in the order the rows are stepped,
     * and an empty list when the page has no rows.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ChatGroup> {
        // performSuspending runs the block below on a connection taken from chatGroupDao.__db. The
        // first flag (true) asks for a read-only connection, and the second (false) runs the block
        // without opening a transaction, so only this single query is read.
        return performSuspending(
            chatGroupDao.__db,
            true,
            false,
            fun(_connection: SQLiteConnection): List<ChatGroup> {
                // The statement belongs to this block and must be closed by it. It is prepared
                // before the try, so a prepare that throws leaves no statement for the finally to
                // close.
                val _stmt: SQLiteStatement =
                    _connection.prepare(limitOffsetQuery.sql)
                // Binds the query's arguments into the statement's placeholders. This has to
                // happen before the first step. Otherwise SQLite treats any unbound placeholder as
                // NULL, and comparisons in the query would match the wrong rows or none at all.
                limitOffsetQuery.getBindingFunction().invoke(_stmt)
                // All reads from the statement sit inside this try, so the finally can release the
                // statement in every case: normal completion, an empty page, or an exception from
                // a column lookup or a row read.
                try {
                    // Column positions are resolved by name once per page, before the loop, so
                    // each row is then read by index. getColumnIndexOrThrow throws when the result
                    // has no column with that name. The query must therefore return every name
                    // listed here, spelled exactly as written, or the whole page load fails.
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
                    // The latestMessage columns describe a group's newest message. All of them may
                    // be NULL in a row, and each is then mapped to null on the ChatGroup.
                    val _columnIndexOfLatestMessage: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessage")
                    val _columnIndexOfLatestMessageSeen: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageSeen")
                    val _columnIndexOfLatestMessageDelivered: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageDelivered")
                    val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "membership")
                    val _columnIndexOfSettingsNotifications: Int =
                        getColumnIndexOrThrow(_stmt, "settingsNotifications")
                    val _columnIndexOfSettingsPinned: Int =
                        getColumnIndexOrThrow(_stmt, "settingsPinned")
                    val _columnIndexOfJoinRequestStatus: Int =
                        getColumnIndexOrThrow(_stmt, "joinRequestStatus")
                    val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
                    val _columnIndexOfDraftedMessage: Int =
                        getColumnIndexOrThrow(_stmt, "draftedMessage")
                    val _columnIndexOfLatestMessageAuthorId: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageAuthorId")
                    val _columnIndexOfLatestMessageAuthorName: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageAuthorName")
                    val _columnIndexOfLatestMessageId: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageId")
                    val _columnIndexOfLatestMessageBody: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageBody")
                    val _columnIndexOfLatestMessageType: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageType")
                    val _columnIndexOfLatestMessageStatus: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageStatus")
                    val _columnIndexOfLatestMessageDate: Int =
                        getColumnIndexOrThrow(_stmt, "latestMessageDate")
                    // The creator columns come from the same result row as the group columns. The
                    // query has to supply them side by side with the group data. Each may be NULL
                    // independently of the others.
                    val _columnIndexOfCreatorUsername: Int =
                        getColumnIndexOrThrow(_stmt, "creatorUsername")
                    val _columnIndexOfCreatorDisplayName: Int =
                        getColumnIndexOrThrow(_stmt, "creatorDisplayName")
                    val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt, "creatorIntro")
                    val _columnIndexOfCreatorProfilePicture: Int =
                        getColumnIndexOrThrow(_stmt, "creatorProfilePicture")
                    val _columnIndexOfCreatorGoogleProfilePicture: Int =
                        getColumnIndexOrThrow(_stmt, "creatorGoogleProfilePicture")
                    val _columnIndexOfCreatorProfileCover: Int =
                        getColumnIndexOrThrow(_stmt, "creatorProfileCover")
                    val _columnIndexOfCreatorJoinedAt: Int =
                        getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
                    val _columnIndexOfCreatorMembership: Int =
                        getColumnIndexOrThrow(_stmt, "creatorMembership")
                    val _columnIndexOfCreatorAcctStatus: Int =
                        getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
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
                    // label is the last column resolved by name. It is mapped to the label field,
                    // and a NULL becomes null.
                    val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                    // Starts empty. If the first step already returns false, the page comes back
                    // as an empty list and never as null.
                    val _result: MutableList<ChatGroup> = ArrayList<ChatGroup>()
                    // step moves to the next row and returns false once no rows remain. Each pass
                    // of the loop builds exactly one ChatGroup, so the list keeps the query's row
                    // order.
                    while (_stmt.step()) {
                        // Declared without a value and assigned once at the end of the pass, after
                        // every column of the row has been read.
                        val _item: ChatGroup
                        val _tmpId: Int
                        // id is read without an isNull check. In SQLite, reading a NULL as an
                        // integer gives 0, so a NULL id arrives as 0. toInt keeps only the low 32
                        // bits of the Long, so a stored 4294967297 becomes 1.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpMstaId: Int
                        // mstaId, like id, has no null check, so a NULL here also becomes 0
                        // instead of null.
                        _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
                        // This is the pattern for every Int? field below. isNull chooses between
                        // null and the Long value narrowed to Int. A stored 0 stays 0, and only a
                        // real NULL becomes null.
                        val _tmpCreatorId: Int?
                        if (_stmt.isNull(_columnIndexOfCreatorId)) {
                            _tmpCreatorId = null
                        } else {
                            _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
                        }
                        // Text columns follow the same check but use getText. The stored text is
                        // kept as it is, and only NULL turns into null.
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
                        // members is narrowed from Long like the other counts. A stored 2147483648
                        // does not fit in an Int and wraps to -2147483648.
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
                        // createdAt is kept as text and is not parsed here, so whatever format the
                        // column holds passes through unchanged.
                        val _tmpCreatedAt: String?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                        // status and verified are plain nullable integers. No mapping to names or
                        // flags happens at this point.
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
                        // latestMessage is read as an integer. Its text body comes separately from
                        // latestMessageBody further down.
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
                            _tmpLatestMessageSeen =
                                _stmt.getLong(_columnIndexOfLatestMessageSeen).toInt()
                        }
                        val _tmpLatestMessageDelivered: Int?
                        if (_stmt.isNull(_columnIndexOfLatestMessageDelivered)) {
                            _tmpLatestMessageDelivered = null
                        } else {
                            _tmpLatestMessageDelivered =
                                _stmt.getLong(_columnIndexOfLatestMessageDelivered).toInt()
                        }
                        // The group's membership is read as an integer. creatorMembership further
                        // down is a separate column and is read as text.
                        val _tmpMembership: Int?
                        if (_stmt.isNull(_columnIndexOfMembership)) {
                            _tmpMembership = null
                        } else {
                            _tmpMembership = _stmt.getLong(_columnIndexOfMembership).toInt()
                        }
                        // settingsNotifications and settingsPinned stay Int? rather than Boolean.
                        // A stored 2 reaches the ChatGroup as 2, not as true.
                        val _tmpSettingsNotifications: Int?
                        if (_stmt.isNull(_columnIndexOfSettingsNotifications)) {
                            _tmpSettingsNotifications = null
                        } else {
                            _tmpSettingsNotifications =
                                _stmt.getLong(_columnIndexOfSettingsNotifications).toInt()
                        }
                        val _tmpSettingsPinned: Int?
                        if (_stmt.isNull(_columnIndexOfSettingsPinned)) {
                            _tmpSettingsPinned = null
                        } else {
                            _tmpSettingsPinned =
                                _stmt.getLong(_columnIndexOfSettingsPinned).toInt()
                        }
                        val _tmpJoinRequestStatus: Int?
                        if (_stmt.isNull(_columnIndexOfJoinRequestStatus)) {
                            _tmpJoinRequestStatus = null
                        } else {
                            _tmpJoinRequestStatus =
                                _stmt.getLong(_columnIndexOfJoinRequestStatus).toInt()
                        }
                        // newMessages is a non-null Int and is read without isNull. A NULL in this
                        // column yields 0, so such a group shows 0 new messages.
                        val _tmpNewMessages: Int
                        _tmpNewMessages = _stmt.getLong(_columnIndexOfNewMessages).toInt()
                        // draftedMessage is copied as stored. A NULL becomes null, which is
                        // distinct from an empty draft.
                        val _tmpDraftedMessage: String?
                        if (_stmt.isNull(_columnIndexOfDraftedMessage)) {
                            _tmpDraftedMessage = null
                        } else {
                            _tmpDraftedMessage = _stmt.getText(_columnIndexOfDraftedMessage)
                        }
                        // latestMessageAuthorId is nullable, unlike id, so a group with no latest
                        // message can hold null here.
                        val _tmpLatestMessageAuthorId: Int?
                        if (_stmt.isNull(_columnIndexOfLatestMessageAuthorId)) {
                            _tmpLatestMessageAuthorId = null
                        } else {
                            _tmpLatestMessageAuthorId =
                                _stmt.getLong(_columnIndexOfLatestMessageAuthorId).toInt()
                        }
                        val _tmpLatestMessageAuthorName: String?
                        if (_stmt.isNull(_columnIndexOfLatestMessageAuthorName)) {
                            _tmpLatestMessageAuthorName = null
                        } else {
                            _tmpLatestMessageAuthorName =
                                _stmt.getText(_columnIndexOfLatestMessageAuthorName)
                        }
                        // latestMessageId goes through the same nullable integer pattern, with the
                        // same 32-bit narrowing.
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
                            _tmpLatestMessageType =
                                _stmt.getLong(_columnIndexOfLatestMessageType).toInt()
                        }
                        val _tmpLatestMessageStatus: Int?
                        if (_stmt.isNull(_columnIndexOfLatestMessageStatus)) {
                            _tmpLatestMessageStatus = null
                        } else {
                            _tmpLatestMessageStatus =
                                _stmt.getLong(_columnIndexOfLatestMessageStatus).toInt()
                        }
                        // latestMessageDate, like createdAt, is taken as raw text with no parsing
                        // or time zone handling.
                        val _tmpLatestMessageDate: String?
                        if (_stmt.isNull(_columnIndexOfLatestMessageDate)) {
                            _tmpLatestMessageDate = null
                        } else {
                            _tmpLatestMessageDate = _stmt.getText(_columnIndexOfLatestMessageDate)
                        }
                        // The creator text columns all go through the isNull then getText pattern.
                        // Each one is independent, so some can be null while others are set.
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
                            _tmpCreatorProfilePicture =
                                _stmt.getText(_columnIndexOfCreatorProfilePicture)
                        }
                        // creatorGoogleProfilePicture is a separate column from
                        // creatorProfilePicture. Both are read, and neither takes the place of the
                        // other.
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
                        // creatorMembership and creatorAcctStatus are read as text, unlike the
                        // group's own integer membership and status columns.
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
                        // The creator counters (stars, following, followers, posts, comments) are
                        // nullable Ints narrowed from Long, so values above 2147483647 wrap.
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
                            _tmpCreatorFollowing =
                                _stmt.getLong(_columnIndexOfCreatorFollowing).toInt()
                        }
                        val _tmpCreatorFollowers: Int?
                        if (_stmt.isNull(_columnIndexOfCreatorFollowers)) {
                            _tmpCreatorFollowers = null
                        } else {
                            _tmpCreatorFollowers =
                                _stmt.getLong(_columnIndexOfCreatorFollowers).toInt()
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
                        // Each of the two follow flags goes through an Int? temporary first. NULL
                        // stays null, 0 becomes false, and any other value becomes true, so both 1
                        // and 2 give true.
                        val _tmpCreatorIsFollowed: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOfCreatorIsFollowed)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfCreatorIsFollowed).toInt()
                        }
                        // let runs only when _tmp is not null. That keeps the three states apart:
                        // null, true and false.
                        _tmpCreatorIsFollowed = _tmp?.let { it != 0 }
                        // _tmp_1 does the same job for creatorIsFollowing. The suffix only keeps
                        // it separate from _tmp within the same loop body.
                        val _tmpCreatorIsFollowing: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfCreatorIsFollowing)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfCreatorIsFollowing).toInt()
                        }
                        _tmpCreatorIsFollowing = _tmp_1?.let { it != 0 }
                        // label is the final column read for the row. Every column value is in
                        // hand before the object is built.
                        val _tmpLabel: String?
                        if (_stmt.isNull(_columnIndexOfLabel)) {
                            _tmpLabel = null
                        } else {
                            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                        }
                        // Arguments are passed by name, so the order of the column reads above
                        // does not need to match the constructor's parameter order.
                        // latestMessageUnavailable, membershipStatus, creatorBadge and sorted are
                        // not read from the row and are null on every ChatGroup this source
                        // returns.
                        _item = ChatGroup(
                            id = _tmpId,
                            mstaId = _tmpMstaId,
                            creatorId = _tmpCreatorId,
                            name = _tmpName,
                            intro = _tmpIntro,
                            language = _tmpLanguage,
                            type = _tmpType,
                            members = _tmpMembers,
                            icon = _tmpIcon,
                            wallpaper = _tmpWallpaper,
                            createdAt = _tmpCreatedAt,
                            status = _tmpStatus,
                            verified = _tmpVerified,
                            joinRequests = _tmpJoinRequests,
                            latestMessage = _tmpLatestMessage,
                            latestMessageSeen = _tmpLatestMessageSeen,
                            latestMessageDelivered = _tmpLatestMessageDelivered,
                            membership = _tmpMembership,
                            settingsNotifications = _tmpSettingsNotifications,
                            settingsPinned = _tmpSettingsPinned,
                            joinRequestStatus = _tmpJoinRequestStatus,
                            newMessages = _tmpNewMessages,
                            draftedMessage = _tmpDraftedMessage,
                            latestMessageAuthorId = _tmpLatestMessageAuthorId,
                            latestMessageAuthorName = _tmpLatestMessageAuthorName,
                            latestMessageId = _tmpLatestMessageId,
                            latestMessageBody = _tmpLatestMessageBody,
                            latestMessageType = _tmpLatestMessageType,
                            latestMessageStatus = _tmpLatestMessageStatus,
                            latestMessageDate = _tmpLatestMessageDate,
                            creatorUsername = _tmpCreatorUsername,
                            creatorDisplayName = _tmpCreatorDisplayName,
                            creatorIntro = _tmpCreatorIntro,
                            creatorProfilePicture = _tmpCreatorProfilePicture,
                            creatorGoogleProfilePicture = _tmpCreatorGoogleProfilePicture,
                            creatorProfileCover = _tmpCreatorProfileCover,
                            creatorJoinedAt = _tmpCreatorJoinedAt,
                            creatorMembership = _tmpCreatorMembership,
                            creatorAcctStatus = _tmpCreatorAcctStatus,
                            creatorStars = _tmpCreatorStars,
                            creatorFollowing = _tmpCreatorFollowing,
                            creatorFollowers = _tmpCreatorFollowers,
                            creatorPosts = _tmpCreatorPosts,
                            creatorComments = _tmpCreatorComments,
                            creatorIsFollowed = _tmpCreatorIsFollowed,
                            creatorIsFollowing = _tmpCreatorIsFollowing,
                            label = _tmpLabel, latestMessageUnavailable = null, membershipStatus = null, creatorBadge = null, sorted = null
                        )
                        // Items are appended in step order. The list never holds more items than
                        // the query's row count for this page.
                        _result.add(_item)
                    }
                    // Returning from inside try still runs the finally, so the statement is closed
                    // before the list goes back through performSuspending to the base class.
                    return _result
                } finally {
                    // Releases the prepared statement on every exit from the try, including
                    // exceptions thrown by getColumnIndexOrThrow or during a row read. The
                    // connection itself is managed by performSuspending, not here.
                    _stmt.close()
                }
            }
        )
    }
}
