/*
 * Maps each page of a raw Room query into SupportTicket objects for the Paging library. The Room
 * base class LimitOffsetPagingSource builds a page query narrowed by LIMIT and OFFSET and hands it
 * to convertRows. convertRows prepares that SQL on the DAO's database, binds its arguments and
 * walks the rows, building one SupportTicket per row. The table names passed in are the ones the
 * base class watches, so a write to any of them invalidates this source and Paging must create a
 * new one to see fresh data. Column positions are resolved once per page before the row loop, and
 * every row then reads its values by those positions.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.SupportTicket

/**
 * The DAO is kept only to reach its database inside convertRows. query, database and tables go
 * straight to the base class, which runs query both to count rows and to load pages. tables is
 * spread into the base class's vararg list of observed table names.
 */
class LoadTicketsPagingSource(
    query: RoomRawQuery,
    private val dao: SupportTicketDao_Impl,
    database: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<SupportTicket>(query, database, *tables) {
    /**
     * The base class calls this once per page, passing the query already narrowed to one page's
     * rows. The returned list keeps the order in which the rows arrive and becomes that page. How
     * many items come back depends only on the rows the SQL yields, so a narrowed query that
     * matches nothing gives an empty list.
     */
    protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<SupportTicket> {
        // Read-only, outside a transaction
        return performSuspending(dao.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Binding has to come after prepare and before the first step call. It applies the
            // arguments carried by the page query to the freshly prepared statement, so the same
            // SQL text can be reused with different values.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // Everything that reads from the statement sits inside this try. The finally block
            // then closes the statement whether mapping finishes normally or throws partway
            // through a row.
            try {
                // Each index is looked up by name once per page, not once per row. If a column is
                // missing, the call throws here before any row is read. So renaming a column in
                // the query or the entity, without the other, makes every page load fail at this
                // point.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
                val _cursorIndexOfModeratorId: Int = getColumnIndexOrThrow(_stmt, "moderatorId")
                val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
                val _cursorIndexOfUserEmail: Int = getColumnIndexOrThrow(_stmt, "userEmail")
                val _cursorIndexOfTicketType: Int = getColumnIndexOrThrow(_stmt, "ticketType")
                val _cursorIndexOfTicketSubject: Int = getColumnIndexOrThrow(_stmt, "ticketSubject")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
                val _cursorIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
                val _cursorIndexOfLatestReplyId: Int = getColumnIndexOrThrow(_stmt, "latestReplyId")
                val _cursorIndexOfLatestReplyUserId: Int = getColumnIndexOrThrow(_stmt, "latestReplyUserId")
                val _cursorIndexOfLatestReplyDate: Int = getColumnIndexOrThrow(_stmt, "latestReplyDate")
                val _cursorIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
                val _cursorIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
                val _cursorIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
                val _cursorIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
                // The index values depend on the column order in the query's result, not on the
                // order of these lookups, so reordering the lookups changes nothing.
                val _cursorIndexOfAuthorGoogleProfilePicture: Int =
                        getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
                val _cursorIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
                val _cursorIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
                val _cursorIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
                val _cursorIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
                val _cursorIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
                val _cursorIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
                val _cursorIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
                val _cursorIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
                val _cursorIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
                val _cursorIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
                val _cursorIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
                val _cursorIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
                // The moderator columns mirror the author columns name for name, with the
                // moderator prefix in place of the author one, and are decoded the same way
                // further down.
                val _cursorIndexOfModeratorUsername: Int = getColumnIndexOrThrow(_stmt, "moderatorUsername")
                val _cursorIndexOfModeratorDisplayName: Int = getColumnIndexOrThrow(_stmt, "moderatorDisplayName")
                val _cursorIndexOfModeratorIntro: Int = getColumnIndexOrThrow(_stmt, "moderatorIntro")
                val _cursorIndexOfModeratorProfilePicture: Int =
                        getColumnIndexOrThrow(_stmt, "moderatorProfilePicture")
                val _cursorIndexOfModeratorGoogleProfilePicture: Int =
                        getColumnIndexOrThrow(_stmt, "moderatorGoogleProfilePicture")
                val _cursorIndexOfModeratorProfileCover: Int =
                        getColumnIndexOrThrow(_stmt, "moderatorProfileCover")
                val _cursorIndexOfModeratorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "moderatorJoinedAt")
                val _cursorIndexOfModeratorMembership: Int = getColumnIndexOrThrow(_stmt, "moderatorMembership")
                val _cursorIndexOfModeratorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "moderatorAcctStatus")
                val _cursorIndexOfModeratorExpPoints: Int = getColumnIndexOrThrow(_stmt, "moderatorExpPoints")
                val _cursorIndexOfModeratorStars: Int = getColumnIndexOrThrow(_stmt, "moderatorStars")
                val _cursorIndexOfModeratorFollowing: Int = getColumnIndexOrThrow(_stmt, "moderatorFollowing")
                val _cursorIndexOfModeratorFollowers: Int = getColumnIndexOrThrow(_stmt, "moderatorFollowers")
                val _cursorIndexOfModeratorPosts: Int = getColumnIndexOrThrow(_stmt, "moderatorPosts")
                val _cursorIndexOfModeratorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "moderatorIsFollowed")
                val _cursorIndexOfModeratorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "moderatorIsBlocked")
                val _cursorIndexOfModeratorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "moderatorIsBlocking")
                // sorted and label are the last two columns read, and they are also the last two
                // arguments passed to the constructor.
                val _cursorIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
                val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                // The list starts empty and grows in row order. A page offset past the last row
                // therefore returns an empty list rather than throwing.
                val _result: MutableList<SupportTicket> = mutableListOf()
                // step moves to the next row and returns false once the rows run out, which ends
                // the loop. Each pass builds and adds exactly one SupportTicket.
                while (_stmt.step()) {
                    val _item: SupportTicket
                    val _tmpId: Int
                    // id is read with no null check, unlike every other column. SQLite returns 0
                    // for a NULL integer, so such a row would get id 0. toInt keeps only the low
                    // 32 bits of the Long. For example, 4294967297 becomes 1 and 2147483648
                    // becomes -2147483648.
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    // From here on, every column uses the same pattern: check isNull first, then
                    // read. The check is needed because getLong alone cannot tell a stored NULL
                    // from a stored 0, and the fields here keep that difference as null versus 0.
                    val _tmpMstaId: Int?
                    if (_stmt.isNull(_cursorIndexOfMstaId)) {
                        _tmpMstaId = null
                    } else {
                        _tmpMstaId = _stmt.getLong(_cursorIndexOfMstaId).toInt()
                    }
                    val _tmpModeratorId: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorId)) {
                        _tmpModeratorId = null
                    } else {
                        _tmpModeratorId = _stmt.getLong(_cursorIndexOfModeratorId).toInt()
                    }
                    // userId may be null even though id is not, so a ticket can come back with no
                    // owning user id.
                    val _tmpUserId: Int?
                    if (_stmt.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getLong(_cursorIndexOfUserId).toInt()
                    }
                    val _tmpUserName: String?
                    if (_stmt.isNull(_cursorIndexOfUserName)) {
                        _tmpUserName = null
                    } else {
                        // Text columns are read with getText only after the null check. A NULL
                        // column stays null, while an empty stored string stays as it is.
                        _tmpUserName = _stmt.getText(_cursorIndexOfUserName)
                    }
                    val _tmpUserEmail: String?
                    if (_stmt.isNull(_cursorIndexOfUserEmail)) {
                        _tmpUserEmail = null
                    } else {
                        _tmpUserEmail = _stmt.getText(_cursorIndexOfUserEmail)
                    }
                    val _tmpTicketType: String?
                    if (_stmt.isNull(_cursorIndexOfTicketType)) {
                        _tmpTicketType = null
                    } else {
                        _tmpTicketType = _stmt.getText(_cursorIndexOfTicketType)
                    }
                    val _tmpTicketSubject: String?
                    if (_stmt.isNull(_cursorIndexOfTicketSubject)) {
                        _tmpTicketSubject = null
                    } else {
                        _tmpTicketSubject = _stmt.getText(_cursorIndexOfTicketSubject)
                    }
                    // status is kept as a raw nullable number. No mapping to a named state happens
                    // here, so any integer in the column passes through unchanged.
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
                    }
                    // The date is returned exactly as the stored text. Nothing here parses or
                    // checks its format, so any ordering by date has to happen in the SQL itself.
                    val _tmpDate: String?
                    if (_stmt.isNull(_cursorIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        _tmpDate = _stmt.getText(_cursorIndexOfDate)
                    }
                    // language is an integer column, read like status and narrowed to Int in the
                    // same way.
                    val _tmpLanguage: Int?
                    if (_stmt.isNull(_cursorIndexOfLanguage)) {
                        _tmpLanguage = null
                    } else {
                        _tmpLanguage = _stmt.getLong(_cursorIndexOfLanguage).toInt()
                    }
                    // replies is a nullable count. A NULL column gives null rather than 0, so
                    // callers must treat the two cases apart.
                    val _tmpReplies: Int?
                    if (_stmt.isNull(_cursorIndexOfReplies)) {
                        _tmpReplies = null
                    } else {
                        _tmpReplies = _stmt.getLong(_cursorIndexOfReplies).toInt()
                    }
                    // The three latest-reply columns are read independently. Nothing here checks
                    // that they are all set or all null together, so a ticket can have a reply id
                    // but no reply date.
                    val _tmpLatestReplyId: Int?
                    if (_stmt.isNull(_cursorIndexOfLatestReplyId)) {
                        _tmpLatestReplyId = null
                    } else {
                        _tmpLatestReplyId = _stmt.getLong(_cursorIndexOfLatestReplyId).toInt()
                    }
                    val _tmpLatestReplyUserId: Int?
                    if (_stmt.isNull(_cursorIndexOfLatestReplyUserId)) {
                        _tmpLatestReplyUserId = null
                    } else {
                        _tmpLatestReplyUserId = _stmt.getLong(_cursorIndexOfLatestReplyUserId).toInt()
                    }
                    val _tmpLatestReplyDate: String?
                    if (_stmt.isNull(_cursorIndexOfLatestReplyDate)) {
                        _tmpLatestReplyDate = null
                    } else {
                        _tmpLatestReplyDate = _stmt.getText(_cursorIndexOfLatestReplyDate)
                    }
                    // Author fields describe the ticket's author and come from the same result
                    // row. A ticket with no matching author simply has all of these as null.
                    val _tmpAuthorUsername: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorUsername)) {
                        _tmpAuthorUsername = null
                    } else {
                        _tmpAuthorUsername = _stmt.getText(_cursorIndexOfAuthorUsername)
                    }
                    val _tmpAuthorDisplayName: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorDisplayName)) {
                        _tmpAuthorDisplayName = null
                    } else {
                        _tmpAuthorDisplayName = _stmt.getText(_cursorIndexOfAuthorDisplayName)
                    }
                    val _tmpAuthorIntro: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorIntro)) {
                        _tmpAuthorIntro = null
                    } else {
                        _tmpAuthorIntro = _stmt.getText(_cursorIndexOfAuthorIntro)
                    }
                    val _tmpAuthorProfilePicture: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorProfilePicture)) {
                        _tmpAuthorProfilePicture = null
                    } else {
                        _tmpAuthorProfilePicture = _stmt.getText(_cursorIndexOfAuthorProfilePicture)
                    }
                    val _tmpAuthorGoogleProfilePicture: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorGoogleProfilePicture)) {
                        _tmpAuthorGoogleProfilePicture = null
                    } else {
                        _tmpAuthorGoogleProfilePicture = _stmt.getText(_cursorIndexOfAuthorGoogleProfilePicture)
                    }
                    val _tmpAuthorProfileCover: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorProfileCover)) {
                        _tmpAuthorProfileCover = null
                    } else {
                        _tmpAuthorProfileCover = _stmt.getText(_cursorIndexOfAuthorProfileCover)
                    }
                    // Joined-at, membership and account status are kept as plain text. As with the
                    // ticket date, they are passed through without parsing.
                    val _tmpAuthorJoinedAt: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorJoinedAt)) {
                        _tmpAuthorJoinedAt = null
                    } else {
                        _tmpAuthorJoinedAt = _stmt.getText(_cursorIndexOfAuthorJoinedAt)
                    }
                    val _tmpAuthorMembership: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorMembership)) {
                        _tmpAuthorMembership = null
                    } else {
                        _tmpAuthorMembership = _stmt.getText(_cursorIndexOfAuthorMembership)
                    }
                    val _tmpAuthorAcctStatus: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorAcctStatus)) {
                        _tmpAuthorAcctStatus = null
                    } else {
                        _tmpAuthorAcctStatus = _stmt.getText(_cursorIndexOfAuthorAcctStatus)
                    }
                    // Experience points, stars, following, followers and posts use the same
                    // nullable integer read. Each is narrowed from Long to Int with the 32-bit
                    // truncation shown for id.
                    val _tmpAuthorExpPoints: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorExpPoints)) {
                        _tmpAuthorExpPoints = null
                    } else {
                        _tmpAuthorExpPoints = _stmt.getLong(_cursorIndexOfAuthorExpPoints).toInt()
                    }
                    val _tmpAuthorStars: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorStars)) {
                        _tmpAuthorStars = null
                    } else {
                        _tmpAuthorStars = _stmt.getLong(_cursorIndexOfAuthorStars).toInt()
                    }
                    val _tmpAuthorFollowing: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorFollowing)) {
                        _tmpAuthorFollowing = null
                    } else {
                        _tmpAuthorFollowing = _stmt.getLong(_cursorIndexOfAuthorFollowing).toInt()
                    }
                    val _tmpAuthorFollowers: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorFollowers)) {
                        _tmpAuthorFollowers = null
                    } else {
                        _tmpAuthorFollowers = _stmt.getLong(_cursorIndexOfAuthorFollowers).toInt()
                    }
                    val _tmpAuthorPosts: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorPosts)) {
                        _tmpAuthorPosts = null
                    } else {
                        _tmpAuthorPosts = _stmt.getLong(_cursorIndexOfAuthorPosts).toInt()
                    }
                    // SQLite has no boolean type, so each flag is stored as an integer. It is
                    // first read into a temporary Int?, which keeps NULL apart from 0.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsFollowed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfAuthorIsFollowed).toInt()
                    }
                    // Any non-zero value maps to true and zero maps to false, so stored values 1
                    // and 2 both give true. A NULL stays null instead of defaulting to false.
                    _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                    val _tmpAuthorIsBlocked: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsBlocked)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_cursorIndexOfAuthorIsBlocked).toInt()
                    }
                    // The blocked flag uses the same rule: null stays null, 0 becomes false, and
                    // anything else becomes true.
                    _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
                    val _tmpAuthorIsBlocking: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsBlocking)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_cursorIndexOfAuthorIsBlocking).toInt()
                    }
                    // The blocking flag follows the same three-way mapping, decoded independently
                    // of the blocked flag, so both can be true at once.
                    _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
                    // The moderator block repeats the author decoding column for column. A ticket
                    // without a moderator comes back with every field from here to
                    // moderatorIsBlocking as null.
                    val _tmpModeratorUsername: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorUsername)) {
                        _tmpModeratorUsername = null
                    } else {
                        _tmpModeratorUsername = _stmt.getText(_cursorIndexOfModeratorUsername)
                    }
                    val _tmpModeratorDisplayName: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorDisplayName)) {
                        _tmpModeratorDisplayName = null
                    } else {
                        _tmpModeratorDisplayName = _stmt.getText(_cursorIndexOfModeratorDisplayName)
                    }
                    val _tmpModeratorIntro: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorIntro)) {
                        _tmpModeratorIntro = null
                    } else {
                        _tmpModeratorIntro = _stmt.getText(_cursorIndexOfModeratorIntro)
                    }
                    val _tmpModeratorProfilePicture: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorProfilePicture)) {
                        _tmpModeratorProfilePicture = null
                    } else {
                        _tmpModeratorProfilePicture = _stmt.getText(_cursorIndexOfModeratorProfilePicture)
                    }
                    val _tmpModeratorGoogleProfilePicture: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorGoogleProfilePicture)) {
                        _tmpModeratorGoogleProfilePicture = null
                    } else {
                        _tmpModeratorGoogleProfilePicture = _stmt.getText(_cursorIndexOfModeratorGoogleProfilePicture)
                    }
                    val _tmpModeratorProfileCover: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorProfileCover)) {
                        _tmpModeratorProfileCover = null
                    } else {
                        _tmpModeratorProfileCover = _stmt.getText(_cursorIndexOfModeratorProfileCover)
                    }
                    val _tmpModeratorJoinedAt: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorJoinedAt)) {
                        _tmpModeratorJoinedAt = null
                    } else {
                        _tmpModeratorJoinedAt = _stmt.getText(_cursorIndexOfModeratorJoinedAt)
                    }
                    val _tmpModeratorMembership: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorMembership)) {
                        _tmpModeratorMembership = null
                    } else {
                        _tmpModeratorMembership = _stmt.getText(_cursorIndexOfModeratorMembership)
                    }
                    val _tmpModeratorAcctStatus: String?
                    if (_stmt.isNull(_cursorIndexOfModeratorAcctStatus)) {
                        _tmpModeratorAcctStatus = null
                    } else {
                        _tmpModeratorAcctStatus = _stmt.getText(_cursorIndexOfModeratorAcctStatus)
                    }
                    // The moderator counts use the same Long to Int narrowing as the author
                    // counts, with NULL kept as null.
                    val _tmpModeratorExpPoints: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorExpPoints)) {
                        _tmpModeratorExpPoints = null
                    } else {
                        _tmpModeratorExpPoints = _stmt.getLong(_cursorIndexOfModeratorExpPoints).toInt()
                    }
                    val _tmpModeratorStars: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorStars)) {
                        _tmpModeratorStars = null
                    } else {
                        _tmpModeratorStars = _stmt.getLong(_cursorIndexOfModeratorStars).toInt()
                    }
                    val _tmpModeratorFollowing: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorFollowing)) {
                        _tmpModeratorFollowing = null
                    } else {
                        _tmpModeratorFollowing = _stmt.getLong(_cursorIndexOfModeratorFollowing).toInt()
                    }
                    val _tmpModeratorFollowers: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorFollowers)) {
                        _tmpModeratorFollowers = null
                    } else {
                        _tmpModeratorFollowers = _stmt.getLong(_cursorIndexOfModeratorFollowers).toInt()
                    }
                    val _tmpModeratorPosts: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorPosts)) {
                        _tmpModeratorPosts = null
                    } else {
                        _tmpModeratorPosts = _stmt.getLong(_cursorIndexOfModeratorPosts).toInt()
                    }
                    val _tmpModeratorIsFollowed: Boolean?
                    val _tmp_3: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorIsFollowed)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_cursorIndexOfModeratorIsFollowed).toInt()
                    }
                    // The moderator flags follow the same rule as the author flags: null stays
                    // null, 0 is false, and any other value is true.
                    _tmpModeratorIsFollowed = _tmp_3?.let { it != 0 }
                    val _tmpModeratorIsBlocked: Boolean?
                    val _tmp_4: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorIsBlocked)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_cursorIndexOfModeratorIsBlocked).toInt()
                    }
                    _tmpModeratorIsBlocked = _tmp_4?.let { it != 0 }
                    val _tmpModeratorIsBlocking: Boolean?
                    val _tmp_5: Int?
                    if (_stmt.isNull(_cursorIndexOfModeratorIsBlocking)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_cursorIndexOfModeratorIsBlocking).toInt()
                    }
                    _tmpModeratorIsBlocking = _tmp_5?.let { it != 0 }
                    // sorted is read as a nullable integer, with no range check on its value.
                    val _tmpSorted: Int?
                    if (_stmt.isNull(_cursorIndexOfSorted)) {
                        _tmpSorted = null
                    } else {
                        _tmpSorted = _stmt.getLong(_cursorIndexOfSorted).toInt()
                    }
                    // label is read the same way as sorted, and its raw value is passed on
                    // unchanged.
                    val _tmpLabel: Int?
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _stmt.getLong(_cursorIndexOfLabel).toInt()
                    }
                    // SupportTicket is built from positional arguments, so their order must match
                    // its constructor's parameter order exactly. Swapping two arguments of the
                    // same type, such as two String? fields, would still compile but put values in
                    // the wrong fields.
                    _item = SupportTicket(_tmpId,_tmpMstaId,_tmpModeratorId,_tmpUserId,_tmpUserName,_tmpUserEmail,_tmpTicketType,
                        _tmpTicketSubject,_tmpStatus,_tmpDate,_tmpLanguage,_tmpReplies,_tmpLatestReplyId,_tmpLatestReplyUserId,
                        _tmpLatestReplyDate,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,
                        _tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,
                        _tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,
                        _tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpModeratorUsername,_tmpModeratorDisplayName,_tmpModeratorIntro,
                        _tmpModeratorProfilePicture,_tmpModeratorGoogleProfilePicture,_tmpModeratorProfileCover,_tmpModeratorJoinedAt,
                        _tmpModeratorMembership,_tmpModeratorAcctStatus,_tmpModeratorExpPoints,_tmpModeratorStars,_tmpModeratorFollowing,
                        _tmpModeratorFollowers,_tmpModeratorPosts,_tmpModeratorIsFollowed,_tmpModeratorIsBlocked,_tmpModeratorIsBlocking,
                        _tmpSorted,_tmpLabel
                        )
                    // Rows are appended in the order step returns them. The list order is
                    // therefore the order set by the query's own ORDER BY, if it has one.
                    _result.add(_item)
                }
                // This is the lambda's last expression, so performSuspending returns it as the
                // page. It becomes convertRows's result.
                _result
            } finally {
                // close releases the prepared statement on every path, including a throw from
                // getColumnIndexOrThrow or from a getter. The connection itself stays under the
                // control of performSuspending.
                _stmt.close()
            }
        }
    }
}
