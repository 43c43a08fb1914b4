/*
 * Reads the rows of a raw SQL query and turns each one into a Post object. PostDao passes its
 * query spec, the RoomDatabase tracker and the table names to its g_2<Post> superclass, and keeps
 * the SnsDatabase and post id as public fields. The companion's queryAllPosts takes a RoomRawQuery
 * and an open SQLiteConnection and works in four steps: it prepares and binds the SQL, looks up
 * each expected column index by name once, and then steps through the rows. For each row it reads
 * every column into a local and passes all of them positionally to the Post constructor. A finally
 * block wraps the column lookups and the row loop and closes the statement, so the caller gets a
 * finished ArrayList and never the statement itself.
 */
package app.post.dao

import androidx.room.RoomRawQuery
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import app.model.Post
import app.coroutine.g_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class PostDao(
  spec: RoomRawQuery,
  @JvmField public val database: SnsDatabase,
  tracker: RoomDatabase,
  tableNames: Array<String>,
  @JvmField public val postId: Int,
) : g_2<Post>(spec, tracker, tableNames) {
  /**
   * Holds the row-mapping function so it can be called without a PostDao instance. It reads none
   * of the constructor parameters or fields, so its result depends only on the spec and connection
   * passed in.
   */
  public companion object {
    // Runs the query on the connection and maps every row to a Post.
    @JvmStatic
    @Throws(Exception::class)
    public fun queryAllPosts(spec: RoomRawQuery, connection: SQLiteConnection): ArrayList<Post> {
      // Compiles the spec's SQL text into a statement on this connection. The statement is
      // released by the close() call in the finally block further down. If the SQL text cannot be
      // compiled, prepare throws before any binding or column lookup takes place.
      val _stmt: SQLiteStatement = connection.prepare(spec.sql)
      // Applies the spec's argument values to the statement's placeholders. Binding must happen
      // after prepare and before the first step(), because step() runs the statement with whatever
      // values are bound at that moment.
      spec.getBindingFunction().invoke(_stmt)
      // The try is used as an expression. Its value is _result from the last line of the block,
      // and the finally block still runs before that value reaches the caller.
      return try {
        // Each column position is looked up by name once, before any row is read, and then reused
        // for every row, so the loop does no name lookups. getColumnIndexOrThrow throws if the
        // result has no column with the given name. The SELECT must therefore produce every name
        // listed here, but the order of those columns in the SQL does not matter. Positions count
        // from zero: if a query returns id as its fourth column, _columnIndexOfId is 3.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Each column's name fixes only where it is found. How it is read (text, nullable Int,
        // plain Int or Boolean) is decided separately in the loop for each column.
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfBodyColor: Int = getColumnIndexOrThrow(_stmt, "bodyColor")
        val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
        val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
        val _columnIndexOfYoutubeVideoId: Int = getColumnIndexOrThrow(_stmt, "youtubeVideoId")
        val _columnIndexOfPollType: Int = getColumnIndexOrThrow(_stmt, "pollType")
        val _columnIndexOfPollLength: Int = getColumnIndexOrThrow(_stmt, "pollLength")
        val _columnIndexOfShareType: Int = getColumnIndexOrThrow(_stmt, "shareType")
        val _columnIndexOfSharedId: Int = getColumnIndexOrThrow(_stmt, "sharedId")
        val _columnIndexOfPhotosLayoutType: Int = getColumnIndexOrThrow(_stmt, "photosLayoutType")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAnnouncement: Int = getColumnIndexOrThrow(_stmt, "announcement")
        val _columnIndexOfCommentsOff: Int = getColumnIndexOrThrow(_stmt, "commentsOff")
        val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        // The counter columns from stats through reactionsAngry all go through the nullable Int
        // path in the loop. A NULL count reaches Post as null, not as 0.
        val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
        val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
        val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
        val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
        val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
        val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
        val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
        val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
        // photos, photosWidths and photosHeights are read as text. This method does not split or
        // parse them, so any structure inside those strings is interpreted elsewhere.
        val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
        val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
        val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
        // The video columns mix types: video and videoThumbnail are text, while videoDuration,
        // videoThumbnailWidth and videoThumbnailHeight are nullable Int. This differs from the
        // photo sizes, which are text.
        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
        val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
        val _columnIndexOfVideoThumbnail: Int = getColumnIndexOrThrow(_stmt, "videoThumbnail")
        val _columnIndexOfVideoThumbnailWidth: Int = getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
        val _columnIndexOfVideoThumbnailHeight: Int = getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
        // pollChoicesIds, pollChoices, pollChoicesIcons and pollChoicesVotes are all read as text.
        // pollMinutesLeft and pollUserChoiceId are read as nullable Int.
        val _columnIndexOfPollChoicesIds: Int = getColumnIndexOrThrow(_stmt, "pollChoicesIds")
        val _columnIndexOfPollChoices: Int = getColumnIndexOrThrow(_stmt, "pollChoices")
        val _columnIndexOfPollChoicesIcons: Int = getColumnIndexOrThrow(_stmt, "pollChoicesIcons")
        val _columnIndexOfPollChoicesVotes: Int = getColumnIndexOrThrow(_stmt, "pollChoicesVotes")
        val _columnIndexOfPollMinutesLeft: Int = getColumnIndexOrThrow(_stmt, "pollMinutesLeft")
        val _columnIndexOfPollUserChoiceId: Int = getColumnIndexOrThrow(_stmt, "pollUserChoiceId")
        // Among the sharedUser columns, the four counters are nullable Int, sharedUserIsFollowed
        // becomes a nullable Boolean, and the rest, including sharedUserJoinedAt, are nullable
        // text.
        val _columnIndexOfSharedUserUsername: Int = getColumnIndexOrThrow(_stmt, "sharedUserUsername")
        val _columnIndexOfSharedUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "sharedUserDisplayName")
        val _columnIndexOfSharedUserIntro: Int = getColumnIndexOrThrow(_stmt, "sharedUserIntro")
        val _columnIndexOfSharedUserProfilePicture: Int = getColumnIndexOrThrow(_stmt, "sharedUserProfilePicture")
        val _columnIndexOfSharedUserGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "sharedUserGoogleProfilePicture")
        val _columnIndexOfSharedUserProfileCover: Int = getColumnIndexOrThrow(_stmt, "sharedUserProfileCover")
        val _columnIndexOfSharedUserJoinedAt: Int = getColumnIndexOrThrow(_stmt, "sharedUserJoinedAt")
        val _columnIndexOfSharedUserMembership: Int = getColumnIndexOrThrow(_stmt, "sharedUserMembership")
        val _columnIndexOfSharedUserAcctStatus: Int = getColumnIndexOrThrow(_stmt, "sharedUserAcctStatus")
        val _columnIndexOfSharedUserStars: Int = getColumnIndexOrThrow(_stmt, "sharedUserStars")
        val _columnIndexOfSharedUserFollowing: Int = getColumnIndexOrThrow(_stmt, "sharedUserFollowing")
        val _columnIndexOfSharedUserFollowers: Int = getColumnIndexOrThrow(_stmt, "sharedUserFollowers")
        val _columnIndexOfSharedUserPosts: Int = getColumnIndexOrThrow(_stmt, "sharedUserPosts")
        val _columnIndexOfSharedUserIsFollowed: Int = getColumnIndexOrThrow(_stmt, "sharedUserIsFollowed")
        // For the sharedAnime columns, title and image are text and status, episodes, year and
        // type are nullable Int.
        val _columnIndexOfSharedAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeTitle")
        val _columnIndexOfSharedAnimeStatus: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeStatus")
        val _columnIndexOfSharedAnimeEpisodes: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeEpisodes")
        val _columnIndexOfSharedAnimeYear: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeYear")
        val _columnIndexOfSharedAnimeType: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeType")
        val _columnIndexOfSharedAnimeImage: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeImage")
        // The sharedManga columns follow the same shape as sharedAnime, except that
        // sharedMangaPublishedFrom is read as text where sharedAnimeYear is read as an Int.
        val _columnIndexOfSharedMangaTitle: Int = getColumnIndexOrThrow(_stmt, "sharedMangaTitle")
        val _columnIndexOfSharedMangaStatus: Int = getColumnIndexOrThrow(_stmt, "sharedMangaStatus")
        val _columnIndexOfSharedMangaVolumes: Int = getColumnIndexOrThrow(_stmt, "sharedMangaVolumes")
        val _columnIndexOfSharedMangaPublishedFrom: Int = getColumnIndexOrThrow(_stmt,
            "sharedMangaPublishedFrom")
        val _columnIndexOfSharedMangaType: Int = getColumnIndexOrThrow(_stmt, "sharedMangaType")
        val _columnIndexOfSharedMangaImage: Int = getColumnIndexOrThrow(_stmt, "sharedMangaImage")
        // participationEventId and participationEventSection are nullable Int;
        // participationEventName and participationEventImage are nullable text.
        val _columnIndexOfParticipationEventId: Int = getColumnIndexOrThrow(_stmt,
            "participationEventId")
        val _columnIndexOfParticipationEventName: Int = getColumnIndexOrThrow(_stmt,
            "participationEventName")
        val _columnIndexOfParticipationEventSection: Int = getColumnIndexOrThrow(_stmt,
            "participationEventSection")
        val _columnIndexOfParticipationEventImage: Int = getColumnIndexOrThrow(_stmt,
            "participationEventImage")
        // The author columns split three ways. The profile strings and authorJoinedAt are text.
        // authorExpPoints, authorStars, authorBadge and the three counters are nullable Int.
        // authorIsFollowed, authorIsBlocked and authorIsBlocking become nullable Boolean.
        val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
        val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
        val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
        val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "authorProfilePicture")
        val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "authorGoogleProfilePicture")
        val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "authorProfileCover")
        val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
        val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
        val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
        val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
        val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
        val _columnIndexOfAuthorBadge: Int = getColumnIndexOrThrow(_stmt, "authorBadge")
        val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
        val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
        val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
        val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
        val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
        val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
        // isStarGiven is the only Boolean in this last group. userReaction, mentionedUserId,
        // sorted and label are nullable Int, and reportType and reportNote are nullable text.
        val _columnIndexOfIsStarGiven: Int = getColumnIndexOrThrow(_stmt, "isStarGiven")
        val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
        val _columnIndexOfMentionedUserId: Int = getColumnIndexOrThrow(_stmt, "mentionedUserId")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        // _result starts empty and grows by exactly one Post per row. If the first step() returns
        // false, it is returned empty.
        val _result: ArrayList<Post> = ArrayList()
        // The loop reads one Post per iteration and keeps going until _stmt.step() returns false.
        while (_stmt.step()) {
          // _item is a val declared without a value. Kotlin requires it to be assigned exactly
          // once before use, and that assignment is the Post constructor call at the end of this
          // iteration.
          val _item: Post
          val _tmpId: Int
          // id is read without an isNull check, so Post receives a plain Int here. getLong returns
          // a 64-bit value and toInt() keeps only its low 32 bits. For example, 7 stays 7, but
          // 2147483648 becomes -2147483648 and 4294967297 becomes 1, so an id beyond the Int range
          // would arrive wrapped.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          // mstaId and authorId take the same unchecked getLong-then-toInt path as id, including
          // the 32-bit truncation.
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpAuthorId: Int
          _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
          // Nullable text columns all use this pattern. isNull is checked first, and getText reads
          // only a non-null column, so a SQL NULL reaches Post as Kotlin null without going
          // through getText.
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
          // Like id, type and language skip the null check and go straight through getLong and
          // toInt into non-null Int parameters of Post.
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpLanguage: Int
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          // bodyColor is kept exactly as the text stored in the column. No colour value is parsed
          // or checked here.
          val _tmpBodyColor: String?
          if (_stmt.isNull(_columnIndexOfBodyColor)) {
            _tmpBodyColor = null
          } else {
            _tmpBodyColor = _stmt.getText(_columnIndexOfBodyColor)
          }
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
          // Nullable integer columns use the same isNull guard and then getLong(...).toInt(). A
          // NULL becomes null while a stored 0 stays 0, so Post can tell an absent value from
          // zero. The same 32-bit truncation as for id applies to non-null values.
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
          val _tmpShareType: Int?
          if (_stmt.isNull(_columnIndexOfShareType)) {
            _tmpShareType = null
          } else {
            _tmpShareType = _stmt.getLong(_columnIndexOfShareType).toInt()
          }
          // sharedId may be null, unlike id and authorId, so a row without a shared item gives
          // null here rather than a number.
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
            _tmpPhotosLayoutType = _stmt.getLong(_columnIndexOfPhotosLayoutType).toInt()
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
          // From stats onward, a long run of nullable Int counters begins. Each one is
          // independent, and nothing checks that the reaction counts add up to any other column.
          val _tmpStats: Int?
          if (_stmt.isNull(_columnIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getLong(_columnIndexOfStats).toInt()
          }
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
            _tmpReactionsLaugh = _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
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
            _tmpReactionsBoring = _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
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
          // photos and the two size columns are read as raw strings here. Widths and heights are
          // not converted to numbers, unlike videoThumbnailWidth and videoThumbnailHeight further
          // down.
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
          // videoDuration is a nullable Int. A NULL here and a stored 0 give different values in
          // Post.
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
          // The thumbnail width and height are integers read through the nullable Int path, so
          // either one can be null on its own.
          val _tmpVideoThumbnailWidth: Int?
          if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
            _tmpVideoThumbnailWidth = null
          } else {
            _tmpVideoThumbnailWidth = _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
          }
          val _tmpVideoThumbnailHeight: Int?
          if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
            _tmpVideoThumbnailHeight = null
          } else {
            _tmpVideoThumbnailHeight = _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
          }
          // The four poll choice columns are read as independent strings. Nothing here checks that
          // they describe the same number of choices.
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
          // pollMinutesLeft is passed on exactly as stored. Nothing in this method computes or
          // adjusts it from the current time.
          val _tmpPollMinutesLeft: Int?
          if (_stmt.isNull(_columnIndexOfPollMinutesLeft)) {
            _tmpPollMinutesLeft = null
          } else {
            _tmpPollMinutesLeft = _stmt.getLong(_columnIndexOfPollMinutesLeft).toInt()
          }
          val _tmpPollUserChoiceId: Int?
          if (_stmt.isNull(_columnIndexOfPollUserChoiceId)) {
            _tmpPollUserChoiceId = null
          } else {
            _tmpPollUserChoiceId = _stmt.getLong(_columnIndexOfPollUserChoiceId).toInt()
          }
          // The sharedUser text columns are read one by one. A row without a shared user simply
          // yields nulls for all of them, as long as the query returns the columns as NULL.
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
          // The sharedUser counters are nullable Int, with the same isNull guard and truncation as
          // the other integer columns.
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
            _tmpSharedUserFollowing = _stmt.getLong(_columnIndexOfSharedUserFollowing).toInt()
          }
          val _tmpSharedUserFollowers: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserFollowers)) {
            _tmpSharedUserFollowers = null
          } else {
            _tmpSharedUserFollowers = _stmt.getLong(_columnIndexOfSharedUserFollowers).toInt()
          }
          val _tmpSharedUserPosts: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserPosts)) {
            _tmpSharedUserPosts = null
          } else {
            _tmpSharedUserPosts = _stmt.getLong(_columnIndexOfSharedUserPosts).toInt()
          }
          // SQLite has no separate boolean storage class, so flags are first read as integers into
          // _tmp and then mapped. NULL stays null, 0 becomes false, and any other value becomes
          // true. For example, 1 gives true and 2 also gives true.
          val _tmpSharedUserIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSharedUserIsFollowed).toInt()
          }
          // let runs only when _tmp is not null. That is what keeps a NULL column as null instead
          // of false.
          _tmpSharedUserIsFollowed = _tmp?.let { it != 0 }
          // sharedAnimeTitle begins the anime columns. Each is read independently of shareType, so
          // they are filled in for any row where the query supplies values.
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
          // sharedAnimeYear is a plain integer column, with no date handling in this method.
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
          // sharedMangaPublishedFrom is kept as text. Its format is not parsed or checked here.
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
          // The participation event columns are read in the same order as they appear in Post's
          // constructor arguments below.
          val _tmpParticipationEventId: Int?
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
          val _tmpParticipationEventSection: Int?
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
          // The author profile strings come from the same row as the post, so the query must
          // already include these author columns.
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
          // authorExpPoints through authorPosts are nullable Int counters, read with the same
          // guard as the other integers.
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
          val _tmpAuthorBadge: Int?
          if (_stmt.isNull(_columnIndexOfAuthorBadge)) {
            _tmpAuthorBadge = null
          } else {
            _tmpAuthorBadge = _stmt.getLong(_columnIndexOfAuthorBadge).toInt()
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
          // Three author flags follow, each with its own temporary (_tmp_1 to _tmp_3) because each
          // temporary is a val that can be assigned only once. The zero/non-zero conversion is the
          // same as for sharedUserIsFollowed.
          val _tmpAuthorIsFollowed: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
          }
          _tmpAuthorIsFollowed = _tmp_1?.let { it != 0 }
          val _tmpAuthorIsBlocked: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
          }
          _tmpAuthorIsBlocked = _tmp_2?.let { it != 0 }
          val _tmpAuthorIsBlocking: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
          }
          _tmpAuthorIsBlocking = _tmp_3?.let { it != 0 }
          // isStarGiven uses its own temporary, _tmp_4, and the same mapping: NULL gives null, 0
          // gives false, and anything else gives true.
          val _tmpIsStarGiven: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsStarGiven)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsStarGiven).toInt()
          }
          _tmpIsStarGiven = _tmp_4?.let { it != 0 }
          // userReaction is kept as a nullable Int, not a Boolean. Any integer value the column
          // holds is passed through unchanged.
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
          // reportType and reportNote are nullable text, read with the same guard as the other
          // strings.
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
          // sorted and label are the last two columns. They are nullable Int values, passed as the
          // final two constructor arguments.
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
          // Every local is passed by position, so the argument order must match the order of
          // Post's constructor parameters exactly. Neighbouring parameters of the same type, such
          // as the many Int? counters, would still compile if two were swapped, and the values
          // would then land in the wrong fields. Adding a column means adding a lookup, a read and
          // an argument at the matching position.
          _item = Post(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpBodyColor,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeVideoId,_tmpPollType,_tmpPollLength,
              _tmpShareType,_tmpSharedId,_tmpPhotosLayoutType,_tmpEventId,_tmpStatus,_tmpAnnouncement,_tmpCommentsOff,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpComments,_tmpStars,_tmpSaves,_tmpReports,
              _tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,
              _tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpPollChoicesIds,_tmpPollChoices,_tmpPollChoicesIcons,_tmpPollChoicesVotes,_tmpPollMinutesLeft,_tmpPollUserChoiceId,_tmpSharedUserUsername,_tmpSharedUserDisplayName,
              _tmpSharedUserIntro,_tmpSharedUserProfilePicture,_tmpSharedUserGoogleProfilePicture,_tmpSharedUserProfileCover,_tmpSharedUserJoinedAt,_tmpSharedUserMembership,_tmpSharedUserAcctStatus,_tmpSharedUserStars,_tmpSharedUserFollowing,_tmpSharedUserFollowers,_tmpSharedUserPosts,_tmpSharedUserIsFollowed,
              _tmpSharedAnimeTitle,_tmpSharedAnimeStatus,_tmpSharedAnimeEpisodes,_tmpSharedAnimeYear,_tmpSharedAnimeType,_tmpSharedAnimeImage,_tmpSharedMangaTitle,_tmpSharedMangaStatus,_tmpSharedMangaVolumes,_tmpSharedMangaPublishedFrom,_tmpSharedMangaType,_tmpSharedMangaImage,
              _tmpParticipationEventId,_tmpParticipationEventName,_tmpParticipationEventSection,_tmpParticipationEventImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,
              _tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,_tmpAuthorBadge,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpIsStarGiven,_tmpUserReaction,
              _tmpMentionedUserId,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
          // Rows are appended in the order step() returns them, so the list keeps whatever
          // ordering the SQL produces.
          _result.add(_item)
        }
        // This is the value of the try expression and so the method's return value. It is produced
        // before the finally block runs.
        _result
      } finally {
        // Runs on a normal return and on any exception thrown inside the try, such as a missing
        // column from getColumnIndexOrThrow or a failure in step(), so the prepared statement is
        // released in each of those cases.
        _stmt.close()
      }
    }
  }
}
