/*
 * Runs one SQL query on a database connection and turns each row of the result into a Review. The
 * class is itself a function from an untyped connection to an untyped result, so it can be handed
 * to any code that accepts such a callback; invoke forwards to readReviews. Reading follows a
 * fixed order: execute query.sql, pass the cursor to query.onCursor, look up every column index by
 * name, then step through the rows building one Review per row, and close the cursor in a finally
 * block. readReviewList goes through the same steps and produces the same kind of list.
 */
package app.post.dao

import app.model.Review

/**
 * The QueryRequest supplies both the SQL text and the onCursor hook. It is kept for the reader's
 * lifetime, so each invocation runs the query again and returns a new, separate list.
 */
class AnimeRowReader(val query: QueryRequest) : (Any?) -> Any? {
    /**
     * The return type is Any? only to fit the function type. The value is always the List<Review>
     * built by readReviews, and callers have to cast it back to use it as one.
     */
    override fun invoke(connection: Any?): Any? = readReviews(connection)

    /**
     * Returns the reviews in the order the cursor delivers them. A query that matches no rows
     * yields an empty list, never null.
     */
    private fun readReviews(connection: Any?): List<Review> {
        // The connection arrives untyped. A null argument, or any object that is not a
        // DbConnection, makes this cast throw, so in that case no SQL is executed.
        val conn = connection as DbConnection

        // The SQL text is executed exactly as query.sql holds it; no parameters are bound at this
        // point.
        val cursor = conn.execute(query.sql)
        // The hook gets the cursor right after execution, before any column lookup or row read,
        // and is called once per execution. It is called before the try block opens.
        query.onCursor(cursor)

        // The try/finally closes the cursor whether mapping finishes normally or a getter throws
        // partway through the rows.
        try {
            // Every column index is resolved by name once, before the loop, and reused for each
            // row, so the lookups do not repeat as the row count grows. The names must match the
            // column labels the SQL produces.
            val idIndex = CursorColumns.columnIndex(cursor, "id")
            val mstaIdIndex = CursorColumns.columnIndex(cursor, "mstaId")
            val authorIdIndex = CursorColumns.columnIndex(cursor, "authorId")
            val topicIndex = CursorColumns.columnIndex(cursor, "topic")
            val topicIdIndex = CursorColumns.columnIndex(cursor, "topicId")
            val publishedAtIndex = CursorColumns.columnIndex(cursor, "publishedAt")
            val updatedAtIndex = CursorColumns.columnIndex(cursor, "updatedAt")
            val languageIndex = CursorColumns.columnIndex(cursor, "language")
            val bodyIndex = CursorColumns.columnIndex(cursor, "body")
            val spoilerIndex = CursorColumns.columnIndex(cursor, "spoiler")
            val recommendationIndex = CursorColumns.columnIndex(cursor, "recommendation")
            val statusIndex = CursorColumns.columnIndex(cursor, "status")
            val votesUpIndex = CursorColumns.columnIndex(cursor, "votesUp")
            val votesDownIndex = CursorColumns.columnIndex(cursor, "votesDown")
            val reportsIndex = CursorColumns.columnIndex(cursor, "reports")
            val titleIndex = CursorColumns.columnIndex(cursor, "title")
            val titleEnIndex = CursorColumns.columnIndex(cursor, "titleEn")
            val titleIdIndex = CursorColumns.columnIndex(cursor, "titleId")
            val titleTypeIndex = CursorColumns.columnIndex(cursor, "titleType")
            val titleImageIndex = CursorColumns.columnIndex(cursor, "titleImage")
            val authorUsernameIndex = CursorColumns.columnIndex(cursor, "authorUsername")
            val authorDisplayNameIndex = CursorColumns.columnIndex(cursor, "authorDisplayName")
            val authorIntroIndex = CursorColumns.columnIndex(cursor, "authorIntro")
            val authorProfilePictureIndex = CursorColumns.columnIndex(cursor, "authorProfilePicture")
            val authorGoogleProfilePictureIndex = CursorColumns.columnIndex(cursor, "authorGoogleProfilePicture")
            val authorProfileCoverIndex = CursorColumns.columnIndex(cursor, "authorProfileCover")
            val authorJoinedAtIndex = CursorColumns.columnIndex(cursor, "authorJoinedAt")
            val authorMembershipIndex = CursorColumns.columnIndex(cursor, "authorMembership")
            val authorAcctStatusIndex = CursorColumns.columnIndex(cursor, "authorAcctStatus")
            val authorStarsIndex = CursorColumns.columnIndex(cursor, "authorStars")
            val authorBadgeIndex = CursorColumns.columnIndex(cursor, "authorBadge")
            val authorFollowingIndex = CursorColumns.columnIndex(cursor, "authorFollowing")
            val authorFollowersIndex = CursorColumns.columnIndex(cursor, "authorFollowers")
            val authorPostsIndex = CursorColumns.columnIndex(cursor, "authorPosts")
            // This column is read as an integer below and then turned into a Boolean, not passed
            // through as a number.
            val authorIsFollowedIndex = CursorColumns.columnIndex(cursor, "authorIsFollowed")
            // rating is the only column read as a floating-point value; the four part ratings that
            // follow are read as integers.
            val ratingIndex = CursorColumns.columnIndex(cursor, "rating")
            val storyRatingIndex = CursorColumns.columnIndex(cursor, "storyRating")
            val charactersRatingIndex = CursorColumns.columnIndex(cursor, "charactersRating")
            val graphicsRatingIndex = CursorColumns.columnIndex(cursor, "graphicsRating")
            val musicRatingIndex = CursorColumns.columnIndex(cursor, "musicRating")
            val userVotingIndex = CursorColumns.columnIndex(cursor, "userVoting")
            val reportTypeIndex = CursorColumns.columnIndex(cursor, "reportType")
            val reportNoteIndex = CursorColumns.columnIndex(cursor, "reportNote")
            val sortedIndex = CursorColumns.columnIndex(cursor, "sorted")
            val labelIndex = CursorColumns.columnIndex(cursor, "label")

            // Rows are appended here in cursor order, one Review per row, with no de-duplication,
            // so duplicate rows produce duplicate Reviews.
            val result = mutableListOf<Review>()
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops when it returns false. With zero rows the body never runs and the
            // list stays empty.
            while (cursor.moveToNext()) {
                // id and mstaId are read without a null check; every other field turns SQL NULL
                // into a Kotlin null. Integer columns are read as Long and narrowed with toInt,
                // which keeps only the low 32 bits, so 4294967297 becomes 1. authorIsFollowed maps
                // any nonzero value to true: 0 gives false, 2 gives true, NULL gives null. rating
                // is read as a Double and narrowed to Float, so 4.25 stays exact while 3.1 becomes
                // its nearest Float.
                result.add(
                Review(
                id = cursor.getLong(idIndex).toInt(),
                mstaId = cursor.getLong(mstaIdIndex).toInt(),
                authorId = if (!cursor.isNull(authorIdIndex)) cursor.getLong(authorIdIndex).toInt() else null,
                topic = if (!cursor.isNull(topicIndex)) cursor.getLong(topicIndex).toInt() else null,
                topicId = if (!cursor.isNull(topicIdIndex)) cursor.getLong(topicIdIndex).toInt() else null,
                publishedAt = if (!cursor.isNull(publishedAtIndex)) cursor.getString(publishedAtIndex) else null,
                updatedAt = if (!cursor.isNull(updatedAtIndex)) cursor.getString(updatedAtIndex) else null,
                language = if (!cursor.isNull(languageIndex)) cursor.getLong(languageIndex).toInt() else null,
                body = if (!cursor.isNull(bodyIndex)) cursor.getString(bodyIndex) else null,
                spoiler = if (!cursor.isNull(spoilerIndex)) cursor.getLong(spoilerIndex).toInt() else null,
                recommendation = if (!cursor.isNull(recommendationIndex)) cursor.getLong(recommendationIndex).toInt() else null,
                status = if (!cursor.isNull(statusIndex)) cursor.getLong(statusIndex).toInt() else null,
                votesUp = if (!cursor.isNull(votesUpIndex)) cursor.getLong(votesUpIndex).toInt() else null,
                votesDown = if (!cursor.isNull(votesDownIndex)) cursor.getLong(votesDownIndex).toInt() else null,
                reports = if (!cursor.isNull(reportsIndex)) cursor.getLong(reportsIndex).toInt() else null,
                title = if (!cursor.isNull(titleIndex)) cursor.getString(titleIndex) else null,
                titleEn = if (!cursor.isNull(titleEnIndex)) cursor.getString(titleEnIndex) else null,
                titleId = if (!cursor.isNull(titleIdIndex)) cursor.getLong(titleIdIndex).toInt() else null,
                titleType = if (!cursor.isNull(titleTypeIndex)) cursor.getLong(titleTypeIndex).toInt() else null,
                titleImage = if (!cursor.isNull(titleImageIndex)) cursor.getString(titleImageIndex) else null,
                authorUsername = if (!cursor.isNull(authorUsernameIndex)) cursor.getString(authorUsernameIndex) else null,
                authorDisplayName = if (!cursor.isNull(authorDisplayNameIndex)) cursor.getString(authorDisplayNameIndex) else null,
                authorIntro = if (!cursor.isNull(authorIntroIndex)) cursor.getString(authorIntroIndex) else null,
                authorProfilePicture = if (!cursor.isNull(authorProfilePictureIndex)) cursor.getString(authorProfilePictureIndex) else null,
                authorGoogleProfilePicture = if (!cursor.isNull(authorGoogleProfilePictureIndex)) cursor.getString(
                authorGoogleProfilePictureIndex
                ) else null,
                authorProfileCover = if (!cursor.isNull(authorProfileCoverIndex)) cursor.getString(
                authorProfileCoverIndex
                ) else null,
                authorJoinedAt = if (!cursor.isNull(authorJoinedAtIndex)) cursor.getString(authorJoinedAtIndex) else null,
                authorMembership = if (!cursor.isNull(authorMembershipIndex)) cursor.getString(authorMembershipIndex) else null,
                authorAcctStatus = if (!cursor.isNull(authorAcctStatusIndex)) cursor.getString(authorAcctStatusIndex) else null,
                authorStars = if (!cursor.isNull(authorStarsIndex)) cursor.getLong(authorStarsIndex).toInt() else null,
                authorBadge = if (!cursor.isNull(authorBadgeIndex)) cursor.getLong(authorBadgeIndex).toInt() else null,
                authorFollowing = if (!cursor.isNull(authorFollowingIndex)) cursor.getLong(
                authorFollowingIndex
                ).toInt() else null,
                authorFollowers = if (!cursor.isNull(authorFollowersIndex)) cursor.getLong(
                authorFollowersIndex
                ).toInt() else null,
                authorPosts = if (!cursor.isNull(authorPostsIndex)) cursor.getLong(authorPostsIndex).toInt() else null,
                authorIsFollowed = if (!cursor.isNull(authorIsFollowedIndex)) cursor.getLong(
                authorIsFollowedIndex
                ).toInt() != 0 else null,
                rating = if (!cursor.isNull(ratingIndex)) cursor.getDouble(ratingIndex).toFloat() else null,
                storyRating = if (!cursor.isNull(storyRatingIndex)) cursor.getLong(storyRatingIndex).toInt() else null,
                charactersRating = if (!cursor.isNull(charactersRatingIndex)) cursor.getLong(
                charactersRatingIndex
                ).toInt() else null,
                graphicsRating = if (!cursor.isNull(graphicsRatingIndex)) cursor.getLong(graphicsRatingIndex).toInt() else null,
                musicRating = if (!cursor.isNull(musicRatingIndex)) cursor.getLong(musicRatingIndex).toInt() else null,
                userVoting = if (!cursor.isNull(userVotingIndex)) cursor.getLong(userVotingIndex).toInt() else null,
                        reportType = if (!cursor.isNull(reportTypeIndex)) cursor.getString(reportTypeIndex) else null,
                        reportNote = if (!cursor.isNull(reportNoteIndex)) cursor.getString(reportNoteIndex) else null,
                        sorted = if (!cursor.isNull(sortedIndex)) cursor.getLong(sortedIndex).toInt() else null,
                        label = if (!cursor.isNull(labelIndex)) cursor.getLong(labelIndex).toInt() else null
                    )
                )
            }

            // The mutable list is returned under the read-only List type. The finally block still
            // runs after this value is computed and before control reaches the caller.
            return result
        } finally {
            // This runs on normal return and when an exception is thrown while indexes or rows are
            // read. The list has already been built by then, so closing the cursor does not affect
            // the returned Reviews.
            cursor.close()
        }
    }

