/*
 * Builds one page of Post objects at a time for Room's paging support. The class passes its query,
 * database and table names to LimitOffsetPagingSource, which works out the page window and calls
 * convertRows with a copy of the query that is already limited to that window. convertRows takes a
 * read-only connection through postsDao.__db, then prepares and binds that query. It resolves
 * every column name to an index once, then walks the rows and builds one Post per row from those
 * indexes. A finally block that wraps the column lookups and the row loop closes the statement,
 * whether mapping finishes or throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Post

/**
 * A paging source keyed by row offset. The query, database and tables go straight to the
 * LimitOffsetPagingSource constructor, and the spread operator turns the tables array into its
 * vararg. postsDao is the only value kept as a property, because convertRows needs postsDao.__db
 * to open its connection.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE", "LocalVariableName", "RemoveRedundantQualifierName")
public class PostsDao_Impl_loadAuthorPosts_1(
  query: RoomRawQuery,
  private val postsDao: PostsDao_Impl,
  database: RoomDatabase,
  newTables: Array<String>,
) : LimitOffsetPagingSource<Post>(
      sourceQuery = query,
      db = database,
      tables = *newTables,
    ) {
  /**
   * Produces the rows for one page. performSuspending runs the block with a connection from
   * postsDao.__db, and its flags ask for a read-only connection outside a transaction. The
   * connection therefore comes from the DAO's database, not from the database constructor
   * parameter. The list the block returns is the page. For example, a window of 20 rows starting
   * at offset 40 yields at most 20 Post objects, in the order the statement returns them.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: kotlin.Int): List<Post> = performSuspending(postsDao.__db, true, false) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // Binding copies the limited query's arguments onto the freshly prepared statement. It must
    // happen after prepare and before the first step call, or the placeholders in the query text
    // would have no values when the rows are read.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    // Every read from the statement sits inside this try, so the finally still closes the
    // statement when a column lookup or a row conversion throws.
    try {
      // Column positions are looked up by name once per page and then reused for every row.
      // getColumnIndexOrThrow throws when a name is missing from the result, so a query that drops
      // or renames any of these columns fails the whole page before any row is read. Nothing below
      // assumes a fixed column order.
      val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfMstaId: kotlin.Int = getColumnIndexOrThrow(_stmt, "mstaId")
      // id, mstaId and authorId, together with type and language below, are the only columns that
      // the row loop reads without a preceding isNull check.
      val _columnIndexOfAuthorId: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorId")
      val _columnIndexOfCreatedAt: kotlin.Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: kotlin.Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfType: kotlin.Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfLanguage: kotlin.Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfBody: kotlin.Int = getColumnIndexOrThrow(_stmt, "body")
      val _columnIndexOfBodyColor: kotlin.Int = getColumnIndexOrThrow(_stmt, "bodyColor")
      val _columnIndexOfGifUrl: kotlin.Int = getColumnIndexOrThrow(_stmt, "gifUrl")
      val _columnIndexOfGifPreviewUrl: kotlin.Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
      val _columnIndexOfYoutubeVideoId: kotlin.Int = getColumnIndexOrThrow(_stmt, "youtubeVideoId")
      // From pollType onward, every numeric column is mapped into a nullable Kotlin Int, so a SQL
      // NULL in any of them reaches Post as null instead of a number.
      val _columnIndexOfPollType: kotlin.Int = getColumnIndexOrThrow(_stmt, "pollType")
      val _columnIndexOfPollLength: kotlin.Int = getColumnIndexOrThrow(_stmt, "pollLength")
      val _columnIndexOfShareType: kotlin.Int = getColumnIndexOrThrow(_stmt, "shareType")
      val _columnIndexOfSharedId: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedId")
      val _columnIndexOfPhotosLayoutType: kotlin.Int = getColumnIndexOrThrow(_stmt, "photosLayoutType")
      val _columnIndexOfEventId: kotlin.Int = getColumnIndexOrThrow(_stmt, "eventId")
      val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfAnnouncement: kotlin.Int = getColumnIndexOrThrow(_stmt, "announcement")
      val _columnIndexOfCommentsOff: kotlin.Int = getColumnIndexOrThrow(_stmt, "commentsOff")
      val _columnIndexOfSpoiler: kotlin.Int = getColumnIndexOrThrow(_stmt, "spoiler")
      val _columnIndexOfPinned: kotlin.Int = getColumnIndexOrThrow(_stmt, "pinned")
      // The four counter columns stats, comments, stars and saves, plus reports, are read as
      // nullable numbers. A missing count therefore stays null rather than becoming zero.
      val _columnIndexOfStats: kotlin.Int = getColumnIndexOrThrow(_stmt, "stats")
      val _columnIndexOfComments: kotlin.Int = getColumnIndexOrThrow(_stmt, "comments")
      val _columnIndexOfStars: kotlin.Int = getColumnIndexOrThrow(_stmt, "stars")
      val _columnIndexOfSaves: kotlin.Int = getColumnIndexOrThrow(_stmt, "saves")
      val _columnIndexOfReports: kotlin.Int = getColumnIndexOrThrow(_stmt, "reports")
      // Eight reaction counts follow, one column per reaction kind. Each one is later read into
      // its own nullable Int, in the same order as the Post arguments.
      val _columnIndexOfReactionsLike: kotlin.Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
      val _columnIndexOfReactionsLove: kotlin.Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
      val _columnIndexOfReactionsCare: kotlin.Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
      val _columnIndexOfReactionsLaugh: kotlin.Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
      val _columnIndexOfReactionsWow: kotlin.Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
      val _columnIndexOfReactionsBoring: kotlin.Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
      val _columnIndexOfReactionsSad: kotlin.Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
      val _columnIndexOfReactionsAngry: kotlin.Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
      // The media columns mix text and numbers. photos, photosWidths, photosHeights, video and
      // videoThumbnail are read as text, while videoDuration and the two thumbnail sizes are read
      // as numbers.
      val _columnIndexOfPhotos: kotlin.Int = getColumnIndexOrThrow(_stmt, "photos")
      val _columnIndexOfPhotosWidths: kotlin.Int = getColumnIndexOrThrow(_stmt, "photosWidths")
      val _columnIndexOfPhotosHeights: kotlin.Int = getColumnIndexOrThrow(_stmt, "photosHeights")
      val _columnIndexOfVideo: kotlin.Int = getColumnIndexOrThrow(_stmt, "video")
      val _columnIndexOfVideoDuration: kotlin.Int = getColumnIndexOrThrow(_stmt, "videoDuration")
      val _columnIndexOfVideoThumbnail: kotlin.Int = getColumnIndexOrThrow(_stmt, "videoThumbnail")
      val _columnIndexOfVideoThumbnailWidth: kotlin.Int = getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
      val _columnIndexOfVideoThumbnailHeight: kotlin.Int = getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
      // The poll choice columns come back as single text values. They are handed to Post
      // unchanged, without being split into separate choices.
      val _columnIndexOfPollChoicesIds: kotlin.Int = getColumnIndexOrThrow(_stmt, "pollChoicesIds")
      val _columnIndexOfPollChoices: kotlin.Int = getColumnIndexOrThrow(_stmt, "pollChoices")
      val _columnIndexOfPollChoicesIcons: kotlin.Int = getColumnIndexOrThrow(_stmt, "pollChoicesIcons")
      val _columnIndexOfPollChoicesVotes: kotlin.Int = getColumnIndexOrThrow(_stmt, "pollChoicesVotes")
      val _columnIndexOfPollMinutesLeft: kotlin.Int = getColumnIndexOrThrow(_stmt, "pollMinutesLeft")
      val _columnIndexOfPollUserChoiceId: kotlin.Int = getColumnIndexOrThrow(_stmt, "pollUserChoiceId")
      // The sharedUser columns parallel the author columns further down. The one difference is
      // that there is no exp-points column for the shared user.
      val _columnIndexOfSharedUserUsername: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserUsername")
      val _columnIndexOfSharedUserDisplayName: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserDisplayName")
      val _columnIndexOfSharedUserIntro: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserIntro")
      val _columnIndexOfSharedUserProfilePicture: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserProfilePicture")
      val _columnIndexOfSharedUserGoogleProfilePicture: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserGoogleProfilePicture")
      val _columnIndexOfSharedUserProfileCover: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserProfileCover")
      val _columnIndexOfSharedUserJoinedAt: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserJoinedAt")
      val _columnIndexOfSharedUserMembership: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserMembership")
      val _columnIndexOfSharedUserAcctStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserAcctStatus")
      val _columnIndexOfSharedUserStars: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserStars")
      val _columnIndexOfSharedUserFollowing: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserFollowing")
      val _columnIndexOfSharedUserFollowers: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserFollowers")
      val _columnIndexOfSharedUserPosts: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserPosts")
      val _columnIndexOfSharedUserIsFollowed: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedUserIsFollowed")
      // Shared anime and manga columns. Title, image and sharedMangaPublishedFrom are text, and
      // the remaining ones are numbers.
      val _columnIndexOfSharedAnimeTitle: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedAnimeTitle")
      val _columnIndexOfSharedAnimeStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedAnimeStatus")
      val _columnIndexOfSharedAnimeEpisodes: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedAnimeEpisodes")
      val _columnIndexOfSharedAnimeYear: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedAnimeYear")
      val _columnIndexOfSharedAnimeType: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedAnimeType")
      val _columnIndexOfSharedAnimeImage: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedAnimeImage")
      val _columnIndexOfSharedMangaTitle: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedMangaTitle")
      val _columnIndexOfSharedMangaStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedMangaStatus")
      val _columnIndexOfSharedMangaVolumes: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedMangaVolumes")
      val _columnIndexOfSharedMangaPublishedFrom: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedMangaPublishedFrom")
      val _columnIndexOfSharedMangaType: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedMangaType")
      val _columnIndexOfSharedMangaImage: kotlin.Int = getColumnIndexOrThrow(_stmt, "sharedMangaImage")
      // The participationEvent group mixes two numeric columns (id and section) with two text
      // columns (name and image).
      val _columnIndexOfParticipationEventId: kotlin.Int = getColumnIndexOrThrow(_stmt, "participationEventId")
      val _columnIndexOfParticipationEventName: kotlin.Int = getColumnIndexOrThrow(_stmt, "participationEventName")
      val _columnIndexOfParticipationEventSection: kotlin.Int = getColumnIndexOrThrow(_stmt, "participationEventSection")
      val _columnIndexOfParticipationEventImage: kotlin.Int = getColumnIndexOrThrow(_stmt, "participationEventImage")
      // The author columns stop at authorStars and then continue with authorFollowing. No column
      // is looked up for the Post argument that sits between those two, and the constructor call
      // fills that slot with a literal null.
      val _columnIndexOfAuthorUsername: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorUsername")
      val _columnIndexOfAuthorDisplayName: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
      val _columnIndexOfAuthorIntro: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorIntro")
      val _columnIndexOfAuthorProfilePicture: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
      val _columnIndexOfAuthorGoogleProfilePicture: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
      val _columnIndexOfAuthorProfileCover: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
      val _columnIndexOfAuthorJoinedAt: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
      val _columnIndexOfAuthorMembership: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorMembership")
      val _columnIndexOfAuthorAcctStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
      val _columnIndexOfAuthorExpPoints: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
      val _columnIndexOfAuthorStars: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorStars")
      val _columnIndexOfAuthorFollowing: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
      val _columnIndexOfAuthorFollowers: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
      val _columnIndexOfAuthorPosts: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorPosts")
      val _columnIndexOfAuthorIsFollowed: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
      val _columnIndexOfAuthorIsBlocked: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
      val _columnIndexOfAuthorIsBlocking: kotlin.Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
      // isStarGiven is read into a Boolean below, while userReaction and mentionedUserId stay
      // nullable Ints.
      val _columnIndexOfIsStarGiven: kotlin.Int = getColumnIndexOrThrow(_stmt, "isStarGiven")
      val _columnIndexOfUserReaction: kotlin.Int = getColumnIndexOrThrow(_stmt, "userReaction")
      val _columnIndexOfMentionedUserId: kotlin.Int = getColumnIndexOrThrow(_stmt, "mentionedUserId")
      val _columnIndexOfReportType: kotlin.Int = getColumnIndexOrThrow(_stmt, "reportType")
      val _columnIndexOfReportNote: kotlin.Int = getColumnIndexOrThrow(_stmt, "reportNote")
      // sorted and label are the last two columns, and they are also the last two Post arguments.
      val _columnIndexOfSorted: kotlin.Int = getColumnIndexOrThrow(_stmt, "sorted")
      val _columnIndexOfLabel: kotlin.Int = getColumnIndexOrThrow(_stmt, "label")
      // Starts as an empty mutable list. If the first step call finds no row, the page comes back
      // as an empty list rather than null.
      val _result: MutableList<Post> = mutableListOf()
      // step moves to the next row and returns false once the rows run out, which ends the loop.
      // Each pass builds exactly one Post.
      while (_stmt.step()) {
        val _item: Post
        val _tmpId: kotlin.Int
        // getLong returns a 64-bit value, and toInt keeps only its low 32 bits. A stored
        // 4294967297 therefore arrives as 1, while any value within Int range is unchanged.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpMstaId: kotlin.Int
        _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
        val _tmpAuthorId: kotlin.Int
        // Like id and mstaId, authorId is read straight into a non-null Int with no isNull test
        // before it.
        _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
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
        val _tmpType: kotlin.Int
        // type and language are non-null Ints read without an isNull test, the same as the
        // identifiers above.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpLanguage: kotlin.Int
        _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
        // body and bodyColor are nullable text that is passed through unchanged. This code does no
        // trimming or validation of either value.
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
        // The GIF link, its preview and youtubeVideoId are each null when their column is NULL, so
        // a post without a GIF or video carries nulls here.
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
        // The nullable-number pattern begins here: NULL gives null, and a stored 3 gives 3 through
        // getLong and then toInt. Every numeric column from here to the end follows it, except the
        // four Boolean conversions further down.
        val _tmpPollType: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfPollType)) {
          _tmpPollType = null
        } else {
          _tmpPollType = _stmt.getLong(_columnIndexOfPollType).toInt()
        }
        val _tmpPollLength: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfPollLength)) {
          _tmpPollLength = null
        } else {
          _tmpPollLength = _stmt.getLong(_columnIndexOfPollLength).toInt()
        }
        val _tmpShareType: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfShareType)) {
          _tmpShareType = null
        } else {
          _tmpShareType = _stmt.getLong(_columnIndexOfShareType).toInt()
        }
        // sharedId is kept as a nullable number and is not checked against shareType here. Either
        // one can be null independently of the other.
        val _tmpSharedId: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedId)) {
          _tmpSharedId = null
        } else {
          _tmpSharedId = _stmt.getLong(_columnIndexOfSharedId).toInt()
        }
        val _tmpPhotosLayoutType: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfPhotosLayoutType)) {
          _tmpPhotosLayoutType = null
        } else {
          _tmpPhotosLayoutType = _stmt.getLong(_columnIndexOfPhotosLayoutType).toInt()
        }
        val _tmpEventId: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfEventId)) {
          _tmpEventId = null
        } else {
          _tmpEventId = _stmt.getLong(_columnIndexOfEventId).toInt()
        }
        val _tmpStatus: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
        }
        // announcement, commentsOff, spoiler and pinned stay nullable Ints and are not turned into
        // Booleans here. Post receives 0, 1 or null for each, exactly as stored.
        val _tmpAnnouncement: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAnnouncement)) {
          _tmpAnnouncement = null
        } else {
          _tmpAnnouncement = _stmt.getLong(_columnIndexOfAnnouncement).toInt()
        }
        val _tmpCommentsOff: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfCommentsOff)) {
          _tmpCommentsOff = null
        } else {
          _tmpCommentsOff = _stmt.getLong(_columnIndexOfCommentsOff).toInt()
        }
        val _tmpSpoiler: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSpoiler)) {
          _tmpSpoiler = null
        } else {
          _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
        }
        val _tmpPinned: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfPinned)) {
          _tmpPinned = null
        } else {
          _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
        }
        // The count columns use the same null check, so a NULL count and a stored 0 stay distinct:
        // null versus 0.
        val _tmpStats: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfStats)) {
          _tmpStats = null
        } else {
          _tmpStats = _stmt.getLong(_columnIndexOfStats).toInt()
        }
        val _tmpComments: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfComments)) {
          _tmpComments = null
        } else {
          _tmpComments = _stmt.getLong(_columnIndexOfComments).toInt()
        }
        val _tmpStars: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfStars)) {
          _tmpStars = null
        } else {
          _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
        }
        val _tmpSaves: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSaves)) {
          _tmpSaves = null
        } else {
          _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
        }
        val _tmpReports: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReports)) {
          _tmpReports = null
        } else {
          _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
        }
        // The reaction counts are read one column each into nullable Ints. They are not summed or
        // combined here.
        val _tmpReactionsLike: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReactionsLike)) {
          _tmpReactionsLike = null
        } else {
          _tmpReactionsLike = _stmt.getLong(_columnIndexOfReactionsLike).toInt()
        }
        val _tmpReactionsLove: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReactionsLove)) {
          _tmpReactionsLove = null
        } else {
          _tmpReactionsLove = _stmt.getLong(_columnIndexOfReactionsLove).toInt()
        }
        val _tmpReactionsCare: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReactionsCare)) {
          _tmpReactionsCare = null
        } else {
          _tmpReactionsCare = _stmt.getLong(_columnIndexOfReactionsCare).toInt()
        }
        val _tmpReactionsLaugh: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReactionsLaugh)) {
          _tmpReactionsLaugh = null
        } else {
          _tmpReactionsLaugh = _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
        }
        val _tmpReactionsWow: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReactionsWow)) {
          _tmpReactionsWow = null
        } else {
          _tmpReactionsWow = _stmt.getLong(_columnIndexOfReactionsWow).toInt()
        }
        val _tmpReactionsBoring: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReactionsBoring)) {
          _tmpReactionsBoring = null
        } else {
          _tmpReactionsBoring = _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
        }
        val _tmpReactionsSad: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReactionsSad)) {
          _tmpReactionsSad = null
        } else {
          _tmpReactionsSad = _stmt.getLong(_columnIndexOfReactionsSad).toInt()
        }
        val _tmpReactionsAngry: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfReactionsAngry)) {
          _tmpReactionsAngry = null
        } else {
          _tmpReactionsAngry = _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
        }
        // The photo columns, including photosWidths and photosHeights, arrive as whole text
        // values. They are not parsed into lists or checked against each other for matching
        // lengths.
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
        val _tmpVideo: String?
        if (_stmt.isNull(_columnIndexOfVideo)) {
          _tmpVideo = null
        } else {
          _tmpVideo = _stmt.getText(_columnIndexOfVideo)
        }
        // videoDuration is numeric, so a value above the Int range would wrap through toInt. NULL
        // becomes null.
        val _tmpVideoDuration: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfVideoDuration)) {
          _tmpVideoDuration = null
        } else {
          _tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
        }
        // videoThumbnail is text, while its width and height below are separate nullable numbers.
        // Each of the three can be null on its own.
        val _tmpVideoThumbnail: String?
        if (_stmt.isNull(_columnIndexOfVideoThumbnail)) {
          _tmpVideoThumbnail = null
        } else {
          _tmpVideoThumbnail = _stmt.getText(_columnIndexOfVideoThumbnail)
        }
        val _tmpVideoThumbnailWidth: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
          _tmpVideoThumbnailWidth = null
        } else {
          _tmpVideoThumbnailWidth = _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
        }
        val _tmpVideoThumbnailHeight: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
          _tmpVideoThumbnailHeight = null
        } else {
          _tmpVideoThumbnailHeight = _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
        }
        // The four poll choice text columns are passed through separately, and this code never
        // checks that they describe the same number of choices.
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
        // pollMinutesLeft and pollUserChoiceId are nullable numbers. A user who has not chosen
        // anything would show up here only as a NULL column.
        val _tmpPollMinutesLeft: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfPollMinutesLeft)) {
          _tmpPollMinutesLeft = null
        } else {
          _tmpPollMinutesLeft = _stmt.getLong(_columnIndexOfPollMinutesLeft).toInt()
        }
        val _tmpPollUserChoiceId: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfPollUserChoiceId)) {
          _tmpPollUserChoiceId = null
        } else {
          _tmpPollUserChoiceId = _stmt.getLong(_columnIndexOfPollUserChoiceId).toInt()
        }
        // The shared user's text fields follow the same null check, so any of them can be null
        // independently, for example when a post shares nothing.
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
          _tmpSharedUserDisplayName = _stmt.getText(_columnIndexOfSharedUserDisplayName)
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
          _tmpSharedUserProfilePicture = _stmt.getText(_columnIndexOfSharedUserProfilePicture)
        }
        val _tmpSharedUserGoogleProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfSharedUserGoogleProfilePicture)) {
          _tmpSharedUserGoogleProfilePicture = null
        } else {
          _tmpSharedUserGoogleProfilePicture = _stmt.getText(_columnIndexOfSharedUserGoogleProfilePicture)
        }
        val _tmpSharedUserProfileCover: String?
        if (_stmt.isNull(_columnIndexOfSharedUserProfileCover)) {
          _tmpSharedUserProfileCover = null
        } else {
          _tmpSharedUserProfileCover = _stmt.getText(_columnIndexOfSharedUserProfileCover)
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
        // The shared user's star, following, follower and post counts are nullable numbers, read
        // in that order.
        val _tmpSharedUserStars: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedUserStars)) {
          _tmpSharedUserStars = null
        } else {
          _tmpSharedUserStars = _stmt.getLong(_columnIndexOfSharedUserStars).toInt()
        }
        val _tmpSharedUserFollowing: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedUserFollowing)) {
          _tmpSharedUserFollowing = null
        } else {
          _tmpSharedUserFollowing = _stmt.getLong(_columnIndexOfSharedUserFollowing).toInt()
        }
        val _tmpSharedUserFollowers: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedUserFollowers)) {
          _tmpSharedUserFollowers = null
        } else {
          _tmpSharedUserFollowers = _stmt.getLong(_columnIndexOfSharedUserFollowers).toInt()
        }
        val _tmpSharedUserPosts: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedUserPosts)) {
          _tmpSharedUserPosts = null
        } else {
          _tmpSharedUserPosts = _stmt.getLong(_columnIndexOfSharedUserPosts).toInt()
        }
        // This is the first Boolean column. The raw number goes into a temporary nullable Int and
        // is then mapped, so NULL stays null, 0 becomes false, and 1 or any other non-zero value
        // such as 2 becomes true.
        val _tmpSharedUserIsFollowed: Boolean?
        val _tmp: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedUserIsFollowed)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfSharedUserIsFollowed).toInt()
        }
        // The safe call keeps null as null. Only a present number is compared with zero.
        _tmpSharedUserIsFollowed = _tmp?.let { it != 0 }
        // The shared anime title and image are text, and status, episodes, year and type are
        // nullable numbers.
        val _tmpSharedAnimeTitle: String?
        if (_stmt.isNull(_columnIndexOfSharedAnimeTitle)) {
          _tmpSharedAnimeTitle = null
        } else {
          _tmpSharedAnimeTitle = _stmt.getText(_columnIndexOfSharedAnimeTitle)
        }
        val _tmpSharedAnimeStatus: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedAnimeStatus)) {
          _tmpSharedAnimeStatus = null
        } else {
          _tmpSharedAnimeStatus = _stmt.getLong(_columnIndexOfSharedAnimeStatus).toInt()
        }
        val _tmpSharedAnimeEpisodes: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedAnimeEpisodes)) {
          _tmpSharedAnimeEpisodes = null
        } else {
          _tmpSharedAnimeEpisodes = _stmt.getLong(_columnIndexOfSharedAnimeEpisodes).toInt()
        }
        val _tmpSharedAnimeYear: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedAnimeYear)) {
          _tmpSharedAnimeYear = null
        } else {
          _tmpSharedAnimeYear = _stmt.getLong(_columnIndexOfSharedAnimeYear).toInt()
        }
        val _tmpSharedAnimeType: kotlin.Int?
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
        // The shared manga columns follow the same split, except that sharedMangaPublishedFrom is
        // kept as text.
        val _tmpSharedMangaTitle: String?
        if (_stmt.isNull(_columnIndexOfSharedMangaTitle)) {
          _tmpSharedMangaTitle = null
        } else {
          _tmpSharedMangaTitle = _stmt.getText(_columnIndexOfSharedMangaTitle)
        }
        val _tmpSharedMangaStatus: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSharedMangaStatus)) {
          _tmpSharedMangaStatus = null
        } else {
          _tmpSharedMangaStatus = _stmt.getLong(_columnIndexOfSharedMangaStatus).toInt()
        }
        val _tmpSharedMangaVolumes: kotlin.Int?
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
        val _tmpSharedMangaType: kotlin.Int?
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
        // The participation event columns: id and section are nullable numbers, and name and image
        // are nullable text.
        val _tmpParticipationEventId: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfParticipationEventId)) {
          _tmpParticipationEventId = null
        } else {
          _tmpParticipationEventId = _stmt.getLong(_columnIndexOfParticipationEventId).toInt()
        }
        val _tmpParticipationEventName: String?
        if (_stmt.isNull(_columnIndexOfParticipationEventName)) {
          _tmpParticipationEventName = null
        } else {
          _tmpParticipationEventName = _stmt.getText(_columnIndexOfParticipationEventName)
        }
        val _tmpParticipationEventSection: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfParticipationEventSection)) {
          _tmpParticipationEventSection = null
        } else {
          _tmpParticipationEventSection = _stmt.getLong(_columnIndexOfParticipationEventSection).toInt()
        }
        val _tmpParticipationEventImage: String?
        if (_stmt.isNull(_columnIndexOfParticipationEventImage)) {
          _tmpParticipationEventImage = null
        } else {
          _tmpParticipationEventImage = _stmt.getText(_columnIndexOfParticipationEventImage)
        }
        // The author's text fields, from username through acctStatus, are each null when their
        // column is NULL. They use the same check as the shared user fields.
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
          _tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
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
        // authorExpPoints has no counterpart among the shared user columns. It and the author
        // counts are nullable Ints.
        val _tmpAuthorExpPoints: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) {
          _tmpAuthorExpPoints = null
        } else {
          _tmpAuthorExpPoints = _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
        }
        val _tmpAuthorStars: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAuthorStars)) {
          _tmpAuthorStars = null
        } else {
          _tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
        }
        val _tmpAuthorFollowing: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
          _tmpAuthorFollowing = null
        } else {
          _tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
        }
        val _tmpAuthorFollowers: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
          _tmpAuthorFollowers = null
        } else {
          _tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
        }
        val _tmpAuthorPosts: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
          _tmpAuthorPosts = null
        } else {
          _tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
        }
        // The author Boolean flags each use their own temporary (_tmp_1 to _tmp_3) because every
        // temporary is a val that is assigned once within the same loop body. Each maps 0 to
        // false, non-zero to true and NULL to null.
        val _tmpAuthorIsFollowed: Boolean?
        val _tmp_1: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
        }
        _tmpAuthorIsFollowed = _tmp_1?.let { it != 0 }
        val _tmpAuthorIsBlocked: Boolean?
        val _tmp_2: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
        }
        _tmpAuthorIsBlocked = _tmp_2?.let { it != 0 }
        val _tmpAuthorIsBlocking: Boolean?
        val _tmp_3: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
        }
        _tmpAuthorIsBlocking = _tmp_3?.let { it != 0 }
        // isStarGiven uses the same zero test through _tmp_4. A stored 5 would still read as true.
        val _tmpIsStarGiven: Boolean?
        val _tmp_4: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfIsStarGiven)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfIsStarGiven).toInt()
        }
        _tmpIsStarGiven = _tmp_4?.let { it != 0 }
        // userReaction stays a nullable number rather than a Boolean, so the stored value reaches
        // Post unchanged.
        val _tmpUserReaction: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfUserReaction)) {
          _tmpUserReaction = null
        } else {
          _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
        }
        val _tmpMentionedUserId: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfMentionedUserId)) {
          _tmpMentionedUserId = null
        } else {
          _tmpMentionedUserId = _stmt.getLong(_columnIndexOfMentionedUserId).toInt()
        }
        // reportType and reportNote are nullable text. They are declared with the fully qualified
        // kotlin.String, which is the same type as String.
        val _tmpReportType: kotlin.String?
        if (_stmt.isNull(_columnIndexOfReportType)) {
          _tmpReportType = null
        } else {
          _tmpReportType = _stmt.getText(_columnIndexOfReportType)
        }
        val _tmpReportNote: kotlin.String?
        if (_stmt.isNull(_columnIndexOfReportNote)) {
          _tmpReportNote = null
        } else {
          _tmpReportNote = _stmt.getText(_columnIndexOfReportNote)
        }
        // sorted and label are nullable numbers, read last to match the end of the constructor's
        // argument list.
        val _tmpSorted: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfSorted)) {
          _tmpSorted = null
        } else {
          _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
        }
        val _tmpLabel: kotlin.Int?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
        }
        // Arguments are passed by position, so their order must match Post's parameter order
        // exactly, and an added column needs its value inserted at the matching spot. The literal
        // null always fills the slot between the author stars and author following values.
        _item = Post(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpBodyColor,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeVideoId,_tmpPollType,_tmpPollLength,_tmpShareType,_tmpSharedId,_tmpPhotosLayoutType,_tmpEventId,_tmpStatus,_tmpAnnouncement,_tmpCommentsOff,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpComments,_tmpStars,_tmpSaves,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpPollChoicesIds,_tmpPollChoices,_tmpPollChoicesIcons,_tmpPollChoicesVotes,_tmpPollMinutesLeft,_tmpPollUserChoiceId,_tmpSharedUserUsername,_tmpSharedUserDisplayName,_tmpSharedUserIntro,_tmpSharedUserProfilePicture,_tmpSharedUserGoogleProfilePicture,_tmpSharedUserProfileCover,_tmpSharedUserJoinedAt,_tmpSharedUserMembership,_tmpSharedUserAcctStatus,_tmpSharedUserStars,_tmpSharedUserFollowing,_tmpSharedUserFollowers,_tmpSharedUserPosts,_tmpSharedUserIsFollowed,_tmpSharedAnimeTitle,_tmpSharedAnimeStatus,_tmpSharedAnimeEpisodes,_tmpSharedAnimeYear,_tmpSharedAnimeType,_tmpSharedAnimeImage,_tmpSharedMangaTitle,_tmpSharedMangaStatus,_tmpSharedMangaVolumes,_tmpSharedMangaPublishedFrom,_tmpSharedMangaType,_tmpSharedMangaImage,_tmpParticipationEventId,_tmpParticipationEventName,_tmpParticipationEventSection,_tmpParticipationEventImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpIsStarGiven,_tmpUserReaction,_tmpMentionedUserId,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        // Rows are appended in step order, so the page keeps whatever ordering the query produced.
        _result.add(_item)
      }
      // The list is the last expression of the try, so it becomes the block's value and then the
      // return value of convertRows.
      _result
    } finally {
      // Closing the statement here releases it whether the loop finished or threw. The connection
      // itself belongs to performSuspending.
      _stmt.close()
    }
  }
}
