/*
 * Runs one SQL statement against the post, review, supportticket, supportticketreply or
 * usernotification table, picked by the integer operation code, and every branch uses targetId as
 * its only caller-supplied value. The object is a Function1 from Any. A caller passes either a
 * DbConnection, for which most branches prepare, bind, step and close their own statement, or an
 * already prepared SqlCursor, for which codes 5, 9, 20 and 24 only bind the id and leave stepping
 * and closing to the caller. Write branches return Unit. Codes 19, 22 and 23 map at most one row
 * into a Review, SupportTicket or SupportTicketReply, or return null. Code 14 returns whatever
 * PostDao2.getPostByMstaId yields, and any code not listed falls through to marking a
 * usernotification as read.
 */
package app.post.dao

import app.model.Review
import app.model.SupportTicket
import app.model.SupportTicketReply
import mc.CursorColumns.getColumnIndex
import u5.DbConnection
import u5.SqlCursor

/** Runs the single-id database operation selected by [operation] on [targetId]. */
internal class DatabaseAction(
    val targetId: Int,
    val operation: Int,
) : Function1<Any, Any?> {
  /**
   * The instance keeps only its two constructor values, so repeated calls repeat the statement:
   * invoking code 7 twice adds two to reactionsLike. Each branch starts with an unchecked `as`
   * cast, which throws ClassCastException when conn is not the type that branch expects, for
   * example a SqlCursor passed for code 0 or a DbConnection passed for code 5. Any operation
   * outside 0 to 25, including negative values, runs the else branch rather than failing.
   */
  public override operator fun invoke(conn: Any): Any? = when (operation) {
        // Code 0 adds one to reactionsAngry of the post whose mstaId equals targetId. If no post
        // has that mstaId, the UPDATE matches no rows and the branch still returns Unit, so the
        // caller cannot tell a hit from a miss.
        0 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsAngry = reactionsAngry + 1 WHERE mstaId = ?"
            // Every write branch prepares a fresh statement from the connection and closes it in
            // the finally block. The statement is released even when bindLong or step throws, and
            // the exception still propagates to the caller.
            val _stmt = _connection.prepare(_sql)
            try {
                // SQL placeholders are numbered from 1, so the single ? takes index 1. Widening
                // targetId with toLong never changes its value; for example, -5 stays -5.
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                // One step executes the UPDATE. The Boolean that step returns is ignored here
                // because an UPDATE produces no result row to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Unit becomes the branch's value, so write branches return the same thing whatever
            // step reported.
            Unit
        }
        // Code 1 matches on the label column rather than mstaId. Every post whose label equals
        // targetId is deleted, which can be several rows or none.
        1 -> {
            val _connection = conn as DbConnection
            val _sql = "DELETE FROM post WHERE label = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 2 adds one to reactionsCare. Running code 2 and then code 4 with the same targetId
        // leaves reactionsCare at its starting value.
        2 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsCare = reactionsCare + 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 3 subtracts one from reactionsBoring and is the counterpart of code 16. The
        // arithmetic happens in SQL with no lower bound in this statement, so a stored 0 becomes
        // -1.
        3 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsBoring = reactionsBoring - 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 4 undoes code 2 by subtracting one from reactionsCare on the post with this mstaId.
        // As with the other decrements here, a stored 0 becomes -1.
        4 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsCare = reactionsCare - 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 5 does not step or close the statement, so the caller that prepared it keeps
        // ownership and must do both. The branch's value is whatever bindLong returns, not Unit.
        5 -> {
            // Only binds the id to an already prepared statement
            val _stmt = conn as SqlCursor
            val _argIndex = 1
            _stmt.bindLong(_argIndex, targetId.toLong())
        }
        // Code 6 adds one to reactionsLove and is paired with code 10, which subtracts one from
        // the same column.
        6 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsLove = reactionsLove + 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 7 adds one to reactionsLike and is paired with code 15. A like followed by an
        // unlike on the same mstaId leaves the count unchanged.
        7 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsLike = reactionsLike + 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 8 adds one to reactionsLaugh of the post with this mstaId. Like every single-column
        // counter here, it touches no other reaction column.
        8 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsLaugh = reactionsLaugh + 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 9 does the same as code 5: it binds targetId at index 1 of a statement the caller
        // supplied and already prepared, and it neither steps nor closes that statement.
        9 -> {
            val _stmt = conn as SqlCursor
            val _argIndex = 1
            _stmt.bindLong(_argIndex, targetId.toLong())
        }
        // Code 10 subtracts one from reactionsLove and reverses code 6. A stored 1 becomes 0, and
        // a stored 0 becomes -1.
        10 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsLove = reactionsLove - 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 11 raises the post's stored comments count by one. It inserts no comment row, so
        // the count and any comment table only stay in step if the caller keeps them so.
        11 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET comments = comments + 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 12 sets isStarGiven to the constant 1 bound below. Running it twice leaves the row
        // just as after one run, unlike code 13, which adds one to stars on every call.
        12 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET isStarGiven = ? WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                // Placeholders are bound in the order they appear in the SQL text: the flag value
                // goes to index 1 and the mstaId in the WHERE clause to index 2. Swapping them
                // would match posts whose mstaId is 1 and write targetId into the flag.
                var _argIndex = 1
                _stmt.bindLong(_argIndex, 1L)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 13 adds one to the post's stars column. Pair it with code 12 when both the count
        // and the flag should change, because neither branch updates the other column.
        13 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET stars = stars + 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 14 hands the same connection to PostDao2.getPostByMstaId along with targetId and
        // returns that call's result unchanged. This branch prepares and closes nothing itself.
        14 -> {
            val _connection = conn as DbConnection
            PostDao2.getPostByMstaId(targetId, _connection)
        }
        // Code 15 subtracts one from reactionsLike and reverses code 7. For example, 3 becomes 2.
        15 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsLike = reactionsLike - 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 16 adds one to reactionsBoring and is the counterpart of code 3 on the same post
        // row.
        16 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsBoring = reactionsBoring + 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 17 subtracts one from reactionsWow of the post with this mstaId. A stored 0 becomes
        // -1 because the statement has no lower bound.
        17 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsWow = reactionsWow - 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 18 adds one to reactionsSad. Like the other counters, it reports nothing when no
        // post has this mstaId.
        18 -> {
            val _connection = conn as DbConnection
            val _sql = "UPDATE post SET reactionsSad = reactionsSad + 1 WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 19 reads the review whose mstaId equals targetId into a Review, or returns null
        // when no row matches. LIMIT 1 caps the result at one row, and because the query has no
        // ORDER BY, which row comes back is not fixed when several reviews share the mstaId.
        19 -> {
            val _connection = conn as DbConnection
            val _sql = "SELECT * FROM review WHERE mstaId = ? LIMIT 1"
            // The statement is closed in the finally block even if mapping a column throws partway
            // through the row.
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                // Column positions are looked up by name once, before the row is stepped, so the
                // mapping does not depend on the order of columns in the table. Renaming a column
                // in the schema means changing the matching string here as well.
                val _columnIndexOfId = getColumnIndex(_stmt, "id")
                val _columnIndexOfMstaId = getColumnIndex(_stmt, "mstaId")
                val _columnIndexOfAuthorId = getColumnIndex(_stmt, "authorId")
                val _columnIndexOfTopic = getColumnIndex(_stmt, "topic")
                val _columnIndexOfTopicId = getColumnIndex(_stmt, "topicId")
                val _columnIndexOfPublishedAt = getColumnIndex(_stmt, "publishedAt")
                val _columnIndexOfUpdatedAt = getColumnIndex(_stmt, "updatedAt")
                val _columnIndexOfLanguage = getColumnIndex(_stmt, "language")
                val _columnIndexOfBody = getColumnIndex(_stmt, "body")
                val _columnIndexOfSpoiler = getColumnIndex(_stmt, "spoiler")
                val _columnIndexOfRecommendation = getColumnIndex(_stmt, "recommendation")
                val _columnIndexOfStatus = getColumnIndex(_stmt, "status")
                val _columnIndexOfVotesUp = getColumnIndex(_stmt, "votesUp")
                val _columnIndexOfVotesDown = getColumnIndex(_stmt, "votesDown")
                val _columnIndexOfReports = getColumnIndex(_stmt, "reports")
                val _columnIndexOfTitle = getColumnIndex(_stmt, "title")
                val _columnIndexOfTitleEn = getColumnIndex(_stmt, "titleEn")
                val _columnIndexOfTitleId = getColumnIndex(_stmt, "titleId")
                val _columnIndexOfTitleType = getColumnIndex(_stmt, "titleType")
                val _columnIndexOfTitleImage = getColumnIndex(_stmt, "titleImage")
                val _columnIndexOfAuthorUsername = getColumnIndex(_stmt, "authorUsername")
                val _columnIndexOfAuthorDisplayName = getColumnIndex(_stmt, "authorDisplayName")
                val _columnIndexOfAuthorIntro = getColumnIndex(_stmt, "authorIntro")
                val _columnIndexOfAuthorProfilePicture =
                        getColumnIndex(_stmt, "authorProfilePicture")
                val _columnIndexOfAuthorGoogleProfilePicture =
                        getColumnIndex(_stmt, "authorGoogleProfilePicture")
                val _columnIndexOfAuthorProfileCover = getColumnIndex(_stmt, "authorProfileCover")
                val _columnIndexOfAuthorJoinedAt = getColumnIndex(_stmt, "authorJoinedAt")
                val _columnIndexOfAuthorMembership = getColumnIndex(_stmt, "authorMembership")
                val _columnIndexOfAuthorAcctStatus = getColumnIndex(_stmt, "authorAcctStatus")
                val _columnIndexOfAuthorStars = getColumnIndex(_stmt, "authorStars")
                val _columnIndexOfAuthorBadge = getColumnIndex(_stmt, "authorBadge")
                val _columnIndexOfAuthorFollowing = getColumnIndex(_stmt, "authorFollowing")
                val _columnIndexOfAuthorFollowers = getColumnIndex(_stmt, "authorFollowers")
                val _columnIndexOfAuthorPosts = getColumnIndex(_stmt, "authorPosts")
                val _columnIndexOfAuthorIsFollowed = getColumnIndex(_stmt, "authorIsFollowed")
                val _columnIndexOfRating = getColumnIndex(_stmt, "rating")
                val _columnIndexOfStoryRating = getColumnIndex(_stmt, "storyRating")
                val _columnIndexOfCharactersRating = getColumnIndex(_stmt, "charactersRating")
                val _columnIndexOfGraphicsRating = getColumnIndex(_stmt, "graphicsRating")
                val _columnIndexOfMusicRating = getColumnIndex(_stmt, "musicRating")
                val _columnIndexOfUserVoting = getColumnIndex(_stmt, "userVoting")
                val _columnIndexOfReportType = getColumnIndex(_stmt, "reportType")
                val _columnIndexOfReportNote = getColumnIndex(_stmt, "reportNote")
                val _columnIndexOfSorted = getColumnIndex(_stmt, "sorted")
                val _columnIndexOfLabel = getColumnIndex(_stmt, "label")
                // When step returns true, a row is available to read. When it returns false,
                // _result is null, which is what the caller sees for a missing review.
                val _result: Review? = if (_stmt.step()) {
                    val _tmpId: Int
                    // id and mstaId are read without an isNull check, unlike every other column
                    // here. getLong yields a 64-bit value and toInt keeps only the low 32 bits, so
                    // a stored 4294967297 would become 1.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpMstaId: Int
                    _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
                    // Each nullable integer column follows the same pattern: SQL NULL becomes
                    // Kotlin null, and any other value is read as Long and narrowed to Int.
                    val _tmpAuthorId: Int?
                    _tmpAuthorId = if (_stmt.isNull(_columnIndexOfAuthorId)) null else
                            _stmt.getLong(_columnIndexOfAuthorId).toInt()
                    val _tmpTopic: Int?
                    _tmpTopic = if (_stmt.isNull(_columnIndexOfTopic)) null else
                            _stmt.getLong(_columnIndexOfTopic).toInt()
                    val _tmpTopicId: Int?
                    _tmpTopicId = if (_stmt.isNull(_columnIndexOfTopicId)) null else
                            _stmt.getLong(_columnIndexOfTopicId).toInt()
                    // Text columns are read with getText only after isNull is false, so a NULL
                    // date string arrives as null rather than as text.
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
                    val _tmpLanguage: Int?
                    _tmpLanguage = if (_stmt.isNull(_columnIndexOfLanguage)) null else
                            _stmt.getLong(_columnIndexOfLanguage).toInt()
                    // body is read whole as text. Nothing here trims, shortens or parses it, so
                    // the Review gets it exactly as stored.
                    val _tmpBody: String?
                    if (_stmt.isNull(_columnIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = _stmt.getText(_columnIndexOfBody)
                    }
                    val _tmpSpoiler: Int?
                    _tmpSpoiler = if (_stmt.isNull(_columnIndexOfSpoiler)) null else
                            _stmt.getLong(_columnIndexOfSpoiler).toInt()
                    val _tmpRecommendation: Int?
                    _tmpRecommendation = if (_stmt.isNull(_columnIndexOfRecommendation)) null else
                            _stmt.getLong(_columnIndexOfRecommendation).toInt()
                    val _tmpStatus: Int?
                    _tmpStatus = if (_stmt.isNull(_columnIndexOfStatus)) null else
                            _stmt.getLong(_columnIndexOfStatus).toInt()
                    val _tmpVotesUp: Int?
                    _tmpVotesUp = if (_stmt.isNull(_columnIndexOfVotesUp)) null else
                            _stmt.getLong(_columnIndexOfVotesUp).toInt()
                    val _tmpVotesDown: Int?
                    _tmpVotesDown = if (_stmt.isNull(_columnIndexOfVotesDown)) null else
                            _stmt.getLong(_columnIndexOfVotesDown).toInt()
                    val _tmpReports: Int?
                    _tmpReports = if (_stmt.isNull(_columnIndexOfReports)) null else
                            _stmt.getLong(_columnIndexOfReports).toInt()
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
                    // titleId and titleType are read as integers, while title, titleEn and
                    // titleImage just around them are text. Each getter must match its column's
                    // kind.
                    val _tmpTitleId: Int?
                    _tmpTitleId = if (_stmt.isNull(_columnIndexOfTitleId)) null else
                            _stmt.getLong(_columnIndexOfTitleId).toInt()
                    val _tmpTitleType: Int?
                    _tmpTitleType = if (_stmt.isNull(_columnIndexOfTitleType)) null else
                            _stmt.getLong(_columnIndexOfTitleType).toInt()
                    val _tmpTitleImage: String?
                    if (_stmt.isNull(_columnIndexOfTitleImage)) {
                        _tmpTitleImage = null
                    } else {
                        _tmpTitleImage = _stmt.getText(_columnIndexOfTitleImage)
                    }
                    // The author columns are read from this same review row, so the Review carries
                    // the author details exactly as they are stored in this table.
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
                    val _tmpAuthorStars: Int?
                    _tmpAuthorStars = if (_stmt.isNull(_columnIndexOfAuthorStars)) null else
                            _stmt.getLong(_columnIndexOfAuthorStars).toInt()
                    val _tmpAuthorBadge: Int?
                    _tmpAuthorBadge = if (_stmt.isNull(_columnIndexOfAuthorBadge)) null else
                            _stmt.getLong(_columnIndexOfAuthorBadge).toInt()
                    val _tmpAuthorFollowing: Int?
                    _tmpAuthorFollowing = if (_stmt.isNull(_columnIndexOfAuthorFollowing)) null
                            else _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
                    val _tmpAuthorFollowers: Int?
                    _tmpAuthorFollowers = if (_stmt.isNull(_columnIndexOfAuthorFollowers)) null
                            else _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
                    val _tmpAuthorPosts: Int?
                    _tmpAuthorPosts = if (_stmt.isNull(_columnIndexOfAuthorPosts)) null else
                            _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
                    // _tmp holds the raw integer so that SQL NULL can be told apart from 0 before
                    // it becomes a Boolean.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp: Int?
                    _tmp = if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) null else
                            _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                    // The stored integer becomes a Boolean with it != 0: 0 gives false, 1 or any
                    // other non-zero value such as 2 gives true, and NULL stays null instead of
                    // turning into false.
                    _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                    // rating is read as a double and narrowed to Float, so a stored 4.123456789
                    // arrives as about 4.123457. The four sub-ratings after it are plain integers.
                    val _tmpRating: Float?
                    _tmpRating = if (_stmt.isNull(_columnIndexOfRating)) null else
                            _stmt.getDouble(_columnIndexOfRating).toFloat()
                    val _tmpStoryRating: Int?
                    _tmpStoryRating = if (_stmt.isNull(_columnIndexOfStoryRating)) null else
                            _stmt.getLong(_columnIndexOfStoryRating).toInt()
                    val _tmpCharactersRating: Int?
                    _tmpCharactersRating = if (_stmt.isNull(_columnIndexOfCharactersRating)) null
                            else _stmt.getLong(_columnIndexOfCharactersRating).toInt()
                    val _tmpGraphicsRating: Int?
                    _tmpGraphicsRating = if (_stmt.isNull(_columnIndexOfGraphicsRating)) null else
                            _stmt.getLong(_columnIndexOfGraphicsRating).toInt()
                    val _tmpMusicRating: Int?
                    _tmpMusicRating = if (_stmt.isNull(_columnIndexOfMusicRating)) null else
                            _stmt.getLong(_columnIndexOfMusicRating).toInt()
                    val _tmpUserVoting: Int?
                    _tmpUserVoting = if (_stmt.isNull(_columnIndexOfUserVoting)) null else
                            _stmt.getLong(_columnIndexOfUserVoting).toInt()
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
                    // sorted and label are the last two nullable integers of the row and feed the
                    // final two constructor arguments.
                    val _tmpSorted: Int?
                    _tmpSorted = if (_stmt.isNull(_columnIndexOfSorted)) null else
                            _stmt.getLong(_columnIndexOfSorted).toInt()
                    val _tmpLabel: Int?
                    _tmpLabel = if (_stmt.isNull(_columnIndexOfLabel)) null else
                            _stmt.getLong(_columnIndexOfLabel).toInt()
                    // The arguments are positional, so their order must match the Review
                    // constructor's parameters. Adding or reordering a column means changing this
                    // list and that constructor together.
                    Review(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpPublishedAt,_tmpUpdatedAt,_tmpLanguage,_tmpBody,_tmpSpoiler,_tmpRecommendation,_tmpStatus,_tmpVotesUp,_tmpVotesDown,_tmpReports,_tmpTitle,_tmpTitleEn,_tmpTitleId,_tmpTitleType,_tmpTitleImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,_tmpAuthorBadge,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpRating,_tmpStoryRating,_tmpCharactersRating,_tmpGraphicsRating,_tmpMusicRating,_tmpUserVoting,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
                } else {
                    null
                }
                // _result is the value of the try expression. The finally block closes the
                // statement after the row is mapped and before the value leaves the branch.
                _result
            } finally {
                _stmt.close()
            }
        }
        // Code 20 binds targetId at index 1 of a caller-prepared statement, as codes 5 and 9 do.
        // Stepping, reading and closing stay with the caller.
        20 -> {
            val _stmt = conn as SqlCursor
            val _argIndex = 1
            _stmt.bindLong(_argIndex, targetId.toLong())
        }
        // Code 21 deletes every review whose mstaId equals targetId. Code 19 reads only one such
        // row, but this DELETE has no LIMIT and removes them all.
        21 -> {
            val _connection = conn as DbConnection
            val _sql = "DELETE FROM review WHERE mstaId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Code 22 reads one support ticket whose mstaId equals targetId and whose label equals the
        // constant 7 bound at index 2. A ticket with this mstaId but any other label is not found,
        // and the branch returns null.
        22 -> {
            val _connection = conn as DbConnection
            val _sql = "SELECT * FROM supportticket WHERE mstaId = ? AND label = ? LIMIT 1"
            val _stmt = _connection.prepare(_sql)
            try {
                // _argIndex is a var here because two placeholders are bound in SQL order:
                // targetId goes to index 1 and the label constant to index 2.
                var _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, 7L)
                // The column list covers two profile blocks, author and moderator, read from this
                // one ticket row. Both blocks are mapped field by field into the same
                // SupportTicket.
                val _columnIndexOfId = getColumnIndex(_stmt, "id")
                val _columnIndexOfMstaId = getColumnIndex(_stmt, "mstaId")
                val _columnIndexOfModeratorId = getColumnIndex(_stmt, "moderatorId")
                val _columnIndexOfUserId = getColumnIndex(_stmt, "userId")
                val _columnIndexOfUserName = getColumnIndex(_stmt, "userName")
                val _columnIndexOfUserEmail = getColumnIndex(_stmt, "userEmail")
                val _columnIndexOfTicketType = getColumnIndex(_stmt, "ticketType")
                val _columnIndexOfTicketSubject = getColumnIndex(_stmt, "ticketSubject")
                val _columnIndexOfStatus = getColumnIndex(_stmt, "status")
                val _columnIndexOfDate = getColumnIndex(_stmt, "date")
                val _columnIndexOfLanguage = getColumnIndex(_stmt, "language")
                val _columnIndexOfReplies = getColumnIndex(_stmt, "replies")
                val _columnIndexOfLatestReplyId = getColumnIndex(_stmt, "latestReplyId")
                val _columnIndexOfLatestReplyUserId = getColumnIndex(_stmt, "latestReplyUserId")
                val _columnIndexOfLatestReplyDate = getColumnIndex(_stmt, "latestReplyDate")
                val _columnIndexOfAuthorUsername = getColumnIndex(_stmt, "authorUsername")
                val _columnIndexOfAuthorDisplayName = getColumnIndex(_stmt, "authorDisplayName")
                val _columnIndexOfAuthorIntro = getColumnIndex(_stmt, "authorIntro")
                val _columnIndexOfAuthorProfilePicture =
                        getColumnIndex(_stmt, "authorProfilePicture")
                val _columnIndexOfAuthorGoogleProfilePicture =
                        getColumnIndex(_stmt, "authorGoogleProfilePicture")
                val _columnIndexOfAuthorProfileCover = getColumnIndex(_stmt, "authorProfileCover")
                val _columnIndexOfAuthorJoinedAt = getColumnIndex(_stmt, "authorJoinedAt")
                val _columnIndexOfAuthorMembership = getColumnIndex(_stmt, "authorMembership")
                val _columnIndexOfAuthorAcctStatus = getColumnIndex(_stmt, "authorAcctStatus")
                val _columnIndexOfAuthorExpPoints = getColumnIndex(_stmt, "authorExpPoints")
                val _columnIndexOfAuthorStars = getColumnIndex(_stmt, "authorStars")
                val _columnIndexOfAuthorFollowing = getColumnIndex(_stmt, "authorFollowing")
                val _columnIndexOfAuthorFollowers = getColumnIndex(_stmt, "authorFollowers")
                val _columnIndexOfAuthorPosts = getColumnIndex(_stmt, "authorPosts")
                val _columnIndexOfAuthorIsFollowed = getColumnIndex(_stmt, "authorIsFollowed")
                val _columnIndexOfAuthorIsBlocked = getColumnIndex(_stmt, "authorIsBlocked")
                val _columnIndexOfAuthorIsBlocking = getColumnIndex(_stmt, "authorIsBlocking")
                val _columnIndexOfModeratorUsername = getColumnIndex(_stmt, "moderatorUsername")
                val _columnIndexOfModeratorDisplayName =
                        getColumnIndex(_stmt, "moderatorDisplayName")
                val _columnIndexOfModeratorIntro = getColumnIndex(_stmt, "moderatorIntro")
                val _columnIndexOfModeratorProfilePicture =
                        getColumnIndex(_stmt, "moderatorProfilePicture")
                val _columnIndexOfModeratorGoogleProfilePicture =
                        getColumnIndex(_stmt, "moderatorGoogleProfilePicture")
                val _columnIndexOfModeratorProfileCover =
                        getColumnIndex(_stmt, "moderatorProfileCover")
                val _columnIndexOfModeratorJoinedAt = getColumnIndex(_stmt, "moderatorJoinedAt")
                val _columnIndexOfModeratorMembership = getColumnIndex(_stmt, "moderatorMembership")
                val _columnIndexOfModeratorAcctStatus =
                        getColumnIndex(_stmt, "moderatorAcctStatus")
                val _columnIndexOfModeratorExpPoints =
                        getColumnIndex(_stmt, "moderatorExpPoints")
                val _columnIndexOfModeratorStars = getColumnIndex(_stmt, "moderatorStars")
                val _columnIndexOfModeratorFollowing =
                        getColumnIndex(_stmt, "moderatorFollowing")
                val _columnIndexOfModeratorFollowers =
                        getColumnIndex(_stmt, "moderatorFollowers")
                val _columnIndexOfModeratorPosts = getColumnIndex(_stmt, "moderatorPosts")
                val _columnIndexOfModeratorIsFollowed =
                        getColumnIndex(_stmt, "moderatorIsFollowed")
                val _columnIndexOfModeratorIsBlocked =
                        getColumnIndex(_stmt, "moderatorIsBlocked")
                val _columnIndexOfModeratorIsBlocking =
                        getColumnIndex(_stmt, "moderatorIsBlocking")
                val _columnIndexOfSorted = getColumnIndex(_stmt, "sorted")
                val _columnIndexOfLabel = getColumnIndex(_stmt, "label")
                // At most one ticket row is consumed. A false step leaves _result null, and the
                // statement is still closed in the finally block below.
                val _result: SupportTicket? = if (_stmt.step()) {
                    val _tmpId: Int
                    // Only id is read without an isNull check. Unlike in the review mapping,
                    // mstaId is nullable here, so a ticket row with a NULL mstaId still maps.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpMstaId: Int?
                    _tmpMstaId = if (_stmt.isNull(_columnIndexOfMstaId)) null else
                            _stmt.getLong(_columnIndexOfMstaId).toInt()
                    val _tmpModeratorId: Int?
                    _tmpModeratorId = if (_stmt.isNull(_columnIndexOfModeratorId)) null else
                            _stmt.getLong(_columnIndexOfModeratorId).toInt()
                    val _tmpUserId: Int?
                    _tmpUserId = if (_stmt.isNull(_columnIndexOfUserId)) null else
                            _stmt.getLong(_columnIndexOfUserId).toInt()
                    // userName and userEmail are read as stored text and reach the SupportTicket
                    // unchanged, with no formatting or checks.
                    val _tmpUserName: String?
                    if (_stmt.isNull(_columnIndexOfUserName)) {
                        _tmpUserName = null
                    } else {
                        _tmpUserName = _stmt.getText(_columnIndexOfUserName)
                    }
                    val _tmpUserEmail: String?
                    if (_stmt.isNull(_columnIndexOfUserEmail)) {
                        _tmpUserEmail = null
                    } else {
                        _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail)
                    }
                    val _tmpTicketType: String?
                    if (_stmt.isNull(_columnIndexOfTicketType)) {
                        _tmpTicketType = null
                    } else {
                        _tmpTicketType = _stmt.getText(_columnIndexOfTicketType)
                    }
                    val _tmpTicketSubject: String?
                    if (_stmt.isNull(_columnIndexOfTicketSubject)) {
                        _tmpTicketSubject = null
                    } else {
                        _tmpTicketSubject = _stmt.getText(_columnIndexOfTicketSubject)
                    }
                    val _tmpStatus: Int?
                    _tmpStatus = if (_stmt.isNull(_columnIndexOfStatus)) null else
                            _stmt.getLong(_columnIndexOfStatus).toInt()
                    val _tmpDate: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                    }
                    val _tmpLanguage: Int?
                    _tmpLanguage = if (_stmt.isNull(_columnIndexOfLanguage)) null else
                            _stmt.getLong(_columnIndexOfLanguage).toInt()
                    val _tmpReplies: Int?
                    _tmpReplies = if (_stmt.isNull(_columnIndexOfReplies)) null else
                            _stmt.getLong(_columnIndexOfReplies).toInt()
                    // The latest-reply id, user id and date are kept as separate nullable fields.
                    // A ticket with no replies can carry null for all three.
                    val _tmpLatestReplyId: Int?
                    _tmpLatestReplyId = if (_stmt.isNull(_columnIndexOfLatestReplyId)) null else
                            _stmt.getLong(_columnIndexOfLatestReplyId).toInt()
                    val _tmpLatestReplyUserId: Int?
                    _tmpLatestReplyUserId = if (_stmt.isNull(_columnIndexOfLatestReplyUserId))
                            null else _stmt.getLong(_columnIndexOfLatestReplyUserId).toInt()
                    val _tmpLatestReplyDate: String?
                    if (_stmt.isNull(_columnIndexOfLatestReplyDate)) {
                        _tmpLatestReplyDate = null
                    } else {
                        _tmpLatestReplyDate = _stmt.getText(_columnIndexOfLatestReplyDate)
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
                    val _tmpAuthorExpPoints: Int?
                    _tmpAuthorExpPoints = if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) null
                            else _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
                    val _tmpAuthorStars: Int?
                    _tmpAuthorStars = if (_stmt.isNull(_columnIndexOfAuthorStars)) null else
                            _stmt.getLong(_columnIndexOfAuthorStars).toInt()
                    val _tmpAuthorFollowing: Int?
                    _tmpAuthorFollowing = if (_stmt.isNull(_columnIndexOfAuthorFollowing)) null
                            else _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
                    val _tmpAuthorFollowers: Int?
                    _tmpAuthorFollowers = if (_stmt.isNull(_columnIndexOfAuthorFollowers)) null
                            else _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
                    val _tmpAuthorPosts: Int?
                    _tmpAuthorPosts = if (_stmt.isNull(_columnIndexOfAuthorPosts)) null else
                            _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
                    // The three author flags use separate temporaries _tmp, _tmp_1 and _tmp_2, so
                    // each nullable raw integer stays apart until it is converted.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp: Int?
                    _tmp = if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) null else
                            _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                    // Followed, blocked and blocking each become true for any non-zero value and
                    // null for SQL NULL. A stored 0 is the only value that gives false.
                    _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                    val _tmpAuthorIsBlocked: Boolean?
                    val _tmp_1: Int?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) null else
                            _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
                    _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
                    val _tmpAuthorIsBlocking: Boolean?
                    val _tmp_2: Int?
                    _tmp_2 = if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) null else
                            _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
                    _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
                    // The moderator block repeats the author block's mapping with its own column
                    // indices. A ticket with no moderator data gets null in each of these fields.
                    val _tmpModeratorUsername: String?
                    if (_stmt.isNull(_columnIndexOfModeratorUsername)) {
                        _tmpModeratorUsername = null
                    } else {
                        _tmpModeratorUsername = _stmt.getText(_columnIndexOfModeratorUsername)
                    }
                    val _tmpModeratorDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfModeratorDisplayName)) {
                        _tmpModeratorDisplayName = null
                    } else {
                        _tmpModeratorDisplayName =
                                _stmt.getText(_columnIndexOfModeratorDisplayName)
                    }
                    val _tmpModeratorIntro: String?
                    if (_stmt.isNull(_columnIndexOfModeratorIntro)) {
                        _tmpModeratorIntro = null
                    } else {
                        _tmpModeratorIntro = _stmt.getText(_columnIndexOfModeratorIntro)
                    }
                    val _tmpModeratorProfilePicture: String?
                    if (_stmt.isNull(_columnIndexOfModeratorProfilePicture)) {
                        _tmpModeratorProfilePicture = null
                    } else {
                        _tmpModeratorProfilePicture =
                                _stmt.getText(_columnIndexOfModeratorProfilePicture)
                    }
                    val _tmpModeratorGoogleProfilePicture: String?
                    if (_stmt.isNull(_columnIndexOfModeratorGoogleProfilePicture)) {
                        _tmpModeratorGoogleProfilePicture = null
                    } else {
                        _tmpModeratorGoogleProfilePicture =
                                _stmt.getText(_columnIndexOfModeratorGoogleProfilePicture)
                    }
                    val _tmpModeratorProfileCover: String?
                    if (_stmt.isNull(_columnIndexOfModeratorProfileCover)) {
                        _tmpModeratorProfileCover = null
                    } else {
                        _tmpModeratorProfileCover =
                                _stmt.getText(_columnIndexOfModeratorProfileCover)
                    }
                    val _tmpModeratorJoinedAt: String?
                    if (_stmt.isNull(_columnIndexOfModeratorJoinedAt)) {
                        _tmpModeratorJoinedAt = null
                    } else {
                        _tmpModeratorJoinedAt = _stmt.getText(_columnIndexOfModeratorJoinedAt)
                    }
                    val _tmpModeratorMembership: String?
                    if (_stmt.isNull(_columnIndexOfModeratorMembership)) {
                        _tmpModeratorMembership = null
                    } else {
                        _tmpModeratorMembership = _stmt.getText(_columnIndexOfModeratorMembership)
                    }
                    val _tmpModeratorAcctStatus: String?
                    if (_stmt.isNull(_columnIndexOfModeratorAcctStatus)) {
                        _tmpModeratorAcctStatus = null
                    } else {
                        _tmpModeratorAcctStatus =
                                _stmt.getText(_columnIndexOfModeratorAcctStatus)
                    }
                    val _tmpModeratorExpPoints: Int?
                    _tmpModeratorExpPoints = if (_stmt.isNull(_columnIndexOfModeratorExpPoints))
                            null else _stmt.getLong(_columnIndexOfModeratorExpPoints).toInt()
                    val _tmpModeratorStars: Int?
                    _tmpModeratorStars = if (_stmt.isNull(_columnIndexOfModeratorStars)) null
                            else _stmt.getLong(_columnIndexOfModeratorStars).toInt()
                    val _tmpModeratorFollowing: Int?
                    _tmpModeratorFollowing = if (_stmt.isNull(_columnIndexOfModeratorFollowing))
                            null else _stmt.getLong(_columnIndexOfModeratorFollowing).toInt()
                    val _tmpModeratorFollowers: Int?
                    _tmpModeratorFollowers = if (_stmt.isNull(_columnIndexOfModeratorFollowers))
                            null else _stmt.getLong(_columnIndexOfModeratorFollowers).toInt()
                    val _tmpModeratorPosts: Int?
                    _tmpModeratorPosts = if (_stmt.isNull(_columnIndexOfModeratorPosts)) null
                            else _stmt.getLong(_columnIndexOfModeratorPosts).toInt()
                    // The moderator flags use _tmp_3 to _tmp_5 so they cannot clash with the
                    // author temporaries above, and they are converted with the same non-zero
                    // rule.
                    val _tmpModeratorIsFollowed: Boolean?
                    val _tmp_3: Int?
                    _tmp_3 = if (_stmt.isNull(_columnIndexOfModeratorIsFollowed)) null else
                            _stmt.getLong(_columnIndexOfModeratorIsFollowed).toInt()
                    _tmpModeratorIsFollowed = _tmp_3?.let { it != 0 }
                    val _tmpModeratorIsBlocked: Boolean?
                    val _tmp_4: Int?
                    _tmp_4 = if (_stmt.isNull(_columnIndexOfModeratorIsBlocked)) null else
                            _stmt.getLong(_columnIndexOfModeratorIsBlocked).toInt()
                    _tmpModeratorIsBlocked = _tmp_4?.let { it != 0 }
                    val _tmpModeratorIsBlocking: Boolean?
                    val _tmp_5: Int?
                    _tmp_5 = if (_stmt.isNull(_columnIndexOfModeratorIsBlocking)) null else
                            _stmt.getLong(_columnIndexOfModeratorIsBlocking).toInt()
                    _tmpModeratorIsBlocking = _tmp_5?.let { it != 0 }
                    val _tmpSorted: Int?
                    _tmpSorted = if (_stmt.isNull(_columnIndexOfSorted)) null else
                            _stmt.getLong(_columnIndexOfSorted).toInt()
                    val _tmpLabel: Int?
                    _tmpLabel = if (_stmt.isNull(_columnIndexOfLabel)) null else
                            _stmt.getLong(_columnIndexOfLabel).toInt()
                    // The positional order must match the SupportTicket constructor. That order is
                    // id, ticket data, reply data, the author block, the moderator block, then
                    // sorted and label.
                    SupportTicket(_tmpId,_tmpMstaId,_tmpModeratorId,_tmpUserId,_tmpUserName,_tmpUserEmail,_tmpTicketType,_tmpTicketSubject,_tmpStatus,_tmpDate,_tmpLanguage,_tmpReplies,_tmpLatestReplyId,_tmpLatestReplyUserId,_tmpLatestReplyDate,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpModeratorUsername,_tmpModeratorDisplayName,_tmpModeratorIntro,_tmpModeratorProfilePicture,_tmpModeratorGoogleProfilePicture,_tmpModeratorProfileCover,_tmpModeratorJoinedAt,_tmpModeratorMembership,_tmpModeratorAcctStatus,_tmpModeratorExpPoints,_tmpModeratorStars,_tmpModeratorFollowing,_tmpModeratorFollowers,_tmpModeratorPosts,_tmpModeratorIsFollowed,_tmpModeratorIsBlocked,_tmpModeratorIsBlocking,_tmpSorted,_tmpLabel)
                } else {
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Code 23 reads one reply by matching targetId against the reply table's id column, not
        // mstaId. It returns a SupportTicketReply, or null when no row has that id.
        23 -> {
            val _connection = conn as DbConnection
            val _sql = "SELECT * FROM supportticketreply WHERE id = ? LIMIT 1"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                // This mapping has no label column. sorted is the last field read, and the
                // constructor receives 26 values.
                val _columnIndexOfId = getColumnIndex(_stmt, "id")
                val _columnIndexOfUserId = getColumnIndex(_stmt, "userId")
                val _columnIndexOfTicketId = getColumnIndex(_stmt, "ticketId")
                val _columnIndexOfReplyBody = getColumnIndex(_stmt, "replyBody")
                val _columnIndexOfDate = getColumnIndex(_stmt, "date")
                val _columnIndexOfLanguage = getColumnIndex(_stmt, "language")
                val _columnIndexOfAttachments = getColumnIndex(_stmt, "attachments")
                val _columnIndexOfAttachmentTypes = getColumnIndex(_stmt, "attachmentTypes")
                val _columnIndexOfAuthorUsername = getColumnIndex(_stmt, "authorUsername")
                val _columnIndexOfAuthorDisplayName = getColumnIndex(_stmt, "authorDisplayName")
                val _columnIndexOfAuthorIntro = getColumnIndex(_stmt, "authorIntro")
                val _columnIndexOfAuthorProfilePicture =
                        getColumnIndex(_stmt, "authorProfilePicture")
                val _columnIndexOfAuthorGoogleProfilePicture =
                        getColumnIndex(_stmt, "authorGoogleProfilePicture")
                val _columnIndexOfAuthorProfileCover = getColumnIndex(_stmt, "authorProfileCover")
                val _columnIndexOfAuthorJoinedAt = getColumnIndex(_stmt, "authorJoinedAt")
                val _columnIndexOfAuthorMembership = getColumnIndex(_stmt, "authorMembership")
                val _columnIndexOfAuthorAcctStatus = getColumnIndex(_stmt, "authorAcctStatus")
                val _columnIndexOfAuthorExpPoints = getColumnIndex(_stmt, "authorExpPoints")
                val _columnIndexOfAuthorStars = getColumnIndex(_stmt, "authorStars")
                val _columnIndexOfAuthorFollowing = getColumnIndex(_stmt, "authorFollowing")
                val _columnIndexOfAuthorFollowers = getColumnIndex(_stmt, "authorFollowers")
                val _columnIndexOfAuthorPosts = getColumnIndex(_stmt, "authorPosts")
                val _columnIndexOfAuthorIsFollowed = getColumnIndex(_stmt, "authorIsFollowed")
                val _columnIndexOfAuthorIsBlocked = getColumnIndex(_stmt, "authorIsBlocked")
                val _columnIndexOfAuthorIsBlocking = getColumnIndex(_stmt, "authorIsBlocking")
                val _columnIndexOfSorted = getColumnIndex(_stmt, "sorted")
                // Only the first row is read. With `WHERE id = ? LIMIT 1`, a false step means no
                // reply has this id.
                val _result: SupportTicketReply? = if (_stmt.step()) {
                    val _tmpId: Int
                    // id is read without an isNull check and narrowed with toInt. All the fields
                    // after it are nullable.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpUserId: Int?
                    _tmpUserId = if (_stmt.isNull(_columnIndexOfUserId)) null else
                            _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpTicketId: Int?
                    _tmpTicketId = if (_stmt.isNull(_columnIndexOfTicketId)) null else
                            _stmt.getLong(_columnIndexOfTicketId).toInt()
                    val _tmpReplyBody: String?
                    if (_stmt.isNull(_columnIndexOfReplyBody)) {
                        _tmpReplyBody = null
                    } else {
                        _tmpReplyBody = _stmt.getText(_columnIndexOfReplyBody)
                    }
                    val _tmpDate: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                    }
                    val _tmpLanguage: Int?
                    _tmpLanguage = if (_stmt.isNull(_columnIndexOfLanguage)) null else
                            _stmt.getLong(_columnIndexOfLanguage).toInt()
                    // attachments and attachmentTypes are each read as one text value. Nothing
                    // here splits them into lists or checks that they line up.
                    val _tmpAttachments: String?
                    if (_stmt.isNull(_columnIndexOfAttachments)) {
                        _tmpAttachments = null
                    } else {
                        _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
                    }
                    val _tmpAttachmentTypes: String?
                    if (_stmt.isNull(_columnIndexOfAttachmentTypes)) {
                        _tmpAttachmentTypes = null
                    } else {
                        _tmpAttachmentTypes = _stmt.getText(_columnIndexOfAttachmentTypes)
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
                    // The author counters follow the same NULL-to-null, Long-to-Int pattern, so an
                    // overflowing stored count wraps to its low 32 bits.
                    val _tmpAuthorExpPoints: Int?
                    _tmpAuthorExpPoints = if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) null
                            else _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
                    val _tmpAuthorStars: Int?
                    _tmpAuthorStars = if (_stmt.isNull(_columnIndexOfAuthorStars)) null else
                            _stmt.getLong(_columnIndexOfAuthorStars).toInt()
                    val _tmpAuthorFollowing: Int?
                    _tmpAuthorFollowing = if (_stmt.isNull(_columnIndexOfAuthorFollowing)) null
                            else _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
                    val _tmpAuthorFollowers: Int?
                    _tmpAuthorFollowers = if (_stmt.isNull(_columnIndexOfAuthorFollowers)) null
                            else _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
                    val _tmpAuthorPosts: Int?
                    _tmpAuthorPosts = if (_stmt.isNull(_columnIndexOfAuthorPosts)) null else
                            _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
                    // The three author flags turn NULL into null, 0 into false and any other
                    // integer into true, with separate temporaries as in the ticket mapping.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp: Int?
                    _tmp = if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) null else
                            _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                    _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
                    val _tmpAuthorIsBlocked: Boolean?
                    val _tmp_1: Int?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) null else
                            _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
                    _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
                    val _tmpAuthorIsBlocking: Boolean?
                    val _tmp_2: Int?
                    _tmp_2 = if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) null else
                            _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
                    _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
                    val _tmpSorted: Int?
                    _tmpSorted = if (_stmt.isNull(_columnIndexOfSorted)) null else
                            _stmt.getLong(_columnIndexOfSorted).toInt()
                    // The constructor arguments are positional and must follow the
                    // SupportTicketReply parameter order. Adding a column means editing the index
                    // lookup, the read and this call together.
                    SupportTicketReply(_tmpId,_tmpUserId,_tmpTicketId,_tmpReplyBody,_tmpDate,_tmpLanguage,_tmpAttachments,_tmpAttachmentTypes,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpSorted)
                } else {
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Code 24 binds targetId at index 1 of a statement the caller prepared, like codes 5, 9
        // and 20. It neither steps nor closes that statement.
        24 -> {
            val _stmt = conn as SqlCursor
            val _argIndex = 1
            _stmt.bindLong(_argIndex, targetId.toLong())
        }
        // Code 25 deletes the usernotification row whose id equals targetId. A missing id deletes
        // nothing and still returns Unit.
        25 -> {
            val _connection = conn as DbConnection
            val _sql = "DELETE FROM usernotification WHERE id = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        else -> {
            // The else branch catches every other operation value. It sets isRead to the constant
            // 1 in SQL, so marking the same notification twice leaves it at 1, and an unknown code
            // such as 26 or -1 marks a notification read instead of raising an error.
            val _connection = conn as DbConnection
            val _sql = "UPDATE usernotification SET isRead = 1 WHERE id = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                // As in the other write branches, targetId fills the single placeholder at index
                // 1, and the finally block below closes the statement even if step throws.
                _stmt.bindLong(_argIndex, targetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }
}
