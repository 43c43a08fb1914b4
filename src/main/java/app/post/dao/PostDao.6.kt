/*
 * Runs one database query picked by a numeric position and turns its result rows into model
 * objects. PostDao holds the position and a database handle, and execute wraps one of seven row
 * readers in FlowUtil.runInTransaction. It passes the request, the connection that
 * runInTransaction hands to the lambda, and the handle's invalidationTracker. readPosts shows the
 * reading pattern: take the SQL from the request, open a statement on the connection, and let the
 * request's binder fill it. It then resolves every column index once, builds one Post per row, and
 * closes the statement in a finally block. The request must carry both its SQL text and a binder
 * before execute is called.
 */
package app.post.dao

import connection.DbConnection
import app.coroutine.AbstractQuery
import database.QueryRequest
import dbflow.FlowUtil
import app.model.Post
import java.util.ArrayList

/**
 * PostDao keeps no state besides its two constructor values, so one instance always runs the same
 * reader. position is fixed at construction. __db is read only for its invalidationTracker, and
 * only once in each execute call. Any caller that needs a different reader has to build another
 * PostDao with another position.
 */
class PostDao(val position: Int, val __db: EventPollChoiceListener) :
    AbstractQuery() {
    // Each position selects which row mapper runs for the query on the database connection.
    override suspend fun execute(pollChoiceNode: QueryRequest): Any? = when (position) {
        // Position 0 maps rows to Post objects through readPosts below. The ArrayList<Post> it
        // builds comes back typed as Any?, so a caller has to cast it to the list type it expects
        // before using the elements.
        0 -> {
            // The first argument is a lambda whose it is the connection supplied by
            // runInTransaction. The tracker and the true flag are passed the same way in all seven
            // branches, so the branches differ only in which reader the lambda calls.
            FlowUtil.runInTransaction(
                {
                    // The request is passed through untouched; readPosts takes both the SQL and
                    // the argument binding from it, so this branch adds nothing to the query.
                    readPosts(pollChoiceNode, it)
                },
                __db.invalidationTracker,
                true
            )
        }

        // Position 1 hands the same request and connection to readUsers, and its result is
        // returned unchanged as Any?, exactly like the position 0 branch.
        1 -> {
            FlowUtil.runInTransaction(
                {
                    readUsers(pollChoiceNode, it)
                },
                __db.invalidationTracker,
                true
            )
        }

        // Position 2 runs readNotifications. execute never checks that the request's SQL matches
        // the reader it picks, so the request sent with position 2 has to be written for
        // readNotifications.
        2 -> {
            FlowUtil.runInTransaction(
                {
                    readNotifications(pollChoiceNode, it)
                },
                __db.invalidationTracker,
                true
            )
        }

        // Position 3 runs readUnsentMessages. Each branch of this when matches a single constant,
        // so the order in which the branches are listed never changes which reader runs.
        3 -> {
            FlowUtil.runInTransaction(
                {
                    readUnsentMessages(pollChoiceNode, it)
                },
                __db.invalidationTracker,
                true
            )
        }

        // Position 4 runs readReports. The blank line before this branch's closing brace has no
        // effect on what the branch returns.
        4 -> {
            FlowUtil.runInTransaction(
                {
                    readReports(pollChoiceNode, it)
                },
                __db.invalidationTracker,
                true
            )

        }

        // Position 5 runs readNews, which is the last position with its own explicit branch.
        5 -> {
            FlowUtil.runInTransaction(
                {
                    readNews(pollChoiceNode, it)
                },
                __db.invalidationTracker,
                true
            )
        }

        else -> {
            // Any position not matched above ends up here, so 6, 42 and negative values such as -1
            // all run readGroupMedia. An unexpected position raises no error; it simply selects
            // this reader.
            FlowUtil.runInTransaction(
                {
                    readGroupMedia(pollChoiceNode, it)
                },
                __db.invalidationTracker,
                true
            )
        }
    }

    /**
     * readPosts lives in the companion, so it reads no instance state and can be called without a
     * PostDao. Everything it needs arrives as the request and the connection parameters.
     */
    companion object {
        // Maps every row of the query's result to a Post.
        fun readPosts(pollChoiceNode: QueryRequest, cursor: DbConnection): ArrayList<Post> {
            // The SQL text comes from the request as it is. readPosts adds no clauses of its own,
            // so any filtering, ordering or limits are whatever the request supplies.
            val sql1 = pollChoiceNode.sql()

            // The returned statement serves as the row cursor for the rest of the method. It is
            // opened here, before the request's arguments are bound to it.
            val statement = cursor.query(sql1)
            // binder() returns a function, which is invoked on the newly opened statement to bind
            // the request's arguments. It runs before the first moveToNext call, so the bound
            // values are in place when rows start being read.
            pollChoiceNode.binder().invoke(statement)
            // Everything after binding sits inside try. The finally block therefore closes the
            // statement on the normal return and on any exception thrown while resolving columns
            // or building Post objects.
            try {
                // Each of the 105 lookups from here through label resolves a column name to its
                // index once per query. The loop then reuses these indices for every row instead
                // of searching by name each time. Renaming a column in the SQL means changing the
                // matching string here as well.
                val idColumnIndex = dbutil.CursorColumns.columnIndex(statement, "id")
                val mstaIdColumnIndex = dbutil.CursorColumns.columnIndex(statement, "mstaId")
                // The id, mstaId, authorId, type and language indices feed the only five columns
                // that the loop reads without first testing for NULL.
                val authorIdColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorId")
                val createdAtColumnIndex = dbutil.CursorColumns.columnIndex(statement, "createdAt")
                val updatedAtColumnIndex = dbutil.CursorColumns.columnIndex(statement, "updatedAt")
                val typeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "type")
                val languageColumnIndex = dbutil.CursorColumns.columnIndex(statement, "language")
                val bodyColumnIndex = dbutil.CursorColumns.columnIndex(statement, "body")
                val bodyColorColumnIndex = dbutil.CursorColumns.columnIndex(statement, "bodyColor")
                val gifUrlColumnIndex = dbutil.CursorColumns.columnIndex(statement, "gifUrl")
                val gifPreviewUrlColumnIndex = dbutil.CursorColumns.columnIndex(statement, "gifPreviewUrl")
                val youtubeVideoIdColumnIndex = dbutil.CursorColumns.columnIndex(statement, "youtubeVideoId")
                val pollTypeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pollType")
                val pollLengthColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pollLength")
                val shareTypeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "shareType")
                val sharedIdColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedId")
                val photosLayoutTypeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "photosLayoutType")
                val eventIdColumnIndex = dbutil.CursorColumns.columnIndex(statement, "eventId")
                val statusColumnIndex = dbutil.CursorColumns.columnIndex(statement, "status")
                val announcementColumnIndex = dbutil.CursorColumns.columnIndex(statement, "announcement")
                val commentsOffColumnIndex = dbutil.CursorColumns.columnIndex(statement, "commentsOff")
                val spoilerColumnIndex = dbutil.CursorColumns.columnIndex(statement, "spoiler")
                val pinnedColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pinned")
                // stats, comments, stars, saves and reports are all read below as nullable
                // integers, and they reach Post in this same order.
                val statsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "stats")
                val commentsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "comments")
                val starsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "stars")
                val savesColumnIndex = dbutil.CursorColumns.columnIndex(statement, "saves")
                val reportsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reports")
                // The eight reaction columns, like through angry, are read one by one as nullable
                // integers. Post receives them in the same order as these lookups.
                val reactionsLikeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reactionsLike")
                val reactionsLoveColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reactionsLove")
                val reactionsCareColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reactionsCare")
                val reactionsLaughColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reactionsLaugh")
                val reactionsWowColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reactionsWow")
                val reactionsBoringColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reactionsBoring")
                val reactionsSadColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reactionsSad")
                val reactionsAngryColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reactionsAngry")
                // photos, photosWidths and photosHeights are each read as one nullable string.
                // readPosts does not split or parse them.
                val photosColumnIndex = dbutil.CursorColumns.columnIndex(statement, "photos")
                val photosWidthsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "photosWidths")
                val photosHeightsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "photosHeights")
                val videoColumnIndex = dbutil.CursorColumns.columnIndex(statement, "video")
                val videoDurationColumnIndex = dbutil.CursorColumns.columnIndex(statement, "videoDuration")
                val videoThumbnailColumnIndex = dbutil.CursorColumns.columnIndex(statement, "videoThumbnail")
                val videoThumbnailWidthColumnIndex = dbutil.CursorColumns.columnIndex(statement, "videoThumbnailWidth")
                val videoThumbnailHeightColumnIndex = dbutil.CursorColumns.columnIndex(statement, "videoThumbnailHeight")
                // The four pollChoices columns are also fetched as whole strings. Any structure
                // inside them is left for code that reads the finished Post.
                val pollChoicesIdsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pollChoicesIds")
                val pollChoicesColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pollChoices")
                val pollChoicesIconsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pollChoicesIcons")
                val pollChoicesVotesColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pollChoicesVotes")
                val pollMinutesLeftColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pollMinutesLeft")
                val pollUserChoiceIdColumnIndex = dbutil.CursorColumns.columnIndex(statement, "pollUserChoiceId")
                // The sharedUser columns follow the same null rules as the author columns. Of this
                // group only sharedUserIsFollowed is later turned into a Boolean.
                val sharedUserUsernameColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserUsername")
                val sharedUserDisplayNameColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserDisplayName")
                val sharedUserIntroColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserIntro")
                val sharedUserProfilePictureColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserProfilePicture")
                val sharedUserGoogleProfilePictureColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserGoogleProfilePicture")
                val sharedUserProfileCoverColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserProfileCover")
                val sharedUserJoinedAtColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserJoinedAt")
                val sharedUserMembershipColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserMembership")
                val sharedUserAcctStatusColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserAcctStatus")
                val sharedUserStarsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserStars")
                val sharedUserFollowingColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserFollowing")
                val sharedUserFollowersColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserFollowers")
                val sharedUserPostsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserPosts")
                val sharedUserIsFollowedColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedUserIsFollowed")
                // The sharedAnime and sharedManga groups use the same per-column pattern. Every
                // one of their columns is nullable, so a single row may carry any mix of them as
                // NULL.
                val sharedAnimeTitleColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedAnimeTitle")
                val sharedAnimeStatusColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedAnimeStatus")
                val sharedAnimeEpisodesColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedAnimeEpisodes")
                val sharedAnimeYearColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedAnimeYear")
                val sharedAnimeTypeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedAnimeType")
                val sharedAnimeImageColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedAnimeImage")
                val sharedMangaTitleColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedMangaTitle")
                val sharedMangaStatusColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedMangaStatus")
                val sharedMangaVolumesColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedMangaVolumes")
                val sharedMangaPublishedFromColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedMangaPublishedFrom")
                val sharedMangaTypeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedMangaType")
                val sharedMangaImageColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sharedMangaImage")
                // The four participationEvent columns mix integers and strings, and each is
                // handled by its own type below.
                val participationEventIdColumnIndex = dbutil.CursorColumns.columnIndex(statement, "participationEventId")
                val participationEventNameColumnIndex = dbutil.CursorColumns.columnIndex(statement, "participationEventName")
                val participationEventSectionColumnIndex = dbutil.CursorColumns.columnIndex(statement, "participationEventSection")
                val participationEventImageColumnIndex = dbutil.CursorColumns.columnIndex(statement, "participationEventImage")
                // The author columns are read like the sharedUser ones, except that
                // authorIsFollowed, authorIsBlocked and authorIsBlocking each go through an extra
                // Boolean step.
                val authorUsernameColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorUsername")
                val authorDisplayNameColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorDisplayName")
                val authorIntroColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorIntro")
                val authorProfilePictureColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorProfilePicture")
                val authorGoogleProfilePictureColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorGoogleProfilePicture")
                val authorProfileCoverColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorProfileCover")
                val authorJoinedAtColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorJoinedAt")
                val authorMembershipColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorMembership")
                val authorAcctStatusColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorAcctStatus")
                val authorExpPointsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorExpPoints")
                val authorStarsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorStars")
                val authorBadgeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorBadge")
                val authorFollowingColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorFollowing")
                val authorFollowersColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorFollowers")
                val authorPostsColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorPosts")
                val authorIsFollowedColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorIsFollowed")
                val authorIsBlockedColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorIsBlocked")
                val authorIsBlockingColumnIndex = dbutil.CursorColumns.columnIndex(statement, "authorIsBlocking")
                // isStarGiven becomes a nullable Boolean in the loop, while userReaction stays a
                // nullable integer.
                val isStarGivenColumnIndex = dbutil.CursorColumns.columnIndex(statement, "isStarGiven")
                val userReactionColumnIndex = dbutil.CursorColumns.columnIndex(statement, "userReaction")
                val mentionedUserIdColumnIndex = dbutil.CursorColumns.columnIndex(statement, "mentionedUserId")
                // reportType and reportNote are both read as nullable strings.
                val reportTypeColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reportType")
                val reportNoteColumnIndex = dbutil.CursorColumns.columnIndex(statement, "reportNote")
                // sorted and label are looked up last and reach Post as its final two constructor
                // arguments.
                val sortedColumnIndex = dbutil.CursorColumns.columnIndex(statement, "sorted")
                val labelColumnIndex = dbutil.CursorColumns.columnIndex(statement, "label")
                // The list starts empty, so a query that returns no rows yields an empty list
                // rather than null.
                val result = ArrayList<Post>()
                // moveToNext is called before each read, so the statement starts positioned before
                // the first row, and the loop ends once moveToNext returns false. One Post is
                // appended per row, in the order the query returns the rows.
                while (statement.moveToNext()) {
                    // The id is read with getLong and narrowed by toInt, which keeps only the low
                    // 32 bits. For example, a stored 4294967297 becomes 1, and 2147483648 becomes
                    // -2147483648.
                    val _tmpId: Int
                    _tmpId = statement.getLong(idColumnIndex).toInt()
                    // No isNull test comes before the reads of id, mstaId and authorId, so these
                    // three are always held as a plain Int. Post receives a non-null value for
                    // each of them.
                    val _tmpMstaId: Int
                    _tmpMstaId = statement.getLong(mstaIdColumnIndex).toInt()
                    val _tmpAuthorId: Int
                    _tmpAuthorId = statement.getLong(authorIdColumnIndex).toInt()
                    // createdAt is a String?. The isNull test turns a SQL NULL into Kotlin null,
                    // and only a non-null cell is read with getString. The text is passed on as it
                    // is, with no date parsing.
                    val _tmpCreatedAt: String?
                    if (statement.isNull(createdAtColumnIndex)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = statement.getString(createdAtColumnIndex)
                    }
                    val _tmpUpdatedAt: String?
                    if (statement.isNull(updatedAtColumnIndex)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = statement.getString(updatedAtColumnIndex)
                    }
                    // type and language, like the ids, skip the null test and are always narrowed
                    // to a non-null Int.
                    val _tmpType: Int
                    _tmpType = statement.getLong(typeColumnIndex).toInt()
                    val _tmpLanguage: Int
                    _tmpLanguage = statement.getLong(languageColumnIndex).toInt()
                    // The text columns body, bodyColor, gifUrl, gifPreviewUrl and youtubeVideoId
                    // each test isNull before calling getString, so an absent value reaches Post
                    // as null.
                    val _tmpBody: String?
                    if (statement.isNull(bodyColumnIndex)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = statement.getString(bodyColumnIndex)
                    }
                    val _tmpBodyColor: String?
                    if (statement.isNull(bodyColorColumnIndex)) {
                        _tmpBodyColor = null
                    } else {
                        _tmpBodyColor = statement.getString(bodyColorColumnIndex)
                    }
                    val _tmpGifUrl: String?
                    if (statement.isNull(gifUrlColumnIndex)) {
                        _tmpGifUrl = null
                    } else {
                        _tmpGifUrl = statement.getString(gifUrlColumnIndex)
                    }
                    val _tmpGifPreviewUrl: String?
                    if (statement.isNull(gifPreviewUrlColumnIndex)) {
                        _tmpGifPreviewUrl = null
                    } else {
                        _tmpGifPreviewUrl = statement.getString(gifPreviewUrlColumnIndex)
                    }
                    val _tmpYoutubeVideoId: String?
                    if (statement.isNull(youtubeVideoIdColumnIndex)) {
                        _tmpYoutubeVideoId = null
                    } else {
                        _tmpYoutubeVideoId = statement.getString(youtubeVideoIdColumnIndex)
                    }
                    // Nullable integer columns all follow one pattern: isNull first, and only
                    // otherwise getLong narrowed with toInt. As a result NULL stays null while 0
                    // stays 0, and the two remain distinguishable in Post.
                    val _tmpPollType: Int?
                    if (statement.isNull(pollTypeColumnIndex)) {
                        _tmpPollType = null
                    } else {
                        _tmpPollType = statement.getLong(pollTypeColumnIndex).toInt()
                    }
                    val _tmpPollLength: Int?
                    if (statement.isNull(pollLengthColumnIndex)) {
                        _tmpPollLength = null
                    } else {
                        _tmpPollLength = statement.getLong(pollLengthColumnIndex).toInt()
                    }
                    // shareType and sharedId are nullable integers. A row whose sharedId is NULL
                    // passes null through to Post without any check against the shared columns
                    // further down.
                    val _tmpShareType: Int?
                    if (statement.isNull(shareTypeColumnIndex)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = statement.getLong(shareTypeColumnIndex).toInt()
                    }
                    val _tmpSharedId: Int?
                    if (statement.isNull(sharedIdColumnIndex)) {
                        _tmpSharedId = null
                    } else {
                        _tmpSharedId = statement.getLong(sharedIdColumnIndex).toInt()
                    }
                    val _tmpPhotosLayoutType: Int?
                    if (statement.isNull(photosLayoutTypeColumnIndex)) {
                        _tmpPhotosLayoutType = null
                    } else {
                        _tmpPhotosLayoutType = statement.getLong(photosLayoutTypeColumnIndex).toInt()
                    }
                    val _tmpEventId: Int?
                    if (statement.isNull(eventIdColumnIndex)) {
                        _tmpEventId = null
                    } else {
                        _tmpEventId = statement.getLong(eventIdColumnIndex).toInt()
                    }
                    val _tmpStatus: Int?
                    if (statement.isNull(statusColumnIndex)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = statement.getLong(statusColumnIndex).toInt()
                    }
                    // announcement, commentsOff, spoiler and pinned stay Int? here. A stored 2
                    // therefore reaches Post as 2, not collapsed to true, because only the columns
                    // with a separate holding step below are turned into Boolean.
                    val _tmpAnnouncement: Int?
                    if (statement.isNull(announcementColumnIndex)) {
                        _tmpAnnouncement = null
                    } else {
                        _tmpAnnouncement = statement.getLong(announcementColumnIndex).toInt()
                    }
                    val _tmpCommentsOff: Int?
                    if (statement.isNull(commentsOffColumnIndex)) {
                        _tmpCommentsOff = null
                    } else {
                        _tmpCommentsOff = statement.getLong(commentsOffColumnIndex).toInt()
                    }
                    val _tmpSpoiler: Int?
                    if (statement.isNull(spoilerColumnIndex)) {
                        _tmpSpoiler = null
                    } else {
                        _tmpSpoiler = statement.getLong(spoilerColumnIndex).toInt()
                    }
                    val _tmpPinned: Int?
                    if (statement.isNull(pinnedColumnIndex)) {
                        _tmpPinned = null
                    } else {
                        _tmpPinned = statement.getLong(pinnedColumnIndex).toInt()
                    }
                    // The stats through reports values are narrowed the same way, so any count
                    // above 2147483647 would wrap to a negative Int after toInt.
                    val _tmpStats: Int?
                    if (statement.isNull(statsColumnIndex)) {
                        _tmpStats = null
                    } else {
                        _tmpStats = statement.getLong(statsColumnIndex).toInt()
                    }
                    val _tmpComments: Int?
                    if (statement.isNull(commentsColumnIndex)) {
                        _tmpComments = null
                    } else {
                        _tmpComments = statement.getLong(commentsColumnIndex).toInt()
                    }
                    val _tmpStars: Int?
                    if (statement.isNull(starsColumnIndex)) {
                        _tmpStars = null
                    } else {
                        _tmpStars = statement.getLong(starsColumnIndex).toInt()
                    }
                    val _tmpSaves: Int?
                    if (statement.isNull(savesColumnIndex)) {
                        _tmpSaves = null
                    } else {
                        _tmpSaves = statement.getLong(savesColumnIndex).toInt()
                    }
                    val _tmpReports: Int?
                    if (statement.isNull(reportsColumnIndex)) {
                        _tmpReports = null
                    } else {
                        _tmpReports = statement.getLong(reportsColumnIndex).toInt()
                    }
                    // The reaction values keep the nullable integer pattern. A reaction column
                    // that is NULL stays null rather than becoming 0.
                    val _tmpReactionsLike: Int?
                    if (statement.isNull(reactionsLikeColumnIndex)) {
                        _tmpReactionsLike = null
                    } else {
                        _tmpReactionsLike = statement.getLong(reactionsLikeColumnIndex).toInt()
                    }
                    val _tmpReactionsLove: Int?
                    if (statement.isNull(reactionsLoveColumnIndex)) {
                        _tmpReactionsLove = null
                    } else {
                        _tmpReactionsLove = statement.getLong(reactionsLoveColumnIndex).toInt()
                    }
                    val _tmpReactionsCare: Int?
                    if (statement.isNull(reactionsCareColumnIndex)) {
                        _tmpReactionsCare = null
                    } else {
                        _tmpReactionsCare = statement.getLong(reactionsCareColumnIndex).toInt()
                    }
                    val _tmpReactionsLaugh: Int?
                    if (statement.isNull(reactionsLaughColumnIndex)) {
                        _tmpReactionsLaugh = null
                    } else {
                        _tmpReactionsLaugh = statement.getLong(reactionsLaughColumnIndex).toInt()
                    }
                    val _tmpReactionsWow: Int?
                    if (statement.isNull(reactionsWowColumnIndex)) {
                        _tmpReactionsWow = null
                    } else {
                        _tmpReactionsWow = statement.getLong(reactionsWowColumnIndex).toInt()
                    }
                    val _tmpReactionsBoring: Int?
                    if (statement.isNull(reactionsBoringColumnIndex)) {
                        _tmpReactionsBoring = null
                    } else {
                        _tmpReactionsBoring = statement.getLong(reactionsBoringColumnIndex).toInt()
                    }
                    val _tmpReactionsSad: Int?
                    if (statement.isNull(reactionsSadColumnIndex)) {
                        _tmpReactionsSad = null
                    } else {
                        _tmpReactionsSad = statement.getLong(reactionsSadColumnIndex).toInt()
                    }
                    val _tmpReactionsAngry: Int?
                    if (statement.isNull(reactionsAngryColumnIndex)) {
                        _tmpReactionsAngry = null
                    } else {
                        _tmpReactionsAngry = statement.getLong(reactionsAngryColumnIndex).toInt()
                    }
                    // The photo lists and the video path are strings. NULL stays null, and a
                    // non-null value is passed through as it is.
                    val _tmpPhotos: String?
                    if (statement.isNull(photosColumnIndex)) {
                        _tmpPhotos = null
                    } else {
                        _tmpPhotos = statement.getString(photosColumnIndex)
                    }
                    val _tmpPhotosWidths: String?
                    if (statement.isNull(photosWidthsColumnIndex)) {
                        _tmpPhotosWidths = null
                    } else {
                        _tmpPhotosWidths = statement.getString(photosWidthsColumnIndex)
                    }
                    val _tmpPhotosHeights: String?
                    if (statement.isNull(photosHeightsColumnIndex)) {
                        _tmpPhotosHeights = null
                    } else {
                        _tmpPhotosHeights = statement.getString(photosHeightsColumnIndex)
                    }
                    val _tmpVideo: String?
                    if (statement.isNull(videoColumnIndex)) {
                        _tmpVideo = null
                    } else {
                        _tmpVideo = statement.getString(videoColumnIndex)
                    }
                    // videoDuration is read as a nullable Int and is not converted to any time
                    // unit here.
                    val _tmpVideoDuration: Int?
                    if (statement.isNull(videoDurationColumnIndex)) {
                        _tmpVideoDuration = null
                    } else {
                        _tmpVideoDuration = statement.getLong(videoDurationColumnIndex).toInt()
                    }
                    val _tmpVideoThumbnail: String?
                    if (statement.isNull(videoThumbnailColumnIndex)) {
                        _tmpVideoThumbnail = null
                    } else {
                        _tmpVideoThumbnail = statement.getString(videoThumbnailColumnIndex)
                    }
                    // The thumbnail width and height are separate nullable integers. A row may
                    // have one of them NULL and the other set, and readPosts passes both through
                    // unchanged.
                    val _tmpVideoThumbnailWidth: Int?
                    if (statement.isNull(videoThumbnailWidthColumnIndex)) {
                        _tmpVideoThumbnailWidth = null
                    } else {
                        _tmpVideoThumbnailWidth = statement.getLong(videoThumbnailWidthColumnIndex).toInt()
                    }
                    val _tmpVideoThumbnailHeight: Int?
                    if (statement.isNull(videoThumbnailHeightColumnIndex)) {
                        _tmpVideoThumbnailHeight = null
                    } else {
                        _tmpVideoThumbnailHeight = statement.getLong(videoThumbnailHeightColumnIndex).toInt()
                    }
                    // The four poll choice strings are read independently. readPosts does not
                    // check that they line up with each other or with pollUserChoiceId.
                    val _tmpPollChoicesIds: String?
                    if (statement.isNull(pollChoicesIdsColumnIndex)) {
                        _tmpPollChoicesIds = null
                    } else {
                        _tmpPollChoicesIds = statement.getString(pollChoicesIdsColumnIndex)
                    }
                    val _tmpPollChoices: String?
                    if (statement.isNull(pollChoicesColumnIndex)) {
                        _tmpPollChoices = null
                    } else {
                        _tmpPollChoices = statement.getString(pollChoicesColumnIndex)
                    }
                    val _tmpPollChoicesIcons: String?
                    if (statement.isNull(pollChoicesIconsColumnIndex)) {
                        _tmpPollChoicesIcons = null
                    } else {
                        _tmpPollChoicesIcons = statement.getString(pollChoicesIconsColumnIndex)
                    }
                    val _tmpPollChoicesVotes: String?
                    if (statement.isNull(pollChoicesVotesColumnIndex)) {
                        _tmpPollChoicesVotes = null
                    } else {
                        _tmpPollChoicesVotes = statement.getString(pollChoicesVotesColumnIndex)
                    }
                    // pollMinutesLeft and pollUserChoiceId are nullable integers, narrowed by
                    // toInt like the other integer columns.
                    val _tmpPollMinutesLeft: Int?
                    if (statement.isNull(pollMinutesLeftColumnIndex)) {
                        _tmpPollMinutesLeft = null
                    } else {
                        _tmpPollMinutesLeft = statement.getLong(pollMinutesLeftColumnIndex).toInt()
                    }
                    val _tmpPollUserChoiceId: Int?
                    if (statement.isNull(pollUserChoiceIdColumnIndex)) {
                        _tmpPollUserChoiceId = null
                    } else {
                        _tmpPollUserChoiceId = statement.getLong(pollUserChoiceIdColumnIndex).toInt()
                    }
                    // The sharedUser text columns all keep SQL NULL as Kotlin null through the
                    // same isNull test.
                    val _tmpSharedUserUsername: String?
                    if (statement.isNull(sharedUserUsernameColumnIndex)) {
                        _tmpSharedUserUsername = null
                    } else {
                        _tmpSharedUserUsername = statement.getString(sharedUserUsernameColumnIndex)
                    }
                    val _tmpSharedUserDisplayName: String?
                    if (statement.isNull(sharedUserDisplayNameColumnIndex)) {
                        _tmpSharedUserDisplayName = null
                    } else {
                        _tmpSharedUserDisplayName = statement.getString(sharedUserDisplayNameColumnIndex)
                    }
                    val _tmpSharedUserIntro: String?
                    if (statement.isNull(sharedUserIntroColumnIndex)) {
                        _tmpSharedUserIntro = null
                    } else {
                        _tmpSharedUserIntro = statement.getString(sharedUserIntroColumnIndex)
                    }
                    val _tmpSharedUserProfilePicture: String?
                    if (statement.isNull(sharedUserProfilePictureColumnIndex)) {
                        _tmpSharedUserProfilePicture = null
                    } else {
                        _tmpSharedUserProfilePicture = statement.getString(sharedUserProfilePictureColumnIndex)
                    }
                    val _tmpSharedUserGoogleProfilePicture: String?
                    if (statement.isNull(sharedUserGoogleProfilePictureColumnIndex)) {
                        _tmpSharedUserGoogleProfilePicture = null
                    } else {
                        _tmpSharedUserGoogleProfilePicture = statement.getString(sharedUserGoogleProfilePictureColumnIndex)
                    }
                    val _tmpSharedUserProfileCover: String?
                    if (statement.isNull(sharedUserProfileCoverColumnIndex)) {
                        _tmpSharedUserProfileCover = null
                    } else {
                        _tmpSharedUserProfileCover = statement.getString(sharedUserProfileCoverColumnIndex)
                    }
                    val _tmpSharedUserJoinedAt: String?
                    if (statement.isNull(sharedUserJoinedAtColumnIndex)) {
                        _tmpSharedUserJoinedAt = null
                    } else {
                        _tmpSharedUserJoinedAt = statement.getString(sharedUserJoinedAtColumnIndex)
                    }
                    val _tmpSharedUserMembership: String?
                    if (statement.isNull(sharedUserMembershipColumnIndex)) {
                        _tmpSharedUserMembership = null
                    } else {
                        _tmpSharedUserMembership = statement.getString(sharedUserMembershipColumnIndex)
                    }
                    val _tmpSharedUserAcctStatus: String?
                    if (statement.isNull(sharedUserAcctStatusColumnIndex)) {
                        _tmpSharedUserAcctStatus = null
                    } else {
                        _tmpSharedUserAcctStatus = statement.getString(sharedUserAcctStatusColumnIndex)
                    }
                    // The sharedUser stars, following, followers and posts values are nullable
                    // integers, with the same 32-bit narrowing as the other integer columns.
                    val _tmpSharedUserStars: Int?
                    if (statement.isNull(sharedUserStarsColumnIndex)) {
                        _tmpSharedUserStars = null
                    } else {
                        _tmpSharedUserStars = statement.getLong(sharedUserStarsColumnIndex).toInt()
                    }
                    val _tmpSharedUserFollowing: Int?
                    if (statement.isNull(sharedUserFollowingColumnIndex)) {
                        _tmpSharedUserFollowing = null
                    } else {
                        _tmpSharedUserFollowing = statement.getLong(sharedUserFollowingColumnIndex).toInt()
                    }
                    val _tmpSharedUserFollowers: Int?
                    if (statement.isNull(sharedUserFollowersColumnIndex)) {
                        _tmpSharedUserFollowers = null
                    } else {
                        _tmpSharedUserFollowers = statement.getLong(sharedUserFollowersColumnIndex).toInt()
                    }
                    val _tmpSharedUserPosts: Int?
                    if (statement.isNull(sharedUserPostsColumnIndex)) {
                        _tmpSharedUserPosts = null
                    } else {
                        _tmpSharedUserPosts = statement.getLong(sharedUserPostsColumnIndex).toInt()
                    }
                    // The raw integer is held in _tmp so that NULL can be kept apart from a number
                    // before the Boolean step. _tmp itself is never passed to Post.
                    val _tmp: Int?
                    if (statement.isNull(sharedUserIsFollowedColumnIndex)) {
                        _tmp = null
                    } else {
                        _tmp = statement.getLong(sharedUserIsFollowedColumnIndex).toInt()
                    }
                    // let runs only when _tmp is non-null, so NULL stays null, 0 becomes false,
                    // and any other value such as 1, 2 or -1 becomes true. Because toInt runs
                    // first, a stored 4294967296 narrows to 0 and reads as false.
                    val _tmpSharedUserIsFollowed: Boolean?
                    _tmpSharedUserIsFollowed = _tmp?.let { it != 0 }
                    // The sharedAnime title and image are strings, while its status, episodes,
                    // year and type are nullable integers.
                    val _tmpSharedAnimeTitle: String?
                    if (statement.isNull(sharedAnimeTitleColumnIndex)) {
                        _tmpSharedAnimeTitle = null
                    } else {
                        _tmpSharedAnimeTitle = statement.getString(sharedAnimeTitleColumnIndex)
                    }
                    val _tmpSharedAnimeStatus: Int?
                    if (statement.isNull(sharedAnimeStatusColumnIndex)) {
                        _tmpSharedAnimeStatus = null
                    } else {
                        _tmpSharedAnimeStatus = statement.getLong(sharedAnimeStatusColumnIndex).toInt()
                    }
                    val _tmpSharedAnimeEpisodes: Int?
                    if (statement.isNull(sharedAnimeEpisodesColumnIndex)) {
                        _tmpSharedAnimeEpisodes = null
                    } else {
                        _tmpSharedAnimeEpisodes = statement.getLong(sharedAnimeEpisodesColumnIndex).toInt()
                    }
                    val _tmpSharedAnimeYear: Int?
                    if (statement.isNull(sharedAnimeYearColumnIndex)) {
                        _tmpSharedAnimeYear = null
                    } else {
                        _tmpSharedAnimeYear = statement.getLong(sharedAnimeYearColumnIndex).toInt()
                    }
                    val _tmpSharedAnimeType: Int?
                    if (statement.isNull(sharedAnimeTypeColumnIndex)) {
                        _tmpSharedAnimeType = null
                    } else {
                        _tmpSharedAnimeType = statement.getLong(sharedAnimeTypeColumnIndex).toInt()
                    }
                    val _tmpSharedAnimeImage: String?
                    if (statement.isNull(sharedAnimeImageColumnIndex)) {
                        _tmpSharedAnimeImage = null
                    } else {
                        _tmpSharedAnimeImage = statement.getString(sharedAnimeImageColumnIndex)
                    }
                    // The sharedManga columns mirror the anime ones, except that
                    // sharedMangaPublishedFrom is kept as a string rather than an integer.
                    val _tmpSharedMangaTitle: String?
                    if (statement.isNull(sharedMangaTitleColumnIndex)) {
                        _tmpSharedMangaTitle = null
                    } else {
                        _tmpSharedMangaTitle = statement.getString(sharedMangaTitleColumnIndex)
                    }
                    val _tmpSharedMangaStatus: Int?
                    if (statement.isNull(sharedMangaStatusColumnIndex)) {
                        _tmpSharedMangaStatus = null
                    } else {
                        _tmpSharedMangaStatus = statement.getLong(sharedMangaStatusColumnIndex).toInt()
                    }
                    val _tmpSharedMangaVolumes: Int?
                    if (statement.isNull(sharedMangaVolumesColumnIndex)) {
                        _tmpSharedMangaVolumes = null
                    } else {
                        _tmpSharedMangaVolumes = statement.getLong(sharedMangaVolumesColumnIndex).toInt()
                    }
                    val _tmpSharedMangaPublishedFrom: String?
                    if (statement.isNull(sharedMangaPublishedFromColumnIndex)) {
                        _tmpSharedMangaPublishedFrom = null
                    } else {
                        _tmpSharedMangaPublishedFrom = statement.getString(sharedMangaPublishedFromColumnIndex)
                    }
                    val _tmpSharedMangaType: Int?
                    if (statement.isNull(sharedMangaTypeColumnIndex)) {
                        _tmpSharedMangaType = null
                    } else {
                        _tmpSharedMangaType = statement.getLong(sharedMangaTypeColumnIndex).toInt()
                    }
                    val _tmpSharedMangaImage: String?
                    if (statement.isNull(sharedMangaImageColumnIndex)) {
                        _tmpSharedMangaImage = null
                    } else {
                        _tmpSharedMangaImage = statement.getString(sharedMangaImageColumnIndex)
                    }
                    // participationEventId and participationEventSection are nullable integers,
                    // and the event name and image are nullable strings.
                    val _tmpParticipationEventId: Int?
                    if (statement.isNull(participationEventIdColumnIndex)) {
                        _tmpParticipationEventId = null
                    } else {
                        _tmpParticipationEventId = statement.getLong(participationEventIdColumnIndex).toInt()
                    }
                    val _tmpParticipationEventName: String?
                    if (statement.isNull(participationEventNameColumnIndex)) {
                        _tmpParticipationEventName = null
                    } else {
                        _tmpParticipationEventName = statement.getString(participationEventNameColumnIndex)
                    }
                    val _tmpParticipationEventSection: Int?
                    if (statement.isNull(participationEventSectionColumnIndex)) {
                        _tmpParticipationEventSection = null
                    } else {
                        _tmpParticipationEventSection = statement.getLong(participationEventSectionColumnIndex).toInt()
                    }
                    val _tmpParticipationEventImage: String?
                    if (statement.isNull(participationEventImageColumnIndex)) {
                        _tmpParticipationEventImage = null
                    } else {
                        _tmpParticipationEventImage = statement.getString(participationEventImageColumnIndex)
                    }
                    // The author text columns are read with the same isNull guard, so a row
                    // without author details still produces a Post whose author fields are null.
                    val _tmpAuthorUsername: String?
                    if (statement.isNull(authorUsernameColumnIndex)) {
                        _tmpAuthorUsername = null
                    } else {
                        _tmpAuthorUsername = statement.getString(authorUsernameColumnIndex)
                    }
                    val _tmpAuthorDisplayName: String?
                    if (statement.isNull(authorDisplayNameColumnIndex)) {
                        _tmpAuthorDisplayName = null
                    } else {
                        _tmpAuthorDisplayName = statement.getString(authorDisplayNameColumnIndex)
                    }
                    val _tmpAuthorIntro: String?
                    if (statement.isNull(authorIntroColumnIndex)) {
                        _tmpAuthorIntro = null
                    } else {
                        _tmpAuthorIntro = statement.getString(authorIntroColumnIndex)
                    }
                    val _tmpAuthorProfilePicture: String?
                    if (statement.isNull(authorProfilePictureColumnIndex)) {
                        _tmpAuthorProfilePicture = null
                    } else {
                        _tmpAuthorProfilePicture = statement.getString(authorProfilePictureColumnIndex)
                    }
                    val _tmpAuthorGoogleProfilePicture: String?
                    if (statement.isNull(authorGoogleProfilePictureColumnIndex)) {
                        _tmpAuthorGoogleProfilePicture = null
                    } else {
                        _tmpAuthorGoogleProfilePicture = statement.getString(authorGoogleProfilePictureColumnIndex)
                    }
                    val _tmpAuthorProfileCover: String?
                    if (statement.isNull(authorProfileCoverColumnIndex)) {
                        _tmpAuthorProfileCover = null
                    } else {
                        _tmpAuthorProfileCover = statement.getString(authorProfileCoverColumnIndex)
                    }
                    val _tmpAuthorJoinedAt: String?
                    if (statement.isNull(authorJoinedAtColumnIndex)) {
                        _tmpAuthorJoinedAt = null
                    } else {
                        _tmpAuthorJoinedAt = statement.getString(authorJoinedAtColumnIndex)
                    }
                    val _tmpAuthorMembership: String?
                    if (statement.isNull(authorMembershipColumnIndex)) {
                        _tmpAuthorMembership = null
                    } else {
                        _tmpAuthorMembership = statement.getString(authorMembershipColumnIndex)
                    }
                    val _tmpAuthorAcctStatus: String?
                    if (statement.isNull(authorAcctStatusColumnIndex)) {
                        _tmpAuthorAcctStatus = null
                    } else {
                        _tmpAuthorAcctStatus = statement.getString(authorAcctStatusColumnIndex)
                    }
                    // authorExpPoints, authorStars, authorBadge and the follow and post counts are
                    // nullable integers, narrowed by toInt.
                    val _tmpAuthorExpPoints: Int?
                    if (statement.isNull(authorExpPointsColumnIndex)) {
                        _tmpAuthorExpPoints = null
                    } else {
                        _tmpAuthorExpPoints = statement.getLong(authorExpPointsColumnIndex).toInt()
                    }
                    val _tmpAuthorStars: Int?
                    if (statement.isNull(authorStarsColumnIndex)) {
                        _tmpAuthorStars = null
                    } else {
                        _tmpAuthorStars = statement.getLong(authorStarsColumnIndex).toInt()
                    }
                    val _tmpAuthorBadge: Int?
                    if (statement.isNull(authorBadgeColumnIndex)) {
                        _tmpAuthorBadge = null
                    } else {
                        _tmpAuthorBadge = statement.getLong(authorBadgeColumnIndex).toInt()
                    }
                    val _tmpAuthorFollowing: Int?
                    if (statement.isNull(authorFollowingColumnIndex)) {
                        _tmpAuthorFollowing = null
                    } else {
                        _tmpAuthorFollowing = statement.getLong(authorFollowingColumnIndex).toInt()
                    }
                    val _tmpAuthorFollowers: Int?
                    if (statement.isNull(authorFollowersColumnIndex)) {
                        _tmpAuthorFollowers = null
                    } else {
                        _tmpAuthorFollowers = statement.getLong(authorFollowersColumnIndex).toInt()
                    }
                    val _tmpAuthorPosts: Int?
                    if (statement.isNull(authorPostsColumnIndex)) {
                        _tmpAuthorPosts = null
                    } else {
                        _tmpAuthorPosts = statement.getLong(authorPostsColumnIndex).toInt()
                    }
                    // _tmp_1 through _tmp_4 repeat the _tmp holding step for authorIsFollowed,
                    // authorIsBlocked, authorIsBlocking and isStarGiven. Each numbered name is
                    // used only once, so a further Boolean column would need a new holder name.
                    val _tmp_1: Int?
                    if (statement.isNull(authorIsFollowedColumnIndex)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = statement.getLong(authorIsFollowedColumnIndex).toInt()
                    }
                    val _tmpAuthorIsFollowed: Boolean?
                    _tmpAuthorIsFollowed = _tmp_1?.let { it != 0 }
                    // authorIsBlocked is converted exactly as authorIsFollowed is: null stays
                    // null, 0 gives false, and any other number gives true.
                    val _tmp_2: Int?
                    if (statement.isNull(authorIsBlockedColumnIndex)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = statement.getLong(authorIsBlockedColumnIndex).toInt()
                    }
                    val _tmpAuthorIsBlocked: Boolean?
                    _tmpAuthorIsBlocked = _tmp_2?.let { it != 0 }
                    // authorIsBlocking uses its own holder, _tmp_3, so its value never mixes with
                    // the blocked value read just above.
                    val _tmp_3: Int?
                    if (statement.isNull(authorIsBlockingColumnIndex)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = statement.getLong(authorIsBlockingColumnIndex).toInt()
                    }
                    val _tmpAuthorIsBlocking: Boolean?
                    _tmpAuthorIsBlocking = _tmp_3?.let { it != 0 }
                    // isStarGiven keeps three states: null, false and true. Post can therefore
                    // tell a NULL cell apart from a stored 0.
                    val _tmp_4: Int?
                    if (statement.isNull(isStarGivenColumnIndex)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = statement.getLong(isStarGivenColumnIndex).toInt()
                    }
                    val _tmpIsStarGiven: Boolean?
                    _tmpIsStarGiven = _tmp_4?.let { it != 0 }
                    // userReaction is not turned into a Boolean, so every stored number, including
                    // 0, reaches Post as it is.
                    val _tmpUserReaction: Int?
                    if (statement.isNull(userReactionColumnIndex)) {
                        _tmpUserReaction = null
                    } else {
                        _tmpUserReaction = statement.getLong(userReactionColumnIndex).toInt()
                    }
                    // mentionedUserId is a nullable Int, so a post with no value in that column
                    // gets null.
                    val _tmpMentionedUserId: Int?
                    if (statement.isNull(mentionedUserIdColumnIndex)) {
                        _tmpMentionedUserId = null
                    } else {
                        _tmpMentionedUserId = statement.getLong(mentionedUserIdColumnIndex).toInt()
                    }
                    // reportType and reportNote are read as strings whenever they are present, and
                    // otherwise as null.
                    val _tmpReportType: String?
                    if (statement.isNull(reportTypeColumnIndex)) {
                        _tmpReportType = null
                    } else {
                        _tmpReportType = statement.getString(reportTypeColumnIndex)
                    }
                    val _tmpReportNote: String?
                    if (statement.isNull(reportNoteColumnIndex)) {
                        _tmpReportNote = null
                    } else {
                        _tmpReportNote = statement.getString(reportNoteColumnIndex)
                    }
                    // sorted is a nullable Int passed straight to Post. readPosts itself never
                    // uses it to order the list it builds.
                    val _tmpSorted: Int?
                    if (statement.isNull(sortedColumnIndex)) {
                        _tmpSorted = null
                    } else {
                        _tmpSorted = statement.getLong(sortedColumnIndex).toInt()
                    }
                    // label is the last column read for each row, right before the Post is built.
                    val _tmpLabel: Int?
                    if (statement.isNull(labelColumnIndex)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = statement.getLong(labelColumnIndex).toInt()
                    }
                    // The constructor arguments are positional, so their order must follow Post's
                    // primary constructor exactly. Two neighbours of the same type, such as the
                    // String? photosWidths and photosHeights, would still compile if swapped but
                    // would land in the wrong fields.
                    result.add(Post(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpBodyColor,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeVideoId,_tmpPollType,_tmpPollLength,_tmpShareType,_tmpSharedId,_tmpPhotosLayoutType,_tmpEventId,_tmpStatus,_tmpAnnouncement,_tmpCommentsOff,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpComments,_tmpStars,_tmpSaves,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpPollChoicesIds,_tmpPollChoices,_tmpPollChoicesIcons,_tmpPollChoicesVotes,_tmpPollMinutesLeft,_tmpPollUserChoiceId,_tmpSharedUserUsername,_tmpSharedUserDisplayName,_tmpSharedUserIntro,_tmpSharedUserProfilePicture,_tmpSharedUserGoogleProfilePicture,_tmpSharedUserProfileCover,_tmpSharedUserJoinedAt,_tmpSharedUserMembership,_tmpSharedUserAcctStatus,_tmpSharedUserStars,_tmpSharedUserFollowing,_tmpSharedUserFollowers,_tmpSharedUserPosts,_tmpSharedUserIsFollowed,_tmpSharedAnimeTitle,_tmpSharedAnimeStatus,_tmpSharedAnimeEpisodes,_tmpSharedAnimeYear,_tmpSharedAnimeType,_tmpSharedAnimeImage,_tmpSharedMangaTitle,_tmpSharedMangaStatus,_tmpSharedMangaVolumes,_tmpSharedMangaPublishedFrom,_tmpSharedMangaType,_tmpSharedMangaImage,_tmpParticipationEventId,_tmpParticipationEventName,_tmpParticipationEventSection,_tmpParticipationEventImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorBadge,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpIsStarGiven,_tmpUserReaction,_tmpMentionedUserId,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel))
                }
                // Returning from inside try still runs the finally block. The statement is
                // therefore closed after the list is complete and before the caller receives it.
                return result
            } finally {
                // Every value was read into the Post objects before this call, so the returned
                // list does not need the statement after it is closed.
                statement.close()
            }
        }

    }

}
