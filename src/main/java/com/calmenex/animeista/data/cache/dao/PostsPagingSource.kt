/*
 * Converts each page of a raw SQL query over posts into a list of Post objects for Room's paging.
 * Room's LimitOffsetPagingSource builds the LIMIT/OFFSET query for every page, watches the given
 * tables and calls convertRows to turn that query into items, and convertRows is the only method
 * this class overrides. It prepares the page query on a read-only connection taken from the DAO's
 * database and binds its arguments. It then resolves every needed column's index by name once per
 * page and steps through the rows, building one Post per row. The query must return every column
 * looked up by name, or the page load throws before any row is read.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.calmenex.animeista.data.models.Post

/**
 * The base class receives query, db and tables and uses them to build each page query and to
 * invalidate the source when the tables change. This class keeps only dao, and uses it just for
 * its __db field, so reads in convertRows go through dao.__db rather than through the db argument
 * given to the base. The vararg tables is spread with * so the base receives the same names one by
 * one.
 */
class PostsPagingSource(
    query: RoomRawQuery,
    private val dao: PostsDao_Impl,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<Post>(query, db, *tables) {

    // Reads every row of the paged query into a Post
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> {
        // performSuspending is called with isReadOnly = true and inTransaction = false, so the
        // page is read on a read-only connection without opening a transaction. The list built
        // inside the lambda becomes the value of performSuspending, and so the return value of
        // convertRows. An exception thrown inside, such as a missing column, propagates to the
        // paging caller.
        return performSuspending(dao.__db, true, false) { _connection ->
            _connection.prepare(limitOffsetQuery.sql).use { statement ->
                limitOffsetQuery.getBindingFunction().invoke(statement)
                // Every column index is resolved by name once per page rather than once per row,
                // so the loop below reads by position only. getColumnIndexOrThrow throws if a name
                // is absent from the result set, so a query that drops or renames any of these
                // columns fails here before any Post is built.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                // id, mstaId, authorId, type and language are the only columns later read without
                // a null check and passed to Post as non-null Int; every other column is read as
                // nullable.
                val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(statement, "mstaId")
                val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(statement, "authorId")
                // The two timestamp columns are kept as raw text; no parsing or time zone handling
                // happens in this method, so Post receives exactly the stored string.
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(statement, "updatedAt")
                // type and language, like id, are read without a null check. A SQL NULL in these
                // columns reaches Post as 0, because SQLite's integer getter returns 0 for NULL.
                val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
                val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(statement, "language")
                // body and bodyColor are plain text columns; bodyColor is passed through as a
                // string, not converted to a color value here.
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
                val _columnIndexOfBodyColor: Int = getColumnIndexOrThrow(statement, "bodyColor")
                // The two gif columns are read as nullable text, so a post without a gif carries
                // null in both fields as long as the stored values are NULL.
                val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(statement, "gifUrl")
                val _columnIndexOfGifPreviewUrl: Int =
                    getColumnIndexOrThrow(statement, "gifPreviewUrl")
                // youtubeVideoId is read as text, so an identifier made only of digits still
                // arrives as a string rather than a number.
                val _columnIndexOfYoutubeVideoId: Int =
                    getColumnIndexOrThrow(statement, "youtubeVideoId")
                // pollType and pollLength, like the share, layout, event and status columns after
                // them, are integers that may be NULL and arrive in Post as Int?.
                val _columnIndexOfPollType: Int = getColumnIndexOrThrow(statement, "pollType")
                val _columnIndexOfPollLength: Int = getColumnIndexOrThrow(statement, "pollLength")
                val _columnIndexOfShareType: Int = getColumnIndexOrThrow(statement, "shareType")
                val _columnIndexOfSharedId: Int = getColumnIndexOrThrow(statement, "sharedId")
                val _columnIndexOfPhotosLayoutType: Int =
                    getColumnIndexOrThrow(statement, "photosLayoutType")
                // eventId is separate from participationEventId further down; both are read, each
                // from its own column, and passed to different Post parameters.
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(statement, "eventId")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(statement, "status")
                val _columnIndexOfAnnouncement: Int =
                    getColumnIndexOrThrow(statement, "announcement")
                // commentsOff, spoiler and pinned are read as nullable Int, not Boolean, so Post
                // receives the stored 0 or 1 unchanged; only the four columns named with Is are
                // mapped to Boolean below.
                val _columnIndexOfCommentsOff: Int = getColumnIndexOrThrow(statement, "commentsOff")
                val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(statement, "spoiler")
                val _columnIndexOfPinned: Int = getColumnIndexOrThrow(statement, "pinned")
                // stats, comments, stars, saves and reports are nullable integer columns; a NULL
                // stays null, so Post can tell a missing count from a count of 0.
                val _columnIndexOfStats: Int = getColumnIndexOrThrow(statement, "stats")
                val _columnIndexOfComments: Int = getColumnIndexOrThrow(statement, "comments")
                val _columnIndexOfStars: Int = getColumnIndexOrThrow(statement, "stars")
                val _columnIndexOfSaves: Int = getColumnIndexOrThrow(statement, "saves")
                val _columnIndexOfReports: Int = getColumnIndexOrThrow(statement, "reports")
                // The eight reaction count columns (Like, Love, Care, Laugh, Wow, Boring, Sad,
                // Angry) are each read as nullable Int; their order here and in the Post call must
                // stay the same as Post's parameter order.
                val _columnIndexOfReactionsLike: Int =
                    getColumnIndexOrThrow(statement, "reactionsLike")
                val _columnIndexOfReactionsLove: Int =
                    getColumnIndexOrThrow(statement, "reactionsLove")
                val _columnIndexOfReactionsCare: Int =
                    getColumnIndexOrThrow(statement, "reactionsCare")
                val _columnIndexOfReactionsLaugh: Int =
                    getColumnIndexOrThrow(statement, "reactionsLaugh")
                val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(statement, "reactionsWow")
                val _columnIndexOfReactionsBoring: Int =
                    getColumnIndexOrThrow(statement, "reactionsBoring")
                val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(statement, "reactionsSad")
                val _columnIndexOfReactionsAngry: Int =
                    getColumnIndexOrThrow(statement, "reactionsAngry")
                // photos, photosWidths and photosHeights are each a single text column; this
                // method does not split or parse them, so any list structure inside the strings is
                // left for Post or its users to handle.
                val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(statement, "photos")
                val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(statement, "photosWidths")
                val _columnIndexOfPhotosHeights: Int =
                    getColumnIndexOrThrow(statement, "photosHeights")
                // The video group mixes types: video and videoThumbnail are read as text, while
                // videoDuration and the thumbnail width and height are read as nullable integers.
                val _columnIndexOfVideo: Int = getColumnIndexOrThrow(statement, "video")
                val _columnIndexOfVideoDuration: Int =
                    getColumnIndexOrThrow(statement, "videoDuration")
                val _columnIndexOfVideoThumbnail: Int =
                    getColumnIndexOrThrow(statement, "videoThumbnail")
                val _columnIndexOfVideoThumbnailWidth: Int =
                    getColumnIndexOrThrow(statement, "videoThumbnailWidth")
                val _columnIndexOfVideoThumbnailHeight: Int =
                    getColumnIndexOrThrow(statement, "videoThumbnailHeight")
                // The four pollChoices columns are text, kept unparsed, while pollMinutesLeft and
                // pollUserChoiceId that follow are nullable integers.
                val _columnIndexOfPollChoicesIds: Int =
                    getColumnIndexOrThrow(statement, "pollChoicesIds")
                val _columnIndexOfPollChoices: Int = getColumnIndexOrThrow(statement, "pollChoices")
                val _columnIndexOfPollChoicesIcons: Int =
                    getColumnIndexOrThrow(statement, "pollChoicesIcons")
                val _columnIndexOfPollChoicesVotes: Int =
                    getColumnIndexOrThrow(statement, "pollChoicesVotes")
                val _columnIndexOfPollMinutesLeft: Int =
                    getColumnIndexOrThrow(statement, "pollMinutesLeft")
                val _columnIndexOfPollUserChoiceId: Int =
                    getColumnIndexOrThrow(statement, "pollUserChoiceId")
                // The sharedUser columns describe a second user attached to the row. Most are
                // text; stars, following, followers and posts are nullable Int, and IsFollowed is
                // mapped to Boolean.
                val _columnIndexOfSharedUserUsername: Int =
                    getColumnIndexOrThrow(statement, "sharedUserUsername")
                val _columnIndexOfSharedUserDisplayName: Int =
                    getColumnIndexOrThrow(statement, "sharedUserDisplayName")
                val _columnIndexOfSharedUserIntro: Int =
                    getColumnIndexOrThrow(statement, "sharedUserIntro")
                val _columnIndexOfSharedUserProfilePicture: Int =
                    getColumnIndexOrThrow(statement, "sharedUserProfilePicture")
                val _columnIndexOfSharedUserGoogleProfilePicture: Int =
                    getColumnIndexOrThrow(statement, "sharedUserGoogleProfilePicture")
                val _columnIndexOfSharedUserProfileCover: Int =
                    getColumnIndexOrThrow(statement, "sharedUserProfileCover")
                val _columnIndexOfSharedUserJoinedAt: Int =
                    getColumnIndexOrThrow(statement, "sharedUserJoinedAt")
                val _columnIndexOfSharedUserMembership: Int =
                    getColumnIndexOrThrow(statement, "sharedUserMembership")
                val _columnIndexOfSharedUserAcctStatus: Int =
                    getColumnIndexOrThrow(statement, "sharedUserAcctStatus")
                val _columnIndexOfSharedUserStars: Int =
                    getColumnIndexOrThrow(statement, "sharedUserStars")
                val _columnIndexOfSharedUserFollowing: Int =
                    getColumnIndexOrThrow(statement, "sharedUserFollowing")
                val _columnIndexOfSharedUserFollowers: Int =
                    getColumnIndexOrThrow(statement, "sharedUserFollowers")
                val _columnIndexOfSharedUserPosts: Int =
                    getColumnIndexOrThrow(statement, "sharedUserPosts")
                val _columnIndexOfSharedUserIsFollowed: Int =
                    getColumnIndexOrThrow(statement, "sharedUserIsFollowed")
                // The sharedAnime columns mix text (title, image) and nullable integers (status,
                // episodes, year, type).
                val _columnIndexOfSharedAnimeTitle: Int =
                    getColumnIndexOrThrow(statement, "sharedAnimeTitle")
                val _columnIndexOfSharedAnimeStatus: Int =
                    getColumnIndexOrThrow(statement, "sharedAnimeStatus")
                val _columnIndexOfSharedAnimeEpisodes: Int =
                    getColumnIndexOrThrow(statement, "sharedAnimeEpisodes")
                val _columnIndexOfSharedAnimeYear: Int =
                    getColumnIndexOrThrow(statement, "sharedAnimeYear")
                val _columnIndexOfSharedAnimeType: Int =
                    getColumnIndexOrThrow(statement, "sharedAnimeType")
                val _columnIndexOfSharedAnimeImage: Int =
                    getColumnIndexOrThrow(statement, "sharedAnimeImage")
                // The sharedManga columns mirror the anime group, except that volumes replaces
                // episodes and publishedFrom is read as text instead of a numeric year.
                val _columnIndexOfSharedMangaTitle: Int =
                    getColumnIndexOrThrow(statement, "sharedMangaTitle")
                val _columnIndexOfSharedMangaStatus: Int =
                    getColumnIndexOrThrow(statement, "sharedMangaStatus")
                val _columnIndexOfSharedMangaVolumes: Int =
                    getColumnIndexOrThrow(statement, "sharedMangaVolumes")
                val _columnIndexOfSharedMangaPublishedFrom: Int =
                    getColumnIndexOrThrow(statement, "sharedMangaPublishedFrom")
                val _columnIndexOfSharedMangaType: Int =
                    getColumnIndexOrThrow(statement, "sharedMangaType")
                val _columnIndexOfSharedMangaImage: Int =
                    getColumnIndexOrThrow(statement, "sharedMangaImage")
                // The four participationEvent columns are read as id and section integers plus
                // name and image text, all nullable.
                val _columnIndexOfParticipationEventId: Int =
                    getColumnIndexOrThrow(statement, "participationEventId")
                val _columnIndexOfParticipationEventName: Int =
                    getColumnIndexOrThrow(statement, "participationEventName")
                val _columnIndexOfParticipationEventSection: Int =
                    getColumnIndexOrThrow(statement, "participationEventSection")
                val _columnIndexOfParticipationEventImage: Int =
                    getColumnIndexOrThrow(statement, "participationEventImage")
                // The author columns repeat the sharedUser set and add authorExpPoints,
                // authorIsBlocked and authorIsBlocking; the three Is columns are mapped to
                // Boolean.
                val _columnIndexOfAuthorUsername: Int =
                    getColumnIndexOrThrow(statement, "authorUsername")
                val _columnIndexOfAuthorDisplayName: Int =
                    getColumnIndexOrThrow(statement, "authorDisplayName")
                val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(statement, "authorIntro")
                val _columnIndexOfAuthorProfilePicture: Int =
                    getColumnIndexOrThrow(statement, "authorProfilePicture")
                val _columnIndexOfAuthorGoogleProfilePicture: Int =
                    getColumnIndexOrThrow(statement, "authorGoogleProfilePicture")
                val _columnIndexOfAuthorProfileCover: Int =
                    getColumnIndexOrThrow(statement, "authorProfileCover")
                val _columnIndexOfAuthorJoinedAt: Int =
                    getColumnIndexOrThrow(statement, "authorJoinedAt")
                val _columnIndexOfAuthorMembership: Int =
                    getColumnIndexOrThrow(statement, "authorMembership")
                val _columnIndexOfAuthorAcctStatus: Int =
                    getColumnIndexOrThrow(statement, "authorAcctStatus")
                val _columnIndexOfAuthorExpPoints: Int =
                    getColumnIndexOrThrow(statement, "authorExpPoints")
                val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(statement, "authorStars")
                val _columnIndexOfAuthorFollowing: Int =
                    getColumnIndexOrThrow(statement, "authorFollowing")
                val _columnIndexOfAuthorFollowers: Int =
                    getColumnIndexOrThrow(statement, "authorFollowers")
                val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(statement, "authorPosts")
                val _columnIndexOfAuthorIsFollowed: Int =
                    getColumnIndexOrThrow(statement, "authorIsFollowed")
                val _columnIndexOfAuthorIsBlocked: Int =
                    getColumnIndexOrThrow(statement, "authorIsBlocked")
                val _columnIndexOfAuthorIsBlocking: Int =
                    getColumnIndexOrThrow(statement, "authorIsBlocking")
                // isStarGiven is mapped to Boolean while userReaction stays a nullable Int, so the
                // stored reaction code reaches Post unchanged.
                val _columnIndexOfIsStarGiven: Int = getColumnIndexOrThrow(statement, "isStarGiven")
                val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(statement, "userReaction")
                val _columnIndexOfMentionedUserId: Int =
                    getColumnIndexOrThrow(statement, "mentionedUserId")
                // reportType and reportNote are both read as nullable text.
                val _columnIndexOfReportType: Int = getColumnIndexOrThrow(statement, "reportType")
                val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(statement, "reportNote")
                // sorted and label close the column list. Both are nullable integers and are the
                // last two arguments of the Post call.
                val _columnIndexOfSorted: Int = getColumnIndexOrThrow(statement, "sorted")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(statement, "label")
                // Starts empty for each page; if the query returns no rows the loop body never
                // runs and an empty list is returned rather than null.
                val _result: MutableList<Post> = mutableListOf()
                // step advances to the next row and returns false once no rows remain, so the loop
                // reads each row exactly once in the order the query returns them.
                while (statement.step()) {
                    // _item and the _tmp values below are declared without an initializer and
                    // assigned once; Kotlin's definite-assignment rule requires each if/else
                    // branch to assign the value exactly once.
                    val _item: Post
                    val _tmpId: Int
                    // The column is read as a 64-bit Long and narrowed with toInt, which keeps
                    // only the low 32 bits: a stored 4294967297 becomes 1 and 2147483648 becomes
                    // -2147483648. The same narrowing applies to every integer column in this
                    // loop.
                    _tmpId = statement.getLong(_columnIndexOfId).toInt()
                    val _tmpMstaId: Int
                    // There is no null check, so a NULL mstaId becomes 0, since SQLite returns 0
                    // for NULL from its integer getter.
                    _tmpMstaId = statement.getLong(_columnIndexOfMstaId).toInt()
                    val _tmpAuthorId: Int
                    // authorId is non-null like id, while the author's profile fields further down
                    // are all nullable, so a row can carry an authorId with null author details.
                    _tmpAuthorId = statement.getLong(_columnIndexOfAuthorId).toInt()
                    // Nullable text pattern: isNull is checked first, so a SQL NULL becomes a
                    // Kotlin null. Otherwise getText returns the stored string, and an empty
                    // string stays empty rather than turning into null.
                    val _tmpCreatedAt: String?
                    if (statement.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (statement.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = statement.getText(_columnIndexOfUpdatedAt)
                    }
                    // type is assigned unconditionally, the same way as id; there is no branch,
                    // since the Post parameter it feeds is non-null Int.
                    val _tmpType: Int
                    _tmpType = statement.getLong(_columnIndexOfType).toInt()
                    val _tmpLanguage: Int
                    _tmpLanguage = statement.getLong(_columnIndexOfLanguage).toInt()
                    // Like every nullable text column, body is checked with isNull first; the
                    // value is passed unchanged, with no trimming or length limit applied here.
                    val _tmpBody: String?
                    if (statement.isNull(_columnIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = statement.getText(_columnIndexOfBody)
                    }
                    val _tmpBodyColor: String?
                    if (statement.isNull(_columnIndexOfBodyColor)) {
                        _tmpBodyColor = null
                    } else {
                        _tmpBodyColor = statement.getText(_columnIndexOfBodyColor)
                    }
                    val _tmpGifUrl: String?
                    if (statement.isNull(_columnIndexOfGifUrl)) {
                        _tmpGifUrl = null
                    } else {
                        _tmpGifUrl = statement.getText(_columnIndexOfGifUrl)
                    }
                    val _tmpGifPreviewUrl: String?
                    if (statement.isNull(_columnIndexOfGifPreviewUrl)) {
                        _tmpGifPreviewUrl = null
                    } else {
                        _tmpGifPreviewUrl = statement.getText(_columnIndexOfGifPreviewUrl)
                    }
                    val _tmpYoutubeVideoId: String?
                    if (statement.isNull(_columnIndexOfYoutubeVideoId)) {
                        _tmpYoutubeVideoId = null
                    } else {
                        _tmpYoutubeVideoId = statement.getText(_columnIndexOfYoutubeVideoId)
                    }
                    // Nullable integer pattern: isNull is checked first so NULL stays null rather
                    // than becoming 0. Otherwise the Long is narrowed with toInt, for example a
                    // stored 3 gives 3.
                    val _tmpPollType: Int?
                    if (statement.isNull(_columnIndexOfPollType)) {
                        _tmpPollType = null
                    } else {
                        _tmpPollType = statement.getLong(_columnIndexOfPollType).toInt()
                    }
                    val _tmpPollLength: Int?
                    if (statement.isNull(_columnIndexOfPollLength)) {
                        _tmpPollLength = null
                    } else {
                        _tmpPollLength = statement.getLong(_columnIndexOfPollLength).toInt()
                    }
                    val _tmpShareType: Int?
                    if (statement.isNull(_columnIndexOfShareType)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = statement.getLong(_columnIndexOfShareType).toInt()
                    }
                    val _tmpSharedId: Int?
                    if (statement.isNull(_columnIndexOfSharedId)) {
                        _tmpSharedId = null
                    } else {
                        _tmpSharedId = statement.getLong(_columnIndexOfSharedId).toInt()
                    }
                    val _tmpPhotosLayoutType: Int?
                    if (statement.isNull(_columnIndexOfPhotosLayoutType)) {
                        _tmpPhotosLayoutType = null
                    } else {
                        _tmpPhotosLayoutType = statement.getLong(_columnIndexOfPhotosLayoutType).toInt()
                    }
                    val _tmpEventId: Int?
                    if (statement.isNull(_columnIndexOfEventId)) {
                        _tmpEventId = null
                    } else {
                        _tmpEventId = statement.getLong(_columnIndexOfEventId).toInt()
                    }
                    val _tmpStatus: Int?
                    if (statement.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = statement.getLong(_columnIndexOfStatus).toInt()
                    }
                    // announcement is read as a nullable Int with no Boolean mapping, so Post
                    // receives the stored number, whatever it is.
                    val _tmpAnnouncement: Int?
                    if (statement.isNull(_columnIndexOfAnnouncement)) {
                        _tmpAnnouncement = null
                    } else {
                        _tmpAnnouncement = statement.getLong(_columnIndexOfAnnouncement).toInt()
                    }
                    val _tmpCommentsOff: Int?
                    if (statement.isNull(_columnIndexOfCommentsOff)) {
                        _tmpCommentsOff = null
                    } else {
                        _tmpCommentsOff = statement.getLong(_columnIndexOfCommentsOff).toInt()
                    }
                    val _tmpSpoiler: Int?
                    if (statement.isNull(_columnIndexOfSpoiler)) {
                        _tmpSpoiler = null
                    } else {
                        _tmpSpoiler = statement.getLong(_columnIndexOfSpoiler).toInt()
                    }
                    val _tmpPinned: Int?
                    if (statement.isNull(_columnIndexOfPinned)) {
                        _tmpPinned = null
                    } else {
                        _tmpPinned = statement.getLong(_columnIndexOfPinned).toInt()
                    }
                    // From stats through reportsons, each count keeps NULL as null; a stored 0
                    // stays 0, so the two cases remain distinct.
                    val _tmpStats: Int?
                    if (statement.isNull(_columnIndexOfStats)) {
                        _tmpStats = null
                    } else {
                        _tmpStats = statement.getLong(_columnIndexOfStats).toInt()
                    }
                    val _tmpComments: Int?
                    if (statement.isNull(_columnIndexOfComments)) {
                        _tmpComments = null
                    } else {
                        _tmpComments = statement.getLong(_columnIndexOfComments).toInt()
                    }
                    val _tmpStars: Int?
                    if (statement.isNull(_columnIndexOfStars)) {
                        _tmpStars = null
                    } else {
                        _tmpStars = statement.getLong(_columnIndexOfStars).toInt()
                    }
                    val _tmpSaves: Int?
                    if (statement.isNull(_columnIndexOfSaves)) {
                        _tmpSaves = null
                    } else {
                        _tmpSaves = statement.getLong(_columnIndexOfSaves).toInt()
                    }
                    val _tmpReports: Int?
                    if (statement.isNull(_columnIndexOfReports)) {
                        _tmpReports = null
                    } else {
                        _tmpReports = statement.getLong(_columnIndexOfReports).toInt()
                    }
                    // Reaction counts follow the nullable integer pattern; a stored count above
                    // Int.MAX_VALUE would wrap to a negative number through toInt.
                    val _tmpReactionsLike: Int?
                    if (statement.isNull(_columnIndexOfReactionsLike)) {
                        _tmpReactionsLike = null
                    } else {
                        _tmpReactionsLike = statement.getLong(_columnIndexOfReactionsLike).toInt()
                    }
                    val _tmpReactionsLove: Int?
                    if (statement.isNull(_columnIndexOfReactionsLove)) {
                        _tmpReactionsLove = null
                    } else {
                        _tmpReactionsLove = statement.getLong(_columnIndexOfReactionsLove).toInt()
                    }
                    val _tmpReactionsCare: Int?
                    if (statement.isNull(_columnIndexOfReactionsCare)) {
                        _tmpReactionsCare = null
                    } else {
                        _tmpReactionsCare = statement.getLong(_columnIndexOfReactionsCare).toInt()
                    }
                    val _tmpReactionsLaugh: Int?
                    if (statement.isNull(_columnIndexOfReactionsLaugh)) {
                        _tmpReactionsLaugh = null
                    } else {
                        _tmpReactionsLaugh = statement.getLong(_columnIndexOfReactionsLaugh).toInt()
                    }
                    val _tmpReactionsWow: Int?
                    if (statement.isNull(_columnIndexOfReactionsWow)) {
                        _tmpReactionsWow = null
                    } else {
                        _tmpReactionsWow = statement.getLong(_columnIndexOfReactionsWow).toInt()
                    }
                    val _tmpReactionsBoring: Int?
                    if (statement.isNull(_columnIndexOfReactionsBoring)) {
                        _tmpReactionsBoring = null
                    } else {
                        _tmpReactionsBoring = statement.getLong(_columnIndexOfReactionsBoring).toInt()
                    }
                    val _tmpReactionsSad: Int?
                    if (statement.isNull(_columnIndexOfReactionsSad)) {
                        _tmpReactionsSad = null
                    } else {
                        _tmpReactionsSad = statement.getLong(_columnIndexOfReactionsSad).toInt()
                    }
                    val _tmpReactionsAngry: Int?
                    if (statement.isNull(_columnIndexOfReactionsAngry)) {
                        _tmpReactionsAngry = null
                    } else {
                        _tmpReactionsAngry = statement.getLong(_columnIndexOfReactionsAngry).toInt()
                    }
                    // photos arrives as one string exactly as stored; widths and heights are read
                    // separately, and nothing here checks that the three strings line up with each
                    // other.
                    val _tmpPhotos: String?
                    if (statement.isNull(_columnIndexOfPhotos)) {
                        _tmpPhotos = null
                    } else {
                        _tmpPhotos = statement.getText(_columnIndexOfPhotos)
                    }
                    val _tmpPhotosWidths: String?
                    if (statement.isNull(_columnIndexOfPhotosWidths)) {
                        _tmpPhotosWidths = null
                    } else {
                        _tmpPhotosWidths = statement.getText(_columnIndexOfPhotosWidths)
                    }
                    val _tmpPhotosHeights: String?
                    if (statement.isNull(_columnIndexOfPhotosHeights)) {
                        _tmpPhotosHeights = null
                    } else {
                        _tmpPhotosHeights = statement.getText(_columnIndexOfPhotosHeights)
                    }
                    val _tmpVideo: String?
                    if (statement.isNull(_columnIndexOfVideo)) {
                        _tmpVideo = null
                    } else {
                        _tmpVideo = statement.getText(_columnIndexOfVideo)
                    }
                    // videoDuration is a nullable integer even though video itself is text, so a
                    // row may have a video string with a null duration, or the reverse.
                    val _tmpVideoDuration: Int?
                    if (statement.isNull(_columnIndexOfVideoDuration)) {
                        _tmpVideoDuration = null
                    } else {
                        _tmpVideoDuration = statement.getLong(_columnIndexOfVideoDuration).toInt()
                    }
                    val _tmpVideoThumbnail: String?
                    if (statement.isNull(_columnIndexOfVideoThumbnail)) {
                        _tmpVideoThumbnail = null
                    } else {
                        _tmpVideoThumbnail = statement.getText(_columnIndexOfVideoThumbnail)
                    }
                    val _tmpVideoThumbnailWidth: Int?
                    if (statement.isNull(_columnIndexOfVideoThumbnailWidth)) {
                        _tmpVideoThumbnailWidth = null
                    } else {
                        // The thumbnail width and height are read independently; either can be
                        // null while the other holds a value.
                        _tmpVideoThumbnailWidth = statement.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
                    }
                    val _tmpVideoThumbnailHeight: Int?
                    if (statement.isNull(_columnIndexOfVideoThumbnailHeight)) {
                        _tmpVideoThumbnailHeight = null
                    } else {
                        _tmpVideoThumbnailHeight = statement.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
                    }
                    // The four poll choice columns are read as separate strings; this method does
                    // not check that they describe the same number of choices.
                    val _tmpPollChoicesIds: String?
                    if (statement.isNull(_columnIndexOfPollChoicesIds)) {
                        _tmpPollChoicesIds = null
                    } else {
                        _tmpPollChoicesIds = statement.getText(_columnIndexOfPollChoicesIds)
                    }
                    val _tmpPollChoices: String?
                    if (statement.isNull(_columnIndexOfPollChoices)) {
                        _tmpPollChoices = null
                    } else {
                        _tmpPollChoices = statement.getText(_columnIndexOfPollChoices)
                    }
                    val _tmpPollChoicesIcons: String?
                    if (statement.isNull(_columnIndexOfPollChoicesIcons)) {
                        _tmpPollChoicesIcons = null
                    } else {
                        _tmpPollChoicesIcons = statement.getText(_columnIndexOfPollChoicesIcons)
                    }
                    val _tmpPollChoicesVotes: String?
                    if (statement.isNull(_columnIndexOfPollChoicesVotes)) {
                        _tmpPollChoicesVotes = null
                    } else {
                        _tmpPollChoicesVotes = statement.getText(_columnIndexOfPollChoicesVotes)
                    }
                    val _tmpPollMinutesLeft: Int?
                    if (statement.isNull(_columnIndexOfPollMinutesLeft)) {
                        _tmpPollMinutesLeft = null
                    } else {
                        // pollMinutesLeft is taken as stored; no time is computed here, so the
                        // value does not change between page loads unless the row itself changes.
                        _tmpPollMinutesLeft = statement.getLong(_columnIndexOfPollMinutesLeft).toInt()
                    }
                    val _tmpPollUserChoiceId: Int?
                    if (statement.isNull(_columnIndexOfPollUserChoiceId)) {
                        _tmpPollUserChoiceId = null
                    } else {
                        // pollUserChoiceId stays null when the column is NULL, which keeps it
                        // apart from a stored choice id of 0.
                        _tmpPollUserChoiceId = statement.getLong(_columnIndexOfPollUserChoiceId).toInt()
                    }
                    val _tmpSharedUserUsername: String?
                    if (statement.isNull(_columnIndexOfSharedUserUsername)) {
                        _tmpSharedUserUsername = null
                    } else {
                        // The sharedUser text fields each get their own isNull check, so any
                        // subset of them can be null on the same row.
                        _tmpSharedUserUsername = statement.getText(_columnIndexOfSharedUserUsername)
                    }
                    val _tmpSharedUserDisplayName: String?
                    if (statement.isNull(_columnIndexOfSharedUserDisplayName)) {
                        _tmpSharedUserDisplayName = null
                    } else {
                        _tmpSharedUserDisplayName = statement.getText(_columnIndexOfSharedUserDisplayName)
                    }
                    val _tmpSharedUserIntro: String?
                    if (statement.isNull(_columnIndexOfSharedUserIntro)) {
                        _tmpSharedUserIntro = null
                    } else {
                        _tmpSharedUserIntro = statement.getText(_columnIndexOfSharedUserIntro)
                    }
                    val _tmpSharedUserProfilePicture: String?
                    if (statement.isNull(_columnIndexOfSharedUserProfilePicture)) {
                        _tmpSharedUserProfilePicture = null
                    } else {
                        _tmpSharedUserProfilePicture = statement.getText(_columnIndexOfSharedUserProfilePicture)
                    }
                    val _tmpSharedUserGoogleProfilePicture: String?
                    if (statement.isNull(_columnIndexOfSharedUserGoogleProfilePicture)) {
                        _tmpSharedUserGoogleProfilePicture = null
                    } else {
                        _tmpSharedUserGoogleProfilePicture = statement.getText(_columnIndexOfSharedUserGoogleProfilePicture)
                    }
                    val _tmpSharedUserProfileCover: String?
                    if (statement.isNull(_columnIndexOfSharedUserProfileCover)) {
                        _tmpSharedUserProfileCover = null
                    } else {
                        _tmpSharedUserProfileCover = statement.getText(_columnIndexOfSharedUserProfileCover)
                    }
                    val _tmpSharedUserJoinedAt: String?
                    if (statement.isNull(_columnIndexOfSharedUserJoinedAt)) {
                        _tmpSharedUserJoinedAt = null
                    } else {
                        _tmpSharedUserJoinedAt = statement.getText(_columnIndexOfSharedUserJoinedAt)
                    }
                    val _tmpSharedUserMembership: String?
                    if (statement.isNull(_columnIndexOfSharedUserMembership)) {
                        _tmpSharedUserMembership = null
                    } else {
                        _tmpSharedUserMembership = statement.getText(_columnIndexOfSharedUserMembership)
                    }
                    val _tmpSharedUserAcctStatus: String?
                    if (statement.isNull(_columnIndexOfSharedUserAcctStatus)) {
                        _tmpSharedUserAcctStatus = null
                    } else {
                        _tmpSharedUserAcctStatus = statement.getText(_columnIndexOfSharedUserAcctStatus)
                    }
                    val _tmpSharedUserStars: Int?
                    if (statement.isNull(_columnIndexOfSharedUserStars)) {
                        _tmpSharedUserStars = null
                    } else {
                        // The sharedUser counts follow the nullable integer pattern; each is
                        // narrowed from Long to Int on its own.
                        _tmpSharedUserStars = statement.getLong(_columnIndexOfSharedUserStars).toInt()
                    }
                    val _tmpSharedUserFollowing: Int?
                    if (statement.isNull(_columnIndexOfSharedUserFollowing)) {
                        _tmpSharedUserFollowing = null
                    } else {
                        _tmpSharedUserFollowing = statement.getLong(_columnIndexOfSharedUserFollowing).toInt()
                    }
                    val _tmpSharedUserFollowers: Int?
                    if (statement.isNull(_columnIndexOfSharedUserFollowers)) {
                        _tmpSharedUserFollowers = null
                    } else {
                        _tmpSharedUserFollowers = statement.getLong(_columnIndexOfSharedUserFollowers).toInt()
                    }
                    val _tmpSharedUserPosts: Int?
                    if (statement.isNull(_columnIndexOfSharedUserPosts)) {
                        _tmpSharedUserPosts = null
                    } else {
                        _tmpSharedUserPosts = statement.getLong(_columnIndexOfSharedUserPosts).toInt()
                    }
                    // Boolean mapping needs two steps: the column is first read into the nullable
                    // Int _tmp, then converted, so NULL can stay null instead of turning into
                    // false.
                    val _tmpSharedUserIsFollowed: Boolean?
                    val _tmp: Int?
                    if (statement.isNull(_columnIndexOfSharedUserIsFollowed)) {
                        _tmp = null
                    } else {
                        _tmp = statement.getLong(_columnIndexOfSharedUserIsFollowed).toInt()
                    }
                    // Any non-zero value maps to true and only 0 maps to false: 1 gives true, 2 or
                    // -1 also give true, 0 gives false, and NULL gives null.
                    _tmpSharedUserIsFollowed = _tmp?.let { it != 0 }
                    val _tmpSharedAnimeTitle: String?
                    if (statement.isNull(_columnIndexOfSharedAnimeTitle)) {
                        _tmpSharedAnimeTitle = null
                    } else {
                        _tmpSharedAnimeTitle = statement.getText(_columnIndexOfSharedAnimeTitle)
                    }
                    val _tmpSharedAnimeStatus: Int?
                    if (statement.isNull(_columnIndexOfSharedAnimeStatus)) {
                        _tmpSharedAnimeStatus = null
                    } else {
                        // The shared anime status and type are passed on as stored integer codes;
                        // this method does not map them to names.
                        _tmpSharedAnimeStatus = statement.getLong(_columnIndexOfSharedAnimeStatus).toInt()
                    }
                    val _tmpSharedAnimeEpisodes: Int?
                    if (statement.isNull(_columnIndexOfSharedAnimeEpisodes)) {
                        _tmpSharedAnimeEpisodes = null
                    } else {
                        _tmpSharedAnimeEpisodes = statement.getLong(_columnIndexOfSharedAnimeEpisodes).toInt()
                    }
                    val _tmpSharedAnimeYear: Int?
                    if (statement.isNull(_columnIndexOfSharedAnimeYear)) {
                        _tmpSharedAnimeYear = null
                    } else {
                        // sharedAnimeYear is an integer, while the matching manga field,
                        // sharedMangaPublishedFrom, is text.
                        _tmpSharedAnimeYear = statement.getLong(_columnIndexOfSharedAnimeYear).toInt()
                    }
                    val _tmpSharedAnimeType: Int?
                    if (statement.isNull(_columnIndexOfSharedAnimeType)) {
                        _tmpSharedAnimeType = null
                    } else {
                        _tmpSharedAnimeType = statement.getLong(_columnIndexOfSharedAnimeType).toInt()
                    }
                    val _tmpSharedAnimeImage: String?
                    if (statement.isNull(_columnIndexOfSharedAnimeImage)) {
                        _tmpSharedAnimeImage = null
                    } else {
                        _tmpSharedAnimeImage = statement.getText(_columnIndexOfSharedAnimeImage)
                    }
                    val _tmpSharedMangaTitle: String?
                    if (statement.isNull(_columnIndexOfSharedMangaTitle)) {
                        _tmpSharedMangaTitle = null
                    } else {
                        _tmpSharedMangaTitle = statement.getText(_columnIndexOfSharedMangaTitle)
                    }
                    val _tmpSharedMangaStatus: Int?
                    if (statement.isNull(_columnIndexOfSharedMangaStatus)) {
                        _tmpSharedMangaStatus = null
                    } else {
                        _tmpSharedMangaStatus = statement.getLong(_columnIndexOfSharedMangaStatus).toInt()
                    }
                    val _tmpSharedMangaVolumes: Int?
                    if (statement.isNull(_columnIndexOfSharedMangaVolumes)) {
                        _tmpSharedMangaVolumes = null
                    } else {
                        _tmpSharedMangaVolumes = statement.getLong(_columnIndexOfSharedMangaVolumes).toInt()
                    }
                    val _tmpSharedMangaPublishedFrom: String?
                    if (statement.isNull(_columnIndexOfSharedMangaPublishedFrom)) {
                        _tmpSharedMangaPublishedFrom = null
                    } else {
                        // publishedFrom is kept as raw text with no date parsing, like createdAt
                        // and the joinedAt columns.
                        _tmpSharedMangaPublishedFrom = statement.getText(_columnIndexOfSharedMangaPublishedFrom)
                    }
                    val _tmpSharedMangaType: Int?
                    if (statement.isNull(_columnIndexOfSharedMangaType)) {
                        _tmpSharedMangaType = null
                    } else {
                        _tmpSharedMangaType = statement.getLong(_columnIndexOfSharedMangaType).toInt()
                    }
                    val _tmpSharedMangaImage: String?
                    if (statement.isNull(_columnIndexOfSharedMangaImage)) {
                        _tmpSharedMangaImage = null
                    } else {
                        _tmpSharedMangaImage = statement.getText(_columnIndexOfSharedMangaImage)
                    }
                    val _tmpParticipationEventId: Int?
                    if (statement.isNull(_columnIndexOfParticipationEventId)) {
                        _tmpParticipationEventId = null
                    } else {
                        // The participation event id and section are nullable integers, and the
                        // name and image around them are nullable text.
                        _tmpParticipationEventId = statement.getLong(_columnIndexOfParticipationEventId).toInt()
                    }
                    val _tmpParticipationEventName: String?
                    if (statement.isNull(_columnIndexOfParticipationEventName)) {
                        _tmpParticipationEventName = null
                    } else {
                        _tmpParticipationEventName = statement.getText(_columnIndexOfParticipationEventName)
                    }
                    val _tmpParticipationEventSection: Int?
                    if (statement.isNull(_columnIndexOfParticipationEventSection)) {
                        _tmpParticipationEventSection = null
                    } else {
                        _tmpParticipationEventSection = statement.getLong(_columnIndexOfParticipationEventSection).toInt()
                    }
                    val _tmpParticipationEventImage: String?
                    if (statement.isNull(_columnIndexOfParticipationEventImage)) {
                        _tmpParticipationEventImage = null
                    } else {
                        _tmpParticipationEventImage = statement.getText(_columnIndexOfParticipationEventImage)
                    }
                    val _tmpAuthorUsername: String?
                    if (statement.isNull(_columnIndexOfAuthorUsername)) {
                        _tmpAuthorUsername = null
                    } else {
                        // The author text fields follow the same nullable text pattern as the
                        // sharedUser ones, each checked on its own.
                        _tmpAuthorUsername = statement.getText(_columnIndexOfAuthorUsername)
                    }
                    val _tmpAuthorDisplayName: String?
                    if (statement.isNull(_columnIndexOfAuthorDisplayName)) {
                        _tmpAuthorDisplayName = null
                    } else {
                        _tmpAuthorDisplayName = statement.getText(_columnIndexOfAuthorDisplayName)
                    }
                    val _tmpAuthorIntro: String?
                    if (statement.isNull(_columnIndexOfAuthorIntro)) {
                        _tmpAuthorIntro = null
                    } else {
                        _tmpAuthorIntro = statement.getText(_columnIndexOfAuthorIntro)
                    }
                    val _tmpAuthorProfilePicture: String?
                    if (statement.isNull(_columnIndexOfAuthorProfilePicture)) {
                        _tmpAuthorProfilePicture = null
                    } else {
                        _tmpAuthorProfilePicture = statement.getText(_columnIndexOfAuthorProfilePicture)
                    }
                    val _tmpAuthorGoogleProfilePicture: String?
                    if (statement.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
                        _tmpAuthorGoogleProfilePicture = null
                    } else {
                        _tmpAuthorGoogleProfilePicture = statement.getText(_columnIndexOfAuthorGoogleProfilePicture)
                    }
                    val _tmpAuthorProfileCover: String?
                    if (statement.isNull(_columnIndexOfAuthorProfileCover)) {
                        _tmpAuthorProfileCover = null
                    } else {
                        _tmpAuthorProfileCover = statement.getText(_columnIndexOfAuthorProfileCover)
                    }
                    val _tmpAuthorJoinedAt: String?
                    if (statement.isNull(_columnIndexOfAuthorJoinedAt)) {
                        _tmpAuthorJoinedAt = null
                    } else {
                        _tmpAuthorJoinedAt = statement.getText(_columnIndexOfAuthorJoinedAt)
                    }
                    val _tmpAuthorMembership: String?
                    if (statement.isNull(_columnIndexOfAuthorMembership)) {
                        _tmpAuthorMembership = null
                    } else {
                        _tmpAuthorMembership = statement.getText(_columnIndexOfAuthorMembership)
                    }
                    val _tmpAuthorAcctStatus: String?
                    if (statement.isNull(_columnIndexOfAuthorAcctStatus)) {
                        _tmpAuthorAcctStatus = null
                    } else {
                        _tmpAuthorAcctStatus = statement.getText(_columnIndexOfAuthorAcctStatus)
                    }
                    val _tmpAuthorExpPoints: Int?
                    if (statement.isNull(_columnIndexOfAuthorExpPoints)) {
                        _tmpAuthorExpPoints = null
                    } else {
                        // authorExpPoints has no counterpart among the sharedUser columns; it is
                        // read as a nullable Int and passed just before authorStars.
                        _tmpAuthorExpPoints = statement.getLong(_columnIndexOfAuthorExpPoints).toInt()
                    }
                    val _tmpAuthorStars: Int?
                    if (statement.isNull(_columnIndexOfAuthorStars)) {
                        _tmpAuthorStars = null
                    } else {
                        _tmpAuthorStars = statement.getLong(_columnIndexOfAuthorStars).toInt()
                    }
                    val _tmpAuthorFollowing: Int?
                    if (statement.isNull(_columnIndexOfAuthorFollowing)) {
                        _tmpAuthorFollowing = null
                    } else {
                        _tmpAuthorFollowing = statement.getLong(_columnIndexOfAuthorFollowing).toInt()
                    }
                    val _tmpAuthorFollowers: Int?
                    if (statement.isNull(_columnIndexOfAuthorFollowers)) {
                        _tmpAuthorFollowers = null
                    } else {
                        _tmpAuthorFollowers = statement.getLong(_columnIndexOfAuthorFollowers).toInt()
                    }
                    val _tmpAuthorPosts: Int?
                    if (statement.isNull(_columnIndexOfAuthorPosts)) {
                        _tmpAuthorPosts = null
                    } else {
                        _tmpAuthorPosts = statement.getLong(_columnIndexOfAuthorPosts).toInt()
                    }
                    // _tmp_1 to _tmp_4 are separate temporaries because each Boolean column needs
                    // its own nullable Int holder in the same scope; they apply the same 0 /
                    // non-zero / null mapping as sharedUserIsFollowed.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp_1: Int?
                    if (statement.isNull(_columnIndexOfAuthorIsFollowed)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = statement.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                    }
                    _tmpAuthorIsFollowed = _tmp_1?.let { it != 0 }
                    // authorIsBlocked and authorIsBlocking come from two separate columns and are
                    // mapped independently, so both can be true, false or null on the same row.
                    val _tmpAuthorIsBlocked: Boolean?
                    val _tmp_2: Int?
                    if (statement.isNull(_columnIndexOfAuthorIsBlocked)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = statement.getLong(_columnIndexOfAuthorIsBlocked).toInt()
                    }
                    _tmpAuthorIsBlocked = _tmp_2?.let { it != 0 }
                    val _tmpAuthorIsBlocking: Boolean?
                    val _tmp_3: Int?
                    if (statement.isNull(_columnIndexOfAuthorIsBlocking)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = statement.getLong(_columnIndexOfAuthorIsBlocking).toInt()
                    }
                    _tmpAuthorIsBlocking = _tmp_3?.let { it != 0 }
                    // isStarGiven is the last Boolean column; its value comes from _tmp_4 the same
                    // way the author flags come from their temporaries.
                    val _tmpIsStarGiven: Boolean?
                    val _tmp_4: Int?
                    if (statement.isNull(_columnIndexOfIsStarGiven)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = statement.getLong(_columnIndexOfIsStarGiven).toInt()
                    }
                    _tmpIsStarGiven = _tmp_4?.let { it != 0 }
                    // userReaction stays an Int code, null when NULL; it is not compared with the
                    // reaction count columns read earlier.
                    val _tmpUserReaction: Int?
                    if (statement.isNull(_columnIndexOfUserReaction)) {
                        _tmpUserReaction = null
                    } else {
                        _tmpUserReaction = statement.getLong(_columnIndexOfUserReaction).toInt()
                    }
                    val _tmpMentionedUserId: Int?
                    if (statement.isNull(_columnIndexOfMentionedUserId)) {
                        _tmpMentionedUserId = null
                    } else {
                        // mentionedUserId follows the nullable integer pattern, so a row with no
                        // mention carries null rather than 0, as long as the column holds NULL.
                        _tmpMentionedUserId = statement.getLong(_columnIndexOfMentionedUserId).toInt()
                    }
                    val _tmpReportType: String?
                    if (statement.isNull(_columnIndexOfReportType)) {
                        _tmpReportType = null
                    } else {
                        // Both report columns are text and are null when NULL, so rows without a
                        // report pass null for reportType and reportNote.
                        _tmpReportType = statement.getText(_columnIndexOfReportType)
                    }
                    val _tmpReportNote: String?
                    if (statement.isNull(_columnIndexOfReportNote)) {
                        _tmpReportNote = null
                    } else {
                        _tmpReportNote = statement.getText(_columnIndexOfReportNote)
                    }
                    val _tmpSorted: Int?
                    if (statement.isNull(_columnIndexOfSorted)) {
                        _tmpSorted = null
                    } else {
                        // sorted is passed as a plain nullable Int; the page order comes from the
                        // SQL query, not from this value.
                        _tmpSorted = statement.getLong(_columnIndexOfSorted).toInt()
                    }
                    val _tmpLabel: Int?
                    if (statement.isNull(_columnIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        // label is the last column read for the row; after this every Post
                        // argument has been computed.
                        _tmpLabel = statement.getLong(_columnIndexOfLabel).toInt()
                    }
                    // The arguments are positional, so their order must match Post's constructor
                    // parameter order exactly; adding a column means adding both an index lookup
                    // and an argument in the right place. The literal null after _tmpAuthorStars
                    // fills a parameter that has no column read in this method.
                    _item =
                        Post(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpBodyColor,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeVideoId,_tmpPollType,_tmpPollLength,_tmpShareType,_tmpSharedId,_tmpPhotosLayoutType,_tmpEventId,_tmpStatus,_tmpAnnouncement,_tmpCommentsOff,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpComments,_tmpStars,_tmpSaves,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpPollChoicesIds,_tmpPollChoices,_tmpPollChoicesIcons,_tmpPollChoicesVotes,_tmpPollMinutesLeft,_tmpPollUserChoiceId,_tmpSharedUserUsername,_tmpSharedUserDisplayName,_tmpSharedUserIntro,_tmpSharedUserProfilePicture,_tmpSharedUserGoogleProfilePicture,_tmpSharedUserProfileCover,_tmpSharedUserJoinedAt,_tmpSharedUserMembership,_tmpSharedUserAcctStatus,_tmpSharedUserStars,_tmpSharedUserFollowing,_tmpSharedUserFollowers,_tmpSharedUserPosts,_tmpSharedUserIsFollowed,_tmpSharedAnimeTitle,_tmpSharedAnimeStatus,_tmpSharedAnimeEpisodes,_tmpSharedAnimeYear,_tmpSharedAnimeType,_tmpSharedAnimeImage,_tmpSharedMangaTitle,_tmpSharedMangaStatus,_tmpSharedMangaVolumes,_tmpSharedMangaPublishedFrom,_tmpSharedMangaType,_tmpSharedMangaImage,_tmpParticipationEventId,_tmpParticipationEventName,_tmpParticipationEventSection,_tmpParticipationEventImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpIsStarGiven,_tmpUserReaction,_tmpMentionedUserId,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
                    // Rows are added in step order, so the list keeps the order the SQL query
                    // returned, which the paging library uses as the page's item order.
                    _result.add(_item)
                }
                // As the last expression of the use block, _result is returned through use and
                // performSuspending to the paging library as this page's items.
                _result
            }
        }
    }
}