    /**
     * Builds a List<Review> by the same sequence as readReviews: cast the connection, execute,
     * call the hook, resolve indexes, map rows, close. An empty result gives an empty list.
     */
    private fun readReviewList(connection: Any?): List<Review> {
        // As in readReviews, a null connection or one that is not a DbConnection makes the cast
        // throw before any query runs.
        val conn = connection as DbConnection

        // query.sql is executed again on this call, so this method reads fresh rows rather than
        // reusing rows or cursors from an earlier invocation.
        val cursor = conn.execute(query.sql)
        // onCursor is called once, on the new cursor, before any column is looked up or any row is
        // read.
        query.onCursor(cursor)

        // The cursor is closed in the finally block below whether the row loop finishes or throws.
        try {
            // Indexes are looked up once by column label and reused for every row. Renaming a
            // column in the SQL requires the matching name here, and in readReviews, to change as
            // well.
            val idIndex = CursorColumns.columnIndex(cursor, "id")
            val mstaIdIndex = CursorColumns.columnIndex(cursor, "mstaId")
            val authorIdIndex = CursorColumns.columnIndex(cursor, "authorId")
            val topicIndex = CursorColumns.columnIndex(cursor, "topic")
            val topicIdIndex = CursorColumns.columnIndex(cursor, "topicId")
            val publishedAtIndex = CursorColumns.columnIndex(cursor, "publishedAt")
            val updatedAtIndex = CursorColumns.columnIndex(cursor, "updatedAt")
            val languageIndex = CursorColumns.columnIndex(cursor, "language")
            val bodyIndex = CursorColumns.columnIndex(cursor, "body")
            val spoilerIndex = CursorColumns.columnIndex(cursor, "spoiler")
            val recommendationIndex = CursorColumns.columnIndex(cursor, "recommendation")
            val statusIndex = CursorColumns.columnIndex(cursor, "status")
            val votesUpIndex = CursorColumns.columnIndex(cursor, "votesUp")
            val votesDownIndex = CursorColumns.columnIndex(cursor, "votesDown")
            val reportsIndex = CursorColumns.columnIndex(cursor, "reports")
            val titleIndex = CursorColumns.columnIndex(cursor, "title")
            val titleEnIndex = CursorColumns.columnIndex(cursor, "titleEn")
            val titleIdIndex = CursorColumns.columnIndex(cursor, "titleId")
            val titleTypeIndex = CursorColumns.columnIndex(cursor, "titleType")
            val titleImageIndex = CursorColumns.columnIndex(cursor, "titleImage")
            val authorUsernameIndex = CursorColumns.columnIndex(cursor, "authorUsername")
            val authorDisplayNameIndex = CursorColumns.columnIndex(cursor, "authorDisplayName")
            val authorIntroIndex = CursorColumns.columnIndex(cursor, "authorIntro")
            val authorProfilePictureIndex = CursorColumns.columnIndex(cursor, "authorProfilePicture")
            val authorGoogleProfilePictureIndex = CursorColumns.columnIndex(cursor, "authorGoogleProfilePicture")
            val authorProfileCoverIndex = CursorColumns.columnIndex(cursor, "authorProfileCover")
            val authorJoinedAtIndex = CursorColumns.columnIndex(cursor, "authorJoinedAt")
            val authorMembershipIndex = CursorColumns.columnIndex(cursor, "authorMembership")
            val authorAcctStatusIndex = CursorColumns.columnIndex(cursor, "authorAcctStatus")
            val authorStarsIndex = CursorColumns.columnIndex(cursor, "authorStars")
            val authorBadgeIndex = CursorColumns.columnIndex(cursor, "authorBadge")
            val authorFollowingIndex = CursorColumns.columnIndex(cursor, "authorFollowing")
            val authorFollowersIndex = CursorColumns.columnIndex(cursor, "authorFollowers")
            val authorPostsIndex = CursorColumns.columnIndex(cursor, "authorPosts")
            val authorIsFollowedIndex = CursorColumns.columnIndex(cursor, "authorIsFollowed")
            // As above, rating is read as a Double, while storyRating through musicRating are read
            // as whole numbers.
            val ratingIndex = CursorColumns.columnIndex(cursor, "rating")
            val storyRatingIndex = CursorColumns.columnIndex(cursor, "storyRating")
            val charactersRatingIndex = CursorColumns.columnIndex(cursor, "charactersRating")
            val graphicsRatingIndex = CursorColumns.columnIndex(cursor, "graphicsRating")
            val musicRatingIndex = CursorColumns.columnIndex(cursor, "musicRating")
            val userVotingIndex = CursorColumns.columnIndex(cursor, "userVoting")
            val reportTypeIndex = CursorColumns.columnIndex(cursor, "reportType")
            val reportNoteIndex = CursorColumns.columnIndex(cursor, "reportNote")
            val sortedIndex = CursorColumns.columnIndex(cursor, "sorted")
            val labelIndex = CursorColumns.columnIndex(cursor, "label")

            // Holds one Review per row, in cursor order; duplicate rows are kept.
            val result = mutableListOf<Review>()
            // Each moveToNext advances one row and returns false past the last one, so an empty
            // result skips the body.
            while (cursor.moveToNext()) {
                // The mapping matches readReviews field for field: id and mstaId have no null
                // check, other fields map NULL to null, toInt keeps the low 32 bits (4294967297
                // becomes 1), authorIsFollowed is true for any nonzero value, and rating is
                // narrowed from Double to Float.
                result.add(
                Review(
                id = cursor.getLong(idIndex).toInt(),
                mstaId = cursor.getLong(mstaIdIndex).toInt(),
                authorId = if (!cursor.isNull(authorIdIndex)) cursor.getLong(authorIdIndex).toInt() else null,
                topic = if (!cursor.isNull(topicIndex)) cursor.getLong(topicIndex).toInt() else null,
                topicId = if (!cursor.isNull(topicIdIndex)) cursor.getLong(topicIdIndex).toInt() else null,
                publishedAt = if (!cursor.isNull(publishedAtIndex)) cursor.getString(publishedAtIndex) else null,
                updatedAt = if (!cursor.isNull(updatedAtIndex)) cursor.getString(updatedAtIndex) else null,
                language = if (!cursor.isNull(languageIndex)) cursor.getLong(languageIndex).toInt() else null,
                body = if (!cursor.isNull(bodyIndex)) cursor.getString(bodyIndex) else null,
                spoiler = if (!cursor.isNull(spoilerIndex)) cursor.getLong(spoilerIndex).toInt() else null,
                recommendation = if (!cursor.isNull(recommendationIndex)) cursor.getLong(recommendationIndex).toInt() else null,
                status = if (!cursor.isNull(statusIndex)) cursor.getLong(statusIndex).toInt() else null,
                votesUp = if (!cursor.isNull(votesUpIndex)) cursor.getLong(votesUpIndex).toInt() else null,
                votesDown = if (!cursor.isNull(votesDownIndex)) cursor.getLong(votesDownIndex).toInt() else null,
                reports = if (!cursor.isNull(reportsIndex)) cursor.getLong(reportsIndex).toInt() else null,
                title = if (!cursor.isNull(titleIndex)) cursor.getString(titleIndex) else null,
                titleEn = if (!cursor.isNull(titleEnIndex)) cursor.getString(titleEnIndex) else null,
                titleId = if (!cursor.isNull(titleIdIndex)) cursor.getLong(titleIdIndex).toInt() else null,
                titleType = if (!cursor.isNull(titleTypeIndex)) cursor.getLong(titleTypeIndex).toInt() else null,
                titleImage = if (!cursor.isNull(titleImageIndex)) cursor.getString(titleImageIndex) else null,
                authorUsername = if (!cursor.isNull(authorUsernameIndex)) cursor.getString(authorUsernameIndex) else null,
                authorDisplayName = if (!cursor.isNull(authorDisplayNameIndex)) cursor.getString(authorDisplayNameIndex) else null,
                authorIntro = if (!cursor.isNull(authorIntroIndex)) cursor.getString(authorIntroIndex) else null,
                authorProfilePicture = if (!cursor.isNull(authorProfilePictureIndex)) cursor.getString(authorProfilePictureIndex) else null,
                authorGoogleProfilePicture = if (!cursor.isNull(authorGoogleProfilePictureIndex)) cursor.getString(
                authorGoogleProfilePictureIndex
                ) else null,
                authorProfileCover = if (!cursor.isNull(authorProfileCoverIndex)) cursor.getString(
                authorProfileCoverIndex
                ) else null,
                authorJoinedAt = if (!cursor.isNull(authorJoinedAtIndex)) cursor.getString(authorJoinedAtIndex) else null,
                authorMembership = if (!cursor.isNull(authorMembershipIndex)) cursor.getString(authorMembershipIndex) else null,
                authorAcctStatus = if (!cursor.isNull(authorAcctStatusIndex)) cursor.getString(authorAcctStatusIndex) else null,
                authorStars = if (!cursor.isNull(authorStarsIndex)) cursor.getLong(authorStarsIndex).toInt() else null,
                authorBadge = if (!cursor.isNull(authorBadgeIndex)) cursor.getLong(authorBadgeIndex).toInt() else null,
                authorFollowing = if (!cursor.isNull(authorFollowingIndex)) cursor.getLong(
                authorFollowingIndex
                ).toInt() else null,
                authorFollowers = if (!cursor.isNull(authorFollowersIndex)) cursor.getLong(
                authorFollowersIndex
                ).toInt() else null,
                authorPosts = if (!cursor.isNull(authorPostsIndex)) cursor.getLong(authorPostsIndex).toInt() else null,
                authorIsFollowed = if (!cursor.isNull(authorIsFollowedIndex)) cursor.getLong(
                authorIsFollowedIndex
                ).toInt() != 0 else null,
                rating = if (!cursor.isNull(ratingIndex)) cursor.getDouble(ratingIndex).toFloat() else null,
                storyRating = if (!cursor.isNull(storyRatingIndex)) cursor.getLong(storyRatingIndex).toInt() else null,
                charactersRating = if (!cursor.isNull(charactersRatingIndex)) cursor.getLong(
                charactersRatingIndex
                ).toInt() else null,
                graphicsRating = if (!cursor.isNull(graphicsRatingIndex)) cursor.getLong(graphicsRatingIndex).toInt() else null,
                musicRating = if (!cursor.isNull(musicRatingIndex)) cursor.getLong(musicRatingIndex).toInt() else null,
                userVoting = if (!cursor.isNull(userVotingIndex)) cursor.getLong(userVotingIndex).toInt() else null,
                        reportType = if (!cursor.isNull(reportTypeIndex)) cursor.getString(reportTypeIndex) else null,
                        reportNote = if (!cursor.isNull(reportNoteIndex)) cursor.getString(reportNoteIndex) else null,
                        sorted = if (!cursor.isNull(sortedIndex)) cursor.getLong(sortedIndex).toInt() else null,
                        label = if (!cursor.isNull(labelIndex)) cursor.getLong(labelIndex).toInt() else null
                    )
                )
            }

            // The list is handed back as a read-only List; the cursor close in the finally block
            // happens before the caller receives it.
            return result
        } finally {
            // Releases the cursor on every exit path from the try block. The Reviews already built
            // keep their own field values, so they stay readable after the cursor is closed.
            cursor.close()
        }
    }
}
