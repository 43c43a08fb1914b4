/*
 * Turns database rows into pages of Review objects for the paging library. The inherited
 * LimitOffsetPagingSource runs the given query over the listed tables in windows. It hands each
 * windowed query to convertRows, which runs it on the database taken from the supplied
 * ReviewsDao_Impl. Column positions are looked up by name once per page. Each row is then stepped
 * through, nullable columns are checked before they are read, and the values are passed
 * positionally to the Review constructor. The prepared statement is closed in a finally block, so
 * it is released whether mapping succeeds or throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Review

/**
 * The query and tables go straight to the paging base class, which watches those table names so
 * the source can be invalidated when they change; reviewsDao is kept only so convertRows can reach
 * its database, and the database parameter is used only by the base class.
 */
class ReviewsDao_ImplLoadReportedReviews1(
  query: RoomRawQuery,
  private val reviewsDao: ReviewsDao_Impl,
  database: RoomDatabase,
  tables: Array<String>
) : LimitOffsetPagingSource<Review>(query, database, *tables) {
  /**
   * Called by the base class for each load with a query already restricted to one window of rows;
   * the result holds one Review per returned row, in the order the statement yields them.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> {
    // The flags ask for a read-only connection with no transaction around the read; whatever the
    // lambda's last expression evaluates to, here the filled list, becomes this method's return
    // value.
    return performSuspending(reviewsDao.__db, true, false) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // Arguments must be bound before the first step, since stepping runs the statement with
    // whatever is bound at that moment.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Each lookup throws when the name is not among the result's columns, so the query must
      // project every one of these names; resolving them here, before the loop, means the name
      // search runs once per page instead of once per row.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
      val _cursorIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
      val _cursorIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
      val _cursorIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
      val _cursorIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "publishedAt")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
      val _cursorIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
      val _cursorIndexOfRecommendation: Int = getColumnIndexOrThrow(_stmt, "recommendation")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _cursorIndexOfVotesUp: Int = getColumnIndexOrThrow(_stmt, "votesUp")
      val _cursorIndexOfVotesDown: Int = getColumnIndexOrThrow(_stmt, "votesDown")
      val _cursorIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfTitleEn: Int = getColumnIndexOrThrow(_stmt, "titleEn")
      val _cursorIndexOfTitleId: Int = getColumnIndexOrThrow(_stmt, "titleId")
      val _cursorIndexOfTitleType: Int = getColumnIndexOrThrow(_stmt, "titleType")
      val _cursorIndexOfTitleImage: Int = getColumnIndexOrThrow(_stmt, "titleImage")
      val _cursorIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
      val _cursorIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
      val _cursorIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
      val _cursorIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
      val _cursorIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
          "authorGoogleProfilePicture")
      val _cursorIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
      val _cursorIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
      val _cursorIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
      val _cursorIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
      val _cursorIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
      val _cursorIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
      val _cursorIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
      val _cursorIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
      val _cursorIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
      val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
      val _cursorIndexOfStoryRating: Int = getColumnIndexOrThrow(_stmt, "storyRating")
      val _cursorIndexOfCharactersRating: Int = getColumnIndexOrThrow(_stmt, "charactersRating")
      val _cursorIndexOfGraphicsRating: Int = getColumnIndexOrThrow(_stmt, "graphicsRating")
      val _cursorIndexOfMusicRating: Int = getColumnIndexOrThrow(_stmt, "musicRating")
      val _cursorIndexOfUserVoting: Int = getColumnIndexOrThrow(_stmt, "userVoting")
      val _cursorIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
      val _cursorIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
      val _cursorIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      // A fresh list per call, so pages never share state; a window with no rows yields an empty
      // list rather than null.
      val _result: MutableList<Review> = mutableListOf<Review>()
      // step advances to the next row and returns false once the rows run out, which ends the
      // loop.
      while (_stmt.step()) {
        val _item: Review
        val _tmpId: Int
        // id and mstaId are read without a null check, so a NULL there would come back as 0; toInt
        // keeps only the low 32 bits, so a stored 4294967297 would become 1.
        _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
        val _tmpMstaId: Int
        _tmpMstaId = _stmt.getLong(_cursorIndexOfMstaId).toInt()
        // Every optional column is checked with isNull first, because SQLite's integer and text
        // readers do not signal NULL; for example, a NULL integer would read as 0, which could not
        // be told apart from a real zero once it is stored in an Int?.
        val _tmpAuthorId: Int?
        if (_stmt.isNull(_cursorIndexOfAuthorId)) {
          _tmpAuthorId = null
        } else {
          _tmpAuthorId = _stmt.getLong(_cursorIndexOfAuthorId).toInt()
        }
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
        // Text columns follow the same pattern, using getText in place of getLong; an empty string
        // stays an empty string and only SQL NULL becomes null.
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_cursorIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_cursorIndexOfPublishedAt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt)
        }
        val _tmpLanguage: Int?
        if (_stmt.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null
        } else {
          _tmpLanguage = _stmt.getLong(_cursorIndexOfLanguage).toInt()
        }
        val _tmpBody: String?
        if (_stmt.isNull(_cursorIndexOfBody)) {
          _tmpBody = null
        } else {
          _tmpBody = _stmt.getText(_cursorIndexOfBody)
        }
        val _tmpSpoiler: Int?
        if (_stmt.isNull(_cursorIndexOfSpoiler)) {
          _tmpSpoiler = null
        } else {
          _tmpSpoiler = _stmt.getLong(_cursorIndexOfSpoiler).toInt()
        }
        val _tmpRecommendation: Int?
        if (_stmt.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null
        } else {
          _tmpRecommendation = _stmt.getLong(_cursorIndexOfRecommendation).toInt()
        }
        val _tmpStatus: Int?
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
        }
        val _tmpVotesUp: Int?
        if (_stmt.isNull(_cursorIndexOfVotesUp)) {
          _tmpVotesUp = null
        } else {
          _tmpVotesUp = _stmt.getLong(_cursorIndexOfVotesUp).toInt()
        }
        val _tmpVotesDown: Int?
        if (_stmt.isNull(_cursorIndexOfVotesDown)) {
          _tmpVotesDown = null
        } else {
          _tmpVotesDown = _stmt.getLong(_cursorIndexOfVotesDown).toInt()
        }
        val _tmpReports: Int?
        if (_stmt.isNull(_cursorIndexOfReports)) {
          _tmpReports = null
        } else {
          _tmpReports = _stmt.getLong(_cursorIndexOfReports).toInt()
        }
        // Columns from here on are read the same way. Each Review field gets its own lookup, so
        // adding a column means adding both an index above and a read here.
        val _tmpTitle: String?
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
        }
        val _tmpTitleEn: String?
        if (_stmt.isNull(_cursorIndexOfTitleEn)) {
          _tmpTitleEn = null
        } else {
          _tmpTitleEn = _stmt.getText(_cursorIndexOfTitleEn)
        }
        val _tmpTitleId: Int?
        if (_stmt.isNull(_cursorIndexOfTitleId)) {
          _tmpTitleId = null
        } else {
          _tmpTitleId = _stmt.getLong(_cursorIndexOfTitleId).toInt()
        }
        val _tmpTitleType: Int?
        if (_stmt.isNull(_cursorIndexOfTitleType)) {
          _tmpTitleType = null
        } else {
          _tmpTitleType = _stmt.getLong(_cursorIndexOfTitleType).toInt()
        }
        val _tmpTitleImage: String?
        if (_stmt.isNull(_cursorIndexOfTitleImage)) {
          _tmpTitleImage = null
        } else {
          _tmpTitleImage = _stmt.getText(_cursorIndexOfTitleImage)
        }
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
        // Author counters are widened integers like the review counters above and share their
        // 32-bit truncation on very large values.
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
        // The boolean is stored as an integer, so it is read into a temporary Int? first and
        // converted afterwards.
        val _tmpAuthorIsFollowed: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfAuthorIsFollowed)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfAuthorIsFollowed).toInt()
        }
        // Any nonzero value counts as true, so 1 and 2 both give true and 0 gives false, while
        // NULL stays null instead of defaulting to false.
        _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
        // The rating is read as a double and narrowed to Float, so a stored 4.123456789 keeps only
        // about seven significant digits.
        val _tmpRating: Float?
        if (_stmt.isNull(_cursorIndexOfRating)) {
          _tmpRating = null
        } else {
          _tmpRating = _stmt.getDouble(_cursorIndexOfRating).toFloat()
        }
        val _tmpStoryRating: Int?
        if (_stmt.isNull(_cursorIndexOfStoryRating)) {
          _tmpStoryRating = null
        } else {
          _tmpStoryRating = _stmt.getLong(_cursorIndexOfStoryRating).toInt()
        }
        val _tmpCharactersRating: Int?
        if (_stmt.isNull(_cursorIndexOfCharactersRating)) {
          _tmpCharactersRating = null
        } else {
          _tmpCharactersRating = _stmt.getLong(_cursorIndexOfCharactersRating).toInt()
        }
        val _tmpGraphicsRating: Int?
        if (_stmt.isNull(_cursorIndexOfGraphicsRating)) {
          _tmpGraphicsRating = null
        } else {
          _tmpGraphicsRating = _stmt.getLong(_cursorIndexOfGraphicsRating).toInt()
        }
        val _tmpMusicRating: Int?
        if (_stmt.isNull(_cursorIndexOfMusicRating)) {
          _tmpMusicRating = null
        } else {
          _tmpMusicRating = _stmt.getLong(_cursorIndexOfMusicRating).toInt()
        }
        // The user vote and the per-aspect ratings above are whole numbers here, unlike rating,
        // which is fractional.
        val _tmpUserVoting: Int?
        if (_stmt.isNull(_cursorIndexOfUserVoting)) {
          _tmpUserVoting = null
        } else {
          _tmpUserVoting = _stmt.getLong(_cursorIndexOfUserVoting).toInt()
        }
        // The report type and note are read as free text; no check against a fixed set of values
        // is made.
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
        // sorted and label are plain nullable integers; nothing in this mapping gives their values
        // any meaning.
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
        // Arguments are passed by position, so their order must match Review's constructor
        // exactly; swapping two parameters of the same type in Review would compile and silently
        // mix up values. The literal null after the author stars fills a parameter that has no
        // column in this query.
        _item = Review(_tmpId, _tmpMstaId, _tmpAuthorId, _tmpTopic, _tmpTopicId, _tmpPublishedAt,
            _tmpUpdatedAt, _tmpLanguage, _tmpBody, _tmpSpoiler, _tmpRecommendation, _tmpStatus,
            _tmpVotesUp, _tmpVotesDown, _tmpReports, _tmpTitle, _tmpTitleEn, _tmpTitleId,
            _tmpTitleType, _tmpTitleImage, _tmpAuthorUsername, _tmpAuthorDisplayName,
            _tmpAuthorIntro, _tmpAuthorProfilePicture, _tmpAuthorGoogleProfilePicture,
            _tmpAuthorProfileCover, _tmpAuthorJoinedAt, _tmpAuthorMembership, _tmpAuthorAcctStatus,
            _tmpAuthorStars,null, _tmpAuthorFollowing, _tmpAuthorFollowers, _tmpAuthorPosts,
            _tmpAuthorIsFollowed, _tmpRating, _tmpStoryRating, _tmpCharactersRating,
            _tmpGraphicsRating, _tmpMusicRating, _tmpUserVoting, _tmpReportType, _tmpReportNote,
            _tmpSorted, _tmpLabel)
        // Rows are appended in step order, so the list keeps the query's ordering, which the base
        // class relies on when it joins windows into pages.
        _result.add(_item)
      }
      // The list is the lambda's final expression, so it is what performSuspending and then
      // convertRows return.
      _result
    } finally {
      // Closing in finally releases the statement even when a column lookup, a read or the Review
      // constructor throws; without it an exception would leave the statement open on the
      // connection.
      _stmt.close()
    }
    }
  }
}
