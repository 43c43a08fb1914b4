/*
 * Turns the rows returned by one query into a list of Comment objects. An AnimeRowReader holds a
 * QueryRequest. Calling it with a DbConnection prepares the request's SQL on that connection and
 * lets the request bind its parameters to the resulting cursor. It then resolves each named column
 * to an index and steps through the rows, building one Comment per row. Nullable columns become
 * null fields, integer columns are narrowed from Long to Int, and three author flag columns become
 * Booleans. The cursor is closed once reading ends, whether it finished or threw.
 */
package app.post.dao

import app.model.Comment
import database.DbConnection
import dbquery.QueryRequest
import dbutil.CursorColumns

// Reads post rows from a prepared database statement into Comment objects.
class AnimeRowReader(
    val query: QueryRequest,
) : (Any?) -> Any? {
    /**
     * Because the class implements the function type (Any?) -> Any?, an instance can be handed
     * anywhere a function from a connection to a result is expected. The result is the
     * ArrayList<Comment> built by readPostRows, which the caller sees as Any? and must cast back
     * to use as a list.
     */
    override fun invoke(connection: Any?): Any? = readPostRows(connection)

    /**
     * Builds the list in the order the cursor yields rows. No sorting, deduplication or filtering
     * happens here, so two rows with the same id give two Comment entries. An empty result set
     * gives an empty list rather than null.
     */
    private fun readPostRows(connection: Any?): ArrayList<Comment> {
        // The argument must be a DbConnection: any other object, or null, makes the cast throw
        // before any statement is prepared. The SQL text is taken as it stands from the
        // QueryRequest.
        val cursor = (connection as DbConnection).prepare(query.sql)
        // Parameters are bound before the first step so the rows read below reflect the request's
        // values. The binder receives the cursor itself, and this class never sets parameters on
        // its own.
        query.binder(cursor)
        // The list is local to each call, so calls that share one reader and its QueryRequest
        // still get separate result lists.
        val posts = ArrayList<Comment>()
        // The finally below covers everything from column lookup through the last row read.
        try {
            // Every index is looked up once by column name before the first step, so the loop body
            // does no name lookups. The statement's column order can change freely as long as each
            // name listed here is present in its result.
            val idIndex = CursorColumns.getColumnIndex(cursor, "id")
            val mstaIdIndex = CursorColumns.getColumnIndex(cursor, "mstaId")
            val authorIdIndex = CursorColumns.getColumnIndex(cursor, "authorId")
            val topicIndex = CursorColumns.getColumnIndex(cursor, "topic")
            val topicIdIndex = CursorColumns.getColumnIndex(cursor, "topicId")
            // createdAt and updatedAt are kept as the text the database returns; nothing here
            // parses or validates them as timestamps.
            val createdAtIndex = CursorColumns.getColumnIndex(cursor, "createdAt")
            val updatedAtIndex = CursorColumns.getColumnIndex(cursor, "updatedAt")
            // type and language, like id, mstaId and authorId, are read below without an isNull
            // check, so the Comment always gets an Int for them. Every other column located here
            // goes through the null check.
            val typeIndex = CursorColumns.getColumnIndex(cursor, "type")
            val languageIndex = CursorColumns.getColumnIndex(cursor, "language")
            // body, gifUrl and gifPreviewUrl are each nullable on their own, so a row may carry
            // text, a gif, both or neither; nothing here requires one of them to be present.
            val bodyIndex = CursorColumns.getColumnIndex(cursor, "body")
            val gifUrlIndex = CursorColumns.getColumnIndex(cursor, "gifUrl")
            val gifPreviewUrlIndex = CursorColumns.getColumnIndex(cursor, "gifPreviewUrl")
            val statusIndex = CursorColumns.getColumnIndex(cursor, "status")
            val spoilerIndex = CursorColumns.getColumnIndex(cursor, "spoiler")
            // status, spoiler and pinned stay plain nullable Ints rather than Booleans, so a
            // stored value such as 2 reaches the Comment unchanged. Only the three authorIs
            // columns are turned into Booleans.
            val pinnedIndex = CursorColumns.getColumnIndex(cursor, "pinned")
            val statsIndex = CursorColumns.getColumnIndex(cursor, "stats")
            val repliesIndex = CursorColumns.getColumnIndex(cursor, "replies")
            val reportsIndex = CursorColumns.getColumnIndex(cursor, "reports")
            // The eight reaction counters are each read as an independent nullable Int; nothing
            // here sums them or checks them against reactions or stats.
            val reactionsLikeIndex = CursorColumns.getColumnIndex(cursor, "reactionsLike")
            val reactionsLoveIndex = CursorColumns.getColumnIndex(cursor, "reactionsLove")
            val reactionsCareIndex = CursorColumns.getColumnIndex(cursor, "reactionsCare")
            val reactionsLaughIndex = CursorColumns.getColumnIndex(cursor, "reactionsLaugh")
            val reactionsWowIndex = CursorColumns.getColumnIndex(cursor, "reactionsWow")
            val reactionsBoringIndex = CursorColumns.getColumnIndex(cursor, "reactionsBoring")
            val reactionsSadIndex = CursorColumns.getColumnIndex(cursor, "reactionsSad")
            val reactionsAngryIndex = CursorColumns.getColumnIndex(cursor, "reactionsAngry")
            // photos, photosWidths and photosHeights are passed through as three separate strings.
            // Splitting them or pairing a photo with its width and height is left to whatever
            // reads the Comment.
            val photosIndex = CursorColumns.getColumnIndex(cursor, "photos")
            val photosWidthsIndex = CursorColumns.getColumnIndex(cursor, "photosWidths")
            val photosHeightsIndex = CursorColumns.getColumnIndex(cursor, "photosHeights")
            // From here through authorPosts, the columns describe the post's author as delivered
            // in the same row. Each returned Comment therefore carries its own author values, even
            // when several rows share one authorId.
            val authorUsernameIndex = CursorColumns.getColumnIndex(cursor, "authorUsername")
            val authorDisplayNameIndex = CursorColumns.getColumnIndex(cursor, "authorDisplayName")
            val authorIntroIndex = CursorColumns.getColumnIndex(cursor, "authorIntro")
            val authorProfilePictureIndex = CursorColumns.getColumnIndex(cursor, "authorProfilePicture")
            val authorGoogleProfilePictureIndex = CursorColumns.getColumnIndex(
                cursor,
                "authorGoogleProfilePicture",
            )
            val authorProfileCoverIndex = CursorColumns.getColumnIndex(cursor, "authorProfileCover")
            val authorJoinedAtIndex = CursorColumns.getColumnIndex(cursor, "authorJoinedAt")
            val authorMembershipIndex = CursorColumns.getColumnIndex(cursor, "authorMembership")
            val authorAcctStatusIndex = CursorColumns.getColumnIndex(cursor, "authorAcctStatus")
            val authorExpPointsIndex = CursorColumns.getColumnIndex(cursor, "authorExpPoints")
            val authorStarsIndex = CursorColumns.getColumnIndex(cursor, "authorStars")
            val authorBadgeIndex = CursorColumns.getColumnIndex(cursor, "authorBadge")
            val authorFollowingIndex = CursorColumns.getColumnIndex(cursor, "authorFollowing")
            val authorFollowersIndex = CursorColumns.getColumnIndex(cursor, "authorFollowers")
            val authorPostsIndex = CursorColumns.getColumnIndex(cursor, "authorPosts")
            // The three authorIs flags become Booleans by comparing the narrowed value with 0: 1
            // or 2 gives true, 0 gives false, and NULL gives null, so each flag has three states.
            // Narrowing happens first, so a stored 4294967296 narrows to 0 and reads as false.
            val authorIsFollowedIndex = CursorColumns.getColumnIndex(cursor, "authorIsFollowed")
            val authorIsBlockedIndex = CursorColumns.getColumnIndex(cursor, "authorIsBlocked")
            val authorIsBlockingIndex = CursorColumns.getColumnIndex(cursor, "authorIsBlocking")
            // userReaction stays a nullable Int, so a NULL here yields null, which stays distinct
            // from any stored number, including 0.
            val userReactionIndex = CursorColumns.getColumnIndex(cursor, "userReaction")
            // reportType and reportNote are read as text, unlike the integer reports counter
            // above.
            val reportTypeIndex = CursorColumns.getColumnIndex(cursor, "reportType")
            val reportNoteIndex = CursorColumns.getColumnIndex(cursor, "reportNote")
            // sorted and label are the last columns read. A column added to the query needs both
            // an index lookup here and a matching argument in the constructor below, or it is
            // ignored.
            val sortedIndex = CursorColumns.getColumnIndex(cursor, "sorted")
            val labelIndex = CursorColumns.getColumnIndex(cursor, "label")
            // step advances to the next row and reports whether one is there. It is called before
            // the first read, so a cursor with no rows ends the loop at once and the list stays
            // empty.
            while (cursor.step()) {
                // Each field is built from its own column index. Integer columns are read as Long
                // and narrowed with toInt, which keeps only the low 32 bits: 2147483648 becomes
                // -2147483648 and 4294967297 becomes 1. Nullable columns test isNull first, so a
                // SQL NULL becomes a Kotlin null rather than whatever getLong or getText would
                // yield for it.
                posts += Comment(
                    id = cursor.getLong(idIndex).toInt(),
                    mstaId = cursor.getLong(mstaIdIndex).toInt(),
                    authorId = cursor.getLong(authorIdIndex).toInt(),
                    topic = if (cursor.isNull(topicIndex)) null else cursor.getLong(topicIndex).toInt(),
                    topicId = if (cursor.isNull(topicIdIndex)) null else cursor.getLong(topicIdIndex).toInt(),
                    createdAt = if (cursor.isNull(createdAtIndex)) null else cursor.getText(createdAtIndex),
                    updatedAt = if (cursor.isNull(updatedAtIndex)) null else cursor.getText(updatedAtIndex),
                    type = cursor.getLong(typeIndex).toInt(),
                    language = cursor.getLong(languageIndex).toInt(),
                    body = if (cursor.isNull(bodyIndex)) null else cursor.getText(bodyIndex),
                    gifUrl = if (cursor.isNull(gifUrlIndex)) null else cursor.getText(gifUrlIndex),
                    gifPreviewUrl = if (cursor.isNull(gifPreviewUrlIndex)) null else cursor.getText(gifPreviewUrlIndex),
                    status = if (cursor.isNull(statusIndex)) null else cursor.getLong(statusIndex).toInt(),
                    spoiler = if (cursor.isNull(spoilerIndex)) null else cursor.getLong(spoilerIndex).toInt(),
                    pinned = if (cursor.isNull(pinnedIndex)) null else cursor.getLong(pinnedIndex).toInt(),
                    stats = if (cursor.isNull(statsIndex)) null else cursor.getLong(statsIndex).toInt(),
                    replies = if (cursor.isNull(repliesIndex)) null else cursor.getLong(repliesIndex).toInt(),
                    reports = if (cursor.isNull(reportsIndex)) null else cursor.getLong(reportsIndex).toInt(),
                    reactionsLike = if (cursor.isNull(reactionsLikeIndex)) null else cursor.getLong(reactionsLikeIndex).toInt(),
                    reactionsLove = if (cursor.isNull(reactionsLoveIndex)) null else cursor.getLong(reactionsLoveIndex).toInt(),
                    reactionsCare = if (cursor.isNull(reactionsCareIndex)) null else cursor.getLong(reactionsCareIndex).toInt(),
                    reactionsLaugh = if (cursor.isNull(reactionsLaughIndex)) null else cursor.getLong(reactionsLaughIndex).toInt(),
                    reactionsWow = if (cursor.isNull(reactionsWowIndex)) null else cursor.getLong(reactionsWowIndex).toInt(),
                    reactionsBoring = if (cursor.isNull(reactionsBoringIndex)) null else cursor.getLong(reactionsBoringIndex).toInt(),
                    reactionsSad = if (cursor.isNull(reactionsSadIndex)) null else cursor.getLong(reactionsSadIndex).toInt(),
                    reactionsAngry = if (cursor.isNull(reactionsAngryIndex)) null else cursor.getLong(reactionsAngryIndex).toInt(),
                    photos = if (cursor.isNull(photosIndex)) null else cursor.getText(photosIndex),
                    photosWidths = if (cursor.isNull(photosWidthsIndex)) null else cursor.getText(photosWidthsIndex),
                    photosHeights = if (cursor.isNull(photosHeightsIndex)) null else cursor.getText(photosHeightsIndex),
                    authorUsername = if (cursor.isNull(authorUsernameIndex)) null else cursor.getText(authorUsernameIndex),
                    authorDisplayName = if (cursor.isNull(authorDisplayNameIndex)) null else cursor.getText(authorDisplayNameIndex),
                    authorIntro = if (cursor.isNull(authorIntroIndex)) null else cursor.getText(authorIntroIndex),
                    authorProfilePicture = if (cursor.isNull(authorProfilePictureIndex)) null else cursor.getText(authorProfilePictureIndex),
                    authorGoogleProfilePicture = if (cursor.isNull(authorGoogleProfilePictureIndex)) null else cursor.getText(authorGoogleProfilePictureIndex),
                    authorProfileCover = if (cursor.isNull(authorProfileCoverIndex)) null else cursor.getText(authorProfileCoverIndex),
                    authorJoinedAt = if (cursor.isNull(authorJoinedAtIndex)) null else cursor.getText(authorJoinedAtIndex),
                    authorMembership = if (cursor.isNull(authorMembershipIndex)) null else cursor.getText(authorMembershipIndex),
                    authorAcctStatus = if (cursor.isNull(authorAcctStatusIndex)) null else cursor.getText(authorAcctStatusIndex),
                    authorExpPoints = if (cursor.isNull(authorExpPointsIndex)) null else cursor.getLong(authorExpPointsIndex).toInt(),
                    authorStars = if (cursor.isNull(authorStarsIndex)) null else cursor.getLong(authorStarsIndex).toInt(),
                    authorBadge = if (cursor.isNull(authorBadgeIndex)) null else cursor.getLong(authorBadgeIndex).toInt(),
                    authorFollowing = if (cursor.isNull(authorFollowingIndex)) null else cursor.getLong(authorFollowingIndex).toInt(),
                    authorFollowers = if (cursor.isNull(authorFollowersIndex)) null else cursor.getLong(authorFollowersIndex).toInt(),
                    authorPosts = if (cursor.isNull(authorPostsIndex)) null else cursor.getLong(authorPostsIndex).toInt(),
                    authorIsFollowed = if (cursor.isNull(authorIsFollowedIndex)) null else cursor.getLong(authorIsFollowedIndex).toInt() != 0,
                    authorIsBlocked = if (cursor.isNull(authorIsBlockedIndex)) null else cursor.getLong(authorIsBlockedIndex).toInt() != 0,
                    authorIsBlocking = if (cursor.isNull(authorIsBlockingIndex)) null else cursor.getLong(authorIsBlockingIndex).toInt() != 0,
                    userReaction = if (cursor.isNull(userReactionIndex)) null else cursor.getLong(userReactionIndex).toInt(),
                    reportType = if (cursor.isNull(reportTypeIndex)) null else cursor.getText(reportTypeIndex),
                    reportNote = if (cursor.isNull(reportNoteIndex)) null else cursor.getText(reportNoteIndex),
                    sorted = if (cursor.isNull(sortedIndex)) null else cursor.getLong(sortedIndex).toInt(),
                    label = if (cursor.isNull(labelIndex)) null else cursor.getLong(labelIndex).toInt(),
                )
            }
            // Returning from inside try still runs the finally, so the cursor is closed before the
            // caller gets the list. The Comments hold only Ints, Booleans and Strings read from
            // the rows, with no reference to the cursor.
            return posts
        } finally {
            // Runs both on normal return and when a column lookup, a read or the Comment
            // constructor throws, so the prepared statement is released either way. Any exception
            // still reaches the caller after the close.
            cursor.close()
        }
    }

    private fun readPostRowsAlt(connection: Any?): ArrayList<Comment> {
        val cursor = (connection as DbConnection).prepare(query.sql)
        query.binder(cursor)
        val posts = ArrayList<Comment>()
        try {
            val idIndex = CursorColumns.getColumnIndex(cursor, "id")
            val mstaIdIndex = CursorColumns.getColumnIndex(cursor, "mstaId")
            val authorIdIndex = CursorColumns.getColumnIndex(cursor, "authorId")
            val topicIndex = CursorColumns.getColumnIndex(cursor, "topic")
            val topicIdIndex = CursorColumns.getColumnIndex(cursor, "topicId")
            val createdAtIndex = CursorColumns.getColumnIndex(cursor, "createdAt")
            val updatedAtIndex = CursorColumns.getColumnIndex(cursor, "updatedAt")
            val typeIndex = CursorColumns.getColumnIndex(cursor, "type")
            val languageIndex = CursorColumns.getColumnIndex(cursor, "language")
            val bodyIndex = CursorColumns.getColumnIndex(cursor, "body")
            val gifUrlIndex = CursorColumns.getColumnIndex(cursor, "gifUrl")
            val gifPreviewUrlIndex = CursorColumns.getColumnIndex(cursor, "gifPreviewUrl")
            val statusIndex = CursorColumns.getColumnIndex(cursor, "status")
            val spoilerIndex = CursorColumns.getColumnIndex(cursor, "spoiler")
            val pinnedIndex = CursorColumns.getColumnIndex(cursor, "pinned")
            val statsIndex = CursorColumns.getColumnIndex(cursor, "stats")
            val repliesIndex = CursorColumns.getColumnIndex(cursor, "replies")
            val reportsIndex = CursorColumns.getColumnIndex(cursor, "reports")
            val reactionsLikeIndex = CursorColumns.getColumnIndex(cursor, "reactionsLike")
            val reactionsLoveIndex = CursorColumns.getColumnIndex(cursor, "reactionsLove")
            val reactionsCareIndex = CursorColumns.getColumnIndex(cursor, "reactionsCare")
            val reactionsLaughIndex = CursorColumns.getColumnIndex(cursor, "reactionsLaugh")
            val reactionsWowIndex = CursorColumns.getColumnIndex(cursor, "reactionsWow")
            val reactionsBoringIndex = CursorColumns.getColumnIndex(cursor, "reactionsBoring")
            val reactionsSadIndex = CursorColumns.getColumnIndex(cursor, "reactionsSad")
            val reactionsAngryIndex = CursorColumns.getColumnIndex(cursor, "reactionsAngry")
            val photosIndex = CursorColumns.getColumnIndex(cursor, "photos")
            val photosWidthsIndex = CursorColumns.getColumnIndex(cursor, "photosWidths")
            val photosHeightsIndex = CursorColumns.getColumnIndex(cursor, "photosHeights")
            val authorUsernameIndex = CursorColumns.getColumnIndex(cursor, "authorUsername")
            val authorDisplayNameIndex = CursorColumns.getColumnIndex(cursor, "authorDisplayName")
            val authorIntroIndex = CursorColumns.getColumnIndex(cursor, "authorIntro")
            val authorProfilePictureIndex = CursorColumns.getColumnIndex(cursor, "authorProfilePicture")
            val authorGoogleProfilePictureIndex = CursorColumns.getColumnIndex(
                cursor,
                "authorGoogleProfilePicture",
            )
            val authorProfileCoverIndex = CursorColumns.getColumnIndex(cursor, "authorProfileCover")
            val authorJoinedAtIndex = CursorColumns.getColumnIndex(cursor, "authorJoinedAt")
            val authorMembershipIndex = CursorColumns.getColumnIndex(cursor, "authorMembership")
            val authorAcctStatusIndex = CursorColumns.getColumnIndex(cursor, "authorAcctStatus")
            val authorExpPointsIndex = CursorColumns.getColumnIndex(cursor, "authorExpPoints")
            val authorStarsIndex = CursorColumns.getColumnIndex(cursor, "authorStars")
            val authorBadgeIndex = CursorColumns.getColumnIndex(cursor, "authorBadge")
            val authorFollowingIndex = CursorColumns.getColumnIndex(cursor, "authorFollowing")
            val authorFollowersIndex = CursorColumns.getColumnIndex(cursor, "authorFollowers")
            val authorPostsIndex = CursorColumns.getColumnIndex(cursor, "authorPosts")
            val authorIsFollowedIndex = CursorColumns.getColumnIndex(cursor, "authorIsFollowed")
            val authorIsBlockedIndex = CursorColumns.getColumnIndex(cursor, "authorIsBlocked")
            val authorIsBlockingIndex = CursorColumns.getColumnIndex(cursor, "authorIsBlocking")
            val userReactionIndex = CursorColumns.getColumnIndex(cursor, "userReaction")
            val reportTypeIndex = CursorColumns.getColumnIndex(cursor, "reportType")
            val reportNoteIndex = CursorColumns.getColumnIndex(cursor, "reportNote")
            val sortedIndex = CursorColumns.getColumnIndex(cursor, "sorted")
            val labelIndex = CursorColumns.getColumnIndex(cursor, "label")
            while (cursor.step()) {
                posts += Comment(
                    id = cursor.getLong(idIndex).toInt(),
                    mstaId = cursor.getLong(mstaIdIndex).toInt(),
                    authorId = cursor.getLong(authorIdIndex).toInt(),
                    topic = if (cursor.isNull(topicIndex)) null else cursor.getLong(topicIndex).toInt(),
                    topicId = if (cursor.isNull(topicIdIndex)) null else cursor.getLong(topicIdIndex).toInt(),
                    createdAt = if (cursor.isNull(createdAtIndex)) null else cursor.getText(createdAtIndex),
                    updatedAt = if (cursor.isNull(updatedAtIndex)) null else cursor.getText(updatedAtIndex),
                    type = cursor.getLong(typeIndex).toInt(),
                    language = cursor.getLong(languageIndex).toInt(),
                    body = if (cursor.isNull(bodyIndex)) null else cursor.getText(bodyIndex),
                    gifUrl = if (cursor.isNull(gifUrlIndex)) null else cursor.getText(gifUrlIndex),
                    gifPreviewUrl = if (cursor.isNull(gifPreviewUrlIndex)) null else cursor.getText(gifPreviewUrlIndex),
                    status = if (cursor.isNull(statusIndex)) null else cursor.getLong(statusIndex).toInt(),
                    spoiler = if (cursor.isNull(spoilerIndex)) null else cursor.getLong(spoilerIndex).toInt(),
                    pinned = if (cursor.isNull(pinnedIndex)) null else cursor.getLong(pinnedIndex).toInt(),
                    stats = if (cursor.isNull(statsIndex)) null else cursor.getLong(statsIndex).toInt(),
                    replies = if (cursor.isNull(repliesIndex)) null else cursor.getLong(repliesIndex).toInt(),
                    reports = if (cursor.isNull(reportsIndex)) null else cursor.getLong(reportsIndex).toInt(),
                    reactionsLike = if (cursor.isNull(reactionsLikeIndex)) null else cursor.getLong(reactionsLikeIndex).toInt(),
                    reactionsLove = if (cursor.isNull(reactionsLoveIndex)) null else cursor.getLong(reactionsLoveIndex).toInt(),
                    reactionsCare = if (cursor.isNull(reactionsCareIndex)) null else cursor.getLong(reactionsCareIndex).toInt(),
                    reactionsLaugh = if (cursor.isNull(reactionsLaughIndex)) null else cursor.getLong(reactionsLaughIndex).toInt(),
                    reactionsWow = if (cursor.isNull(reactionsWowIndex)) null else cursor.getLong(reactionsWowIndex).toInt(),
                    reactionsBoring = if (cursor.isNull(reactionsBoringIndex)) null else cursor.getLong(reactionsBoringIndex).toInt(),
                    reactionsSad = if (cursor.isNull(reactionsSadIndex)) null else cursor.getLong(reactionsSadIndex).toInt(),
                    reactionsAngry = if (cursor.isNull(reactionsAngryIndex)) null else cursor.getLong(reactionsAngryIndex).toInt(),
                    photos = if (cursor.isNull(photosIndex)) null else cursor.getText(photosIndex),
                    photosWidths = if (cursor.isNull(photosWidthsIndex)) null else cursor.getText(photosWidthsIndex),
                    photosHeights = if (cursor.isNull(photosHeightsIndex)) null else cursor.getText(photosHeightsIndex),
                    authorUsername = if (cursor.isNull(authorUsernameIndex)) null else cursor.getText(authorUsernameIndex),
                    authorDisplayName = if (cursor.isNull(authorDisplayNameIndex)) null else cursor.getText(authorDisplayNameIndex),
                    authorIntro = if (cursor.isNull(authorIntroIndex)) null else cursor.getText(authorIntroIndex),
                    authorProfilePicture = if (cursor.isNull(authorProfilePictureIndex)) null else cursor.getText(authorProfilePictureIndex),
                    authorGoogleProfilePicture = if (cursor.isNull(authorGoogleProfilePictureIndex)) null else cursor.getText(authorGoogleProfilePictureIndex),
                    authorProfileCover = if (cursor.isNull(authorProfileCoverIndex)) null else cursor.getText(authorProfileCoverIndex),
                    authorJoinedAt = if (cursor.isNull(authorJoinedAtIndex)) null else cursor.getText(authorJoinedAtIndex),
                    authorMembership = if (cursor.isNull(authorMembershipIndex)) null else cursor.getText(authorMembershipIndex),
                    authorAcctStatus = if (cursor.isNull(authorAcctStatusIndex)) null else cursor.getText(authorAcctStatusIndex),
                    authorExpPoints = if (cursor.isNull(authorExpPointsIndex)) null else cursor.getLong(authorExpPointsIndex).toInt(),
                    authorStars = if (cursor.isNull(authorStarsIndex)) null else cursor.getLong(authorStarsIndex).toInt(),
                    authorBadge = if (cursor.isNull(authorBadgeIndex)) null else cursor.getLong(authorBadgeIndex).toInt(),
                    authorFollowing = if (cursor.isNull(authorFollowingIndex)) null else cursor.getLong(authorFollowingIndex).toInt(),
                    authorFollowers = if (cursor.isNull(authorFollowersIndex)) null else cursor.getLong(authorFollowersIndex).toInt(),
                    authorPosts = if (cursor.isNull(authorPostsIndex)) null else cursor.getLong(authorPostsIndex).toInt(),
                    authorIsFollowed = if (cursor.isNull(authorIsFollowedIndex)) null else cursor.getLong(authorIsFollowedIndex).toInt() != 0,
                    authorIsBlocked = if (cursor.isNull(authorIsBlockedIndex)) null else cursor.getLong(authorIsBlockedIndex).toInt() != 0,
                    authorIsBlocking = if (cursor.isNull(authorIsBlockingIndex)) null else cursor.getLong(authorIsBlockingIndex).toInt() != 0,
                    userReaction = if (cursor.isNull(userReactionIndex)) null else cursor.getLong(userReactionIndex).toInt(),
                    reportType = if (cursor.isNull(reportTypeIndex)) null else cursor.getText(reportTypeIndex),
                    reportNote = if (cursor.isNull(reportNoteIndex)) null else cursor.getText(reportNoteIndex),
                    sorted = if (cursor.isNull(sortedIndex)) null else cursor.getLong(sortedIndex).toInt(),
                    label = if (cursor.isNull(labelIndex)) null else cursor.getLong(labelIndex).toInt(),
                )
            }
            return posts
        } finally {
            cursor.close()
        }
    }
}
