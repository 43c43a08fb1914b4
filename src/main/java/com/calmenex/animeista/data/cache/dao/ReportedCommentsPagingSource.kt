/*
 * Loads one page of Comment rows for Room paging by running the limited query that
 * LimitOffsetPagingSource builds, then turning each result row into a Comment. The superclass owns
 * the paging work: it counts rows, chooses the offset and limit for each load, and watches the
 * tables passed to its constructor so that it can invalidate. This class adds only the row mapping
 * in convertRows. There the statement is prepared and bound, every column position is looked up
 * once by name, and then each row is stepped through and copied field by field into a new Comment.
 * The statement is closed at the end whether mapping succeeds or throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.Comment

/**
 * The query goes to the superclass unchanged, and the entries of ss are spread into its table
 * list, so writes to those tables are what make the source invalidate. The dao is kept only so
 * that convertRows can reach its database connection.
 */
class ReportedCommentsPagingSource(
    query: RoomRawQuery,
    private val dao: CommentsDao_Impl,
    database: RoomDatabase,
    ss: Array<String>
) : LimitOffsetPagingSource<Comment>(query, database, *ss) {

    /**
     * The superclass calls this with a query already cut down to one page, and itemCount is the
     * row total it computed. The returned list keeps the order in which SQLite yields the rows. It
     * holds at most one page of rows, fewer on the last page, and none when the offset is past the
     * end.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<Comment> {
        // The SQL is taken from the limited query rather than the source query, so the prepared
        // statement already carries the page bounds chosen by the superclass.
        val _sql: String = limitOffsetQuery.sql
        // Runs the block on a connection from the DAO's database, with the read-only flag set and
        // no transaction, and suspends until it finishes; the list built inside becomes this
        // method's result. Rows are read through dao.__db, while invalidation is tracked on the
        // database given to the constructor, so the two are expected to be the same database.
        return performSuspending(dao.__db, true, false) { _connection ->
            val _resultingBindingFunction: (SQLiteStatement) -> Unit =
                limitOffsetQuery.getBindingFunction()
            // Binding has to come after prepare and before the first step, because it fills the
            // placeholders of this prepared statement with the arguments carried by
            // limitOffsetQuery.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            _resultingBindingFunction.invoke(_stmt)
            // The try begins right after binding, so the finally closes the statement on every
            // path, including when a column lookup below throws or when converting a row fails
            // partway through the page.
            try {
                // Each column position is resolved once by name before the loop, so the loop
                // itself does plain index reads. getColumnIndexOrThrow throws when a name is
                // absent from the result, so the source query must select every column listed here
                // under exactly these names. A single missing column fails the whole page load
                // instead of leaving that field null.
                val _columnIndexOfId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfMstaId: Int =
                    getColumnIndexOrThrow(_stmt, "mstaId")
                val _columnIndexOfAuthorId: Int =
                    getColumnIndexOrThrow(_stmt, "authorId")
                val _columnIndexOfTopic: Int =
                    getColumnIndexOrThrow(_stmt, "topic")
                val _columnIndexOfTopicId: Int =
                    getColumnIndexOrThrow(_stmt, "topicId")
                val _columnIndexOfCreatedAt: Int =
                    getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int =
                    getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfType: Int =
                    getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfLanguage: Int =
                    getColumnIndexOrThrow(_stmt, "language")
                val _columnIndexOfBody: Int =
                    getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfGifUrl: Int =
                    getColumnIndexOrThrow(_stmt, "gifUrl")
                val _columnIndexOfGifPreviewUrl: Int =
                    getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
                val _columnIndexOfStatus: Int =
                    getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfSpoiler: Int =
                    getColumnIndexOrThrow(_stmt, "spoiler")
                val _columnIndexOfPinned: Int =
                    getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfStats: Int =
                    getColumnIndexOrThrow(_stmt, "stats")
                val _columnIndexOfReplies: Int =
                    getColumnIndexOrThrow(_stmt, "replies")
                val _columnIndexOfReports: Int =
                    getColumnIndexOrThrow(_stmt, "reports")
                // The eight reaction counts each get their own column, so every reaction kind is
                // read separately rather than from one combined value.
                val _columnIndexOfReactionsLike: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsLike")
                val _columnIndexOfReactionsLove: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsLove")
                val _columnIndexOfReactionsCare: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsCare")
                val _columnIndexOfReactionsLaugh: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsLaugh")
                val _columnIndexOfReactionsWow: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsWow")
                val _columnIndexOfReactionsBoring: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsBoring")
                val _columnIndexOfReactionsSad: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsSad")
                val _columnIndexOfReactionsAngry: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsAngry")
                val _columnIndexOfPhotos: Int =
                    getColumnIndexOrThrow(_stmt, "photos")
                val _columnIndexOfPhotosWidths: Int =
                    getColumnIndexOrThrow(_stmt, "photosWidths")
                val _columnIndexOfPhotosHeights: Int =
                    getColumnIndexOrThrow(_stmt, "photosHeights")
                // The author's details are separate columns on the same row, so the author data
                // comes from the comment row itself and no second query runs for each comment.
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
                val _columnIndexOfUserReaction: Int =
                    getColumnIndexOrThrow(_stmt, "userReaction")
                // The report columns are looked up like all the others, so the source query must
                // select reportType and reportNote as well.
                val _columnIndexOfReportType: Int =
                    getColumnIndexOrThrow(_stmt, "reportType")
                val _columnIndexOfReportNote: Int =
                    getColumnIndexOrThrow(_stmt, "reportNote")
                val _columnIndexOfSorted: Int =
                    getColumnIndexOrThrow(_stmt, "sorted")
                val _columnIndexOfLabel: Int =
                    getColumnIndexOrThrow(_stmt, "label")
                // Filled in row order. If the page has no rows the loop body never runs and an
                // empty list is returned.
                val _result: MutableList<Comment> = mutableListOf()
                // step moves to the next row and returns false once the rows run out, which ends
                // the loop.
                while (_stmt.step()) {
                    val _item: Comment
                    val _tmpId: Int
                    // id, mstaId and authorId are read without an isNull check, unlike the
                    // nullable fields further down, so these columns are relied on to hold a
                    // value. getLong().toInt() keeps only the low 32 bits, so a stored 4294967297
                    // comes back as 1.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpMstaId: Int
                    _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
                    val _tmpAuthorId: Int
                    _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
                    // Nullable integer columns all follow one pattern. isNull is checked first, so
                    // SQL NULL becomes Kotlin null rather than a number, and only otherwise is the
                    // value read and narrowed to Int.
                    val _tmpTopic: Int?
                    if (_stmt.isNull(_columnIndexOfTopic)) {
                        _tmpTopic = null
                    } else {
                        _tmpTopic = _stmt.getLong(_columnIndexOfTopic).toInt()
                    }
                    val _tmpTopicId: Int?
                    if (_stmt.isNull(_columnIndexOfTopicId)) {
                        _tmpTopicId = null
                    } else {
                        _tmpTopicId = _stmt.getLong(_columnIndexOfTopicId).toInt()
                    }
                    // Text columns use the same null check and then getText, so a NULL timestamp
                    // stays null and is never turned into text.
                    val _tmpCreatedAt: String?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    }
                    // type and language are read with no null check, like the ids, and are
                    // narrowed to Int the same way.
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                    val _tmpLanguage: Int
                    _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
                    val _tmpBody: String?
                    if (_stmt.isNull(_columnIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = _stmt.getText(_columnIndexOfBody)
                    }
                    val _tmpGifUrl: String?
                    if (_stmt.isNull(_columnIndexOfGifUrl)) {
                        _tmpGifUrl = null
                    } else {
                        _tmpGifUrl = _stmt.getText(_columnIndexOfGifUrl)
                    }
                    val _tmpGifPreviewUrl: String?
                    if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) {
                        _tmpGifPreviewUrl = null
                    } else {
                        _tmpGifPreviewUrl = _stmt.getText(_columnIndexOfGifPreviewUrl)
                    }
                    // status through reports are nullable Ints. A NULL in any one of them leaves
                    // only that field null and does not affect the others.
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                    }
                    val _tmpSpoiler: Int?
                    if (_stmt.isNull(_columnIndexOfSpoiler)) {
                        _tmpSpoiler = null
                    } else {
                        _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
                    }
                    val _tmpPinned: Int?
                    if (_stmt.isNull(_columnIndexOfPinned)) {
                        _tmpPinned = null
                    } else {
                        _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
                    }
                    val _tmpStats: Int?
                    if (_stmt.isNull(_columnIndexOfStats)) {
                        _tmpStats = null
                    } else {
                        _tmpStats = _stmt.getLong(_columnIndexOfStats).toInt()
                    }
                    val _tmpReplies: Int?
                    if (_stmt.isNull(_columnIndexOfReplies)) {
                        _tmpReplies = null
                    } else {
                        _tmpReplies = _stmt.getLong(_columnIndexOfReplies).toInt()
                    }
                    val _tmpReports: Int?
                    if (_stmt.isNull(_columnIndexOfReports)) {
                        _tmpReports = null
                    } else {
                        _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
                    }
                    // A reaction count of 0 and a NULL reaction count stay distinct here: 0
                    // becomes the Int 0, while NULL becomes null.
                    val _tmpReactionsLike: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsLike)) {
                        _tmpReactionsLike = null
                    } else {
                        _tmpReactionsLike = _stmt.getLong(_columnIndexOfReactionsLike).toInt()
                    }
                    val _tmpReactionsLove: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsLove)) {
                        _tmpReactionsLove = null
                    } else {
                        _tmpReactionsLove = _stmt.getLong(_columnIndexOfReactionsLove).toInt()
                    }
                    val _tmpReactionsCare: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsCare)) {
                        _tmpReactionsCare = null
                    } else {
                        _tmpReactionsCare = _stmt.getLong(_columnIndexOfReactionsCare).toInt()
                    }
                    val _tmpReactionsLaugh: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsLaugh)) {
                        _tmpReactionsLaugh = null
                    } else {
                        _tmpReactionsLaugh = _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
                    }
                    val _tmpReactionsWow: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsWow)) {
                        _tmpReactionsWow = null
                    } else {
                        _tmpReactionsWow = _stmt.getLong(_columnIndexOfReactionsWow).toInt()
                    }
                    val _tmpReactionsBoring: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsBoring)) {
                        _tmpReactionsBoring = null
                    } else {
                        _tmpReactionsBoring = _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
                    }
                    val _tmpReactionsSad: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsSad)) {
                        _tmpReactionsSad = null
                    } else {
                        _tmpReactionsSad = _stmt.getLong(_columnIndexOfReactionsSad).toInt()
                    }
                    val _tmpReactionsAngry: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsAngry)) {
                        _tmpReactionsAngry = null
                    } else {
                        _tmpReactionsAngry = _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
                    }
                    // photos, photosWidths and photosHeights are each copied as a single text
                    // value. Nothing here splits or checks them against each other, so any
                    // structure inside them is left to whoever reads the Comment.
                    val _tmpPhotos: String?
                    if (_stmt.isNull(_columnIndexOfPhotos)) {
                        _tmpPhotos = null
                    } else {
                        _tmpPhotos = _stmt.getText(_columnIndexOfPhotos)
                    }
                    val _tmpPhotosWidths: String?
                    if (_stmt.isNull(_columnIndexOfPhotosWidths)) {
                        _tmpPhotosWidths = null
                    } else {
                        _tmpPhotosWidths = _stmt.getText(_columnIndexOfPhotosWidths)
                    }
                    val _tmpPhotosHeights: String?
                    if (_stmt.isNull(_columnIndexOfPhotosHeights)) {
                        _tmpPhotosHeights = null
                    } else {
                        _tmpPhotosHeights = _stmt.getText(_columnIndexOfPhotosHeights)
                    }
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
                        _tmpAuthorGoogleProfilePicture =
                            _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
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
                    // The author's counters are nullable Ints read with the same narrowing, so a
                    // value above Int.MAX_VALUE wraps: 2147483648 becomes -2147483648.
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
                    // The three author flags are stored as integers and become Boolean? in two
                    // steps. Each is first read into a temporary Int? and then mapped with it !=
                    // 0. NULL stays null, 0 becomes false, and any other value, such as 1, 2 or
                    // -1, becomes true.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                    }
                    // let runs only on a non-null value, so a NULL column yields null rather than
                    // false.
                    _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                    val _tmpAuthorIsBlocked: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
                    }
                    // Same mapping for the blocked flag, using its own temporary so the three
                    // conversions do not share state.
                    _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
                    val _tmpAuthorIsBlocking: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
                    }
                    // Same mapping for the blocking flag; a stored 0 gives false and a stored 1
                    // gives true.
                    _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
                    // userReaction is kept as a nullable Int with no conversion, so the stored
                    // number is passed through as it is.
                    val _tmpUserReaction: Int?
                    if (_stmt.isNull(_columnIndexOfUserReaction)) {
                        _tmpUserReaction = null
                    } else {
                        _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
                    }
                    // reportType and reportNote are nullable text, so a comment row with no report
                    // data still maps to a Comment, with both fields set to null.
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
                    // sorted and label are nullable Ints read the same way as the counters, with
                    // null kept for NULL columns.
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
                    // Every field is passed by name, so the order of the arguments does not need
                    // to match the constructor. authorBadge has no column read above, so it is
                    // null on every Comment this source produces.
                    _item = Comment(
                        id = _tmpId,
                        mstaId = _tmpMstaId,
                        authorId = _tmpAuthorId,
                        topic = _tmpTopic,
                        topicId = _tmpTopicId,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                        type = _tmpType,
                        language = _tmpLanguage,
                        body = _tmpBody,
                        gifUrl = _tmpGifUrl,
                        gifPreviewUrl = _tmpGifPreviewUrl,
                        status = _tmpStatus,
                        spoiler = _tmpSpoiler,
                        pinned = _tmpPinned,
                        stats = _tmpStats,
                        replies = _tmpReplies,
                        reports = _tmpReports,
                        reactionsLike = _tmpReactionsLike,
                        reactionsLove = _tmpReactionsLove,
                        reactionsCare = _tmpReactionsCare,
                        reactionsLaugh = _tmpReactionsLaugh,
                        reactionsWow = _tmpReactionsWow,
                        reactionsBoring = _tmpReactionsBoring,
                        reactionsSad = _tmpReactionsSad,
                        reactionsAngry = _tmpReactionsAngry,
                        photos = _tmpPhotos,
                        photosWidths = _tmpPhotosWidths,
                        photosHeights = _tmpPhotosHeights,
                        authorUsername = _tmpAuthorUsername,
                        authorDisplayName = _tmpAuthorDisplayName,
                        authorIntro = _tmpAuthorIntro,
                        authorProfilePicture = _tmpAuthorProfilePicture,
                        authorGoogleProfilePicture = _tmpAuthorGoogleProfilePicture,
                        authorProfileCover = _tmpAuthorProfileCover,
                        authorJoinedAt = _tmpAuthorJoinedAt,
                        authorMembership = _tmpAuthorMembership,
                        authorAcctStatus = _tmpAuthorAcctStatus,
                        authorExpPoints = _tmpAuthorExpPoints,
                        authorStars = _tmpAuthorStars,
                        authorFollowing = _tmpAuthorFollowing,
                        authorFollowers = _tmpAuthorFollowers,
                        authorPosts = _tmpAuthorPosts,
                        authorIsFollowed = _tmpAuthorIsFollowed,
                        authorIsBlocked = _tmpAuthorIsBlocked,
                        authorIsBlocking = _tmpAuthorIsBlocking,
                        userReaction = _tmpUserReaction,
                        reportType = _tmpReportType,
                        reportNote = _tmpReportNote,
                        sorted = _tmpSorted,
                        label = _tmpLabel, authorBadge = null
                    )
                    // Each Comment is added only after all its columns have been read, so a
                    // failure partway through a row adds nothing for that row.
                    _result.add(_item)
                }
                // The list is the last expression of the try, so it becomes the value of the
                // connection block and then the method's result; the finally still runs first and
                // closes the statement.
                _result
            } finally {
                // Closing releases the prepared statement. It runs after the list is complete, or
                // after an exception, which then continues out of performSuspending to the caller
                // of convertRows.
                _stmt.close()
            }
        }
    }
}
