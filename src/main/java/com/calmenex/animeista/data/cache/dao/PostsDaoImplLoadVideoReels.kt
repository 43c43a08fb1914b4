/*
 * Loads pages of Post rows for Room's paging library by reading each row of a limit/offset query
 * into a Post object. The class hands the base query, the database and the observed table names to
 * LimitOffsetPagingSource, which works out each page's limit and offset and then calls convertRows
 * with the finished query. convertRows borrows a read-only connection from the dao's database,
 * prepares and binds the statement, and looks up every column index by name once per page. It then
 * steps through the rows, reading nullable columns only after an isNull check, turns four integer
 * columns into nullable Booleans, builds one Post per row and closes the statement when done.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import com.calmenex.animeista.data.models.Post

/**
 * Paging source for Post rows. The query and tables go to LimitOffsetPagingSource, which counts
 * rows, adds the limit and offset for each page, and invalidates the source when any listed table
 * changes. The rows themselves are read through the dao's database handle rather than the db
 * parameter, so both should refer to the same database. The unchecked-cast suppression covers the
 * whole class, and the class is internal, so only code in the same module can build it.
 */
@Suppress("UNCHECKED_CAST")
internal class PostsDaoImplLoadVideoReels(
    query: RoomRawQuery,
    private val dao: PostsDao_Impl,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<Post>(query, db, *tables) {

    /**
     * Turns one page of results into Posts. The superclass passes a query that already holds this
     * page's limit and offset, so the method only runs it and maps rows. itemCount is not read
     * here; the list size is the number of rows the statement returns. That can be smaller than
     * the page size near the end of the data, and it is zero on an empty table, which gives an
     * empty list rather than an error.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> {
        // The two flags ask for a read-only connection (true) with no transaction wrapped around
        // the block (false). The connection is lent only for the duration of the lambda. Whatever
        // the lambda's last expression evaluates to, here the filled list, becomes the return
        // value of performSuspending and therefore of convertRows. Exceptions thrown inside the
        // block are not caught here and reach the paging library as a load failure.
        return performSuspending(dao.__db, true, false) { _connection ->
            val _stmt = _connection.prepare(limitOffsetQuery.sql)
            // The binding function must run after prepare and before the first step, because it
            // writes the query's argument values, including the page limit and offset, into the
            // prepared statement. If it ran later the first step would execute with unbound
            // parameters. It sits outside the try, so an exception while binding skips the finally
            // block that closes the statement.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // Everything from the first column lookup to the last row sits inside this try, so the
            // statement is closed whether the page is read fully, a column name is missing, or
            // building a Post throws. The finally block does not swallow the exception; it still
            // leaves convertRows after the close.
            try {
                // Column positions are found by name once per page, not once per row, and are then
                // reused for every row. Because of the name lookup the SELECT may list columns in
                // any order. Every name below must still be present in the result set: if one is
                // absent, getColumnIndexOrThrow throws before any row is read and the whole page
                // fails instead of yielding null for that field.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfMstaId = getColumnIndexOrThrow(_stmt, "mstaId")
                val _columnIndexOfAuthorId = getColumnIndexOrThrow(_stmt, "authorId")
                // The two timestamp columns are only located here. Further down they are read as
                // text and passed on unparsed, so whatever format the table stores reaches Post
                // unchanged.
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfLanguage = getColumnIndexOrThrow(_stmt, "language")
                val _columnIndexOfBody = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfBodyColor = getColumnIndexOrThrow(_stmt, "bodyColor")
                val _columnIndexOfGifUrl = getColumnIndexOrThrow(_stmt, "gifUrl")
                val _columnIndexOfGifPreviewUrl = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
                val _columnIndexOfYoutubeVideoId = getColumnIndexOrThrow(_stmt, "youtubeVideoId")
                // The poll settings, the share fields, the layout, event, status and flag columns
                // through pinned are all read as nullable integers below, so a NULL in any of them
                // reaches Post as null rather than 0.
                val _columnIndexOfPollType = getColumnIndexOrThrow(_stmt, "pollType")
                val _columnIndexOfPollLength = getColumnIndexOrThrow(_stmt, "pollLength")
                val _columnIndexOfShareType = getColumnIndexOrThrow(_stmt, "shareType")
                val _columnIndexOfSharedId = getColumnIndexOrThrow(_stmt, "sharedId")
                val _columnIndexOfPhotosLayoutType =
                    getColumnIndexOrThrow(_stmt, "photosLayoutType")
                val _columnIndexOfEventId = getColumnIndexOrThrow(_stmt, "eventId")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAnnouncement = getColumnIndexOrThrow(_stmt, "announcement")
                val _columnIndexOfCommentsOff = getColumnIndexOrThrow(_stmt, "commentsOff")
                val _columnIndexOfSpoiler = getColumnIndexOrThrow(_stmt, "spoiler")
                val _columnIndexOfPinned = getColumnIndexOrThrow(_stmt, "pinned")
                // Everything from stats through the eight reaction columns is a counter-like
                // integer column. Each one is later read with an isNull check, which keeps a
                // missing count (null) apart from a real count of zero.
                val _columnIndexOfStats = getColumnIndexOrThrow(_stmt, "stats")
                val _columnIndexOfComments = getColumnIndexOrThrow(_stmt, "comments")
                val _columnIndexOfStars = getColumnIndexOrThrow(_stmt, "stars")
                val _columnIndexOfSaves = getColumnIndexOrThrow(_stmt, "saves")
                val _columnIndexOfReports = getColumnIndexOrThrow(_stmt, "reports")
                val _columnIndexOfReactionsLike =
                    getColumnIndexOrThrow(_stmt, "reactionsLike")
                val _columnIndexOfReactionsLove =
                    getColumnIndexOrThrow(_stmt, "reactionsLove")
                val _columnIndexOfReactionsCare =
                    getColumnIndexOrThrow(_stmt, "reactionsCare")
                val _columnIndexOfReactionsLaugh =
                    getColumnIndexOrThrow(_stmt, "reactionsLaugh")
                val _columnIndexOfReactionsWow =
                    getColumnIndexOrThrow(_stmt, "reactionsWow")
                val _columnIndexOfReactionsBoring =
                    getColumnIndexOrThrow(_stmt, "reactionsBoring")
                val _columnIndexOfReactionsSad =
                    getColumnIndexOrThrow(_stmt, "reactionsSad")
                val _columnIndexOfReactionsAngry =
                    getColumnIndexOrThrow(_stmt, "reactionsAngry")
                // The photo and video columns below include three text columns for photos and one
                // for video. Each of these is read as a single string per row and handed to Post
                // without being split or parsed in this file.
                val _columnIndexOfPhotos = getColumnIndexOrThrow(_stmt, "photos")
                val _columnIndexOfPhotosWidths = getColumnIndexOrThrow(_stmt, "photosWidths")
                val _columnIndexOfPhotosHeights =
                    getColumnIndexOrThrow(_stmt, "photosHeights")
                val _columnIndexOfVideo = getColumnIndexOrThrow(_stmt, "video")
                val _columnIndexOfVideoDuration =
                    getColumnIndexOrThrow(_stmt, "videoDuration")
                val _columnIndexOfVideoThumbnail =
                    getColumnIndexOrThrow(_stmt, "videoThumbnail")
                val _columnIndexOfVideoThumbnailWidth =
                    getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
                val _columnIndexOfVideoThumbnailHeight =
                    getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
                // The four poll-choice columns are text and the two that follow are integers. Only
                // the integers are converted. The choice lists keep whatever encoding the table
                // stores and are read as one string each.
                val _columnIndexOfPollChoicesIds =
                    getColumnIndexOrThrow(_stmt, "pollChoicesIds")
                val _columnIndexOfPollChoices =
                    getColumnIndexOrThrow(_stmt, "pollChoices")
                val _columnIndexOfPollChoicesIcons =
                    getColumnIndexOrThrow(_stmt, "pollChoicesIcons")
                val _columnIndexOfPollChoicesVotes =
                    getColumnIndexOrThrow(_stmt, "pollChoicesVotes")
                val _columnIndexOfPollMinutesLeft =
                    getColumnIndexOrThrow(_stmt, "pollMinutesLeft")
                val _columnIndexOfPollUserChoiceId =
                    getColumnIndexOrThrow(_stmt, "pollUserChoiceId")
                // The shared-user columns mirror the author columns further down, apart from
                // experience points, which are only read for the author. Only sharedUserIsFollowed
                // is turned into a Boolean; the other shared-user values stay text or integers.
                val _columnIndexOfSharedUserUsername =
                    getColumnIndexOrThrow(_stmt, "sharedUserUsername")
                val _columnIndexOfSharedUserDisplayName =
                    getColumnIndexOrThrow(_stmt, "sharedUserDisplayName")
                val _columnIndexOfSharedUserIntro =
                    getColumnIndexOrThrow(_stmt, "sharedUserIntro")
                val _columnIndexOfSharedUserProfilePicture =
                    getColumnIndexOrThrow(_stmt, "sharedUserProfilePicture")
                val _columnIndexOfSharedUserGoogleProfilePicture =
                    getColumnIndexOrThrow(_stmt, "sharedUserGoogleProfilePicture")
                val _columnIndexOfSharedUserProfileCover =
                    getColumnIndexOrThrow(_stmt, "sharedUserProfileCover")
                val _columnIndexOfSharedUserJoinedAt =
                    getColumnIndexOrThrow(_stmt, "sharedUserJoinedAt")
                val _columnIndexOfSharedUserMembership =
                    getColumnIndexOrThrow(_stmt, "sharedUserMembership")
                val _columnIndexOfSharedUserAcctStatus =
                    getColumnIndexOrThrow(_stmt, "sharedUserAcctStatus")
                val _columnIndexOfSharedUserStars =
                    getColumnIndexOrThrow(_stmt, "sharedUserStars")
                val _columnIndexOfSharedUserFollowing =
                    getColumnIndexOrThrow(_stmt, "sharedUserFollowing")
                val _columnIndexOfSharedUserFollowers =
                    getColumnIndexOrThrow(_stmt, "sharedUserFollowers")
                val _columnIndexOfSharedUserPosts =
                    getColumnIndexOrThrow(_stmt, "sharedUserPosts")
                val _columnIndexOfSharedUserIsFollowed =
                    getColumnIndexOrThrow(_stmt, "sharedUserIsFollowed")
                // The shared anime and shared manga columns are separate sets, and each one is
                // read on its own with its own isNull check. A row can therefore carry values in
                // either set, both sets or neither, and this code does nothing to make them agree.
                val _columnIndexOfSharedAnimeTitle =
                    getColumnIndexOrThrow(_stmt, "sharedAnimeTitle")
                val _columnIndexOfSharedAnimeStatus =
                    getColumnIndexOrThrow(_stmt, "sharedAnimeStatus")
                val _columnIndexOfSharedAnimeEpisodes =
                    getColumnIndexOrThrow(_stmt, "sharedAnimeEpisodes")
                val _columnIndexOfSharedAnimeYear =
                    getColumnIndexOrThrow(_stmt, "sharedAnimeYear")
                val _columnIndexOfSharedAnimeType =
                    getColumnIndexOrThrow(_stmt, "sharedAnimeType")
                val _columnIndexOfSharedAnimeImage =
                    getColumnIndexOrThrow(_stmt, "sharedAnimeImage")
                val _columnIndexOfSharedMangaTitle =
                    getColumnIndexOrThrow(_stmt, "sharedMangaTitle")
                val _columnIndexOfSharedMangaStatus =
                    getColumnIndexOrThrow(_stmt, "sharedMangaStatus")
                val _columnIndexOfSharedMangaVolumes =
                    getColumnIndexOrThrow(_stmt, "sharedMangaVolumes")
                val _columnIndexOfSharedMangaPublishedFrom =
                    getColumnIndexOrThrow(_stmt, "sharedMangaPublishedFrom")
                val _columnIndexOfSharedMangaType =
                    getColumnIndexOrThrow(_stmt, "sharedMangaType")
                val _columnIndexOfSharedMangaImage =
                    getColumnIndexOrThrow(_stmt, "sharedMangaImage")
                // The participation event columns mix two integers and two text values. They are
                // independent of the eventId column located earlier, and nothing here compares the
                // two.
                val _columnIndexOfParticipationEventId =
                    getColumnIndexOrThrow(_stmt, "participationEventId")
                val _columnIndexOfParticipationEventName =
                    getColumnIndexOrThrow(_stmt, "participationEventName")
                val _columnIndexOfParticipationEventSection =
                    getColumnIndexOrThrow(_stmt, "participationEventSection")
                val _columnIndexOfParticipationEventImage =
                    getColumnIndexOrThrow(_stmt, "participationEventImage")
                // The author columns located from here on include three flags (authorIsFollowed,
                // authorIsBlocked, authorIsBlocking) that are later turned into nullable Booleans.
                // The remaining author columns stay text or integers.
                val _columnIndexOfAuthorUsername =
                    getColumnIndexOrThrow(_stmt, "authorUsername")
                val _columnIndexOfAuthorDisplayName =
                    getColumnIndexOrThrow(_stmt, "authorDisplayName")
                val _columnIndexOfAuthorIntro = getColumnIndexOrThrow(_stmt, "authorIntro")
                val _columnIndexOfAuthorProfilePicture =
                    getColumnIndexOrThrow(_stmt, "authorProfilePicture")
                val _columnIndexOfAuthorGoogleProfilePicture =
                    getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
                val _columnIndexOfAuthorProfileCover =
                    getColumnIndexOrThrow(_stmt, "authorProfileCover")
                val _columnIndexOfAuthorJoinedAt =
                    getColumnIndexOrThrow(_stmt, "authorJoinedAt")
                val _columnIndexOfAuthorMembership =
                    getColumnIndexOrThrow(_stmt, "authorMembership")
                val _columnIndexOfAuthorAcctStatus =
                    getColumnIndexOrThrow(_stmt, "authorAcctStatus")
                val _columnIndexOfAuthorExpPoints =
                    getColumnIndexOrThrow(_stmt, "authorExpPoints")
                val _columnIndexOfAuthorStars = getColumnIndexOrThrow(_stmt, "authorStars")
                val _columnIndexOfAuthorFollowing =
                    getColumnIndexOrThrow(_stmt, "authorFollowing")
                val _columnIndexOfAuthorFollowers =
                    getColumnIndexOrThrow(_stmt, "authorFollowers")
                val _columnIndexOfAuthorPosts =
                    getColumnIndexOrThrow(_stmt, "authorPosts")
                val _columnIndexOfAuthorIsFollowed =
                    getColumnIndexOrThrow(_stmt, "authorIsFollowed")
                val _columnIndexOfAuthorIsBlocked =
                    getColumnIndexOrThrow(_stmt, "authorIsBlocked")
                val _columnIndexOfAuthorIsBlocking =
                    getColumnIndexOrThrow(_stmt, "authorIsBlocking")
                // isStarGiven is the fourth and last column in this file to be turned into a
                // Boolean. userReaction stays a plain nullable integer, so Post receives its raw
                // stored value.
                val _columnIndexOfIsStarGiven = getColumnIndexOrThrow(_stmt, "isStarGiven")
                val _columnIndexOfUserReaction =
                    getColumnIndexOrThrow(_stmt, "userReaction")
                val _columnIndexOfMentionedUserId =
                    getColumnIndexOrThrow(_stmt, "mentionedUserId")
                val _columnIndexOfReportType = getColumnIndexOrThrow(_stmt, "reportType")
                val _columnIndexOfReportNote = getColumnIndexOrThrow(_stmt, "reportNote")
                // sorted and label are the last two lookups, and their values become the last two
                // constructor arguments. The order of lookups does not matter, because every value
                // is read through its looked-up index.
                val _columnIndexOfSorted = getColumnIndexOrThrow(_stmt, "sorted")
                val _columnIndexOfLabel = getColumnIndexOrThrow(_stmt, "label")
                // Posts are appended in the order the statement returns rows, so the page keeps
                // the ordering and offset set by the query. A fresh list is built on every call
                // and is not shared with later pages.
                val _result = mutableListOf<Post>()
                // step moves to the next row and returns false once no row is left. When the page
                // is empty the body never runs and the empty list is returned. Every read inside
                // the loop applies only to the row that step has just made current.
                while (_stmt.step()) {
                    // Declared without a value and assigned exactly once, after every column of
                    // the current row has been read, so no partly filled Post is ever added.
                    val _item: Post
                    val _tmpId: Int
                    // id, mstaId and authorId are read with no isNull check. A SQL NULL here
                    // arrives as 0, because SQLite's integer read returns 0 for NULL. toInt keeps
                    // only the low 32 bits of the stored long; for example 4294967297 becomes 1.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpMstaId: Int
                    _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
                    val _tmpAuthorId: Int
                    _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
                    // This is the pattern for every nullable text column. isNull is checked first
                    // so that SQL NULL becomes Kotlin null, and getText is called only when the
                    // row holds a value.
                    val _tmpCreatedAt: String?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    }
                    // type and language are non-null Ints, like the ids: there is no isNull check,
                    // so a NULL in either column reaches Post as 0, the same as a stored 0.
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                    val _tmpLanguage: Int
                    _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
                    // body and bodyColor follow the nullable text pattern. A row with no body
                    // produces a null body rather than failing.
                    val _tmpBody: String?
                    if (_stmt.isNull(_columnIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = _stmt.getText(_columnIndexOfBody)
                    }
                    val _tmpBodyColor: String?
                    if (_stmt.isNull(_columnIndexOfBodyColor)) {
                        _tmpBodyColor = null
                    } else {
                        _tmpBodyColor = _stmt.getText(_columnIndexOfBodyColor)
                    }
                    // The GIF and YouTube columns are independent nullable strings. The code does
                    // not check whether they are consistent with each other or with the post type
                    // read above.
                    val _tmpGifUrl: String?
                    if (_stmt.isNull(_columnIndexOfGifUrl)) {
                        _tmpGifUrl = null
                    } else {
                        _tmpGifUrl = _stmt.getText(_columnIndexOfGifUrl)
                    }
                    val _tmpGifPreviewUrl: String?
                    if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) {
                        _tmpGifPreviewUrl = null
                    } else {
                        _tmpGifPreviewUrl = _stmt.getText(_columnIndexOfGifPreviewUrl)
                    }
                    val _tmpYoutubeVideoId: String?
                    if (_stmt.isNull(_columnIndexOfYoutubeVideoId)) {
                        _tmpYoutubeVideoId = null
                    } else {
                        _tmpYoutubeVideoId = _stmt.getText(_columnIndexOfYoutubeVideoId)
                    }
                    // This is the pattern for every nullable integer column. isNull separates NULL
                    // from 0, so NULL gives null and a stored 0 gives 0. A non-null value passes
                    // through toInt and keeps only its low 32 bits.
                    val _tmpPollType: Int?
                    if (_stmt.isNull(_columnIndexOfPollType)) {
                        _tmpPollType = null
                    } else {
                        _tmpPollType = _stmt.getLong(_columnIndexOfPollType).toInt()
                    }
                    val _tmpPollLength: Int?
                    if (_stmt.isNull(_columnIndexOfPollLength)) {
                        _tmpPollLength = null
                    } else {
                        _tmpPollLength = _stmt.getLong(_columnIndexOfPollLength).toInt()
                    }
                    // shareType and sharedId are read on their own. Nothing here ties them to the
                    // shared user, anime or manga columns that come later.
                    val _tmpShareType: Int?
                    if (_stmt.isNull(_columnIndexOfShareType)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = _stmt.getLong(_columnIndexOfShareType).toInt()
                    }
                    val _tmpSharedId: Int?
                    if (_stmt.isNull(_columnIndexOfSharedId)) {
                        _tmpSharedId = null
                    } else {
                        _tmpSharedId = _stmt.getLong(_columnIndexOfSharedId).toInt()
                    }
                    val _tmpPhotosLayoutType: Int?
                    if (_stmt.isNull(_columnIndexOfPhotosLayoutType)) {
                        _tmpPhotosLayoutType = null
                    } else {
                        _tmpPhotosLayoutType =
                            _stmt.getLong(_columnIndexOfPhotosLayoutType).toInt()
                    }
                    val _tmpEventId: Int?
                    if (_stmt.isNull(_columnIndexOfEventId)) {
                        _tmpEventId = null
                    } else {
                        _tmpEventId = _stmt.getLong(_columnIndexOfEventId).toInt()
                    }
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                    }
                    // announcement, commentsOff, spoiler and pinned stay nullable Ints instead of
                    // becoming Booleans, unlike the four flag columns further down. Post therefore
                    // receives the stored number itself; for example 2 stays 2 rather than
                    // becoming true.
                    val _tmpAnnouncement: Int?
                    if (_stmt.isNull(_columnIndexOfAnnouncement)) {
                        _tmpAnnouncement = null
                    } else {
                        _tmpAnnouncement = _stmt.getLong(_columnIndexOfAnnouncement).toInt()
                    }
                    val _tmpCommentsOff: Int?
                    if (_stmt.isNull(_columnIndexOfCommentsOff)) {
                        _tmpCommentsOff = null
                    } else {
                        _tmpCommentsOff = _stmt.getLong(_columnIndexOfCommentsOff).toInt()
                    }
                    val _tmpSpoiler: Int?
                    if (_stmt.isNull(_columnIndexOfSpoiler)) {
                        _tmpSpoiler = null
                    } else {
                        _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
                    }
                    val _tmpPinned: Int?
                    if (_stmt.isNull(_columnIndexOfPinned)) {
                        _tmpPinned = null
                    } else {
                        _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
                    }
                    // stats is read the same way as the counters after it: NULL gives null, and a
                    // stored number is narrowed to Int with toInt.
                    val _tmpStats: Int?
                    if (_stmt.isNull(_columnIndexOfStats)) {
                        _tmpStats = null
                    } else {
                        _tmpStats = _stmt.getLong(_columnIndexOfStats).toInt()
                    }
                    // comments, stars, saves and reports are separate nullable counts. A count
                    // larger than Int.MAX_VALUE wraps during toInt; for example 2147483648 becomes
                    // -2147483648.
                    val _tmpComments: Int?
                    if (_stmt.isNull(_columnIndexOfComments)) {
                        _tmpComments = null
                    } else {
                        _tmpComments = _stmt.getLong(_columnIndexOfComments).toInt()
                    }
                    val _tmpStars: Int?
                    if (_stmt.isNull(_columnIndexOfStars)) {
                        _tmpStars = null
                    } else {
                        _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
                    }
                    val _tmpSaves: Int?
                    if (_stmt.isNull(_columnIndexOfSaves)) {
                        _tmpSaves = null
                    } else {
                        _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
                    }
                    val _tmpReports: Int?
                    if (_stmt.isNull(_columnIndexOfReports)) {
                        _tmpReports = null
                    } else {
                        _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
                    }
                    // The eight reaction counts are read one by one in a fixed order, and that
                    // order must match their positions in the Post constructor call below. Each
                    // count may be null independently of the others.
                    val _tmpReactionsLike: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsLike)) {
                        _tmpReactionsLike = null
                    } else {
                        _tmpReactionsLike = _stmt.getLong(_columnIndexOfReactionsLike).toInt()
                    }
                    val _tmpReactionsLove: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsLove)) {
                        _tmpReactionsLove = null
                    } else {
                        _tmpReactionsLove = _stmt.getLong(_columnIndexOfReactionsLove).toInt()
                    }
                    val _tmpReactionsCare: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsCare)) {
                        _tmpReactionsCare = null
                    } else {
                        _tmpReactionsCare = _stmt.getLong(_columnIndexOfReactionsCare).toInt()
                    }
                    val _tmpReactionsLaugh: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsLaugh)) {
                        _tmpReactionsLaugh = null
                    } else {
                        _tmpReactionsLaugh =
                            _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
                    }
                    val _tmpReactionsWow: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsWow)) {
                        _tmpReactionsWow = null
                    } else {
                        _tmpReactionsWow = _stmt.getLong(_columnIndexOfReactionsWow).toInt()
                    }
                    val _tmpReactionsBoring: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsBoring)) {
                        _tmpReactionsBoring = null
                    } else {
                        _tmpReactionsBoring =
                            _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
                    }
                    val _tmpReactionsSad: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsSad)) {
                        _tmpReactionsSad = null
                    } else {
                        _tmpReactionsSad = _stmt.getLong(_columnIndexOfReactionsSad).toInt()
                    }
                    val _tmpReactionsAngry: Int?
                    if (_stmt.isNull(_columnIndexOfReactionsAngry)) {
                        _tmpReactionsAngry = null
                    } else {
                        _tmpReactionsAngry = _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
                    }
                    // photos, photosWidths and photosHeights are three separate text values.
                    // Nothing here checks that their contents line up; any of them may be null
                    // while the others are set.
                    val _tmpPhotos: String?
                    if (_stmt.isNull(_columnIndexOfPhotos)) {
                        _tmpPhotos = null
                    } else {
                        _tmpPhotos = _stmt.getText(_columnIndexOfPhotos)
                    }
                    val _tmpPhotosWidths: String?
                    if (_stmt.isNull(_columnIndexOfPhotosWidths)) {
                        _tmpPhotosWidths = null
                    } else {
                        _tmpPhotosWidths = _stmt.getText(_columnIndexOfPhotosWidths)
                    }
                    val _tmpPhotosHeights: String?
                    if (_stmt.isNull(_columnIndexOfPhotosHeights)) {
                        _tmpPhotosHeights = null
                    } else {
                        _tmpPhotosHeights = _stmt.getText(_columnIndexOfPhotosHeights)
                    }
                    // video is nullable text. Its duration and thumbnail size are read as nullable
                    // Ints, so a row can have a video string with null dimensions, or the reverse.
                    val _tmpVideo: String?
                    if (_stmt.isNull(_columnIndexOfVideo)) {
                        _tmpVideo = null
                    } else {
                        _tmpVideo = _stmt.getText(_columnIndexOfVideo)
                    }
                    val _tmpVideoDuration: Int?
                    if (_stmt.isNull(_columnIndexOfVideoDuration)) {
                        _tmpVideoDuration = null
                    } else {
                        _tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
                    }
                    val _tmpVideoThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfVideoThumbnail)) {
                        _tmpVideoThumbnail = null
                    } else {
                        _tmpVideoThumbnail = _stmt.getText(_columnIndexOfVideoThumbnail)
                    }
                    // The thumbnail width and height are nullable Ints. NULL stays null instead of
                    // becoming 0, so a missing size is not confused with a size of zero.
                    val _tmpVideoThumbnailWidth: Int?
                    if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
                        _tmpVideoThumbnailWidth = null
                    } else {
                        _tmpVideoThumbnailWidth =
                            _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
                    }
                    val _tmpVideoThumbnailHeight: Int?
                    if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
                        _tmpVideoThumbnailHeight = null
                    } else {
                        _tmpVideoThumbnailHeight =
                            _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
                    }
                    // The four poll-choice values are read as whole strings. Any pairing between
                    // ids, labels, icons and votes has to happen outside this method.
                    val _tmpPollChoicesIds: String?
                    if (_stmt.isNull(_columnIndexOfPollChoicesIds)) {
                        _tmpPollChoicesIds = null
                    } else {
                        _tmpPollChoicesIds = _stmt.getText(_columnIndexOfPollChoicesIds)
                    }
                    val _tmpPollChoices: String?
                    if (_stmt.isNull(_columnIndexOfPollChoices)) {
                        _tmpPollChoices = null
                    } else {
                        _tmpPollChoices = _stmt.getText(_columnIndexOfPollChoices)
                    }
                    val _tmpPollChoicesIcons: String?
                    if (_stmt.isNull(_columnIndexOfPollChoicesIcons)) {
                        _tmpPollChoicesIcons = null
                    } else {
                        _tmpPollChoicesIcons = _stmt.getText(_columnIndexOfPollChoicesIcons)
                    }
                    val _tmpPollChoicesVotes: String?
                    if (_stmt.isNull(_columnIndexOfPollChoicesVotes)) {
                        _tmpPollChoicesVotes = null
                    } else {
                        _tmpPollChoicesVotes = _stmt.getText(_columnIndexOfPollChoicesVotes)
                    }
                    // pollMinutesLeft and pollUserChoiceId are nullable Ints. A stored 0 stays 0,
                    // which is not the same as the null that an absent value gives.
                    val _tmpPollMinutesLeft: Int?
                    if (_stmt.isNull(_columnIndexOfPollMinutesLeft)) {
                        _tmpPollMinutesLeft = null
                    } else {
                        _tmpPollMinutesLeft =
                            _stmt.getLong(_columnIndexOfPollMinutesLeft).toInt()
                    }
                    val _tmpPollUserChoiceId: Int?
                    if (_stmt.isNull(_columnIndexOfPollUserChoiceId)) {
                        _tmpPollUserChoiceId = null
                    } else {
                        _tmpPollUserChoiceId =
                            _stmt.getLong(_columnIndexOfPollUserChoiceId).toInt()
                    }
                    // The shared-user text columns are read one after another with the same isNull
                    // guard. A row without a shared user gives nulls in all of these fields, with
                    // no error.
                    val _tmpSharedUserUsername: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserUsername)) {
                        _tmpSharedUserUsername = null
                    } else {
                        _tmpSharedUserUsername = _stmt.getText(_columnIndexOfSharedUserUsername)
                    }
                    val _tmpSharedUserDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserDisplayName)) {
                        _tmpSharedUserDisplayName = null
                    } else {
                        _tmpSharedUserDisplayName =
                            _stmt.getText(_columnIndexOfSharedUserDisplayName)
                    }
                    val _tmpSharedUserIntro: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserIntro)) {
                        _tmpSharedUserIntro = null
                    } else {
                        _tmpSharedUserIntro = _stmt.getText(_columnIndexOfSharedUserIntro)
                    }
                    val _tmpSharedUserProfilePicture: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserProfilePicture)) {
                        _tmpSharedUserProfilePicture = null
                    } else {
                        _tmpSharedUserProfilePicture =
                            _stmt.getText(_columnIndexOfSharedUserProfilePicture)
                    }
                    val _tmpSharedUserGoogleProfilePicture: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserGoogleProfilePicture)) {
                        _tmpSharedUserGoogleProfilePicture = null
                    } else {
                        _tmpSharedUserGoogleProfilePicture =
                            _stmt.getText(_columnIndexOfSharedUserGoogleProfilePicture)
                    }
                    val _tmpSharedUserProfileCover: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserProfileCover)) {
                        _tmpSharedUserProfileCover = null
                    } else {
                        _tmpSharedUserProfileCover =
                            _stmt.getText(_columnIndexOfSharedUserProfileCover)
                    }
                    val _tmpSharedUserJoinedAt: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserJoinedAt)) {
                        _tmpSharedUserJoinedAt = null
                    } else {
                        _tmpSharedUserJoinedAt = _stmt.getText(_columnIndexOfSharedUserJoinedAt)
                    }
                    val _tmpSharedUserMembership: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserMembership)) {
                        _tmpSharedUserMembership = null
                    } else {
                        _tmpSharedUserMembership = _stmt.getText(_columnIndexOfSharedUserMembership)
                    }
                    val _tmpSharedUserAcctStatus: String?
                    if (_stmt.isNull(_columnIndexOfSharedUserAcctStatus)) {
                        _tmpSharedUserAcctStatus = null
                    } else {
                        _tmpSharedUserAcctStatus = _stmt.getText(_columnIndexOfSharedUserAcctStatus)
                    }
                    // The shared-user counts are nullable Ints read with the same narrowing as the
                    // other integers, so each one keeps only its low 32 bits when non-null.
                    val _tmpSharedUserStars: Int?
                    if (_stmt.isNull(_columnIndexOfSharedUserStars)) {
                        _tmpSharedUserStars = null
                    } else {
                        _tmpSharedUserStars = _stmt.getLong(_columnIndexOfSharedUserStars).toInt()
                    }
                    val _tmpSharedUserFollowing: Int?
                    if (_stmt.isNull(_columnIndexOfSharedUserFollowing)) {
                        _tmpSharedUserFollowing = null
                    } else {
                        _tmpSharedUserFollowing =
                            _stmt.getLong(_columnIndexOfSharedUserFollowing).toInt()
                    }
                    val _tmpSharedUserFollowers: Int?
                    if (_stmt.isNull(_columnIndexOfSharedUserFollowers)) {
                        _tmpSharedUserFollowers = null
                    } else {
                        _tmpSharedUserFollowers =
                            _stmt.getLong(_columnIndexOfSharedUserFollowers).toInt()
                    }
                    val _tmpSharedUserPosts: Int?
                    if (_stmt.isNull(_columnIndexOfSharedUserPosts)) {
                        _tmpSharedUserPosts = null
                    } else {
                        _tmpSharedUserPosts = _stmt.getLong(_columnIndexOfSharedUserPosts).toInt()
                    }
                    // The integer behind sharedUserIsFollowed is read first into a temporary. The
                    // Boolean on the next step is derived from it, which keeps a NULL column
                    // distinct from a stored 0.
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfSharedUserIsFollowed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfSharedUserIsFollowed).toInt()
                    }
                    // The temporary is mapped to a Boolean only when it is non-null. NULL gives
                    // null, 0 gives false, and any other value gives true; for example both 1 and
                    // 2 give true. The long is narrowed before the comparison, so 4294967296
                    // becomes 0 and gives false.
                    val _tmpSharedUserIsFollowed: Boolean?
                    _tmpSharedUserIsFollowed = _tmp?.let { it != 0 }
                    // The shared anime fields are read as text and nullable Ints, each with its
                    // own isNull check. A row can therefore hold a title with a null year, or any
                    // other partial mix.
                    val _tmpSharedAnimeTitle: String?
                    if (_stmt.isNull(_columnIndexOfSharedAnimeTitle)) {
                        _tmpSharedAnimeTitle = null
                    } else {
                        _tmpSharedAnimeTitle = _stmt.getText(_columnIndexOfSharedAnimeTitle)
                    }
                    val _tmpSharedAnimeStatus: Int?
                    if (_stmt.isNull(_columnIndexOfSharedAnimeStatus)) {
                        _tmpSharedAnimeStatus = null
                    } else {
                        _tmpSharedAnimeStatus = _stmt.getLong(_columnIndexOfSharedAnimeStatus).toInt()
                    }
                    val _tmpSharedAnimeEpisodes: Int?
                    if (_stmt.isNull(_columnIndexOfSharedAnimeEpisodes)) {
                        _tmpSharedAnimeEpisodes = null
                    } else {
                        _tmpSharedAnimeEpisodes = _stmt.getLong(_columnIndexOfSharedAnimeEpisodes).toInt()
                    }
                    val _tmpSharedAnimeYear: Int?
                    if (_stmt.isNull(_columnIndexOfSharedAnimeYear)) {
                        _tmpSharedAnimeYear = null
                    } else {
                        _tmpSharedAnimeYear = _stmt.getLong(_columnIndexOfSharedAnimeYear).toInt()
                    }
                    val _tmpSharedAnimeType: Int?
                    if (_stmt.isNull(_columnIndexOfSharedAnimeType)) {
                        _tmpSharedAnimeType = null
                    } else {
                        _tmpSharedAnimeType = _stmt.getLong(_columnIndexOfSharedAnimeType).toInt()
                    }
                    val _tmpSharedAnimeImage: String?
                    if (_stmt.isNull(_columnIndexOfSharedAnimeImage)) {
                        _tmpSharedAnimeImage = null
                    } else {
                        _tmpSharedAnimeImage = _stmt.getText(_columnIndexOfSharedAnimeImage)
                    }
                    // The shared manga fields follow the same layout. sharedMangaPublishedFrom is
                    // read as text and reaches Post unparsed, so its format is whatever the table
                    // holds.
                    val _tmpSharedMangaTitle: String?
                    if (_stmt.isNull(_columnIndexOfSharedMangaTitle)) {
                        _tmpSharedMangaTitle = null
                    } else {
                        _tmpSharedMangaTitle = _stmt.getText(_columnIndexOfSharedMangaTitle)
                    }
                    val _tmpSharedMangaStatus: Int?
                    if (_stmt.isNull(_columnIndexOfSharedMangaStatus)) {
                        _tmpSharedMangaStatus = null
                    } else {
                        _tmpSharedMangaStatus = _stmt.getLong(_columnIndexOfSharedMangaStatus).toInt()
                    }
                    val _tmpSharedMangaVolumes: Int?
                    if (_stmt.isNull(_columnIndexOfSharedMangaVolumes)) {
                        _tmpSharedMangaVolumes = null
                    } else {
                        _tmpSharedMangaVolumes = _stmt.getLong(_columnIndexOfSharedMangaVolumes).toInt()
                    }
                    val _tmpSharedMangaPublishedFrom: String?
                    if (_stmt.isNull(_columnIndexOfSharedMangaPublishedFrom)) {
                        _tmpSharedMangaPublishedFrom = null
                    } else {
                        _tmpSharedMangaPublishedFrom = _stmt.getText(_columnIndexOfSharedMangaPublishedFrom)
                    }
                    val _tmpSharedMangaType: Int?
                    if (_stmt.isNull(_columnIndexOfSharedMangaType)) {
                        _tmpSharedMangaType = null
                    } else {
                        _tmpSharedMangaType = _stmt.getLong(_columnIndexOfSharedMangaType).toInt()
                    }
                    val _tmpSharedMangaImage: String?
                    if (_stmt.isNull(_columnIndexOfSharedMangaImage)) {
                        _tmpSharedMangaImage = null
                    } else {
                        _tmpSharedMangaImage = _stmt.getText(_columnIndexOfSharedMangaImage)
                    }
                    // The four participation event values are read independently. The id and
                    // section become nullable Ints, and the name and image stay nullable text.
                    val _tmpParticipationEventId: Int?
                    if (_stmt.isNull(_columnIndexOfParticipationEventId)) {
                        _tmpParticipationEventId = null
                    } else {
                        _tmpParticipationEventId =
                            _stmt.getLong(_columnIndexOfParticipationEventId).toInt()
                    }
                    val _tmpParticipationEventName: String?
                    if (_stmt.isNull(_columnIndexOfParticipationEventName)) {
                        _tmpParticipationEventName = null
                    } else {
                        _tmpParticipationEventName =
                            _stmt.getText(_columnIndexOfParticipationEventName)
                    }
                    val _tmpParticipationEventSection: Int?
                    if (_stmt.isNull(_columnIndexOfParticipationEventSection)) {
                        _tmpParticipationEventSection = null
                    } else {
                        _tmpParticipationEventSection =
                            _stmt.getLong(_columnIndexOfParticipationEventSection).toInt()
                    }
                    val _tmpParticipationEventImage: String?
                    if (_stmt.isNull(_columnIndexOfParticipationEventImage)) {
                        _tmpParticipationEventImage = null
                    } else {
                        _tmpParticipationEventImage =
                            _stmt.getText(_columnIndexOfParticipationEventImage)
                    }
                    // The author text columns are read with the isNull guard. They are distinct
                    // from authorId at the top of the row, which is a non-null Int with no isNull
                    // check.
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
                    // authorExpPoints through authorPosts are nullable Ints. authorExpPoints has
                    // no shared-user counterpart, and authorStars is followed in the constructor
                    // call by a literal null.
                    val _tmpAuthorExpPoints: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) {
                        _tmpAuthorExpPoints = null
                    } else {
                        _tmpAuthorExpPoints = _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
                    }
                    val _tmpAuthorStars: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorStars)) {
                        _tmpAuthorStars = null
                    } else {
                        _tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
                    }
                    val _tmpAuthorFollowing: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
                        _tmpAuthorFollowing = null
                    } else {
                        _tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
                    }
                    val _tmpAuthorFollowers: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
                        _tmpAuthorFollowers = null
                    } else {
                        _tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
                    }
                    val _tmpAuthorPosts: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
                        _tmpAuthorPosts = null
                    } else {
                        _tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
                    }
                    // The authorIsFollowed, authorIsBlocked and authorIsBlocking flags each go
                    // through their own numbered temporary. That lets each one be null-checked on
                    // its own before it is mapped to a Boolean.
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                    }
                    // These mappings work the same way as for sharedUserIsFollowed: NULL gives
                    // null, 0 gives false and any other value gives true, checked after toInt has
                    // narrowed the value.
                    val _tmpAuthorIsFollowed: Boolean?
                    _tmpAuthorIsFollowed = _tmp_1?.let { it != 0 }
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
                    }
                    val _tmpAuthorIsBlocked: Boolean?
                    _tmpAuthorIsBlocked = _tmp_2?.let { it != 0 }
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
                    }
                    val _tmpAuthorIsBlocking: Boolean?
                    _tmpAuthorIsBlocking = _tmp_3?.let { it != 0 }
                    // isStarGiven is read into the last temporary and mapped to a nullable Boolean
                    // with the same rule: null stays null, 0 gives false and anything else gives
                    // true.
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfIsStarGiven)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfIsStarGiven).toInt()
                    }
                    val _tmpIsStarGiven: Boolean?
                    _tmpIsStarGiven = _tmp_4?.let { it != 0 }
                    // userReaction and mentionedUserId stay raw nullable Ints. No mapping is
                    // applied, so Post receives exactly the stored number, or null.
                    val _tmpUserReaction: Int?
                    if (_stmt.isNull(_columnIndexOfUserReaction)) {
                        _tmpUserReaction = null
                    } else {
                        _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
                    }
                    val _tmpMentionedUserId: Int?
                    if (_stmt.isNull(_columnIndexOfMentionedUserId)) {
                        _tmpMentionedUserId = null
                    } else {
                        _tmpMentionedUserId = _stmt.getLong(_columnIndexOfMentionedUserId).toInt()
                    }
                    // reportType and reportNote are nullable text. Post gets them unchanged, and a
                    // row without a report gives null for both.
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
                    // sorted and label are the last nullable Ints read for the row. Like every
                    // other nullable integer, a NULL here reaches Post as null and not as 0.
                    val _tmpSorted: Int?
                    if (_stmt.isNull(_columnIndexOfSorted)) {
                        _tmpSorted = null
                    } else {
                        _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
                    }
                    val _tmpLabel: Int?
                    if (_stmt.isNull(_columnIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
                    }
                    // The arguments are positional, so their order must match Post's parameter
                    // order exactly. Inserting or removing a column means changing the lookup, the
                    // read and this list in step, or values shift into the wrong fields. The
                    // argument right after the author stars count is the literal null, so no
                    // column from this query fills that parameter.
                    _item =
                        Post(
                            _tmpId,
                            _tmpMstaId,
                            _tmpAuthorId,
                            _tmpCreatedAt,
                            _tmpUpdatedAt,
                            _tmpType,
                            _tmpLanguage,
                            _tmpBody,
                            _tmpBodyColor,
                            _tmpGifUrl,
                            _tmpGifPreviewUrl,
                            _tmpYoutubeVideoId,
                            _tmpPollType,
                            _tmpPollLength,
                            _tmpShareType,
                            _tmpSharedId,
                            _tmpPhotosLayoutType,
                            _tmpEventId,
                            _tmpStatus,
                            _tmpAnnouncement,
                            _tmpCommentsOff,
                            _tmpSpoiler,
                            _tmpPinned,
                            _tmpStats,
                            _tmpComments,
                            _tmpStars,
                            _tmpSaves,
                            _tmpReports,
                            _tmpReactionsLike,
                            _tmpReactionsLove,
                            _tmpReactionsCare,
                            _tmpReactionsLaugh,
                            _tmpReactionsWow,
                            _tmpReactionsBoring,
                            _tmpReactionsSad,
                            _tmpReactionsAngry,
                            _tmpPhotos,
                            _tmpPhotosWidths,
                            _tmpPhotosHeights,
                            _tmpVideo,
                            _tmpVideoDuration,
                            _tmpVideoThumbnail,
                            _tmpVideoThumbnailWidth,
                            _tmpVideoThumbnailHeight,
                            _tmpPollChoicesIds,
                            _tmpPollChoices,
                            _tmpPollChoicesIcons,
                            _tmpPollChoicesVotes,
                            _tmpPollMinutesLeft,
                            _tmpPollUserChoiceId,
                            _tmpSharedUserUsername,
                            _tmpSharedUserDisplayName,
                            _tmpSharedUserIntro,
                            _tmpSharedUserProfilePicture,
                            _tmpSharedUserGoogleProfilePicture,
                            _tmpSharedUserProfileCover,
                            _tmpSharedUserJoinedAt,
                            _tmpSharedUserMembership,
                            _tmpSharedUserAcctStatus,
                            _tmpSharedUserStars,
                            _tmpSharedUserFollowing,
                            _tmpSharedUserFollowers,
                            _tmpSharedUserPosts,
                            _tmpSharedUserIsFollowed,
                            _tmpSharedAnimeTitle,
                            _tmpSharedAnimeStatus,
                            _tmpSharedAnimeEpisodes,
                            _tmpSharedAnimeYear,
                            _tmpSharedAnimeType,
                            _tmpSharedAnimeImage,
                            _tmpSharedMangaTitle,
                            _tmpSharedMangaStatus,
                            _tmpSharedMangaVolumes,
                            _tmpSharedMangaPublishedFrom,
                            _tmpSharedMangaType,
                            _tmpSharedMangaImage,
                            _tmpParticipationEventId,
                            _tmpParticipationEventName,
                            _tmpParticipationEventSection,
                            _tmpParticipationEventImage,
                            _tmpAuthorUsername,
                            _tmpAuthorDisplayName,
                            _tmpAuthorIntro,
                            _tmpAuthorProfilePicture,
                            _tmpAuthorGoogleProfilePicture,
                            _tmpAuthorProfileCover,
                            _tmpAuthorJoinedAt,
                            _tmpAuthorMembership,
                            _tmpAuthorAcctStatus,
                            _tmpAuthorExpPoints,
                            _tmpAuthorStars,null,
                            _tmpAuthorFollowing,
                            _tmpAuthorFollowers,
                            _tmpAuthorPosts,
                            _tmpAuthorIsFollowed,
                            _tmpAuthorIsBlocked,
                            _tmpAuthorIsBlocking,
                            _tmpIsStarGiven,
                            _tmpUserReaction,
                            _tmpMentionedUserId,
                            _tmpReportType,
                            _tmpReportNote,
                            _tmpSorted,
                            _tmpLabel,
                        )
                    // Each Post is added right after it is built, so a failure on a later row
                    // throws away the whole page instead of returning a shorter one.
                    _result.add(_item)
                }
                // As the last expression of the try block, the list becomes the block's value.
                // performSuspending then returns it from convertRows once the finally block has
                // closed the statement.
                _result
            } finally {
                // Closing here releases the prepared statement before the connection goes back, on
                // success and on failure alike. Nothing may read from the statement after this
                // point.
                _stmt.close()
            }
        }
    }
}
