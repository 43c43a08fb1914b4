/*
 * Loads support tickets from the Room database one page at a time for the Paging library, turning
 * each result row into a SupportTicket. Room's LimitOffsetPagingSource does the paging work: it
 * counts the rows of the source query, wraps that query with LIMIT and OFFSET for each requested
 * page, and passes the wrapped query to convertRows. convertRows runs the wrapped query on a
 * read-only connection and looks up every expected column by name once. It then steps through the
 * rows and copies each column into the matching constructor argument, turning SQL NULL into Kotlin
 * null and turning the integer flag columns into nullable booleans. The table names given at
 * construction decide which writes invalidate the source, after which Paging has to build a new
 * one.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.calmenex.animeista.data.models.SupportTicket

/**
 * The constructor takes the unpaged query, the DAO implementation whose database handle
 * convertRows reads from, the database the base class uses for counting and change tracking, and
 * the tables to watch. The spread operator passes the array to the base class's vararg tables
 * parameter. The query's result set has to contain every one of the 51 column names looked up in
 * convertRows. Otherwise loading a page throws before any ticket is built.
 */
class ModeratorClaimedTicketsPagingSource(
    query: RoomRawQuery,
    private val dao: SupportTicketDao_Impl,
    db: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<SupportTicket>(
    sourceQuery = query,
    db = db,
    tables = *tables
) {

    /**
     * The base class calls this for each page with a query that already carries the page's LIMIT
     * and OFFSET, so every row stepped here belongs to that page. The number of tickets is simply
     * the number of rows the wrapped query returns. For example, an offset of 40 with a limit of
     * 20 against 45 matching rows steps 5 rows and returns 5 tickets.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<SupportTicket> =
        performSuspending(dao.__db, true, false) { _connection ->
            val stmt = _connection.prepare(limitOffsetQuery.sql)
            // All arguments have to be bound before the first step. SQLite treats an unbound
            // placeholder as NULL, so stepping before this call would filter on NULL instead of
            // the real arguments.
            limitOffsetQuery.getBindingFunction().invoke(stmt)
            // The list starts empty and is filled in row order. If the query matches no rows, the
            // loop never runs and an empty list is returned.
            val _result: MutableList<SupportTicket> = mutableListOf()

            // use closes the statement both when mapping finishes normally and when any call
            // inside throws. Its last expression becomes the block's value.
            stmt.use {
                // entity fields
                val idIdx: Int = getColumnIndexOrThrow(stmt, "id")
                val mstaIdIdx: Int = getColumnIndexOrThrow(stmt, "mstaId")
                val moderatorIdIdx: Int = getColumnIndexOrThrow(stmt, "moderatorId")
                val userIdIdx: Int = getColumnIndexOrThrow(stmt, "userId")
                val userNameIdx: Int = getColumnIndexOrThrow(stmt, "userName")
                val userEmailIdx: Int = getColumnIndexOrThrow(stmt, "userEmail")
                // ticketType and ticketSubject are read below as text, while status, language,
                // replies, sorted and label are read as integers. The query's column types have to
                // match these reads for the values to come through unchanged.
                val ticketTypeIdx: Int = getColumnIndexOrThrow(stmt, "ticketType")
                val ticketSubjectIdx: Int =
                    getColumnIndexOrThrow(stmt, "ticketSubject")
                val statusIdx: Int = getColumnIndexOrThrow(stmt, "status")
                val dateIdx: Int = getColumnIndexOrThrow(stmt, "date")
                val languageIdx: Int = getColumnIndexOrThrow(stmt, "language")
                val repliesIdx: Int = getColumnIndexOrThrow(stmt, "replies")
                val latestReplyIdIdx: Int =
                    getColumnIndexOrThrow(stmt, "latestReplyId")
                val latestReplyUserIdIdx: Int =
                    getColumnIndexOrThrow(stmt, "latestReplyUserId")
                val latestReplyDateIdx: Int =
                    getColumnIndexOrThrow(stmt, "latestReplyDate")
                // Seventeen author-prefixed columns are looked up here, and seventeen
                // moderator-prefixed columns with the same suffixes follow from moderatorUsername
                // onward. Both groups are mapped by the same rules in the constructor call below.
                val authorUsernameIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorUsername")
                val authorDisplayNameIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorDisplayName")
                val authorIntroIdx: Int = getColumnIndexOrThrow(stmt, "authorIntro")
                val authorProfilePictureIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorProfilePicture")
                val authorGoogleProfilePictureIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorGoogleProfilePicture")
                val authorProfileCoverIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorProfileCover")
                val authorJoinedAtIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorJoinedAt")
                val authorMembershipIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorMembership")
                val authorAcctStatusIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorAcctStatus")
                val authorExpPointsIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorExpPoints")
                val authorStarsIdx: Int = getColumnIndexOrThrow(stmt, "authorStars")
                val authorFollowingIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorFollowing")
                val authorFollowersIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorFollowers")
                val authorPostsIdx: Int = getColumnIndexOrThrow(stmt, "authorPosts")
                val authorIsFollowedIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorIsFollowed")
                val authorIsBlockedIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorIsBlocked")
                val authorIsBlockingIdx: Int =
                    getColumnIndexOrThrow(stmt, "authorIsBlocking")
                // The moderator group repeats the author group's suffixes in the same order. A
                // column added to or dropped from either group has to change here and in the
                // constructor call together.
                val moderatorUsernameIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorUsername")
                val moderatorDisplayNameIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorDisplayName")
                val moderatorIntroIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorIntro")
                val moderatorProfilePictureIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorProfilePicture")
                val moderatorGoogleProfilePictureIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorGoogleProfilePicture")
                val moderatorProfileCoverIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorProfileCover")
                val moderatorJoinedAtIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorJoinedAt")
                val moderatorMembershipIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorMembership")
                val moderatorAcctStatusIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorAcctStatus")
                val moderatorExpPointsIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorExpPoints")
                val moderatorStarsIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorStars")
                val moderatorFollowingIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorFollowing")
                val moderatorFollowersIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorFollowers")
                val moderatorPostsIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorPosts")
                val moderatorIsFollowedIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorIsFollowed")
                val moderatorIsBlockedIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorIsBlocked")
                val moderatorIsBlockingIdx: Int =
                    getColumnIndexOrThrow(stmt, "moderatorIsBlocking")
                // sorted and label are the last two lookups. Like every other lookup, each throws
                // if the query does not return a column of that exact name.
                val sortedIdx: Int = getColumnIndexOrThrow(stmt, "sorted")
                val labelIdx: Int = getColumnIndexOrThrow(stmt, "label")

                // step moves to the next row and returns false once the rows run out. Each pass
                // therefore builds and stores exactly one ticket.
                while (stmt.step()) {
                    // The whole ticket is built in one constructor call per row, using the indices
                    // resolved above, so no column lookup happens inside the loop.
                    val _item: SupportTicket =
                        SupportTicket(
                            id = stmt.getLong(idIdx).toInt(),
                            mstaId = if (stmt.isNull(mstaIdIdx)) {
                                null
                            } else {
                                // getLong returns a Long, and toInt keeps only its low 32 bits. A
                                // stored value of 2147483648 therefore becomes -2147483648, while
                                // anything from -2147483648 to 2147483647 passes through
                                // unchanged.
                                stmt.getLong(mstaIdIdx).toInt()
                            },
                            moderatorId = if (stmt.isNull(moderatorIdIdx)) {
                                null
                            } else {
                                stmt.getLong(moderatorIdIdx).toInt()
                            },
                            userId = if (stmt.isNull(userIdIdx)) {
                                null
                            } else {
                                stmt.getLong(userIdIdx).toInt()
                            },
                            userName = if (stmt.isNull(userNameIdx)) {
                                null
                            } else {
                                // Text columns are copied as returned, with no trimming or
                                // validation, so an empty string stays an empty string and only
                                // SQL NULL becomes null.
                                stmt.getText(userNameIdx)
                            },
                            userEmail = if (stmt.isNull(userEmailIdx)) {
                                null
                            } else {
                                stmt.getText(userEmailIdx)
                            },
                            ticketType = if (stmt.isNull(ticketTypeIdx)) {
                                null
                            } else {
                                stmt.getText(ticketTypeIdx)
                            },
                            ticketSubject = if (stmt.isNull(ticketSubjectIdx)) {
                                null
                            } else {
                                stmt.getText(ticketSubjectIdx)
                            },
                            status = if (stmt.isNull(statusIdx)) null else stmt.getLong(statusIdx).toInt(),
                            date = if (stmt.isNull(dateIdx)) null else stmt.getText(dateIdx),
                            language = if (stmt.isNull(languageIdx)) null else stmt.getLong(languageIdx).toInt(),
                            replies = if (stmt.isNull(repliesIdx)) null else stmt.getLong(repliesIdx).toInt(),
                            latestReplyId = if (stmt.isNull(latestReplyIdIdx)) {
                                null
                            } else {
                                // latestReplyId and latestReplyUserId follow the same nullable
                                // integer rule as the other id columns, so a ticket with no reply
                                // row gets null for both.
                                stmt.getLong(latestReplyIdIdx).toInt()
                            },
                            latestReplyUserId = if (stmt.isNull(latestReplyUserIdIdx)) {
                                null
                            } else {
                                stmt.getLong(latestReplyUserIdIdx).toInt()
                            },
                            latestReplyDate = if (stmt.isNull(latestReplyDateIdx)) {
                                null
                            } else {
                                // Dates are kept as the raw text stored in the column. No parsing
                                // or time-zone handling happens here, so whatever format the query
                                // returns is what the ticket holds.
                                stmt.getText(latestReplyDateIdx)
                            },
                            authorUsername = if (stmt.isNull(authorUsernameIdx)) {
                                null
                            } else {
                                stmt.getText(authorUsernameIdx)
                            },
                            authorDisplayName = if (stmt.isNull(authorDisplayNameIdx)) {
                                null
                            } else {
                                stmt.getText(authorDisplayNameIdx)
                            },
                            authorIntro = if (stmt.isNull(authorIntroIdx)) {
                                null
                            } else {
                                stmt.getText(authorIntroIdx)
                            },
                            authorProfilePicture = if (stmt.isNull(authorProfilePictureIdx)) {
                                null
                            } else {
                                stmt.getText(authorProfilePictureIdx)
                            },
                            authorGoogleProfilePicture = if (stmt.isNull(authorGoogleProfilePictureIdx)) {
                                null
                            } else {
                                stmt.getText(authorGoogleProfilePictureIdx)
                            },
                            authorProfileCover = if (stmt.isNull(authorProfileCoverIdx)) {
                                null
                            } else {
                                stmt.getText(authorProfileCoverIdx)
                            },
                            authorJoinedAt = if (stmt.isNull(authorJoinedAtIdx)) {
                                null
                            } else {
                                // authorJoinedAt, like the other date columns, stays raw text.
                                stmt.getText(authorJoinedAtIdx)
                            },
                            authorMembership = if (stmt.isNull(authorMembershipIdx)) {
                                null
                            } else {
                                stmt.getText(authorMembershipIdx)
                            },
                            authorAcctStatus = if (stmt.isNull(authorAcctStatusIdx)) {
                                null
                            } else {
                                stmt.getText(authorAcctStatusIdx)
                            },
                            authorExpPoints = if (stmt.isNull(authorExpPointsIdx)) {
                                null
                            } else {
                                // The author counters (experience points, stars, following,
                                // followers, posts) are narrowed from Long to Int the same way as
                                // the ids.
                                stmt.getLong(authorExpPointsIdx).toInt()
                            },
                            authorStars = if (stmt.isNull(authorStarsIdx)) {
                                null
                            } else {
                                stmt.getLong(authorStarsIdx).toInt()
                            },
                            authorFollowing = if (stmt.isNull(authorFollowingIdx)) {
                                null
                            } else {
                                stmt.getLong(authorFollowingIdx).toInt()
                            },
                            authorFollowers = if (stmt.isNull(authorFollowersIdx)) {
                                null
                            } else {
                                stmt.getLong(authorFollowersIdx).toInt()
                            },
                            authorPosts = if (stmt.isNull(authorPostsIdx)) {
                                null
                            } else {
                                stmt.getLong(authorPostsIdx).toInt()
                            },
                            authorIsFollowed = if (stmt.isNull(authorIsFollowedIdx)) {
                                null
                            } else {
                                // The if yields an Int? and ?.let turns it into a Boolean? only
                                // when it is not null. A stored 0 becomes false, 1 becomes true,
                                // any other non-zero value such as -1 or 2 also becomes true, and
                                // SQL NULL stays null instead of turning into false.
                                stmt.getLong(authorIsFollowedIdx).toInt()
                            }?.let { it != 0 },
                            authorIsBlocked = if (stmt.isNull(authorIsBlockedIdx)) {
                                null
                            } else {
                                // authorIsBlocked uses the same three-way flag mapping: null,
                                // false for 0, true for anything else.
                                stmt.getLong(authorIsBlockedIdx).toInt()
                            }?.let { it != 0 },
                            authorIsBlocking = if (stmt.isNull(authorIsBlockingIdx)) {
                                null
                            } else {
                                stmt.getLong(authorIsBlockingIdx).toInt()
                            }?.let { it != 0 },
                            moderatorUsername = if (stmt.isNull(moderatorUsernameIdx)) {
                                null
                            } else {
                                // From here the moderator columns are mapped with exactly the same
                                // rules as the author columns. Text stays text, counters are
                                // narrowed to Int, and flags become nullable booleans.
                                stmt.getText(moderatorUsernameIdx)
                            },
                            moderatorDisplayName = if (stmt.isNull(moderatorDisplayNameIdx)) {
                                null
                            } else {
                                stmt.getText(moderatorDisplayNameIdx)
                            },
                            moderatorIntro = if (stmt.isNull(moderatorIntroIdx)) {
                                null
                            } else {
                                stmt.getText(moderatorIntroIdx)
                            },
                            moderatorProfilePicture = if (stmt.isNull(moderatorProfilePictureIdx)) {
                                null
                            } else {
                                stmt.getText(moderatorProfilePictureIdx)
                            },
                            moderatorGoogleProfilePicture = if (stmt.isNull(moderatorGoogleProfilePictureIdx)) {
                                null
                            } else {
                                stmt.getText(moderatorGoogleProfilePictureIdx)
                            },
                            moderatorProfileCover = if (stmt.isNull(moderatorProfileCoverIdx)) {
                                null
                            } else {
                                stmt.getText(moderatorProfileCoverIdx)
                            },
                            moderatorJoinedAt = if (stmt.isNull(moderatorJoinedAtIdx)) {
                                null
                            } else {
                                stmt.getText(moderatorJoinedAtIdx)
                            },
                            moderatorMembership = if (stmt.isNull(moderatorMembershipIdx)) {
                                null
                            } else {
                                stmt.getText(moderatorMembershipIdx)
                            },
                            moderatorAcctStatus = if (stmt.isNull(moderatorAcctStatusIdx)) {
                                null
                            } else {
                                stmt.getText(moderatorAcctStatusIdx)
                            },
                            moderatorExpPoints = if (stmt.isNull(moderatorExpPointsIdx)) {
                                null
                            } else {
                                // The moderator counters are narrowed from Long to Int just like
                                // the author counters, so the same 32-bit limits apply.
                                stmt.getLong(moderatorExpPointsIdx).toInt()
                            },
                            moderatorStars = if (stmt.isNull(moderatorStarsIdx)) {
                                null
                            } else {
                                stmt.getLong(moderatorStarsIdx).toInt()
                            },
                            moderatorFollowing = if (stmt.isNull(moderatorFollowingIdx)) {
                                null
                            } else {
                                stmt.getLong(moderatorFollowingIdx).toInt()
                            },
                            moderatorFollowers = if (stmt.isNull(moderatorFollowersIdx)) {
                                null
                            } else {
                                stmt.getLong(moderatorFollowersIdx).toInt()
                            },
                            moderatorPosts = if (stmt.isNull(moderatorPostsIdx)) {
                                null
                            } else {
                                stmt.getLong(moderatorPostsIdx).toInt()
                            },
                            moderatorIsFollowed = if (stmt.isNull(moderatorIsFollowedIdx)) {
                                null
                            } else {
                                // The moderator flags follow the author flag rule: 0 maps to
                                // false, any non-zero value maps to true, and NULL stays null.
                                stmt.getLong(moderatorIsFollowedIdx).toInt()
                            }?.let { it != 0 },
                            moderatorIsBlocked = if (stmt.isNull(moderatorIsBlockedIdx)) {
                                null
                            } else {
                                stmt.getLong(moderatorIsBlockedIdx).toInt()
                            }?.let { it != 0 },
                            moderatorIsBlocking = if (stmt.isNull(moderatorIsBlockingIdx)) {
                                null
                            } else {
                                stmt.getLong(moderatorIsBlockingIdx).toInt()
                            }?.let { it != 0 },
                            sorted = if (stmt.isNull(sortedIdx)) null else stmt.getLong(sortedIdx).toInt(),
                            label = if (stmt.isNull(labelIdx)) null else stmt.getLong(labelIdx).toInt()
                        )
                    // Tickets are appended in the order the rows are stepped, so the page keeps
                    // whatever order the query's ORDER BY sets. Without one, the order is whatever
                    // SQLite returns.
                    _result.add(_item)
                }

                // The list becomes the value of use and then of performSuspending, and that value
                // is the page's data. By this point the statement has already been closed, so
                // nothing else holds on to it.
                _result
            }
        }
}
