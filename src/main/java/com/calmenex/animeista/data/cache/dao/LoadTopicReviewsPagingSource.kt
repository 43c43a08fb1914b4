/*
 * Turns each page of a Room raw query over reviews into a list of Review objects for the Paging
 * library. The superclass LimitOffsetPagingSource receives the query, database and table names. It
 * counts the rows, wraps the query with LIMIT and OFFSET for each requested page, and invalidates
 * the source when a listed table changes. It then calls convertRows with the paged query.
 * convertRows prepares that query on the DAO's database, binds its arguments and resolves each
 * column by name once. It then walks the rows in query order, copying columns into locals and
 * passing them, with one null, positionally to the Review constructor.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import com.calmenex.animeista.data.models.Review

/**
 * Paging source that maps the rows of a topic reviews query to [Review] items.
 */
class LoadTopicReviewsPagingSource(
    sourceQuery: RoomRawQuery,
    private val daoImpl: ReviewsDao_Impl,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<Review>(sourceQuery, db, *tables) {
    /**
     * Called by the superclass with the paged form of the source query, so the rows read here make
     * up one page. performSuspending obtains a connection from the DAO's database, with the two
     * flags asking for read-only access and no transaction. It runs the block on that connection
     * and returns the block's value, here the finished list, so the whole page is read within that
     * one call.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> =
        performSuspending(daoImpl.__db, true, false) { _connection ->
            val _stmt = _connection.prepare(limitOffsetQuery.sql)
            // Binds every argument carried by limitOffsetQuery into the prepared statement. This
            // has to happen before the first step(), since SQLite treats a placeholder left
            // unbound as NULL.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // buildList collects the items in the order the statement yields them and returns a
            // read-only list. The try around the body ties the statement's lifetime to this block,
            // whatever happens inside it.
            buildList {
                try {
                    // Column positions are looked up by name once per page rather than once per
                    // row. getColumnIndexOrThrow throws when the result set lacks a name, so the
                    // query must select each of these columns. A query without, say, reportNote
                    // fails here before any row is read and yields no page.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfMstaId = getColumnIndexOrThrow(_stmt, "mstaId")
                    val _columnIndexOfAuthorId = getColumnIndexOrThrow(_stmt, "authorId")
                    val _columnIndexOfTopic = getColumnIndexOrThrow(_stmt, "topic")
                    val _columnIndexOfTopicId = getColumnIndexOrThrow(_stmt, "topicId")
                    val _columnIndexOfPublishedAt = getColumnIndexOrThrow(_stmt, "publishedAt")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfLanguage = getColumnIndexOrThrow(_stmt, "language")
                    val _columnIndexOfBody = getColumnIndexOrThrow(_stmt, "body")
                    val _columnIndexOfSpoiler = getColumnIndexOrThrow(_stmt, "spoiler")
                    val _columnIndexOfRecommendation = getColumnIndexOrThrow(_stmt, "recommendation")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfVotesUp = getColumnIndexOrThrow(_stmt, "votesUp")
                    val _columnIndexOfVotesDown = getColumnIndexOrThrow(_stmt, "votesDown")
                    val _columnIndexOfReports = getColumnIndexOrThrow(_stmt, "reports")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfTitleEn = getColumnIndexOrThrow(_stmt, "titleEn")
                    val _columnIndexOfTitleId = getColumnIndexOrThrow(_stmt, "titleId")
                    val _columnIndexOfTitleType = getColumnIndexOrThrow(_stmt, "titleType")
                    val _columnIndexOfTitleImage = getColumnIndexOrThrow(_stmt, "titleImage")
                    val _columnIndexOfAuthorUsername = getColumnIndexOrThrow(_stmt, "authorUsername")
                    val _columnIndexOfAuthorDisplayName =
                        getColumnIndexOrThrow(_stmt, "authorDisplayName")
                    val _columnIndexOfAuthorIntro = getColumnIndexOrThrow(_stmt, "authorIntro")
                    val _columnIndexOfAuthorProfilePicture =
                        getColumnIndexOrThrow(_stmt, "authorProfilePicture")
                    val _columnIndexOfAuthorGoogleProfilePicture =
                        getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
                    val _columnIndexOfAuthorProfileCover =
                        getColumnIndexOrThrow(_stmt, "authorProfileCover")
                    val _columnIndexOfAuthorJoinedAt = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
                    val _columnIndexOfAuthorMembership =
                        getColumnIndexOrThrow(_stmt, "authorMembership")
                    val _columnIndexOfAuthorAcctStatus =
                        getColumnIndexOrThrow(_stmt, "authorAcctStatus")
                    val _columnIndexOfAuthorStars = getColumnIndexOrThrow(_stmt, "authorStars")
                    val _columnIndexOfAuthorFollowing =
                        getColumnIndexOrThrow(_stmt, "authorFollowing")
                    val _columnIndexOfAuthorFollowers =
                        getColumnIndexOrThrow(_stmt, "authorFollowers")
                    val _columnIndexOfAuthorPosts = getColumnIndexOrThrow(_stmt, "authorPosts")
                    val _columnIndexOfAuthorIsFollowed =
                        getColumnIndexOrThrow(_stmt, "authorIsFollowed")
                    val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                    val _columnIndexOfStoryRating = getColumnIndexOrThrow(_stmt, "storyRating")
                    val _columnIndexOfCharactersRating =
                        getColumnIndexOrThrow(_stmt, "charactersRating")
                    val _columnIndexOfGraphicsRating =
                        getColumnIndexOrThrow(_stmt, "graphicsRating")
                    val _columnIndexOfMusicRating = getColumnIndexOrThrow(_stmt, "musicRating")
                    val _columnIndexOfUserVoting = getColumnIndexOrThrow(_stmt, "userVoting")
                    val _columnIndexOfReportType = getColumnIndexOrThrow(_stmt, "reportType")
                    val _columnIndexOfReportNote = getColumnIndexOrThrow(_stmt, "reportNote")
                    val _columnIndexOfSorted = getColumnIndexOrThrow(_stmt, "sorted")
                    val _columnIndexOfLabel = getColumnIndexOrThrow(_stmt, "label")
                    // step() moves to the next row and returns false once the rows run out, so an
                    // empty page skips the loop and yields an empty list.
                    while (_stmt.step()) {
                        val _item: Review
                        // id and mstaId are read without a null check into non-null Ints. SQLite
                        // returns 0 when a NULL is read as an integer, so such a row would arrive
                        // with id 0 rather than failing.
                        val _tmpId: Int
                        // Integer columns are read as 64-bit longs and narrowed with toInt(),
                        // which keeps only the low 32 bits. A stored 4294967297 becomes 1, and
                        // 2147483648 becomes -2147483648.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpMstaId: Int
                        _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
                        // Each later column follows the same pattern: isNull is checked first and
                        // the getter runs only for a non-NULL value. A NULL column therefore
                        // becomes a Kotlin null instead of the 0 an integer getter would give.
                        val _tmpAuthorId: Int?
                        if (_stmt.isNull(_columnIndexOfAuthorId)) {
                            _tmpAuthorId = null
                        } else {
                            _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
                        }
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
                        // publishedAt and updatedAt are carried as raw text. No parsing or format
                        // check happens here, so whatever string the column holds reaches Review
                        // unchanged.
                        val _tmpPublishedAt: String?
                        if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                            _tmpPublishedAt = null
                        } else {
                            _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
                        }
                        val _tmpUpdatedAt: String?
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                        }
                        // language, spoiler, recommendation and status stay raw integers, with no
                        // mapping to enums or booleans here, unlike authorIsFollowed below. A
                        // spoiler value of 1 stays the Int 1.
                        val _tmpLanguage: Int?
                        if (_stmt.isNull(_columnIndexOfLanguage)) {
                            _tmpLanguage = null
                        } else {
                            _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
                        }
                        val _tmpBody: String?
                        if (_stmt.isNull(_columnIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _stmt.getText(_columnIndexOfBody)
                        }
                        val _tmpSpoiler: Int?
                        if (_stmt.isNull(_columnIndexOfSpoiler)) {
                            _tmpSpoiler = null
                        } else {
                            _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
                        }
                        val _tmpRecommendation: Int?
                        if (_stmt.isNull(_columnIndexOfRecommendation)) {
                            _tmpRecommendation = null
                        } else {
                            _tmpRecommendation = _stmt.getLong(_columnIndexOfRecommendation).toInt()
                        }
                        val _tmpStatus: Int?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        }
                        // votesUp, votesDown and reports are nullable counts: a NULL stays null
                        // rather than turning into 0, so an absent count can be told apart from a
                        // zero one.
                        val _tmpVotesUp: Int?
                        if (_stmt.isNull(_columnIndexOfVotesUp)) {
                            _tmpVotesUp = null
                        } else {
                            _tmpVotesUp = _stmt.getLong(_columnIndexOfVotesUp).toInt()
                        }
                        val _tmpVotesDown: Int?
                        if (_stmt.isNull(_columnIndexOfVotesDown)) {
                            _tmpVotesDown = null
                        } else {
                            _tmpVotesDown = _stmt.getLong(_columnIndexOfVotesDown).toInt()
                        }
                        val _tmpReports: Int?
                        if (_stmt.isNull(_columnIndexOfReports)) {
                            _tmpReports = null
                        } else {
                            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpTitleEn: String?
                        if (_stmt.isNull(_columnIndexOfTitleEn)) {
                            _tmpTitleEn = null
                        } else {
                            _tmpTitleEn = _stmt.getText(_columnIndexOfTitleEn)
                        }
                        val _tmpTitleId: Int?
                        if (_stmt.isNull(_columnIndexOfTitleId)) {
                            _tmpTitleId = null
                        } else {
                            _tmpTitleId = _stmt.getLong(_columnIndexOfTitleId).toInt()
                        }
                        val _tmpTitleType: Int?
                        if (_stmt.isNull(_columnIndexOfTitleType)) {
                            _tmpTitleType = null
                        } else {
                            _tmpTitleType = _stmt.getLong(_columnIndexOfTitleType).toInt()
                        }
                        val _tmpTitleImage: String?
                        if (_stmt.isNull(_columnIndexOfTitleImage)) {
                            _tmpTitleImage = null
                        } else {
                            _tmpTitleImage = _stmt.getText(_columnIndexOfTitleImage)
                        }
                        // The author columns come from the same row as the review, so each item
                        // carries its own copy of the author's profile. Two reviews by one author
                        // repeat those values rather than sharing an object.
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
                        // authorMembership and authorAcctStatus arrive as text, while the review's
                        // own status above is read as an integer.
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
                        val _tmpAuthorIsFollowed: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                        }
                        // The flag column maps by value: NULL stays null, 0 gives false, and any
                        // other value gives true, so a stored 1 and a stored 2 both become true.
                        _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                        val _tmpRating: Float?
                        if (_stmt.isNull(_columnIndexOfRating)) {
                            _tmpRating = null
                        } else {
                            // rating is read as a double and narrowed to Float, which keeps about
                            // seven significant digits. A stored 4.35 becomes the nearest float,
                            // which prints as 4.35 but is not exactly the double 4.35.
                            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                        }
                        // The four part ratings are integer reads. If one of these columns held a
                        // real such as 7.8, SQLite's conversion to integer would drop the fraction
                        // and give 7.
                        val _tmpStoryRating: Int?
                        if (_stmt.isNull(_columnIndexOfStoryRating)) {
                            _tmpStoryRating = null
                        } else {
                            _tmpStoryRating = _stmt.getLong(_columnIndexOfStoryRating).toInt()
                        }
                        val _tmpCharactersRating: Int?
                        if (_stmt.isNull(_columnIndexOfCharactersRating)) {
                            _tmpCharactersRating = null
                        } else {
                            _tmpCharactersRating = _stmt.getLong(_columnIndexOfCharactersRating).toInt()
                        }
                        val _tmpGraphicsRating: Int?
                        if (_stmt.isNull(_columnIndexOfGraphicsRating)) {
                            _tmpGraphicsRating = null
                        } else {
                            _tmpGraphicsRating = _stmt.getLong(_columnIndexOfGraphicsRating).toInt()
                        }
                        val _tmpMusicRating: Int?
                        if (_stmt.isNull(_columnIndexOfMusicRating)) {
                            _tmpMusicRating = null
                        } else {
                            _tmpMusicRating = _stmt.getLong(_columnIndexOfMusicRating).toInt()
                        }
                        val _tmpUserVoting: Int?
                        if (_stmt.isNull(_columnIndexOfUserVoting)) {
                            _tmpUserVoting = null
                        } else {
                            _tmpUserVoting = _stmt.getLong(_columnIndexOfUserVoting).toInt()
                        }
                        // reportType and reportNote are text columns. sorted and label after them
                        // are integers, read with the same null check.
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
                        // Review receives its values by position, so this argument order must
                        // match its constructor exactly. Two swapped arguments of the same type
                        // would still compile and put data in the wrong fields. The null after
                        // _tmpAuthorStars fills a constructor slot that no column here supplies,
                        // so that field is null in every item this source produces.
                        _item =
                            Review(
                                _tmpId,
                                _tmpMstaId,
                                _tmpAuthorId,
                                _tmpTopic,
                                _tmpTopicId,
                                _tmpPublishedAt,
                                _tmpUpdatedAt,
                                _tmpLanguage,
                                _tmpBody,
                                _tmpSpoiler,
                                _tmpRecommendation,
                                _tmpStatus,
                                _tmpVotesUp,
                                _tmpVotesDown,
                                _tmpReports,
                                _tmpTitle,
                                _tmpTitleEn,
                                _tmpTitleId,
                                _tmpTitleType,
                                _tmpTitleImage,
                                _tmpAuthorUsername,
                                _tmpAuthorDisplayName,
                                _tmpAuthorIntro,
                                _tmpAuthorProfilePicture,
                                _tmpAuthorGoogleProfilePicture,
                                _tmpAuthorProfileCover,
                                _tmpAuthorJoinedAt,
                                _tmpAuthorMembership,
                                _tmpAuthorAcctStatus,
                                _tmpAuthorStars,null,
                                _tmpAuthorFollowing,
                                _tmpAuthorFollowers,
                                _tmpAuthorPosts,
                                _tmpAuthorIsFollowed,
                                _tmpRating,
                                _tmpStoryRating,
                                _tmpCharactersRating,
                                _tmpGraphicsRating,
                                _tmpMusicRating,
                                _tmpUserVoting,
                                _tmpReportType,
                                _tmpReportNote,
                                _tmpSorted,
                                _tmpLabel,
                            )
                        // One item is appended per row, so the list size equals the number of rows
                        // the paged query returned.
                        add(_item)
                    }
                } finally {
                    // Closing in finally releases the statement both after a normal loop and when
                    // a lookup or read throws. In the second case the exception leaves convertRows
                    // and no partial list is returned.
                    _stmt.close()
                }
            }
        }
}
