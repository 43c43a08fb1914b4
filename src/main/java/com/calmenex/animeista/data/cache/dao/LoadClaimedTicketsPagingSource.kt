/*
 * Loads pages of SupportTicket rows from a Room database for the Paging library by extending
 * LimitOffsetPagingSource. The base class applies a row limit and offset to the supplied raw query
 * for each page, and it watches the listed tables so that a change to them invalidates the source.
 * For each page it passes that limited query to convertRows. convertRows runs the query on a
 * read-only connection taken from the DAO's database, looks up every expected column by name once,
 * and turns each result row into a SupportTicket whose fields, apart from id, may be null. A
 * finally block closes the statement whether mapping succeeds or throws, so no prepared statement
 * stays open after a page load.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.calmenex.animeista.data.models.SupportTicket

/**
 * sourceQuery is the un-paged query; the base class uses it to count rows and to build each page's
 * limited query, while rows are actually read through dao's database. The tables array is spread
 * into the base class's vararg of table names, and those are the tables watched for invalidation.
 */
internal class LoadClaimedTicketsPagingSource(
    sourceQuery: RoomRawQuery,
    private val dao: SupportTicketDao_Impl,
    database: RoomDatabase,
    tables: Array<out String>,
) : LimitOffsetPagingSource<SupportTicket>(sourceQuery, database, *tables) {
    /**
     * Returns one page as a list in the order the statement yields rows, and an empty list when
     * the page has no rows. Passing true and false to performSuspending asks for a read-only
     * connection and no transaction, which is enough because this method only runs a SELECT.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
            List<SupportTicket> = performSuspending(dao.__db, true, false) { _connection ->
        val _stmt = _connection.prepare(limitOffsetQuery.sql)
        // The binding function puts the query's arguments on the prepared statement, and it must
        // run before the first step() so that every placeholder has its value when the query
        // executes.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        // The try block pairs with the finally that closes the statement. That close also runs
        // when a column lookup or a row conversion throws partway through a page.
        try {
            // Each of the 51 column positions is looked up by name once, before any row is read,
            // and then reused for every row. Because lookup is by name, the order of columns in
            // the SELECT does not matter. If any one of these names is missing from the result,
            // getColumnIndexOrThrow throws and the whole page fails before a single row is
            // converted.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt,
                    "id")
            val _columnIndexOfMstaId = getColumnIndexOrThrow(_stmt,
                    "mstaId")
            val _columnIndexOfModeratorId = getColumnIndexOrThrow(_stmt,
                    "moderatorId")
            val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt,
                    "userId")
            val _columnIndexOfUserName = getColumnIndexOrThrow(_stmt,
                    "userName")
            val _columnIndexOfUserEmail = getColumnIndexOrThrow(_stmt,
                    "userEmail")
            val _columnIndexOfTicketType = getColumnIndexOrThrow(_stmt,
                    "ticketType")
            val _columnIndexOfTicketSubject = getColumnIndexOrThrow(_stmt,
                    "ticketSubject")
            val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt,
                    "status")
            // The date column is read as text and passed through unparsed, and the same holds for
            // the reply and joined-at dates further on.
            val _columnIndexOfDate = getColumnIndexOrThrow(_stmt,
                    "date")
            val _columnIndexOfLanguage = getColumnIndexOrThrow(_stmt,
                    "language")
            val _columnIndexOfReplies = getColumnIndexOrThrow(_stmt,
                    "replies")
            val _columnIndexOfLatestReplyId = getColumnIndexOrThrow(_stmt,
                    "latestReplyId")
            val _columnIndexOfLatestReplyUserId = getColumnIndexOrThrow(_stmt,
                    "latestReplyUserId")
            val _columnIndexOfLatestReplyDate = getColumnIndexOrThrow(_stmt,
                    "latestReplyDate")
            // The author columns describe the ticket's author in flat form: text profile fields
            // first, then integer counters, then three flags.
            val _columnIndexOfAuthorUsername = getColumnIndexOrThrow(_stmt,
                    "authorUsername")
            val _columnIndexOfAuthorDisplayName = getColumnIndexOrThrow(_stmt,
                    "authorDisplayName")
            val _columnIndexOfAuthorIntro = getColumnIndexOrThrow(_stmt,
                    "authorIntro")
            val _columnIndexOfAuthorProfilePicture = getColumnIndexOrThrow(_stmt,
                    "authorProfilePicture")
            val _columnIndexOfAuthorGoogleProfilePicture = getColumnIndexOrThrow(_stmt,
                    "authorGoogleProfilePicture")
            val _columnIndexOfAuthorProfileCover = getColumnIndexOrThrow(_stmt,
                    "authorProfileCover")
            val _columnIndexOfAuthorJoinedAt = getColumnIndexOrThrow(_stmt,
                    "authorJoinedAt")
            val _columnIndexOfAuthorMembership = getColumnIndexOrThrow(_stmt,
                    "authorMembership")
            val _columnIndexOfAuthorAcctStatus = getColumnIndexOrThrow(_stmt,
                    "authorAcctStatus")
            val _columnIndexOfAuthorExpPoints = getColumnIndexOrThrow(_stmt,
                    "authorExpPoints")
            val _columnIndexOfAuthorStars = getColumnIndexOrThrow(_stmt,
                    "authorStars")
            val _columnIndexOfAuthorFollowing = getColumnIndexOrThrow(_stmt,
                    "authorFollowing")
            val _columnIndexOfAuthorFollowers = getColumnIndexOrThrow(_stmt,
                    "authorFollowers")
            val _columnIndexOfAuthorPosts = getColumnIndexOrThrow(_stmt,
                    "authorPosts")
            val _columnIndexOfAuthorIsFollowed = getColumnIndexOrThrow(_stmt,
                    "authorIsFollowed")
            val _columnIndexOfAuthorIsBlocked = getColumnIndexOrThrow(_stmt,
                    "authorIsBlocked")
            val _columnIndexOfAuthorIsBlocking = getColumnIndexOrThrow(_stmt,
                    "authorIsBlocking")
            // The moderator columns follow the same layout as the author block, name for name, so
            // adding a field to one profile usually means adding its counterpart to the other and
            // to both lookup and mapping.
            val _columnIndexOfModeratorUsername = getColumnIndexOrThrow(_stmt,
                    "moderatorUsername")
            val _columnIndexOfModeratorDisplayName = getColumnIndexOrThrow(_stmt,
                    "moderatorDisplayName")
            val _columnIndexOfModeratorIntro = getColumnIndexOrThrow(_stmt,
                    "moderatorIntro")
            val _columnIndexOfModeratorProfilePicture = getColumnIndexOrThrow(_stmt,
                    "moderatorProfilePicture")
            val _columnIndexOfModeratorGoogleProfilePicture = getColumnIndexOrThrow(_stmt,
                    "moderatorGoogleProfilePicture")
            val _columnIndexOfModeratorProfileCover = getColumnIndexOrThrow(_stmt,
                    "moderatorProfileCover")
            val _columnIndexOfModeratorJoinedAt = getColumnIndexOrThrow(_stmt,
                    "moderatorJoinedAt")
            val _columnIndexOfModeratorMembership = getColumnIndexOrThrow(_stmt,
                    "moderatorMembership")
            val _columnIndexOfModeratorAcctStatus = getColumnIndexOrThrow(_stmt,
                    "moderatorAcctStatus")
            val _columnIndexOfModeratorExpPoints = getColumnIndexOrThrow(_stmt,
                    "moderatorExpPoints")
            val _columnIndexOfModeratorStars = getColumnIndexOrThrow(_stmt,
                    "moderatorStars")
            val _columnIndexOfModeratorFollowing = getColumnIndexOrThrow(_stmt,
                    "moderatorFollowing")
            val _columnIndexOfModeratorFollowers = getColumnIndexOrThrow(_stmt,
                    "moderatorFollowers")
            val _columnIndexOfModeratorPosts = getColumnIndexOrThrow(_stmt,
                    "moderatorPosts")
            val _columnIndexOfModeratorIsFollowed = getColumnIndexOrThrow(_stmt,
                    "moderatorIsFollowed")
            val _columnIndexOfModeratorIsBlocked = getColumnIndexOrThrow(_stmt,
                    "moderatorIsBlocked")
            val _columnIndexOfModeratorIsBlocking = getColumnIndexOrThrow(_stmt,
                    "moderatorIsBlocking")
            // sorted and label are read as plain integers. Their meaning is not interpreted here.
            val _columnIndexOfSorted = getColumnIndexOrThrow(_stmt,
                    "sorted")
            val _columnIndexOfLabel = getColumnIndexOrThrow(_stmt,
                    "label")
            // buildList gathers the converted rows into a read-only list. If the statement returns
            // no rows, the loop never runs and the page is an empty list.
            buildList {
              // step() moves to the next result row and returns false once the rows are used up,
              // which ends the loop. Each pass reads only the current row.
              while (_stmt.step()) {
                    // Every field except id is guarded by isNull, so an SQL NULL becomes a Kotlin
                    // null rather than a default value. id is read without that check, so the
                    // model expects it to be present in every row. Integer columns are read as
                    // Long and narrowed with toInt(), which keeps only the low 32 bits: a stored 5
                    // stays 5, but 4294967301 becomes 5. The six flag columns become Boolean
                    // through != 0. A stored 0 gives false, 1 or 2 gives true, and NULL gives
                    // null, so each flag has three states. Text columns are returned exactly as
                    // stored.
                    val _item = SupportTicket(
                      id = _stmt.getLong(_columnIndexOfId).toInt(),
                      mstaId = if (_stmt.isNull(_columnIndexOfMstaId)) { null } else { _stmt.getLong(_columnIndexOfMstaId).toInt() },
                      moderatorId = if (_stmt.isNull(_columnIndexOfModeratorId)) { null } else { _stmt.getLong(_columnIndexOfModeratorId).toInt() },
                      userId = if (_stmt.isNull(_columnIndexOfUserId)) { null } else { _stmt.getLong(_columnIndexOfUserId).toInt() },
                      userName = if (_stmt.isNull(_columnIndexOfUserName)) { null } else { _stmt.getText(_columnIndexOfUserName) },
                      userEmail = if (_stmt.isNull(_columnIndexOfUserEmail)) { null } else { _stmt.getText(_columnIndexOfUserEmail) },
                      ticketType = if (_stmt.isNull(_columnIndexOfTicketType)) { null } else { _stmt.getText(_columnIndexOfTicketType) },
                      ticketSubject = if (_stmt.isNull(_columnIndexOfTicketSubject)) { null } else { _stmt.getText(_columnIndexOfTicketSubject) },
                      status = if (_stmt.isNull(_columnIndexOfStatus)) { null } else { _stmt.getLong(_columnIndexOfStatus).toInt() },
                      date = if (_stmt.isNull(_columnIndexOfDate)) { null } else { _stmt.getText(_columnIndexOfDate) },
                      language = if (_stmt.isNull(_columnIndexOfLanguage)) { null } else { _stmt.getLong(_columnIndexOfLanguage).toInt() },
                      replies = if (_stmt.isNull(_columnIndexOfReplies)) { null } else { _stmt.getLong(_columnIndexOfReplies).toInt() },
                      latestReplyId = if (_stmt.isNull(_columnIndexOfLatestReplyId)) { null } else { _stmt.getLong(_columnIndexOfLatestReplyId).toInt() },
                      latestReplyUserId = if (_stmt.isNull(_columnIndexOfLatestReplyUserId)) { null } else { _stmt.getLong(_columnIndexOfLatestReplyUserId).toInt() },
                      latestReplyDate = if (_stmt.isNull(_columnIndexOfLatestReplyDate)) { null } else { _stmt.getText(_columnIndexOfLatestReplyDate) },
                      authorUsername = if (_stmt.isNull(_columnIndexOfAuthorUsername)) { null } else { _stmt.getText(_columnIndexOfAuthorUsername) },
                      authorDisplayName = if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) { null } else { _stmt.getText(_columnIndexOfAuthorDisplayName) },
                      authorIntro = if (_stmt.isNull(_columnIndexOfAuthorIntro)) { null } else { _stmt.getText(_columnIndexOfAuthorIntro) },
                      authorProfilePicture = if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) { null } else { _stmt.getText(_columnIndexOfAuthorProfilePicture) },
                      authorGoogleProfilePicture = if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) { null } else { _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture) },
                      authorProfileCover = if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) { null } else { _stmt.getText(_columnIndexOfAuthorProfileCover) },
                      authorJoinedAt = if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) { null } else { _stmt.getText(_columnIndexOfAuthorJoinedAt) },
                      authorMembership = if (_stmt.isNull(_columnIndexOfAuthorMembership)) { null } else { _stmt.getText(_columnIndexOfAuthorMembership) },
                      authorAcctStatus = if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) { null } else { _stmt.getText(_columnIndexOfAuthorAcctStatus) },
                      authorExpPoints = if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) { null } else { _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt() },
                      authorStars = if (_stmt.isNull(_columnIndexOfAuthorStars)) { null } else { _stmt.getLong(_columnIndexOfAuthorStars).toInt() },
                      authorFollowing = if (_stmt.isNull(_columnIndexOfAuthorFollowing)) { null } else { _stmt.getLong(_columnIndexOfAuthorFollowing).toInt() },
                      authorFollowers = if (_stmt.isNull(_columnIndexOfAuthorFollowers)) { null } else { _stmt.getLong(_columnIndexOfAuthorFollowers).toInt() },
                      authorPosts = if (_stmt.isNull(_columnIndexOfAuthorPosts)) { null } else { _stmt.getLong(_columnIndexOfAuthorPosts).toInt() },
                      authorIsFollowed = if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) { null } else { _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt() != 0 },
                      authorIsBlocked = if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) { null } else { _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt() != 0 },
                      authorIsBlocking = if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) { null } else { _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt() != 0 },
                      moderatorUsername = if (_stmt.isNull(_columnIndexOfModeratorUsername)) { null } else { _stmt.getText(_columnIndexOfModeratorUsername) },
                      moderatorDisplayName = if (_stmt.isNull(_columnIndexOfModeratorDisplayName)) { null } else { _stmt.getText(_columnIndexOfModeratorDisplayName) },
                      moderatorIntro = if (_stmt.isNull(_columnIndexOfModeratorIntro)) { null } else { _stmt.getText(_columnIndexOfModeratorIntro) },
                      moderatorProfilePicture = if (_stmt.isNull(_columnIndexOfModeratorProfilePicture)) { null } else { _stmt.getText(_columnIndexOfModeratorProfilePicture) },
                      moderatorGoogleProfilePicture = if (_stmt.isNull(_columnIndexOfModeratorGoogleProfilePicture)) { null } else { _stmt.getText(_columnIndexOfModeratorGoogleProfilePicture) },
                      moderatorProfileCover = if (_stmt.isNull(_columnIndexOfModeratorProfileCover)) { null } else { _stmt.getText(_columnIndexOfModeratorProfileCover) },
                      moderatorJoinedAt = if (_stmt.isNull(_columnIndexOfModeratorJoinedAt)) { null } else { _stmt.getText(_columnIndexOfModeratorJoinedAt) },
                      moderatorMembership = if (_stmt.isNull(_columnIndexOfModeratorMembership)) { null } else { _stmt.getText(_columnIndexOfModeratorMembership) },
                      moderatorAcctStatus = if (_stmt.isNull(_columnIndexOfModeratorAcctStatus)) { null } else { _stmt.getText(_columnIndexOfModeratorAcctStatus) },
                      moderatorExpPoints = if (_stmt.isNull(_columnIndexOfModeratorExpPoints)) { null } else { _stmt.getLong(_columnIndexOfModeratorExpPoints).toInt() },
                      moderatorStars = if (_stmt.isNull(_columnIndexOfModeratorStars)) { null } else { _stmt.getLong(_columnIndexOfModeratorStars).toInt() },
                      moderatorFollowing = if (_stmt.isNull(_columnIndexOfModeratorFollowing)) { null } else { _stmt.getLong(_columnIndexOfModeratorFollowing).toInt() },
                      moderatorFollowers = if (_stmt.isNull(_columnIndexOfModeratorFollowers)) { null } else { _stmt.getLong(_columnIndexOfModeratorFollowers).toInt() },
                      moderatorPosts = if (_stmt.isNull(_columnIndexOfModeratorPosts)) { null } else { _stmt.getLong(_columnIndexOfModeratorPosts).toInt() },
                      moderatorIsFollowed = if (_stmt.isNull(_columnIndexOfModeratorIsFollowed)) { null } else { _stmt.getLong(_columnIndexOfModeratorIsFollowed).toInt() != 0 },
                      moderatorIsBlocked = if (_stmt.isNull(_columnIndexOfModeratorIsBlocked)) { null } else { _stmt.getLong(_columnIndexOfModeratorIsBlocked).toInt() != 0 },
                      moderatorIsBlocking = if (_stmt.isNull(_columnIndexOfModeratorIsBlocking)) { null } else { _stmt.getLong(_columnIndexOfModeratorIsBlocking).toInt() != 0 },
                      sorted = if (_stmt.isNull(_columnIndexOfSorted)) { null } else { _stmt.getLong(_columnIndexOfSorted).toInt() },
                      label = if (_stmt.isNull(_columnIndexOfLabel)) { null } else { _stmt.getLong(_columnIndexOfLabel).toInt() }
                    )
                    // Rows are appended in the order step() returns them, so the page keeps the
                    // ordering of the underlying query. That ordering is what keeps limit and
                    // offset pages consistent with one another.
                    add(_item)
                }
            }
        } finally {
            // Closing the statement here releases it on every path, including when
            // getColumnIndexOrThrow or a conversion throws. The list built so far is dropped in
            // that case, because the exception passes out of performSuspending.
            _stmt.close()
        }
    }
}
