/*
 * Turns rows of a paged SQL query into Comment objects for a Room PagingSource over comment
 * replies. Room's LimitOffsetPagingSource owns the paging loop: it runs the query given to the
 * constructor with a LIMIT and OFFSET for each page, watches the listed tables for changes, and
 * calls convertRows with that bounded query. convertRows prepares the statement on a read-only
 * connection taken from the DAO's database, binds the query's arguments, looks up every column
 * index by name once, then steps through the rows and builds one Comment per row. The statement is
 * closed in a finally block whether mapping succeeds or throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

import com.calmenex.animeista.data.models.Comment

/**
 * Passes the query, database and table names straight to LimitOffsetPagingSource, which uses the
 * table names to invalidate the source when those tables change; the dao reference is kept only so
 * convertRows can reach its database.
 */
internal class CommentsRepliesPagingSource(
  query: RoomRawQuery,
  private val dao: CommentsDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<Comment>(query, db, *tables) {
  /**
   * Maps one page: limitOffsetQuery already carries the page's LIMIT and OFFSET, so the returned
   * list holds at most one page of rows, in the order the SQL returns them. performSuspending is
   * called with read-only true and in-transaction false, so the work runs on a reader connection
   * outside a transaction.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<Comment> = performSuspending(dao.__db, true, false) { _connection ->
    val _stmt = _connection.prepare(limitOffsetQuery.sql)
    // Bindings must be applied before the first step, or the query's placeholders stay unbound.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    // The finally below closes the statement even when a column lookup or row read throws, so the
    // connection is not left holding it.
    try {
      // Indexes are resolved by name once per page rather than per row; if the query's result set
      // lacks any of these names, getColumnIndexOrThrow throws and the whole page load fails
      // rather than yielding partial comments.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
      val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
      val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt,
          "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt,
          "updatedAt")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
      val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
      val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt,
          "gifPreviewUrl")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
      val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
      val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
      val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
      val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
      val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt,
          "reactionsLike")
      val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt,
          "reactionsLove")
      val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt,
          "reactionsCare")
      val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt,
          "reactionsLaugh")
      val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt,
          "reactionsWow")
      val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt,
          "reactionsBoring")
      val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt,
          "reactionsSad")
      val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt,
          "reactionsAngry")
      val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
      val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt,
          "photosWidths")
      val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt,
          "photosHeights")
      val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt,
          "authorUsername")
      val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt,
          "authorDisplayName")
      val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt,
          "authorIntro")
      val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
          "authorProfilePicture")
      val _columnIndexOfAuthorGoogleProfilePicture: Int =
          getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
      val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt,
          "authorProfileCover")
      val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt,
          "authorJoinedAt")
      val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt,
          "authorMembership")
      val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt,
          "authorAcctStatus")
      val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt,
          "authorExpPoints")
      val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt,
          "authorStars")
      val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt,
          "authorFollowing")
      val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt,
          "authorFollowers")
      val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt,
          "authorPosts")
      val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt,
          "authorIsFollowed")
      val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt,
          "authorIsBlocked")
      val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt,
          "authorIsBlocking")
      val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt,
          "userReaction")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt,
          "reportType")
      val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt,
          "reportNote")
      val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      // Starts empty, so a page whose query returns no rows yields an empty list, which the paging
      // source treats as the end of data.
      val _result: MutableList<Comment> = mutableListOf()
      // step returns true while a row is available and false after the last one, so each pass
      // builds exactly one Comment from the current row.
      while (_stmt.step()) {
        val _item: Comment
        val _tmpId: Int
        // id, mstaId and authorId are read with no null check; SQLite reports NULL as 0 through
        // getLong, so a NULL here becomes 0 rather than null. toInt keeps only the low 32 bits, so
        // for example a stored 4294967297 becomes 1.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpMstaId: Int
        _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
        val _tmpAuthorId: Int
        _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
        // Nullable integer columns follow one pattern: check isNull first, because getLong alone
        // cannot tell NULL apart from a stored 0; a NULL topic stays null, while a stored 0
        // becomes 0.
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
        // Text columns use the same isNull check, so a NULL createdAt becomes null while an empty
        // stored string stays an empty string.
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
        // type and language are non-null in Comment, so like id they are read without a null check
        // and a NULL value arrives as 0.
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
        // From here to the reaction counts every integer column is nullable, so a row whose count
        // columns are NULL keeps those fields null instead of 0.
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
        // photos, photosWidths and photosHeights are copied as raw text; nothing here splits them
        // or checks that the three agree in length.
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
        // SQLite has no boolean type, so this flag is stored as an integer and read first into a
        // nullable Int.
        val _tmpAuthorIsFollowed: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
        }
        // Any nonzero value counts as true, so 1 and 2 both give true, 0 gives false, and NULL
        // stays null.
        _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
        // The blocked and blocking flags below repeat the same three-way mapping from integer or
        // NULL to Boolean?.
        val _tmpAuthorIsBlocked: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
        }
        _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
        val _tmpAuthorIsBlocking: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
        }
        _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
        // userReaction is kept as the raw nullable integer; no mapping to a reaction kind happens
        // here.
        val _tmpUserReaction: Int?
        if (_stmt.isNull(_columnIndexOfUserReaction)) {
          _tmpUserReaction = null
        } else {
          _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
        }
        // reportType and reportNote are read as text and are null when the row has no value.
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
        // sorted and label are the last two columns and fill the last two constructor arguments.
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
        // Arguments are passed by position, so their order must match Comment's primary
        // constructor exactly; the literal null sits between the author stars and following values
        // and is not read from any column. Adding, removing or reordering a Comment field needs
        // this call and the column lookups above changed to match.
        _item =
            Comment(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpGifUrl,_tmpGifPreviewUrl,_tmpStatus,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpReplies,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpUserReaction,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        _result.add(_item)
      }
      // The list is the result of the performSuspending block and so becomes the page's items.
      _result
    } finally {
      // Closing here ends the prepared statement's use of the connection before performSuspending
      // releases it.
      _stmt.close()
    }
  }
}
