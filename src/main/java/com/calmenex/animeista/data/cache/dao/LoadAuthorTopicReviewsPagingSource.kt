/*
 * Turns the rows of one page of a Room raw query into Review objects for paging. The class extends
 * Room's LimitOffsetPagingSource, which adds a limit and offset to the query for each page it
 * needs and watches the given tables so that writes to them invalidate the source. For each page
 * it calls convertRows with the page query. convertRows runs that query on a read-only connection
 * from the DAO's database and finds every expected column by name once. It then reads each row
 * into a Review, turning SQL NULL into null and the integer follow flag into a Boolean, and closes
 * the statement before returning the list.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import com.calmenex.animeista.data.models.Review

/**
 * The query, database and table names go straight to the base class. Only writes to the listed
 * tables make the paging source reload, so a table the query reads but that is left out would
 * never cause a refresh. The DAO is kept only for its database handle, which convertRows uses to
 * get a connection.
 */
class LoadAuthorTopicReviewsPagingSource(
    sqLiteQuery: RoomRawQuery,
    private val _dao: ReviewsDao_Impl,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<Review>(sqLiteQuery, db, *tables) {
    /**
     * The base class calls this once per page, with a query that already holds that page's limit
     * and offset. performSuspending gets true for read-only and false for transaction, so the page
     * is read on a read-only connection with no transaction around it. The list holds one Review
     * for each row returned, in the order the statement returns them. A page past the last row
     * gives an empty list.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> = performSuspending(_dao.__db, true, false) { _connection ->
        val sqlCompiledStatement = _connection.prepare(limitOffsetQuery.sql)
        // This binds the original query's arguments and the page limit and offset into the
        // statement's placeholders. It must run after prepare and before the first step. SQLite
        // reads any unbound placeholder as NULL, so skipping this would run the query with all its
        // arguments NULL.
        limitOffsetQuery.getBindingFunction().invoke(sqlCompiledStatement)
        // The list is created outside the try so that it can be the block's result after the
        // finally has closed the statement.
        val _result = ArrayList<Review>()
        // Every read from the statement sits inside this try, so the close in finally still runs
        // when a column is missing or a row read throws.
        try {
            // Column positions are found by name once per page, not once per row, and each later
            // read uses these positions. getColumnIndexOrThrow throws if the result has no column
            // of that name. Renaming a column in the query or table without changing the matching
            // name here therefore makes every page load fail before any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(sqlCompiledStatement, "id")
            val _columnIndexOfMstaId = getColumnIndexOrThrow(sqlCompiledStatement, "mstaId")
            val _columnIndexOfAuthorId = getColumnIndexOrThrow(sqlCompiledStatement, "authorId")
            val _columnIndexOfTopic = getColumnIndexOrThrow(sqlCompiledStatement, "topic")
            val _columnIndexOfTopicId = getColumnIndexOrThrow(sqlCompiledStatement, "topicId")
            val _columnIndexOfPublishedAt = getColumnIndexOrThrow(sqlCompiledStatement, "publishedAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(sqlCompiledStatement, "updatedAt")
            val _columnIndexOfLanguage = getColumnIndexOrThrow(sqlCompiledStatement, "language")
            val _columnIndexOfBody = getColumnIndexOrThrow(sqlCompiledStatement, "body")
            val _columnIndexOfSpoiler = getColumnIndexOrThrow(sqlCompiledStatement, "spoiler")
            val _columnIndexOfRecommendation = getColumnIndexOrThrow(sqlCompiledStatement, "recommendation")
            val _columnIndexOfStatus = getColumnIndexOrThrow(sqlCompiledStatement, "status")
            val _columnIndexOfVotesUp = getColumnIndexOrThrow(sqlCompiledStatement, "votesUp")
            val _columnIndexOfVotesDown = getColumnIndexOrThrow(sqlCompiledStatement, "votesDown")
            val _columnIndexOfReports = getColumnIndexOrThrow(sqlCompiledStatement, "reports")
            val _columnIndexOfTitle = getColumnIndexOrThrow(sqlCompiledStatement, "title")
            val _columnIndexOfTitleEn = getColumnIndexOrThrow(sqlCompiledStatement, "titleEn")
            val _columnIndexOfTitleId = getColumnIndexOrThrow(sqlCompiledStatement, "titleId")
            val _columnIndexOfTitleType = getColumnIndexOrThrow(sqlCompiledStatement, "titleType")
            val _columnIndexOfTitleImage = getColumnIndexOrThrow(sqlCompiledStatement, "titleImage")
            val _columnIndexOfAuthorUsername = getColumnIndexOrThrow(sqlCompiledStatement, "authorUsername")
            val _columnIndexOfAuthorDisplayName = getColumnIndexOrThrow(sqlCompiledStatement, "authorDisplayName")
            val _columnIndexOfAuthorIntro = getColumnIndexOrThrow(sqlCompiledStatement, "authorIntro")
            val _columnIndexOfAuthorProfilePicture = getColumnIndexOrThrow(sqlCompiledStatement, "authorProfilePicture")
            val _columnIndexOfAuthorGoogleProfilePicture = getColumnIndexOrThrow(sqlCompiledStatement, "authorGoogleProfilePicture")
            val _columnIndexOfAuthorProfileCover = getColumnIndexOrThrow(sqlCompiledStatement, "authorProfileCover")
            val _columnIndexOfAuthorJoinedAt = getColumnIndexOrThrow(sqlCompiledStatement, "authorJoinedAt")
            val _columnIndexOfAuthorMembership = getColumnIndexOrThrow(sqlCompiledStatement, "authorMembership")
            val _columnIndexOfAuthorAcctStatus = getColumnIndexOrThrow(sqlCompiledStatement, "authorAcctStatus")
            val _columnIndexOfAuthorStars = getColumnIndexOrThrow(sqlCompiledStatement, "authorStars")
            val _columnIndexOfAuthorFollowing = getColumnIndexOrThrow(sqlCompiledStatement, "authorFollowing")
            val _columnIndexOfAuthorFollowers = getColumnIndexOrThrow(sqlCompiledStatement, "authorFollowers")
            val _columnIndexOfAuthorPosts = getColumnIndexOrThrow(sqlCompiledStatement, "authorPosts")
            val _columnIndexOfAuthorIsFollowed = getColumnIndexOrThrow(sqlCompiledStatement, "authorIsFollowed")
            val _columnIndexOfRating = getColumnIndexOrThrow(sqlCompiledStatement, "rating")
            val _columnIndexOfStoryRating = getColumnIndexOrThrow(sqlCompiledStatement, "storyRating")
            val _columnIndexOfCharactersRating = getColumnIndexOrThrow(sqlCompiledStatement, "charactersRating")
            val _columnIndexOfGraphicsRating = getColumnIndexOrThrow(sqlCompiledStatement, "graphicsRating")
            val _columnIndexOfMusicRating = getColumnIndexOrThrow(sqlCompiledStatement, "musicRating")
            val _columnIndexOfUserVoting = getColumnIndexOrThrow(sqlCompiledStatement, "userVoting")
            val _columnIndexOfReportType = getColumnIndexOrThrow(sqlCompiledStatement, "reportType")
            val _columnIndexOfReportNote = getColumnIndexOrThrow(sqlCompiledStatement, "reportNote")
            // sorted and label are the last two columns looked up, and they fill the last two
            // constructor arguments below.
            val _columnIndexOfSorted = getColumnIndexOrThrow(sqlCompiledStatement, "sorted")
            val _columnIndexOfLabel = getColumnIndexOrThrow(sqlCompiledStatement, "label")
            // step moves to the next row and returns false when no rows are left. An empty page
            // therefore never enters the loop and returns an empty list.
            while (sqlCompiledStatement.step()) {
                val _item: Review
                val _tmpId: Int
                // id and mstaId are read with no NULL check, so they are treated as always
                // present, and SQLite's integer read turns a NULL into 0. getLong gives a Long,
                // and toInt keeps only its low 32 bits, so a stored 4294967297 would come back as
                // 1.
                _tmpId = sqlCompiledStatement.getLong(_columnIndexOfId).toInt()
                val _tmpMstaId: Int
                _tmpMstaId = sqlCompiledStatement.getLong(_columnIndexOfMstaId).toInt()
                // Each nullable column uses the same pattern. isNull is checked first because an
                // integer read of NULL gives 0, which could not be told apart from a stored 0. A
                // NULL column therefore reaches the Review as null, and any other value is read
                // and narrowed.
                val _tmpAuthorId: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorId)) {
                    _tmpAuthorId = null
                } else {
                    _tmpAuthorId = sqlCompiledStatement.getLong(_columnIndexOfAuthorId).toInt()
                }
                val _tmpTopic: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfTopic)) {
                    _tmpTopic = null
                } else {
                    _tmpTopic = sqlCompiledStatement.getLong(_columnIndexOfTopic).toInt()
                }
                val _tmpTopicId: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfTopicId)) {
                    _tmpTopicId = null
                } else {
                    _tmpTopicId = sqlCompiledStatement.getLong(_columnIndexOfTopicId).toInt()
                }
                // Timestamps stay as the stored text. Nothing here parses them or adjusts time
                // zones, so the Review gets exactly the string held in the column.
                val _tmpPublishedAt: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfPublishedAt)) {
                    _tmpPublishedAt = null
                } else {
                    _tmpPublishedAt = sqlCompiledStatement.getText(_columnIndexOfPublishedAt)
                }
                val _tmpUpdatedAt: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = sqlCompiledStatement.getText(_columnIndexOfUpdatedAt)
                }
                // language, spoiler, recommendation and status are integer codes passed on as
                // read. This method gives them no meaning and checks no range.
                val _tmpLanguage: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfLanguage)) {
                    _tmpLanguage = null
                } else {
                    _tmpLanguage = sqlCompiledStatement.getLong(_columnIndexOfLanguage).toInt()
                }
                val _tmpBody: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = sqlCompiledStatement.getText(_columnIndexOfBody)
                }
                val _tmpSpoiler: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfSpoiler)) {
                    _tmpSpoiler = null
                } else {
                    _tmpSpoiler = sqlCompiledStatement.getLong(_columnIndexOfSpoiler).toInt()
                }
                val _tmpRecommendation: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfRecommendation)) {
                    _tmpRecommendation = null
                } else {
                    _tmpRecommendation = sqlCompiledStatement.getLong(_columnIndexOfRecommendation).toInt()
                }
                val _tmpStatus: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = sqlCompiledStatement.getLong(_columnIndexOfStatus).toInt()
                }
                val _tmpVotesUp: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfVotesUp)) {
                    _tmpVotesUp = null
                } else {
                    _tmpVotesUp = sqlCompiledStatement.getLong(_columnIndexOfVotesUp).toInt()
                }
                val _tmpVotesDown: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfVotesDown)) {
                    _tmpVotesDown = null
                } else {
                    _tmpVotesDown = sqlCompiledStatement.getLong(_columnIndexOfVotesDown).toInt()
                }
                val _tmpReports: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfReports)) {
                    _tmpReports = null
                } else {
                    _tmpReports = sqlCompiledStatement.getLong(_columnIndexOfReports).toInt()
                }
                // The title and author fields come from columns of the same result row, so each
                // Review carries its own copy of that text.
                val _tmpTitle: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = sqlCompiledStatement.getText(_columnIndexOfTitle)
                }
                val _tmpTitleEn: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfTitleEn)) {
                    _tmpTitleEn = null
                } else {
                    _tmpTitleEn = sqlCompiledStatement.getText(_columnIndexOfTitleEn)
                }
                val _tmpTitleId: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfTitleId)) {
                    _tmpTitleId = null
                } else {
                    _tmpTitleId = sqlCompiledStatement.getLong(_columnIndexOfTitleId).toInt()
                }
                val _tmpTitleType: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfTitleType)) {
                    _tmpTitleType = null
                } else {
                    _tmpTitleType = sqlCompiledStatement.getLong(_columnIndexOfTitleType).toInt()
                }
                val _tmpTitleImage: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfTitleImage)) {
                    _tmpTitleImage = null
                } else {
                    _tmpTitleImage = sqlCompiledStatement.getText(_columnIndexOfTitleImage)
                }
                val _tmpAuthorUsername: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorUsername)) {
                    _tmpAuthorUsername = null
                } else {
                    _tmpAuthorUsername = sqlCompiledStatement.getText(_columnIndexOfAuthorUsername)
                }
                val _tmpAuthorDisplayName: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorDisplayName)) {
                    _tmpAuthorDisplayName = null
                } else {
                    _tmpAuthorDisplayName = sqlCompiledStatement.getText(_columnIndexOfAuthorDisplayName)
                }
                val _tmpAuthorIntro: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorIntro)) {
                    _tmpAuthorIntro = null
                } else {
                    _tmpAuthorIntro = sqlCompiledStatement.getText(_columnIndexOfAuthorIntro)
                }
                val _tmpAuthorProfilePicture: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorProfilePicture)) {
                    _tmpAuthorProfilePicture = null
                } else {
                    _tmpAuthorProfilePicture = sqlCompiledStatement.getText(_columnIndexOfAuthorProfilePicture)
                }
                val _tmpAuthorGoogleProfilePicture: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
                    _tmpAuthorGoogleProfilePicture = null
                } else {
                    _tmpAuthorGoogleProfilePicture = sqlCompiledStatement.getText(_columnIndexOfAuthorGoogleProfilePicture)
                }
                val _tmpAuthorProfileCover: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorProfileCover)) {
                    _tmpAuthorProfileCover = null
                } else {
                    _tmpAuthorProfileCover = sqlCompiledStatement.getText(_columnIndexOfAuthorProfileCover)
                }
                val _tmpAuthorJoinedAt: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorJoinedAt)) {
                    _tmpAuthorJoinedAt = null
                } else {
                    _tmpAuthorJoinedAt = sqlCompiledStatement.getText(_columnIndexOfAuthorJoinedAt)
                }
                val _tmpAuthorMembership: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorMembership)) {
                    _tmpAuthorMembership = null
                } else {
                    _tmpAuthorMembership = sqlCompiledStatement.getText(_columnIndexOfAuthorMembership)
                }
                val _tmpAuthorAcctStatus: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorAcctStatus)) {
                    _tmpAuthorAcctStatus = null
                } else {
                    _tmpAuthorAcctStatus = sqlCompiledStatement.getText(_columnIndexOfAuthorAcctStatus)
                }
                val _tmpAuthorStars: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorStars)) {
                    _tmpAuthorStars = null
                } else {
                    _tmpAuthorStars = sqlCompiledStatement.getLong(_columnIndexOfAuthorStars).toInt()
                }
                val _tmpAuthorFollowing: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorFollowing)) {
                    _tmpAuthorFollowing = null
                } else {
                    _tmpAuthorFollowing = sqlCompiledStatement.getLong(_columnIndexOfAuthorFollowing).toInt()
                }
                val _tmpAuthorFollowers: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorFollowers)) {
                    _tmpAuthorFollowers = null
                } else {
                    _tmpAuthorFollowers = sqlCompiledStatement.getLong(_columnIndexOfAuthorFollowers).toInt()
                }
                val _tmpAuthorPosts: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorPosts)) {
                    _tmpAuthorPosts = null
                } else {
                    _tmpAuthorPosts = sqlCompiledStatement.getLong(_columnIndexOfAuthorPosts).toInt()
                }
                // authorIsFollowed is stored as an integer. It passes through the nullable Int
                // _tmp first so that a NULL stays null and does not turn into false.
                val _tmpAuthorIsFollowed: Boolean?
                val _tmp: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfAuthorIsFollowed)) {
                    _tmp = null
                } else {
                    _tmp = sqlCompiledStatement.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                }
                // Any non-zero value counts as followed: 0 gives false, 1 or 2 give true, and null
                // stays null. Code that checks for true must also handle null.
                _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                // rating is the only column read as a floating-point value. getDouble returns a
                // Double and toFloat narrows it, so a stored 3.14159265358979 comes back as about
                // 3.1415927.
                val _tmpRating: Float?
                if (sqlCompiledStatement.isNull(_columnIndexOfRating)) {
                    _tmpRating = null
                } else {
                    _tmpRating = sqlCompiledStatement.getDouble(_columnIndexOfRating).toFloat()
                }
                // The ratings for each aspect are read as whole numbers, unlike the overall rating
                // above. SQLite's integer read cuts any fraction, so a stored 4.5 in one of these
                // columns arrives as 4.
                val _tmpStoryRating: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfStoryRating)) {
                    _tmpStoryRating = null
                } else {
                    _tmpStoryRating = sqlCompiledStatement.getLong(_columnIndexOfStoryRating).toInt()
                }
                val _tmpCharactersRating: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfCharactersRating)) {
                    _tmpCharactersRating = null
                } else {
                    _tmpCharactersRating = sqlCompiledStatement.getLong(_columnIndexOfCharactersRating).toInt()
                }
                val _tmpGraphicsRating: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfGraphicsRating)) {
                    _tmpGraphicsRating = null
                } else {
                    _tmpGraphicsRating = sqlCompiledStatement.getLong(_columnIndexOfGraphicsRating).toInt()
                }
                val _tmpMusicRating: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfMusicRating)) {
                    _tmpMusicRating = null
                } else {
                    _tmpMusicRating = sqlCompiledStatement.getLong(_columnIndexOfMusicRating).toInt()
                }
                val _tmpUserVoting: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfUserVoting)) {
                    _tmpUserVoting = null
                } else {
                    _tmpUserVoting = sqlCompiledStatement.getLong(_columnIndexOfUserVoting).toInt()
                }
                val _tmpReportType: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfReportType)) {
                    _tmpReportType = null
                } else {
                    _tmpReportType = sqlCompiledStatement.getText(_columnIndexOfReportType)
                }
                val _tmpReportNote: String?
                if (sqlCompiledStatement.isNull(_columnIndexOfReportNote)) {
                    _tmpReportNote = null
                } else {
                    _tmpReportNote = sqlCompiledStatement.getText(_columnIndexOfReportNote)
                }
                val _tmpSorted: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfSorted)) {
                    _tmpSorted = null
                } else {
                    _tmpSorted = sqlCompiledStatement.getLong(_columnIndexOfSorted).toInt()
                }
                val _tmpLabel: Int?
                if (sqlCompiledStatement.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = sqlCompiledStatement.getLong(_columnIndexOfLabel).toInt()
                }
                // The Review is built from arguments given by position, so their order must match
                // the constructor's parameters exactly. Many neighbouring arguments share the same
                // type, such as the runs of Int? and String? values. Swapping two of them would
                // still compile but put the data in the wrong field.
                _item = Review(_tmpId, _tmpMstaId, _tmpAuthorId, _tmpTopic, _tmpTopicId, _tmpPublishedAt, _tmpUpdatedAt,
                        _tmpLanguage, _tmpBody, _tmpSpoiler, _tmpRecommendation, _tmpStatus, _tmpVotesUp, _tmpVotesDown,
                        _tmpReports, _tmpTitle, _tmpTitleEn, _tmpTitleId, _tmpTitleType, _tmpTitleImage, _tmpAuthorUsername,
                        _tmpAuthorDisplayName, _tmpAuthorIntro, _tmpAuthorProfilePicture, _tmpAuthorGoogleProfilePicture,
                        _tmpAuthorProfileCover, _tmpAuthorJoinedAt, _tmpAuthorMembership, _tmpAuthorAcctStatus, _tmpAuthorStars,null,
                        _tmpAuthorFollowing, _tmpAuthorFollowers, _tmpAuthorPosts, _tmpAuthorIsFollowed, _tmpRating, _tmpStoryRating,
                        _tmpCharactersRating, _tmpGraphicsRating, _tmpMusicRating, _tmpUserVoting, _tmpReportType, _tmpReportNote,
                        _tmpSorted, _tmpLabel)
                // Rows are added in the order the statement returns them, so the page keeps
                // whatever ordering the query sets.
                _result.add(_item)
            }
        }  finally {
            // This releases the compiled statement whether the loop finished or threw. Any
            // exception still leaves convertRows after the close.
            sqlCompiledStatement.close()
        }
        // The list is the last expression of the block, so performSuspending returns it as the
        // page's items, always after the statement has been closed.
        _result
    }
}
