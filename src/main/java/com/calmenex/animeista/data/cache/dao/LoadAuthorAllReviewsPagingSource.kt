/*
 * Turns the rows of a paged Review query into Review objects. LimitOffsetPagingSource wraps the
 * query with a limit and an offset for each page and hands the result to convertRows. convertRows
 * runs that query on the DAO's database and finds all 44 column positions by name once. It then
 * walks the rows, turning SQLite NULLs into Kotlin nulls. The columns and value encodings match
 * ReviewInsertAdapter in the same package: integers go through Long, the follow flag through 1/0
 * and the rating through Double. So a stored Review reads back with its values, except for one
 * constructor argument that this reader always passes as null.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.calmenex.animeista.data.models.Review

/**
 * query is the SELECT without paging; the base class adds the limit and offset for each page.
 * tables is passed through so the base class can watch those tables and invalidate this source
 * when any of them changes. impl is kept only for its __db, the database that convertRows runs on.
 */
internal class LoadAuthorAllReviewsPagingSource(
  query: RoomRawQuery,
  private val impl: ReviewsDao_Impl,
  database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<Review>(query, database, *tables) {
  /**
   * The base class calls this with a query already limited to one page. The returned list has one
   * Review per row the statement yields, so it can be shorter than the page size near the end and
   * empty past it. The two flags given to performSuspending ask for a read-only connection without
   * opening a transaction.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<Review> = performSuspending(impl.__db, true, false) { _connection ->
    val _statement = _connection.prepare(limitOffsetQuery.sql)
    try {
      // Binds the windowed query's arguments, including its limit and offset values, before the
      // first step; SQLite treats a placeholder that was never bound as NULL.
      limitOffsetQuery.getBindingFunction()(_statement)
      // Column positions are looked up by name once, before the loop, so the SELECT may list its
      // columns in any order. If any of these 44 names is missing from the result,
      // getColumnIndexOrThrow throws and no page is produced.
      val _columnIndexOfId = getColumnIndexOrThrow(_statement, "id")
      val _columnIndexOfMstaId = getColumnIndexOrThrow(_statement, "mstaId")
      val _columnIndexOfAuthorId = getColumnIndexOrThrow(_statement, "authorId")
      val _columnIndexOfTopic = getColumnIndexOrThrow(_statement, "topic")
      val _columnIndexOfTopicId = getColumnIndexOrThrow(_statement, "topicId")
      val _columnIndexOfPublishedAt = getColumnIndexOrThrow(_statement, "publishedAt")
      val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_statement, "updatedAt")
      val _columnIndexOfLanguage = getColumnIndexOrThrow(_statement, "language")
      val _columnIndexOfBody = getColumnIndexOrThrow(_statement, "body")
      val _columnIndexOfSpoiler = getColumnIndexOrThrow(_statement, "spoiler")
      val _columnIndexOfRecommendation = getColumnIndexOrThrow(_statement, "recommendation")
      val _columnIndexOfStatus = getColumnIndexOrThrow(_statement, "status")
      val _columnIndexOfVotesUp = getColumnIndexOrThrow(_statement, "votesUp")
      val _columnIndexOfVotesDown = getColumnIndexOrThrow(_statement, "votesDown")
      val _columnIndexOfReports = getColumnIndexOrThrow(_statement, "reports")
      val _columnIndexOfTitle = getColumnIndexOrThrow(_statement, "title")
      val _columnIndexOfTitleEn = getColumnIndexOrThrow(_statement, "titleEn")
      val _columnIndexOfTitleId = getColumnIndexOrThrow(_statement, "titleId")
      val _columnIndexOfTitleType = getColumnIndexOrThrow(_statement, "titleType")
      val _columnIndexOfTitleImage = getColumnIndexOrThrow(_statement, "titleImage")
      val _columnIndexOfAuthorUsername = getColumnIndexOrThrow(_statement, "authorUsername")
      val _columnIndexOfAuthorDisplayName = getColumnIndexOrThrow(_statement, "authorDisplayName")
      val _columnIndexOfAuthorIntro = getColumnIndexOrThrow(_statement, "authorIntro")
      val _columnIndexOfAuthorProfilePicture = getColumnIndexOrThrow(_statement, "authorProfilePicture")
      val _columnIndexOfAuthorGoogleProfilePicture = getColumnIndexOrThrow(_statement,
          "authorGoogleProfilePicture")
      val _columnIndexOfAuthorProfileCover = getColumnIndexOrThrow(_statement, "authorProfileCover")
      val _columnIndexOfAuthorJoinedAt = getColumnIndexOrThrow(_statement, "authorJoinedAt")
      val _columnIndexOfAuthorMembership = getColumnIndexOrThrow(_statement, "authorMembership")
      val _columnIndexOfAuthorAcctStatus = getColumnIndexOrThrow(_statement, "authorAcctStatus")
      val _columnIndexOfAuthorStars = getColumnIndexOrThrow(_statement, "authorStars")
      val _columnIndexOfAuthorFollowing = getColumnIndexOrThrow(_statement, "authorFollowing")
      val _columnIndexOfAuthorFollowers = getColumnIndexOrThrow(_statement, "authorFollowers")
      val _columnIndexOfAuthorPosts = getColumnIndexOrThrow(_statement, "authorPosts")
      val _columnIndexOfAuthorIsFollowed = getColumnIndexOrThrow(_statement, "authorIsFollowed")
      val _columnIndexOfRating = getColumnIndexOrThrow(_statement, "rating")
      val _columnIndexOfStoryRating = getColumnIndexOrThrow(_statement, "storyRating")
      val _columnIndexOfCharactersRating = getColumnIndexOrThrow(_statement, "charactersRating")
      val _columnIndexOfGraphicsRating = getColumnIndexOrThrow(_statement, "graphicsRating")
      val _columnIndexOfMusicRating = getColumnIndexOrThrow(_statement, "musicRating")
      val _columnIndexOfUserVoting = getColumnIndexOrThrow(_statement, "userVoting")
      val _columnIndexOfReportType = getColumnIndexOrThrow(_statement, "reportType")
      val _columnIndexOfReportNote = getColumnIndexOrThrow(_statement, "reportNote")
      val _columnIndexOfSorted = getColumnIndexOrThrow(_statement, "sorted")
      val _columnIndexOfLabel = getColumnIndexOrThrow(_statement, "label")
      // Rows are added in the order step returns them, so the list keeps the query's own ordering;
      // a page with no rows gives an empty list.
      val _result = mutableListOf<Review>()
      // step returns true while a row is current and false after the last one, so each pass builds
      // exactly one Review from the current row.
      while (_statement.step()) {
        val _item: Review
        val _tmpId: Int
        // id and mstaId are read without a NULL check because Review takes them as non-null Int.
        // SQLite returns 0 when an integer is read from NULL, so a NULL in either column arrives
        // as 0.
        _tmpId = _statement.getLong(_columnIndexOfId).toInt()
        val _tmpMstaId: Int
        _tmpMstaId = _statement.getLong(_columnIndexOfMstaId).toInt()
        // Each remaining column follows the same pattern: isNull is checked first, then the typed
        // read runs, so a database NULL becomes a Kotlin null instead of whatever default the
        // typed read would give.
        val _tmpAuthorId: Int?
        if (_statement.isNull(_columnIndexOfAuthorId)) {
          _tmpAuthorId = null
        } else {
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits: a stored 4294967297 (2^32 + 1) reads back as 1. Values written by
          // ReviewInsertAdapter start as Int, so they fit.
          _tmpAuthorId = _statement.getLong(_columnIndexOfAuthorId).toInt()
        }
        val _tmpTopic: Int?
        if (_statement.isNull(_columnIndexOfTopic)) {
          _tmpTopic = null
        } else {
          _tmpTopic = _statement.getLong(_columnIndexOfTopic).toInt()
        }
        val _tmpTopicId: Int?
        if (_statement.isNull(_columnIndexOfTopicId)) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = _statement.getLong(_columnIndexOfTopicId).toInt()
        }
        val _tmpPublishedAt: String?
        if (_statement.isNull(_columnIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _statement.getText(_columnIndexOfPublishedAt)
        }
        val _tmpUpdatedAt: String?
        if (_statement.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _statement.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpLanguage: Int?
        if (_statement.isNull(_columnIndexOfLanguage)) {
          _tmpLanguage = null
        } else {
          _tmpLanguage = _statement.getLong(_columnIndexOfLanguage).toInt()
        }
        val _tmpBody: String?
        if (_statement.isNull(_columnIndexOfBody)) {
          _tmpBody = null
        } else {
          _tmpBody = _statement.getText(_columnIndexOfBody)
        }
        val _tmpSpoiler: Int?
        if (_statement.isNull(_columnIndexOfSpoiler)) {
          _tmpSpoiler = null
        } else {
          _tmpSpoiler = _statement.getLong(_columnIndexOfSpoiler).toInt()
        }
        val _tmpRecommendation: Int?
        if (_statement.isNull(_columnIndexOfRecommendation)) {
          _tmpRecommendation = null
        } else {
          _tmpRecommendation = _statement.getLong(_columnIndexOfRecommendation).toInt()
        }
        val _tmpStatus: Int?
        if (_statement.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _statement.getLong(_columnIndexOfStatus).toInt()
        }
        val _tmpVotesUp: Int?
        if (_statement.isNull(_columnIndexOfVotesUp)) {
          _tmpVotesUp = null
        } else {
          _tmpVotesUp = _statement.getLong(_columnIndexOfVotesUp).toInt()
        }
        val _tmpVotesDown: Int?
        if (_statement.isNull(_columnIndexOfVotesDown)) {
          _tmpVotesDown = null
        } else {
          _tmpVotesDown = _statement.getLong(_columnIndexOfVotesDown).toInt()
        }
        val _tmpReports: Int?
        if (_statement.isNull(_columnIndexOfReports)) {
          _tmpReports = null
        } else {
          _tmpReports = _statement.getLong(_columnIndexOfReports).toInt()
        }
        val _tmpTitle: String?
        if (_statement.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _statement.getText(_columnIndexOfTitle)
        }
        val _tmpTitleEn: String?
        if (_statement.isNull(_columnIndexOfTitleEn)) {
          _tmpTitleEn = null
        } else {
          _tmpTitleEn = _statement.getText(_columnIndexOfTitleEn)
        }
        val _tmpTitleId: Int?
        if (_statement.isNull(_columnIndexOfTitleId)) {
          _tmpTitleId = null
        } else {
          _tmpTitleId = _statement.getLong(_columnIndexOfTitleId).toInt()
        }
        val _tmpTitleType: Int?
        if (_statement.isNull(_columnIndexOfTitleType)) {
          _tmpTitleType = null
        } else {
          _tmpTitleType = _statement.getLong(_columnIndexOfTitleType).toInt()
        }
        val _tmpTitleImage: String?
        if (_statement.isNull(_columnIndexOfTitleImage)) {
          _tmpTitleImage = null
        } else {
          _tmpTitleImage = _statement.getText(_columnIndexOfTitleImage)
        }
        val _tmpAuthorUsername: String?
        if (_statement.isNull(_columnIndexOfAuthorUsername)) {
          _tmpAuthorUsername = null
        } else {
          _tmpAuthorUsername = _statement.getText(_columnIndexOfAuthorUsername)
        }
        val _tmpAuthorDisplayName: String?
        if (_statement.isNull(_columnIndexOfAuthorDisplayName)) {
          _tmpAuthorDisplayName = null
        } else {
          _tmpAuthorDisplayName = _statement.getText(_columnIndexOfAuthorDisplayName)
        }
        val _tmpAuthorIntro: String?
        if (_statement.isNull(_columnIndexOfAuthorIntro)) {
          _tmpAuthorIntro = null
        } else {
          _tmpAuthorIntro = _statement.getText(_columnIndexOfAuthorIntro)
        }
        val _tmpAuthorProfilePicture: String?
        if (_statement.isNull(_columnIndexOfAuthorProfilePicture)) {
          _tmpAuthorProfilePicture = null
        } else {
          _tmpAuthorProfilePicture = _statement.getText(_columnIndexOfAuthorProfilePicture)
        }
        val _tmpAuthorGoogleProfilePicture: String?
        if (_statement.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
          _tmpAuthorGoogleProfilePicture = null
        } else {
          _tmpAuthorGoogleProfilePicture = _statement.getText(_columnIndexOfAuthorGoogleProfilePicture)
        }
        val _tmpAuthorProfileCover: String?
        if (_statement.isNull(_columnIndexOfAuthorProfileCover)) {
          _tmpAuthorProfileCover = null
        } else {
          _tmpAuthorProfileCover = _statement.getText(_columnIndexOfAuthorProfileCover)
        }
        val _tmpAuthorJoinedAt: String?
        if (_statement.isNull(_columnIndexOfAuthorJoinedAt)) {
          _tmpAuthorJoinedAt = null
        } else {
          _tmpAuthorJoinedAt = _statement.getText(_columnIndexOfAuthorJoinedAt)
        }
        val _tmpAuthorMembership: String?
        if (_statement.isNull(_columnIndexOfAuthorMembership)) {
          _tmpAuthorMembership = null
        } else {
          _tmpAuthorMembership = _statement.getText(_columnIndexOfAuthorMembership)
        }
        val _tmpAuthorAcctStatus: String?
        if (_statement.isNull(_columnIndexOfAuthorAcctStatus)) {
          _tmpAuthorAcctStatus = null
        } else {
          _tmpAuthorAcctStatus = _statement.getText(_columnIndexOfAuthorAcctStatus)
        }
        val _tmpAuthorStars: Int?
        if (_statement.isNull(_columnIndexOfAuthorStars)) {
          _tmpAuthorStars = null
        } else {
          _tmpAuthorStars = _statement.getLong(_columnIndexOfAuthorStars).toInt()
        }
        val _tmpAuthorFollowing: Int?
        if (_statement.isNull(_columnIndexOfAuthorFollowing)) {
          _tmpAuthorFollowing = null
        } else {
          _tmpAuthorFollowing = _statement.getLong(_columnIndexOfAuthorFollowing).toInt()
        }
        val _tmpAuthorFollowers: Int?
        if (_statement.isNull(_columnIndexOfAuthorFollowers)) {
          _tmpAuthorFollowers = null
        } else {
          _tmpAuthorFollowers = _statement.getLong(_columnIndexOfAuthorFollowers).toInt()
        }
        val _tmpAuthorPosts: Int?
        if (_statement.isNull(_columnIndexOfAuthorPosts)) {
          _tmpAuthorPosts = null
        } else {
          _tmpAuthorPosts = _statement.getLong(_columnIndexOfAuthorPosts).toInt()
        }
        // The follow flag is stored as an integer, so it takes two steps: first the nullable Int
        // goes into _tmp, then it becomes the Boolean.
        val _tmpAuthorIsFollowed: Boolean?
        val _tmp: Int?
        if (_statement.isNull(_columnIndexOfAuthorIsFollowed)) {
          _tmp = null
        } else {
          _tmp = _statement.getLong(_columnIndexOfAuthorIsFollowed).toInt()
        }
        // Any nonzero value means true, so 1 and 2 both give true, 0 gives false and NULL stays
        // null; ReviewInsertAdapter only ever writes 1 or 0.
        _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
        val _tmpRating: Float?
        if (_statement.isNull(_columnIndexOfRating)) {
          _tmpRating = null
        } else {
          // The rating is read as Double and narrowed to Float. A value written from a Float, such
          // as 4.5f, comes back unchanged, while a Double such as 0.1 is rounded to the nearest
          // Float.
          _tmpRating = _statement.getDouble(_columnIndexOfRating).toFloat()
        }
        val _tmpStoryRating: Int?
        if (_statement.isNull(_columnIndexOfStoryRating)) {
          _tmpStoryRating = null
        } else {
          _tmpStoryRating = _statement.getLong(_columnIndexOfStoryRating).toInt()
        }
        val _tmpCharactersRating: Int?
        if (_statement.isNull(_columnIndexOfCharactersRating)) {
          _tmpCharactersRating = null
        } else {
          _tmpCharactersRating = _statement.getLong(_columnIndexOfCharactersRating).toInt()
        }
        val _tmpGraphicsRating: Int?
        if (_statement.isNull(_columnIndexOfGraphicsRating)) {
          _tmpGraphicsRating = null
        } else {
          _tmpGraphicsRating = _statement.getLong(_columnIndexOfGraphicsRating).toInt()
        }
        val _tmpMusicRating: Int?
        if (_statement.isNull(_columnIndexOfMusicRating)) {
          _tmpMusicRating = null
        } else {
          _tmpMusicRating = _statement.getLong(_columnIndexOfMusicRating).toInt()
        }
        val _tmpUserVoting: Int?
        if (_statement.isNull(_columnIndexOfUserVoting)) {
          _tmpUserVoting = null
        } else {
          _tmpUserVoting = _statement.getLong(_columnIndexOfUserVoting).toInt()
        }
        val _tmpReportType: String?
        if (_statement.isNull(_columnIndexOfReportType)) {
          _tmpReportType = null
        } else {
          _tmpReportType = _statement.getText(_columnIndexOfReportType)
        }
        val _tmpReportNote: String?
        if (_statement.isNull(_columnIndexOfReportNote)) {
          _tmpReportNote = null
        } else {
          _tmpReportNote = _statement.getText(_columnIndexOfReportNote)
        }
        val _tmpSorted: Int?
        if (_statement.isNull(_columnIndexOfSorted)) {
          _tmpSorted = null
        } else {
          _tmpSorted = _statement.getLong(_columnIndexOfSorted).toInt()
        }
        val _tmpLabel: Int?
        if (_statement.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _statement.getLong(_columnIndexOfLabel).toInt()
        }
        // The arguments are positional and must follow Review's constructor order exactly;
        // swapping two fields of the same type would still compile but put data in the wrong
        // place. The literal null after _tmpAuthorStars fills a constructor slot that has no
        // column in this query, so every Review from this source carries null there.
        _item = Review(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpPublishedAt,_tmpUpdatedAt,_tmpLanguage,_tmpBody,_tmpSpoiler,_tmpRecommendation,_tmpStatus,_tmpVotesUp,_tmpVotesDown,_tmpReports,_tmpTitle,_tmpTitleEn,_tmpTitleId,_tmpTitleType,_tmpTitleImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpRating,_tmpStoryRating,_tmpCharactersRating,_tmpGraphicsRating,_tmpMusicRating,_tmpUserVoting,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        _result.add(_item)
      }
      // The list is the value of the try block and therefore the lambda's result; it is returned
      // after finally has closed the statement.
      _result
    } finally {
      // Runs after success, after a missing column and after a failed read alike, so the statement
      // is released before performSuspending gets its connection back.
      _statement.close()
    }
  }
}
