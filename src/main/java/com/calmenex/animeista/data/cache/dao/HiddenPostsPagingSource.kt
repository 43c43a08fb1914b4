/*
 * Turns each page of a Room paged query into a list of Post objects. It finds every result column
 * by name and copies each row, one at a time, into Post's constructor. The Room base class does
 * the paging work: it wraps the query with a limit and offset for the requested page, watches the
 * given tables for changes, and calls convertRows with the wrapped query. convertRows borrows a
 * read-only connection from the database held by postsDao, resolves all column indices once, steps
 * through the rows, and closes the statement before returning. This class keeps no state between
 * calls apart from the postsDao reference.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.Post

/**
 * Paging source whose only custom behaviour is the row-to-Post mapping. query, db and tables go
 * straight to LimitOffsetPagingSource. The query given here is the unpaged one, and the base class
 * adds paging to it. tables names the tables whose changes should invalidate this source, so a
 * table read by the SQL but missing from this list would not trigger a reload when it changes.
 * postsDao must hold a usable database, because its __db, not the db argument, supplies the
 * connection used in convertRows.
 */
class HiddenPostsPagingSource constructor(
    query: RoomRawQuery,
    val postsDao: PostsDao_Impl,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<Post>(query, db, *tables) {


    /**
     * The base class calls this once per page load. limitOffsetQuery already carries the page's
     * limit and offset in its SQL and binding. The method returns exactly the rows the statement
     * yields, in the order the SQL produces them. For example, limit 20 with offset 40 yields at
     * most 20 Posts, those at positions 40 to 59 of that order, and an offset past the end yields
     * an empty list. Any exception from column lookup or reading leaves this method after the
     * statement is closed, so no partial list is returned.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> {
        // performSuspending runs the block on a connection from postsDao.__db. The true flag asks
        // for a read-only connection, and the false flag runs the block without wrapping it in a
        // transaction. The block's last expression, the filled list, becomes the return value of
        // convertRows. The connection is lent only while the block runs, so the statement is
        // prepared, used and closed inside the lambda rather than outside it.
        return performSuspending(
            postsDao.__db, true, false
        ) { _connection ->
            val _cursorIndexOfId: Int
            val _cursorIndexOfMstaId: Int
            val _cursorIndexOfAuthorId: Int
            val _cursorIndexOfCreatedAt: Int
            val _cursorIndexOfUpdatedAt: Int
            val _cursorIndexOfType: Int
            val _cursorIndexOfLanguage: Int
            val _cursorIndexOfBody: Int
            val _cursorIndexOfBodyColor: Int
            val _cursorIndexOfGifUrl: Int
            val _cursorIndexOfGifPreviewUrl: Int
            val _cursorIndexOfYoutubeVideoId: Int
            val _cursorIndexOfPollType: Int
            val _cursorIndexOfPollLength: Int
            val _cursorIndexOfShareType: Int
            val _cursorIndexOfSharedId: Int
            val _cursorIndexOfPhotosLayoutType: Int
            val _cursorIndexOfEventId: Int
            val _cursorIndexOfStatus: Int
            val _cursorIndexOfAnnouncement: Int
            val _cursorIndexOfCommentsOff: Int
            val _cursorIndexOfSpoiler: Int
            val _cursorIndexOfPinned: Int
            val _cursorIndexOfStats: Int
            val _cursorIndexOfComments: Int
            val _cursorIndexOfStars: Int
            val _cursorIndexOfSaves: Int
            val _cursorIndexOfReports: Int
            val _cursorIndexOfReactionsLike: Int
            val _cursorIndexOfReactionsLove: Int
            val _cursorIndexOfReactionsCare: Int
            val _cursorIndexOfReactionsLaugh: Int
            val _cursorIndexOfReactionsWow: Int
            val _cursorIndexOfReactionsBoring: Int
            val _cursorIndexOfReactionsSad: Int
            val _cursorIndexOfReactionsAngry: Int
            val _cursorIndexOfPhotos: Int
            val _cursorIndexOfPhotosWidths: Int
            val _cursorIndexOfPhotosHeights: Int
            val _cursorIndexOfVideo: Int
            val _cursorIndexOfVideoDuration: Int
            val _cursorIndexOfVideoThumbnail: Int
            val _cursorIndexOfVideoThumbnailWidth: Int
            val _cursorIndexOfVideoThumbnailHeight: Int
            val _cursorIndexOfPollChoicesIds: Int
            val _cursorIndexOfPollChoices: Int
            val _cursorIndexOfPollChoicesIcons: Int
            val _cursorIndexOfPollChoicesVotes: Int
            val _cursorIndexOfPollMinutesLeft: Int
            val _cursorIndexOfPollUserChoiceId: Int
            val _cursorIndexOfSharedUserUsername: Int
            val _cursorIndexOfSharedUserDisplayName: Int
            val _cursorIndexOfSharedUserIntro: Int
            val _cursorIndexOfSharedUserProfilePicture: Int
            val _cursorIndexOfSharedUserGoogleProfilePicture: Int
            val _cursorIndexOfSharedUserProfileCover: Int
            val _cursorIndexOfSharedUserJoinedAt: Int
            val _cursorIndexOfSharedUserMembership: Int
            val _cursorIndexOfSharedUserAcctStatus: Int
            val _cursorIndexOfSharedUserStars: Int
            val _cursorIndexOfSharedUserFollowing: Int
            val _cursorIndexOfSharedUserFollowers: Int
            val _cursorIndexOfSharedUserPosts: Int
            val _cursorIndexOfSharedUserIsFollowed: Int
            val _cursorIndexOfSharedAnimeTitle: Int
            val _cursorIndexOfSharedAnimeStatus: Int
            val _cursorIndexOfSharedAnimeEpisodes: Int
            val _cursorIndexOfSharedAnimeYear: Int
            val _cursorIndexOfSharedAnimeType: Int
            val _cursorIndexOfSharedAnimeImage: Int
            val _cursorIndexOfSharedMangaTitle: Int
            val _cursorIndexOfSharedMangaStatus: Int
            val _cursorIndexOfSharedMangaVolumes: Int
            val _cursorIndexOfSharedMangaPublishedFrom: Int
            val _cursorIndexOfSharedMangaType: Int
            val _cursorIndexOfSharedMangaImage: Int
            val _cursorIndexOfParticipationEventId: Int
            val _cursorIndexOfParticipationEventName: Int
            val _cursorIndexOfParticipationEventSection: Int
            val _cursorIndexOfParticipationEventImage: Int
            val _cursorIndexOfAuthorUsername: Int
            val _cursorIndexOfAuthorDisplayName: Int
            val _cursorIndexOfAuthorIntro: Int
            val _cursorIndexOfAuthorProfilePic: Int
            val _cursorIndexOfAuthorGoogleProfilePic: Int
            val _cursorIndexOfAuthorProfileCover: Int
            val _cursorIndexOfAuthorJoinedAt: Int
            val _cursorIndexOfAuthorMembership: Int
            val _cursorIndexOfAuthorAcctStatus: Int
            val _cursorIndexOfAuthorExpPoints: Int
            val _cursorIndexOfAuthorStars: Int
            val _cursorIndexOfAuthorFollowing: Int
            val _cursorIndexOfAuthorFollowers: Int
            val _cursorIndexOfAuthorPosts: Int
            val _cursorIndexOfAuthorIsFollowed: Int
            val _cursorIndexOfAuthorIsBlocked: Int
            val _cursorIndexOfAuthorIsBlocking: Int
            val _cursorIndexOfIsStarGiven: Int
            val _cursorIndexOfUserReaction: Int
            val _cursorIndexOfMentionedUserId: Int
            val _cursorIndexOfReportType: Int
            val _cursorIndexOfReportNote: Int
            val _cursorIndexOfSorted: Int
            val _cursorIndexOfLabel: Int
            // Prepares the paged SQL on the lent connection. The statement starts before the first
            // row, so no data is read until step is called in the loop.
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Binds the statement's parameters from limitOffsetQuery, which carries the page's
            // limit and offset along with the query's own arguments. This must happen before the
            // first step, because stepping executes the statement with whatever is bound at that
            // moment.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // The try covers everything after preparation and binding. The finally closes the
            // statement whether the rows map cleanly, a column name is not found, or a read
            // throws. An unclosed statement would keep its resources on the borrowed connection
            // after the block hands it back.
            try {
                // Each lookup finds a result column by name and throws if none matches. Renaming
                // or dropping a column in the SQL therefore fails the whole page here, before any
                // row is read, instead of producing Posts with shifted values. Indices are looked
                // up once per page, not once per row, so the loop does only positional reads.
                _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                _cursorIndexOfMstaId = getColumnIndexOrThrow(_stmt, "mstaId")
                _cursorIndexOfAuthorId = getColumnIndexOrThrow(_stmt, "authorId")
                _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                _cursorIndexOfLanguage = getColumnIndexOrThrow(_stmt, "language")
                _cursorIndexOfBody = getColumnIndexOrThrow(_stmt, "body")
                _cursorIndexOfBodyColor = getColumnIndexOrThrow(_stmt, "bodyColor")
                _cursorIndexOfGifUrl = getColumnIndexOrThrow(_stmt, "gifUrl")
                _cursorIndexOfGifPreviewUrl = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
                _cursorIndexOfYoutubeVideoId = getColumnIndexOrThrow(_stmt, "youtubeVideoId")
                _cursorIndexOfPollType = getColumnIndexOrThrow(_stmt, "pollType")
                _cursorIndexOfPollLength = getColumnIndexOrThrow(_stmt, "pollLength")
                _cursorIndexOfShareType = getColumnIndexOrThrow(_stmt, "shareType")
                _cursorIndexOfSharedId = getColumnIndexOrThrow(_stmt, "sharedId")
                _cursorIndexOfPhotosLayoutType = getColumnIndexOrThrow(_stmt, "photosLayoutType")
                _cursorIndexOfEventId = getColumnIndexOrThrow(_stmt, "eventId")
                _cursorIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                _cursorIndexOfAnnouncement = getColumnIndexOrThrow(_stmt, "announcement")
                _cursorIndexOfCommentsOff = getColumnIndexOrThrow(_stmt, "commentsOff")
                _cursorIndexOfSpoiler = getColumnIndexOrThrow(_stmt, "spoiler")
                _cursorIndexOfPinned = getColumnIndexOrThrow(_stmt, "pinned")
                _cursorIndexOfStats = getColumnIndexOrThrow(_stmt, "stats")
                _cursorIndexOfComments = getColumnIndexOrThrow(_stmt, "comments")
                _cursorIndexOfStars = getColumnIndexOrThrow(_stmt, "stars")
                _cursorIndexOfSaves = getColumnIndexOrThrow(_stmt, "saves")
                _cursorIndexOfReports = getColumnIndexOrThrow(_stmt, "reports")
                _cursorIndexOfReactionsLike = getColumnIndexOrThrow(_stmt, "reactionsLike")
                _cursorIndexOfReactionsLove = getColumnIndexOrThrow(_stmt, "reactionsLove")
                _cursorIndexOfReactionsCare = getColumnIndexOrThrow(_stmt, "reactionsCare")
                _cursorIndexOfReactionsLaugh = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
                _cursorIndexOfReactionsWow = getColumnIndexOrThrow(_stmt, "reactionsWow")
                _cursorIndexOfReactionsBoring = getColumnIndexOrThrow(_stmt, "reactionsBoring")
                _cursorIndexOfReactionsSad = getColumnIndexOrThrow(_stmt, "reactionsSad")
                _cursorIndexOfReactionsAngry = getColumnIndexOrThrow(_stmt, "reactionsAngry")
                _cursorIndexOfPhotos = getColumnIndexOrThrow(_stmt, "photos")
                _cursorIndexOfPhotosWidths = getColumnIndexOrThrow(_stmt, "photosWidths")
                _cursorIndexOfPhotosHeights = getColumnIndexOrThrow(_stmt, "photosHeights")
                _cursorIndexOfVideo = getColumnIndexOrThrow(_stmt, "video")
                _cursorIndexOfVideoDuration = getColumnIndexOrThrow(_stmt, "videoDuration")
                _cursorIndexOfVideoThumbnail = getColumnIndexOrThrow(_stmt, "videoThumbnail")
                _cursorIndexOfVideoThumbnailWidth = getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
                _cursorIndexOfVideoThumbnailHeight = getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
                // The four poll-choice columns are looked up and later read independently. Nothing
                // in this method checks that they describe the same number of choices, so matching
                // up ids, choices, icons and votes is left to whatever reads the Post.
                _cursorIndexOfPollChoicesIds = getColumnIndexOrThrow(_stmt, "pollChoicesIds")
                _cursorIndexOfPollChoices = getColumnIndexOrThrow(_stmt, "pollChoices")
                _cursorIndexOfPollChoicesIcons = getColumnIndexOrThrow(_stmt, "pollChoicesIcons")
                _cursorIndexOfPollChoicesVotes = getColumnIndexOrThrow(_stmt, "pollChoicesVotes")
                _cursorIndexOfPollMinutesLeft = getColumnIndexOrThrow(_stmt, "pollMinutesLeft")
                _cursorIndexOfPollUserChoiceId = getColumnIndexOrThrow(_stmt, "pollUserChoiceId")
                // The shared-user, shared-anime, shared-manga and participation-event columns are
                // all required for every query, so the SQL must expose each of them even for rows
                // with nothing shared. Rows without such data can hold NULL there, which the reads
                // below turn into Kotlin null.
                _cursorIndexOfSharedUserUsername = getColumnIndexOrThrow(_stmt, "sharedUserUsername")
                _cursorIndexOfSharedUserDisplayName = getColumnIndexOrThrow(_stmt, "sharedUserDisplayName")
                _cursorIndexOfSharedUserIntro = getColumnIndexOrThrow(_stmt, "sharedUserIntro")
                _cursorIndexOfSharedUserProfilePicture = getColumnIndexOrThrow(_stmt, "sharedUserProfilePicture")
                _cursorIndexOfSharedUserGoogleProfilePicture = getColumnIndexOrThrow(_stmt, "sharedUserGoogleProfilePicture")
                _cursorIndexOfSharedUserProfileCover = getColumnIndexOrThrow(_stmt, "sharedUserProfileCover")
                _cursorIndexOfSharedUserJoinedAt = getColumnIndexOrThrow(_stmt, "sharedUserJoinedAt")
                _cursorIndexOfSharedUserMembership = getColumnIndexOrThrow(_stmt, "sharedUserMembership")
                _cursorIndexOfSharedUserAcctStatus = getColumnIndexOrThrow(_stmt, "sharedUserAcctStatus")
                _cursorIndexOfSharedUserStars = getColumnIndexOrThrow(_stmt, "sharedUserStars")
                _cursorIndexOfSharedUserFollowing = getColumnIndexOrThrow(_stmt, "sharedUserFollowing")
                _cursorIndexOfSharedUserFollowers = getColumnIndexOrThrow(_stmt, "sharedUserFollowers")
                _cursorIndexOfSharedUserPosts = getColumnIndexOrThrow(_stmt, "sharedUserPosts")
                _cursorIndexOfSharedUserIsFollowed = getColumnIndexOrThrow(_stmt, "sharedUserIsFollowed")
                _cursorIndexOfSharedAnimeTitle = getColumnIndexOrThrow(_stmt, "sharedAnimeTitle")
                _cursorIndexOfSharedAnimeStatus = getColumnIndexOrThrow(_stmt, "sharedAnimeStatus")
                _cursorIndexOfSharedAnimeEpisodes = getColumnIndexOrThrow(_stmt, "sharedAnimeEpisodes")
                _cursorIndexOfSharedAnimeYear = getColumnIndexOrThrow(_stmt, "sharedAnimeYear")
                _cursorIndexOfSharedAnimeType = getColumnIndexOrThrow(_stmt, "sharedAnimeType")
                _cursorIndexOfSharedAnimeImage = getColumnIndexOrThrow(_stmt, "sharedAnimeImage")
                _cursorIndexOfSharedMangaTitle = getColumnIndexOrThrow(_stmt, "sharedMangaTitle")
                _cursorIndexOfSharedMangaStatus = getColumnIndexOrThrow(_stmt, "sharedMangaStatus")
                _cursorIndexOfSharedMangaVolumes = getColumnIndexOrThrow(_stmt, "sharedMangaVolumes")
                _cursorIndexOfSharedMangaPublishedFrom = getColumnIndexOrThrow(_stmt, "sharedMangaPublishedFrom")
                _cursorIndexOfSharedMangaType = getColumnIndexOrThrow(_stmt, "sharedMangaType")
                _cursorIndexOfSharedMangaImage = getColumnIndexOrThrow(_stmt, "sharedMangaImage")
                _cursorIndexOfParticipationEventId = getColumnIndexOrThrow(_stmt, "participationEventId")
                _cursorIndexOfParticipationEventName = getColumnIndexOrThrow(_stmt, "participationEventName")
                _cursorIndexOfParticipationEventSection = getColumnIndexOrThrow(_stmt, "participationEventSection")
                _cursorIndexOfParticipationEventImage = getColumnIndexOrThrow(_stmt, "participationEventImage")
                _cursorIndexOfAuthorUsername = getColumnIndexOrThrow(_stmt, "authorUsername")
                _cursorIndexOfAuthorDisplayName = getColumnIndexOrThrow(_stmt, "authorDisplayName")
                _cursorIndexOfAuthorIntro = getColumnIndexOrThrow(_stmt, "authorIntro")
                // The SQL column is authorProfilePicture while the local holder uses a shorter
                // name. Only the string literal has to match the query: renaming the local is
                // harmless, but changing the literal breaks the lookup. The same applies to
                // authorGoogleProfilePicture on the next line.
                _cursorIndexOfAuthorProfilePic = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
                _cursorIndexOfAuthorGoogleProfilePic = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
                _cursorIndexOfAuthorProfileCover = getColumnIndexOrThrow(_stmt, "authorProfileCover")
                _cursorIndexOfAuthorJoinedAt = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
                _cursorIndexOfAuthorMembership = getColumnIndexOrThrow(_stmt, "authorMembership")
                _cursorIndexOfAuthorAcctStatus = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
                _cursorIndexOfAuthorExpPoints = getColumnIndexOrThrow(_stmt, "authorExpPoints")
                _cursorIndexOfAuthorStars = getColumnIndexOrThrow(_stmt, "authorStars")
                _cursorIndexOfAuthorFollowing = getColumnIndexOrThrow(_stmt, "authorFollowing")
                _cursorIndexOfAuthorFollowers = getColumnIndexOrThrow(_stmt, "authorFollowers")
                _cursorIndexOfAuthorPosts = getColumnIndexOrThrow(_stmt, "authorPosts")
                _cursorIndexOfAuthorIsFollowed = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
                _cursorIndexOfAuthorIsBlocked = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
                _cursorIndexOfAuthorIsBlocking = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
                _cursorIndexOfIsStarGiven = getColumnIndexOrThrow(_stmt, "isStarGiven")
                _cursorIndexOfUserReaction = getColumnIndexOrThrow(_stmt, "userReaction")
                _cursorIndexOfMentionedUserId = getColumnIndexOrThrow(_stmt, "mentionedUserId")
                _cursorIndexOfReportType = getColumnIndexOrThrow(_stmt, "reportType")
                _cursorIndexOfReportNote = getColumnIndexOrThrow(_stmt, "reportNote")
                // sorted and label are the last columns looked up. Their position in the SQL does
                // not matter, because every read uses the index found by name. Any extra columns
                // the query returns are ignored, since nothing looks them up.
                _cursorIndexOfSorted = getColumnIndexOrThrow(_stmt, "sorted")
                _cursorIndexOfLabel = getColumnIndexOrThrow(_stmt, "label")
                // Collects the page in row order. It starts empty, so a statement that yields no
                // rows produces an empty list, not null.
                val _result: MutableList<Post> = mutableListOf()
                // step moves to the next row and returns false when rows run out, so the body runs
                // once per row of the page. Each iteration reads only the current row, and every
                // value must be taken before the next step moves on.
                while (_stmt.step()) {
                    // Each row produces one new Post. Its fields are first read into local
                    // temporaries, then passed positionally to the constructor at the end of the
                    // body.
                    val _item: Post
                    val _tmpId: Int
                    // id, mstaId and authorId are read without a NULL check, so a NULL in any of
                    // them arrives as 0, the value SQLite gives NULL when it is read as an
                    // integer. toInt keeps only the low 32 bits of the stored 64-bit value: 7
                    // stays 7, but 3000000000 becomes -1294967296.
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpMstaId: Int
                    _tmpMstaId = _stmt.getLong(_cursorIndexOfMstaId).toInt()
                    val _tmpAuthorId: Int
                    _tmpAuthorId = _stmt.getLong(_cursorIndexOfAuthorId).toInt()
                    // Text columns are read in two steps: isNull first, then getText only when a
                    // value is present. SQL NULL therefore reaches Post as Kotlin null rather than
                    // as an empty string. A number stored in one of these columns comes back as
                    // its decimal text, for example 1700 as "1700", because SQLite converts the
                    // value on read. Every nullable text column below uses the same pattern.
                    val _tmpCreatedAt: String?
                    if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt)
                    }
                    // type and language are non-null Ints read without a NULL check, like the ids
                    // above. The stored value is passed on as a plain number, and nothing here
                    // checks it against a known set.
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
                    val _tmpLanguage: Int
                    _tmpLanguage = _stmt.getLong(_cursorIndexOfLanguage).toInt()
                    // body and bodyColor are independent: either can be null while the other has a
                    // value. bodyColor is passed on as stored text with no parsing here.
                    val _tmpBody: String?
                    if (_stmt.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = _stmt.getText(_cursorIndexOfBody)
                    }
                    val _tmpBodyColor: String?
                    if (_stmt.isNull(_cursorIndexOfBodyColor)) {
                        _tmpBodyColor = null
                    } else {
                        _tmpBodyColor = _stmt.getText(_cursorIndexOfBodyColor)
                    }
                    // gifUrl, gifPreviewUrl and youtubeVideoId are copied as raw text. Nothing
                    // here checks that a URL is well formed, or that a preview is present when the
                    // main URL is.
                    val _tmpGifUrl: String?
                    if (_stmt.isNull(_cursorIndexOfGifUrl)) {
                        _tmpGifUrl = null
                    } else {
                        _tmpGifUrl = _stmt.getText(_cursorIndexOfGifUrl)
                    }
                    val _tmpGifPreviewUrl: String?
                    if (_stmt.isNull(_cursorIndexOfGifPreviewUrl)) {
                        _tmpGifPreviewUrl = null
                    } else {
                        _tmpGifPreviewUrl = _stmt.getText(_cursorIndexOfGifPreviewUrl)
                    }
                    val _tmpYoutubeVideoId: String?
                    if (_stmt.isNull(_cursorIndexOfYoutubeVideoId)) {
                        _tmpYoutubeVideoId = null
                    } else {
                        _tmpYoutubeVideoId = _stmt.getText(_cursorIndexOfYoutubeVideoId)
                    }
                    // Nullable integer columns use the same isNull guard as text, but read with
                    // getLong and narrow with toInt. NULL stays null while a stored 0 becomes 0,
                    // and the two stay distinct all the way into Post. Text held in such a column
                    // is converted to a number by SQLite on read, for example "12" becomes 12.
                    val _tmpPollType: Int?
                    if (_stmt.isNull(_cursorIndexOfPollType)) {
                        _tmpPollType = null
                    } else {
                        _tmpPollType = _stmt.getLong(_cursorIndexOfPollType).toInt()
                    }
                    val _tmpPollLength: Int?
                    if (_stmt.isNull(_cursorIndexOfPollLength)) {
                        _tmpPollLength = null
                    } else {
                        _tmpPollLength = _stmt.getLong(_cursorIndexOfPollLength).toInt()
                    }
                    val _tmpShareType: Int?
                    if (_stmt.isNull(_cursorIndexOfShareType)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = _stmt.getLong(_cursorIndexOfShareType).toInt()
                    }
                    // sharedId and shareType are read separately. Nothing here requires one to be
                    // present when the other is.
                    val _tmpSharedId: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedId)) {
                        _tmpSharedId = null
                    } else {
                        _tmpSharedId = _stmt.getLong(_cursorIndexOfSharedId).toInt()
                    }
                    val _tmpPhotosLayoutType: Int?
                    if (_stmt.isNull(_cursorIndexOfPhotosLayoutType)) {
                        _tmpPhotosLayoutType = null
                    } else {
                        _tmpPhotosLayoutType = _stmt.getLong(_cursorIndexOfPhotosLayoutType).toInt()
                    }
                    val _tmpEventId: Int?
                    if (_stmt.isNull(_cursorIndexOfEventId)) {
                        _tmpEventId = null
                    } else {
                        _tmpEventId = _stmt.getLong(_cursorIndexOfEventId).toInt()
                    }
                    // status, announcement, commentsOff, spoiler and pinned stay nullable Ints.
                    // They are not turned into Booleans the way the four columns further down are,
                    // so a stored 2 stays 2 here. Anything reading these fields on Post must
                    // compare the numbers itself.
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
                    }
                    val _tmpAnnouncement: Int?
                    if (_stmt.isNull(_cursorIndexOfAnnouncement)) {
                        _tmpAnnouncement = null
                    } else {
                        _tmpAnnouncement = _stmt.getLong(_cursorIndexOfAnnouncement).toInt()
                    }
                    val _tmpCommentsOff: Int?
                    if (_stmt.isNull(_cursorIndexOfCommentsOff)) {
                        _tmpCommentsOff = null
                    } else {
                        _tmpCommentsOff = _stmt.getLong(_cursorIndexOfCommentsOff).toInt()
                    }
                    val _tmpSpoiler: Int?
                    if (_stmt.isNull(_cursorIndexOfSpoiler)) {
                        _tmpSpoiler = null
                    } else {
                        _tmpSpoiler = _stmt.getLong(_cursorIndexOfSpoiler).toInt()
                    }
                    val _tmpPinned: Int?
                    if (_stmt.isNull(_cursorIndexOfPinned)) {
                        _tmpPinned = null
                    } else {
                        _tmpPinned = _stmt.getLong(_cursorIndexOfPinned).toInt()
                    }
                    // The counts stats, comments, stars, saves and reports are nullable Ints. A
                    // value beyond Int's range wraps through toInt, exactly as described for the
                    // ids.
                    val _tmpStats: Int?
                    if (_stmt.isNull(_cursorIndexOfStats)) {
                        _tmpStats = null
                    } else {
                        _tmpStats = _stmt.getLong(_cursorIndexOfStats).toInt()
                    }
                    val _tmpComments: Int?
                    if (_stmt.isNull(_cursorIndexOfComments)) {
                        _tmpComments = null
                    } else {
                        _tmpComments = _stmt.getLong(_cursorIndexOfComments).toInt()
                    }
                    val _tmpStars: Int?
                    if (_stmt.isNull(_cursorIndexOfStars)) {
                        _tmpStars = null
                    } else {
                        _tmpStars = _stmt.getLong(_cursorIndexOfStars).toInt()
                    }
                    val _tmpSaves: Int?
                    if (_stmt.isNull(_cursorIndexOfSaves)) {
                        _tmpSaves = null
                    } else {
                        _tmpSaves = _stmt.getLong(_cursorIndexOfSaves).toInt()
                    }
                    val _tmpReports: Int?
                    if (_stmt.isNull(_cursorIndexOfReports)) {
                        _tmpReports = null
                    } else {
                        _tmpReports = _stmt.getLong(_cursorIndexOfReports).toInt()
                    }
                    // The eight reaction counts are read one column each. No total is computed
                    // here, so any sum across reactions has to be built by whatever reads the
                    // Post.
                    val _tmpReactionsLike: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsLike)) {
                        _tmpReactionsLike = null
                    } else {
                        _tmpReactionsLike = _stmt.getLong(_cursorIndexOfReactionsLike).toInt()
                    }
                    val _tmpReactionsLove: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsLove)) {
                        _tmpReactionsLove = null
                    } else {
                        _tmpReactionsLove = _stmt.getLong(_cursorIndexOfReactionsLove).toInt()
                    }
                    val _tmpReactionsCare: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsCare)) {
                        _tmpReactionsCare = null
                    } else {
                        _tmpReactionsCare = _stmt.getLong(_cursorIndexOfReactionsCare).toInt()
                    }
                    val _tmpReactionsLaugh: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsLaugh)) {
                        _tmpReactionsLaugh = null
                    } else {
                        _tmpReactionsLaugh = _stmt.getLong(_cursorIndexOfReactionsLaugh).toInt()
                    }
                    val _tmpReactionsWow: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsWow)) {
                        _tmpReactionsWow = null
                    } else {
                        _tmpReactionsWow = _stmt.getLong(_cursorIndexOfReactionsWow).toInt()
                    }
                    val _tmpReactionsBoring: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsBoring)) {
                        _tmpReactionsBoring = null
                    } else {
                        _tmpReactionsBoring = _stmt.getLong(_cursorIndexOfReactionsBoring).toInt()
                    }
                    val _tmpReactionsSad: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsSad)) {
                        _tmpReactionsSad = null
                    } else {
                        _tmpReactionsSad = _stmt.getLong(_cursorIndexOfReactionsSad).toInt()
                    }
                    val _tmpReactionsAngry: Int?
                    if (_stmt.isNull(_cursorIndexOfReactionsAngry)) {
                        _tmpReactionsAngry = null
                    } else {
                        _tmpReactionsAngry = _stmt.getLong(_cursorIndexOfReactionsAngry).toInt()
                    }
                    // photos, photosWidths and photosHeights are passed on as three separate raw
                    // strings. This method does no splitting or parsing, so the format inside
                    // them, and whether the three agree, is outside what this code checks.
                    val _tmpPhotos: String?
                    if (_stmt.isNull(_cursorIndexOfPhotos)) {
                        _tmpPhotos = null
                    } else {
                        _tmpPhotos = _stmt.getText(_cursorIndexOfPhotos)
                    }
                    val _tmpPhotosWidths: String?
                    if (_stmt.isNull(_cursorIndexOfPhotosWidths)) {
                        _tmpPhotosWidths = null
                    } else {
                        _tmpPhotosWidths = _stmt.getText(_cursorIndexOfPhotosWidths)
                    }
                    val _tmpPhotosHeights: String?
                    if (_stmt.isNull(_cursorIndexOfPhotosHeights)) {
                        _tmpPhotosHeights = null
                    } else {
                        _tmpPhotosHeights = _stmt.getText(_cursorIndexOfPhotosHeights)
                    }
                    // The video columns mix types: video and videoThumbnail are text, while
                    // videoDuration and the thumbnail width and height are integers. Each column
                    // is guarded on its own, so a row can have a video with a null duration, or a
                    // thumbnail with a width but no height.
                    val _tmpVideo: String?
                    if (_stmt.isNull(_cursorIndexOfVideo)) {
                        _tmpVideo = null
                    } else {
                        _tmpVideo = _stmt.getText(_cursorIndexOfVideo)
                    }
                    val _tmpVideoDuration: Int?
                    if (_stmt.isNull(_cursorIndexOfVideoDuration)) {
                        _tmpVideoDuration = null
                    } else {
                        _tmpVideoDuration = _stmt.getLong(_cursorIndexOfVideoDuration).toInt()
                    }
                    val _tmpVideoThumbnail: String?
                    if (_stmt.isNull(_cursorIndexOfVideoThumbnail)) {
                        _tmpVideoThumbnail = null
                    } else {
                        _tmpVideoThumbnail = _stmt.getText(_cursorIndexOfVideoThumbnail)
                    }
                    val _tmpVideoThumbnailWidth: Int?
                    if (_stmt.isNull(_cursorIndexOfVideoThumbnailWidth)) {
                        _tmpVideoThumbnailWidth = null
                    } else {
                        _tmpVideoThumbnailWidth = _stmt.getLong(_cursorIndexOfVideoThumbnailWidth).toInt()
                    }
                    val _tmpVideoThumbnailHeight: Int?
                    if (_stmt.isNull(_cursorIndexOfVideoThumbnailHeight)) {
                        _tmpVideoThumbnailHeight = null
                    } else {
                        _tmpVideoThumbnailHeight = _stmt.getLong(_cursorIndexOfVideoThumbnailHeight).toInt()
                    }
                    // All four poll-choice columns are text, including pollChoicesVotes, so votes
                    // reach Post as one string rather than as numbers. Only pollMinutesLeft and
                    // pollUserChoiceId below are read as integers.
                    val _tmpPollChoicesIds: String?
                    if (_stmt.isNull(_cursorIndexOfPollChoicesIds)) {
                        _tmpPollChoicesIds = null
                    } else {
                        _tmpPollChoicesIds = _stmt.getText(_cursorIndexOfPollChoicesIds)
                    }
                    val _tmpPollChoices: String?
                    if (_stmt.isNull(_cursorIndexOfPollChoices)) {
                        _tmpPollChoices = null
                    } else {
                        _tmpPollChoices = _stmt.getText(_cursorIndexOfPollChoices)
                    }
                    val _tmpPollChoicesIcons: String?
                    if (_stmt.isNull(_cursorIndexOfPollChoicesIcons)) {
                        _tmpPollChoicesIcons = null
                    } else {
                        _tmpPollChoicesIcons = _stmt.getText(_cursorIndexOfPollChoicesIcons)
                    }
                    val _tmpPollChoicesVotes: String?
                    if (_stmt.isNull(_cursorIndexOfPollChoicesVotes)) {
                        _tmpPollChoicesVotes = null
                    } else {
                        _tmpPollChoicesVotes = _stmt.getText(_cursorIndexOfPollChoicesVotes)
                    }
                    // pollMinutesLeft is copied as stored. Nothing here recomputes it from the
                    // current time, so the value is whatever the row held when it was written.
                    val _tmpPollMinutesLeft: Int?
                    if (_stmt.isNull(_cursorIndexOfPollMinutesLeft)) {
                        _tmpPollMinutesLeft = null
                    } else {
                        _tmpPollMinutesLeft = _stmt.getLong(_cursorIndexOfPollMinutesLeft).toInt()
                    }
                    val _tmpPollUserChoiceId: Int?
                    if (_stmt.isNull(_cursorIndexOfPollUserChoiceId)) {
                        _tmpPollUserChoiceId = null
                    } else {
                        _tmpPollUserChoiceId = _stmt.getLong(_cursorIndexOfPollUserChoiceId).toInt()
                    }
                    // The shared-user block uses the same field set as the author block further
                    // down, with a sharedUser prefix, but has no exp-points, blocked or blocking
                    // columns. Its two profile-picture columns use the full names in both the SQL
                    // and the local holders.
                    val _tmpSharedUserUsername: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserUsername)) {
                        _tmpSharedUserUsername = null
                    } else {
                        _tmpSharedUserUsername = _stmt.getText(_cursorIndexOfSharedUserUsername)
                    }
                    val _tmpSharedUserDisplayName: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserDisplayName)) {
                        _tmpSharedUserDisplayName = null
                    } else {
                        _tmpSharedUserDisplayName = _stmt.getText(_cursorIndexOfSharedUserDisplayName)
                    }
                    val _tmpSharedUserIntro: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserIntro)) {
                        _tmpSharedUserIntro = null
                    } else {
                        _tmpSharedUserIntro = _stmt.getText(_cursorIndexOfSharedUserIntro)
                    }
                    val _tmpSharedUserProfilePicture: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserProfilePicture)) {
                        _tmpSharedUserProfilePicture = null
                    } else {
                        _tmpSharedUserProfilePicture = _stmt.getText(_cursorIndexOfSharedUserProfilePicture)
                    }
                    val _tmpSharedUserGoogleProfilePicture: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserGoogleProfilePicture)) {
                        _tmpSharedUserGoogleProfilePicture = null
                    } else {
                        _tmpSharedUserGoogleProfilePicture = _stmt.getText(_cursorIndexOfSharedUserGoogleProfilePicture)
                    }
                    val _tmpSharedUserProfileCover: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserProfileCover)) {
                        _tmpSharedUserProfileCover = null
                    } else {
                        _tmpSharedUserProfileCover = _stmt.getText(_cursorIndexOfSharedUserProfileCover)
                    }
                    val _tmpSharedUserJoinedAt: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserJoinedAt)) {
                        _tmpSharedUserJoinedAt = null
                    } else {
                        _tmpSharedUserJoinedAt = _stmt.getText(_cursorIndexOfSharedUserJoinedAt)
                    }
                    // Membership and account status are text for both the shared user and the
                    // author. Many other status-like columns in this row, such as status and
                    // sharedAnimeStatus, are read as integers instead.
                    val _tmpSharedUserMembership: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserMembership)) {
                        _tmpSharedUserMembership = null
                    } else {
                        _tmpSharedUserMembership = _stmt.getText(_cursorIndexOfSharedUserMembership)
                    }
                    val _tmpSharedUserAcctStatus: String?
                    if (_stmt.isNull(_cursorIndexOfSharedUserAcctStatus)) {
                        _tmpSharedUserAcctStatus = null
                    } else {
                        _tmpSharedUserAcctStatus = _stmt.getText(_cursorIndexOfSharedUserAcctStatus)
                    }
                    val _tmpSharedUserStars: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedUserStars)) {
                        _tmpSharedUserStars = null
                    } else {
                        _tmpSharedUserStars = _stmt.getLong(_cursorIndexOfSharedUserStars).toInt()
                    }
                    val _tmpSharedUserFollowing: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedUserFollowing)) {
                        _tmpSharedUserFollowing = null
                    } else {
                        _tmpSharedUserFollowing = _stmt.getLong(_cursorIndexOfSharedUserFollowing).toInt()
                    }
                    val _tmpSharedUserFollowers: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedUserFollowers)) {
                        _tmpSharedUserFollowers = null
                    } else {
                        _tmpSharedUserFollowers = _stmt.getLong(_cursorIndexOfSharedUserFollowers).toInt()
                    }
                    val _tmpSharedUserPosts: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedUserPosts)) {
                        _tmpSharedUserPosts = null
                    } else {
                        _tmpSharedUserPosts = _stmt.getLong(_cursorIndexOfSharedUserPosts).toInt()
                    }
                    // Boolean columns go through an Int temporary. NULL stays null, 0 becomes
                    // false and any other value becomes true, so a stored 1, 2 or -1 all read as
                    // true. Keeping null apart from false means a missing value stays
                    // distinguishable from an explicit 0. Each Boolean gets its own temporary
                    // (_tmp, _tmp_1 and so on) because a val can be assigned only once.
                    val _tmpSharedUserIsFollowed: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedUserIsFollowed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfSharedUserIsFollowed).toInt()
                    }
                    _tmpSharedUserIsFollowed = _tmp?.let { it != 0 }
                    // Shared anime and shared manga use parallel title, status, type and image
                    // columns, plus one count each: episodes for anime, volumes for manga. Anime
                    // has sharedAnimeYear as an integer, while manga has sharedMangaPublishedFrom
                    // as text. The two sets are read independently, so a row can carry both, one
                    // or neither.
                    val _tmpSharedAnimeTitle: String?
                    if (_stmt.isNull(_cursorIndexOfSharedAnimeTitle)) {
                        _tmpSharedAnimeTitle = null
                    } else {
                        _tmpSharedAnimeTitle = _stmt.getText(_cursorIndexOfSharedAnimeTitle)
                    }
                    val _tmpSharedAnimeStatus: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedAnimeStatus)) {
                        _tmpSharedAnimeStatus = null
                    } else {
                        _tmpSharedAnimeStatus = _stmt.getLong(_cursorIndexOfSharedAnimeStatus).toInt()
                    }
                    val _tmpSharedAnimeEpisodes: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedAnimeEpisodes)) {
                        _tmpSharedAnimeEpisodes = null
                    } else {
                        _tmpSharedAnimeEpisodes = _stmt.getLong(_cursorIndexOfSharedAnimeEpisodes).toInt()
                    }
                    val _tmpSharedAnimeYear: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedAnimeYear)) {
                        _tmpSharedAnimeYear = null
                    } else {
                        _tmpSharedAnimeYear = _stmt.getLong(_cursorIndexOfSharedAnimeYear).toInt()
                    }
                    val _tmpSharedAnimeType: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedAnimeType)) {
                        _tmpSharedAnimeType = null
                    } else {
                        _tmpSharedAnimeType = _stmt.getLong(_cursorIndexOfSharedAnimeType).toInt()
                    }
                    val _tmpSharedAnimeImage: String?
                    if (_stmt.isNull(_cursorIndexOfSharedAnimeImage)) {
                        _tmpSharedAnimeImage = null
                    } else {
                        _tmpSharedAnimeImage = _stmt.getText(_cursorIndexOfSharedAnimeImage)
                    }
                    val _tmpSharedMangaTitle: String?
                    if (_stmt.isNull(_cursorIndexOfSharedMangaTitle)) {
                        _tmpSharedMangaTitle = null
                    } else {
                        _tmpSharedMangaTitle = _stmt.getText(_cursorIndexOfSharedMangaTitle)
                    }
                    val _tmpSharedMangaStatus: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedMangaStatus)) {
                        _tmpSharedMangaStatus = null
                    } else {
                        _tmpSharedMangaStatus = _stmt.getLong(_cursorIndexOfSharedMangaStatus).toInt()
                    }
                    val _tmpSharedMangaVolumes: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedMangaVolumes)) {
                        _tmpSharedMangaVolumes = null
                    } else {
                        _tmpSharedMangaVolumes = _stmt.getLong(_cursorIndexOfSharedMangaVolumes).toInt()
                    }
                    val _tmpSharedMangaPublishedFrom: String?
                    if (_stmt.isNull(_cursorIndexOfSharedMangaPublishedFrom)) {
                        _tmpSharedMangaPublishedFrom = null
                    } else {
                        _tmpSharedMangaPublishedFrom = _stmt.getText(_cursorIndexOfSharedMangaPublishedFrom)
                    }
                    val _tmpSharedMangaType: Int?
                    if (_stmt.isNull(_cursorIndexOfSharedMangaType)) {
                        _tmpSharedMangaType = null
                    } else {
                        _tmpSharedMangaType = _stmt.getLong(_cursorIndexOfSharedMangaType).toInt()
                    }
                    val _tmpSharedMangaImage: String?
                    if (_stmt.isNull(_cursorIndexOfSharedMangaImage)) {
                        _tmpSharedMangaImage = null
                    } else {
                        _tmpSharedMangaImage = _stmt.getText(_cursorIndexOfSharedMangaImage)
                    }
                    // The participation-event block has an integer id and section, alongside a
                    // text name and image. It is separate from the post's own eventId read
                    // earlier, and nothing in this method ties the two ids together.
                    val _tmpParticipationEventId: Int?
                    if (_stmt.isNull(_cursorIndexOfParticipationEventId)) {
                        _tmpParticipationEventId = null
                    } else {
                        _tmpParticipationEventId = _stmt.getLong(_cursorIndexOfParticipationEventId).toInt()
                    }
                    val _tmpParticipationEventName: String?
                    if (_stmt.isNull(_cursorIndexOfParticipationEventName)) {
                        _tmpParticipationEventName = null
                    } else {
                        _tmpParticipationEventName = _stmt.getText(_cursorIndexOfParticipationEventName)
                    }
                    val _tmpParticipationEventSection: Int?
                    if (_stmt.isNull(_cursorIndexOfParticipationEventSection)) {
                        _tmpParticipationEventSection = null
                    } else {
                        _tmpParticipationEventSection = _stmt.getLong(_cursorIndexOfParticipationEventSection).toInt()
                    }
                    val _tmpParticipationEventImage: String?
                    if (_stmt.isNull(_cursorIndexOfParticipationEventImage)) {
                        _tmpParticipationEventImage = null
                    } else {
                        _tmpParticipationEventImage = _stmt.getText(_cursorIndexOfParticipationEventImage)
                    }
                    // Every author column from here on is nullable, even though authorId above is
                    // not. A Post can therefore have a non-zero authorId with a null username or
                    // display name.
                    val _tmpAuthorUsername: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorUsername)) {
                        _tmpAuthorUsername = null
                    } else {
                        _tmpAuthorUsername = _stmt.getText(_cursorIndexOfAuthorUsername)
                    }
                    val _tmpAuthorDisplayName: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorDisplayName)) {
                        _tmpAuthorDisplayName = null
                    } else {
                        _tmpAuthorDisplayName = _stmt.getText(_cursorIndexOfAuthorDisplayName)
                    }
                    val _tmpAuthorIntro: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorIntro)) {
                        _tmpAuthorIntro = null
                    } else {
                        _tmpAuthorIntro = _stmt.getText(_cursorIndexOfAuthorIntro)
                    }
                    val _tmpAuthorProfilePic: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorProfilePic)) {
                        _tmpAuthorProfilePic = null
                    } else {
                        _tmpAuthorProfilePic = _stmt.getText(_cursorIndexOfAuthorProfilePic)
                    }
                    val _tmpAuthorGoogleProfilePic: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorGoogleProfilePic)) {
                        _tmpAuthorGoogleProfilePic = null
                    } else {
                        _tmpAuthorGoogleProfilePic = _stmt.getText(_cursorIndexOfAuthorGoogleProfilePic)
                    }
                    val _tmpAuthorProfileCover: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorProfileCover)) {
                        _tmpAuthorProfileCover = null
                    } else {
                        _tmpAuthorProfileCover = _stmt.getText(_cursorIndexOfAuthorProfileCover)
                    }
                    val _tmpAuthorJoinedAt: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorJoinedAt)) {
                        _tmpAuthorJoinedAt = null
                    } else {
                        _tmpAuthorJoinedAt = _stmt.getText(_cursorIndexOfAuthorJoinedAt)
                    }
                    val _tmpAuthorMembership: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorMembership)) {
                        _tmpAuthorMembership = null
                    } else {
                        _tmpAuthorMembership = _stmt.getText(_cursorIndexOfAuthorMembership)
                    }
                    val _tmpAuthorAcctStatus: String?
                    if (_stmt.isNull(_cursorIndexOfAuthorAcctStatus)) {
                        _tmpAuthorAcctStatus = null
                    } else {
                        _tmpAuthorAcctStatus = _stmt.getText(_cursorIndexOfAuthorAcctStatus)
                    }
                    // authorExpPoints exists only for the author, with no shared-user counterpart.
                    // Like the other counts, it is a nullable Int narrowed with toInt.
                    val _tmpAuthorExpPoints: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorExpPoints)) {
                        _tmpAuthorExpPoints = null
                    } else {
                        _tmpAuthorExpPoints = _stmt.getLong(_cursorIndexOfAuthorExpPoints).toInt()
                    }
                    val _tmpAuthorStars: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorStars)) {
                        _tmpAuthorStars = null
                    } else {
                        _tmpAuthorStars = _stmt.getLong(_cursorIndexOfAuthorStars).toInt()
                    }
                    val _tmpAuthorFollowing: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorFollowing)) {
                        _tmpAuthorFollowing = null
                    } else {
                        _tmpAuthorFollowing = _stmt.getLong(_cursorIndexOfAuthorFollowing).toInt()
                    }
                    val _tmpAuthorFollowers: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorFollowers)) {
                        _tmpAuthorFollowers = null
                    } else {
                        _tmpAuthorFollowers = _stmt.getLong(_cursorIndexOfAuthorFollowers).toInt()
                    }
                    val _tmpAuthorPosts: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorPosts)) {
                        _tmpAuthorPosts = null
                    } else {
                        _tmpAuthorPosts = _stmt.getLong(_cursorIndexOfAuthorPosts).toInt()
                    }
                    // authorIsFollowed, authorIsBlocked, authorIsBlocking and isStarGiven use the
                    // same three-way conversion as sharedUserIsFollowed above: null, false for 0,
                    // true for anything else. Each has its own temporary.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsFollowed)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_cursorIndexOfAuthorIsFollowed).toInt()
                    }
                    _tmpAuthorIsFollowed = _tmp_1?.let { it != 0 }
                    val _tmpAuthorIsBlocked: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsBlocked)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_cursorIndexOfAuthorIsBlocked).toInt()
                    }
                    _tmpAuthorIsBlocked = _tmp_2?.let { it != 0 }
                    val _tmpAuthorIsBlocking: Boolean?
                    val _tmp_3: Int?
                    if (_stmt.isNull(_cursorIndexOfAuthorIsBlocking)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_cursorIndexOfAuthorIsBlocking).toInt()
                    }
                    _tmpAuthorIsBlocking = _tmp_3?.let { it != 0 }
                    val _tmpIsStarGiven: Boolean?
                    val _tmp_4: Int?
                    if (_stmt.isNull(_cursorIndexOfIsStarGiven)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_cursorIndexOfIsStarGiven).toInt()
                    }
                    _tmpIsStarGiven = _tmp_4?.let { it != 0 }
                    // userReaction is kept as a nullable Int, and a NULL stays null rather than
                    // becoming 0. This method does not relate its value to the reaction count
                    // columns.
                    val _tmpUserReaction: Int?
                    if (_stmt.isNull(_cursorIndexOfUserReaction)) {
                        _tmpUserReaction = null
                    } else {
                        _tmpUserReaction = _stmt.getLong(_cursorIndexOfUserReaction).toInt()
                    }
                    // mentionedUserId is guarded, so a NULL passes as null. This differs from
                    // authorId, where a NULL reads as 0.
                    val _tmpMentionedUserId: Int?
                    if (_stmt.isNull(_cursorIndexOfMentionedUserId)) {
                        _tmpMentionedUserId = null
                    } else {
                        _tmpMentionedUserId = _stmt.getLong(_cursorIndexOfMentionedUserId).toInt()
                    }
                    // reportType and reportNote are both text. They are read independently of each
                    // other and of the integer reports count read earlier.
                    val _tmpReportType: String?
                    if (_stmt.isNull(_cursorIndexOfReportType)) {
                        _tmpReportType = null
                    } else {
                        _tmpReportType = _stmt.getText(_cursorIndexOfReportType)
                    }
                    val _tmpReportNote: String?
                    if (_stmt.isNull(_cursorIndexOfReportNote)) {
                        _tmpReportNote = null
                    } else {
                        _tmpReportNote = _stmt.getText(_cursorIndexOfReportNote)
                    }
                    // sorted and label are the last two values read, both nullable Ints. They fill
                    // the final two argument positions of the Post constructor.
                    val _tmpSorted: Int?
                    if (_stmt.isNull(_cursorIndexOfSorted)) {
                        _tmpSorted = null
                    } else {
                        _tmpSorted = _stmt.getLong(_cursorIndexOfSorted).toInt()
                    }
                    val _tmpLabel: Int?
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _stmt.getLong(_cursorIndexOfLabel).toInt()
                    }
                    // Arguments are positional, so their order must match Post's constructor
                    // parameter by parameter. Adding, removing or reordering a Post field needs
                    // the same change here, or values land in the wrong fields. Where neighbouring
                    // parameters share a type, the compiler will not catch the shift. One slot,
                    // directly after _tmpAuthorStars, receives a literal null, so that Post
                    // parameter is always null for Posts loaded here, whatever the database holds.
                    // The trailing comma after _tmpLabel is valid Kotlin.
                    _item = Post(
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
                        _tmpAuthorProfilePic,
                        _tmpAuthorGoogleProfilePic,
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
                    // Items are added in step order, so the list keeps the ordering of the paged
                    // SQL. Nothing here removes duplicates, so duplicate rows in the result become
                    // duplicate Posts.
                    _result.add(_item)
                }
                // The filled list is the value of the try expression, which becomes the lambda's
                // result and so the return value of convertRows. The finally runs after this value
                // is computed, so closing the statement cannot change it.
                _result
            } finally {
                // Runs on success and on failure once the try has been entered: after the last row
                // is read, or when a lookup or read throws. Either way the statement does not
                // outlive this call.
                _stmt.close()
            }
        }
    }
}
