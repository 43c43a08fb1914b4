/*
 * Loads one page of comment rows from the local Room database for Paging and turns each row into a
 * Comment. Room's LimitOffsetPagingSource builds the limited and offset query for each page from
 * the source query and passes it to convertRows. It also watches the listed tables, so a change to
 * them invalidates this source. convertRows hands off to a private helper. The helper prepares and
 * binds that query on a read-only connection, resolves every column index by name once, then steps
 * through the rows and builds one Comment per row. Row order and page size come wholly from the
 * query it is given.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import com.calmenex.animeista.data.models.Comment

/**
 * The tables vararg is spread straight into the superclass, and those are the only tables watched
 * for invalidation, so a source query that also reads an unlisted table does not react to changes
 * there. The db argument goes to the superclass for counting and invalidation. The dao is kept
 * only so row reading can reach its database.
 */
internal class CommentsPagingSource(
    sourceQuery: RoomRawQuery,
    private val dao: CommentsDao_Impl,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<Comment>(
    sourceQuery = sourceQuery,
    db = db,
    tables = *tables
) {
    /**
     * Receives a query the superclass has already narrowed to the wanted page. itemCount is not
     * consulted here, so the returned list is exactly as long as the rows that query yields. That
     * can be fewer than a full page at the end of the data, or zero past it.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Comment> {
        return convertRowsWithExternalConnection(limitOffsetQuery)
    }
    /**
     * Owns the whole life of one prepared statement: prepare, bind, read, close. A fresh list is
     * built on every call and nothing is kept between pages, so loading the same page twice reads
     * the database twice.
     */
    private suspend fun convertRowsWithExternalConnection(
        limitOffsetQuery: RoomRawQuery
    ): List<Comment> {
        // The flags ask for a read-only connection without opening a transaction. The value of the
        // lambda, the filled list, becomes the return value of this method. Because the connection
        // is read-only, nothing inside the block may write.
        return performSuspending(dao.__db, true, false) { _connection ->
            val _stmt = _connection.prepare(limitOffsetQuery.sql)
            // Binding has to come after prepare and before the first step; otherwise any
            // placeholder arguments the page query carries, such as those from the original source
            // query, would be unset when rows are read.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // Everything that can throw, from column lookup to row conversion, sits inside this
            // try, so the finally below closes the statement on every path.
            try {
                // Indexes are resolved once before the loop rather than per row. Each lookup
                // throws if the result has no column of exactly this name, so the source query
                // must select every column named below. Renaming a column in the table or query
                // without changing the string here fails on the first page load, not at compile
                // time. Columns in the result that are never looked up are simply ignored.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfMstaId: Int =
                    getColumnIndexOrThrow(_stmt, "mstaId")
                val _cursorIndexOfAuthorId: Int =
                    getColumnIndexOrThrow(_stmt, "authorId")
                val _cursorIndexOfTopic: Int =
                    getColumnIndexOrThrow(_stmt, "topic")
                val _cursorIndexOfTopicId: Int =
                    getColumnIndexOrThrow(_stmt, "topicId")
                val _cursorIndexOfCreatedAt: Int =
                    getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorIndexOfUpdatedAt: Int =
                    getColumnIndexOrThrow(_stmt, "updatedAt")
                val _cursorIndexOfType: Int =
                    getColumnIndexOrThrow(_stmt, "type")
                val _cursorIndexOfLanguage: Int =
                    getColumnIndexOrThrow(_stmt, "language")
                val _cursorIndexOfBody: Int =
                    getColumnIndexOrThrow(_stmt, "body")
                val _cursorIndexOfGifUrl: Int =
                    getColumnIndexOrThrow(_stmt, "gifUrl")
                val _cursorIndexOfGifPreviewUrl: Int =
                    getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
                val _cursorIndexOfStatus: Int =
                    getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfSpoiler: Int =
                    getColumnIndexOrThrow(_stmt, "spoiler")
                val _cursorIndexOfPinned: Int =
                    getColumnIndexOrThrow(_stmt, "pinned")
                val _cursorIndexOfStats: Int =
                    getColumnIndexOrThrow(_stmt, "stats")
                val _cursorIndexOfReplies: Int =
                    getColumnIndexOrThrow(_stmt, "replies")
                val _cursorIndexOfReports: Int =
                    getColumnIndexOrThrow(_stmt, "reports")
                val _cursorIndexOfReactionsLike: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsLike")
                val _cursorIndexOfReactionsLove: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsLove")
                val _cursorIndexOfReactionsCare: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsCare")
                val _cursorIndexOfReactionsLaugh: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsLaugh")
                val _cursorIndexOfReactionsWow: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsWow")
                val _cursorIndexOfReactionsBoring: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsBoring")
                val _cursorIndexOfReactionsSad: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsSad")
                val _cursorIndexOfReactionsAngry: Int =
                    getColumnIndexOrThrow(_stmt, "reactionsAngry")
                val _cursorIndexOfPhotos: Int =
                    getColumnIndexOrThrow(_stmt, "photos")
                val _cursorIndexOfPhotosWidths: Int =
                    getColumnIndexOrThrow(_stmt, "photosWidths")
                val _cursorIndexOfPhotosHeights: Int =
                    getColumnIndexOrThrow(_stmt, "photosHeights")
                val _cursorIndexOfAuthorUsername: Int =
                    getColumnIndexOrThrow(_stmt, "authorUsername")
                val _cursorIndexOfAuthorDisplayName: Int =
                    getColumnIndexOrThrow(_stmt, "authorDisplayName")
                val _cursorIndexOfAuthorIntro: Int =
                    getColumnIndexOrThrow(_stmt, "authorIntro")
                val _cursorIndexOfAuthorProfilePicture: Int =
                    getColumnIndexOrThrow(_stmt, "authorProfilePicture")
                val _cursorIndexOfAuthorGoogleProfilePicture: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "authorGoogleProfilePicture"
                    )
                val _cursorIndexOfAuthorProfileCover: Int =
                    getColumnIndexOrThrow(_stmt, "authorProfileCover")
                val _cursorIndexOfAuthorJoinedAt: Int =
                    getColumnIndexOrThrow(_stmt, "authorJoinedAt")
                val _cursorIndexOfAuthorMembership: Int =
                    getColumnIndexOrThrow(_stmt, "authorMembership")
                val _cursorIndexOfAuthorAcctStatus: Int =
                    getColumnIndexOrThrow(_stmt, "authorAcctStatus")
                val _cursorIndexOfAuthorExpPoints: Int =
                    getColumnIndexOrThrow(_stmt, "authorExpPoints")
                val _cursorIndexOfAuthorStars: Int =
                    getColumnIndexOrThrow(_stmt, "authorStars")
                val _cursorIndexOfAuthorFollowing: Int =
                    getColumnIndexOrThrow(_stmt, "authorFollowing")
                val _cursorIndexOfAuthorFollowers: Int =
                    getColumnIndexOrThrow(_stmt, "authorFollowers")
                val _cursorIndexOfAuthorPosts: Int =
                    getColumnIndexOrThrow(_stmt, "authorPosts")
                val _cursorIndexOfAuthorIsFollowed: Int =
                    getColumnIndexOrThrow(_stmt, "authorIsFollowed")
                val _cursorIndexOfAuthorIsBlocked: Int =
                    getColumnIndexOrThrow(_stmt, "authorIsBlocked")
                val _cursorIndexOfAuthorIsBlocking: Int =
                    getColumnIndexOrThrow(_stmt, "authorIsBlocking")
                val _cursorIndexOfUserReaction: Int =
                    getColumnIndexOrThrow(_stmt, "userReaction")
                val _cursorIndexOfReportType: Int =
                    getColumnIndexOrThrow(_stmt, "reportType")
                val _cursorIndexOfReportNote: Int =
                    getColumnIndexOrThrow(_stmt, "reportNote")
                val _cursorIndexOfSorted: Int =
                    getColumnIndexOrThrow(_stmt, "sorted")
                // This is the last lookup. A new Comment field read from the database needs three
                // matching edits: a lookup here, a read inside the loop and a named argument in
                // the constructor call.
                val _cursorIndexOfLabel: Int =
                    getColumnIndexOrThrow(_stmt, "label")
                // The list starts empty. If the page query matches no rows, the loop body never
                // runs and an empty list is returned.
                val _result: MutableList<Comment> = mutableListOf()
                // step moves to the next row and returns false once the rows are used up, so each
                // pass handles exactly one row, in the order the query produced them.
                while (_stmt.step()) {
                    val _item: Comment
                    val _tmpId: Int
                    // The five non-null integer fields (id, mstaId, authorId, type, language) are
                    // read without a null check, so the query must always supply a value for them.
                    // Each is read as a 64-bit Long and narrowed with toInt, which keeps only the
                    // low 32 bits. For example, a stored 4294967297 (2^32 + 1) arrives as 1, and
                    // 2147483648 arrives as -2147483648.
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpMstaId: Int
                    _tmpMstaId = _stmt.getLong(_cursorIndexOfMstaId).toInt()
                    val _tmpAuthorId: Int
                    _tmpAuthorId = _stmt.getLong(_cursorIndexOfAuthorId).toInt()
                    // Every nullable column is tested with isNull before it is read, so SQL NULL
                    // becomes Kotlin null. A stored 0 stays 0, which keeps "no value" distinct
                    // from zero. The same pattern, with the same toInt narrowing, applies to each
                    // nullable integer column below.
                    val _tmpTopic: Int?
                    if (_stmt.isNull(_cursorIndexOfTopic)) {
                        _tmpTopic = null
                    } else {
                        _tmpTopic = _stmt.getLong(_cursorIndexOfTopic).toInt()
                    }
                    val _tmpTopicId: Int?
                    if (_stmt.isNull(_cursorIndexOfTopicId)) {
                        _tmpTopicId = null
                    } else {
                        _tmpTopicId = _stmt.getLong(_cursorIndexOfTopicId).toInt()
                    }
                    // Timestamps are copied as text with no parsing or checking, so whatever
                    // format the table holds reaches the Comment unchanged.
                    val _tmpCreatedAt: String?
                    if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt)
                    }
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
                    val _tmpLanguage: Int
                    _tmpLanguage = _stmt.getLong(_cursorIndexOfLanguage).toInt()
                    // The body and the two GIF URL columns are also plain nullable text. An empty
                    // string stays an empty string and is not turned into null.
                    val _tmpBody: String?
                    if (_stmt.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = _stmt.getText(_cursorIndexOfBody)
                    }
                    val _tmpGifUrl: String?
                    if (_stmt.isNull(_cursorIndexOfGifUrl)) {
                        _tmpGifUrl = null
                    } else {
                        _tmpGifUrl = _stmt.getText(_cursorIndexOfGifUrl)
                    }
                    val _tmpGifPreviewUrl: String?
                    if (_stmt.isNull(_cursorIndexOfGifPreviewUrl)) {
                        _tmpGifPreviewUrl = null
                    } else {
                        _tmpGifPreviewUrl = _stmt.getText(_cursorIndexOfGifPreviewUrl)
                    }
                    // status, spoiler and pinned stay as Int? with no 0/1-to-Boolean conversion,
                    // unlike the three author flags further down. Any value the column holds
                    // passes through as it is.
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
                    }
                    val _tmpSpoiler: Int?
                    if (_stmt.isNull(_cursorIndexOfSpoiler)) {
                        _tmpSpoiler = null
                    } else {
                        _tmpSpoiler = _stmt.getLong(_cursorIndexOfSpoiler).toInt()
                    }
                    val _tmpPinned: Int?
                    if (_stmt.isNull(_cursorIndexOfPinned)) {
                        _tmpPinned = null
                    } else {
                        _tmpPinned = _stmt.getLong(_cursorIndexOfPinned).toInt()
                    }
                    val _tmpStats: Int?
                    if (_stmt.isNull(_cursorIndexOfStats)) {
                        _tmpStats = null
                    } else {
                        _tmpStats = _stmt.getLong(_cursorIndexOfStats).toInt()
                    }
                    val _tmpReplies: Int?
                    if (_stmt.isNull(_cursorIndexOfReplies)) {
                        _tmpReplies = null
                    } else {
                        _tmpReplies = _stmt.getLong(_cursorIndexOfReplies).toInt()
                    }
                    val _tmpReports: Int?
                    if (_stmt.isNull(_cursorIndexOfReports)) {
                        _tmpReports = null
                    } else {
                        _tmpReports = _stmt.getLong(_cursorIndexOfReports).toInt()
                    }
                    // Each reaction count is read separately and keeps NULL as null rather than 0.
                    // Code that adds the counts together must handle nulls, for example a row with
                    // reactionsLike 3 and reactionsLove NULL.
                    val _tmpReactionsLike: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsLike)) {
                        _tmpReactionsLike = null
                    } else {
                        _tmpReactionsLike = _stmt.getLong(_cursorIndexOfReactionsLike).toInt()
                    }
                    val _tmpReactionsLove: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsLove)) {
                        _tmpReactionsLove = null
                    } else {
                        _tmpReactionsLove = _stmt.getLong(_cursorIndexOfReactionsLove).toInt()
                    }
                    val _tmpReactionsCare: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsCare)) {
                        _tmpReactionsCare = null
                    } else {
                        _tmpReactionsCare = _stmt.getLong(_cursorIndexOfReactionsCare).toInt()
                    }
                    val _tmpReactionsLaugh: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsLaugh)) {
                        _tmpReactionsLaugh = null
                    } else {
                        _tmpReactionsLaugh = _stmt.getLong(_cursorIndexOfReactionsLaugh).toInt()
                    }
                    val _tmpReactionsWow: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsWow)) {
                        _tmpReactionsWow = null
                    } else {
                        _tmpReactionsWow = _stmt.getLong(_cursorIndexOfReactionsWow).toInt()
                    }
                    val _tmpReactionsBoring: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsBoring)) {
                        _tmpReactionsBoring = null
                    } else {
                        _tmpReactionsBoring = _stmt.getLong(_cursorIndexOfReactionsBoring).toInt()
                    }
                    val _tmpReactionsSad: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsSad)) {
                        _tmpReactionsSad = null
                    } else {
                        _tmpReactionsSad = _stmt.getLong(_cursorIndexOfReactionsSad).toInt()
                    }
                    val _tmpReactionsAngry: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsAngry)) {
                        _tmpReactionsAngry = null
                    } else {
                        _tmpReactionsAngry = _stmt.getLong(_cursorIndexOfReactionsAngry).toInt()
                    }
                    // photos, photosWidths and photosHeights are each a single text value per row.
                    // They are not split, counted or matched against one another here, so the
                    // three can disagree in length without any error at this point.
                    val _tmpPhotos: String?
                    if (_stmt.isNull(_cursorIndexOfPhotos)) {
                        _tmpPhotos = null
                    } else {
                        _tmpPhotos = _stmt.getText(_cursorIndexOfPhotos)
                    }
                    val _tmpPhotosWidths: String?
                    if (_stmt.isNull(_cursorIndexOfPhotosWidths)) {
                        _tmpPhotosWidths = null
                    } else {
                        _tmpPhotosWidths = _stmt.getText(_cursorIndexOfPhotosWidths)
                    }
                    val _tmpPhotosHeights: String?
                    if (_stmt.isNull(_cursorIndexOfPhotosHeights)) {
                        _tmpPhotosHeights = null
                    } else {
                        _tmpPhotosHeights = _stmt.getText(_cursorIndexOfPhotosHeights)
                    }
                    // The author columns come from the same result row as the comment. Each
                    // Comment therefore gets its own set of author values, and two comments by one
                    // author give two separate sets read from two rows.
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
                        _tmpAuthorGoogleProfilePicture =
                            _stmt.getText(_cursorIndexOfAuthorGoogleProfilePicture)
                    }
                    val _tmpAuthorProfileCover: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorProfileCover)) {
                        _tmpAuthorProfileCover = null
                    } else {
                        _tmpAuthorProfileCover = _stmt.getText(_cursorIndexOfAuthorProfileCover)
                    }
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
                    // The author counters follow the same nullable integer path: NULL becomes
                    // null, and larger values are narrowed to 32 bits by toInt.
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
                    // The three author flags are stored as integers and become Boolean? in two
                    // steps. The column is first read as Int?, then mapped: NULL stays null, 0
                    // becomes false, and any other value becomes true, so a stored 1, 2 or -1 all
                    // read as true.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsFollowed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfAuthorIsFollowed).toInt()
                    }
                    // The safe call runs the comparison only when a value was read, so a NULL
                    // column yields null rather than false.
                    _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                    val _tmpAuthorIsBlocked: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsBlocked)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_cursorIndexOfAuthorIsBlocked).toInt()
                    }
                    // Same mapping as for authorIsFollowed: null stays null, 0 gives false,
                    // anything else gives true.
                    _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
                    val _tmpAuthorIsBlocking: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsBlocking)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_cursorIndexOfAuthorIsBlocking).toInt()
                    }
                    // Same three-way mapping again, using its own temporary so that the flags
                    // never share a value.
                    _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
                    // userReaction is one nullable integer per row, and null and 0 stay distinct.
                    // No range check is made, so any stored number passes through.
                    val _tmpUserReaction: Int?
                    if (_stmt.isNull(_cursorIndexOfUserReaction)) {
                        _tmpUserReaction = null
                    } else {
                        _tmpUserReaction = _stmt.getLong(_cursorIndexOfUserReaction).toInt()
                    }
                    // The two report columns are plain nullable text, copied as stored.
                    val _tmpReportType: String?
                    if (_stmt.isNull(_cursorIndexOfReportType)) {
                        _tmpReportType = null
                    } else {
                        _tmpReportType = _stmt.getText(_cursorIndexOfReportType)
                    }
                    val _tmpReportNote: String?
                    if (_stmt.isNull(_cursorIndexOfReportNote)) {
                        _tmpReportNote = null
                    } else {
                        _tmpReportNote = _stmt.getText(_cursorIndexOfReportNote)
                    }
                    // sorted and label are nullable integers read like the others. Nothing here
                    // orders the list by sorted; list order is set only by the query.
                    val _tmpSorted: Int?
                    if (_stmt.isNull(_cursorIndexOfSorted)) {
                        _tmpSorted = null
                    } else {
                        _tmpSorted = _stmt.getLong(_cursorIndexOfSorted).toInt()
                    }
                    val _tmpLabel: Int?
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _stmt.getLong(_cursorIndexOfLabel).toInt()
                    }
                    // Arguments are passed by name, so their order here does not have to match the
                    // Comment constructor. authorBadge has no column lookup in this method and is
                    // set to null on every Comment built here.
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
                    // Items are appended in the order the rows were stepped, so the list keeps the
                    // ordering the page query produced.
                    _result.add(_item)
                }
                // As the last expression of the try block, the list becomes the value of the
                // lambda and so of performSuspending. The finally block runs before the value is
                // handed back.
                _result
            } finally {
                // Closing releases the prepared statement whether the loop finished normally or a
                // lookup or read threw. If something threw, the exception still propagates and the
                // partly built list is discarded.
                _stmt.close()
            }
        }
    }
}
