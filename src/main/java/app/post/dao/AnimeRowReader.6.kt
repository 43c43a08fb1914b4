/*
 * Turns the rows of one SQL query into lists of Comment, Company or Event models. Each reader
 * method opens a cursor on the held query's SQL and hands it to the query's bind step. It then
 * resolves all the column names it needs to indexes once, walks the rows to build one model per
 * row, and closes the cursor in a finally block. Nullable columns are tested with isNull before
 * reading, integers are read as Long and narrowed to Int, and flag columns become Booleans by
 * comparing with zero. Column names are hard-coded strings, so each method must be paired with SQL
 * whose result aliases match the names it looks up.
 */
package app.post.dao

import app.model.Comment
import app.model.Company
import app.model.Event

/**
 * Holds one QueryRequest whose sql and bind step are reused by each reader method, so the three
 * methods differ only in the columns they read and the model they build. The class is typed as a
 * function from DbConnection to List<Any>, so an instance can be passed wherever such a function
 * is expected; the element type of the list is not narrowed by that signature.
 */
internal class AnimeRowReader(
    private val query: QueryRequest,
) : (DbConnection) -> List<Any> {
    /**
     * Builds one Comment per cursor row from 52 named columns. These cover the post itself, its
     * reaction and photo data, author details flattened onto the same row, the viewer's reaction
     * and report, and ordering fields. Rows come back in the order the cursor yields them, with no
     * sorting or filtering here.
     */
    private fun queryPosts(connection: DbConnection): List<Comment> {
        // Each reader opens its own cursor from the same query.sql, so which method is called
        // decides how the columns are interpreted; the SQL itself is not inspected.
        val statement = connection.openCursor(query.sql)
        // The cursor goes through query.bind before the first moveToNext, so anything bind sets on
        // the statement is in place when rows are fetched.
        query.bind(statement)
        // The list is created outside the try so it is still in scope for the return after the
        // finally block.
        val result = mutableListOf<Comment>()
        try {
            // Indexes are looked up once, before the loop, so the name lookups are not repeated
            // for each row. A renamed SQL alias must be changed here in step with the query text.
            val idIndex = CursorColumns.indexOf(statement, "id")
            val mstaIdIndex = CursorColumns.indexOf(statement, "mstaId")
            val authorIdIndex = CursorColumns.indexOf(statement, "authorId")
            val topicIndex = CursorColumns.indexOf(statement, "topic")
            val topicIdIndex = CursorColumns.indexOf(statement, "topicId")
            val createdAtIndex = CursorColumns.indexOf(statement, "createdAt")
            val updatedAtIndex = CursorColumns.indexOf(statement, "updatedAt")
            val typeIndex = CursorColumns.indexOf(statement, "type")
            val languageIndex = CursorColumns.indexOf(statement, "language")
            val bodyIndex = CursorColumns.indexOf(statement, "body")
            val gifUrlIndex = CursorColumns.indexOf(statement, "gifUrl")
            val gifPreviewUrlIndex = CursorColumns.indexOf(statement, "gifPreviewUrl")
            val statusIndex = CursorColumns.indexOf(statement, "status")
            val spoilerIndex = CursorColumns.indexOf(statement, "spoiler")
            val pinnedIndex = CursorColumns.indexOf(statement, "pinned")
            val statsIndex = CursorColumns.indexOf(statement, "stats")
            val repliesIndex = CursorColumns.indexOf(statement, "replies")
            val reportsIndex = CursorColumns.indexOf(statement, "reports")
            val reactionsLikeIndex = CursorColumns.indexOf(statement, "reactionsLike")
            val reactionsLoveIndex = CursorColumns.indexOf(statement, "reactionsLove")
            val reactionsCareIndex = CursorColumns.indexOf(statement, "reactionsCare")
            val reactionsLaughIndex = CursorColumns.indexOf(statement, "reactionsLaugh")
            val reactionsWowIndex = CursorColumns.indexOf(statement, "reactionsWow")
            val reactionsBoringIndex = CursorColumns.indexOf(statement, "reactionsBoring")
            val reactionsSadIndex = CursorColumns.indexOf(statement, "reactionsSad")
            val reactionsAngryIndex = CursorColumns.indexOf(statement, "reactionsAngry")
            val photosIndex = CursorColumns.indexOf(statement, "photos")
            val photosWidthsIndex = CursorColumns.indexOf(statement, "photosWidths")
            val photosHeightsIndex = CursorColumns.indexOf(statement, "photosHeights")
            val authorUsernameIndex = CursorColumns.indexOf(statement, "authorUsername")
            val authorDisplayNameIndex = CursorColumns.indexOf(statement, "authorDisplayName")
            val authorIntroIndex = CursorColumns.indexOf(statement, "authorIntro")
            val authorProfilePictureIndex = CursorColumns.indexOf(statement, "authorProfilePicture")
            val authorGoogleProfilePictureIndex = CursorColumns.indexOf(
                statement,
                "authorGoogleProfilePicture"
            )
            val authorProfileCoverIndex = CursorColumns.indexOf(statement, "authorProfileCover")
            val authorJoinedAtIndex = CursorColumns.indexOf(statement, "authorJoinedAt")
            val authorMembershipIndex = CursorColumns.indexOf(statement, "authorMembership")
            val authorAcctStatusIndex = CursorColumns.indexOf(statement, "authorAcctStatus")
            val authorExpPointsIndex = CursorColumns.indexOf(statement, "authorExpPoints")
            val authorStarsIndex = CursorColumns.indexOf(statement, "authorStars")
            val authorBadgeIndex = CursorColumns.indexOf(statement, "authorBadge")
            val authorFollowingIndex = CursorColumns.indexOf(statement, "authorFollowing")
            val authorFollowersIndex = CursorColumns.indexOf(statement, "authorFollowers")
            val authorPostsIndex = CursorColumns.indexOf(statement, "authorPosts")
            val authorIsFollowedIndex = CursorColumns.indexOf(statement, "authorIsFollowed")
            val authorIsBlockedIndex = CursorColumns.indexOf(statement, "authorIsBlocked")
            val authorIsBlockingIndex = CursorColumns.indexOf(statement, "authorIsBlocking")
            val userReactionIndex = CursorColumns.indexOf(statement, "userReaction")
            val reportTypeIndex = CursorColumns.indexOf(statement, "reportType")
            val reportNoteIndex = CursorColumns.indexOf(statement, "reportNote")
            val sortedIndex = CursorColumns.indexOf(statement, "sorted")
            val labelIndex = CursorColumns.indexOf(statement, "label")
            // The loop runs while moveToNext returns true; a query that yields no rows appends
            // nothing and the method returns an empty list.
            while (statement.moveToNext()) {
                // Each row is appended as a new Comment. id, mstaId, authorId, type and language
                // are read without an isNull check, unlike every other field, so the Comment gets
                // whatever getLong returns for them.
                result += Comment(
                id = statement.getLong(idIndex).toInt(),
                mstaId = statement.getLong(mstaIdIndex).toInt(),
                authorId = statement.getLong(authorIdIndex).toInt(),
                topic = if (statement.isNull(topicIndex)) {
                    // An SQL NULL becomes Kotlin null rather than 0, so a missing topic stays
                    // distinguishable from a topic value of 0.
                    null
                } else {
                    // Long.toInt() keeps only the low 32 bits. A stored 3000000000 would arrive as
                    // -1294967296, while any value within Int range passes through unchanged. The
                    // same narrowing applies to every integer field below.
                    statement.getLong(topicIndex).toInt()
                },
                topicId = if (statement.isNull(topicIdIndex)) {
                    null
                } else {
                    statement.getLong(topicIdIndex).toInt()
                },
                createdAt = if (statement.isNull(createdAtIndex)) {
                    null
                } else {
                    // Timestamps are copied as raw strings; no parsing or time-zone handling
                    // happens here, so their format is whatever the query returns.
                    statement.getString(createdAtIndex)
                },
                updatedAt = if (statement.isNull(updatedAtIndex)) {
                    null
                } else {
                    statement.getString(updatedAtIndex)
                },
                type = statement.getLong(typeIndex).toInt(),
                language = statement.getLong(languageIndex).toInt(),
                body = if (statement.isNull(bodyIndex)) {
                    null
                } else {
                    // Text content and the two gif links are nullable strings, each checked on its
                    // own, so a row may carry a gif with no body or the reverse.
                    statement.getString(bodyIndex)
                },
                gifUrl = if (statement.isNull(gifUrlIndex)) {
                    null
                } else {
                    statement.getString(gifUrlIndex)
                },
                gifPreviewUrl = if (statement.isNull(gifPreviewUrlIndex)) {
                    null
                } else {
                    statement.getString(gifPreviewUrlIndex)
                },
                status = if (statement.isNull(statusIndex)) {
                    null
                } else {
                    // status stays an integer code; this reader does no mapping to named states.
                    statement.getLong(statusIndex).toInt()
                },
                spoiler = if (statement.isNull(spoilerIndex)) {
                    null
                } else {
                    // spoiler and pinned are kept as Int, not converted to Boolean the way the
                    // authorIs* columns are, so callers compare the numbers themselves.
                    statement.getLong(spoilerIndex).toInt()
                },
                pinned = if (statement.isNull(pinnedIndex)) {
                    null
                } else {
                    statement.getLong(pinnedIndex).toInt()
                },
                stats = if (statement.isNull(statsIndex)) {
                    null
                } else {
                    // stats, replies and reports are nullable counts: null means the column was
                    // NULL in the row, which is not the same as a count of 0.
                    statement.getLong(statsIndex).toInt()
                },
                replies = if (statement.isNull(repliesIndex)) {
                    null
                } else {
                    statement.getLong(repliesIndex).toInt()
                },
                reports = if (statement.isNull(reportsIndex)) {
                    null
                } else {
                    statement.getLong(reportsIndex).toInt()
                },
                reactionsLike = if (statement.isNull(reactionsLikeIndex)) {
                    null
                } else {
                    // Each of the eight reaction counts is null-checked separately, so one NULL
                    // reaction column leaves the other seven unaffected.
                    statement.getLong(reactionsLikeIndex).toInt()
                },
                reactionsLove = if (statement.isNull(reactionsLoveIndex)) {
                    null
                } else {
                    statement.getLong(reactionsLoveIndex).toInt()
                },
                reactionsCare = if (statement.isNull(reactionsCareIndex)) {
                    null
                } else {
                    statement.getLong(reactionsCareIndex).toInt()
                },
                reactionsLaugh = if (statement.isNull(reactionsLaughIndex)) {
                    null
                } else {
                    statement.getLong(reactionsLaughIndex).toInt()
                },
                reactionsWow = if (statement.isNull(reactionsWowIndex)) {
                    null
                } else {
                    statement.getLong(reactionsWowIndex).toInt()
                },
                reactionsBoring = if (statement.isNull(reactionsBoringIndex)) {
                    null
                } else {
                    statement.getLong(reactionsBoringIndex).toInt()
                },
                reactionsSad = if (statement.isNull(reactionsSadIndex)) {
                    null
                } else {
                    statement.getLong(reactionsSadIndex).toInt()
                },
                reactionsAngry = if (statement.isNull(reactionsAngryIndex)) {
                    null
                } else {
                    statement.getLong(reactionsAngryIndex).toInt()
                },
                photos = if (statement.isNull(photosIndex)) {
                    null
                } else {
                    // photos and its widths and heights are kept as three raw strings. Nothing
                    // here splits them or checks that they hold the same number of entries.
                    statement.getString(photosIndex)
                },
                photosWidths = if (statement.isNull(photosWidthsIndex)) {
                    null
                } else {
                    statement.getString(photosWidthsIndex)
                },
                photosHeights = if (statement.isNull(photosHeightsIndex)) {
                    null
                } else {
                    statement.getString(photosHeightsIndex)
                },
                authorUsername = if (statement.isNull(authorUsernameIndex)) {
                    null
                } else {
                    // Author fields are read from the same row as the post fields and stored flat
                    // on the Comment, not as a separate author object.
                    statement.getString(authorUsernameIndex)
                },
                authorDisplayName = if (statement.isNull(authorDisplayNameIndex)) {
                    null
                } else {
                    statement.getString(authorDisplayNameIndex)
                },
                authorIntro = if (statement.isNull(authorIntroIndex)) {
                    null
                } else {
                    statement.getString(authorIntroIndex)
                },
                authorProfilePicture = if (statement.isNull(authorProfilePictureIndex)) {
                    null
                } else {
                    statement.getString(authorProfilePictureIndex)
                },
                authorGoogleProfilePicture = if (statement.isNull(authorGoogleProfilePictureIndex)) {
                    null
                } else {
                    // The Google profile picture is a separate column from authorProfilePicture;
                    // both are kept, and no fallback between them is chosen here.
                    statement.getString(authorGoogleProfilePictureIndex)
                },
                authorProfileCover = if (statement.isNull(authorProfileCoverIndex)) {
                    null
                } else {
                    statement.getString(authorProfileCoverIndex)
                },
                authorJoinedAt = if (statement.isNull(authorJoinedAtIndex)) {
                    null
                } else {
                    statement.getString(authorJoinedAtIndex)
                },
                authorMembership = if (statement.isNull(authorMembershipIndex)) {
                    null
                } else {
                    // Membership and account status come through as strings, not as integer codes
                    // like the post's own status.
                    statement.getString(authorMembershipIndex)
                },
                authorAcctStatus = if (statement.isNull(authorAcctStatusIndex)) {
                    null
                } else {
                    statement.getString(authorAcctStatusIndex)
                },
                authorExpPoints = if (statement.isNull(authorExpPointsIndex)) {
                    null
                } else {
                    // Experience points, stars and badge are integer values narrowed from Long,
                    // with null preserved when the column is NULL.
                    statement.getLong(authorExpPointsIndex).toInt()
                },
                authorStars = if (statement.isNull(authorStarsIndex)) {
                    null
                } else {
                    statement.getLong(authorStarsIndex).toInt()
                },
                authorBadge = if (statement.isNull(authorBadgeIndex)) {
                    null
                } else {
                    statement.getLong(authorBadgeIndex).toInt()
                },
                authorFollowing = if (statement.isNull(authorFollowingIndex)) {
                    null
                } else {
                    // Follow and post counts for the author are nullable; a NULL count is passed
                    // on as null rather than defaulting to 0.
                    statement.getLong(authorFollowingIndex).toInt()
                },
                authorFollowers = if (statement.isNull(authorFollowersIndex)) {
                    null
                } else {
                    statement.getLong(authorFollowersIndex).toInt()
                },
                authorPosts = if (statement.isNull(authorPostsIndex)) {
                    null
                } else {
                    statement.getLong(authorPostsIndex).toInt()
                },
                authorIsFollowed = if (statement.isNull(authorIsFollowedIndex)) {
                    null
                } else {
                    // Flags become Boolean by comparing with zero: 0 gives false, while 1, 2 or -1
                    // all give true. NULL stays null, so each flag has three states: true, false
                    // or unknown.
                    statement.getLong(authorIsFollowedIndex).toInt() != 0
                },
                authorIsBlocked = if (statement.isNull(authorIsBlockedIndex)) {
                    null
                } else {
                    statement.getLong(authorIsBlockedIndex).toInt() != 0
                },
                authorIsBlocking = if (statement.isNull(authorIsBlockingIndex)) {
                    null
                } else {
                    statement.getLong(authorIsBlockingIndex).toInt() != 0
                },
                userReaction = if (statement.isNull(userReactionIndex)) {
                    null
                } else {
                    // userReaction is kept as an integer code and is null when the row has none.
                    statement.getLong(userReactionIndex).toInt()
                },
                reportType = if (statement.isNull(reportTypeIndex)) {
                    null
                } else {
                    // The report type and note are plain strings, each null when its column is
                    // NULL, independent of each other.
                    statement.getString(reportTypeIndex)
                },
                reportNote = if (statement.isNull(reportNoteIndex)) {
                    null
                } else {
                    statement.getString(reportNoteIndex)
                },
                sorted = if (statement.isNull(sortedIndex)) {
                    null
                } else {
                    // sorted and label are integers narrowed from Long; this reader attaches no
                    // meaning to their values.
                    statement.getLong(sortedIndex).toInt()
                },
                label = if (statement.isNull(labelIndex)) {
                    null
                } else {
                    statement.getLong(labelIndex).toInt()
                },
            )
            }
        } finally {
            // The close runs whether the loop finishes or throws, for example from an index lookup
            // or a getter. On a throw the partly filled list is discarded, because the return
            // below is never reached.
            statement.close()
        }
        // Returns the rows in cursor order; the list is empty when the query yields no rows.
        return result
    }

    /**
     * Builds one Company per cursor row from 13 named columns, using the same open, bind, index,
     * loop and close sequence as queryPosts.
     */
    private fun queryCommunities(connection: DbConnection): List<Company> {
        val statement = connection.openCursor(query.sql)
        query.bind(statement)
        val result = mutableListOf<Company>()
        try {
            // Only these 13 aliases are looked up, so extra columns returned by the SQL are
            // ignored by this reader.
            val idIndex = CursorColumns.indexOf(statement, "id")
            val mstaIdIndex = CursorColumns.indexOf(statement, "mstaId")
            val nameIndex = CursorColumns.indexOf(statement, "name")
            val localeNameIndex = CursorColumns.indexOf(statement, "localeName")
            val establishedIndex = CursorColumns.indexOf(statement, "established")
            val websiteUrlIndex = CursorColumns.indexOf(statement, "websiteUrl")
            val positionsIndex = CursorColumns.indexOf(statement, "positions")
            val logoIndex = CursorColumns.indexOf(statement, "logo")
            val faviconIndex = CursorColumns.indexOf(statement, "favicon")
            val favoritesIndex = CursorColumns.indexOf(statement, "favorites")
            val libraryIdIndex = CursorColumns.indexOf(statement, "libraryId")
            val libraryOwnerIdIndex = CursorColumns.indexOf(statement, "libraryOwnerId")
            val labelIndex = CursorColumns.indexOf(statement, "label")
            while (statement.moveToNext()) {
                // id and mstaId are read without an isNull check; all the other Company fields go
                // through isNull first and may be null.
                result += Company(
                id = statement.getLong(idIndex).toInt(),
                mstaId = statement.getLong(mstaIdIndex).toInt(),
                name = if (statement.isNull(nameIndex)) {
                    null
                } else {
                    // name and localeName are separate nullable strings, and no fallback from one
                    // to the other is applied here.
                    statement.getString(nameIndex)
                },
                localeName = if (statement.isNull(localeNameIndex)) {
                    null
                } else {
                    statement.getString(localeNameIndex)
                },
                established = if (statement.isNull(establishedIndex)) {
                    null
                } else {
                    // established is kept as a string; it is not parsed as a date or a year.
                    statement.getString(establishedIndex)
                },
                websiteUrl = if (statement.isNull(websiteUrlIndex)) {
                    null
                } else {
                    statement.getString(websiteUrlIndex)
                },
                positions = if (statement.isNull(positionsIndex)) {
                    null
                } else {
                    // positions, logo and favicon are copied as raw strings with no splitting or
                    // validation.
                    statement.getString(positionsIndex)
                },
                logo = if (statement.isNull(logoIndex)) {
                    null
                } else {
                    statement.getString(logoIndex)
                },
                favicon = if (statement.isNull(faviconIndex)) {
                    null
                } else {
                    statement.getString(faviconIndex)
                },
                favorites = if (statement.isNull(favoritesIndex)) {
                    null
                } else {
                    // favorites is a nullable count narrowed from Long; NULL gives null, not 0.
                    statement.getLong(favoritesIndex).toInt()
                },
                libraryId = if (statement.isNull(libraryIdIndex)) {
                    null
                } else {
                    // libraryId and libraryOwnerId are checked separately, so a row may carry one
                    // without the other.
                    statement.getLong(libraryIdIndex).toInt()
                },
                libraryOwnerId = if (statement.isNull(libraryOwnerIdIndex)) {
                    null
                } else {
                    statement.getLong(libraryOwnerIdIndex).toInt()
                },
                label = if (statement.isNull(labelIndex)) {
                    null
                } else {
                    // label is read the same way as in queryPosts, as a nullable Int.
                    statement.getLong(labelIndex).toInt()
                },
            )
            }
        } finally {
            // Closing in finally releases the cursor on both normal and failing paths, as in
            // queryPosts.
            statement.close()
        }
        // Returns companies in cursor order, or an empty list when no rows came back.
        return result
    }

    /**
     * Builds one Event per cursor row from 47 named columns. These cover the event's own details
     * and counters, the viewer's reaction and notification state, the creator's flattened profile
     * and relation flags, and report and ordering fields.
     */
    private fun queryChallenges(connection: DbConnection): List<Event> {
        val statement = connection.openCursor(query.sql)
        query.bind(statement)
        val result = mutableListOf<Event>()
        try {
            // As in the other readers, all index lookups happen once before the loop, and each
            // name must match an alias in the SQL.
            val idIndex = CursorColumns.indexOf(statement, "id")
            val mstaIdIndex = CursorColumns.indexOf(statement, "mstaId")
            val creatorIdIndex = CursorColumns.indexOf(statement, "creatorId")
            val nameIndex = CursorColumns.indexOf(statement, "name")
            val descriptionIndex = CursorColumns.indexOf(statement, "description")
            val languageIndex = CursorColumns.indexOf(statement, "language")
            val rewardsIndex = CursorColumns.indexOf(statement, "rewards")
            val hashtagIndex = CursorColumns.indexOf(statement, "hashtag")
            val statusIndex = CursorColumns.indexOf(statement, "status")
            val sectionIndex = CursorColumns.indexOf(statement, "section")
            val imageIndex = CursorColumns.indexOf(statement, "image")
            val showActionButtonIndex = CursorColumns.indexOf(statement, "showActionButton")
            val notificationsAllowedIndex = CursorColumns.indexOf(statement, "notificationsAllowed")
            val startDateIndex = CursorColumns.indexOf(statement, "startDate")
            val endDateIndex = CursorColumns.indexOf(statement, "endDate")
            val likesIndex = CursorColumns.indexOf(statement, "likes")
            val dislikesIndex = CursorColumns.indexOf(statement, "dislikes")
            val participationsIndex = CursorColumns.indexOf(statement, "participations")
            val reportsIndex = CursorColumns.indexOf(statement, "reports")
            val userReactionIndex = CursorColumns.indexOf(statement, "userReaction")
            val isNotificationsEnabledIndex = CursorColumns.indexOf(
                statement,
                "isNotificationsEnabled"
            )
            val creatorUsernameIndex = CursorColumns.indexOf(statement, "creatorUsername")
            val creatorDisplayNameIndex = CursorColumns.indexOf(statement, "creatorDisplayName")
            val creatorIntroIndex = CursorColumns.indexOf(statement, "creatorIntro")
            val creatorChatNoteIndex = CursorColumns.indexOf(statement, "creatorChatNote")
            val creatorProfilePictureIndex = CursorColumns.indexOf(statement, "creatorProfilePicture")
            val creatorGoogleProfilePictureIndex = CursorColumns.indexOf(
                statement,
                "creatorGoogleProfilePicture"
            )
            val creatorProfileCoverIndex = CursorColumns.indexOf(statement, "creatorProfileCover")
            val creatorJoinedAtIndex = CursorColumns.indexOf(statement, "creatorJoinedAt")
            val creatorLastLoginAtIndex = CursorColumns.indexOf(statement, "creatorLastLoginAt")
            val creatorMembershipIndex = CursorColumns.indexOf(statement, "creatorMembership")
            val creatorAcctStatusIndex = CursorColumns.indexOf(statement, "creatorAcctStatus")
            val creatorSettingPMLockedIndex = CursorColumns.indexOf(statement, "creatorSettingPMLocked")
            val creatorSettingStatusHiddenIndex = CursorColumns.indexOf(
                statement,
                "creatorSettingStatusHidden"
            )
            val creatorStarsIndex = CursorColumns.indexOf(statement, "creatorStars")
            val creatorFollowingIndex = CursorColumns.indexOf(statement, "creatorFollowing")
            val creatorFollowersIndex = CursorColumns.indexOf(statement, "creatorFollowers")
            val creatorPostsIndex = CursorColumns.indexOf(statement, "creatorPosts")
            val creatorCommentsIndex = CursorColumns.indexOf(statement, "creatorComments")
            val creatorIsFollowedIndex = CursorColumns.indexOf(statement, "creatorIsFollowed")
            val creatorIsFollowingIndex = CursorColumns.indexOf(statement, "creatorIsFollowing")
            val creatorIsBlockedIndex = CursorColumns.indexOf(statement, "creatorIsBlocked")
            val creatorIsBlockingIndex = CursorColumns.indexOf(statement, "creatorIsBlocking")
            val reportTypeIndex = CursorColumns.indexOf(statement, "reportType")
            val reportNoteIndex = CursorColumns.indexOf(statement, "reportNote")
            val sortedIndex = CursorColumns.indexOf(statement, "sorted")
            val labelIndex = CursorColumns.indexOf(statement, "label")
            while (statement.moveToNext()) {
                // id, mstaId and creatorId are read without an isNull check; every other Event
                // field is null-checked first.
                result += Event(
                id = statement.getLong(idIndex).toInt(),
                mstaId = statement.getLong(mstaIdIndex).toInt(),
                creatorId = statement.getLong(creatorIdIndex).toInt(),
                name = if (statement.isNull(nameIndex)) {
                    null
                } else {
                    statement.getString(nameIndex)
                },
                description = if (statement.isNull(descriptionIndex)) {
                    null
                } else {
                    statement.getString(descriptionIndex)
                },
                language = if (statement.isNull(languageIndex)) {
                    null
                } else {
                    // language is read as a String here, while queryPosts reads a column of the
                    // same name as an Int, so the two row shapes are not interchangeable.
                    statement.getString(languageIndex)
                },
                rewards = if (statement.isNull(rewardsIndex)) {
                    null
                } else {
                    statement.getString(rewardsIndex)
                },
                hashtag = if (statement.isNull(hashtagIndex)) {
                    null
                } else {
                    // rewards and hashtag are copied as raw strings with no parsing.
                    statement.getString(hashtagIndex)
                },
                status = if (statement.isNull(statusIndex)) {
                    null
                } else {
                    // status and section are integer codes narrowed from Long; no mapping to named
                    // values happens here.
                    statement.getLong(statusIndex).toInt()
                },
                section = if (statement.isNull(sectionIndex)) {
                    null
                } else {
                    statement.getLong(sectionIndex).toInt()
                },
                image = if (statement.isNull(imageIndex)) {
                    null
                } else {
                    statement.getString(imageIndex)
                },
                showActionButton = if (statement.isNull(showActionButtonIndex)) {
                    null
                } else {
                    // showActionButton and notificationsAllowed stay Int and are not turned into
                    // Boolean, unlike isNotificationsEnabled below.
                    statement.getLong(showActionButtonIndex).toInt()
                },
                notificationsAllowed = if (statement.isNull(notificationsAllowedIndex)) {
                    null
                } else {
                    statement.getLong(notificationsAllowedIndex).toInt()
                },
                startDate = if (statement.isNull(startDateIndex)) {
                    null
                } else {
                    // startDate and endDate are raw strings; nothing here parses them or checks
                    // that the start comes before the end.
                    statement.getString(startDateIndex)
                },
                endDate = if (statement.isNull(endDateIndex)) {
                    null
                } else {
                    statement.getString(endDateIndex)
                },
                likes = if (statement.isNull(likesIndex)) {
                    null
                } else {
                    // likes, dislikes, participations and reports are nullable counts, each
                    // narrowed with toInt and null when its column is NULL.
                    statement.getLong(likesIndex).toInt()
                },
                dislikes = if (statement.isNull(dislikesIndex)) {
                    null
                } else {
                    statement.getLong(dislikesIndex).toInt()
                },
                participations = if (statement.isNull(participationsIndex)) {
                    null
                } else {
                    statement.getLong(participationsIndex).toInt()
                },
                reports = if (statement.isNull(reportsIndex)) {
                    null
                } else {
                    statement.getLong(reportsIndex).toInt()
                },
                userReaction = if (statement.isNull(userReactionIndex)) {
                    null
                } else {
                    // userReaction is an integer code, null when the viewer has no reaction row.
                    statement.getLong(userReactionIndex).toInt()
                },
                isNotificationsEnabled = if (statement.isNull(isNotificationsEnabledIndex)) {
                    null
                } else {
                    // Becomes true for any nonzero value and false only for 0, with NULL kept as
                    // null.
                    statement.getLong(isNotificationsEnabledIndex).toInt() != 0
                },
                creatorUsername = if (statement.isNull(creatorUsernameIndex)) {
                    null
                } else {
                    // Creator fields are read from the same row as the event and stored flat on
                    // the Event, mirroring the author fields in queryPosts.
                    statement.getString(creatorUsernameIndex)
                },
                creatorDisplayName = if (statement.isNull(creatorDisplayNameIndex)) {
                    null
                } else {
                    statement.getString(creatorDisplayNameIndex)
                },
                creatorIntro = if (statement.isNull(creatorIntroIndex)) {
                    null
                } else {
                    statement.getString(creatorIntroIndex)
                },
                creatorChatNote = if (statement.isNull(creatorChatNoteIndex)) {
                    null
                } else {
                    // creatorChatNote has no counterpart in the Comment author fields, so the two
                    // readers' profile columns differ and cannot share an index list.
                    statement.getString(creatorChatNoteIndex)
                },
                creatorProfilePicture = if (statement.isNull(creatorProfilePictureIndex)) {
                    null
                } else {
                    statement.getString(creatorProfilePictureIndex)
                },
                creatorGoogleProfilePicture = if (statement.isNull(creatorGoogleProfilePictureIndex)) {
                    null
                } else {
                    // The Google profile picture is kept alongside creatorProfilePicture; no
                    // fallback between them is chosen here.
                    statement.getString(creatorGoogleProfilePictureIndex)
                },
                creatorProfileCover = if (statement.isNull(creatorProfileCoverIndex)) {
                    null
                } else {
                    statement.getString(creatorProfileCoverIndex)
                },
                creatorJoinedAt = if (statement.isNull(creatorJoinedAtIndex)) {
                    null
                } else {
                    statement.getString(creatorJoinedAtIndex)
                },
                creatorLastLoginAt = if (statement.isNull(creatorLastLoginAtIndex)) {
                    null
                } else {
                    // creatorLastLoginAt, like creatorJoinedAt, is passed on as an unparsed
                    // string.
                    statement.getString(creatorLastLoginAtIndex)
                },
                creatorMembership = if (statement.isNull(creatorMembershipIndex)) {
                    null
                } else {
                    statement.getString(creatorMembershipIndex)
                },
                creatorAcctStatus = if (statement.isNull(creatorAcctStatusIndex)) {
                    null
                } else {
                    statement.getString(creatorAcctStatusIndex)
                },
                creatorSettingPMLocked = if (statement.isNull(creatorSettingPMLockedIndex)) {
                    null
                } else {
                    // The two creator settings stay Int, not Boolean, so callers decide how to
                    // read their values.
                    statement.getLong(creatorSettingPMLockedIndex).toInt()
                },
                creatorSettingStatusHidden = if (statement.isNull(creatorSettingStatusHiddenIndex)) {
                    null
                } else {
                    statement.getLong(creatorSettingStatusHiddenIndex).toInt()
                },
                creatorStars = if (statement.isNull(creatorStarsIndex)) {
                    null
                } else {
                    statement.getLong(creatorStarsIndex).toInt()
                },
                creatorFollowing = if (statement.isNull(creatorFollowingIndex)) {
                    null
                } else {
                    statement.getLong(creatorFollowingIndex).toInt()
                },
                creatorFollowers = if (statement.isNull(creatorFollowersIndex)) {
                    null
                } else {
                    statement.getLong(creatorFollowersIndex).toInt()
                },
                creatorPosts = if (statement.isNull(creatorPostsIndex)) {
                    null
                } else {
                    statement.getLong(creatorPostsIndex).toInt()
                },
                creatorComments = if (statement.isNull(creatorCommentsIndex)) {
                    null
                } else {
                    // creatorComments is counted here, while queryPosts has no author comment
                    // count column.
                    statement.getLong(creatorCommentsIndex).toInt()
                },
                creatorIsFollowed = if (statement.isNull(creatorIsFollowedIndex)) {
                    null
                } else {
                    // The four creator relation flags use the nonzero test, so each one is true,
                    // false or null.
                    statement.getLong(creatorIsFollowedIndex).toInt() != 0
                },
                creatorIsFollowing = if (statement.isNull(creatorIsFollowingIndex)) {
                    null
                } else {
                    statement.getLong(creatorIsFollowingIndex).toInt() != 0
                },
                creatorIsBlocked = if (statement.isNull(creatorIsBlockedIndex)) {
                    null
                } else {
                    statement.getLong(creatorIsBlockedIndex).toInt() != 0
                },
                creatorIsBlocking = if (statement.isNull(creatorIsBlockingIndex)) {
                    null
                } else {
                    statement.getLong(creatorIsBlockingIndex).toInt() != 0
                },
                reportType = if (statement.isNull(reportTypeIndex)) {
                    null
                } else {
                    // The report type and note are strings, each null on its own when its column
                    // is NULL.
                    statement.getString(reportTypeIndex)
                },
                reportNote = if (statement.isNull(reportNoteIndex)) {
                    null
                } else {
                    statement.getString(reportNoteIndex)
                },
                sorted = if (statement.isNull(sortedIndex)) {
                    null
                } else {
                    statement.getLong(sortedIndex).toInt()
                },
                label = if (statement.isNull(labelIndex)) {
                    null
                } else {
                    // sorted and label are read exactly as in queryPosts, as nullable integers.
                    statement.getLong(labelIndex).toInt()
                },
            )
            }
        } finally {
            // The cursor is closed on every path out of the try, so a failing row does not leave
            // it open.
            statement.close()
        }
        // Returns events in cursor order; an empty result set gives an empty list.
        return result
    }
}
