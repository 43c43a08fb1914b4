/*
 * Turns the rows of a database query into Post objects through one static function on PostDao's
 * companion. The function gets a cursor from connection.e0 called with query.b(), hands that
 * cursor to the function returned by query.a(), and resolves every column index by name once. A
 * loop guarded by cursor.a0() then reads each column into a local, builds one Post per pass and
 * appends it to a list. Integer columns are narrowed from Long to Int, and five flag columns
 * become nullable Booleans. The cursor is closed in a finally block before the filled list is
 * returned.
 */
package app.post.dao

import app.coroutine.AbstractQuery
import app.model.Post
import k5.QueryRequest
import mc.CursorColumns.getColumnIndex
import u5.DbConnection

/**
 * PostDao declares no members of its own outside the companion object, so callers reach the query
 * function as PostDao.queryPosts3 without creating an instance.
 */
class PostDao : AbstractQuery() {
    /**
     * The companion holds no fields, so each call works only on its two arguments and the list it
     * creates itself.
     */
    companion object {
        // Reads every post row of the query into a list.
        @JvmStatic
        fun queryPosts3(query: QueryRequest, connection: DbConnection): ArrayList<Post> {
            // The cursor comes from connection.e0 called with query.b(). It is the only resource
            // this function holds, and the finally block at the end releases it.
            val cursor = connection.e0(query.b())
            // The function returned by query.a() is invoked with the new cursor before any column
            // index is looked up or any row is read, so its effect on the cursor comes first. Any
            // value it returns is ignored.
            query.a().invoke(cursor)
            // A new list is created on every call. When the loop body never runs it stays empty
            // rather than null, and otherwise it holds rows in the order the loop visits them.
            val suspendResult = ArrayList<Post>()
            try {
                // Every index is resolved by column name once, before the loop, and reused for
                // every row, so the cost of name lookup does not grow with the row count. Each
                // string must match a column name that the statement from query.b() produces.
                // Renaming a column in the query without changing the string here breaks the
                // mapping for that one field.
                val _cursorIndexOfId = getColumnIndex(cursor, "id")
                val _cursorIndexOfMstaId = getColumnIndex(cursor, "mstaId")
                val _cursorIndexOfAuthorId = getColumnIndex(cursor, "authorId")
                // createdAt and updatedAt are read as text further down, not as numbers. Whatever
                // format the database stores therefore reaches Post unchanged.
                val _cursorIndexOfCreatedAt = getColumnIndex(cursor, "createdAt")
                val _cursorIndexOfUpdatedAt = getColumnIndex(cursor, "updatedAt")
                // type and language, like id, mstaId and authorId, are read in the loop without an
                // isNull guard. They end up as non-null Int values.
                val _cursorIndexOfType = getColumnIndex(cursor, "type")
                val _cursorIndexOfLanguage = getColumnIndex(cursor, "language")
                // The columns from body through youtubeVideoId are nullable text. A NULL in any of
                // them reaches Post as null.
                val _cursorIndexOfBody = getColumnIndex(cursor, "body")
                val _cursorIndexOfBodyColor = getColumnIndex(cursor, "bodyColor")
                val _cursorIndexOfGifUrl = getColumnIndex(cursor, "gifUrl")
                val _cursorIndexOfGifPreviewUrl = getColumnIndex(cursor, "gifPreviewUrl")
                val _cursorIndexOfYoutubeVideoId = getColumnIndex(cursor, "youtubeVideoId")
                // From pollType on, every numeric column is checked with isNull before it is read.
                // A NULL therefore reaches Post as null, not as zero.
                val _cursorIndexOfPollType = getColumnIndex(cursor, "pollType")
                val _cursorIndexOfPollLength = getColumnIndex(cursor, "pollLength")
                val _cursorIndexOfShareType = getColumnIndex(cursor, "shareType")
                val _cursorIndexOfSharedId = getColumnIndex(cursor, "sharedId")
                val _cursorIndexOfPhotosLayoutType = getColumnIndex(cursor, "photosLayoutType")
                val _cursorIndexOfEventId = getColumnIndex(cursor, "eventId")
                val _cursorIndexOfStatus = getColumnIndex(cursor, "status")
                val _cursorIndexOfAnnouncement = getColumnIndex(cursor, "announcement")
                val _cursorIndexOfCommentsOff = getColumnIndex(cursor, "commentsOff")
                val _cursorIndexOfSpoiler = getColumnIndex(cursor, "spoiler")
                val _cursorIndexOfPinned = getColumnIndex(cursor, "pinned")
                // stats, comments, stars, saves, reports and the reaction counts after them are
                // separate integer columns, each filling one Post field. Nothing here sums them or
                // checks them against each other.
                val _cursorIndexOfStats = getColumnIndex(cursor, "stats")
                val _cursorIndexOfComments = getColumnIndex(cursor, "comments")
                val _cursorIndexOfStars = getColumnIndex(cursor, "stars")
                val _cursorIndexOfSaves = getColumnIndex(cursor, "saves")
                val _cursorIndexOfReports = getColumnIndex(cursor, "reports")
                val _cursorIndexOfReactionsLike = getColumnIndex(cursor, "reactionsLike")
                val _cursorIndexOfReactionsLove = getColumnIndex(cursor, "reactionsLove")
                val _cursorIndexOfReactionsCare = getColumnIndex(cursor, "reactionsCare")
                val _cursorIndexOfReactionsLaugh = getColumnIndex(cursor, "reactionsLaugh")
                val _cursorIndexOfReactionsWow = getColumnIndex(cursor, "reactionsWow")
                val _cursorIndexOfReactionsBoring = getColumnIndex(cursor, "reactionsBoring")
                val _cursorIndexOfReactionsSad = getColumnIndex(cursor, "reactionsSad")
                val _cursorIndexOfReactionsAngry = getColumnIndex(cursor, "reactionsAngry")
                // photos, photosWidths and photosHeights are three separate text columns. This
                // function does no splitting or parsing, so any relation between the three is left
                // to whatever reads the Post.
                val _cursorIndexOfPhotos = getColumnIndex(cursor, "photos")
                val _cursorIndexOfPhotosWidths = getColumnIndex(cursor, "photosWidths")
                val _cursorIndexOfPhotosHeights = getColumnIndex(cursor, "photosHeights")
                // video and videoThumbnail are text, while videoDuration and the thumbnail width
                // and height are integers. The read used for each column in the loop must match
                // the declared type of the matching Post parameter.
                val _cursorIndexOfVideo = getColumnIndex(cursor, "video")
                val _cursorIndexOfVideoDuration = getColumnIndex(cursor, "videoDuration")
                val _cursorIndexOfVideoThumbnail = getColumnIndex(cursor, "videoThumbnail")
                val _cursorIndexOfVideoThumbnailWidth = getColumnIndex(cursor, "videoThumbnailWidth")
                val _cursorIndexOfVideoThumbnailHeight = getColumnIndex(cursor,
                    "videoThumbnailHeight")
                // The four pollChoices columns are text, and pollMinutesLeft and pollUserChoiceId
                // are integers. The choice columns are passed on as raw text.
                val _cursorIndexOfPollChoicesIds = getColumnIndex(cursor, "pollChoicesIds")
                val _cursorIndexOfPollChoices = getColumnIndex(cursor, "pollChoices")
                val _cursorIndexOfPollChoicesIcons = getColumnIndex(cursor, "pollChoicesIcons")
                val _cursorIndexOfPollChoicesVotes = getColumnIndex(cursor, "pollChoicesVotes")
                val _cursorIndexOfPollMinutesLeft = getColumnIndex(cursor, "pollMinutesLeft")
                val _cursorIndexOfPollUserChoiceId = getColumnIndex(cursor, "pollUserChoiceId")
                // The sharedUser columns mirror the author columns below, except that this query
                // has no expPoints, badge, isBlocked or isBlocking column for the shared user.
                val _cursorIndexOfSharedUserUsername = getColumnIndex(cursor,
                    "sharedUserUsername")
                val _cursorIndexOfSharedUserDisplayName = getColumnIndex(cursor,
                    "sharedUserDisplayName")
                val _cursorIndexOfSharedUserIntro = getColumnIndex(cursor, "sharedUserIntro")
                val _cursorIndexOfSharedUserProfilePicture = getColumnIndex(cursor,
                    "sharedUserProfilePicture")
                val _cursorIndexOfSharedUserGoogleProfilePicture = getColumnIndex(cursor,
                    "sharedUserGoogleProfilePicture")
                val _cursorIndexOfSharedUserProfileCover = getColumnIndex(cursor,
                    "sharedUserProfileCover")
                val _cursorIndexOfSharedUserJoinedAt = getColumnIndex(cursor, "sharedUserJoinedAt")
                // membership and acctStatus are read as text, not as integers, for both the shared
                // user and the author.
                val _cursorIndexOfSharedUserMembership = getColumnIndex(cursor,
                    "sharedUserMembership")
                val _cursorIndexOfSharedUserAcctStatus = getColumnIndex(cursor,
                    "sharedUserAcctStatus")
                val _cursorIndexOfSharedUserStars = getColumnIndex(cursor, "sharedUserStars")
                val _cursorIndexOfSharedUserFollowing = getColumnIndex(cursor, "sharedUserFollowing")
                val _cursorIndexOfSharedUserFollowers = getColumnIndex(cursor, "sharedUserFollowers")
                val _cursorIndexOfSharedUserPosts = getColumnIndex(cursor, "sharedUserPosts")
                // sharedUserIsFollowed is stored as an integer but becomes a nullable Boolean in
                // the loop, through the two-step conversion there.
                val _cursorIndexOfSharedUserIsFollowed = getColumnIndex(cursor,
                    "sharedUserIsFollowed")
                // The sharedAnime and sharedManga groups have the same shape apart from episodes
                // and year versus volumes and publishedFrom. Year is an integer, while
                // publishedFrom is text.
                val _cursorIndexOfSharedAnimeTitle = getColumnIndex(cursor, "sharedAnimeTitle")
                val _cursorIndexOfSharedAnimeStatus = getColumnIndex(cursor, "sharedAnimeStatus")
                val _cursorIndexOfSharedAnimeEpisodes = getColumnIndex(cursor,
                    "sharedAnimeEpisodes")
                val _cursorIndexOfSharedAnimeYear = getColumnIndex(cursor, "sharedAnimeYear")
                val _cursorIndexOfSharedAnimeType = getColumnIndex(cursor, "sharedAnimeType")
                val _cursorIndexOfSharedAnimeImage = getColumnIndex(cursor, "sharedAnimeImage")
                val _cursorIndexOfSharedMangaTitle = getColumnIndex(cursor, "sharedMangaTitle")
                val _cursorIndexOfSharedMangaStatus = getColumnIndex(cursor, "sharedMangaStatus")
                val _cursorIndexOfSharedMangaVolumes = getColumnIndex(cursor, "sharedMangaVolumes")
                val _cursorIndexOfSharedMangaPublishedFrom = getColumnIndex(cursor,
                    "sharedMangaPublishedFrom")
                val _cursorIndexOfSharedMangaType = getColumnIndex(cursor, "sharedMangaType")
                val _cursorIndexOfSharedMangaImage = getColumnIndex(cursor, "sharedMangaImage")
                // participationEventId and participationEventSection are integers, while the name
                // and image columns are text.
                val _cursorIndexOfParticipationEventId = getColumnIndex(cursor,
                    "participationEventId")
                val _cursorIndexOfParticipationEventName = getColumnIndex(cursor,
                    "participationEventName")
                val _cursorIndexOfParticipationEventSection = getColumnIndex(cursor,
                    "participationEventSection")
                val _cursorIndexOfParticipationEventImage = getColumnIndex(cursor,
                    "participationEventImage")
                // These columns are separate from authorId above. authorId is read without a null
                // check, but every column from authorUsername on is nullable. A Post can therefore
                // carry an author id with all author details null.
                val _cursorIndexOfAuthorUsername = getColumnIndex(cursor, "authorUsername")
                val _cursorIndexOfAuthorDisplayName = getColumnIndex(cursor, "authorDisplayName")
                val _cursorIndexOfAuthorIntro = getColumnIndex(cursor, "authorIntro")
                val _cursorIndexOfAuthorProfilePicture = getColumnIndex(cursor,
                    "authorProfilePicture")
                val _cursorIndexOfAuthorGoogleProfilePicture = getColumnIndex(cursor,
                    "authorGoogleProfilePicture")
                val _cursorIndexOfAuthorProfileCover = getColumnIndex(cursor, "authorProfileCover")
                val _cursorIndexOfAuthorJoinedAt = getColumnIndex(cursor, "authorJoinedAt")
                val _cursorIndexOfAuthorMembership = getColumnIndex(cursor, "authorMembership")
                val _cursorIndexOfAuthorAcctStatus = getColumnIndex(cursor, "authorAcctStatus")
                val _cursorIndexOfAuthorExpPoints = getColumnIndex(cursor, "authorExpPoints")
                val _cursorIndexOfAuthorStars = getColumnIndex(cursor, "authorStars")
                val _cursorIndexOfAuthorBadge = getColumnIndex(cursor, "authorBadge")
                val _cursorIndexOfAuthorFollowing = getColumnIndex(cursor, "authorFollowing")
                val _cursorIndexOfAuthorFollowers = getColumnIndex(cursor, "authorFollowers")
                val _cursorIndexOfAuthorPosts = getColumnIndex(cursor, "authorPosts")
                val _cursorIndexOfAuthorIsFollowed = getColumnIndex(cursor, "authorIsFollowed")
                val _cursorIndexOfAuthorIsBlocked = getColumnIndex(cursor, "authorIsBlocked")
                val _cursorIndexOfAuthorIsBlocking = getColumnIndex(cursor, "authorIsBlocking")
                // isStarGiven gets the same integer-to-Boolean conversion as the follow and block
                // flags. userReaction and mentionedUserId stay integers.
                val _cursorIndexOfIsStarGiven = getColumnIndex(cursor, "isStarGiven")
                val _cursorIndexOfUserReaction = getColumnIndex(cursor, "userReaction")
                val _cursorIndexOfMentionedUserId = getColumnIndex(cursor, "mentionedUserId")
                // reportType and reportNote are text. sorted and label, which follow them, are
                // integers and are the last two constructor arguments.
                val _cursorIndexOfReportType = getColumnIndex(cursor, "reportType")
                val _cursorIndexOfReportNote = getColumnIndex(cursor, "reportNote")
                val _cursorIndexOfSorted = getColumnIndex(cursor, "sorted")
                val _cursorIndexOfLabel = getColumnIndex(cursor, "label")
                // The body runs once for each true result of cursor.a0() and builds exactly one
                // Post per pass. If the first call returns false, the list is returned empty.
                // Nothing inside the body calls a0 again, so each pass reads every column once
                // through the indexes resolved above.
                while(cursor.a0()) {
                    // id, mstaId and authorId are read with getLong and narrowed with toInt(),
                    // which keeps only the low 32 bits. So 7 stays 7, but 2147483648 becomes
                    // -2147483648 and 4294967297 becomes 1. No isNull check guards these three
                    // reads.
                    val _tmpId: Int
                    _tmpId = cursor.getLong(_cursorIndexOfId).toInt()
                    val _tmpMstaId: Int
                    _tmpMstaId = cursor.getLong(_cursorIndexOfMstaId).toInt()
                    val _tmpAuthorId: Int
                    _tmpAuthorId = cursor.getLong(_cursorIndexOfAuthorId).toInt()
                    // Every nullable column follows one pattern: isNull decides first, and the
                    // cell is read only when it is not NULL. createdAt keeps the stored text as it
                    // is, with no date parsing here.
                    val _tmpCreatedAt: String?
                    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = cursor.O(_cursorIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = cursor.O(_cursorIndexOfUpdatedAt)
                    }
                    // type and language are the other two non-null integers. They get the same
                    // 32-bit narrowing as id, so only values that fit in an Int reach Post
                    // unchanged.
                    val _tmpType: Int
                    _tmpType = cursor.getLong(_cursorIndexOfType).toInt()
                    val _tmpLanguage: Int
                    _tmpLanguage = cursor.getLong(_cursorIndexOfLanguage).toInt()
                    // body and bodyColor are both kept as text. bodyColor is not converted into a
                    // number or any other type here.
                    val _tmpBody: String?
                    if (cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = cursor.O(_cursorIndexOfBody)
                    }
                    val _tmpBodyColor: String?
                    if (cursor.isNull(_cursorIndexOfBodyColor)) {
                        _tmpBodyColor = null
                    } else {
                        _tmpBodyColor = cursor.O(_cursorIndexOfBodyColor)
                    }
                    val _tmpGifUrl: String?
                    if (cursor.isNull(_cursorIndexOfGifUrl)) {
                        _tmpGifUrl = null
                    } else {
                        _tmpGifUrl = cursor.O(_cursorIndexOfGifUrl)
                    }
                    val _tmpGifPreviewUrl: String?
                    if (cursor.isNull(_cursorIndexOfGifPreviewUrl)) {
                        _tmpGifPreviewUrl = null
                    } else {
                        _tmpGifPreviewUrl = cursor.O(_cursorIndexOfGifPreviewUrl)
                    }
                    val _tmpYoutubeVideoId: String?
                    if (cursor.isNull(_cursorIndexOfYoutubeVideoId)) {
                        _tmpYoutubeVideoId = null
                    } else {
                        _tmpYoutubeVideoId = cursor.O(_cursorIndexOfYoutubeVideoId)
                    }
                    // For nullable integers the null test comes before getLong. A NULL pollType
                    // reaches Post as null, while a stored 0 reaches it as 0, so the two stay
                    // distinguishable.
                    val _tmpPollType: Int?
                    if (cursor.isNull(_cursorIndexOfPollType)) {
                        _tmpPollType = null
                    } else {
                        _tmpPollType = cursor.getLong(_cursorIndexOfPollType).toInt()
                    }
                    val _tmpPollLength: Int?
                    if (cursor.isNull(_cursorIndexOfPollLength)) {
                        _tmpPollLength = null
                    } else {
                        _tmpPollLength = cursor.getLong(_cursorIndexOfPollLength).toInt()
                    }
                    val _tmpShareType: Int?
                    if (cursor.isNull(_cursorIndexOfShareType)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = cursor.getLong(_cursorIndexOfShareType).toInt()
                    }
                    // sharedId is nullable even though id, mstaId and authorId are not. A NULL
                    // sharedId does not stop the row; it passes null to Post.
                    val _tmpSharedId: Int?
                    if (cursor.isNull(_cursorIndexOfSharedId)) {
                        _tmpSharedId = null
                    } else {
                        _tmpSharedId = cursor.getLong(_cursorIndexOfSharedId).toInt()
                    }
                    val _tmpPhotosLayoutType: Int?
                    if (cursor.isNull(_cursorIndexOfPhotosLayoutType)) {
                        _tmpPhotosLayoutType = null
                    } else {
                        _tmpPhotosLayoutType = cursor.getLong(_cursorIndexOfPhotosLayoutType).toInt()
                    }
                    // eventId here and participationEventId further down are separate columns and
                    // separate Post fields. Neither is derived from the other in this function.
                    val _tmpEventId: Int?
                    if (cursor.isNull(_cursorIndexOfEventId)) {
                        _tmpEventId = null
                    } else {
                        _tmpEventId = cursor.getLong(_cursorIndexOfEventId).toInt()
                    }
                    val _tmpStatus: Int?
                    if (cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = cursor.getLong(_cursorIndexOfStatus).toInt()
                    }
                    // announcement, commentsOff, spoiler and pinned stay nullable Int rather than
                    // becoming Booleans like the isFollowed columns. A stored value such as 2
                    // therefore reaches Post as 2.
                    val _tmpAnnouncement: Int?
                    if (cursor.isNull(_cursorIndexOfAnnouncement)) {
                        _tmpAnnouncement = null
                    } else {
                        _tmpAnnouncement = cursor.getLong(_cursorIndexOfAnnouncement).toInt()
                    }
                    val _tmpCommentsOff: Int?
                    if (cursor.isNull(_cursorIndexOfCommentsOff)) {
                        _tmpCommentsOff = null
                    } else {
                        _tmpCommentsOff = cursor.getLong(_cursorIndexOfCommentsOff).toInt()
                    }
                    val _tmpSpoiler: Int?
                    if (cursor.isNull(_cursorIndexOfSpoiler)) {
                        _tmpSpoiler = null
                    } else {
                        _tmpSpoiler = cursor.getLong(_cursorIndexOfSpoiler).toInt()
                    }
                    val _tmpPinned: Int?
                    if (cursor.isNull(_cursorIndexOfPinned)) {
                        _tmpPinned = null
                    } else {
                        _tmpPinned = cursor.getLong(_cursorIndexOfPinned).toInt()
                    }
                    // The counter columns from stats through reactionsAngry use the same nullable
                    // narrowing. A count above Int.MAX_VALUE, such as 3000000000, wraps to
                    // -1294967296.
                    val _tmpStats: Int?
                    if (cursor.isNull(_cursorIndexOfStats)) {
                        _tmpStats = null
                    } else {
                        _tmpStats = cursor.getLong(_cursorIndexOfStats).toInt()
                    }
                    val _tmpComments: Int?
                    if (cursor.isNull(_cursorIndexOfComments)) {
                        _tmpComments = null
                    } else {
                        _tmpComments = cursor.getLong(_cursorIndexOfComments).toInt()
                    }
                    val _tmpStars: Int?
                    if (cursor.isNull(_cursorIndexOfStars)) {
                        _tmpStars = null
                    } else {
                        _tmpStars = cursor.getLong(_cursorIndexOfStars).toInt()
                    }
                    val _tmpSaves: Int?
                    if (cursor.isNull(_cursorIndexOfSaves)) {
                        _tmpSaves = null
                    } else {
                        _tmpSaves = cursor.getLong(_cursorIndexOfSaves).toInt()
                    }
                    val _tmpReports: Int?
                    if (cursor.isNull(_cursorIndexOfReports)) {
                        _tmpReports = null
                    } else {
                        _tmpReports = cursor.getLong(_cursorIndexOfReports).toInt()
                    }
                    // The reaction counts are read in the same order they are passed to the Post
                    // constructor: like, love, care, laugh, wow, boring, sad, angry. Keeping both
                    // lists in that order makes a missing or swapped entry easier to spot.
                    val _tmpReactionsLike: Int?
                    if (cursor.isNull(_cursorIndexOfReactionsLike)) {
                        _tmpReactionsLike = null
                    } else {
                        _tmpReactionsLike = cursor.getLong(_cursorIndexOfReactionsLike).toInt()
                    }
                    val _tmpReactionsLove: Int?
                    if (cursor.isNull(_cursorIndexOfReactionsLove)) {
                        _tmpReactionsLove = null
                    } else {
                        _tmpReactionsLove = cursor.getLong(_cursorIndexOfReactionsLove).toInt()
                    }
                    val _tmpReactionsCare: Int?
                    if (cursor.isNull(_cursorIndexOfReactionsCare)) {
                        _tmpReactionsCare = null
                    } else {
                        _tmpReactionsCare = cursor.getLong(_cursorIndexOfReactionsCare).toInt()
                    }
                    val _tmpReactionsLaugh: Int?
                    if (cursor.isNull(_cursorIndexOfReactionsLaugh)) {
                        _tmpReactionsLaugh = null
                    } else {
                        _tmpReactionsLaugh = cursor.getLong(_cursorIndexOfReactionsLaugh).toInt()
                    }
                    val _tmpReactionsWow: Int?
                    if (cursor.isNull(_cursorIndexOfReactionsWow)) {
                        _tmpReactionsWow = null
                    } else {
                        _tmpReactionsWow = cursor.getLong(_cursorIndexOfReactionsWow).toInt()
                    }
                    val _tmpReactionsBoring: Int?
                    if (cursor.isNull(_cursorIndexOfReactionsBoring)) {
                        _tmpReactionsBoring = null
                    } else {
                        _tmpReactionsBoring = cursor.getLong(_cursorIndexOfReactionsBoring).toInt()
                    }
                    val _tmpReactionsSad: Int?
                    if (cursor.isNull(_cursorIndexOfReactionsSad)) {
                        _tmpReactionsSad = null
                    } else {
                        _tmpReactionsSad = cursor.getLong(_cursorIndexOfReactionsSad).toInt()
                    }
                    val _tmpReactionsAngry: Int?
                    if (cursor.isNull(_cursorIndexOfReactionsAngry)) {
                        _tmpReactionsAngry = null
                    } else {
                        _tmpReactionsAngry = cursor.getLong(_cursorIndexOfReactionsAngry).toInt()
                    }
                    // The photos text is read only when isNull is false. A NULL photos column
                    // alongside non-null widths or heights is not rejected, because each field is
                    // taken on its own.
                    val _tmpPhotos: String?
                    if (cursor.isNull(_cursorIndexOfPhotos)) {
                        _tmpPhotos = null
                    } else {
                        _tmpPhotos = cursor.O(_cursorIndexOfPhotos)
                    }
                    val _tmpPhotosWidths: String?
                    if (cursor.isNull(_cursorIndexOfPhotosWidths)) {
                        _tmpPhotosWidths = null
                    } else {
                        _tmpPhotosWidths = cursor.O(_cursorIndexOfPhotosWidths)
                    }
                    val _tmpPhotosHeights: String?
                    if (cursor.isNull(_cursorIndexOfPhotosHeights)) {
                        _tmpPhotosHeights = null
                    } else {
                        _tmpPhotosHeights = cursor.O(_cursorIndexOfPhotosHeights)
                    }
                    // video and videoThumbnail are read independently of videoDuration. A Post can
                    // therefore get a duration with a null video, or the reverse.
                    val _tmpVideo: String?
                    if (cursor.isNull(_cursorIndexOfVideo)) {
                        _tmpVideo = null
                    } else {
                        _tmpVideo = cursor.O(_cursorIndexOfVideo)
                    }
                    // videoDuration is narrowed from Long like every integer column. Nothing here
                    // converts its unit or checks its range.
                    val _tmpVideoDuration: Int?
                    if (cursor.isNull(_cursorIndexOfVideoDuration)) {
                        _tmpVideoDuration = null
                    } else {
                        _tmpVideoDuration = cursor.getLong(_cursorIndexOfVideoDuration).toInt()
                    }
                    val _tmpVideoThumbnail: String?
                    if (cursor.isNull(_cursorIndexOfVideoThumbnail)) {
                        _tmpVideoThumbnail = null
                    } else {
                        _tmpVideoThumbnail = cursor.O(_cursorIndexOfVideoThumbnail)
                    }
                    // Thumbnail width and height are two separate nullable Int values. One can be
                    // null while the other is set.
                    val _tmpVideoThumbnailWidth: Int?
                    if (cursor.isNull(_cursorIndexOfVideoThumbnailWidth)) {
                        _tmpVideoThumbnailWidth = null
                    } else {
                        _tmpVideoThumbnailWidth = cursor.getLong(_cursorIndexOfVideoThumbnailWidth).toInt()
                    }
                    val _tmpVideoThumbnailHeight: Int?
                    if (cursor.isNull(_cursorIndexOfVideoThumbnailHeight)) {
                        _tmpVideoThumbnailHeight = null
                    } else {
                        _tmpVideoThumbnailHeight = cursor.getLong(_cursorIndexOfVideoThumbnailHeight).toInt()
                    }
                    // The four poll choice columns are read as separate strings in the order ids,
                    // choices, icons, votes, the same order the constructor takes them. Their
                    // element counts are not compared here.
                    val _tmpPollChoicesIds: String?
                    if (cursor.isNull(_cursorIndexOfPollChoicesIds)) {
                        _tmpPollChoicesIds = null
                    } else {
                        _tmpPollChoicesIds = cursor.O(_cursorIndexOfPollChoicesIds)
                    }
                    val _tmpPollChoices: String?
                    if (cursor.isNull(_cursorIndexOfPollChoices)) {
                        _tmpPollChoices = null
                    } else {
                        _tmpPollChoices = cursor.O(_cursorIndexOfPollChoices)
                    }
                    val _tmpPollChoicesIcons: String?
                    if (cursor.isNull(_cursorIndexOfPollChoicesIcons)) {
                        _tmpPollChoicesIcons = null
                    } else {
                        _tmpPollChoicesIcons = cursor.O(_cursorIndexOfPollChoicesIcons)
                    }
                    val _tmpPollChoicesVotes: String?
                    if (cursor.isNull(_cursorIndexOfPollChoicesVotes)) {
                        _tmpPollChoicesVotes = null
                    } else {
                        _tmpPollChoicesVotes = cursor.O(_cursorIndexOfPollChoicesVotes)
                    }
                    // pollMinutesLeft is taken from the row as stored. It is not recomputed from
                    // createdAt or pollLength in this function.
                    val _tmpPollMinutesLeft: Int?
                    if (cursor.isNull(_cursorIndexOfPollMinutesLeft)) {
                        _tmpPollMinutesLeft = null
                    } else {
                        _tmpPollMinutesLeft = cursor.getLong(_cursorIndexOfPollMinutesLeft).toInt()
                    }
                    // When pollUserChoiceId is NULL, it reaches Post as null rather than as any
                    // choice id.
                    val _tmpPollUserChoiceId: Int?
                    if (cursor.isNull(_cursorIndexOfPollUserChoiceId)) {
                        _tmpPollUserChoiceId = null
                    } else {
                        _tmpPollUserChoiceId = cursor.getLong(_cursorIndexOfPollUserChoiceId).toInt()
                    }
                    // The shared user's text columns, from username through acctStatus, use the
                    // same null-then-read pattern as the author's. Each is independent, so a
                    // partly filled row gives a partly filled Post.
                    val _tmpSharedUserUsername: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserUsername)) {
                        _tmpSharedUserUsername = null
                    } else {
                        _tmpSharedUserUsername = cursor.O(_cursorIndexOfSharedUserUsername)
                    }
                    val _tmpSharedUserDisplayName: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserDisplayName)) {
                        _tmpSharedUserDisplayName = null
                    } else {
                        _tmpSharedUserDisplayName = cursor.O(_cursorIndexOfSharedUserDisplayName)
                    }
                    val _tmpSharedUserIntro: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserIntro)) {
                        _tmpSharedUserIntro = null
                    } else {
                        _tmpSharedUserIntro = cursor.O(_cursorIndexOfSharedUserIntro)
                    }
                    val _tmpSharedUserProfilePicture: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserProfilePicture)) {
                        _tmpSharedUserProfilePicture = null
                    } else {
                        _tmpSharedUserProfilePicture = cursor.O(_cursorIndexOfSharedUserProfilePicture)
                    }
                    val _tmpSharedUserGoogleProfilePicture: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserGoogleProfilePicture)) {
                        _tmpSharedUserGoogleProfilePicture = null
                    } else {
                        _tmpSharedUserGoogleProfilePicture = cursor.O(_cursorIndexOfSharedUserGoogleProfilePicture)
                    }
                    val _tmpSharedUserProfileCover: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserProfileCover)) {
                        _tmpSharedUserProfileCover = null
                    } else {
                        _tmpSharedUserProfileCover = cursor.O(_cursorIndexOfSharedUserProfileCover)
                    }
                    val _tmpSharedUserJoinedAt: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserJoinedAt)) {
                        _tmpSharedUserJoinedAt = null
                    } else {
                        _tmpSharedUserJoinedAt = cursor.O(_cursorIndexOfSharedUserJoinedAt)
                    }
                    val _tmpSharedUserMembership: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserMembership)) {
                        _tmpSharedUserMembership = null
                    } else {
                        _tmpSharedUserMembership = cursor.O(_cursorIndexOfSharedUserMembership)
                    }
                    val _tmpSharedUserAcctStatus: String?
                    if (cursor.isNull(_cursorIndexOfSharedUserAcctStatus)) {
                        _tmpSharedUserAcctStatus = null
                    } else {
                        _tmpSharedUserAcctStatus = cursor.O(_cursorIndexOfSharedUserAcctStatus)
                    }
                    // The shared user's stars, following, followers and posts are nullable Int
                    // values narrowed from Long. They appear in that same order in the constructor
                    // call.
                    val _tmpSharedUserStars: Int?
                    if (cursor.isNull(_cursorIndexOfSharedUserStars)) {
                        _tmpSharedUserStars = null
                    } else {
                        _tmpSharedUserStars = cursor.getLong(_cursorIndexOfSharedUserStars).toInt()
                    }
                    val _tmpSharedUserFollowing: Int?
                    if (cursor.isNull(_cursorIndexOfSharedUserFollowing)) {
                        _tmpSharedUserFollowing = null
                    } else {
                        _tmpSharedUserFollowing = cursor.getLong(_cursorIndexOfSharedUserFollowing).toInt()
                    }
                    val _tmpSharedUserFollowers: Int?
                    if (cursor.isNull(_cursorIndexOfSharedUserFollowers)) {
                        _tmpSharedUserFollowers = null
                    } else {
                        _tmpSharedUserFollowers = cursor.getLong(_cursorIndexOfSharedUserFollowers).toInt()
                    }
                    val _tmpSharedUserPosts: Int?
                    if (cursor.isNull(_cursorIndexOfSharedUserPosts)) {
                        _tmpSharedUserPosts = null
                    } else {
                        _tmpSharedUserPosts = cursor.getLong(_cursorIndexOfSharedUserPosts).toInt()
                    }
                    // The Boolean is built in two steps. The raw value first goes into _tmp as a
                    // nullable Int, which keeps NULL apart from 0.
                    val _tmpSharedUserIsFollowed: Boolean?
                    val _tmp: Int?
                    if (cursor.isNull(_cursorIndexOfSharedUserIsFollowed)) {
                        _tmp = null
                    } else {
                        _tmp = cursor.getLong(_cursorIndexOfSharedUserIsFollowed).toInt()
                    }
                    // let runs only when _tmp is non-null. So NULL stays null, 0 becomes false,
                    // and any other value becomes true, including negatives: both 1 and -1 give
                    // true. Because narrowing to Int happens first, a stored 4294967296 becomes 0
                    // and therefore false.
                    _tmpSharedUserIsFollowed = _tmp?.let{ it != 0 }
                    // The anime title is nullable text, the status, episodes, year and type that
                    // follow are nullable integers, and the image is text again.
                    val _tmpSharedAnimeTitle: String?
                    if (cursor.isNull(_cursorIndexOfSharedAnimeTitle)) {
                        _tmpSharedAnimeTitle = null
                    } else {
                        _tmpSharedAnimeTitle = cursor.O(_cursorIndexOfSharedAnimeTitle)
                    }
                    val _tmpSharedAnimeStatus: Int?
                    if (cursor.isNull(_cursorIndexOfSharedAnimeStatus)) {
                        _tmpSharedAnimeStatus = null
                    } else {
                        _tmpSharedAnimeStatus = cursor.getLong(_cursorIndexOfSharedAnimeStatus).toInt()
                    }
                    val _tmpSharedAnimeEpisodes: Int?
                    if (cursor.isNull(_cursorIndexOfSharedAnimeEpisodes)) {
                        _tmpSharedAnimeEpisodes = null
                    } else {
                        _tmpSharedAnimeEpisodes = cursor.getLong(_cursorIndexOfSharedAnimeEpisodes).toInt()
                    }
                    val _tmpSharedAnimeYear: Int?
                    if (cursor.isNull(_cursorIndexOfSharedAnimeYear)) {
                        _tmpSharedAnimeYear = null
                    } else {
                        _tmpSharedAnimeYear = cursor.getLong(_cursorIndexOfSharedAnimeYear).toInt()
                    }
                    val _tmpSharedAnimeType: Int?
                    if (cursor.isNull(_cursorIndexOfSharedAnimeType)) {
                        _tmpSharedAnimeType = null
                    } else {
                        _tmpSharedAnimeType = cursor.getLong(_cursorIndexOfSharedAnimeType).toInt()
                    }
                    val _tmpSharedAnimeImage: String?
                    if (cursor.isNull(_cursorIndexOfSharedAnimeImage)) {
                        _tmpSharedAnimeImage = null
                    } else {
                        _tmpSharedAnimeImage = cursor.O(_cursorIndexOfSharedAnimeImage)
                    }
                    // The manga block reads title, status, volumes, publishedFrom, type and image
                    // in the same order as the constructor. publishedFrom is text, so no date or
                    // year parsing happens.
                    val _tmpSharedMangaTitle: String?
                    if (cursor.isNull(_cursorIndexOfSharedMangaTitle)) {
                        _tmpSharedMangaTitle = null
                    } else {
                        _tmpSharedMangaTitle = cursor.O(_cursorIndexOfSharedMangaTitle)
                    }
                    val _tmpSharedMangaStatus: Int?
                    if (cursor.isNull(_cursorIndexOfSharedMangaStatus)) {
                        _tmpSharedMangaStatus = null
                    } else {
                        _tmpSharedMangaStatus = cursor.getLong(_cursorIndexOfSharedMangaStatus).toInt()
                    }
                    val _tmpSharedMangaVolumes: Int?
                    if (cursor.isNull(_cursorIndexOfSharedMangaVolumes)) {
                        _tmpSharedMangaVolumes = null
                    } else {
                        _tmpSharedMangaVolumes = cursor.getLong(_cursorIndexOfSharedMangaVolumes).toInt()
                    }
                    val _tmpSharedMangaPublishedFrom: String?
                    if (cursor.isNull(_cursorIndexOfSharedMangaPublishedFrom)) {
                        _tmpSharedMangaPublishedFrom = null
                    } else {
                        _tmpSharedMangaPublishedFrom = cursor.O(_cursorIndexOfSharedMangaPublishedFrom)
                    }
                    val _tmpSharedMangaType: Int?
                    if (cursor.isNull(_cursorIndexOfSharedMangaType)) {
                        _tmpSharedMangaType = null
                    } else {
                        _tmpSharedMangaType = cursor.getLong(_cursorIndexOfSharedMangaType).toInt()
                    }
                    val _tmpSharedMangaImage: String?
                    if (cursor.isNull(_cursorIndexOfSharedMangaImage)) {
                        _tmpSharedMangaImage = null
                    } else {
                        _tmpSharedMangaImage = cursor.O(_cursorIndexOfSharedMangaImage)
                    }
                    // The participation event's id and section are integers and its name and image
                    // are text. Any of the four can be null on its own.
                    val _tmpParticipationEventId: Int?
                    if (cursor.isNull(_cursorIndexOfParticipationEventId)) {
                        _tmpParticipationEventId = null
                    } else {
                        _tmpParticipationEventId = cursor.getLong(_cursorIndexOfParticipationEventId).toInt()
                    }
                    val _tmpParticipationEventName: String?
                    if (cursor.isNull(_cursorIndexOfParticipationEventName)) {
                        _tmpParticipationEventName = null
                    } else {
                        _tmpParticipationEventName = cursor.O(_cursorIndexOfParticipationEventName)
                    }
                    val _tmpParticipationEventSection: Int?
                    if (cursor.isNull(_cursorIndexOfParticipationEventSection)) {
                        _tmpParticipationEventSection = null
                    } else {
                        _tmpParticipationEventSection = cursor.getLong(_cursorIndexOfParticipationEventSection).toInt()
                    }
                    val _tmpParticipationEventImage: String?
                    if (cursor.isNull(_cursorIndexOfParticipationEventImage)) {
                        _tmpParticipationEventImage = null
                    } else {
                        _tmpParticipationEventImage = cursor.O(_cursorIndexOfParticipationEventImage)
                    }
                    // The author's text columns, from username through acctStatus, use the same
                    // null-then-read pattern. A row whose author columns are all NULL still
                    // produces a Post with authorId set.
                    val _tmpAuthorUsername: String?
                    if (cursor.isNull(_cursorIndexOfAuthorUsername)) {
                        _tmpAuthorUsername = null
                    } else {
                        _tmpAuthorUsername = cursor.O(_cursorIndexOfAuthorUsername)
                    }
                    val _tmpAuthorDisplayName: String?
                    if (cursor.isNull(_cursorIndexOfAuthorDisplayName)) {
                        _tmpAuthorDisplayName = null
                    } else {
                        _tmpAuthorDisplayName = cursor.O(_cursorIndexOfAuthorDisplayName)
                    }
                    val _tmpAuthorIntro: String?
                    if (cursor.isNull(_cursorIndexOfAuthorIntro)) {
                        _tmpAuthorIntro = null
                    } else {
                        _tmpAuthorIntro = cursor.O(_cursorIndexOfAuthorIntro)
                    }
                    val _tmpAuthorProfilePicture: String?
                    if (cursor.isNull(_cursorIndexOfAuthorProfilePicture)) {
                        _tmpAuthorProfilePicture = null
                    } else {
                        _tmpAuthorProfilePicture = cursor.O(_cursorIndexOfAuthorProfilePicture)
                    }
                    val _tmpAuthorGoogleProfilePicture: String?
                    if (cursor.isNull(_cursorIndexOfAuthorGoogleProfilePicture)) {
                        _tmpAuthorGoogleProfilePicture = null
                    } else {
                        _tmpAuthorGoogleProfilePicture = cursor.O(_cursorIndexOfAuthorGoogleProfilePicture)
                    }
                    val _tmpAuthorProfileCover: String?
                    if (cursor.isNull(_cursorIndexOfAuthorProfileCover)) {
                        _tmpAuthorProfileCover = null
                    } else {
                        _tmpAuthorProfileCover = cursor.O(_cursorIndexOfAuthorProfileCover)
                    }
                    val _tmpAuthorJoinedAt: String?
                    if (cursor.isNull(_cursorIndexOfAuthorJoinedAt)) {
                        _tmpAuthorJoinedAt = null
                    } else {
                        _tmpAuthorJoinedAt = cursor.O(_cursorIndexOfAuthorJoinedAt)
                    }
                    val _tmpAuthorMembership: String?
                    if (cursor.isNull(_cursorIndexOfAuthorMembership)) {
                        _tmpAuthorMembership = null
                    } else {
                        _tmpAuthorMembership = cursor.O(_cursorIndexOfAuthorMembership)
                    }
                    val _tmpAuthorAcctStatus: String?
                    if (cursor.isNull(_cursorIndexOfAuthorAcctStatus)) {
                        _tmpAuthorAcctStatus = null
                    } else {
                        _tmpAuthorAcctStatus = cursor.O(_cursorIndexOfAuthorAcctStatus)
                    }
                    // authorExpPoints, authorStars, authorBadge, authorFollowing, authorFollowers
                    // and authorPosts are nullable integers narrowed from Long. They appear in
                    // that order in the constructor call.
                    val _tmpAuthorExpPoints: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorExpPoints)) {
                        _tmpAuthorExpPoints = null
                    } else {
                        _tmpAuthorExpPoints = cursor.getLong(_cursorIndexOfAuthorExpPoints).toInt()
                    }
                    val _tmpAuthorStars: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorStars)) {
                        _tmpAuthorStars = null
                    } else {
                        _tmpAuthorStars = cursor.getLong(_cursorIndexOfAuthorStars).toInt()
                    }
                    val _tmpAuthorBadge: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorBadge)) {
                        _tmpAuthorBadge = null
                    } else {
                        _tmpAuthorBadge = cursor.getLong(_cursorIndexOfAuthorBadge).toInt()
                    }
                    val _tmpAuthorFollowing: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorFollowing)) {
                        _tmpAuthorFollowing = null
                    } else {
                        _tmpAuthorFollowing = cursor.getLong(_cursorIndexOfAuthorFollowing).toInt()
                    }
                    val _tmpAuthorFollowers: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorFollowers)) {
                        _tmpAuthorFollowers = null
                    } else {
                        _tmpAuthorFollowers = cursor.getLong(_cursorIndexOfAuthorFollowers).toInt()
                    }
                    val _tmpAuthorPosts: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorPosts)) {
                        _tmpAuthorPosts = null
                    } else {
                        _tmpAuthorPosts = cursor.getLong(_cursorIndexOfAuthorPosts).toInt()
                    }
                    // _tmp_1 through _tmp_4 repeat the two-step conversion used for
                    // sharedUserIsFollowed. Each flag needs its own local because a Kotlin val can
                    // be assigned only once.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp_1: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorIsFollowed)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = cursor.getLong(_cursorIndexOfAuthorIsFollowed).toInt()
                    }
                    // authorIsFollowed follows the same rule as sharedUserIsFollowed: NULL gives
                    // null, 0 gives false, and anything else gives true.
                    _tmpAuthorIsFollowed = _tmp_1?.let{ it != 0 }
                    // authorIsBlocked and authorIsBlocking are two distinct columns converted
                    // separately. Both can be true, both can be false, or either can be null.
                    val _tmpAuthorIsBlocked: Boolean?
                    val _tmp_2: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorIsBlocked)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = cursor.getLong(_cursorIndexOfAuthorIsBlocked).toInt()
                    }
                    _tmpAuthorIsBlocked = _tmp_2?.let{ it != 0 }
                    val _tmpAuthorIsBlocking: Boolean?
                    val _tmp_3: Int?
                    if (cursor.isNull(_cursorIndexOfAuthorIsBlocking)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = cursor.getLong(_cursorIndexOfAuthorIsBlocking).toInt()
                    }
                    _tmpAuthorIsBlocking = _tmp_3?.let{ it != 0 }
                    // isStarGiven gets the same nullable Boolean conversion, so a NULL leaves the
                    // field null rather than false.
                    val _tmpIsStarGiven: Boolean?
                    val _tmp_4: Int?
                    if (cursor.isNull(_cursorIndexOfIsStarGiven)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = cursor.getLong(_cursorIndexOfIsStarGiven).toInt()
                    }
                    _tmpIsStarGiven = _tmp_4?.let{ it != 0 }
                    // userReaction stays a nullable Int, not a Boolean. Any stored number, not
                    // only 0 or 1, reaches Post as it is.
                    val _tmpUserReaction: Int?
                    if (cursor.isNull(_cursorIndexOfUserReaction)) {
                        _tmpUserReaction = null
                    } else {
                        _tmpUserReaction = cursor.getLong(_cursorIndexOfUserReaction).toInt()
                    }
                    // mentionedUserId is nullable, even though id and authorId are read without a
                    // null check.
                    val _tmpMentionedUserId: Int?
                    if (cursor.isNull(_cursorIndexOfMentionedUserId)) {
                        _tmpMentionedUserId = null
                    } else {
                        _tmpMentionedUserId = cursor.getLong(_cursorIndexOfMentionedUserId).toInt()
                    }
                    // reportType is text, unlike type and shareType, which are integers.
                    // reportNote is also text.
                    val _tmpReportType: String?
                    if (cursor.isNull(_cursorIndexOfReportType)) {
                        _tmpReportType = null
                    } else {
                        _tmpReportType = cursor.O(_cursorIndexOfReportType)
                    }
                    val _tmpReportNote: String?
                    if (cursor.isNull(_cursorIndexOfReportNote)) {
                        _tmpReportNote = null
                    } else {
                        _tmpReportNote = cursor.O(_cursorIndexOfReportNote)
                    }
                    // sorted and label are the last two columns read and the last two constructor
                    // arguments. Like the counters, they are nullable Int.
                    val _tmpSorted: Int?
                    if (cursor.isNull(_cursorIndexOfSorted)) {
                        _tmpSorted = null
                    } else {
                        _tmpSorted = cursor.getLong(_cursorIndexOfSorted).toInt()
                    }
                    val _tmpLabel: Int?
                    if (cursor.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = cursor.getLong(_cursorIndexOfLabel).toInt()
                    }
                    // Post is built positionally, so the argument order must follow its
                    // constructor exactly. Many neighbouring arguments share a type: the eight
                    // reaction counts are all Int?, and the author text fields are all String?.
                    // Swapping two of them still compiles but puts a value into the wrong field.
                    // Adding a column means adding its index lookup, its read, and its argument at
                    // the matching position.
                    val _item: Post =
                        Post(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpBodyColor,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeVideoId,_tmpPollType,_tmpPollLength,_tmpShareType,_tmpSharedId,_tmpPhotosLayoutType,_tmpEventId,_tmpStatus,_tmpAnnouncement,_tmpCommentsOff,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpComments,_tmpStars,_tmpSaves,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpPollChoicesIds,_tmpPollChoices,_tmpPollChoicesIcons,_tmpPollChoicesVotes,_tmpPollMinutesLeft,_tmpPollUserChoiceId,_tmpSharedUserUsername,_tmpSharedUserDisplayName,_tmpSharedUserIntro,_tmpSharedUserProfilePicture,_tmpSharedUserGoogleProfilePicture,_tmpSharedUserProfileCover,_tmpSharedUserJoinedAt,_tmpSharedUserMembership,_tmpSharedUserAcctStatus,_tmpSharedUserStars,_tmpSharedUserFollowing,_tmpSharedUserFollowers,_tmpSharedUserPosts,_tmpSharedUserIsFollowed,_tmpSharedAnimeTitle,_tmpSharedAnimeStatus,_tmpSharedAnimeEpisodes,_tmpSharedAnimeYear,_tmpSharedAnimeType,_tmpSharedAnimeImage,_tmpSharedMangaTitle,_tmpSharedMangaStatus,_tmpSharedMangaVolumes,_tmpSharedMangaPublishedFrom,_tmpSharedMangaType,_tmpSharedMangaImage,_tmpParticipationEventId,_tmpParticipationEventName,_tmpParticipationEventSection,_tmpParticipationEventImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorBadge,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpIsStarGiven,_tmpUserReaction,_tmpMentionedUserId,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
                    // Each Post is appended as soon as it is built, so the list follows the order
                    // in which the loop visits rows. Duplicate rows give duplicate Post objects;
                    // nothing is merged.
                    suspendResult.add(_item)
                }
            } finally {
                // The finally block closes the cursor whether the loop ends normally or a read or
                // the Post constructor throws. If something throws, the exception propagates and
                // the partly filled list is dropped.
                cursor.close()
            }
            // The list is returned only after the cursor has been closed. The caller gets a
            // mutable ArrayList that this function no longer touches.
            return suspendResult
        }
    }
}
