/*
 * Turns a prepared SQL query into a list of model objects, and the integer kind chooses how the
 * rows are read. The invoke method casts its untyped argument to DbConnection where it needs one.
 * It prepares query.sql, lets query.binder act on the statement, looks up each column index once
 * by name, then steps through the rows building one object per row, and closes the statement in a
 * finally block. Kind 2 builds Article objects, and every kind without a branch of its own builds
 * Review objects. The other listed kinds hand the work to queryForKind functions or QueryRunners.
 * Because the class is itself a function from Any? to Any?, callers receive the result untyped and
 * must know which kind they asked for.
 */
package app.post.dao

import app.db.CursorColumns
import app.model.Article
import app.model.Review
import app.query.QueryRequest
import app.sqlite.DbConnection

/**
 * Runs the query selected by [kind] against the given argument. Kind 2 reads
 * [Article] rows, any kind without its own branch reads [Review] rows.
 */
class AnimeRowReader(
    val kind: Int,
    val query: QueryRequest,
) : (Any?) -> Any? {

    /**
     * The result is whatever the chosen branch produces. Kind 2 gives a MutableList<Article>, and
     * any unlisted kind, including negative values and anything above 28, gives a
     * MutableList<Review>. Every other kind gives the delegate's result. The when is evaluated on
     * every call, so one instance can be invoked repeatedly with different connections, while kind
     * and query stay fixed as vals set at construction.
     */
    override fun invoke(conn: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 pass conn on exactly as received, without the DbConnection cast that
            // kinds 2 and 20 to 26 apply in this class.
            0 -> queryForKind0(conn)
            1 -> queryForKind1(conn)
            2 -> {
                // The cast throws if conn is null or not a DbConnection, and it does so before any
                // statement exists, so nothing is left to close on that path. The SQL text is
                // taken unchanged from query.sql.
                val cursor0 = (conn as DbConnection).prepare(query.sql)
                // The binder runs on the freshly prepared statement before the first step, so
                // whatever it sets on the statement is in effect for every row read below.
                query.binder.invoke(cursor0)
                // Collects the rows, and is returned only when the loop finishes without throwing.
                val result = mutableListOf<Article>()
                // Everything from the column lookups to the last row runs inside this try, so the
                // statement is closed whether the rows are read fully or an exception escapes.
                try {
                    // Each index is resolved once by column name before the loop, so per-row reads
                    // use plain integer positions. The names given here must match the column
                    // names or aliases produced by query.sql.
                    val idCol = CursorColumns.getColumnIndex(cursor0, "id")
                    val mstaIdCol = CursorColumns.getColumnIndex(cursor0, "mstaId")
                    val authorIdCol = CursorColumns.getColumnIndex(cursor0, "authorId")
                    val publishedAtCol = CursorColumns.getColumnIndex(cursor0, "publishedAt")
                    val topicCol = CursorColumns.getColumnIndex(cursor0, "topic")
                    val headingCol = CursorColumns.getColumnIndex(cursor0, "heading")
                    val bodyCol = CursorColumns.getColumnIndex(cursor0, "body")
                    val featuredCol = CursorColumns.getColumnIndex(cursor0, "featured")
                    val statusCol = CursorColumns.getColumnIndex(cursor0, "status")
                    val typeCol = CursorColumns.getColumnIndex(cursor0, "type")
                    val thumbnailCol = CursorColumns.getColumnIndex(cursor0, "thumbnail")
                    val savesCol = CursorColumns.getColumnIndex(cursor0, "saves")
                    val viewsCol = CursorColumns.getColumnIndex(cursor0, "views")
                    val authorUsernameCol = CursorColumns.getColumnIndex(cursor0, "authorUsername")
                    val authorDisplayNameCol = CursorColumns.getColumnIndex(cursor0, "authorDisplayName")
                    val authorIntroCol = CursorColumns.getColumnIndex(cursor0, "authorIntro")
                    val authorProfilePictureCol = CursorColumns.getColumnIndex(cursor0, "authorProfilePicture")
                    val authorGoogleProfilePictureCol = CursorColumns.getColumnIndex(cursor0, "authorGoogleProfilePicture")
                    val authorProfileCoverCol = CursorColumns.getColumnIndex(cursor0, "authorProfileCover")
                    val authorJoinedAtCol = CursorColumns.getColumnIndex(cursor0, "authorJoinedAt")
                    val authorMembershipCol = CursorColumns.getColumnIndex(cursor0, "authorMembership")
                    val authorAcctStatusCol = CursorColumns.getColumnIndex(cursor0, "authorAcctStatus")
                    val authorStarsCol = CursorColumns.getColumnIndex(cursor0, "authorStars")
                    val authorBadgeCol = CursorColumns.getColumnIndex(cursor0, "authorBadge")
                    val authorFollowingCol = CursorColumns.getColumnIndex(cursor0, "authorFollowing")
                    val authorFollowersCol = CursorColumns.getColumnIndex(cursor0, "authorFollowers")
                    val authorPostsCol = CursorColumns.getColumnIndex(cursor0, "authorPosts")
                    // isSaved and authorIsFollowed are looked up like the integer columns, and
                    // they become Boolean only when the Article is built.
                    val isSavedCol = CursorColumns.getColumnIndex(cursor0, "isSaved")
                    val authorIsFollowedCol = CursorColumns.getColumnIndex(cursor0, "authorIsFollowed")
                    val libraryIdCol = CursorColumns.getColumnIndex(cursor0, "libraryId")
                    val libraryOwnerIdCol = CursorColumns.getColumnIndex(cursor0, "libraryOwnerId")
                    val sortedCol = CursorColumns.getColumnIndex(cursor0, "sorted")
                    val labelCol = CursorColumns.getColumnIndex(cursor0, "label")

                    // The loop advances the statement one row at a time and ends when step returns
                    // false. An empty result set therefore gives an empty list, never null.
                    while (cursor0.step()) {
                        // id and mstaId are read without an isNull check and end up as Int, not
                        // Int?, while every other column is guarded. The toInt narrowing keeps
                        // only the low 32 bits, so a stored 4294967297 becomes 1 and 2147483648
                        // becomes -2147483648.
                        val slotId = cursor0.getLong(idCol).toInt()
                        val slotMstaId = cursor0.getLong(mstaIdCol).toInt()
                        // This is the pattern for nullable integers: isNull is tested first, then
                        // getLong is narrowed to Int. For example, a NULL authorId yields null,
                        // and a stored 42 yields 42.
                        val slotAuthorId = if (cursor0.isNull(authorIdCol)) null else cursor0.getLong(authorIdCol).toInt()
                        // Dates such as publishedAt stay as the text held in the column, and no
                        // parsing happens here.
                        val slotPublishedAt = if (cursor0.isNull(publishedAtCol)) null else cursor0.getText(publishedAtCol)
                        val slotTopic = if (cursor0.isNull(topicCol)) null else cursor0.getLong(topicCol).toInt()
                        val slotHeading = if (cursor0.isNull(headingCol)) null else cursor0.getText(headingCol)
                        val slotBody = if (cursor0.isNull(bodyCol)) null else cursor0.getText(bodyCol)
                        // featured, status and type stay raw integers. Unlike isSaved and
                        // authorIsFollowed, they get no Boolean conversion.
                        val slotFeatured = if (cursor0.isNull(featuredCol)) null else cursor0.getLong(featuredCol).toInt()
                        val slotStatus = if (cursor0.isNull(statusCol)) null else cursor0.getLong(statusCol).toInt()
                        val slotType = if (cursor0.isNull(typeCol)) null else cursor0.getLong(typeCol).toInt()
                        val slotThumbnail = if (cursor0.isNull(thumbnailCol)) null else cursor0.getText(thumbnailCol)
                        val slotSaves = if (cursor0.isNull(savesCol)) null else cursor0.getLong(savesCol).toInt()
                        val slotViews = if (cursor0.isNull(viewsCol)) null else cursor0.getLong(viewsCol).toInt()
                        val slotAuthorUsername = if (cursor0.isNull(authorUsernameCol)) null else cursor0.getText(authorUsernameCol)
                        val slotAuthorDisplayName = if (cursor0.isNull(authorDisplayNameCol)) null else cursor0.getText(authorDisplayNameCol)
                        val slotAuthorIntro = if (cursor0.isNull(authorIntroCol)) null else cursor0.getText(authorIntroCol)
                        val slotAuthorProfilePicture = if (cursor0.isNull(authorProfilePictureCol)) null else cursor0.getText(authorProfilePictureCol)
                        val slotAuthorGoogleProfilePicture = if (cursor0.isNull(authorGoogleProfilePictureCol)) null else cursor0.getText(authorGoogleProfilePictureCol)
                        val slotAuthorProfileCover = if (cursor0.isNull(authorProfileCoverCol)) null else cursor0.getText(authorProfileCoverCol)
                        // authorJoinedAt, like publishedAt, is kept as text exactly as stored.
                        val slotAuthorJoinedAt = if (cursor0.isNull(authorJoinedAtCol)) null else cursor0.getText(authorJoinedAtCol)
                        val slotAuthorMembership = if (cursor0.isNull(authorMembershipCol)) null else cursor0.getText(authorMembershipCol)
                        val slotAuthorAcctStatus = if (cursor0.isNull(authorAcctStatusCol)) null else cursor0.getText(authorAcctStatusCol)
                        val slotAuthorStars = if (cursor0.isNull(authorStarsCol)) null else cursor0.getLong(authorStarsCol).toInt()
                        val slotAuthorBadge = if (cursor0.isNull(authorBadgeCol)) null else cursor0.getLong(authorBadgeCol).toInt()
                        val slotAuthorFollowing = if (cursor0.isNull(authorFollowingCol)) null else cursor0.getLong(authorFollowingCol).toInt()
                        val slotAuthorFollowers = if (cursor0.isNull(authorFollowersCol)) null else cursor0.getLong(authorFollowersCol).toInt()
                        val slotAuthorPosts = if (cursor0.isNull(authorPostsCol)) null else cursor0.getLong(authorPostsCol).toInt()
                        // This value is kept as Int? at this point, and the conversion to Boolean
                        // happens in the constructor call below.
                        val slotIsSaved = if (cursor0.isNull(isSavedCol)) null else cursor0.getLong(isSavedCol).toInt()
                        val slotAuthorIsFollowed = if (cursor0.isNull(authorIsFollowedCol)) null else cursor0.getLong(authorIsFollowedCol).toInt()
                        val slotLibraryId = if (cursor0.isNull(libraryIdCol)) null else cursor0.getLong(libraryIdCol).toInt()
                        val slotLibraryOwnerId = if (cursor0.isNull(libraryOwnerIdCol)) null else cursor0.getLong(libraryOwnerIdCol).toInt()
                        val slotSorted = if (cursor0.isNull(sortedCol)) null else cursor0.getLong(sortedCol).toInt()
                        val slotLabel = if (cursor0.isNull(labelCol)) null else cursor0.getLong(labelCol).toInt()

                        // Non-zero means true here: an isSaved of 1 or 2 gives true, 0 gives
                        // false, and NULL stays null rather than defaulting to false. Each row
                        // becomes exactly one Article appended in cursor order, so the list
                        // follows the row order of query.sql.
                        result.add(
                            Article(
                                id = slotId,
                                mstaId = slotMstaId,
                                authorId = slotAuthorId,
                                publishedAt = slotPublishedAt,
                                topic = slotTopic,
                                heading = slotHeading,
                                body = slotBody,
                                featured = slotFeatured,
                                status = slotStatus,
                                type = slotType,
                                thumbnail = slotThumbnail,
                                saves = slotSaves,
                                views = slotViews,
                                authorUsername = slotAuthorUsername,
                                authorDisplayName = slotAuthorDisplayName,
                                authorIntro = slotAuthorIntro,
                                authorProfilePicture = slotAuthorProfilePicture,
                                authorGoogleProfilePicture = slotAuthorGoogleProfilePicture,
                                authorProfileCover = slotAuthorProfileCover,
                                authorJoinedAt = slotAuthorJoinedAt,
                                authorMembership = slotAuthorMembership,
                                authorAcctStatus = slotAuthorAcctStatus,
                                authorStars = slotAuthorStars,
                                authorBadge = slotAuthorBadge,
                                authorFollowing = slotAuthorFollowing,
                                authorFollowers = slotAuthorFollowers,
                                authorPosts = slotAuthorPosts,
                                isSaved = slotIsSaved?.let { it != 0 },
                                authorIsFollowed = slotAuthorIsFollowed?.let { it != 0 },
                                libraryId = slotLibraryId,
                                libraryOwnerId = slotLibraryOwnerId,
                                sorted = slotSorted,
                                label = slotLabel,
                            ),
                        )
                    }
                } finally {
                    // This runs after the last row, or while an exception from the lookups, the
                    // row reads or the Article constructor propagates, so the statement is
                    // released on both paths.
                    cursor0.close()
                }
                // The list becomes the value of this when branch and thus of invoke, seen by the
                // caller only as Any?.
                result
            }
            // Kinds 3 to 19 are forwarded like 0 and 1, with conn passed uncast.
            3 -> queryForKind3(conn)
            4 -> queryForKind4(conn)
            5 -> queryForKind5(conn)
            6 -> queryForKind6(conn)
            7 -> queryForKind7(conn)
            8 -> queryForKind8(conn)
            9 -> queryForKind9(conn)
            10 -> queryForKind10(conn)
            11 -> queryForKind11(conn)
            12 -> queryForKind12(conn)
            13 -> queryForKind13(conn)
            14 -> queryForKind14(conn)
            15 -> queryForKind15(conn)
            16 -> queryForKind16(conn)
            17 -> queryForKind17(conn)
            18 -> queryForKind18(conn)
            19 -> queryForKind19(conn)
            // Kinds 20 to 26 cast conn here and pass the whole QueryRequest along. A null or
            // non-DbConnection argument therefore fails in this class before QueryRunners is
            // reached.
            20 -> QueryRunners.runKind20(query, conn as DbConnection)
            21 -> QueryRunners.runKind21(query, conn as DbConnection)
            22 -> QueryRunners.runKind22(query, conn as DbConnection)
            23 -> QueryRunners.runKind23(query, conn as DbConnection)
            24 -> QueryRunners.runKind24(query, conn as DbConnection)
            25 -> QueryRunners.runKind25(query, conn as DbConnection)
            26 -> QueryRunners.runKind26(query, conn as DbConnection)
            // Kinds 27 and 28 return to the queryForKind style, with conn passed uncast.
            27 -> queryForKind27(conn)
            28 -> queryForKind28(conn)
            else -> {
                // This branch uses the same setup as kind 2: cast, prepare query.sql, and let the
                // binder act before any row is read. As the fallback, it receives every kind value
                // not matched above, such as 29 or -1, and reads Review columns for all of them.
                val cursor0 = (conn as DbConnection).prepare(query.sql)
                query.binder.invoke(cursor0)
                val result = mutableListOf<Review>()
                try {
                    // Indices are looked up once per call, just as in the Article branch. The
                    // author column names are the same in both branches, so both expect the same
                    // names for author data.
                    val idCol = CursorColumns.getColumnIndex(cursor0, "id")
                    val mstaIdCol = CursorColumns.getColumnIndex(cursor0, "mstaId")
                    val authorIdCol = CursorColumns.getColumnIndex(cursor0, "authorId")
                    val topicCol = CursorColumns.getColumnIndex(cursor0, "topic")
                    val topicIdCol = CursorColumns.getColumnIndex(cursor0, "topicId")
                    val publishedAtCol = CursorColumns.getColumnIndex(cursor0, "publishedAt")
                    val updatedAtCol = CursorColumns.getColumnIndex(cursor0, "updatedAt")
                    // language is read as an integer rather than text.
                    val languageCol = CursorColumns.getColumnIndex(cursor0, "language")
                    val bodyCol = CursorColumns.getColumnIndex(cursor0, "body")
                    val spoilerCol = CursorColumns.getColumnIndex(cursor0, "spoiler")
                    val recommendationCol = CursorColumns.getColumnIndex(cursor0, "recommendation")
                    val statusCol = CursorColumns.getColumnIndex(cursor0, "status")
                    val votesUpCol = CursorColumns.getColumnIndex(cursor0, "votesUp")
                    val votesDownCol = CursorColumns.getColumnIndex(cursor0, "votesDown")
                    val reportsCol = CursorColumns.getColumnIndex(cursor0, "reports")
                    // title and titleEn are text, while titleId and titleType below are integers.
                    val titleCol = CursorColumns.getColumnIndex(cursor0, "title")
                    val titleEnCol = CursorColumns.getColumnIndex(cursor0, "titleEn")
                    val titleIdCol = CursorColumns.getColumnIndex(cursor0, "titleId")
                    val titleTypeCol = CursorColumns.getColumnIndex(cursor0, "titleType")
                    val titleImageCol = CursorColumns.getColumnIndex(cursor0, "titleImage")
                    val authorUsernameCol = CursorColumns.getColumnIndex(cursor0, "authorUsername")
                    val authorDisplayNameCol = CursorColumns.getColumnIndex(cursor0, "authorDisplayName")
                    val authorIntroCol = CursorColumns.getColumnIndex(cursor0, "authorIntro")
                    val authorProfilePictureCol = CursorColumns.getColumnIndex(cursor0, "authorProfilePicture")
                    val authorGoogleProfilePictureCol = CursorColumns.getColumnIndex(cursor0, "authorGoogleProfilePicture")
                    val authorProfileCoverCol = CursorColumns.getColumnIndex(cursor0, "authorProfileCover")
                    val authorJoinedAtCol = CursorColumns.getColumnIndex(cursor0, "authorJoinedAt")
                    val authorMembershipCol = CursorColumns.getColumnIndex(cursor0, "authorMembership")
                    val authorAcctStatusCol = CursorColumns.getColumnIndex(cursor0, "authorAcctStatus")
                    val authorStarsCol = CursorColumns.getColumnIndex(cursor0, "authorStars")
                    val authorBadgeCol = CursorColumns.getColumnIndex(cursor0, "authorBadge")
                    val authorFollowingCol = CursorColumns.getColumnIndex(cursor0, "authorFollowing")
                    val authorFollowersCol = CursorColumns.getColumnIndex(cursor0, "authorFollowers")
                    val authorPostsCol = CursorColumns.getColumnIndex(cursor0, "authorPosts")
                    val authorIsFollowedCol = CursorColumns.getColumnIndex(cursor0, "authorIsFollowed")
                    // rating is the only fractional column, read with getDouble and narrowed to
                    // Float. A stored 4.35, for example, becomes the nearest Float, about
                    // 4.3499999.
                    val ratingCol = CursorColumns.getColumnIndex(cursor0, "rating")
                    // The per-aspect ratings are read as integers through getLong, unlike rating
                    // above.
                    val storyRatingCol = CursorColumns.getColumnIndex(cursor0, "storyRating")
                    val charactersRatingCol = CursorColumns.getColumnIndex(cursor0, "charactersRating")
                    val graphicsRatingCol = CursorColumns.getColumnIndex(cursor0, "graphicsRating")
                    val musicRatingCol = CursorColumns.getColumnIndex(cursor0, "musicRating")
                    // userVoting stays an Int? with no Boolean conversion, unlike
                    // authorIsFollowed.
                    val userVotingCol = CursorColumns.getColumnIndex(cursor0, "userVoting")
                    // reportType and reportNote are text, unlike the integer reports counter
                    // above.
                    val reportTypeCol = CursorColumns.getColumnIndex(cursor0, "reportType")
                    val reportNoteCol = CursorColumns.getColumnIndex(cursor0, "reportNote")
                    val sortedCol = CursorColumns.getColumnIndex(cursor0, "sorted")
                    val labelCol = CursorColumns.getColumnIndex(cursor0, "label")

                    // Unlike the Article branch, values are read straight into the constructor
                    // arguments instead of locals first. The outcome has the same shape: one
                    // Review per row in cursor order, with guarded NULL columns mapped to null.
                    while (cursor0.step()) {
                        // authorIsFollowed uses the same non-zero test as in Article, so 0 gives
                        // false, any other integer gives true, and NULL gives null. id and mstaId
                        // are again read without a null check.
                        result.add(
                            Review(
                                id = cursor0.getLong(idCol).toInt(),
                                mstaId = cursor0.getLong(mstaIdCol).toInt(),
                                authorId = if (cursor0.isNull(authorIdCol)) null else cursor0.getLong(authorIdCol).toInt(),
                                topic = if (cursor0.isNull(topicCol)) null else cursor0.getLong(topicCol).toInt(),
                                topicId = if (cursor0.isNull(topicIdCol)) null else cursor0.getLong(topicIdCol).toInt(),
                                publishedAt = if (cursor0.isNull(publishedAtCol)) null else cursor0.getText(publishedAtCol),
                                updatedAt = if (cursor0.isNull(updatedAtCol)) null else cursor0.getText(updatedAtCol),
                                language = if (cursor0.isNull(languageCol)) null else cursor0.getLong(languageCol).toInt(),
                                body = if (cursor0.isNull(bodyCol)) null else cursor0.getText(bodyCol),
                                spoiler = if (cursor0.isNull(spoilerCol)) null else cursor0.getLong(spoilerCol).toInt(),
                                recommendation = if (cursor0.isNull(recommendationCol)) null else cursor0.getLong(recommendationCol).toInt(),
                                status = if (cursor0.isNull(statusCol)) null else cursor0.getLong(statusCol).toInt(),
                                votesUp = if (cursor0.isNull(votesUpCol)) null else cursor0.getLong(votesUpCol).toInt(),
                                votesDown = if (cursor0.isNull(votesDownCol)) null else cursor0.getLong(votesDownCol).toInt(),
                                reports = if (cursor0.isNull(reportsCol)) null else cursor0.getLong(reportsCol).toInt(),
                                title = if (cursor0.isNull(titleCol)) null else cursor0.getText(titleCol),
                                titleEn = if (cursor0.isNull(titleEnCol)) null else cursor0.getText(titleEnCol),
                                titleId = if (cursor0.isNull(titleIdCol)) null else cursor0.getLong(titleIdCol).toInt(),
                                titleType = if (cursor0.isNull(titleTypeCol)) null else cursor0.getLong(titleTypeCol).toInt(),
                                titleImage = if (cursor0.isNull(titleImageCol)) null else cursor0.getText(titleImageCol),
                                authorUsername = if (cursor0.isNull(authorUsernameCol)) null else cursor0.getText(authorUsernameCol),
                                authorDisplayName = if (cursor0.isNull(authorDisplayNameCol)) null else cursor0.getText(authorDisplayNameCol),
                                authorIntro = if (cursor0.isNull(authorIntroCol)) null else cursor0.getText(authorIntroCol),
                                authorProfilePicture = if (cursor0.isNull(authorProfilePictureCol)) null else cursor0.getText(authorProfilePictureCol),
                                authorGoogleProfilePicture = if (cursor0.isNull(authorGoogleProfilePictureCol)) null else cursor0.getText(authorGoogleProfilePictureCol),
                                authorProfileCover = if (cursor0.isNull(authorProfileCoverCol)) null else cursor0.getText(authorProfileCoverCol),
                                authorJoinedAt = if (cursor0.isNull(authorJoinedAtCol)) null else cursor0.getText(authorJoinedAtCol),
                                authorMembership = if (cursor0.isNull(authorMembershipCol)) null else cursor0.getText(authorMembershipCol),
                                authorAcctStatus = if (cursor0.isNull(authorAcctStatusCol)) null else cursor0.getText(authorAcctStatusCol),
                                authorStars = if (cursor0.isNull(authorStarsCol)) null else cursor0.getLong(authorStarsCol).toInt(),
                                authorBadge = if (cursor0.isNull(authorBadgeCol)) null else cursor0.getLong(authorBadgeCol).toInt(),
                                authorFollowing = if (cursor0.isNull(authorFollowingCol)) null else cursor0.getLong(authorFollowingCol).toInt(),
                                authorFollowers = if (cursor0.isNull(authorFollowersCol)) null else cursor0.getLong(authorFollowersCol).toInt(),
                                authorPosts = if (cursor0.isNull(authorPostsCol)) null else cursor0.getLong(authorPostsCol).toInt(),
                                authorIsFollowed = (if (cursor0.isNull(authorIsFollowedCol)) null else cursor0.getLong(authorIsFollowedCol).toInt())?.let { it != 0 },
                                rating = if (cursor0.isNull(ratingCol)) null else cursor0.getDouble(ratingCol).toFloat(),
                                storyRating = if (cursor0.isNull(storyRatingCol)) null else cursor0.getLong(storyRatingCol).toInt(),
                                charactersRating = if (cursor0.isNull(charactersRatingCol)) null else cursor0.getLong(charactersRatingCol).toInt(),
                                graphicsRating = if (cursor0.isNull(graphicsRatingCol)) null else cursor0.getLong(graphicsRatingCol).toInt(),
                                musicRating = if (cursor0.isNull(musicRatingCol)) null else cursor0.getLong(musicRatingCol).toInt(),
                                userVoting = if (cursor0.isNull(userVotingCol)) null else cursor0.getLong(userVotingCol).toInt(),
                                reportType = if (cursor0.isNull(reportTypeCol)) null else cursor0.getText(reportTypeCol),
                                reportNote = if (cursor0.isNull(reportNoteCol)) null else cursor0.getText(reportNoteCol),
                                sorted = if (cursor0.isNull(sortedCol)) null else cursor0.getLong(sortedCol).toInt(),
                                label = if (cursor0.isNull(labelCol)) null else cursor0.getLong(labelCol).toInt(),
                            ),
                        )
                    }
                } finally {
                    // This closes the statement after the Review rows, including when a read or
                    // the Review constructor throws.
                    cursor0.close()
                }
                // The list is returned as the fallback branch's value, and an empty result set
                // yields an empty list.
                result
            }
        }
    }
}
