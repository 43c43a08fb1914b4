/*
 * Turns the rows of one SQL request into a list of Post objects. queryComments runs the request's
 * statement on the given connection and passes the new cursor to the request's own callback. It
 * then looks up every column index by name once and builds one Post per row until the cursor runs
 * out. The cursor belongs to the method and is closed in a finally block, whether mapping succeeds
 * or throws. Integer columns are read as Long and narrowed to Int, and five flag columns become
 * Boolean by testing for non-zero.
 */
package app.post.dao

import app.coroutine.AbstractQuery
import app.db.CursorColumns
import app.db.DbConnection
import app.db.QueryRequest
import app.model.Post
import java.util.ArrayList

/**
 * Declares no members of its own outside the companion object, so the row mapping needs no PostDao
 * instance and shares no state between calls.
 */
class PostDao : AbstractQuery() {

    companion object {
        // Runs the request's statement and maps every row to a Post; nullable columns stay null
        // and 0/1 flag columns become Booleans.
        @JvmStatic
        @Throws(Exception::class)
        fun queryComments(request: QueryRequest, _connection: DbConnection): ArrayList<Post> {
            // The SQL text comes only from request.sql(); this method adds no arguments or
            // bindings. From here on the method owns the cursor, and the finally block below
            // closes it.
            val cursor = _connection.rawQuery(request.sql())
            // onCursor() returns a function, and this line calls that function at once with the
            // cursor, before any column lookup or row read. The loop below goes on from wherever
            // the cursor is left. If the hook moves the cursor forward, the rows it passes over
            // never become Posts.
            request.onCursor()(cursor)
            // The try is used as an expression, so its value is the list built inside it. The
            // finally only closes the cursor and leaves that value unchanged.
            return try {
                // All 105 column indexes are looked up by name once, before the first row is read,
                // and each row then reads by position. For a result of 100 rows that is 105
                // lookups in total rather than 10,500. Each string must match a column name or
                // alias in the statement's result exactly, so renaming a column in the SQL needs
                // the same change here. id, mstaId and authorId are read without an isNull check
                // and passed to Post as plain Ints.
                val iId = CursorColumns.columnIndex(cursor, "id")
                val iMstaId = CursorColumns.columnIndex(cursor, "mstaId")
                val iAuthorId = CursorColumns.columnIndex(cursor, "authorId")
                // createdAt and updatedAt are read as nullable Strings; this method does not parse
                // them into dates.
                val iCreatedAt = CursorColumns.columnIndex(cursor, "createdAt")
                val iUpdatedAt = CursorColumns.columnIndex(cursor, "updatedAt")
                // type and language are the only other columns read with no isNull check, so every
                // row yields an Int for them.
                val iType = CursorColumns.columnIndex(cursor, "type")
                val iLanguage = CursorColumns.columnIndex(cursor, "language")
                // The five text columns from body to youtubeVideoId are read with getString only
                // when isNull is false, so a SQL NULL becomes Kotlin null rather than an empty
                // string.
                val iBody = CursorColumns.columnIndex(cursor, "body")
                val iBodyColor = CursorColumns.columnIndex(cursor, "bodyColor")
                val iGifUrl = CursorColumns.columnIndex(cursor, "gifUrl")
                val iGifPreviewUrl = CursorColumns.columnIndex(cursor, "gifPreviewUrl")
                val iYoutubeVideoId = CursorColumns.columnIndex(cursor, "youtubeVideoId")
                // The columns from pollType through reports all reach Post as nullable Ints.
                // announcement, commentsOff, spoiler and pinned stay numbers here and are not
                // turned into Booleans. Long.toInt() keeps only the low 32 bits, so a stored
                // 4294967297 arrives as 1.
                val iPollType = CursorColumns.columnIndex(cursor, "pollType")
                val iPollLength = CursorColumns.columnIndex(cursor, "pollLength")
                val iShareType = CursorColumns.columnIndex(cursor, "shareType")
                val iSharedId = CursorColumns.columnIndex(cursor, "sharedId")
                val iPhotosLayoutType = CursorColumns.columnIndex(cursor, "photosLayoutType")
                val iEventId = CursorColumns.columnIndex(cursor, "eventId")
                val iStatus = CursorColumns.columnIndex(cursor, "status")
                val iAnnouncement = CursorColumns.columnIndex(cursor, "announcement")
                val iCommentsOff = CursorColumns.columnIndex(cursor, "commentsOff")
                val iSpoiler = CursorColumns.columnIndex(cursor, "spoiler")
                val iPinned = CursorColumns.columnIndex(cursor, "pinned")
                val iStats = CursorColumns.columnIndex(cursor, "stats")
                val iComments = CursorColumns.columnIndex(cursor, "comments")
                val iStars = CursorColumns.columnIndex(cursor, "stars")
                val iSaves = CursorColumns.columnIndex(cursor, "saves")
                val iReports = CursorColumns.columnIndex(cursor, "reports")
                // The eight reaction columns are nullable Ints handled the same way. A NULL count
                // stays null and is not turned into 0, so callers must tell a missing count apart
                // from a zero count.
                val iReactionsLike = CursorColumns.columnIndex(cursor, "reactionsLike")
                val iReactionsLove = CursorColumns.columnIndex(cursor, "reactionsLove")
                val iReactionsCare = CursorColumns.columnIndex(cursor, "reactionsCare")
                val iReactionsLaugh = CursorColumns.columnIndex(cursor, "reactionsLaugh")
                val iReactionsWow = CursorColumns.columnIndex(cursor, "reactionsWow")
                val iReactionsBoring = CursorColumns.columnIndex(cursor, "reactionsBoring")
                val iReactionsSad = CursorColumns.columnIndex(cursor, "reactionsSad")
                val iReactionsAngry = CursorColumns.columnIndex(cursor, "reactionsAngry")
                // photos, photosWidths, photosHeights, video and videoThumbnail are each read as
                // one String; this method does not split or parse them. videoDuration and the two
                // thumbnail sizes are nullable Ints.
                val iPhotos = CursorColumns.columnIndex(cursor, "photos")
                val iPhotosWidths = CursorColumns.columnIndex(cursor, "photosWidths")
                val iPhotosHeights = CursorColumns.columnIndex(cursor, "photosHeights")
                val iVideo = CursorColumns.columnIndex(cursor, "video")
                val iVideoDuration = CursorColumns.columnIndex(cursor, "videoDuration")
                val iVideoThumbnail = CursorColumns.columnIndex(cursor, "videoThumbnail")
                val iVideoThumbnailWidth = CursorColumns.columnIndex(cursor, "videoThumbnailWidth")
                val iVideoThumbnailHeight = CursorColumns.columnIndex(cursor, "videoThumbnailHeight")
                // The four pollChoices columns are single Strings passed through unchanged, while
                // pollMinutesLeft and pollUserChoiceId are nullable Ints.
                val iPollChoicesIds = CursorColumns.columnIndex(cursor, "pollChoicesIds")
                val iPollChoices = CursorColumns.columnIndex(cursor, "pollChoices")
                val iPollChoicesIcons = CursorColumns.columnIndex(cursor, "pollChoicesIcons")
                val iPollChoicesVotes = CursorColumns.columnIndex(cursor, "pollChoicesVotes")
                val iPollMinutesLeft = CursorColumns.columnIndex(cursor, "pollMinutesLeft")
                val iPollUserChoiceId = CursorColumns.columnIndex(cursor, "pollUserChoiceId")
                // Of the shared user columns, the nine from Username to AcctStatus are Strings and
                // the four counts are Ints. sharedUserIsFollowed is the first of five columns
                // turned into a Boolean with it != 0. So 1 or 2 gives true, 0 gives false and NULL
                // stays null, and the narrowing to Int happens first, so 4294967296 also gives
                // false.
                val iSharedUserUsername = CursorColumns.columnIndex(cursor, "sharedUserUsername")
                val iSharedUserDisplayName = CursorColumns.columnIndex(cursor, "sharedUserDisplayName")
                val iSharedUserIntro = CursorColumns.columnIndex(cursor, "sharedUserIntro")
                val iSharedUserProfilePicture = CursorColumns.columnIndex(cursor, "sharedUserProfilePicture")
                val iSharedUserGoogleProfilePicture = CursorColumns.columnIndex(cursor, "sharedUserGoogleProfilePicture")
                val iSharedUserProfileCover = CursorColumns.columnIndex(cursor, "sharedUserProfileCover")
                val iSharedUserJoinedAt = CursorColumns.columnIndex(cursor, "sharedUserJoinedAt")
                val iSharedUserMembership = CursorColumns.columnIndex(cursor, "sharedUserMembership")
                val iSharedUserAcctStatus = CursorColumns.columnIndex(cursor, "sharedUserAcctStatus")
                val iSharedUserStars = CursorColumns.columnIndex(cursor, "sharedUserStars")
                val iSharedUserFollowing = CursorColumns.columnIndex(cursor, "sharedUserFollowing")
                val iSharedUserFollowers = CursorColumns.columnIndex(cursor, "sharedUserFollowers")
                val iSharedUserPosts = CursorColumns.columnIndex(cursor, "sharedUserPosts")
                val iSharedUserIsFollowed = CursorColumns.columnIndex(cursor, "sharedUserIsFollowed")
                // The anime and manga groups mix types. The titles, images and
                // sharedMangaPublishedFrom are Strings; status, episodes, year, volumes and both
                // type columns are nullable Ints.
                val iSharedAnimeTitle = CursorColumns.columnIndex(cursor, "sharedAnimeTitle")
                val iSharedAnimeStatus = CursorColumns.columnIndex(cursor, "sharedAnimeStatus")
                val iSharedAnimeEpisodes = CursorColumns.columnIndex(cursor, "sharedAnimeEpisodes")
                val iSharedAnimeYear = CursorColumns.columnIndex(cursor, "sharedAnimeYear")
                val iSharedAnimeType = CursorColumns.columnIndex(cursor, "sharedAnimeType")
                val iSharedAnimeImage = CursorColumns.columnIndex(cursor, "sharedAnimeImage")
                val iSharedMangaTitle = CursorColumns.columnIndex(cursor, "sharedMangaTitle")
                val iSharedMangaStatus = CursorColumns.columnIndex(cursor, "sharedMangaStatus")
                val iSharedMangaVolumes = CursorColumns.columnIndex(cursor, "sharedMangaVolumes")
                val iSharedMangaPublishedFrom = CursorColumns.columnIndex(cursor, "sharedMangaPublishedFrom")
                val iSharedMangaType = CursorColumns.columnIndex(cursor, "sharedMangaType")
                val iSharedMangaImage = CursorColumns.columnIndex(cursor, "sharedMangaImage")
                // participationEventId and participationEventSection are nullable Ints, and the
                // event name and image are nullable Strings.
                val iParticipationEventId = CursorColumns.columnIndex(cursor, "participationEventId")
                val iParticipationEventName = CursorColumns.columnIndex(cursor, "participationEventName")
                val iParticipationEventSection = CursorColumns.columnIndex(cursor, "participationEventSection")
                val iParticipationEventImage = CursorColumns.columnIndex(cursor, "participationEventImage")
                // The author group follows the shared user pattern: nine String columns, six Int
                // columns from ExpPoints to Posts, and three Booleans (authorIsFollowed,
                // authorIsBlocked, authorIsBlocking) built from non-zero tests.
                val iAuthorUsername = CursorColumns.columnIndex(cursor, "authorUsername")
                val iAuthorDisplayName = CursorColumns.columnIndex(cursor, "authorDisplayName")
                val iAuthorIntro = CursorColumns.columnIndex(cursor, "authorIntro")
                val iAuthorProfilePicture = CursorColumns.columnIndex(cursor, "authorProfilePicture")
                val iAuthorGoogleProfilePicture = CursorColumns.columnIndex(cursor, "authorGoogleProfilePicture")
                val iAuthorProfileCover = CursorColumns.columnIndex(cursor, "authorProfileCover")
                val iAuthorJoinedAt = CursorColumns.columnIndex(cursor, "authorJoinedAt")
                val iAuthorMembership = CursorColumns.columnIndex(cursor, "authorMembership")
                val iAuthorAcctStatus = CursorColumns.columnIndex(cursor, "authorAcctStatus")
                val iAuthorExpPoints = CursorColumns.columnIndex(cursor, "authorExpPoints")
                val iAuthorStars = CursorColumns.columnIndex(cursor, "authorStars")
                val iAuthorBadge = CursorColumns.columnIndex(cursor, "authorBadge")
                val iAuthorFollowing = CursorColumns.columnIndex(cursor, "authorFollowing")
                val iAuthorFollowers = CursorColumns.columnIndex(cursor, "authorFollowers")
                val iAuthorPosts = CursorColumns.columnIndex(cursor, "authorPosts")
                val iAuthorIsFollowed = CursorColumns.columnIndex(cursor, "authorIsFollowed")
                val iAuthorIsBlocked = CursorColumns.columnIndex(cursor, "authorIsBlocked")
                val iAuthorIsBlocking = CursorColumns.columnIndex(cursor, "authorIsBlocking")
                // isStarGiven is the fifth and last Boolean column. userReaction and
                // mentionedUserId stay nullable Ints.
                val iIsStarGiven = CursorColumns.columnIndex(cursor, "isStarGiven")
                val iUserReaction = CursorColumns.columnIndex(cursor, "userReaction")
                val iMentionedUserId = CursorColumns.columnIndex(cursor, "mentionedUserId")
                // reportType and reportNote are nullable Strings, unlike the many type columns
                // above that are read as Ints.
                val iReportType = CursorColumns.columnIndex(cursor, "reportType")
                val iReportNote = CursorColumns.columnIndex(cursor, "reportNote")
                // sorted and label are the last two columns, both nullable Ints. Any new column
                // needs an index lookup in this block and a matching argument in the Post
                // constructor below.
                val iSorted = CursorColumns.columnIndex(cursor, "sorted")
                val iLabel = CursorColumns.columnIndex(cursor, "label")

                // The list starts empty, so a query with no rows returns an empty list, never
                // null.
                val acc = ArrayList<Post>()
                // moveToNext returns false once no row is left, so zero rows skip the body and
                // each row is visited once in the cursor's order.
                while (cursor.moveToNext()) {
                    // One Post is added per row, in the order the SQL returns rows, and nothing is
                    // removed or merged. Two rows with the same id become two separate Posts.
                    // Every argument is named and depends only on the current row, so reordering
                    // the arguments does not change the result.
                    acc.add(
                        Post(
                            id = cursor.getLong(iId).toInt(),
                            mstaId = cursor.getLong(iMstaId).toInt(),
                            authorId = cursor.getLong(iAuthorId).toInt(),
                            createdAt = if (cursor.isNull(iCreatedAt)) null else cursor.getString(iCreatedAt),
                            updatedAt = if (cursor.isNull(iUpdatedAt)) null else cursor.getString(iUpdatedAt),
                            type = cursor.getLong(iType).toInt(),
                            language = cursor.getLong(iLanguage).toInt(),
                            body = if (cursor.isNull(iBody)) null else cursor.getString(iBody),
                            bodyColor = if (cursor.isNull(iBodyColor)) null else cursor.getString(iBodyColor),
                            gifUrl = if (cursor.isNull(iGifUrl)) null else cursor.getString(iGifUrl),
                            gifPreviewUrl = if (cursor.isNull(iGifPreviewUrl)) null else cursor.getString(iGifPreviewUrl),
                            youtubeVideoId = if (cursor.isNull(iYoutubeVideoId)) null else cursor.getString(iYoutubeVideoId),
                            pollType = if (cursor.isNull(iPollType)) null else cursor.getLong(iPollType).toInt(),
                            pollLength = if (cursor.isNull(iPollLength)) null else cursor.getLong(iPollLength).toInt(),
                            shareType = if (cursor.isNull(iShareType)) null else cursor.getLong(iShareType).toInt(),
                            sharedId = if (cursor.isNull(iSharedId)) null else cursor.getLong(iSharedId).toInt(),
                            photosLayoutType = if (cursor.isNull(iPhotosLayoutType)) null else cursor.getLong(iPhotosLayoutType).toInt(),
                            eventId = if (cursor.isNull(iEventId)) null else cursor.getLong(iEventId).toInt(),
                            status = if (cursor.isNull(iStatus)) null else cursor.getLong(iStatus).toInt(),
                            announcement = if (cursor.isNull(iAnnouncement)) null else cursor.getLong(iAnnouncement).toInt(),
                            commentsOff = if (cursor.isNull(iCommentsOff)) null else cursor.getLong(iCommentsOff).toInt(),
                            spoiler = if (cursor.isNull(iSpoiler)) null else cursor.getLong(iSpoiler).toInt(),
                            pinned = if (cursor.isNull(iPinned)) null else cursor.getLong(iPinned).toInt(),
                            stats = if (cursor.isNull(iStats)) null else cursor.getLong(iStats).toInt(),
                            comments = if (cursor.isNull(iComments)) null else cursor.getLong(iComments).toInt(),
                            stars = if (cursor.isNull(iStars)) null else cursor.getLong(iStars).toInt(),
                            saves = if (cursor.isNull(iSaves)) null else cursor.getLong(iSaves).toInt(),
                            reports = if (cursor.isNull(iReports)) null else cursor.getLong(iReports).toInt(),
                            reactionsLike = if (cursor.isNull(iReactionsLike)) null else cursor.getLong(iReactionsLike).toInt(),
                            reactionsLove = if (cursor.isNull(iReactionsLove)) null else cursor.getLong(iReactionsLove).toInt(),
                            reactionsCare = if (cursor.isNull(iReactionsCare)) null else cursor.getLong(iReactionsCare).toInt(),
                            reactionsLaugh = if (cursor.isNull(iReactionsLaugh)) null else cursor.getLong(iReactionsLaugh).toInt(),
                            reactionsWow = if (cursor.isNull(iReactionsWow)) null else cursor.getLong(iReactionsWow).toInt(),
                            reactionsBoring = if (cursor.isNull(iReactionsBoring)) null else cursor.getLong(iReactionsBoring).toInt(),
                            reactionsSad = if (cursor.isNull(iReactionsSad)) null else cursor.getLong(iReactionsSad).toInt(),
                            reactionsAngry = if (cursor.isNull(iReactionsAngry)) null else cursor.getLong(iReactionsAngry).toInt(),
                            photos = if (cursor.isNull(iPhotos)) null else cursor.getString(iPhotos),
                            photosWidths = if (cursor.isNull(iPhotosWidths)) null else cursor.getString(iPhotosWidths),
                            photosHeights = if (cursor.isNull(iPhotosHeights)) null else cursor.getString(iPhotosHeights),
                            video = if (cursor.isNull(iVideo)) null else cursor.getString(iVideo),
                            videoDuration = if (cursor.isNull(iVideoDuration)) null else cursor.getLong(iVideoDuration).toInt(),
                            videoThumbnail = if (cursor.isNull(iVideoThumbnail)) null else cursor.getString(iVideoThumbnail),
                            videoThumbnailWidth = if (cursor.isNull(iVideoThumbnailWidth)) null else cursor.getLong(iVideoThumbnailWidth).toInt(),
                            videoThumbnailHeight = if (cursor.isNull(iVideoThumbnailHeight)) null else cursor.getLong(iVideoThumbnailHeight).toInt(),
                            pollChoicesIds = if (cursor.isNull(iPollChoicesIds)) null else cursor.getString(iPollChoicesIds),
                            pollChoices = if (cursor.isNull(iPollChoices)) null else cursor.getString(iPollChoices),
                            pollChoicesIcons = if (cursor.isNull(iPollChoicesIcons)) null else cursor.getString(iPollChoicesIcons),
                            pollChoicesVotes = if (cursor.isNull(iPollChoicesVotes)) null else cursor.getString(iPollChoicesVotes),
                            pollMinutesLeft = if (cursor.isNull(iPollMinutesLeft)) null else cursor.getLong(iPollMinutesLeft).toInt(),
                            pollUserChoiceId = if (cursor.isNull(iPollUserChoiceId)) null else cursor.getLong(iPollUserChoiceId).toInt(),
                            sharedUserUsername = if (cursor.isNull(iSharedUserUsername)) null else cursor.getString(iSharedUserUsername),
                            sharedUserDisplayName = if (cursor.isNull(iSharedUserDisplayName)) null else cursor.getString(iSharedUserDisplayName),
                            sharedUserIntro = if (cursor.isNull(iSharedUserIntro)) null else cursor.getString(iSharedUserIntro),
                            sharedUserProfilePicture = if (cursor.isNull(iSharedUserProfilePicture)) null else cursor.getString(iSharedUserProfilePicture),
                            sharedUserGoogleProfilePicture = if (cursor.isNull(iSharedUserGoogleProfilePicture)) null else cursor.getString(iSharedUserGoogleProfilePicture),
                            sharedUserProfileCover = if (cursor.isNull(iSharedUserProfileCover)) null else cursor.getString(iSharedUserProfileCover),
                            sharedUserJoinedAt = if (cursor.isNull(iSharedUserJoinedAt)) null else cursor.getString(iSharedUserJoinedAt),
                            sharedUserMembership = if (cursor.isNull(iSharedUserMembership)) null else cursor.getString(iSharedUserMembership),
                            sharedUserAcctStatus = if (cursor.isNull(iSharedUserAcctStatus)) null else cursor.getString(iSharedUserAcctStatus),
                            sharedUserStars = if (cursor.isNull(iSharedUserStars)) null else cursor.getLong(iSharedUserStars).toInt(),
                            sharedUserFollowing = if (cursor.isNull(iSharedUserFollowing)) null else cursor.getLong(iSharedUserFollowing).toInt(),
                            sharedUserFollowers = if (cursor.isNull(iSharedUserFollowers)) null else cursor.getLong(iSharedUserFollowers).toInt(),
                            sharedUserPosts = if (cursor.isNull(iSharedUserPosts)) null else cursor.getLong(iSharedUserPosts).toInt(),
                            sharedUserIsFollowed = if (cursor.isNull(iSharedUserIsFollowed)) null else cursor.getLong(iSharedUserIsFollowed).toInt().let { it != 0 },
                            sharedAnimeTitle = if (cursor.isNull(iSharedAnimeTitle)) null else cursor.getString(iSharedAnimeTitle),
                            sharedAnimeStatus = if (cursor.isNull(iSharedAnimeStatus)) null else cursor.getLong(iSharedAnimeStatus).toInt(),
                            sharedAnimeEpisodes = if (cursor.isNull(iSharedAnimeEpisodes)) null else cursor.getLong(iSharedAnimeEpisodes).toInt(),
                            sharedAnimeYear = if (cursor.isNull(iSharedAnimeYear)) null else cursor.getLong(iSharedAnimeYear).toInt(),
                            sharedAnimeType = if (cursor.isNull(iSharedAnimeType)) null else cursor.getLong(iSharedAnimeType).toInt(),
                            sharedAnimeImage = if (cursor.isNull(iSharedAnimeImage)) null else cursor.getString(iSharedAnimeImage),
                            sharedMangaTitle = if (cursor.isNull(iSharedMangaTitle)) null else cursor.getString(iSharedMangaTitle),
                            sharedMangaStatus = if (cursor.isNull(iSharedMangaStatus)) null else cursor.getLong(iSharedMangaStatus).toInt(),
                            sharedMangaVolumes = if (cursor.isNull(iSharedMangaVolumes)) null else cursor.getLong(iSharedMangaVolumes).toInt(),
                            sharedMangaPublishedFrom = if (cursor.isNull(iSharedMangaPublishedFrom)) null else cursor.getString(iSharedMangaPublishedFrom),
                            sharedMangaType = if (cursor.isNull(iSharedMangaType)) null else cursor.getLong(iSharedMangaType).toInt(),
                            sharedMangaImage = if (cursor.isNull(iSharedMangaImage)) null else cursor.getString(iSharedMangaImage),
                            participationEventId = if (cursor.isNull(iParticipationEventId)) null else cursor.getLong(iParticipationEventId).toInt(),
                            participationEventName = if (cursor.isNull(iParticipationEventName)) null else cursor.getString(iParticipationEventName),
                            participationEventSection = if (cursor.isNull(iParticipationEventSection)) null else cursor.getLong(iParticipationEventSection).toInt(),
                            participationEventImage = if (cursor.isNull(iParticipationEventImage)) null else cursor.getString(iParticipationEventImage),
                            authorUsername = if (cursor.isNull(iAuthorUsername)) null else cursor.getString(iAuthorUsername),
                            authorDisplayName = if (cursor.isNull(iAuthorDisplayName)) null else cursor.getString(iAuthorDisplayName),
                            authorIntro = if (cursor.isNull(iAuthorIntro)) null else cursor.getString(iAuthorIntro),
                            authorProfilePicture = if (cursor.isNull(iAuthorProfilePicture)) null else cursor.getString(iAuthorProfilePicture),
                            authorGoogleProfilePicture = if (cursor.isNull(iAuthorGoogleProfilePicture)) null else cursor.getString(iAuthorGoogleProfilePicture),
                            authorProfileCover = if (cursor.isNull(iAuthorProfileCover)) null else cursor.getString(iAuthorProfileCover),
                            authorJoinedAt = if (cursor.isNull(iAuthorJoinedAt)) null else cursor.getString(iAuthorJoinedAt),
                            authorMembership = if (cursor.isNull(iAuthorMembership)) null else cursor.getString(iAuthorMembership),
                            authorAcctStatus = if (cursor.isNull(iAuthorAcctStatus)) null else cursor.getString(iAuthorAcctStatus),
                            authorExpPoints = if (cursor.isNull(iAuthorExpPoints)) null else cursor.getLong(iAuthorExpPoints).toInt(),
                            authorStars = if (cursor.isNull(iAuthorStars)) null else cursor.getLong(iAuthorStars).toInt(),
                            authorBadge = if (cursor.isNull(iAuthorBadge)) null else cursor.getLong(iAuthorBadge).toInt(),
                            authorFollowing = if (cursor.isNull(iAuthorFollowing)) null else cursor.getLong(iAuthorFollowing).toInt(),
                            authorFollowers = if (cursor.isNull(iAuthorFollowers)) null else cursor.getLong(iAuthorFollowers).toInt(),
                            authorPosts = if (cursor.isNull(iAuthorPosts)) null else cursor.getLong(iAuthorPosts).toInt(),
                            authorIsFollowed = if (cursor.isNull(iAuthorIsFollowed)) null else cursor.getLong(iAuthorIsFollowed).toInt().let { it != 0 },
                            authorIsBlocked = if (cursor.isNull(iAuthorIsBlocked)) null else cursor.getLong(iAuthorIsBlocked).toInt().let { it != 0 },
                            authorIsBlocking = if (cursor.isNull(iAuthorIsBlocking)) null else cursor.getLong(iAuthorIsBlocking).toInt().let { it != 0 },
                            isStarGiven = if (cursor.isNull(iIsStarGiven)) null else cursor.getLong(iIsStarGiven).toInt().let { it != 0 },
                            userReaction = if (cursor.isNull(iUserReaction)) null else cursor.getLong(iUserReaction).toInt(),
                            mentionedUserId = if (cursor.isNull(iMentionedUserId)) null else cursor.getLong(iMentionedUserId).toInt(),
                            reportType = if (cursor.isNull(iReportType)) null else cursor.getString(iReportType),
                            reportNote = if (cursor.isNull(iReportNote)) null else cursor.getString(iReportNote),
                            sorted = if (cursor.isNull(iSorted)) null else cursor.getLong(iSorted).toInt(),
                            label = if (cursor.isNull(iLabel)) null else cursor.getLong(iLabel).toInt(),
                        )
                    )
                }
                // The full list is the value of the try expression and so the method's return
                // value. It is built from values read out of the cursor and holds no reference to
                // the cursor itself.
                acc
            } finally {
                // This runs on a normal return and also when a lookup, a read or a Post
                // constructor throws. In the throwing case the cursor is still released, and the
                // exception then reaches the caller with no list.
                cursor.close()
            }
        }
    }
}
