/*
 * Turns each page of a Room raw query over reviews into a list of Review objects for the paging
 * library. LimitOffsetPagingSource drives the loading and, for every page, hands convertRows a
 * query that is already restricted to that page. convertRows prepares that query on a read-only
 * connection from the DAO's database, binds its arguments and looks up each needed column position
 * by name. It then steps through the rows, copying every column into a local and building one
 * Review per row: nullable columns are tested for NULL first, integers are narrowed from Long to
 * Int, the followed flag becomes a Boolean and the overall rating a Float. The statement is closed
 * before the list is returned, whether the reading finishes or throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import com.calmenex.animeista.data.models.Review

/**
 * Paging source that maps each page of the reviews query to [Review] rows.
 */
class LoadReviewsPagingSource(
     query: RoomRawQuery,
     private val dao: ReviewsDao_Impl,
     db: RoomDatabase,
     tables : Array<String>
) : LimitOffsetPagingSource<Review>(
    query,
    db,
    *tables) {

    /**
     * The base class calls this once per page load with that page's query. Rows are returned in
     * the order the statement yields them, so any ordering comes from the SQL alone and not from
     * this method. The method holds no state between calls, so each page is mapped on its own.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> {
        // performSuspending runs the block with a connection from dao.__db. The true argument asks
        // for a read-only connection and false asks for no transaction. The block's last
        // expression, the filled list, becomes the method's result.
        return performSuspending(
            dao.__db,
            true,
            false,
            { _connection ->
                val _stmtAndReleaser = _connection.prepare(limitOffsetQuery.sql)
                // Binds the page query's arguments to the prepared statement. This must happen
                // before the first step(), because stepping runs the SQL with whatever values are
                // bound at that moment.
                limitOffsetQuery.getBindingFunction().invoke(_stmtAndReleaser)
                // Filled row by row in the loop below. When the page has no rows it stays empty,
                // and an empty list is returned rather than null.
                val _result: MutableList<Review> = mutableListOf()
                // The try starts right after prepare so that the finally can close the statement
                // on every path, including a failed column lookup.
                try {
                    // Positions are looked up by name once per page, before any row is stepped, so
                    // the loop only does indexed reads and the SELECT may list its columns in any
                    // order. A missing or renamed column makes getColumnIndexOrThrow throw here,
                    // before any Review is built; the finally still closes the statement.
                    val _columnIndexOfId: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "id")
                    val _columnIndexOfMstaId: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "mstaId")
                    val _columnIndexOfAuthorId: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorId")
                    val _columnIndexOfTopic: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "topic")
                    val _columnIndexOfTopicId: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "topicId")
                    val _columnIndexOfPublishedAt: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "publishedAt")
                    val _columnIndexOfUpdatedAt: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "updatedAt")
                    val _columnIndexOfLanguage: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "language")
                    val _columnIndexOfBody: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "body")
                    val _columnIndexOfSpoiler: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "spoiler")
                    val _columnIndexOfRecommendation: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "recommendation")
                    val _columnIndexOfStatus: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "status")
                    val _columnIndexOfVotesUp: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "votesUp")
                    val _columnIndexOfVotesDown: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "votesDown")
                    val _columnIndexOfReports: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "reports")
                    val _columnIndexOfTitle: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "title")
                    val _columnIndexOfTitleEn: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "titleEn")
                    val _columnIndexOfTitleId: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "titleId")
                    val _columnIndexOfTitleType: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "titleType")
                    val _columnIndexOfTitleImage: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "titleImage")
                    val _columnIndexOfAuthorUsername: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorUsername")
                    val _columnIndexOfAuthorDisplayName: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorDisplayName")
                    val _columnIndexOfAuthorIntro: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorIntro")
                    val _columnIndexOfAuthorProfilePicture: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorProfilePicture")
                    val _columnIndexOfAuthorGoogleProfilePicture: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorGoogleProfilePicture")
                    val _columnIndexOfAuthorProfileCover: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorProfileCover")
                    val _columnIndexOfAuthorJoinedAt: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorJoinedAt")
                    val _columnIndexOfAuthorMembership: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorMembership")
                    val _columnIndexOfAuthorAcctStatus: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorAcctStatus")
                    val _columnIndexOfAuthorStars: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorStars")
                    val _columnIndexOfAuthorFollowing: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorFollowing")
                    val _columnIndexOfAuthorFollowers: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorFollowers")
                    val _columnIndexOfAuthorPosts: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorPosts")
                    // This column holds an integer that the loop turns into a Boolean, not a
                    // Boolean read directly.
                    val _columnIndexOfAuthorIsFollowed: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "authorIsFollowed")
                    // This is the only column read as a floating-point value; every other numeric
                    // column is read with getLong.
                    val _columnIndexOfRating: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "rating")
                    val _columnIndexOfStoryRating: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "storyRating")
                    val _columnIndexOfCharactersRating: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "charactersRating")
                    val _columnIndexOfGraphicsRating: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "graphicsRating")
                    val _columnIndexOfMusicRating: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "musicRating")
                    val _columnIndexOfUserVoting: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "userVoting")
                    val _columnIndexOfReportType: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "reportType")
                    val _columnIndexOfReportNote: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "reportNote")
                    val _columnIndexOfSorted: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "sorted")
                    // label is the last name looked up. Columns the query selects beyond these
                    // names are never read, so extra columns are harmless, while a missing one
                    // fails above.
                    val _columnIndexOfLabel: Int =
                        getColumnIndexOrThrow(_stmtAndReleaser, "label")
                    // step() moves to the next row and returns false once the rows are exhausted.
                    // The body therefore runs once per row in the page, and never when the page is
                    // empty.
                    while (_stmtAndReleaser.step()) {
                        val _tmpId: Int
                        // getLong returns a 64-bit value and toInt keeps only its low 32 bits. For
                        // example, a stored 4294967297 becomes 1 and 2147483648 becomes
                        // -2147483648; values inside Int range pass through unchanged. There is no
                        // isNull test because _tmpId is a non-null Int, and SQLite reports a NULL
                        // read as an integer as 0.
                        _tmpId = _stmtAndReleaser.getLong(_columnIndexOfId).toInt()
                        val _tmpMstaId: Int
                        // This is read the same way as id: it has no null test and is narrowed to
                        // Int the same way.
                        _tmpMstaId = _stmtAndReleaser.getLong(_columnIndexOfMstaId).toInt()
                        // From here on, each nullable column is tested with isNull first. getLong
                        // would return 0 for a NULL, so a real 0 could not be told apart from a
                        // missing value; the test keeps null distinct from 0 in the Review.
                        val _tmpAuthorId: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorId)) {
                            _tmpAuthorId = null
                        } else {
                            _tmpAuthorId = _stmtAndReleaser.getLong(_columnIndexOfAuthorId).toInt()
                        }
                        val _tmpTopic: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfTopic)) {
                            _tmpTopic = null
                        } else {
                            _tmpTopic = _stmtAndReleaser.getLong(_columnIndexOfTopic).toInt()
                        }
                        val _tmpTopicId: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfTopicId)) {
                            _tmpTopicId = null
                        } else {
                            _tmpTopicId = _stmtAndReleaser.getLong(_columnIndexOfTopicId).toInt()
                        }
                        // Text columns use getText after the same null test. The timestamp stays
                        // as the stored string, with no parsing or time-zone handling here.
                        val _tmpPublishedAt: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfPublishedAt)) {
                            _tmpPublishedAt = null
                        } else {
                            _tmpPublishedAt = _stmtAndReleaser.getText(_columnIndexOfPublishedAt)
                        }
                        val _tmpUpdatedAt: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmtAndReleaser.getText(_columnIndexOfUpdatedAt)
                        }
                        // language is carried as the stored integer code and passed through
                        // unchanged.
                        val _tmpLanguage: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfLanguage)) {
                            _tmpLanguage = null
                        } else {
                            _tmpLanguage = _stmtAndReleaser.getLong(_columnIndexOfLanguage).toInt()
                        }
                        val _tmpBody: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _stmtAndReleaser.getText(_columnIndexOfBody)
                        }
                        // spoiler stays an Int? rather than becoming a Boolean, unlike
                        // authorIsFollowed, so whatever integer is stored reaches the Review as it
                        // is.
                        val _tmpSpoiler: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfSpoiler)) {
                            _tmpSpoiler = null
                        } else {
                            _tmpSpoiler = _stmtAndReleaser.getLong(_columnIndexOfSpoiler).toInt()
                        }
                        val _tmpRecommendation: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfRecommendation)) {
                            _tmpRecommendation = null
                        } else {
                            _tmpRecommendation =
                                _stmtAndReleaser.getLong(_columnIndexOfRecommendation).toInt()
                        }
                        val _tmpStatus: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmtAndReleaser.getLong(_columnIndexOfStatus).toInt()
                        }
                        // Vote and report counts use the same Long-to-Int narrowing as id, so only
                        // values up to 2147483647 arrive unchanged.
                        val _tmpVotesUp: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfVotesUp)) {
                            _tmpVotesUp = null
                        } else {
                            _tmpVotesUp = _stmtAndReleaser.getLong(_columnIndexOfVotesUp).toInt()
                        }
                        val _tmpVotesDown: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfVotesDown)) {
                            _tmpVotesDown = null
                        } else {
                            _tmpVotesDown = _stmtAndReleaser.getLong(_columnIndexOfVotesDown).toInt()
                        }
                        val _tmpReports: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfReports)) {
                            _tmpReports = null
                        } else {
                            _tmpReports = _stmtAndReleaser.getLong(_columnIndexOfReports).toInt()
                        }
                        // The title fields are nullable on their own, so a review can carry
                        // titleEn without title, or the other way round.
                        val _tmpTitle: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmtAndReleaser.getText(_columnIndexOfTitle)
                        }
                        val _tmpTitleEn: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfTitleEn)) {
                            _tmpTitleEn = null
                        } else {
                            _tmpTitleEn = _stmtAndReleaser.getText(_columnIndexOfTitleEn)
                        }
                        // titleId and titleType are optional integers. A NULL here gives null, not
                        // 0.
                        val _tmpTitleId: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfTitleId)) {
                            _tmpTitleId = null
                        } else {
                            _tmpTitleId = _stmtAndReleaser.getLong(_columnIndexOfTitleId).toInt()
                        }
                        val _tmpTitleType: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfTitleType)) {
                            _tmpTitleType = null
                        } else {
                            _tmpTitleType = _stmtAndReleaser.getLong(_columnIndexOfTitleType).toInt()
                        }
                        val _tmpTitleImage: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfTitleImage)) {
                            _tmpTitleImage = null
                        } else {
                            _tmpTitleImage = _stmtAndReleaser.getText(_columnIndexOfTitleImage)
                        }
                        // The author columns sit on the same row as the review, so the author
                        // details come from this one query with no further reads. Each author
                        // column may be null independently of the others.
                        val _tmpAuthorUsername: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorUsername)) {
                            _tmpAuthorUsername = null
                        } else {
                            _tmpAuthorUsername = _stmtAndReleaser.getText(_columnIndexOfAuthorUsername)
                        }
                        val _tmpAuthorDisplayName: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorDisplayName)) {
                            _tmpAuthorDisplayName = null
                        } else {
                            _tmpAuthorDisplayName = _stmtAndReleaser.getText(_columnIndexOfAuthorDisplayName)
                        }
                        val _tmpAuthorIntro: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorIntro)) {
                            _tmpAuthorIntro = null
                        } else {
                            _tmpAuthorIntro = _stmtAndReleaser.getText(_columnIndexOfAuthorIntro)
                        }
                        val _tmpAuthorProfilePicture: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorProfilePicture)) {
                            _tmpAuthorProfilePicture = null
                        } else {
                            _tmpAuthorProfilePicture = _stmtAndReleaser.getText(_columnIndexOfAuthorProfilePicture)
                        }
                        val _tmpAuthorGoogleProfilePicture: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
                            _tmpAuthorGoogleProfilePicture = null
                        } else {
                            _tmpAuthorGoogleProfilePicture =
                                _stmtAndReleaser.getText(_columnIndexOfAuthorGoogleProfilePicture)
                        }
                        val _tmpAuthorProfileCover: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorProfileCover)) {
                            _tmpAuthorProfileCover = null
                        } else {
                            _tmpAuthorProfileCover = _stmtAndReleaser.getText(_columnIndexOfAuthorProfileCover)
                        }
                        // The join timestamp is kept as raw text, like publishedAt and updatedAt.
                        val _tmpAuthorJoinedAt: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorJoinedAt)) {
                            _tmpAuthorJoinedAt = null
                        } else {
                            _tmpAuthorJoinedAt = _stmtAndReleaser.getText(_columnIndexOfAuthorJoinedAt)
                        }
                        val _tmpAuthorMembership: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorMembership)) {
                            _tmpAuthorMembership = null
                        } else {
                            _tmpAuthorMembership = _stmtAndReleaser.getText(_columnIndexOfAuthorMembership)
                        }
                        val _tmpAuthorAcctStatus: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorAcctStatus)) {
                            _tmpAuthorAcctStatus = null
                        } else {
                            _tmpAuthorAcctStatus = _stmtAndReleaser.getText(_columnIndexOfAuthorAcctStatus)
                        }
                        // The author's counters (stars, following, followers, posts) share the
                        // null test and Long-to-Int narrowing of the other integer columns.
                        val _tmpAuthorStars: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorStars)) {
                            _tmpAuthorStars = null
                        } else {
                            _tmpAuthorStars = _stmtAndReleaser.getLong(_columnIndexOfAuthorStars).toInt()
                        }
                        val _tmpAuthorFollowing: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorFollowing)) {
                            _tmpAuthorFollowing = null
                        } else {
                            _tmpAuthorFollowing = _stmtAndReleaser.getLong(_columnIndexOfAuthorFollowing).toInt()
                        }
                        val _tmpAuthorFollowers: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorFollowers)) {
                            _tmpAuthorFollowers = null
                        } else {
                            _tmpAuthorFollowers = _stmtAndReleaser.getLong(_columnIndexOfAuthorFollowers).toInt()
                        }
                        val _tmpAuthorPosts: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorPosts)) {
                            _tmpAuthorPosts = null
                        } else {
                            _tmpAuthorPosts = _stmtAndReleaser.getLong(_columnIndexOfAuthorPosts).toInt()
                        }
                        // authorIsFollowed is read in two steps. This first step reads it as a
                        // nullable Int, so that a NULL is not confused with 0 before the Boolean
                        // conversion.
                        val _tmp: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfAuthorIsFollowed)) {
                            _tmp = null
                        } else {
                            _tmp = _stmtAndReleaser.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                        }
                        val _tmpAuthorIsFollowed: Boolean?
                        _tmpAuthorIsFollowed = if (_tmp == null) {
                            null
                        } else {
                            _tmp != 0
                        }
                        val _tmpRating: Float?
                        if (_stmtAndReleaser.isNull(_columnIndexOfRating)) {
                            _tmpRating = null
                        } else {
                            // getDouble followed by toFloat narrows the value to single precision.
                            // A stored 8.123456789 comes back as roughly 8.123457, and an integer
                            // 8 stored in the column reads as 8.0f.
                            _tmpRating = _stmtAndReleaser.getDouble(_columnIndexOfRating).toFloat()
                        }
                        // The four sub-ratings are read as whole numbers, unlike the overall
                        // rating. A fractional value stored here is truncated by SQLite's integer
                        // conversion, so 7.9 reads as 7.
                        val _tmpStoryRating: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfStoryRating)) {
                            _tmpStoryRating = null
                        } else {
                            _tmpStoryRating = _stmtAndReleaser.getLong(_columnIndexOfStoryRating).toInt()
                        }
                        val _tmpCharactersRating: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfCharactersRating)) {
                            _tmpCharactersRating = null
                        } else {
                            _tmpCharactersRating =
                                _stmtAndReleaser.getLong(_columnIndexOfCharactersRating).toInt()
                        }
                        val _tmpGraphicsRating: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfGraphicsRating)) {
                            _tmpGraphicsRating = null
                        } else {
                            _tmpGraphicsRating = _stmtAndReleaser.getLong(_columnIndexOfGraphicsRating).toInt()
                        }
                        val _tmpMusicRating: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfMusicRating)) {
                            _tmpMusicRating = null
                        } else {
                            _tmpMusicRating = _stmtAndReleaser.getLong(_columnIndexOfMusicRating).toInt()
                        }
                        // userVoting is passed through as the stored integer. It is null when the
                        // row has no value.
                        val _tmpUserVoting: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfUserVoting)) {
                            _tmpUserVoting = null
                        } else {
                            _tmpUserVoting = _stmtAndReleaser.getLong(_columnIndexOfUserVoting).toInt()
                        }
                        // The report fields are plain optional strings and are copied unchanged.
                        val _tmpReportType: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfReportType)) {
                            _tmpReportType = null
                        } else {
                            _tmpReportType = _stmtAndReleaser.getText(_columnIndexOfReportType)
                        }
                        val _tmpReportNote: String?
                        if (_stmtAndReleaser.isNull(_columnIndexOfReportNote)) {
                            _tmpReportNote = null
                        } else {
                            _tmpReportNote = _stmtAndReleaser.getText(_columnIndexOfReportNote)
                        }
                        // sorted and label are read like the other optional integers. Neither one
                        // affects the order of _result, which follows the statement's rows.
                        val _tmpSorted: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfSorted)) {
                            _tmpSorted = null
                        } else {
                            _tmpSorted = _stmtAndReleaser.getLong(_columnIndexOfSorted).toInt()
                        }
                        val _tmpLabel: Int?
                        if (_stmtAndReleaser.isNull(_columnIndexOfLabel)) {
                            _tmpLabel = null
                        } else {
                            _tmpLabel = _stmtAndReleaser.getLong(_columnIndexOfLabel).toInt()
                        }
                        // Named arguments tie each local to its field, so the order of the reads
                        // above does not matter. authorBadge has no column in this query and is
                        // null in every Review built here. One Review is appended per row, so the
                        // list size equals the number of rows the page query returned.
                        _result.add(
                            Review(id = _tmpId, mstaId = _tmpMstaId, authorId =_tmpAuthorId,
                                topic = _tmpTopic, topicId = _tmpTopicId, publishedAt =_tmpPublishedAt,
                                updatedAt = _tmpUpdatedAt, language = _tmpLanguage, body = _tmpBody,
                                spoiler = _tmpSpoiler, recommendation = _tmpRecommendation, status =_tmpStatus,
                                votesUp = _tmpVotesUp, votesDown = _tmpVotesDown, reports =_tmpReports,
                                title = _tmpTitle, titleEn = _tmpTitleEn, titleId =_tmpTitleId,
                                titleType = _tmpTitleType, titleImage = _tmpTitleImage, authorUsername = _tmpAuthorUsername,
                                authorDisplayName = _tmpAuthorDisplayName, authorIntro = _tmpAuthorIntro, authorProfilePicture =_tmpAuthorProfilePicture,
                                authorGoogleProfilePicture =_tmpAuthorGoogleProfilePicture, authorProfileCover =_tmpAuthorProfileCover, authorJoinedAt =_tmpAuthorJoinedAt,
                                authorMembership=_tmpAuthorMembership, authorAcctStatus=_tmpAuthorAcctStatus, authorStars=_tmpAuthorStars, authorFollowing=_tmpAuthorFollowing,
                                authorFollowers=_tmpAuthorFollowers, authorPosts=_tmpAuthorPosts, authorIsFollowed=_tmpAuthorIsFollowed, rating=_tmpRating,
                                storyRating=_tmpStoryRating, charactersRating=_tmpCharactersRating, graphicsRating=_tmpGraphicsRating, musicRating=_tmpMusicRating,
                                userVoting=_tmpUserVoting, reportType=_tmpReportType, reportNote=_tmpReportNote, sorted=_tmpSorted,
                                label=_tmpLabel, authorBadge = null))
                    }
                } finally {
                    // This runs whether the loop finishes or a lookup or read throws, so the
                    // prepared statement is released while the block still holds the connection.
                    // Any exception continues out of performSuspending after the close.
                    _stmtAndReleaser.close()
                }
                // The list is returned after the statement is closed. It holds only copied values,
                // so using it later needs no open statement.
                _result
            })
    }

}
