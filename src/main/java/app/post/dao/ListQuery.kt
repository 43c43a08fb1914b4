/*
 * Turns the result of a raw Room query into Kotlin objects, with the integer queryIndex fixed at
 * construction choosing the row shape. For indexes 0 to 9 the caller passes an SQLiteConnection.
 * The statement is prepared from query.sql and filled by the query's binding function, and its
 * columns are found by name. Every stepped row becomes one Review, SupportTicket,
 * SupportTicketReply or UserNotification appended to a new list, and the statement is closed
 * afterwards. Any other index receives an already prepared SQLiteStatement, binds it and returns
 * one value or 0. Calls share only the two read-only constructor fields.
 */
package app.post.dao

import app.model.Review
import app.model.SupportTicket
import app.model.SupportTicketReply
import app.model.UserNotification
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Reads a query's rows into a list of reviews, support tickets, ticket replies or notifications,
 * or reads a single integer result, depending on [queryIndex].
 */
class ListQuery(
    @JvmField val query: RoomRawQuery,
    @JvmField val queryIndex: Int
) : Function1<Any?, Any?> {

    /**
     * The cast on p1 depends on queryIndex: 0 to 9 need a SQLiteConnection, and any other value, including
     * negatives, falls to the last branch and needs a SQLiteStatement. Passing the wrong type throws
     * ClassCastException before any query work starts.
     */
    override fun invoke(p1: Any?): Any? {
        // The queryIndex fixed at construction is the only thing that picks a row shape, and the
        // SQL text is never inspected. Indexes 0 and 1 build Review lists, 2 through 7 build
        // SupportTicket lists, 8 builds a SupportTicketReply list and 9 a UserNotification list.
        // Every other Int, say 10 or -3, reaches the single-value branch. Each list branch returns
        // from inside its own block, so control never falls out of the when. A new row shape needs
        // its own numbered branch above else. An index without one would be treated as a
        // single-value query and would cast p1 to SQLiteStatement.
        when (queryIndex) {
            // Index 0 yields an ArrayList of Review holding one element per row of the prepared
            // statement. The connection is used only to prepare the statement. It is neither
            // closed nor committed here, so its lifetime and any transaction around this read stay
            // with the code that passed it in.
            0 -> {
                // The target type is non-nullable, so a null p1 fails this cast just as a wrong
                // type does. In both cases nothing has been prepared yet, so there is no statement
                // to release.
                val connection = p1 as SQLiteConnection

                // The cursor is opened outside the try block. If prepare throws, there is no cursor and
                // the finally block is never entered.
                val cursor = connection.prepare(query.sql)
                // The binding function runs on the cursor before any column is looked up or any row is read. A
                // failure here leaves the cursor open, because the try block has not started yet.
                query.getBindingFunction().invoke(cursor)
                // The list is declared for nullable Review elements, yet the loop only ever adds
                // objects it has just built, so no null element appears in it. When the statement
                // returns no rows the loop body never runs and the branch returns this empty list,
                // never null. Callers can therefore iterate the result without a null check.
                val _item = ArrayList<Review?>()
                // Everything from the first column lookup to the last row sits inside this try.
                // The cursor is closed after a normal finish and also when a lookup, a read or the
                // Review constructor throws. In the throwing case the exception leaves the method
                // and the partly filled list is dropped, so a caller never receives a half-read
                // result.
                try {
                    // Column positions are resolved by name once, before the first step, and
                    // reused for every row. The SELECT may therefore list its columns in any
                    // order, but all 45 names looked up here must be present in the result. If one
                    // is absent, the lookup throws, no row is read, and the finally block closes
                    // the cursor.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    // Lookups do not depend on one another, so the order of these 45 calls only
                    // decides which missing name is reported first. Reordering them does not
                    // change the result, while removing one breaks the later read that uses its
                    // index variable.
                    val _indexMstaId = getColumnIndexOrThrow(cursor, "mstaId")

                    val _indexAuthorId = getColumnIndexOrThrow(cursor, "authorId")

                    val _indexTopic = getColumnIndexOrThrow(cursor, "topic")

                    val _indexTopicId = getColumnIndexOrThrow(cursor, "topicId")

                    val _indexPublishedAt = getColumnIndexOrThrow(cursor, "publishedAt")

                    val _indexUpdatedAt = getColumnIndexOrThrow(cursor, "updatedAt")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    val _indexBody = getColumnIndexOrThrow(cursor, "body")

                    val _indexSpoiler = getColumnIndexOrThrow(cursor, "spoiler")

                    val _indexRecommendation = getColumnIndexOrThrow(cursor, "recommendation")

                    val _indexStatus = getColumnIndexOrThrow(cursor, "status")

                    val _indexVotesUp = getColumnIndexOrThrow(cursor, "votesUp")

                    val _indexVotesDown = getColumnIndexOrThrow(cursor, "votesDown")

                    val _indexReports = getColumnIndexOrThrow(cursor, "reports")

                    val _indexTitle = getColumnIndexOrThrow(cursor, "title")

                    val _indexTitleEn = getColumnIndexOrThrow(cursor, "titleEn")

                    val _indexTitleId = getColumnIndexOrThrow(cursor, "titleId")

                    val _indexTitleType = getColumnIndexOrThrow(cursor, "titleType")

                    val _indexTitleImage = getColumnIndexOrThrow(cursor, "titleImage")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorBadge = getColumnIndexOrThrow(cursor, "authorBadge")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    // rating is the only column in this branch whose value is later read with
                    // getDouble. storyRating, charactersRating, graphicsRating and musicRating,
                    // looked up just after it, are read with getLong, so only rating can carry a
                    // fractional part into Review.
                    val _indexRating = getColumnIndexOrThrow(cursor, "rating")

                    val _indexStoryRating = getColumnIndexOrThrow(cursor, "storyRating")

                    val _indexCharactersRating = getColumnIndexOrThrow(cursor, "charactersRating")

                    val _indexGraphicsRating = getColumnIndexOrThrow(cursor, "graphicsRating")

                    val _indexMusicRating = getColumnIndexOrThrow(cursor, "musicRating")

                    val _indexUserVoting = getColumnIndexOrThrow(cursor, "userVoting")

                    val _indexReportType = getColumnIndexOrThrow(cursor, "reportType")

                    val _indexReportNote = getColumnIndexOrThrow(cursor, "reportNote")

                    // sorted and label close the list of required names. The six ticket branches
                    // look up the same pair, the reply branch only sorted, and the notification
                    // branch neither. A result shaped for one branch therefore does not satisfy
                    // another at these names.
                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    val _indexLabel = getColumnIndexOrThrow(cursor, "label")

                    // One Review is built per pass. The loop keeps going for as long as
                    // cursor.step() returns true, so the list's order is the order in which the
                    // cursor returns rows.
                    while (cursor.step()) {
                        // id is read without an isNull check, so a NULL id does not become null;
                        // it becomes whatever getLong yields for that column, narrowed with toInt.
                        // Long.toInt keeps only the low 32 bits: 4294967297 arrives as 1 and
                        // 2147483648 as -2147483648. Ids beyond Int.MAX_VALUE thus wrap around
                        // rather than raising an error.
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        // Review is the one model here whose mstaId is read without an isNull
                        // check, while the ticket branches turn a NULL mstaId into null. Here a
                        // NULL cannot reach Review as null. A stored 10000000000 arrives as
                        // 1410065408 after the 32-bit narrowing.
                        val _mstaId = cursor.getLong(_indexMstaId)
                            .toInt()

                        // Every nullable integer field uses this shape: isNull is asked first, and
                        // getLong runs only for a non-NULL value. The check is what lets a missing
                        // value arrive as null, because getLong itself returns a non-null Long. A
                        // stored 7 gives authorId 7, a stored 0 gives 0 and a NULL gives null, so
                        // zero and missing stay distinct for the model.
                        val _authorId = if (cursor.isNull(_indexAuthorId))
                            null
                        else
                            cursor.getLong(_indexAuthorId)
                                .toInt()

                        // topic and topicId are checked for NULL one at a time. A row can
                        // therefore carry a topic with a null topicId, or the reverse. Nothing
                        // here requires the two to appear together or checks one against the
                        // other.
                        val _topic = if (cursor.isNull(_indexTopic))
                            null
                        else
                            cursor.getLong(_indexTopic)
                                .toInt()

                        // topicId passes through the same 32-bit narrowing as the other integers.
                        // A stored 4294967295 would arrive as -1, which a caller could not tell
                        // apart from a stored -1.
                        val _topicId = if (cursor.isNull(_indexTopicId))
                            null
                        else
                            cursor.getLong(_indexTopicId)
                                .toInt()

                        // publishedAt is taken as text exactly as stored and is not parsed into a
                        // date or time here, so format checks and time-zone handling happen after
                        // the list is returned. If the column held a number instead, SQLite's text
                        // accessor yields its decimal form, so a stored 20 would arrive as the
                        // two-character text 20.
                        val _publishedAt = if (cursor.isNull(_indexPublishedAt))
                            null
                        else
                            cursor.getText(_indexPublishedAt)

                        // updatedAt is read on its own. Nothing here checks that it is later than
                        // publishedAt or that either is present, so a Review may carry either,
                        // both or neither.
                        val _updatedAt = if (cursor.isNull(_indexUpdatedAt))
                            null
                        else
                            cursor.getText(_indexUpdatedAt)

                        // language is kept as an Int code rather than a string. A stored 3 gives 3
                        // and a NULL gives null, and no mapping to a locale or name happens in
                        // this branch.
                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        // body is read whole with getText on every row. All rows are collected
                        // into the list before the method returns, so memory use grows with both
                        // the row count and the body length. For example, 500 rows with
                        // 10000-character bodies keep about five million characters alive at once.
                        val _body = if (cursor.isNull(_indexBody))
                            null
                        else
                            cursor.getText(_indexBody)

                        // spoiler is read as an Int and not turned into a Boolean, although
                        // authorIsFollowed further down is. A stored 1 stays 1 and a stored 2
                        // stays 2, so what the number means is left to the code using Review.
                        val _spoiler = if (cursor.isNull(_indexSpoiler))
                            null
                        else
                            cursor.getLong(_indexSpoiler)
                                .toInt()

                        // recommendation stays an Int as well. The narrowing keeps the sign of
                        // small negatives, so a stored -1 arrives as -1. A stored 4294967295,
                        // whose low 32 bits are all ones, would also arrive as -1.
                        val _recommendation = if (cursor.isNull(_indexRecommendation))
                            null
                        else
                            cursor.getLong(_indexRecommendation)
                                .toInt()

                        // status is passed through without any check against a set of allowed
                        // codes. Any integer that fits in 32 bits arrives unchanged, and NULL
                        // arrives as null.
                        val _status = if (cursor.isNull(_indexStatus))
                            null
                        else
                            cursor.getLong(_indexStatus)
                                .toInt()

                        // votesUp is a count held as a nullable Int. Counts up to 2147483647
                        // arrive unchanged. A count of 3000000000 would arrive as -1294967296,
                        // because toInt keeps only the low 32 bits.
                        val _votesUp = if (cursor.isNull(_indexVotesUp))
                            null
                        else
                            cursor.getLong(_indexVotesUp)
                                .toInt()

                        // votesDown is read independently of votesUp, and each keeps its own
                        // NULL-to-null rule. No difference, total or score is computed from the
                        // two here.
                        val _votesDown = if (cursor.isNull(_indexVotesDown))
                            null
                        else
                            cursor.getLong(_indexVotesDown)
                                .toInt()

                        // reports keeps NULL as null rather than 0, so code reading Review has to
                        // tell a missing count apart from a count of zero.
                        val _reports = if (cursor.isNull(_indexReports))
                            null
                        else
                            cursor.getLong(_indexReports)
                                .toInt()

                        // title and titleEn are separate text columns, and neither falls back to
                        // the other here. A NULL title stays null even when titleEn holds text,
                        // and the reverse holds as well.
                        val _title = if (cursor.isNull(_indexTitle))
                            null
                        else
                            cursor.getText(_indexTitle)

                        val _titleEn = if (cursor.isNull(_indexTitleEn))
                            null
                        else
                            cursor.getText(_indexTitleEn)

                        // titleId and titleType are separate nullable Ints, so a row can carry one
                        // without the other. No further lookup is made with either value in this
                        // branch.
                        val _titleId = if (cursor.isNull(_indexTitleId))
                            null
                        else
                            cursor.getLong(_indexTitleId)
                                .toInt()

                        val _titleType = if (cursor.isNull(_indexTitleType))
                            null
                        else
                            cursor.getLong(_indexTitleType)
                                .toInt()

                        // titleImage is copied as the stored text. Nothing is checked, fetched or
                        // decoded while it is read.
                        val _titleImage = if (cursor.isNull(_indexTitleImage))
                            null
                        else
                            cursor.getText(_indexTitleImage)

                        // The author text columns from here on are copied as-is with the same
                        // NULL-to-null rule. A row whose author columns are all NULL still yields
                        // a Review, with every author field null, rather than a failure.
                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        // authorGoogleProfilePicture and authorProfilePicture are read separately,
                        // and both reach Review as stored. No choice between them is made here.
                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        // authorJoinedAt is text, like publishedAt. It is not parsed or compared
                        // with any other date here.
                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        // authorMembership and authorAcctStatus are read as text, while status
                        // above is an integer. The getter is fixed per field, so if a column's
                        // storage type changes, the getter used here must change with it.
                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        // authorStars and authorBadge are nullable Ints. A stored 0 stays 0 and is
                        // never turned into null, since only isNull decides nullness.
                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorBadge = if (cursor.isNull(_indexAuthorBadge))
                            null
                        else
                            cursor.getLong(_indexAuthorBadge)
                                .toInt()

                        // authorFollowing, authorFollowers and authorPosts are counts narrowed to
                        // Int. For example, 5000000000 followers would arrive as 705032704, since
                        // toInt drops everything above the low 32 bits.
                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        // authorIsFollowed is the only Review field turned into a Boolean: the
                        // Long is first narrowed to Int and then compared with 0. So 1 and -1 give
                        // true, 0 gives false and NULL gives null. A stored 4294967296, whose low
                        // 32 bits are all zero, gives false.
                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        // rating is read as a Double and narrowed to Float, which keeps about
                        // seven significant digits. 3.14159265358979 becomes 3.1415927, and
                        // 16777217.0 becomes 16777216.0. A value stored as the integer 4 is read
                        // as 4.0.
                        val _rating = if (cursor.isNull(_indexRating))
                            null
                        else
                            cursor.getDouble(_indexRating)
                                .toFloat()

                        // storyRating is read with getLong, like the three sub-ratings after it,
                        // so these four carry whole numbers only. Nothing here averages them or
                        // relates them to rating.
                        val _storyRating = if (cursor.isNull(_indexStoryRating))
                            null
                        else
                            cursor.getLong(_indexStoryRating)
                                .toInt()

                        val _charactersRating = if (cursor.isNull(_indexCharactersRating))
                            null
                        else
                            cursor.getLong(_indexCharactersRating)
                                .toInt()

                        val _graphicsRating = if (cursor.isNull(_indexGraphicsRating))
                            null
                        else
                            cursor.getLong(_indexGraphicsRating)
                                .toInt()

                        val _musicRating = if (cursor.isNull(_indexMusicRating))
                            null
                        else
                            cursor.getLong(_indexMusicRating)
                                .toInt()

                        // userVoting is a nullable Int copied through unchanged within 32 bits. It
                        // is not compared with votesUp or votesDown.
                        val _userVoting = if (cursor.isNull(_indexUserVoting))
                            null
                        else
                            cursor.getLong(_indexUserVoting)
                                .toInt()

                        // reportType and reportNote are plain text, each checked for NULL on its
                        // own. A row may carry a note without a type, or a type without a note.
                        val _reportType = if (cursor.isNull(_indexReportType))
                            null
                        else
                            cursor.getText(_indexReportType)

                        val _reportNote = if (cursor.isNull(_indexReportNote))
                            null
                        else
                            cursor.getText(_indexReportNote)

                        // sorted is carried on the model only, and the list order is still the
                        // cursor's order. If rows are to be ordered by sorted, that has to happen
                        // in the SQL or after this method returns.
                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        // label is the last value read for the row. Every read for a row completes
                        // before the next step call, because stepping moves the cursor on and the
                        // earlier row's values can no longer be read.
                        val _label = if (cursor.isNull(_indexLabel))
                            null
                        else
                            cursor.getLong(_indexLabel)
                                .toInt()

                        // Named arguments tie each local to its Review parameter, so reordering
                        // the constructor's parameters does not shift values, and a renamed
                        // parameter stops compilation here. Adding a Review field takes three
                        // matching edits: a lookup, a per-row read and an argument. They are
                        // needed in this branch and again in branch 1.
                        val _item_ = Review(
                            id = _id,
                            mstaId = _mstaId,
                            authorId = _authorId,
                            topic = _topic,
                            topicId = _topicId,
                            publishedAt = _publishedAt,
                            updatedAt = _updatedAt,
                            language = _language,
                            body = _body,
                            spoiler = _spoiler,
                            recommendation = _recommendation,
                            status = _status,
                            votesUp = _votesUp,
                            votesDown = _votesDown,
                            reports = _reports,
                            title = _title,
                            titleEn = _titleEn,
                            titleId = _titleId,
                            titleType = _titleType,
                            titleImage = _titleImage,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorStars = _authorStars,
                            authorBadge = _authorBadge,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            rating = _rating,
                            storyRating = _storyRating,
                            charactersRating = _charactersRating,
                            graphicsRating = _graphicsRating,
                            musicRating = _musicRating,
                            userVoting = _userVoting,
                            reportType = _reportType,
                            reportNote = _reportNote,
                            sorted = _sorted,
                            label = _label
                        )
                        // A Review is appended only after it is fully built. A read or constructor
                        // failure partway through a row never leaves a half-filled object in the
                        // list.
                        _item.add(_item_)
                    }
                } finally {
                    // The close in finally releases the prepared statement whether the loop ended
                    // because step returned false or because something threw. The connection that
                    // prepared the statement remains open.
                    cursor.close()
                }

                // The return comes after the finally block has run, so the caller receives the
                // list only once the statement is closed. The list itself holds plain objects with
                // no tie to the cursor.
                return _item
            }
            // Index 1 builds the same Review list as index 0 with its own copy of the mapping. The
            // two copies give the same objects for the same columns only as long as both are
            // edited together.
            1 -> {
                // As with index 0, a statement object or a null passed with index 1 fails this
                // cast before anything is prepared.
                val connection = p1 as SQLiteConnection

                // As in branch 0, a failure in prepare or the binding function happens before the try block, so it
                // skips the close.
                val cursor = connection.prepare(query.sql)
                query.getBindingFunction().invoke(cursor)
                // Each call creates its own list, so results of earlier calls are never mixed into
                // this one. An empty result gives an empty list.
                val _item = ArrayList<Review?>()
                // The try starts after binding, matching branch 0. Failures in the lookups, the
                // reads or the constructor are covered by the close, while the two calls above it
                // are not.
                try {
                    // The same 45 names are required as for index 0. A query run through index 1
                    // must select every one, including the report and label columns, even if it
                    // leaves them NULL; otherwise the first absent name throws here.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    val _indexMstaId = getColumnIndexOrThrow(cursor, "mstaId")

                    val _indexAuthorId = getColumnIndexOrThrow(cursor, "authorId")

                    val _indexTopic = getColumnIndexOrThrow(cursor, "topic")

                    val _indexTopicId = getColumnIndexOrThrow(cursor, "topicId")

                    val _indexPublishedAt = getColumnIndexOrThrow(cursor, "publishedAt")

                    val _indexUpdatedAt = getColumnIndexOrThrow(cursor, "updatedAt")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    val _indexBody = getColumnIndexOrThrow(cursor, "body")

                    val _indexSpoiler = getColumnIndexOrThrow(cursor, "spoiler")

                    val _indexRecommendation = getColumnIndexOrThrow(cursor, "recommendation")

                    val _indexStatus = getColumnIndexOrThrow(cursor, "status")

                    val _indexVotesUp = getColumnIndexOrThrow(cursor, "votesUp")

                    val _indexVotesDown = getColumnIndexOrThrow(cursor, "votesDown")

                    val _indexReports = getColumnIndexOrThrow(cursor, "reports")

                    val _indexTitle = getColumnIndexOrThrow(cursor, "title")

                    val _indexTitleEn = getColumnIndexOrThrow(cursor, "titleEn")

                    val _indexTitleId = getColumnIndexOrThrow(cursor, "titleId")

                    val _indexTitleType = getColumnIndexOrThrow(cursor, "titleType")

                    val _indexTitleImage = getColumnIndexOrThrow(cursor, "titleImage")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorBadge = getColumnIndexOrThrow(cursor, "authorBadge")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    val _indexRating = getColumnIndexOrThrow(cursor, "rating")

                    val _indexStoryRating = getColumnIndexOrThrow(cursor, "storyRating")

                    val _indexCharactersRating = getColumnIndexOrThrow(cursor, "charactersRating")

                    val _indexGraphicsRating = getColumnIndexOrThrow(cursor, "graphicsRating")

                    val _indexMusicRating = getColumnIndexOrThrow(cursor, "musicRating")

                    val _indexUserVoting = getColumnIndexOrThrow(cursor, "userVoting")

                    val _indexReportType = getColumnIndexOrThrow(cursor, "reportType")

                    val _indexReportNote = getColumnIndexOrThrow(cursor, "reportNote")

                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    val _indexLabel = getColumnIndexOrThrow(cursor, "label")

                    // The row loop is the same as branch 0. The list order follows the order in
                    // which cursor.step() returns true.
                    while (cursor.step()) {
                        // id again has no null check and goes through the 32-bit narrowing, so a
                        // stored 4294967295 arrives as -1.
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        // mstaId is non-nullable for Review in this copy too. A stored 8589934593
                        // would arrive as 1.
                        val _mstaId = cursor.getLong(_indexMstaId)
                            .toInt()

                        // authorId, like every nullable integer here, yields null for NULL. A
                        // Review from index 1 can therefore lack an author id just as one from
                        // index 0 can.
                        val _authorId = if (cursor.isNull(_indexAuthorId))
                            null
                        else
                            cursor.getLong(_indexAuthorId)
                                .toInt()

                        val _topic = if (cursor.isNull(_indexTopic))
                            null
                        else
                            cursor.getLong(_indexTopic)
                                .toInt()

                        val _topicId = if (cursor.isNull(_indexTopicId))
                            null
                        else
                            cursor.getLong(_indexTopicId)
                                .toInt()

                        // publishedAt is again raw text, and both Review copies leave any date
                        // handling to the caller.
                        val _publishedAt = if (cursor.isNull(_indexPublishedAt))
                            null
                        else
                            cursor.getText(_indexPublishedAt)

                        val _updatedAt = if (cursor.isNull(_indexUpdatedAt))
                            null
                        else
                            cursor.getText(_indexUpdatedAt)

                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        val _body = if (cursor.isNull(_indexBody))
                            null
                        else
                            cursor.getText(_indexBody)

                        val _spoiler = if (cursor.isNull(_indexSpoiler))
                            null
                        else
                            cursor.getLong(_indexSpoiler)
                                .toInt()

                        val _recommendation = if (cursor.isNull(_indexRecommendation))
                            null
                        else
                            cursor.getLong(_indexRecommendation)
                                .toInt()

                        val _status = if (cursor.isNull(_indexStatus))
                            null
                        else
                            cursor.getLong(_indexStatus)
                                .toInt()

                        val _votesUp = if (cursor.isNull(_indexVotesUp))
                            null
                        else
                            cursor.getLong(_indexVotesUp)
                                .toInt()

                        val _votesDown = if (cursor.isNull(_indexVotesDown))
                            null
                        else
                            cursor.getLong(_indexVotesDown)
                                .toInt()

                        val _reports = if (cursor.isNull(_indexReports))
                            null
                        else
                            cursor.getLong(_indexReports)
                                .toInt()

                        val _title = if (cursor.isNull(_indexTitle))
                            null
                        else
                            cursor.getText(_indexTitle)

                        val _titleEn = if (cursor.isNull(_indexTitleEn))
                            null
                        else
                            cursor.getText(_indexTitleEn)

                        val _titleId = if (cursor.isNull(_indexTitleId))
                            null
                        else
                            cursor.getLong(_indexTitleId)
                                .toInt()

                        val _titleType = if (cursor.isNull(_indexTitleType))
                            null
                        else
                            cursor.getLong(_indexTitleType)
                                .toInt()

                        val _titleImage = if (cursor.isNull(_indexTitleImage))
                            null
                        else
                            cursor.getText(_indexTitleImage)

                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorBadge = if (cursor.isNull(_indexAuthorBadge))
                            null
                        else
                            cursor.getLong(_indexAuthorBadge)
                                .toInt()

                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        // The Boolean rule matches branch 0. A stored 2 is true, since only a
                        // value whose low 32 bits are zero gives false.
                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        // rating is narrowed from Double to Float here as well. Two doubles that
                        // differ only beyond about seven significant digits, such as 4.50000001
                        // and 4.5, end up as the same Float.
                        val _rating = if (cursor.isNull(_indexRating))
                            null
                        else
                            cursor.getDouble(_indexRating)
                                .toFloat()

                        val _storyRating = if (cursor.isNull(_indexStoryRating))
                            null
                        else
                            cursor.getLong(_indexStoryRating)
                                .toInt()

                        val _charactersRating = if (cursor.isNull(_indexCharactersRating))
                            null
                        else
                            cursor.getLong(_indexCharactersRating)
                                .toInt()

                        val _graphicsRating = if (cursor.isNull(_indexGraphicsRating))
                            null
                        else
                            cursor.getLong(_indexGraphicsRating)
                                .toInt()

                        val _musicRating = if (cursor.isNull(_indexMusicRating))
                            null
                        else
                            cursor.getLong(_indexMusicRating)
                                .toInt()

                        val _userVoting = if (cursor.isNull(_indexUserVoting))
                            null
                        else
                            cursor.getLong(_indexUserVoting)
                                .toInt()

                        val _reportType = if (cursor.isNull(_indexReportType))
                            null
                        else
                            cursor.getText(_indexReportType)

                        val _reportNote = if (cursor.isNull(_indexReportNote))
                            null
                        else
                            cursor.getText(_indexReportNote)

                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        val _label = if (cursor.isNull(_indexLabel))
                            null
                        else
                            cursor.getLong(_indexLabel)
                                .toInt()

                        // This argument list mirrors the one in branch 0 one for one. A field
                        // passed in one copy but not the other would make indexes 0 and 1 fill
                        // Review differently, or would fail to compile if the parameter is
                        // required.
                        val _item_ = Review(
                            id = _id,
                            mstaId = _mstaId,
                            authorId = _authorId,
                            topic = _topic,
                            topicId = _topicId,
                            publishedAt = _publishedAt,
                            updatedAt = _updatedAt,
                            language = _language,
                            body = _body,
                            spoiler = _spoiler,
                            recommendation = _recommendation,
                            status = _status,
                            votesUp = _votesUp,
                            votesDown = _votesDown,
                            reports = _reports,
                            title = _title,
                            titleEn = _titleEn,
                            titleId = _titleId,
                            titleType = _titleType,
                            titleImage = _titleImage,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorStars = _authorStars,
                            authorBadge = _authorBadge,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            rating = _rating,
                            storyRating = _storyRating,
                            charactersRating = _charactersRating,
                            graphicsRating = _graphicsRating,
                            musicRating = _musicRating,
                            userVoting = _userVoting,
                            reportType = _reportType,
                            reportNote = _reportNote,
                            sorted = _sorted,
                            label = _label
                        )
                        // Only non-null Review objects are added, so despite the nullable element
                        // type this list never holds null.
                        _item.add(_item_)
                    }
                } finally {
                    // This close is reached on every path that got past the binding call,
                    // including a missing-column failure. The statement is therefore released
                    // before any exception leaves the branch.
                    cursor.close()
                }

                // The result is a fresh, mutable ArrayList. A caller may change it without
                // affecting later calls, each of which builds its own list.
                return _item
            }
            // Branches 2 to 7 each build SupportTicket rows with the same code. Only the query
            // passed in as query.sql differs between them.
            2 -> {
                // Index 2 needs an SQLiteConnection, like every list branch. The rows it maps come
                // from whatever statement query.sql prepares, and the connection is left open
                // afterwards.
                val connection = p1 as SQLiteConnection

                // prepare compiles query.sql against this connection. SQL that cannot be compiled,
                // such as a misspelled table name, makes prepare throw before the list exists.
                val cursor = connection.prepare(query.sql)
                // getBindingFunction is called afresh on each invocation, and its result is
                // applied to this statement only. Values bound for one call do not carry over to
                // the next, since each call prepares a new statement.
                query.getBindingFunction().invoke(cursor)
                // The element type is SupportTicket?. As with Review, only built objects are
                // added, and zero rows give an empty list.
                val _item = ArrayList<SupportTicket?>()
                try {
                    // The ticket shape needs 51 named columns, covering the ticket itself, its
                    // author and a moderator. A result missing any of them throws at that name,
                    // and the finally block closes the cursor before a single row is read.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    // mstaId is looked up here as in the Review branches, but below it passes
                    // through isNull. A ticket therefore accepts a missing value where Review does
                    // not.
                    val _indexMstaId = getColumnIndexOrThrow(cursor, "mstaId")

                    // moderatorId is a name the Review shape does not include. A result with only
                    // the Review columns therefore stops here, at the third lookup.
                    val _indexModeratorId = getColumnIndexOrThrow(cursor, "moderatorId")

                    val _indexUserId = getColumnIndexOrThrow(cursor, "userId")

                    val _indexUserName = getColumnIndexOrThrow(cursor, "userName")

                    val _indexUserEmail = getColumnIndexOrThrow(cursor, "userEmail")

                    val _indexTicketType = getColumnIndexOrThrow(cursor, "ticketType")

                    val _indexTicketSubject = getColumnIndexOrThrow(cursor, "ticketSubject")

                    val _indexStatus = getColumnIndexOrThrow(cursor, "status")

                    val _indexDate = getColumnIndexOrThrow(cursor, "date")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    val _indexReplies = getColumnIndexOrThrow(cursor, "replies")

                    val _indexLatestReplyId = getColumnIndexOrThrow(cursor, "latestReplyId")

                    val _indexLatestReplyUserId = getColumnIndexOrThrow(cursor, "latestReplyUserId")

                    val _indexLatestReplyDate = getColumnIndexOrThrow(cursor, "latestReplyDate")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    // authorExpPoints belongs to the ticket and reply shapes. Review looks up
                    // authorBadge instead, and neither group of branches reads the other's column.
                    val _indexAuthorExpPoints = getColumnIndexOrThrow(cursor, "authorExpPoints")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    // authorIsBlocked and authorIsBlocking are author flags that tickets and
                    // replies require and Review does not. Both become Booleans in the loop.
                    val _indexAuthorIsBlocked = getColumnIndexOrThrow(cursor, "authorIsBlocked")

                    val _indexAuthorIsBlocking = getColumnIndexOrThrow(cursor, "authorIsBlocking")

                    // The moderator names mirror the author names one for one, including ExpPoints
                    // and the three flags. Each ticket therefore carries two full user profiles
                    // side by side.
                    val _indexModeratorUsername = getColumnIndexOrThrow(cursor, "moderatorUsername")

                    val _indexModeratorDisplayName = getColumnIndexOrThrow(cursor, "moderatorDisplayName")

                    val _indexModeratorIntro = getColumnIndexOrThrow(cursor, "moderatorIntro")

                    val _indexModeratorProfilePicture = getColumnIndexOrThrow(cursor, "moderatorProfilePicture")

                    val _indexModeratorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "moderatorGoogleProfilePicture")

                    val _indexModeratorProfileCover = getColumnIndexOrThrow(cursor, "moderatorProfileCover")

                    val _indexModeratorJoinedAt = getColumnIndexOrThrow(cursor, "moderatorJoinedAt")

                    val _indexModeratorMembership = getColumnIndexOrThrow(cursor, "moderatorMembership")

                    val _indexModeratorAcctStatus = getColumnIndexOrThrow(cursor, "moderatorAcctStatus")

                    val _indexModeratorExpPoints = getColumnIndexOrThrow(cursor, "moderatorExpPoints")

                    val _indexModeratorStars = getColumnIndexOrThrow(cursor, "moderatorStars")

                    val _indexModeratorFollowing = getColumnIndexOrThrow(cursor, "moderatorFollowing")

                    val _indexModeratorFollowers = getColumnIndexOrThrow(cursor, "moderatorFollowers")

                    val _indexModeratorPosts = getColumnIndexOrThrow(cursor, "moderatorPosts")

                    val _indexModeratorIsFollowed = getColumnIndexOrThrow(cursor, "moderatorIsFollowed")

                    val _indexModeratorIsBlocked = getColumnIndexOrThrow(cursor, "moderatorIsBlocked")

                    val _indexModeratorIsBlocking = getColumnIndexOrThrow(cursor, "moderatorIsBlocking")

                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    val _indexLabel = getColumnIndexOrThrow(cursor, "label")

                    // One SupportTicket is built per pass, while cursor.step() returns true.
                    while (cursor.step()) {
                        // The ticket id has no null check, like the Review id, and is narrowed to
                        // its low 32 bits. A stored 8589934593 would arrive as 1.
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        // Unlike Review, a ticket's mstaId goes through isNull first. Tickets
                        // without one are still listed, with mstaId null rather than a number.
                        val _mstaId = if (cursor.isNull(_indexMstaId))
                            null
                        else
                            cursor.getLong(_indexMstaId)
                                .toInt()

                        // moderatorId is read independently of the moderator profile columns
                        // further down. A non-null moderatorId does not make those columns
                        // non-null, and a null one does not clear them.
                        val _moderatorId = if (cursor.isNull(_indexModeratorId))
                            null
                        else
                            cursor.getLong(_indexModeratorId)
                                .toInt()

                        // userId, userName and userEmail are each checked on their own. A ticket
                        // can carry a name and email with no id, or an id with no name.
                        val _userId = if (cursor.isNull(_indexUserId))
                            null
                        else
                            cursor.getLong(_indexUserId)
                                .toInt()

                        val _userName = if (cursor.isNull(_indexUserName))
                            null
                        else
                            cursor.getText(_indexUserName)

                        // userEmail is copied as text, with no format check.
                        val _userEmail = if (cursor.isNull(_indexUserEmail))
                            null
                        else
                            cursor.getText(_indexUserEmail)

                        // ticketType and ticketSubject are text, while status, two reads later, is
                        // an Int. The getter is fixed per field, so a change in a column's storage
                        // type needs the matching change here.
                        val _ticketType = if (cursor.isNull(_indexTicketType))
                            null
                        else
                            cursor.getText(_indexTicketType)

                        val _ticketSubject = if (cursor.isNull(_indexTicketSubject))
                            null
                        else
                            cursor.getText(_indexTicketSubject)

                        val _status = if (cursor.isNull(_indexStatus))
                            null
                        else
                            cursor.getLong(_indexStatus)
                                .toInt()

                        // date is kept as stored text, as with the Review timestamps. Any ordering
                        // by it belongs in the SQL, because the list keeps the cursor's order.
                        val _date = if (cursor.isNull(_indexDate))
                            null
                        else
                            cursor.getText(_indexDate)

                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        // replies is a nullable Int read as stored. It is not recomputed from
                        // reply rows, which this branch never reads.
                        val _replies = if (cursor.isNull(_indexReplies))
                            null
                        else
                            cursor.getLong(_indexReplies)
                                .toInt()

                        // latestReplyId, latestReplyUserId and latestReplyDate are checked for
                        // NULL one at a time. Any of them can be null independently of the others
                        // and of replies.
                        val _latestReplyId = if (cursor.isNull(_indexLatestReplyId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyId)
                                .toInt()

                        val _latestReplyUserId = if (cursor.isNull(_indexLatestReplyUserId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyUserId)
                                .toInt()

                        val _latestReplyDate = if (cursor.isNull(_indexLatestReplyDate))
                            null
                        else
                            cursor.getText(_indexLatestReplyDate)

                        // The author text fields of a ticket follow the same NULL-to-null rule as
                        // in Review. A row with all author columns NULL still produces a ticket.
                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        // authorExpPoints is a nullable Int. A stored 2147483647 arrives
                        // unchanged, while 2147483648 arrives as -2147483648 after narrowing.
                        val _authorExpPoints = if (cursor.isNull(_indexAuthorExpPoints))
                            null
                        else
                            cursor.getLong(_indexAuthorExpPoints)
                                .toInt()

                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        // The three author flags test the narrowed value against 0. 1 is true, 0
                        // is false and NULL is null; 4294967297 is true because its low 32 bits
                        // equal 1.
                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        val _authorIsBlocked = if (cursor.isNull(_indexAuthorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocked)
                                .toInt() != 0

                        // authorIsBlocking is read separately from authorIsBlocked. Both can be
                        // true, both false, or either null, since nothing here relates them.
                        val _authorIsBlocking = if (cursor.isNull(_indexAuthorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocking)
                                .toInt() != 0

                        // The moderator reads start here and follow the author reads field for
                        // field. A row with all moderator columns NULL gives a ticket whose
                        // moderator fields are all null.
                        val _moderatorUsername = if (cursor.isNull(_indexModeratorUsername))
                            null
                        else
                            cursor.getText(_indexModeratorUsername)

                        val _moderatorDisplayName = if (cursor.isNull(_indexModeratorDisplayName))
                            null
                        else
                            cursor.getText(_indexModeratorDisplayName)

                        val _moderatorIntro = if (cursor.isNull(_indexModeratorIntro))
                            null
                        else
                            cursor.getText(_indexModeratorIntro)

                        val _moderatorProfilePicture = if (cursor.isNull(_indexModeratorProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorProfilePicture)

                        val _moderatorGoogleProfilePicture = if (cursor.isNull(_indexModeratorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorGoogleProfilePicture)

                        val _moderatorProfileCover = if (cursor.isNull(_indexModeratorProfileCover))
                            null
                        else
                            cursor.getText(_indexModeratorProfileCover)

                        val _moderatorJoinedAt = if (cursor.isNull(_indexModeratorJoinedAt))
                            null
                        else
                            cursor.getText(_indexModeratorJoinedAt)

                        val _moderatorMembership = if (cursor.isNull(_indexModeratorMembership))
                            null
                        else
                            cursor.getText(_indexModeratorMembership)

                        val _moderatorAcctStatus = if (cursor.isNull(_indexModeratorAcctStatus))
                            null
                        else
                            cursor.getText(_indexModeratorAcctStatus)

                        // moderatorExpPoints narrows like authorExpPoints, so a stored 6442450944
                        // would arrive as -2147483648.
                        val _moderatorExpPoints = if (cursor.isNull(_indexModeratorExpPoints))
                            null
                        else
                            cursor.getLong(_indexModeratorExpPoints)
                                .toInt()

                        val _moderatorStars = if (cursor.isNull(_indexModeratorStars))
                            null
                        else
                            cursor.getLong(_indexModeratorStars)
                                .toInt()

                        val _moderatorFollowing = if (cursor.isNull(_indexModeratorFollowing))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowing)
                                .toInt()

                        val _moderatorFollowers = if (cursor.isNull(_indexModeratorFollowers))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowers)
                                .toInt()

                        val _moderatorPosts = if (cursor.isNull(_indexModeratorPosts))
                            null
                        else
                            cursor.getLong(_indexModeratorPosts)
                                .toInt()

                        // The moderator flags use the same test as the author flags, so a stored
                        // -1 counts as true.
                        val _moderatorIsFollowed = if (cursor.isNull(_indexModeratorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexModeratorIsFollowed)
                                .toInt() != 0

                        val _moderatorIsBlocked = if (cursor.isNull(_indexModeratorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocked)
                                .toInt() != 0

                        val _moderatorIsBlocking = if (cursor.isNull(_indexModeratorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocking)
                                .toInt() != 0

                        // sorted and label are nullable Ints at the end of each ticket. They are
                        // stored on the ticket without affecting the list order.
                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        val _label = if (cursor.isNull(_indexLabel))
                            null
                        else
                            cursor.getLong(_indexLabel)
                                .toInt()

                        // Named arguments tie each of the 51 locals to its SupportTicket
                        // parameter. The same call appears in all six ticket branches, so a new
                        // ticket field needs its lookup, its read and its argument added in each
                        // of them.
                        val _item_ = SupportTicket(
                            id = _id,
                            mstaId = _mstaId,
                            moderatorId = _moderatorId,
                            userId = _userId,
                            userName = _userName,
                            userEmail = _userEmail,
                            ticketType = _ticketType,
                            ticketSubject = _ticketSubject,
                            status = _status,
                            date = _date,
                            language = _language,
                            replies = _replies,
                            latestReplyId = _latestReplyId,
                            latestReplyUserId = _latestReplyUserId,
                            latestReplyDate = _latestReplyDate,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorExpPoints = _authorExpPoints,
                            authorStars = _authorStars,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            authorIsBlocked = _authorIsBlocked,
                            authorIsBlocking = _authorIsBlocking,
                            moderatorUsername = _moderatorUsername,
                            moderatorDisplayName = _moderatorDisplayName,
                            moderatorIntro = _moderatorIntro,
                            moderatorProfilePicture = _moderatorProfilePicture,
                            moderatorGoogleProfilePicture = _moderatorGoogleProfilePicture,
                            moderatorProfileCover = _moderatorProfileCover,
                            moderatorJoinedAt = _moderatorJoinedAt,
                            moderatorMembership = _moderatorMembership,
                            moderatorAcctStatus = _moderatorAcctStatus,
                            moderatorExpPoints = _moderatorExpPoints,
                            moderatorStars = _moderatorStars,
                            moderatorFollowing = _moderatorFollowing,
                            moderatorFollowers = _moderatorFollowers,
                            moderatorPosts = _moderatorPosts,
                            moderatorIsFollowed = _moderatorIsFollowed,
                            moderatorIsBlocked = _moderatorIsBlocked,
                            moderatorIsBlocking = _moderatorIsBlocking,
                            sorted = _sorted,
                            label = _label
                        )
                        // A ticket is added only after it is fully built. If a later row fails to
                        // read, the tickets already added are discarded with the list as the
                        // exception leaves.
                        _item.add(_item_)
                    }
                } finally {
                    // Closing here releases the statement prepared at the start of this branch, on
                    // success and on failure alike.
                    cursor.close()
                }

                // The ticket list has exactly one entry per stepped row, with no deduplication.
                // Two rows with the same id give two tickets with that id.
                return _item
            }
            // Index 3 maps the same 51-column ticket shape. Its mapping must stay identical to
            // indexes 2 and 4 to 7, or the chosen index would change which ticket fields get
            // filled.
            3 -> {
                // The cast comes first, so a wrong p1 type fails before prepare and no statement
                // is created that would need closing.
                val connection = p1 as SQLiteConnection

                val cursor = connection.prepare(query.sql)
                query.getBindingFunction().invoke(cursor)
                // A fresh list is made per call. With no rows the loop is skipped and an empty
                // ticket list is returned.
                val _item = ArrayList<SupportTicket?>()
                try {
                    // The lookup order has no effect on the result, since each read uses the index
                    // found for its own name. Only whether each name is present matters.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    val _indexMstaId = getColumnIndexOrThrow(cursor, "mstaId")

                    val _indexModeratorId = getColumnIndexOrThrow(cursor, "moderatorId")

                    val _indexUserId = getColumnIndexOrThrow(cursor, "userId")

                    val _indexUserName = getColumnIndexOrThrow(cursor, "userName")

                    val _indexUserEmail = getColumnIndexOrThrow(cursor, "userEmail")

                    val _indexTicketType = getColumnIndexOrThrow(cursor, "ticketType")

                    val _indexTicketSubject = getColumnIndexOrThrow(cursor, "ticketSubject")

                    val _indexStatus = getColumnIndexOrThrow(cursor, "status")

                    val _indexDate = getColumnIndexOrThrow(cursor, "date")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    val _indexReplies = getColumnIndexOrThrow(cursor, "replies")

                    val _indexLatestReplyId = getColumnIndexOrThrow(cursor, "latestReplyId")

                    val _indexLatestReplyUserId = getColumnIndexOrThrow(cursor, "latestReplyUserId")

                    val _indexLatestReplyDate = getColumnIndexOrThrow(cursor, "latestReplyDate")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    val _indexAuthorExpPoints = getColumnIndexOrThrow(cursor, "authorExpPoints")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    val _indexAuthorIsBlocked = getColumnIndexOrThrow(cursor, "authorIsBlocked")

                    val _indexAuthorIsBlocking = getColumnIndexOrThrow(cursor, "authorIsBlocking")

                    val _indexModeratorUsername = getColumnIndexOrThrow(cursor, "moderatorUsername")

                    val _indexModeratorDisplayName = getColumnIndexOrThrow(cursor, "moderatorDisplayName")

                    val _indexModeratorIntro = getColumnIndexOrThrow(cursor, "moderatorIntro")

                    val _indexModeratorProfilePicture = getColumnIndexOrThrow(cursor, "moderatorProfilePicture")

                    val _indexModeratorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "moderatorGoogleProfilePicture")

                    val _indexModeratorProfileCover = getColumnIndexOrThrow(cursor, "moderatorProfileCover")

                    val _indexModeratorJoinedAt = getColumnIndexOrThrow(cursor, "moderatorJoinedAt")

                    val _indexModeratorMembership = getColumnIndexOrThrow(cursor, "moderatorMembership")

                    val _indexModeratorAcctStatus = getColumnIndexOrThrow(cursor, "moderatorAcctStatus")

                    val _indexModeratorExpPoints = getColumnIndexOrThrow(cursor, "moderatorExpPoints")

                    val _indexModeratorStars = getColumnIndexOrThrow(cursor, "moderatorStars")

                    val _indexModeratorFollowing = getColumnIndexOrThrow(cursor, "moderatorFollowing")

                    val _indexModeratorFollowers = getColumnIndexOrThrow(cursor, "moderatorFollowers")

                    val _indexModeratorPosts = getColumnIndexOrThrow(cursor, "moderatorPosts")

                    val _indexModeratorIsFollowed = getColumnIndexOrThrow(cursor, "moderatorIsFollowed")

                    val _indexModeratorIsBlocked = getColumnIndexOrThrow(cursor, "moderatorIsBlocked")

                    val _indexModeratorIsBlocking = getColumnIndexOrThrow(cursor, "moderatorIsBlocking")

                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    val _indexLabel = getColumnIndexOrThrow(cursor, "label")

                    // The loop steps while rows remain. All columns of the current row are read
                    // within one pass, because the next step moves to another row.
                    while (cursor.step()) {
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        // mstaId is nullable again, so 0 and NULL stay distinct: 0 gives 0 and
                        // NULL gives null.
                        val _mstaId = if (cursor.isNull(_indexMstaId))
                            null
                        else
                            cursor.getLong(_indexMstaId)
                                .toInt()

                        val _moderatorId = if (cursor.isNull(_indexModeratorId))
                            null
                        else
                            cursor.getLong(_indexModeratorId)
                                .toInt()

                        val _userId = if (cursor.isNull(_indexUserId))
                            null
                        else
                            cursor.getLong(_indexUserId)
                                .toInt()

                        val _userName = if (cursor.isNull(_indexUserName))
                            null
                        else
                            cursor.getText(_indexUserName)

                        val _userEmail = if (cursor.isNull(_indexUserEmail))
                            null
                        else
                            cursor.getText(_indexUserEmail)

                        val _ticketType = if (cursor.isNull(_indexTicketType))
                            null
                        else
                            cursor.getText(_indexTicketType)

                        val _ticketSubject = if (cursor.isNull(_indexTicketSubject))
                            null
                        else
                            cursor.getText(_indexTicketSubject)

                        val _status = if (cursor.isNull(_indexStatus))
                            null
                        else
                            cursor.getLong(_indexStatus)
                                .toInt()

                        val _date = if (cursor.isNull(_indexDate))
                            null
                        else
                            cursor.getText(_indexDate)

                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        val _replies = if (cursor.isNull(_indexReplies))
                            null
                        else
                            cursor.getLong(_indexReplies)
                                .toInt()

                        val _latestReplyId = if (cursor.isNull(_indexLatestReplyId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyId)
                                .toInt()

                        val _latestReplyUserId = if (cursor.isNull(_indexLatestReplyUserId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyUserId)
                                .toInt()

                        val _latestReplyDate = if (cursor.isNull(_indexLatestReplyDate))
                            null
                        else
                            cursor.getText(_indexLatestReplyDate)

                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        val _authorExpPoints = if (cursor.isNull(_indexAuthorExpPoints))
                            null
                        else
                            cursor.getLong(_indexAuthorExpPoints)
                                .toInt()

                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        // authorIsFollowed becomes a Boolean after narrowing. A stored 8589934592,
                        // whose low 32 bits are zero, would give false.
                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        val _authorIsBlocked = if (cursor.isNull(_indexAuthorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocked)
                                .toInt() != 0

                        val _authorIsBlocking = if (cursor.isNull(_indexAuthorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocking)
                                .toInt() != 0

                        val _moderatorUsername = if (cursor.isNull(_indexModeratorUsername))
                            null
                        else
                            cursor.getText(_indexModeratorUsername)

                        val _moderatorDisplayName = if (cursor.isNull(_indexModeratorDisplayName))
                            null
                        else
                            cursor.getText(_indexModeratorDisplayName)

                        val _moderatorIntro = if (cursor.isNull(_indexModeratorIntro))
                            null
                        else
                            cursor.getText(_indexModeratorIntro)

                        val _moderatorProfilePicture = if (cursor.isNull(_indexModeratorProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorProfilePicture)

                        val _moderatorGoogleProfilePicture = if (cursor.isNull(_indexModeratorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorGoogleProfilePicture)

                        val _moderatorProfileCover = if (cursor.isNull(_indexModeratorProfileCover))
                            null
                        else
                            cursor.getText(_indexModeratorProfileCover)

                        val _moderatorJoinedAt = if (cursor.isNull(_indexModeratorJoinedAt))
                            null
                        else
                            cursor.getText(_indexModeratorJoinedAt)

                        val _moderatorMembership = if (cursor.isNull(_indexModeratorMembership))
                            null
                        else
                            cursor.getText(_indexModeratorMembership)

                        val _moderatorAcctStatus = if (cursor.isNull(_indexModeratorAcctStatus))
                            null
                        else
                            cursor.getText(_indexModeratorAcctStatus)

                        val _moderatorExpPoints = if (cursor.isNull(_indexModeratorExpPoints))
                            null
                        else
                            cursor.getLong(_indexModeratorExpPoints)
                                .toInt()

                        val _moderatorStars = if (cursor.isNull(_indexModeratorStars))
                            null
                        else
                            cursor.getLong(_indexModeratorStars)
                                .toInt()

                        val _moderatorFollowing = if (cursor.isNull(_indexModeratorFollowing))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowing)
                                .toInt()

                        val _moderatorFollowers = if (cursor.isNull(_indexModeratorFollowers))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowers)
                                .toInt()

                        val _moderatorPosts = if (cursor.isNull(_indexModeratorPosts))
                            null
                        else
                            cursor.getLong(_indexModeratorPosts)
                                .toInt()

                        val _moderatorIsFollowed = if (cursor.isNull(_indexModeratorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexModeratorIsFollowed)
                                .toInt() != 0

                        val _moderatorIsBlocked = if (cursor.isNull(_indexModeratorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocked)
                                .toInt() != 0

                        val _moderatorIsBlocking = if (cursor.isNull(_indexModeratorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocking)
                                .toInt() != 0

                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        val _label = if (cursor.isNull(_indexLabel))
                            null
                        else
                            cursor.getLong(_indexLabel)
                                .toInt()

                        // This call uses the same 51 named arguments as branch 2. The element type
                        // is identical, so nothing in a returned list shows which ticket index
                        // produced it.
                        val _item_ = SupportTicket(
                            id = _id,
                            mstaId = _mstaId,
                            moderatorId = _moderatorId,
                            userId = _userId,
                            userName = _userName,
                            userEmail = _userEmail,
                            ticketType = _ticketType,
                            ticketSubject = _ticketSubject,
                            status = _status,
                            date = _date,
                            language = _language,
                            replies = _replies,
                            latestReplyId = _latestReplyId,
                            latestReplyUserId = _latestReplyUserId,
                            latestReplyDate = _latestReplyDate,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorExpPoints = _authorExpPoints,
                            authorStars = _authorStars,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            authorIsBlocked = _authorIsBlocked,
                            authorIsBlocking = _authorIsBlocking,
                            moderatorUsername = _moderatorUsername,
                            moderatorDisplayName = _moderatorDisplayName,
                            moderatorIntro = _moderatorIntro,
                            moderatorProfilePicture = _moderatorProfilePicture,
                            moderatorGoogleProfilePicture = _moderatorGoogleProfilePicture,
                            moderatorProfileCover = _moderatorProfileCover,
                            moderatorJoinedAt = _moderatorJoinedAt,
                            moderatorMembership = _moderatorMembership,
                            moderatorAcctStatus = _moderatorAcctStatus,
                            moderatorExpPoints = _moderatorExpPoints,
                            moderatorStars = _moderatorStars,
                            moderatorFollowing = _moderatorFollowing,
                            moderatorFollowers = _moderatorFollowers,
                            moderatorPosts = _moderatorPosts,
                            moderatorIsFollowed = _moderatorIsFollowed,
                            moderatorIsBlocked = _moderatorIsBlocked,
                            moderatorIsBlocking = _moderatorIsBlocking,
                            sorted = _sorted,
                            label = _label
                        )
                        // The list grows by one ticket per row, in the order the cursor delivers
                        // them.
                        _item.add(_item_)
                    }
                } finally {
                    // The statement prepared for index 3 is released here, whether the loop
                    // finished or a read threw.
                    cursor.close()
                }

                // The list is returned after the close. An index 3 result with n rows holds n
                // tickets in cursor order.
                return _item
            }
            // Index 4 repeats the ticket mapping. Its result type, an ArrayList of SupportTicket?,
            // is the same as for indexes 2, 3, 5, 6 and 7, so callers can handle all six alike.
            4 -> {
                val connection = p1 as SQLiteConnection

                // Every ticket index prepares the query field fixed at construction. Calling the
                // same instance twice therefore runs the same SQL twice, each time on a new
                // statement.
                val cursor = connection.prepare(query.sql)
                query.getBindingFunction().invoke(cursor)
                // Each call gets a new list. A zero-row result is returned as this empty list.
                val _item = ArrayList<SupportTicket?>()
                try {
                    // All 51 names must resolve before the loop. A failure on any of them means no
                    // list is returned, since the exception passes through the finally block.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    val _indexMstaId = getColumnIndexOrThrow(cursor, "mstaId")

                    val _indexModeratorId = getColumnIndexOrThrow(cursor, "moderatorId")

                    val _indexUserId = getColumnIndexOrThrow(cursor, "userId")

                    val _indexUserName = getColumnIndexOrThrow(cursor, "userName")

                    val _indexUserEmail = getColumnIndexOrThrow(cursor, "userEmail")

                    val _indexTicketType = getColumnIndexOrThrow(cursor, "ticketType")

                    val _indexTicketSubject = getColumnIndexOrThrow(cursor, "ticketSubject")

                    val _indexStatus = getColumnIndexOrThrow(cursor, "status")

                    val _indexDate = getColumnIndexOrThrow(cursor, "date")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    val _indexReplies = getColumnIndexOrThrow(cursor, "replies")

                    val _indexLatestReplyId = getColumnIndexOrThrow(cursor, "latestReplyId")

                    val _indexLatestReplyUserId = getColumnIndexOrThrow(cursor, "latestReplyUserId")

                    val _indexLatestReplyDate = getColumnIndexOrThrow(cursor, "latestReplyDate")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    val _indexAuthorExpPoints = getColumnIndexOrThrow(cursor, "authorExpPoints")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    val _indexAuthorIsBlocked = getColumnIndexOrThrow(cursor, "authorIsBlocked")

                    val _indexAuthorIsBlocking = getColumnIndexOrThrow(cursor, "authorIsBlocking")

                    val _indexModeratorUsername = getColumnIndexOrThrow(cursor, "moderatorUsername")

                    val _indexModeratorDisplayName = getColumnIndexOrThrow(cursor, "moderatorDisplayName")

                    val _indexModeratorIntro = getColumnIndexOrThrow(cursor, "moderatorIntro")

                    val _indexModeratorProfilePicture = getColumnIndexOrThrow(cursor, "moderatorProfilePicture")

                    val _indexModeratorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "moderatorGoogleProfilePicture")

                    val _indexModeratorProfileCover = getColumnIndexOrThrow(cursor, "moderatorProfileCover")

                    val _indexModeratorJoinedAt = getColumnIndexOrThrow(cursor, "moderatorJoinedAt")

                    val _indexModeratorMembership = getColumnIndexOrThrow(cursor, "moderatorMembership")

                    val _indexModeratorAcctStatus = getColumnIndexOrThrow(cursor, "moderatorAcctStatus")

                    val _indexModeratorExpPoints = getColumnIndexOrThrow(cursor, "moderatorExpPoints")

                    val _indexModeratorStars = getColumnIndexOrThrow(cursor, "moderatorStars")

                    val _indexModeratorFollowing = getColumnIndexOrThrow(cursor, "moderatorFollowing")

                    val _indexModeratorFollowers = getColumnIndexOrThrow(cursor, "moderatorFollowers")

                    val _indexModeratorPosts = getColumnIndexOrThrow(cursor, "moderatorPosts")

                    val _indexModeratorIsFollowed = getColumnIndexOrThrow(cursor, "moderatorIsFollowed")

                    val _indexModeratorIsBlocked = getColumnIndexOrThrow(cursor, "moderatorIsBlocked")

                    val _indexModeratorIsBlocking = getColumnIndexOrThrow(cursor, "moderatorIsBlocking")

                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    val _indexLabel = getColumnIndexOrThrow(cursor, "label")

                    // An empty result leaves this loop at the first step call and returns an empty
                    // list. n rows give exactly n tickets.
                    while (cursor.step()) {
                        // id has no null check, so a stored 4294967295 would arrive as -1.
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        val _mstaId = if (cursor.isNull(_indexMstaId))
                            null
                        else
                            cursor.getLong(_indexMstaId)
                                .toInt()

                        val _moderatorId = if (cursor.isNull(_indexModeratorId))
                            null
                        else
                            cursor.getLong(_indexModeratorId)
                                .toInt()

                        val _userId = if (cursor.isNull(_indexUserId))
                            null
                        else
                            cursor.getLong(_indexUserId)
                                .toInt()

                        val _userName = if (cursor.isNull(_indexUserName))
                            null
                        else
                            cursor.getText(_indexUserName)

                        val _userEmail = if (cursor.isNull(_indexUserEmail))
                            null
                        else
                            cursor.getText(_indexUserEmail)

                        val _ticketType = if (cursor.isNull(_indexTicketType))
                            null
                        else
                            cursor.getText(_indexTicketType)

                        val _ticketSubject = if (cursor.isNull(_indexTicketSubject))
                            null
                        else
                            cursor.getText(_indexTicketSubject)

                        val _status = if (cursor.isNull(_indexStatus))
                            null
                        else
                            cursor.getLong(_indexStatus)
                                .toInt()

                        val _date = if (cursor.isNull(_indexDate))
                            null
                        else
                            cursor.getText(_indexDate)

                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        val _replies = if (cursor.isNull(_indexReplies))
                            null
                        else
                            cursor.getLong(_indexReplies)
                                .toInt()

                        val _latestReplyId = if (cursor.isNull(_indexLatestReplyId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyId)
                                .toInt()

                        val _latestReplyUserId = if (cursor.isNull(_indexLatestReplyUserId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyUserId)
                                .toInt()

                        val _latestReplyDate = if (cursor.isNull(_indexLatestReplyDate))
                            null
                        else
                            cursor.getText(_indexLatestReplyDate)

                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        val _authorExpPoints = if (cursor.isNull(_indexAuthorExpPoints))
                            null
                        else
                            cursor.getLong(_indexAuthorExpPoints)
                                .toInt()

                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        // authorIsBlocked uses the same narrow-then-compare test, so 2 is true and
                        // 0 is false.
                        val _authorIsBlocked = if (cursor.isNull(_indexAuthorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocked)
                                .toInt() != 0

                        val _authorIsBlocking = if (cursor.isNull(_indexAuthorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocking)
                                .toInt() != 0

                        val _moderatorUsername = if (cursor.isNull(_indexModeratorUsername))
                            null
                        else
                            cursor.getText(_indexModeratorUsername)

                        val _moderatorDisplayName = if (cursor.isNull(_indexModeratorDisplayName))
                            null
                        else
                            cursor.getText(_indexModeratorDisplayName)

                        val _moderatorIntro = if (cursor.isNull(_indexModeratorIntro))
                            null
                        else
                            cursor.getText(_indexModeratorIntro)

                        val _moderatorProfilePicture = if (cursor.isNull(_indexModeratorProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorProfilePicture)

                        val _moderatorGoogleProfilePicture = if (cursor.isNull(_indexModeratorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorGoogleProfilePicture)

                        val _moderatorProfileCover = if (cursor.isNull(_indexModeratorProfileCover))
                            null
                        else
                            cursor.getText(_indexModeratorProfileCover)

                        val _moderatorJoinedAt = if (cursor.isNull(_indexModeratorJoinedAt))
                            null
                        else
                            cursor.getText(_indexModeratorJoinedAt)

                        val _moderatorMembership = if (cursor.isNull(_indexModeratorMembership))
                            null
                        else
                            cursor.getText(_indexModeratorMembership)

                        val _moderatorAcctStatus = if (cursor.isNull(_indexModeratorAcctStatus))
                            null
                        else
                            cursor.getText(_indexModeratorAcctStatus)

                        val _moderatorExpPoints = if (cursor.isNull(_indexModeratorExpPoints))
                            null
                        else
                            cursor.getLong(_indexModeratorExpPoints)
                                .toInt()

                        val _moderatorStars = if (cursor.isNull(_indexModeratorStars))
                            null
                        else
                            cursor.getLong(_indexModeratorStars)
                                .toInt()

                        val _moderatorFollowing = if (cursor.isNull(_indexModeratorFollowing))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowing)
                                .toInt()

                        val _moderatorFollowers = if (cursor.isNull(_indexModeratorFollowers))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowers)
                                .toInt()

                        val _moderatorPosts = if (cursor.isNull(_indexModeratorPosts))
                            null
                        else
                            cursor.getLong(_indexModeratorPosts)
                                .toInt()

                        val _moderatorIsFollowed = if (cursor.isNull(_indexModeratorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexModeratorIsFollowed)
                                .toInt() != 0

                        val _moderatorIsBlocked = if (cursor.isNull(_indexModeratorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocked)
                                .toInt() != 0

                        val _moderatorIsBlocking = if (cursor.isNull(_indexModeratorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocking)
                                .toInt() != 0

                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        val _label = if (cursor.isNull(_indexLabel))
                            null
                        else
                            cursor.getLong(_indexLabel)
                                .toInt()

                        // This constructor call matches the other ticket branches argument for
                        // argument. A parameter added to SupportTicket without a default must be
                        // passed here too, or this branch stops compiling.
                        val _item_ = SupportTicket(
                            id = _id,
                            mstaId = _mstaId,
                            moderatorId = _moderatorId,
                            userId = _userId,
                            userName = _userName,
                            userEmail = _userEmail,
                            ticketType = _ticketType,
                            ticketSubject = _ticketSubject,
                            status = _status,
                            date = _date,
                            language = _language,
                            replies = _replies,
                            latestReplyId = _latestReplyId,
                            latestReplyUserId = _latestReplyUserId,
                            latestReplyDate = _latestReplyDate,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorExpPoints = _authorExpPoints,
                            authorStars = _authorStars,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            authorIsBlocked = _authorIsBlocked,
                            authorIsBlocking = _authorIsBlocking,
                            moderatorUsername = _moderatorUsername,
                            moderatorDisplayName = _moderatorDisplayName,
                            moderatorIntro = _moderatorIntro,
                            moderatorProfilePicture = _moderatorProfilePicture,
                            moderatorGoogleProfilePicture = _moderatorGoogleProfilePicture,
                            moderatorProfileCover = _moderatorProfileCover,
                            moderatorJoinedAt = _moderatorJoinedAt,
                            moderatorMembership = _moderatorMembership,
                            moderatorAcctStatus = _moderatorAcctStatus,
                            moderatorExpPoints = _moderatorExpPoints,
                            moderatorStars = _moderatorStars,
                            moderatorFollowing = _moderatorFollowing,
                            moderatorFollowers = _moderatorFollowers,
                            moderatorPosts = _moderatorPosts,
                            moderatorIsFollowed = _moderatorIsFollowed,
                            moderatorIsBlocked = _moderatorIsBlocked,
                            moderatorIsBlocking = _moderatorIsBlocking,
                            sorted = _sorted,
                            label = _label
                        )
                        // Each ticket is added only after its constructor returns.
                        _item.add(_item_)
                    }
                } finally {
                    // The statement is closed before control leaves the branch, on success or
                    // failure.
                    cursor.close()
                }

                // The list returned for index 4 has the same element type and column rules as
                // every other ticket index.
                return _item
            }
            // Index 5 is another copy of the ticket reader. The 51 required names and the NULL
            // rules of index 2 hold here unchanged.
            5 -> {
                val connection = p1 as SQLiteConnection

                // prepare runs outside the try, as in every list branch, so the statement exists
                // only once this call returns.
                val cursor = connection.prepare(query.sql)
                query.getBindingFunction().invoke(cursor)
                // A new list is made for this call and stays empty if no row is stepped.
                val _item = ArrayList<SupportTicket?>()
                try {
                    // The first lookup is id. A result lacking it fails at once, before the other
                    // 50 names are checked.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    val _indexMstaId = getColumnIndexOrThrow(cursor, "mstaId")

                    val _indexModeratorId = getColumnIndexOrThrow(cursor, "moderatorId")

                    val _indexUserId = getColumnIndexOrThrow(cursor, "userId")

                    val _indexUserName = getColumnIndexOrThrow(cursor, "userName")

                    val _indexUserEmail = getColumnIndexOrThrow(cursor, "userEmail")

                    val _indexTicketType = getColumnIndexOrThrow(cursor, "ticketType")

                    val _indexTicketSubject = getColumnIndexOrThrow(cursor, "ticketSubject")

                    val _indexStatus = getColumnIndexOrThrow(cursor, "status")

                    val _indexDate = getColumnIndexOrThrow(cursor, "date")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    val _indexReplies = getColumnIndexOrThrow(cursor, "replies")

                    val _indexLatestReplyId = getColumnIndexOrThrow(cursor, "latestReplyId")

                    val _indexLatestReplyUserId = getColumnIndexOrThrow(cursor, "latestReplyUserId")

                    val _indexLatestReplyDate = getColumnIndexOrThrow(cursor, "latestReplyDate")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    val _indexAuthorExpPoints = getColumnIndexOrThrow(cursor, "authorExpPoints")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    val _indexAuthorIsBlocked = getColumnIndexOrThrow(cursor, "authorIsBlocked")

                    val _indexAuthorIsBlocking = getColumnIndexOrThrow(cursor, "authorIsBlocking")

                    val _indexModeratorUsername = getColumnIndexOrThrow(cursor, "moderatorUsername")

                    val _indexModeratorDisplayName = getColumnIndexOrThrow(cursor, "moderatorDisplayName")

                    val _indexModeratorIntro = getColumnIndexOrThrow(cursor, "moderatorIntro")

                    val _indexModeratorProfilePicture = getColumnIndexOrThrow(cursor, "moderatorProfilePicture")

                    val _indexModeratorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "moderatorGoogleProfilePicture")

                    val _indexModeratorProfileCover = getColumnIndexOrThrow(cursor, "moderatorProfileCover")

                    val _indexModeratorJoinedAt = getColumnIndexOrThrow(cursor, "moderatorJoinedAt")

                    val _indexModeratorMembership = getColumnIndexOrThrow(cursor, "moderatorMembership")

                    val _indexModeratorAcctStatus = getColumnIndexOrThrow(cursor, "moderatorAcctStatus")

                    val _indexModeratorExpPoints = getColumnIndexOrThrow(cursor, "moderatorExpPoints")

                    val _indexModeratorStars = getColumnIndexOrThrow(cursor, "moderatorStars")

                    val _indexModeratorFollowing = getColumnIndexOrThrow(cursor, "moderatorFollowing")

                    val _indexModeratorFollowers = getColumnIndexOrThrow(cursor, "moderatorFollowers")

                    val _indexModeratorPosts = getColumnIndexOrThrow(cursor, "moderatorPosts")

                    val _indexModeratorIsFollowed = getColumnIndexOrThrow(cursor, "moderatorIsFollowed")

                    val _indexModeratorIsBlocked = getColumnIndexOrThrow(cursor, "moderatorIsBlocked")

                    val _indexModeratorIsBlocking = getColumnIndexOrThrow(cursor, "moderatorIsBlocking")

                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    val _indexLabel = getColumnIndexOrThrow(cursor, "label")

                    // One ticket per row is built while step returns true. The first false ends
                    // the loop and leads to the close.
                    while (cursor.step()) {
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        // A NULL mstaId gives null here, as in every ticket branch.
                        val _mstaId = if (cursor.isNull(_indexMstaId))
                            null
                        else
                            cursor.getLong(_indexMstaId)
                                .toInt()

                        val _moderatorId = if (cursor.isNull(_indexModeratorId))
                            null
                        else
                            cursor.getLong(_indexModeratorId)
                                .toInt()

                        val _userId = if (cursor.isNull(_indexUserId))
                            null
                        else
                            cursor.getLong(_indexUserId)
                                .toInt()

                        val _userName = if (cursor.isNull(_indexUserName))
                            null
                        else
                            cursor.getText(_indexUserName)

                        val _userEmail = if (cursor.isNull(_indexUserEmail))
                            null
                        else
                            cursor.getText(_indexUserEmail)

                        val _ticketType = if (cursor.isNull(_indexTicketType))
                            null
                        else
                            cursor.getText(_indexTicketType)

                        val _ticketSubject = if (cursor.isNull(_indexTicketSubject))
                            null
                        else
                            cursor.getText(_indexTicketSubject)

                        val _status = if (cursor.isNull(_indexStatus))
                            null
                        else
                            cursor.getLong(_indexStatus)
                                .toInt()

                        val _date = if (cursor.isNull(_indexDate))
                            null
                        else
                            cursor.getText(_indexDate)

                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        val _replies = if (cursor.isNull(_indexReplies))
                            null
                        else
                            cursor.getLong(_indexReplies)
                                .toInt()

                        val _latestReplyId = if (cursor.isNull(_indexLatestReplyId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyId)
                                .toInt()

                        val _latestReplyUserId = if (cursor.isNull(_indexLatestReplyUserId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyUserId)
                                .toInt()

                        val _latestReplyDate = if (cursor.isNull(_indexLatestReplyDate))
                            null
                        else
                            cursor.getText(_indexLatestReplyDate)

                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        val _authorExpPoints = if (cursor.isNull(_indexAuthorExpPoints))
                            null
                        else
                            cursor.getLong(_indexAuthorExpPoints)
                                .toInt()

                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        val _authorIsBlocked = if (cursor.isNull(_indexAuthorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocked)
                                .toInt() != 0

                        val _authorIsBlocking = if (cursor.isNull(_indexAuthorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocking)
                                .toInt() != 0

                        val _moderatorUsername = if (cursor.isNull(_indexModeratorUsername))
                            null
                        else
                            cursor.getText(_indexModeratorUsername)

                        val _moderatorDisplayName = if (cursor.isNull(_indexModeratorDisplayName))
                            null
                        else
                            cursor.getText(_indexModeratorDisplayName)

                        val _moderatorIntro = if (cursor.isNull(_indexModeratorIntro))
                            null
                        else
                            cursor.getText(_indexModeratorIntro)

                        val _moderatorProfilePicture = if (cursor.isNull(_indexModeratorProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorProfilePicture)

                        val _moderatorGoogleProfilePicture = if (cursor.isNull(_indexModeratorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorGoogleProfilePicture)

                        val _moderatorProfileCover = if (cursor.isNull(_indexModeratorProfileCover))
                            null
                        else
                            cursor.getText(_indexModeratorProfileCover)

                        val _moderatorJoinedAt = if (cursor.isNull(_indexModeratorJoinedAt))
                            null
                        else
                            cursor.getText(_indexModeratorJoinedAt)

                        val _moderatorMembership = if (cursor.isNull(_indexModeratorMembership))
                            null
                        else
                            cursor.getText(_indexModeratorMembership)

                        val _moderatorAcctStatus = if (cursor.isNull(_indexModeratorAcctStatus))
                            null
                        else
                            cursor.getText(_indexModeratorAcctStatus)

                        val _moderatorExpPoints = if (cursor.isNull(_indexModeratorExpPoints))
                            null
                        else
                            cursor.getLong(_indexModeratorExpPoints)
                                .toInt()

                        val _moderatorStars = if (cursor.isNull(_indexModeratorStars))
                            null
                        else
                            cursor.getLong(_indexModeratorStars)
                                .toInt()

                        val _moderatorFollowing = if (cursor.isNull(_indexModeratorFollowing))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowing)
                                .toInt()

                        val _moderatorFollowers = if (cursor.isNull(_indexModeratorFollowers))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowers)
                                .toInt()

                        val _moderatorPosts = if (cursor.isNull(_indexModeratorPosts))
                            null
                        else
                            cursor.getLong(_indexModeratorPosts)
                                .toInt()

                        val _moderatorIsFollowed = if (cursor.isNull(_indexModeratorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexModeratorIsFollowed)
                                .toInt() != 0

                        val _moderatorIsBlocked = if (cursor.isNull(_indexModeratorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocked)
                                .toInt() != 0

                        val _moderatorIsBlocking = if (cursor.isNull(_indexModeratorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocking)
                                .toInt() != 0

                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        val _label = if (cursor.isNull(_indexLabel))
                            null
                        else
                            cursor.getLong(_indexLabel)
                                .toInt()

                        // This uses the same named arguments as the other ticket copies; a new
                        // field must be added here as well.
                        val _item_ = SupportTicket(
                            id = _id,
                            mstaId = _mstaId,
                            moderatorId = _moderatorId,
                            userId = _userId,
                            userName = _userName,
                            userEmail = _userEmail,
                            ticketType = _ticketType,
                            ticketSubject = _ticketSubject,
                            status = _status,
                            date = _date,
                            language = _language,
                            replies = _replies,
                            latestReplyId = _latestReplyId,
                            latestReplyUserId = _latestReplyUserId,
                            latestReplyDate = _latestReplyDate,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorExpPoints = _authorExpPoints,
                            authorStars = _authorStars,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            authorIsBlocked = _authorIsBlocked,
                            authorIsBlocking = _authorIsBlocking,
                            moderatorUsername = _moderatorUsername,
                            moderatorDisplayName = _moderatorDisplayName,
                            moderatorIntro = _moderatorIntro,
                            moderatorProfilePicture = _moderatorProfilePicture,
                            moderatorGoogleProfilePicture = _moderatorGoogleProfilePicture,
                            moderatorProfileCover = _moderatorProfileCover,
                            moderatorJoinedAt = _moderatorJoinedAt,
                            moderatorMembership = _moderatorMembership,
                            moderatorAcctStatus = _moderatorAcctStatus,
                            moderatorExpPoints = _moderatorExpPoints,
                            moderatorStars = _moderatorStars,
                            moderatorFollowing = _moderatorFollowing,
                            moderatorFollowers = _moderatorFollowers,
                            moderatorPosts = _moderatorPosts,
                            moderatorIsFollowed = _moderatorIsFollowed,
                            moderatorIsBlocked = _moderatorIsBlocked,
                            moderatorIsBlocking = _moderatorIsBlocking,
                            sorted = _sorted,
                            label = _label
                        )
                        // Each finished ticket is appended in cursor order.
                        _item.add(_item_)
                    }
                } finally {
                    // The statement is released here on every path that reached the try.
                    cursor.close()
                }

                // The list is returned only after the statement is closed.
                return _item
            }
            // Index 6 is the fifth copy of the ticket reader. The column names, getters and NULL
            // rules match index 2.
            6 -> {
                val connection = p1 as SQLiteConnection

                // The statement is compiled from query.sql for this connection; a compile error
                // throws before the list exists.
                val cursor = connection.prepare(query.sql)
                query.getBindingFunction().invoke(cursor)
                // A fresh list is made per call; zero rows give an empty list.
                val _item = ArrayList<SupportTicket?>()
                try {
                    // The 51 names are resolved once here and reused for every row of the loop.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    val _indexMstaId = getColumnIndexOrThrow(cursor, "mstaId")

                    val _indexModeratorId = getColumnIndexOrThrow(cursor, "moderatorId")

                    val _indexUserId = getColumnIndexOrThrow(cursor, "userId")

                    val _indexUserName = getColumnIndexOrThrow(cursor, "userName")

                    val _indexUserEmail = getColumnIndexOrThrow(cursor, "userEmail")

                    val _indexTicketType = getColumnIndexOrThrow(cursor, "ticketType")

                    val _indexTicketSubject = getColumnIndexOrThrow(cursor, "ticketSubject")

                    val _indexStatus = getColumnIndexOrThrow(cursor, "status")

                    val _indexDate = getColumnIndexOrThrow(cursor, "date")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    val _indexReplies = getColumnIndexOrThrow(cursor, "replies")

                    val _indexLatestReplyId = getColumnIndexOrThrow(cursor, "latestReplyId")

                    val _indexLatestReplyUserId = getColumnIndexOrThrow(cursor, "latestReplyUserId")

                    val _indexLatestReplyDate = getColumnIndexOrThrow(cursor, "latestReplyDate")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    val _indexAuthorExpPoints = getColumnIndexOrThrow(cursor, "authorExpPoints")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    val _indexAuthorIsBlocked = getColumnIndexOrThrow(cursor, "authorIsBlocked")

                    val _indexAuthorIsBlocking = getColumnIndexOrThrow(cursor, "authorIsBlocking")

                    val _indexModeratorUsername = getColumnIndexOrThrow(cursor, "moderatorUsername")

                    val _indexModeratorDisplayName = getColumnIndexOrThrow(cursor, "moderatorDisplayName")

                    val _indexModeratorIntro = getColumnIndexOrThrow(cursor, "moderatorIntro")

                    val _indexModeratorProfilePicture = getColumnIndexOrThrow(cursor, "moderatorProfilePicture")

                    val _indexModeratorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "moderatorGoogleProfilePicture")

                    val _indexModeratorProfileCover = getColumnIndexOrThrow(cursor, "moderatorProfileCover")

                    val _indexModeratorJoinedAt = getColumnIndexOrThrow(cursor, "moderatorJoinedAt")

                    val _indexModeratorMembership = getColumnIndexOrThrow(cursor, "moderatorMembership")

                    val _indexModeratorAcctStatus = getColumnIndexOrThrow(cursor, "moderatorAcctStatus")

                    val _indexModeratorExpPoints = getColumnIndexOrThrow(cursor, "moderatorExpPoints")

                    val _indexModeratorStars = getColumnIndexOrThrow(cursor, "moderatorStars")

                    val _indexModeratorFollowing = getColumnIndexOrThrow(cursor, "moderatorFollowing")

                    val _indexModeratorFollowers = getColumnIndexOrThrow(cursor, "moderatorFollowers")

                    val _indexModeratorPosts = getColumnIndexOrThrow(cursor, "moderatorPosts")

                    val _indexModeratorIsFollowed = getColumnIndexOrThrow(cursor, "moderatorIsFollowed")

                    val _indexModeratorIsBlocked = getColumnIndexOrThrow(cursor, "moderatorIsBlocked")

                    val _indexModeratorIsBlocking = getColumnIndexOrThrow(cursor, "moderatorIsBlocking")

                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    val _indexLabel = getColumnIndexOrThrow(cursor, "label")

                    // The loop ends at the first false from step, and each pass reads one full
                    // row.
                    while (cursor.step()) {
                        // id is narrowed without a null check, so a stored 10000000000 would
                        // arrive as 1410065408.
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        val _mstaId = if (cursor.isNull(_indexMstaId))
                            null
                        else
                            cursor.getLong(_indexMstaId)
                                .toInt()

                        val _moderatorId = if (cursor.isNull(_indexModeratorId))
                            null
                        else
                            cursor.getLong(_indexModeratorId)
                                .toInt()

                        val _userId = if (cursor.isNull(_indexUserId))
                            null
                        else
                            cursor.getLong(_indexUserId)
                                .toInt()

                        val _userName = if (cursor.isNull(_indexUserName))
                            null
                        else
                            cursor.getText(_indexUserName)

                        val _userEmail = if (cursor.isNull(_indexUserEmail))
                            null
                        else
                            cursor.getText(_indexUserEmail)

                        val _ticketType = if (cursor.isNull(_indexTicketType))
                            null
                        else
                            cursor.getText(_indexTicketType)

                        val _ticketSubject = if (cursor.isNull(_indexTicketSubject))
                            null
                        else
                            cursor.getText(_indexTicketSubject)

                        val _status = if (cursor.isNull(_indexStatus))
                            null
                        else
                            cursor.getLong(_indexStatus)
                                .toInt()

                        val _date = if (cursor.isNull(_indexDate))
                            null
                        else
                            cursor.getText(_indexDate)

                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        val _replies = if (cursor.isNull(_indexReplies))
                            null
                        else
                            cursor.getLong(_indexReplies)
                                .toInt()

                        val _latestReplyId = if (cursor.isNull(_indexLatestReplyId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyId)
                                .toInt()

                        val _latestReplyUserId = if (cursor.isNull(_indexLatestReplyUserId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyUserId)
                                .toInt()

                        val _latestReplyDate = if (cursor.isNull(_indexLatestReplyDate))
                            null
                        else
                            cursor.getText(_indexLatestReplyDate)

                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        val _authorExpPoints = if (cursor.isNull(_indexAuthorExpPoints))
                            null
                        else
                            cursor.getLong(_indexAuthorExpPoints)
                                .toInt()

                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        val _authorIsBlocked = if (cursor.isNull(_indexAuthorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocked)
                                .toInt() != 0

                        val _authorIsBlocking = if (cursor.isNull(_indexAuthorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocking)
                                .toInt() != 0

                        val _moderatorUsername = if (cursor.isNull(_indexModeratorUsername))
                            null
                        else
                            cursor.getText(_indexModeratorUsername)

                        val _moderatorDisplayName = if (cursor.isNull(_indexModeratorDisplayName))
                            null
                        else
                            cursor.getText(_indexModeratorDisplayName)

                        val _moderatorIntro = if (cursor.isNull(_indexModeratorIntro))
                            null
                        else
                            cursor.getText(_indexModeratorIntro)

                        val _moderatorProfilePicture = if (cursor.isNull(_indexModeratorProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorProfilePicture)

                        val _moderatorGoogleProfilePicture = if (cursor.isNull(_indexModeratorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorGoogleProfilePicture)

                        val _moderatorProfileCover = if (cursor.isNull(_indexModeratorProfileCover))
                            null
                        else
                            cursor.getText(_indexModeratorProfileCover)

                        val _moderatorJoinedAt = if (cursor.isNull(_indexModeratorJoinedAt))
                            null
                        else
                            cursor.getText(_indexModeratorJoinedAt)

                        val _moderatorMembership = if (cursor.isNull(_indexModeratorMembership))
                            null
                        else
                            cursor.getText(_indexModeratorMembership)

                        val _moderatorAcctStatus = if (cursor.isNull(_indexModeratorAcctStatus))
                            null
                        else
                            cursor.getText(_indexModeratorAcctStatus)

                        val _moderatorExpPoints = if (cursor.isNull(_indexModeratorExpPoints))
                            null
                        else
                            cursor.getLong(_indexModeratorExpPoints)
                                .toInt()

                        val _moderatorStars = if (cursor.isNull(_indexModeratorStars))
                            null
                        else
                            cursor.getLong(_indexModeratorStars)
                                .toInt()

                        val _moderatorFollowing = if (cursor.isNull(_indexModeratorFollowing))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowing)
                                .toInt()

                        val _moderatorFollowers = if (cursor.isNull(_indexModeratorFollowers))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowers)
                                .toInt()

                        val _moderatorPosts = if (cursor.isNull(_indexModeratorPosts))
                            null
                        else
                            cursor.getLong(_indexModeratorPosts)
                                .toInt()

                        val _moderatorIsFollowed = if (cursor.isNull(_indexModeratorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexModeratorIsFollowed)
                                .toInt() != 0

                        val _moderatorIsBlocked = if (cursor.isNull(_indexModeratorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocked)
                                .toInt() != 0

                        val _moderatorIsBlocking = if (cursor.isNull(_indexModeratorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocking)
                                .toInt() != 0

                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        val _label = if (cursor.isNull(_indexLabel))
                            null
                        else
                            cursor.getLong(_indexLabel)
                                .toInt()

                        // Named arguments keep each value on its own field. This call must list
                        // the same parameters as the other ticket branches.
                        val _item_ = SupportTicket(
                            id = _id,
                            mstaId = _mstaId,
                            moderatorId = _moderatorId,
                            userId = _userId,
                            userName = _userName,
                            userEmail = _userEmail,
                            ticketType = _ticketType,
                            ticketSubject = _ticketSubject,
                            status = _status,
                            date = _date,
                            language = _language,
                            replies = _replies,
                            latestReplyId = _latestReplyId,
                            latestReplyUserId = _latestReplyUserId,
                            latestReplyDate = _latestReplyDate,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorExpPoints = _authorExpPoints,
                            authorStars = _authorStars,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            authorIsBlocked = _authorIsBlocked,
                            authorIsBlocking = _authorIsBlocking,
                            moderatorUsername = _moderatorUsername,
                            moderatorDisplayName = _moderatorDisplayName,
                            moderatorIntro = _moderatorIntro,
                            moderatorProfilePicture = _moderatorProfilePicture,
                            moderatorGoogleProfilePicture = _moderatorGoogleProfilePicture,
                            moderatorProfileCover = _moderatorProfileCover,
                            moderatorJoinedAt = _moderatorJoinedAt,
                            moderatorMembership = _moderatorMembership,
                            moderatorAcctStatus = _moderatorAcctStatus,
                            moderatorExpPoints = _moderatorExpPoints,
                            moderatorStars = _moderatorStars,
                            moderatorFollowing = _moderatorFollowing,
                            moderatorFollowers = _moderatorFollowers,
                            moderatorPosts = _moderatorPosts,
                            moderatorIsFollowed = _moderatorIsFollowed,
                            moderatorIsBlocked = _moderatorIsBlocked,
                            moderatorIsBlocking = _moderatorIsBlocking,
                            sorted = _sorted,
                            label = _label
                        )
                        // A ticket is appended only after its constructor returns.
                        _item.add(_item_)
                    }
                } finally {
                    // The statement is closed here whether the loop finished or a read failed.
                    cursor.close()
                }

                // The list is returned after the close, holding one ticket per stepped row.
                return _item
            }
            // Index 7 is the last ticket copy. Its mapping must match indexes 2 to 6 for all 51
            // columns.
            7 -> {
                val connection = p1 as SQLiteConnection

                // prepare sits outside the try here as well.
                val cursor = connection.prepare(query.sql)
                query.getBindingFunction().invoke(cursor)
                // The element type is SupportTicket?, as in the other ticket branches, and zero
                // rows give an empty list.
                val _item = ArrayList<SupportTicket?>()
                try {
                    // A missing name among the 51 lookups throws and closes the cursor before any
                    // row is read.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    val _indexMstaId = getColumnIndexOrThrow(cursor, "mstaId")

                    val _indexModeratorId = getColumnIndexOrThrow(cursor, "moderatorId")

                    val _indexUserId = getColumnIndexOrThrow(cursor, "userId")

                    val _indexUserName = getColumnIndexOrThrow(cursor, "userName")

                    val _indexUserEmail = getColumnIndexOrThrow(cursor, "userEmail")

                    val _indexTicketType = getColumnIndexOrThrow(cursor, "ticketType")

                    val _indexTicketSubject = getColumnIndexOrThrow(cursor, "ticketSubject")

                    val _indexStatus = getColumnIndexOrThrow(cursor, "status")

                    val _indexDate = getColumnIndexOrThrow(cursor, "date")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    val _indexReplies = getColumnIndexOrThrow(cursor, "replies")

                    val _indexLatestReplyId = getColumnIndexOrThrow(cursor, "latestReplyId")

                    val _indexLatestReplyUserId = getColumnIndexOrThrow(cursor, "latestReplyUserId")

                    val _indexLatestReplyDate = getColumnIndexOrThrow(cursor, "latestReplyDate")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    val _indexAuthorExpPoints = getColumnIndexOrThrow(cursor, "authorExpPoints")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    val _indexAuthorIsBlocked = getColumnIndexOrThrow(cursor, "authorIsBlocked")

                    val _indexAuthorIsBlocking = getColumnIndexOrThrow(cursor, "authorIsBlocking")

                    val _indexModeratorUsername = getColumnIndexOrThrow(cursor, "moderatorUsername")

                    val _indexModeratorDisplayName = getColumnIndexOrThrow(cursor, "moderatorDisplayName")

                    val _indexModeratorIntro = getColumnIndexOrThrow(cursor, "moderatorIntro")

                    val _indexModeratorProfilePicture = getColumnIndexOrThrow(cursor, "moderatorProfilePicture")

                    val _indexModeratorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "moderatorGoogleProfilePicture")

                    val _indexModeratorProfileCover = getColumnIndexOrThrow(cursor, "moderatorProfileCover")

                    val _indexModeratorJoinedAt = getColumnIndexOrThrow(cursor, "moderatorJoinedAt")

                    val _indexModeratorMembership = getColumnIndexOrThrow(cursor, "moderatorMembership")

                    val _indexModeratorAcctStatus = getColumnIndexOrThrow(cursor, "moderatorAcctStatus")

                    val _indexModeratorExpPoints = getColumnIndexOrThrow(cursor, "moderatorExpPoints")

                    val _indexModeratorStars = getColumnIndexOrThrow(cursor, "moderatorStars")

                    val _indexModeratorFollowing = getColumnIndexOrThrow(cursor, "moderatorFollowing")

                    val _indexModeratorFollowers = getColumnIndexOrThrow(cursor, "moderatorFollowers")

                    val _indexModeratorPosts = getColumnIndexOrThrow(cursor, "moderatorPosts")

                    val _indexModeratorIsFollowed = getColumnIndexOrThrow(cursor, "moderatorIsFollowed")

                    val _indexModeratorIsBlocked = getColumnIndexOrThrow(cursor, "moderatorIsBlocked")

                    val _indexModeratorIsBlocking = getColumnIndexOrThrow(cursor, "moderatorIsBlocking")

                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    val _indexLabel = getColumnIndexOrThrow(cursor, "label")

                    // Each pass reads one row completely before stepping again.
                    while (cursor.step()) {
                        // id again gets no null check and is narrowed to its low 32 bits.
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        val _mstaId = if (cursor.isNull(_indexMstaId))
                            null
                        else
                            cursor.getLong(_indexMstaId)
                                .toInt()

                        val _moderatorId = if (cursor.isNull(_indexModeratorId))
                            null
                        else
                            cursor.getLong(_indexModeratorId)
                                .toInt()

                        val _userId = if (cursor.isNull(_indexUserId))
                            null
                        else
                            cursor.getLong(_indexUserId)
                                .toInt()

                        val _userName = if (cursor.isNull(_indexUserName))
                            null
                        else
                            cursor.getText(_indexUserName)

                        val _userEmail = if (cursor.isNull(_indexUserEmail))
                            null
                        else
                            cursor.getText(_indexUserEmail)

                        val _ticketType = if (cursor.isNull(_indexTicketType))
                            null
                        else
                            cursor.getText(_indexTicketType)

                        val _ticketSubject = if (cursor.isNull(_indexTicketSubject))
                            null
                        else
                            cursor.getText(_indexTicketSubject)

                        val _status = if (cursor.isNull(_indexStatus))
                            null
                        else
                            cursor.getLong(_indexStatus)
                                .toInt()

                        val _date = if (cursor.isNull(_indexDate))
                            null
                        else
                            cursor.getText(_indexDate)

                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        val _replies = if (cursor.isNull(_indexReplies))
                            null
                        else
                            cursor.getLong(_indexReplies)
                                .toInt()

                        val _latestReplyId = if (cursor.isNull(_indexLatestReplyId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyId)
                                .toInt()

                        val _latestReplyUserId = if (cursor.isNull(_indexLatestReplyUserId))
                            null
                        else
                            cursor.getLong(_indexLatestReplyUserId)
                                .toInt()

                        val _latestReplyDate = if (cursor.isNull(_indexLatestReplyDate))
                            null
                        else
                            cursor.getText(_indexLatestReplyDate)

                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        val _authorExpPoints = if (cursor.isNull(_indexAuthorExpPoints))
                            null
                        else
                            cursor.getLong(_indexAuthorExpPoints)
                                .toInt()

                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        val _authorIsBlocked = if (cursor.isNull(_indexAuthorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocked)
                                .toInt() != 0

                        val _authorIsBlocking = if (cursor.isNull(_indexAuthorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocking)
                                .toInt() != 0

                        val _moderatorUsername = if (cursor.isNull(_indexModeratorUsername))
                            null
                        else
                            cursor.getText(_indexModeratorUsername)

                        val _moderatorDisplayName = if (cursor.isNull(_indexModeratorDisplayName))
                            null
                        else
                            cursor.getText(_indexModeratorDisplayName)

                        val _moderatorIntro = if (cursor.isNull(_indexModeratorIntro))
                            null
                        else
                            cursor.getText(_indexModeratorIntro)

                        val _moderatorProfilePicture = if (cursor.isNull(_indexModeratorProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorProfilePicture)

                        val _moderatorGoogleProfilePicture = if (cursor.isNull(_indexModeratorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexModeratorGoogleProfilePicture)

                        val _moderatorProfileCover = if (cursor.isNull(_indexModeratorProfileCover))
                            null
                        else
                            cursor.getText(_indexModeratorProfileCover)

                        val _moderatorJoinedAt = if (cursor.isNull(_indexModeratorJoinedAt))
                            null
                        else
                            cursor.getText(_indexModeratorJoinedAt)

                        val _moderatorMembership = if (cursor.isNull(_indexModeratorMembership))
                            null
                        else
                            cursor.getText(_indexModeratorMembership)

                        val _moderatorAcctStatus = if (cursor.isNull(_indexModeratorAcctStatus))
                            null
                        else
                            cursor.getText(_indexModeratorAcctStatus)

                        val _moderatorExpPoints = if (cursor.isNull(_indexModeratorExpPoints))
                            null
                        else
                            cursor.getLong(_indexModeratorExpPoints)
                                .toInt()

                        val _moderatorStars = if (cursor.isNull(_indexModeratorStars))
                            null
                        else
                            cursor.getLong(_indexModeratorStars)
                                .toInt()

                        val _moderatorFollowing = if (cursor.isNull(_indexModeratorFollowing))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowing)
                                .toInt()

                        val _moderatorFollowers = if (cursor.isNull(_indexModeratorFollowers))
                            null
                        else
                            cursor.getLong(_indexModeratorFollowers)
                                .toInt()

                        val _moderatorPosts = if (cursor.isNull(_indexModeratorPosts))
                            null
                        else
                            cursor.getLong(_indexModeratorPosts)
                                .toInt()

                        val _moderatorIsFollowed = if (cursor.isNull(_indexModeratorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexModeratorIsFollowed)
                                .toInt() != 0

                        val _moderatorIsBlocked = if (cursor.isNull(_indexModeratorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocked)
                                .toInt() != 0

                        val _moderatorIsBlocking = if (cursor.isNull(_indexModeratorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexModeratorIsBlocking)
                                .toInt() != 0

                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        val _label = if (cursor.isNull(_indexLabel))
                            null
                        else
                            cursor.getLong(_indexLabel)
                                .toInt()

                        // This argument list must stay in step with the five other SupportTicket
                        // calls.
                        val _item_ = SupportTicket(
                            id = _id,
                            mstaId = _mstaId,
                            moderatorId = _moderatorId,
                            userId = _userId,
                            userName = _userName,
                            userEmail = _userEmail,
                            ticketType = _ticketType,
                            ticketSubject = _ticketSubject,
                            status = _status,
                            date = _date,
                            language = _language,
                            replies = _replies,
                            latestReplyId = _latestReplyId,
                            latestReplyUserId = _latestReplyUserId,
                            latestReplyDate = _latestReplyDate,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorExpPoints = _authorExpPoints,
                            authorStars = _authorStars,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            authorIsBlocked = _authorIsBlocked,
                            authorIsBlocking = _authorIsBlocking,
                            moderatorUsername = _moderatorUsername,
                            moderatorDisplayName = _moderatorDisplayName,
                            moderatorIntro = _moderatorIntro,
                            moderatorProfilePicture = _moderatorProfilePicture,
                            moderatorGoogleProfilePicture = _moderatorGoogleProfilePicture,
                            moderatorProfileCover = _moderatorProfileCover,
                            moderatorJoinedAt = _moderatorJoinedAt,
                            moderatorMembership = _moderatorMembership,
                            moderatorAcctStatus = _moderatorAcctStatus,
                            moderatorExpPoints = _moderatorExpPoints,
                            moderatorStars = _moderatorStars,
                            moderatorFollowing = _moderatorFollowing,
                            moderatorFollowers = _moderatorFollowers,
                            moderatorPosts = _moderatorPosts,
                            moderatorIsFollowed = _moderatorIsFollowed,
                            moderatorIsBlocked = _moderatorIsBlocked,
                            moderatorIsBlocking = _moderatorIsBlocking,
                            sorted = _sorted,
                            label = _label
                        )
                        // Tickets are appended in the order the cursor returns rows.
                        _item.add(_item_)
                    }
                } finally {
                    // The close releases the statement on both normal and exceptional exits from
                    // the try.
                    cursor.close()
                }

                // The list is returned only after the statement is closed.
                return _item
            }
            // Index 8 reads SupportTicketReply rows: 26 named columns with a single author profile
            // and no moderator columns.
            8 -> {
                // A null or non-connection p1 fails here, before any statement exists.
                val connection = p1 as SQLiteConnection

                // The reply query is prepared from the same query field; a compile error surfaces
                // here.
                val cursor = connection.prepare(query.sql)
                // The parameters are bound before the first step, from the binding function of
                // this instance's RoomRawQuery.
                query.getBindingFunction().invoke(cursor)
                // The list holds nullable SupportTicketReply elements but only receives built
                // objects, and it is empty when no row is returned.
                val _item = ArrayList<SupportTicketReply?>()
                try {
                    // All 26 names must be present. A result with only the ticket columns would
                    // fail at ticketId, the first name here that the ticket shape does not
                    // include, and the cursor would then be closed.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    val _indexUserId = getColumnIndexOrThrow(cursor, "userId")

                    val _indexTicketId = getColumnIndexOrThrow(cursor, "ticketId")

                    val _indexReplyBody = getColumnIndexOrThrow(cursor, "replyBody")

                    val _indexDate = getColumnIndexOrThrow(cursor, "date")

                    val _indexLanguage = getColumnIndexOrThrow(cursor, "language")

                    // attachments is text and is not split or decoded here. Any structure inside
                    // the text is left to the caller.
                    val _indexAttachments = getColumnIndexOrThrow(cursor, "attachments")

                    // attachmentTypes is read independently of attachments. Nothing checks that
                    // the two line up, and either may be null while the other is not.
                    val _indexAttachmentTypes = getColumnIndexOrThrow(cursor, "attachmentTypes")

                    val _indexAuthorUsername = getColumnIndexOrThrow(cursor, "authorUsername")

                    val _indexAuthorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")

                    val _indexAuthorIntro = getColumnIndexOrThrow(cursor, "authorIntro")

                    val _indexAuthorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")

                    val _indexAuthorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")

                    val _indexAuthorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")

                    val _indexAuthorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")

                    val _indexAuthorMembership = getColumnIndexOrThrow(cursor, "authorMembership")

                    val _indexAuthorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")

                    val _indexAuthorExpPoints = getColumnIndexOrThrow(cursor, "authorExpPoints")

                    val _indexAuthorStars = getColumnIndexOrThrow(cursor, "authorStars")

                    val _indexAuthorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")

                    val _indexAuthorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")

                    val _indexAuthorPosts = getColumnIndexOrThrow(cursor, "authorPosts")

                    val _indexAuthorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")

                    val _indexAuthorIsBlocked = getColumnIndexOrThrow(cursor, "authorIsBlocked")

                    val _indexAuthorIsBlocking = getColumnIndexOrThrow(cursor, "authorIsBlocking")

                    // sorted is the last lookup. There is no label for replies, unlike tickets and
                    // reviews.
                    val _indexSorted = getColumnIndexOrThrow(cursor, "sorted")

                    // One reply is built per row while step returns true, and the list keeps
                    // cursor order.
                    while (cursor.step()) {
                        // The reply id has no null check and keeps only its low 32 bits, so
                        // 4294967297 would arrive as 1.
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        val _userId = if (cursor.isNull(_indexUserId))
                            null
                        else
                            cursor.getLong(_indexUserId)
                                .toInt()

                        // ticketId is nullable, so a reply row with a NULL ticketId is still
                        // listed, with ticketId null. Nothing here filters replies by ticket.
                        val _ticketId = if (cursor.isNull(_indexTicketId))
                            null
                        else
                            cursor.getLong(_indexTicketId)
                                .toInt()

                        // replyBody is read whole as text, and NULL gives null. The full list is
                        // held in memory until the method returns.
                        val _replyBody = if (cursor.isNull(_indexReplyBody))
                            null
                        else
                            cursor.getText(_indexReplyBody)

                        val _date = if (cursor.isNull(_indexDate))
                            null
                        else
                            cursor.getText(_indexDate)

                        // language is an Int code, as in the other shapes, with NULL kept as null.
                        val _language = if (cursor.isNull(_indexLanguage))
                            null
                        else
                            cursor.getLong(_indexLanguage)
                                .toInt()

                        // attachments text is copied per row unchanged; an empty string and NULL
                        // stay distinct, as only NULL becomes null.
                        val _attachments = if (cursor.isNull(_indexAttachments))
                            null
                        else
                            cursor.getText(_indexAttachments)

                        val _attachmentTypes = if (cursor.isNull(_indexAttachmentTypes))
                            null
                        else
                            cursor.getText(_indexAttachmentTypes)

                        val _authorUsername = if (cursor.isNull(_indexAuthorUsername))
                            null
                        else
                            cursor.getText(_indexAuthorUsername)

                        val _authorDisplayName = if (cursor.isNull(_indexAuthorDisplayName))
                            null
                        else
                            cursor.getText(_indexAuthorDisplayName)

                        val _authorIntro = if (cursor.isNull(_indexAuthorIntro))
                            null
                        else
                            cursor.getText(_indexAuthorIntro)

                        val _authorProfilePicture = if (cursor.isNull(_indexAuthorProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorProfilePicture)

                        val _authorGoogleProfilePicture = if (cursor.isNull(_indexAuthorGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexAuthorGoogleProfilePicture)

                        val _authorProfileCover = if (cursor.isNull(_indexAuthorProfileCover))
                            null
                        else
                            cursor.getText(_indexAuthorProfileCover)

                        val _authorJoinedAt = if (cursor.isNull(_indexAuthorJoinedAt))
                            null
                        else
                            cursor.getText(_indexAuthorJoinedAt)

                        val _authorMembership = if (cursor.isNull(_indexAuthorMembership))
                            null
                        else
                            cursor.getText(_indexAuthorMembership)

                        val _authorAcctStatus = if (cursor.isNull(_indexAuthorAcctStatus))
                            null
                        else
                            cursor.getText(_indexAuthorAcctStatus)

                        // authorExpPoints narrows to Int, so 2147483648 would arrive as
                        // -2147483648.
                        val _authorExpPoints = if (cursor.isNull(_indexAuthorExpPoints))
                            null
                        else
                            cursor.getLong(_indexAuthorExpPoints)
                                .toInt()

                        val _authorStars = if (cursor.isNull(_indexAuthorStars))
                            null
                        else
                            cursor.getLong(_indexAuthorStars)
                                .toInt()

                        val _authorFollowing = if (cursor.isNull(_indexAuthorFollowing))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowing)
                                .toInt()

                        val _authorFollowers = if (cursor.isNull(_indexAuthorFollowers))
                            null
                        else
                            cursor.getLong(_indexAuthorFollowers)
                                .toInt()

                        val _authorPosts = if (cursor.isNull(_indexAuthorPosts))
                            null
                        else
                            cursor.getLong(_indexAuthorPosts)
                                .toInt()

                        // The reply author flags use the narrow-then-compare rule: 1 is true, 0 is
                        // false, NULL is null.
                        val _authorIsFollowed = if (cursor.isNull(_indexAuthorIsFollowed))
                            null
                        else
                            cursor.getLong(_indexAuthorIsFollowed)
                                .toInt() != 0

                        // authorIsBlocked is read independently of authorIsFollowed, so any
                        // combination of the two can reach the model.
                        val _authorIsBlocked = if (cursor.isNull(_indexAuthorIsBlocked))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocked)
                                .toInt() != 0

                        val _authorIsBlocking = if (cursor.isNull(_indexAuthorIsBlocking))
                            null
                        else
                            cursor.getLong(_indexAuthorIsBlocking)
                                .toInt() != 0

                        // sorted is the last read for a reply and does not affect list order.
                        val _sorted = if (cursor.isNull(_indexSorted))
                            null
                        else
                            cursor.getLong(_indexSorted)
                                .toInt()

                        // These 26 named arguments fill the reply object. Adding a reply field
                        // means a new lookup, read and argument in this one branch only.
                        val _item_ = SupportTicketReply(
                            id = _id,
                            userId = _userId,
                            ticketId = _ticketId,
                            replyBody = _replyBody,
                            date = _date,
                            language = _language,
                            attachments = _attachments,
                            attachmentTypes = _attachmentTypes,
                            authorUsername = _authorUsername,
                            authorDisplayName = _authorDisplayName,
                            authorIntro = _authorIntro,
                            authorProfilePicture = _authorProfilePicture,
                            authorGoogleProfilePicture = _authorGoogleProfilePicture,
                            authorProfileCover = _authorProfileCover,
                            authorJoinedAt = _authorJoinedAt,
                            authorMembership = _authorMembership,
                            authorAcctStatus = _authorAcctStatus,
                            authorExpPoints = _authorExpPoints,
                            authorStars = _authorStars,
                            authorFollowing = _authorFollowing,
                            authorFollowers = _authorFollowers,
                            authorPosts = _authorPosts,
                            authorIsFollowed = _authorIsFollowed,
                            authorIsBlocked = _authorIsBlocked,
                            authorIsBlocking = _authorIsBlocking,
                            sorted = _sorted
                        )
                        // A reply is appended only once it is fully built.
                        _item.add(_item_)
                    }
                } finally {
                    // The statement is closed here on both normal and exceptional exits.
                    cursor.close()
                }

                // The reply list is returned after the close, with one entry per stepped row.
                return _item
            }
            // Index 9 reads UserNotification rows: 26 named columns covering the notification and
            // an actionUser profile.
            9 -> {
                // As in every list branch, p1 must be a connection; a statement or null fails
                // here.
                val connection = p1 as SQLiteConnection

                // The notification query is prepared from query.sql; a compile failure throws
                // before the list exists.
                val cursor = connection.prepare(query.sql)
                query.getBindingFunction().invoke(cursor)
                // The list holds nullable UserNotification elements but only receives built
                // objects, and it is empty with no rows.
                val _item = ArrayList<UserNotification?>()
                try {
                    // None of the names sorted or label is looked up for notifications, so a
                    // result lacking them still maps.
                    val _indexId = getColumnIndexOrThrow(cursor, "id")

                    val _indexUserId = getColumnIndexOrThrow(cursor, "userId")

                    val _indexAction = getColumnIndexOrThrow(cursor, "action")

                    val _indexActionUserId = getColumnIndexOrThrow(cursor, "actionUserId")

                    val _indexTopic = getColumnIndexOrThrow(cursor, "topic")

                    val _indexTopicId = getColumnIndexOrThrow(cursor, "topicId")

                    // secondaryTopicId and topicSecondaryId are two distinct column names, each
                    // looked up and read on its own. Swapping the two lookups would put values in
                    // the other field without any error.
                    val _indexSecondaryTopicId = getColumnIndexOrThrow(cursor, "secondaryTopicId")

                    val _indexTopicSecondaryId = getColumnIndexOrThrow(cursor, "topicSecondaryId")

                    val _indexTopicType = getColumnIndexOrThrow(cursor, "topicType")

                    // amount is looked up like the other integers and later narrowed to Int.
                    val _indexAmount = getColumnIndexOrThrow(cursor, "amount")

                    val _indexDate = getColumnIndexOrThrow(cursor, "date")

                    // isRead is looked up as a plain column. In the loop it stays an Int rather
                    // than becoming a Boolean.
                    val _indexIsRead = getColumnIndexOrThrow(cursor, "isRead")

                    val _indexTopicBody = getColumnIndexOrThrow(cursor, "topicBody")

                    // The actionUser set has no ExpPoints, badge or follow and block flags, unlike
                    // the author sets in tickets and replies.
                    val _indexActionUserUsername = getColumnIndexOrThrow(cursor, "actionUserUsername")

                    val _indexActionUserDisplayName = getColumnIndexOrThrow(cursor, "actionUserDisplayName")

                    val _indexActionUserIntro = getColumnIndexOrThrow(cursor, "actionUserIntro")

                    val _indexActionUserProfilePicture = getColumnIndexOrThrow(cursor, "actionUserProfilePicture")

                    val _indexActionUserGoogleProfilePicture = getColumnIndexOrThrow(cursor, "actionUserGoogleProfilePicture")

                    val _indexActionUserProfileCover = getColumnIndexOrThrow(cursor, "actionUserProfileCover")

                    val _indexActionUserJoinedAt = getColumnIndexOrThrow(cursor, "actionUserJoinedAt")

                    val _indexActionUserMembership = getColumnIndexOrThrow(cursor, "actionUserMembership")

                    val _indexActionUserAcctStatus = getColumnIndexOrThrow(cursor, "actionUserAcctStatus")

                    val _indexActionUserStars = getColumnIndexOrThrow(cursor, "actionUserStars")

                    val _indexActionUserFollowing = getColumnIndexOrThrow(cursor, "actionUserFollowing")

                    val _indexActionUserFollowers = getColumnIndexOrThrow(cursor, "actionUserFollowers")

                    val _indexActionUserPosts = getColumnIndexOrThrow(cursor, "actionUserPosts")

                    // One UserNotification is built for each row, while cursor.step() returns true.
                    while (cursor.step()) {
                        // The notification id has no null check and keeps its low 32 bits, so
                        // 2147483648 would arrive as -2147483648.
                        val _id = cursor.getLong(_indexId)
                            .toInt()

                        val _userId = if (cursor.isNull(_indexUserId))
                            null
                        else
                            cursor.getLong(_indexUserId)
                                .toInt()

                        // action is a nullable Int code, passed through without any check of its
                        // range.
                        val _action = if (cursor.isNull(_indexAction))
                            null
                        else
                            cursor.getLong(_indexAction)
                                .toInt()

                        // actionUserId is read independently of the actionUser profile columns
                        // below, so it can be null while they hold text, or the reverse.
                        val _actionUserId = if (cursor.isNull(_indexActionUserId))
                            null
                        else
                            cursor.getLong(_indexActionUserId)
                                .toInt()

                        val _topic = if (cursor.isNull(_indexTopic))
                            null
                        else
                            cursor.getLong(_indexTopic)
                                .toInt()

                        val _topicId = if (cursor.isNull(_indexTopicId))
                            null
                        else
                            cursor.getLong(_indexTopicId)
                                .toInt()

                        // secondaryTopicId keeps NULL as null and is read separately from topicId.
                        val _secondaryTopicId = if (cursor.isNull(_indexSecondaryTopicId))
                            null
                        else
                            cursor.getLong(_indexSecondaryTopicId)
                                .toInt()

                        // topicSecondaryId is a distinct field from secondaryTopicId, with its own
                        // NULL check.
                        val _topicSecondaryId = if (cursor.isNull(_indexTopicSecondaryId))
                            null
                        else
                            cursor.getLong(_indexTopicSecondaryId)
                                .toInt()

                        // topicType is a nullable Int, read independently of topic.
                        val _topicType = if (cursor.isNull(_indexTopicType))
                            null
                        else
                            cursor.getLong(_indexTopicType)
                                .toInt()

                        // amount narrows to Int: 3000000000 would arrive as -1294967296, and NULL
                        // arrives as null.
                        val _amount = if (cursor.isNull(_indexAmount))
                            null
                        else
                            cursor.getLong(_indexAmount)
                                .toInt()

                        // date is copied as stored text, not parsed.
                        val _date = if (cursor.isNull(_indexDate))
                            null
                        else
                            cursor.getText(_indexDate)

                        // isRead has no != 0 test, unlike the Is flags in the other branches, so
                        // the model receives the number itself: a stored 2 stays 2 and a stored 1
                        // stays 1.
                        val _isRead = if (cursor.isNull(_indexIsRead))
                            null
                        else
                            cursor.getLong(_indexIsRead)
                                .toInt()

                        // topicBody is full text read per row; NULL gives null.
                        val _topicBody = if (cursor.isNull(_indexTopicBody))
                            null
                        else
                            cursor.getText(_indexTopicBody)

                        // The actionUser text fields follow the same NULL-to-null rule as the
                        // author fields elsewhere.
                        val _actionUserUsername = if (cursor.isNull(_indexActionUserUsername))
                            null
                        else
                            cursor.getText(_indexActionUserUsername)

                        val _actionUserDisplayName = if (cursor.isNull(_indexActionUserDisplayName))
                            null
                        else
                            cursor.getText(_indexActionUserDisplayName)

                        val _actionUserIntro = if (cursor.isNull(_indexActionUserIntro))
                            null
                        else
                            cursor.getText(_indexActionUserIntro)

                        val _actionUserProfilePicture = if (cursor.isNull(_indexActionUserProfilePicture))
                            null
                        else
                            cursor.getText(_indexActionUserProfilePicture)

                        val _actionUserGoogleProfilePicture = if (cursor.isNull(_indexActionUserGoogleProfilePicture))
                            null
                        else
                            cursor.getText(_indexActionUserGoogleProfilePicture)

                        val _actionUserProfileCover = if (cursor.isNull(_indexActionUserProfileCover))
                            null
                        else
                            cursor.getText(_indexActionUserProfileCover)

                        val _actionUserJoinedAt = if (cursor.isNull(_indexActionUserJoinedAt))
                            null
                        else
                            cursor.getText(_indexActionUserJoinedAt)

                        val _actionUserMembership = if (cursor.isNull(_indexActionUserMembership))
                            null
                        else
                            cursor.getText(_indexActionUserMembership)

                        val _actionUserAcctStatus = if (cursor.isNull(_indexActionUserAcctStatus))
                            null
                        else
                            cursor.getText(_indexActionUserAcctStatus)

                        // actionUserStars and the three counts after it are narrowed to Int, so
                        // 5000000000 would arrive as 705032704.
                        val _actionUserStars = if (cursor.isNull(_indexActionUserStars))
                            null
                        else
                            cursor.getLong(_indexActionUserStars)
                                .toInt()

                        val _actionUserFollowing = if (cursor.isNull(_indexActionUserFollowing))
                            null
                        else
                            cursor.getLong(_indexActionUserFollowing)
                                .toInt()

                        val _actionUserFollowers = if (cursor.isNull(_indexActionUserFollowers))
                            null
                        else
                            cursor.getLong(_indexActionUserFollowers)
                                .toInt()

                        val _actionUserPosts = if (cursor.isNull(_indexActionUserPosts))
                            null
                        else
                            cursor.getLong(_indexActionUserPosts)
                                .toInt()

                        // These 26 named arguments fill each UserNotification; a new field needs
                        // its lookup, read and argument in this branch.
                        val _item_ = UserNotification(
                            id = _id,
                            userId = _userId,
                            action = _action,
                            actionUserId = _actionUserId,
                            topic = _topic,
                            topicId = _topicId,
                            secondaryTopicId = _secondaryTopicId,
                            topicSecondaryId = _topicSecondaryId,
                            topicType = _topicType,
                            amount = _amount,
                            date = _date,
                            isRead = _isRead,
                            topicBody = _topicBody,
                            actionUserUsername = _actionUserUsername,
                            actionUserDisplayName = _actionUserDisplayName,
                            actionUserIntro = _actionUserIntro,
                            actionUserProfilePicture = _actionUserProfilePicture,
                            actionUserGoogleProfilePicture = _actionUserGoogleProfilePicture,
                            actionUserProfileCover = _actionUserProfileCover,
                            actionUserJoinedAt = _actionUserJoinedAt,
                            actionUserMembership = _actionUserMembership,
                            actionUserAcctStatus = _actionUserAcctStatus,
                            actionUserStars = _actionUserStars,
                            actionUserFollowing = _actionUserFollowing,
                            actionUserFollowers = _actionUserFollowers,
                            actionUserPosts = _actionUserPosts
                        )
                        // A notification is appended only after it is built, in cursor order.
                        _item.add(_item_)
                    }
                } finally {
                    // The statement is closed here whether the loop finished or a read threw.
                    cursor.close()
                }

                // The notification list is returned after the close, empty when no row was
                // stepped.
                return _item
            }
            else -> {
                // Receives an already prepared statement: binds it and reads one integer, or 0 when there is no row
                val cursor = p1 as SQLiteStatement
                // The binding function runs before the cursor is read, as in the list branches. This branch has
                // no try/finally and never closes the SQLiteStatement it receives, so whatever happens to it
                // afterwards is up to the caller.
                query.getBindingFunction().invoke(cursor)
                // step is called once, so at most the first row is considered. When step yields a
                // row, the result of cursor.X() is returned; when it yields none, the Int 0 is
                // returned instead. Any further rows stay unread, and the value is returned as
                // Any?, like the lists of the other branches.
                return if (cursor.step()) cursor.X() else 0
            }
        }
    }
}
