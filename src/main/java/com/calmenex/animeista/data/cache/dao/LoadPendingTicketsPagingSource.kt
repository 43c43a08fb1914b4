/*
 * Maps pages of support-ticket rows from the local database into SupportTicket objects for a paged
 * list. The base LimitOffsetPagingSource wraps the supplied raw query with a row limit and offset
 * for each page and hands that page query to convertRows. convertRows takes a read-only connection
 * on the DAO's database, binds the page's arguments and looks up all 51 result columns by name. It
 * then steps through the rows and builds one ticket per row. The table names given at construction
 * go to the base class, which uses them to invalidate the source when those tables change.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.SupportTicket

/**
 * Takes the unpaged query, the DAO whose database field serves the page reads, the database the
 * base class counts rows on and watches tables in, and the table names in ss, spread into the base
 * class's vararg. Only the row mapping is overridden here. Counting, limit and offset arithmetic
 * and page keys stay in the base class.
 */
class LoadPendingTicketsPagingSource(
    query: RoomRawQuery,
    private val dao: SupportTicketDao_Impl,
    database: RoomDatabase,
    ss: Array<String>
) : LimitOffsetPagingSource<SupportTicket>(query, database, *ss) {
    /**
     * Called by the base class with the query already limited to one page. Returns the tickets in
     * the order the rows come back, so any ordering must come from the SQL itself. A page with no
     * rows yields an empty list, not null.
     */
    protected override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<SupportTicket> {
        // The flags ask for a read-only connection with no transaction, and the block's value, the
        // finished list, becomes this method's result. It reads through dao.__db rather than the
        // database passed to the constructor. If the two ever differ, pages would be read from one
        // database while invalidation watches the other.
        return performSuspending<List<SupportTicket>>(dao.__db, true, false) { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement =
                        _connection.prepare(limitOffsetQuery.sql)
                // Binding has to happen after prepare and before the first step. The binding
                // function carries whatever arguments the base class attached to this page's
                // query.
                limitOffsetQuery.getBindingFunction().invoke(_stmt)
                // Everything that reads from the statement sits inside try, so the finally block
                // releases the statement whether mapping succeeds or throws, for example on a
                // missing column.
                try {
                    // Each column is resolved by name once per page, not once per row.
                    // getColumnIndexOrThrow throws if the name is absent from the result, so
                    // renaming a column in the query or table without updating these strings fails
                    // the whole page instead of reading the wrong column. Because lookup is by
                    // name, the SELECT may list its columns in any order.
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
                    // The latest-reply columns must appear in the result even when their values
                    // are NULL. A column that is missing throws here, while a column that is
                    // present but NULL becomes null further down.
                    val _columnIndexOfLatestReplyId: Int =
                            getColumnIndexOrThrow(_stmt, "latestReplyId")
                    val _columnIndexOfLatestReplyUserId: Int =
                            getColumnIndexOrThrow(_stmt, "latestReplyUserId")
                    val _columnIndexOfLatestReplyDate: Int =
                            getColumnIndexOrThrow(_stmt, "latestReplyDate")
                    // Author and moderator profiles arrive flattened into the ticket row under
                    // prefixed names, 17 columns per person. The same prefixed names reappear in
                    // the row loop in matching order.
                    val _columnIndexOfAuthorUsername: Int =
                            getColumnIndexOrThrow(_stmt, "authorUsername")
                    val _columnIndexOfAuthorDisplayName: Int =
                            getColumnIndexOrThrow(_stmt, "authorDisplayName")
                    val _columnIndexOfAuthorIntro: Int =
                            getColumnIndexOrThrow(_stmt, "authorIntro")
                    val _columnIndexOfAuthorProfilePicture: Int =
                            getColumnIndexOrThrow(_stmt, "authorProfilePicture")
                    val _columnIndexOfAuthorGoogleProfilePicture: Int =
                            getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
                    val _columnIndexOfAuthorProfileCover: Int =
                            getColumnIndexOrThrow(_stmt, "authorProfileCover")
                    val _columnIndexOfAuthorJoinedAt: Int =
                            getColumnIndexOrThrow(_stmt, "authorJoinedAt")
                    val _columnIndexOfAuthorMembership: Int =
                            getColumnIndexOrThrow(_stmt, "authorMembership")
                    val _columnIndexOfAuthorAcctStatus: Int =
                            getColumnIndexOrThrow(_stmt, "authorAcctStatus")
                    val _columnIndexOfAuthorExpPoints: Int =
                            getColumnIndexOrThrow(_stmt, "authorExpPoints")
                    val _columnIndexOfAuthorStars: Int =
                            getColumnIndexOrThrow(_stmt, "authorStars")
                    val _columnIndexOfAuthorFollowing: Int =
                            getColumnIndexOrThrow(_stmt, "authorFollowing")
                    val _columnIndexOfAuthorFollowers: Int =
                            getColumnIndexOrThrow(_stmt, "authorFollowers")
                    val _columnIndexOfAuthorPosts: Int =
                            getColumnIndexOrThrow(_stmt, "authorPosts")
                    val _columnIndexOfAuthorIsFollowed: Int =
                            getColumnIndexOrThrow(_stmt, "authorIsFollowed")
                    val _columnIndexOfAuthorIsBlocked: Int =
                            getColumnIndexOrThrow(_stmt, "authorIsBlocked")
                    val _columnIndexOfAuthorIsBlocking: Int =
                            getColumnIndexOrThrow(_stmt, "authorIsBlocking")
                    val _columnIndexOfModeratorUsername: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorUsername")
                    val _columnIndexOfModeratorDisplayName: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorDisplayName")
                    val _columnIndexOfModeratorIntro: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorIntro")
                    val _columnIndexOfModeratorProfilePicture: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorProfilePicture")
                    val _columnIndexOfModeratorGoogleProfilePicture: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorGoogleProfilePicture")
                    val _columnIndexOfModeratorProfileCover: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorProfileCover")
                    val _columnIndexOfModeratorJoinedAt: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorJoinedAt")
                    val _columnIndexOfModeratorMembership: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorMembership")
                    val _columnIndexOfModeratorAcctStatus: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorAcctStatus")
                    val _columnIndexOfModeratorExpPoints: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorExpPoints")
                    val _columnIndexOfModeratorStars: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorStars")
                    val _columnIndexOfModeratorFollowing: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorFollowing")
                    val _columnIndexOfModeratorFollowers: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorFollowers")
                    val _columnIndexOfModeratorPosts: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorPosts")
                    val _columnIndexOfModeratorIsFollowed: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorIsFollowed")
                    val _columnIndexOfModeratorIsBlocked: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorIsBlocked")
                    val _columnIndexOfModeratorIsBlocking: Int =
                            getColumnIndexOrThrow(_stmt, "moderatorIsBlocking")
                    // These two close the set of 51 lookups. Each index resolved above is used
                    // exactly once inside the row loop.
                    val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
                    val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                    // A fresh list is created on each call, so pages never share state. It grows
                    // by one element per row stepped.
                    val _result: MutableList<SupportTicket> = mutableListOf()
                    // step returns true while a row is available and false after the last one. A
                    // page past the end of the data therefore leaves the list empty and the loop
                    // body never runs.
                    while (_stmt.step()) {
                        val _item: SupportTicket
                        val _tmpId: Int
                        // The id is the only column read without an isNull check, so it is treated
                        // as always present. Values are read as 64-bit longs and narrowed with
                        // toInt, which keeps only the low 32 bits: a stored 4294967297 becomes 1.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        // Every nullable column follows one pattern. isNull is checked first, so a
                        // SQL NULL becomes Kotlin null rather than a default such as 0 or an empty
                        // string. Only a present value is read and converted.
                        val _tmpMstaId: Int?
                        if (_stmt.isNull(_columnIndexOfMstaId)) {
                            _tmpMstaId = null
                        } else {
                            // Same narrowing as the id: a stored 2147483648 would come out as
                            // -2147483648.
                            _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
                        }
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
                            // Text columns are taken as stored, with no trimming or parsing. An
                            // empty string stays an empty string, distinct from null.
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
                        // status is handed over as a raw integer. Giving its values a meaning is
                        // left to whatever code reads SupportTicket.
                        val _tmpStatus: Int?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        }
                        // date is kept as text without parsing, so its format is whatever the
                        // stored value uses.
                        val _tmpDate: String?
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmpDate = null
                        } else {
                            _tmpDate = _stmt.getText(_columnIndexOfDate)
                        }
                        // language is read as an integer code, not as text, so it cannot be
                        // compared directly with string language tags.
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
                        // These three fields describe the newest reply. Each is checked for NULL
                        // on its own, so a ticket can carry, for example, a reply id together with
                        // a null reply date.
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
                        // The author fields start here and mirror the moderator block below field
                        // for field. A NULL in any one of them leaves only that field null; the
                        // rest of the author is still filled in.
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
                        // Membership and account status come back as text, whereas the experience
                        // points, stars and follow and post counts after them are integers.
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
                        // Author counters go through the same read-then-narrow path as the ids, so
                        // a NULL count stays null instead of becoming 0.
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
                        // Booleans are stored as integers, so each flag is first read into a
                        // nullable Int temp and converted afterwards. The numbered temps _tmp
                        // through _tmp_5 are separate locals, one per flag.
                        val _tmpAuthorIsFollowed: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                        }
                        // Only 0 counts as false; any other value counts as true. So 1 and -1 both
                        // give true, 0 gives false, and NULL skips the let and stays null, keeping
                        // three states.
                        _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                        val _tmpAuthorIsBlocked: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
                        }
                        // This flag uses _tmp_1 rather than _tmp. Each temp is a val assigned
                        // exactly once, so sharing one temp between flags would not compile.
                        _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
                        val _tmpAuthorIsBlocking: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
                        }
                        _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
                        // The moderator fields begin here and read nullable columns exactly as the
                        // author ones do. A row whose moderator columns are all NULL yields a
                        // ticket whose moderator fields are all null, not an error.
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
                        // Moderator counters use the same narrowing. A value beyond the Int range
                        // wraps rather than throwing, because toInt does no bounds check.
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
                        // The moderator flags reuse the author flag conversion, with their own
                        // temps _tmp_3 to _tmp_5.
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
                        // This is the last flag. Each of the three moderator flags keeps null,
                        // true and false apart, so callers have to handle null rather than assume
                        // false.
                        val _tmpModeratorIsBlocking: Boolean?
                        val _tmp_5: Int?
                        if (_stmt.isNull(_columnIndexOfModeratorIsBlocking)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getLong(_columnIndexOfModeratorIsBlocking).toInt()
                        }
                        _tmpModeratorIsBlocking = _tmp_5?.let { it != 0 }
                        // sorted and label are read as plain nullable integers, with no further
                        // interpretation here.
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
                        // The arguments are positional: all 51, in the order of SupportTicket's
                        // constructor parameters. Adding, removing or reordering a field there
                        // requires the same change here. Because many neighbouring values share a
                        // type (Int? or String?), a swap would still compile and silently put
                        // values in the wrong fields.
                        _item =
                                SupportTicket(_tmpId,_tmpMstaId,_tmpModeratorId,_tmpUserId,_tmpUserName,_tmpUserEmail,_tmpTicketType,_tmpTicketSubject,_tmpStatus,_tmpDate,_tmpLanguage,_tmpReplies,_tmpLatestReplyId,_tmpLatestReplyUserId,_tmpLatestReplyDate,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpModeratorUsername,_tmpModeratorDisplayName,_tmpModeratorIntro,_tmpModeratorProfilePicture,_tmpModeratorGoogleProfilePicture,_tmpModeratorProfileCover,_tmpModeratorJoinedAt,_tmpModeratorMembership,_tmpModeratorAcctStatus,_tmpModeratorExpPoints,_tmpModeratorStars,_tmpModeratorFollowing,_tmpModeratorFollowers,_tmpModeratorPosts,_tmpModeratorIsFollowed,_tmpModeratorIsBlocked,_tmpModeratorIsBlocking,_tmpSorted,_tmpLabel)
                        // Appending keeps the row order the query produced, and that is the order
                        // the page delivers its items.
                        _result.add(_item)
                    }
                    // The list is the value of the try expression, and so of the performSuspending
                    // block. The finally block still runs before the list is returned.
                    _result
                } finally {
                    // Closing releases the prepared statement on every exit from the try,
                    // including a throw from a column lookup or from the constructor call.
                    _stmt.close()
                }
            }
    }
}
