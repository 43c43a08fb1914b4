/*
 * Reads the rows of a posts query and builds one Post object per row, returning them as a list.
 * All the work sits in one static function on the companion object. It runs the request's SQL on
 * the given connection and lets the request bind itself to the resulting cursor. It then finds the
 * position of every expected column once and walks the cursor row by row, passing each row by
 * position into the Post constructor. Nullable columns are checked before they are read, five
 * integer flag columns become Booleans, and a finally block closes the cursor whether the mapping
 * finishes or throws.
 */
package app.post.dao

import app.coroutine.AbstractQuery
import db.DbConnection
import dbutil.CursorColumns
import app.model.Post
import query.QueryRequest

/**
 * PostDao extends AbstractQuery, but the reading logic shown here uses no instance state. It lives
 * in the companion, so callers need neither a PostDao instance nor anything inherited to map rows.
 */
class PostDao : AbstractQuery() {

    companion object {

        // Runs the request on the connection and turns every result row into a Post.
        @JvmStatic
        fun readPosts(
            request: QueryRequest,
            _connection: DbConnection
        ): ArrayList<Post> {
            // The cursor is opened from the SQL text held by the request, and the connection
            // receives nothing else here. Whatever the request adds beyond its SQL reaches the
            // cursor only through the bind call that follows.
            val cursor = _connection.query(request.sql)
            // bind runs on the cursor before any column lookup and before the first moveToNext.
            // Every row the loop reads is therefore fetched after the request has applied itself
            // to the cursor.
            request.bind(cursor)
            // From here on this method owns the cursor. The finally block closes it on the normal
            // return and on any exception raised while looking up columns, reading cells or
            // building a Post, so callers never receive the cursor or have to close it.
            try {
                // Each column position is looked up by name once, before the loop. Inside the
                // loop, cells are read through these cached positions, so no name lookup is
                // repeated per row. The names must match the column aliases the SQL produces, and
                // each lookup goes through CursorColumns rather than the cursor itself.
                val id = CursorColumns.getColumnIndex(cursor, "id")
                // id, mstaId and authorId, together with type and language below, are the only
                // columns read without an isNull check. They go straight through getLong and
                // toInt, so the Post constructor receives a plain Int for each. What a null cell
                // yields for them depends on the cursor implementation.
                val mstaId = CursorColumns.getColumnIndex(cursor, "mstaId")
                val authorId = CursorColumns.getColumnIndex(cursor, "authorId")
                // createdAt and updatedAt are kept as strings. This method does no date parsing,
                // so the Post receives exactly the text stored in the row, or null.
                val createdAt = CursorColumns.getColumnIndex(cursor, "createdAt")
                val updatedAt = CursorColumns.getColumnIndex(cursor, "updatedAt")
                // Every Int argument is read as getLong followed by toInt, which keeps only the
                // low 32 bits. For example, a stored 4294967297 becomes 1 and 2147483648 becomes
                // -2147483648, while values within Int range pass through unchanged.
                val type = CursorColumns.getColumnIndex(cursor, "type")
                val language = CursorColumns.getColumnIndex(cursor, "language")
                // body, bodyColor, gifUrl, gifPreviewUrl and youtubeVideoId are read as nullable
                // strings. No trimming or validation is applied to them.
                val body = CursorColumns.getColumnIndex(cursor, "body")
                val bodyColor = CursorColumns.getColumnIndex(cursor, "bodyColor")
                val gifUrl = CursorColumns.getColumnIndex(cursor, "gifUrl")
                val gifPreviewUrl = CursorColumns.getColumnIndex(cursor, "gifPreviewUrl")
                val youtubeVideoId = CursorColumns.getColumnIndex(cursor, "youtubeVideoId")
                val pollType = CursorColumns.getColumnIndex(cursor, "pollType")
                val pollLength = CursorColumns.getColumnIndex(cursor, "pollLength")
                val shareType = CursorColumns.getColumnIndex(cursor, "shareType")
                val sharedId = CursorColumns.getColumnIndex(cursor, "sharedId")
                val photosLayoutType = CursorColumns.getColumnIndex(cursor, "photosLayoutType")
                val eventId = CursorColumns.getColumnIndex(cursor, "eventId")
                val status = CursorColumns.getColumnIndex(cursor, "status")
                // announcement, commentsOff, spoiler and pinned are passed to Post as nullable
                // Ints. Unlike the five columns converted with != 0, a stored 0 here arrives as 0,
                // not as false. Turning one of them into a Boolean means changing both its read in
                // the loop and the matching Post parameter.
                val announcement = CursorColumns.getColumnIndex(cursor, "announcement")
                val commentsOff = CursorColumns.getColumnIndex(cursor, "commentsOff")
                val spoiler = CursorColumns.getColumnIndex(cursor, "spoiler")
                val pinned = CursorColumns.getColumnIndex(cursor, "pinned")
                // From stats through reactionsAngry, every column is read with an isNull check. A
                // null cell reaches the Post as null and a stored 0 arrives as 0, so the two stay
                // distinct.
                val stats = CursorColumns.getColumnIndex(cursor, "stats")
                val comments = CursorColumns.getColumnIndex(cursor, "comments")
                val stars = CursorColumns.getColumnIndex(cursor, "stars")
                val saves = CursorColumns.getColumnIndex(cursor, "saves")
                val reports = CursorColumns.getColumnIndex(cursor, "reports")
                val reactionsLike = CursorColumns.getColumnIndex(cursor, "reactionsLike")
                val reactionsLove = CursorColumns.getColumnIndex(cursor, "reactionsLove")
                val reactionsCare = CursorColumns.getColumnIndex(cursor, "reactionsCare")
                val reactionsLaugh = CursorColumns.getColumnIndex(cursor, "reactionsLaugh")
                val reactionsWow = CursorColumns.getColumnIndex(cursor, "reactionsWow")
                val reactionsBoring = CursorColumns.getColumnIndex(cursor, "reactionsBoring")
                val reactionsSad = CursorColumns.getColumnIndex(cursor, "reactionsSad")
                val reactionsAngry = CursorColumns.getColumnIndex(cursor, "reactionsAngry")
                // photos, photosWidths and photosHeights are each read as a single string. This
                // method neither splits them nor checks that they agree with each other, so any
                // pairing between them is left to whoever consumes the Post.
                val photos = CursorColumns.getColumnIndex(cursor, "photos")
                val photosWidths = CursorColumns.getColumnIndex(cursor, "photosWidths")
                val photosHeights = CursorColumns.getColumnIndex(cursor, "photosHeights")
                // video and videoThumbnail are strings, while videoDuration and the thumbnail
                // width and height are Ints. Each one is nullable on its own, so a row may carry
                // some of these values and not others.
                val video = CursorColumns.getColumnIndex(cursor, "video")
                val videoDuration = CursorColumns.getColumnIndex(cursor, "videoDuration")
                val videoThumbnail = CursorColumns.getColumnIndex(cursor, "videoThumbnail")
                val videoThumbnailWidth = CursorColumns.getColumnIndex(cursor, "videoThumbnailWidth")
                val videoThumbnailHeight = CursorColumns.getColumnIndex(cursor, "videoThumbnailHeight")
                // pollChoicesIds, pollChoices, pollChoicesIcons and pollChoicesVotes are likewise
                // single strings passed through unchanged. pollMinutesLeft and pollUserChoiceId
                // are read as Ints.
                val pollChoicesIds = CursorColumns.getColumnIndex(cursor, "pollChoicesIds")
                val pollChoices = CursorColumns.getColumnIndex(cursor, "pollChoices")
                val pollChoicesIcons = CursorColumns.getColumnIndex(cursor, "pollChoicesIcons")
                val pollChoicesVotes = CursorColumns.getColumnIndex(cursor, "pollChoicesVotes")
                val pollMinutesLeft = CursorColumns.getColumnIndex(cursor, "pollMinutesLeft")
                val pollUserChoiceId = CursorColumns.getColumnIndex(cursor, "pollUserChoiceId")
                // The sharedUser, sharedAnime, sharedManga and participationEvent groups are read
                // for every row, whatever shareType holds. Because each column is nullable, a row
                // that fills only one group yields a Post whose other groups are null.
                val sharedUserUsername = CursorColumns.getColumnIndex(cursor, "sharedUserUsername")
                val sharedUserDisplayName = CursorColumns.getColumnIndex(cursor, "sharedUserDisplayName")
                val sharedUserIntro = CursorColumns.getColumnIndex(cursor, "sharedUserIntro")
                val sharedUserProfilePicture = CursorColumns.getColumnIndex(cursor, "sharedUserProfilePicture")
                val sharedUserGoogleProfilePicture = CursorColumns.getColumnIndex(cursor, "sharedUserGoogleProfilePicture")
                val sharedUserProfileCover = CursorColumns.getColumnIndex(cursor, "sharedUserProfileCover")
                val sharedUserJoinedAt = CursorColumns.getColumnIndex(cursor, "sharedUserJoinedAt")
                // sharedUserMembership and sharedUserAcctStatus are read as strings, like their
                // author counterparts, so their stored text reaches the Post as-is.
                val sharedUserMembership = CursorColumns.getColumnIndex(cursor, "sharedUserMembership")
                val sharedUserAcctStatus = CursorColumns.getColumnIndex(cursor, "sharedUserAcctStatus")
                val sharedUserStars = CursorColumns.getColumnIndex(cursor, "sharedUserStars")
                val sharedUserFollowing = CursorColumns.getColumnIndex(cursor, "sharedUserFollowing")
                val sharedUserFollowers = CursorColumns.getColumnIndex(cursor, "sharedUserFollowers")
                val sharedUserPosts = CursorColumns.getColumnIndex(cursor, "sharedUserPosts")
                val sharedUserIsFollowed = CursorColumns.getColumnIndex(cursor, "sharedUserIsFollowed")
                val sharedAnimeTitle = CursorColumns.getColumnIndex(cursor, "sharedAnimeTitle")
                val sharedAnimeStatus = CursorColumns.getColumnIndex(cursor, "sharedAnimeStatus")
                val sharedAnimeEpisodes = CursorColumns.getColumnIndex(cursor, "sharedAnimeEpisodes")
                val sharedAnimeYear = CursorColumns.getColumnIndex(cursor, "sharedAnimeYear")
                val sharedAnimeType = CursorColumns.getColumnIndex(cursor, "sharedAnimeType")
                val sharedAnimeImage = CursorColumns.getColumnIndex(cursor, "sharedAnimeImage")
                // In the manga group, title, publishedFrom and image are strings, while status,
                // volumes and type are Ints. The anime group follows the same split, with year and
                // episodes also read as Ints.
                val sharedMangaTitle = CursorColumns.getColumnIndex(cursor, "sharedMangaTitle")
                val sharedMangaStatus = CursorColumns.getColumnIndex(cursor, "sharedMangaStatus")
                val sharedMangaVolumes = CursorColumns.getColumnIndex(cursor, "sharedMangaVolumes")
                val sharedMangaPublishedFrom = CursorColumns.getColumnIndex(cursor, "sharedMangaPublishedFrom")
                val sharedMangaType = CursorColumns.getColumnIndex(cursor, "sharedMangaType")
                val sharedMangaImage = CursorColumns.getColumnIndex(cursor, "sharedMangaImage")
                // participationEventId and participationEventSection are Ints, while the event
                // name and image are strings. All four are nullable.
                val participationEventId = CursorColumns.getColumnIndex(cursor, "participationEventId")
                val participationEventName = CursorColumns.getColumnIndex(cursor, "participationEventName")
                val participationEventSection = CursorColumns.getColumnIndex(cursor, "participationEventSection")
                val participationEventImage = CursorColumns.getColumnIndex(cursor, "participationEventImage")
                // The author group repeats the sharedUser columns and adds authorExpPoints,
                // authorBadge, authorIsBlocked and authorIsBlocking. Its three flag columns become
                // Boolean? in the loop, while its counts stay Int?.
                val authorUsername = CursorColumns.getColumnIndex(cursor, "authorUsername")
                val authorDisplayName = CursorColumns.getColumnIndex(cursor, "authorDisplayName")
                val authorIntro = CursorColumns.getColumnIndex(cursor, "authorIntro")
                val authorProfilePicture = CursorColumns.getColumnIndex(cursor, "authorProfilePicture")
                val authorGoogleProfilePicture = CursorColumns.getColumnIndex(cursor, "authorGoogleProfilePicture")
                val authorProfileCover = CursorColumns.getColumnIndex(cursor, "authorProfileCover")
                val authorJoinedAt = CursorColumns.getColumnIndex(cursor, "authorJoinedAt")
                val authorMembership = CursorColumns.getColumnIndex(cursor, "authorMembership")
                val authorAcctStatus = CursorColumns.getColumnIndex(cursor, "authorAcctStatus")
                val authorExpPoints = CursorColumns.getColumnIndex(cursor, "authorExpPoints")
                val authorStars = CursorColumns.getColumnIndex(cursor, "authorStars")
                val authorBadge = CursorColumns.getColumnIndex(cursor, "authorBadge")
                val authorFollowing = CursorColumns.getColumnIndex(cursor, "authorFollowing")
                val authorFollowers = CursorColumns.getColumnIndex(cursor, "authorFollowers")
                val authorPosts = CursorColumns.getColumnIndex(cursor, "authorPosts")
                val authorIsFollowed = CursorColumns.getColumnIndex(cursor, "authorIsFollowed")
                val authorIsBlocked = CursorColumns.getColumnIndex(cursor, "authorIsBlocked")
                val authorIsBlocking = CursorColumns.getColumnIndex(cursor, "authorIsBlocking")
                // isStarGiven is one of the columns converted to Boolean? in the loop.
                // userReaction and mentionedUserId stay Int?.
                val isStarGiven = CursorColumns.getColumnIndex(cursor, "isStarGiven")
                val userReaction = CursorColumns.getColumnIndex(cursor, "userReaction")
                val mentionedUserId = CursorColumns.getColumnIndex(cursor, "mentionedUserId")
                // reportType and reportNote are strings. sorted and label are the last two Int?
                // columns and the last two constructor arguments, so a column added to the query
                // must also be inserted in the Post call at the position its constructor parameter
                // occupies.
                val reportType = CursorColumns.getColumnIndex(cursor, "reportType")
                val reportNote = CursorColumns.getColumnIndex(cursor, "reportNote")
                val sorted = CursorColumns.getColumnIndex(cursor, "sorted")
                val label = CursorColumns.getColumnIndex(cursor, "label")
                // A fresh list is built on each call and handed to the caller. If the cursor has
                // no rows, the loop body never runs and the result is an empty list, never null.
                val objects = ArrayList<Post>()
                // Each pass builds one Post from the current row. The arguments are positional, so
                // their order must match Post's constructor exactly. Many neighbouring arguments
                // share the type Int? or String?, so swapping two of them still compiles and
                // silently puts values into the wrong fields. For the five flag columns, a null
                // cell stays null, 0 becomes false and any other value, such as 2, becomes true.
                while (cursor.moveToNext()) {
                    // Integer columns holding 0/1 flags are read as nullable Booleans.
                    val newTrailOfStars: Post = Post(
                        cursor.getLong(id).toInt(),
                        cursor.getLong(mstaId).toInt(),
                        cursor.getLong(authorId).toInt(),
                        if (cursor.isNull(createdAt)) null else cursor.getString(createdAt),
                        if (cursor.isNull(updatedAt)) null else cursor.getString(updatedAt),
                        cursor.getLong(type).toInt(),
                        cursor.getLong(language).toInt(),
                        if (cursor.isNull(body)) null else cursor.getString(body),
                        if (cursor.isNull(bodyColor)) null else cursor.getString(bodyColor),
                        if (cursor.isNull(gifUrl)) null else cursor.getString(gifUrl),
                        if (cursor.isNull(gifPreviewUrl)) null else cursor.getString(gifPreviewUrl),
                        if (cursor.isNull(youtubeVideoId)) null else cursor.getString(youtubeVideoId),
                        if (cursor.isNull(pollType)) null else cursor.getLong(pollType).toInt(),
                        if (cursor.isNull(pollLength)) null else cursor.getLong(pollLength).toInt(),
                        if (cursor.isNull(shareType)) null else cursor.getLong(shareType).toInt(),
                        if (cursor.isNull(sharedId)) null else cursor.getLong(sharedId).toInt(),
                        if (cursor.isNull(photosLayoutType)) null else cursor.getLong(photosLayoutType).toInt(),
                        if (cursor.isNull(eventId)) null else cursor.getLong(eventId).toInt(),
                        if (cursor.isNull(status)) null else cursor.getLong(status).toInt(),
                        if (cursor.isNull(announcement)) null else cursor.getLong(announcement).toInt(),
                        if (cursor.isNull(commentsOff)) null else cursor.getLong(commentsOff).toInt(),
                        if (cursor.isNull(spoiler)) null else cursor.getLong(spoiler).toInt(),
                        if (cursor.isNull(pinned)) null else cursor.getLong(pinned).toInt(),
                        if (cursor.isNull(stats)) null else cursor.getLong(stats).toInt(),
                        if (cursor.isNull(comments)) null else cursor.getLong(comments).toInt(),
                        if (cursor.isNull(stars)) null else cursor.getLong(stars).toInt(),
                        if (cursor.isNull(saves)) null else cursor.getLong(saves).toInt(),
                        if (cursor.isNull(reports)) null else cursor.getLong(reports).toInt(),
                        if (cursor.isNull(reactionsLike)) null else cursor.getLong(reactionsLike).toInt(),
                        if (cursor.isNull(reactionsLove)) null else cursor.getLong(reactionsLove).toInt(),
                        if (cursor.isNull(reactionsCare)) null else cursor.getLong(reactionsCare).toInt(),
                        if (cursor.isNull(reactionsLaugh)) null else cursor.getLong(reactionsLaugh).toInt(),
                        if (cursor.isNull(reactionsWow)) null else cursor.getLong(reactionsWow).toInt(),
                        if (cursor.isNull(reactionsBoring)) null else cursor.getLong(reactionsBoring).toInt(),
                        if (cursor.isNull(reactionsSad)) null else cursor.getLong(reactionsSad).toInt(),
                        if (cursor.isNull(reactionsAngry)) null else cursor.getLong(reactionsAngry).toInt(),
                        if (cursor.isNull(photos)) null else cursor.getString(photos),
                        if (cursor.isNull(photosWidths)) null else cursor.getString(photosWidths),
                        if (cursor.isNull(photosHeights)) null else cursor.getString(photosHeights),
                        if (cursor.isNull(video)) null else cursor.getString(video),
                        if (cursor.isNull(videoDuration)) null else cursor.getLong(videoDuration).toInt(),
                        if (cursor.isNull(videoThumbnail)) null else cursor.getString(videoThumbnail),
                        if (cursor.isNull(videoThumbnailWidth)) null else cursor.getLong(videoThumbnailWidth).toInt(),
                        if (cursor.isNull(videoThumbnailHeight)) null else cursor.getLong(videoThumbnailHeight).toInt(),
                        if (cursor.isNull(pollChoicesIds)) null else cursor.getString(pollChoicesIds),
                        if (cursor.isNull(pollChoices)) null else cursor.getString(pollChoices),
                        if (cursor.isNull(pollChoicesIcons)) null else cursor.getString(pollChoicesIcons),
                        if (cursor.isNull(pollChoicesVotes)) null else cursor.getString(pollChoicesVotes),
                        if (cursor.isNull(pollMinutesLeft)) null else cursor.getLong(pollMinutesLeft).toInt(),
                        if (cursor.isNull(pollUserChoiceId)) null else cursor.getLong(pollUserChoiceId).toInt(),
                        if (cursor.isNull(sharedUserUsername)) null else cursor.getString(sharedUserUsername),
                        if (cursor.isNull(sharedUserDisplayName)) null else cursor.getString(sharedUserDisplayName),
                        if (cursor.isNull(sharedUserIntro)) null else cursor.getString(sharedUserIntro),
                        if (cursor.isNull(sharedUserProfilePicture)) null else cursor.getString(sharedUserProfilePicture),
                        if (cursor.isNull(sharedUserGoogleProfilePicture)) null else cursor.getString(sharedUserGoogleProfilePicture),
                        if (cursor.isNull(sharedUserProfileCover)) null else cursor.getString(sharedUserProfileCover),
                        if (cursor.isNull(sharedUserJoinedAt)) null else cursor.getString(sharedUserJoinedAt),
                        if (cursor.isNull(sharedUserMembership)) null else cursor.getString(sharedUserMembership),
                        if (cursor.isNull(sharedUserAcctStatus)) null else cursor.getString(sharedUserAcctStatus),
                        if (cursor.isNull(sharedUserStars)) null else cursor.getLong(sharedUserStars).toInt(),
                        if (cursor.isNull(sharedUserFollowing)) null else cursor.getLong(sharedUserFollowing).toInt(),
                        if (cursor.isNull(sharedUserFollowers)) null else cursor.getLong(sharedUserFollowers).toInt(),
                        if (cursor.isNull(sharedUserPosts)) null else cursor.getLong(sharedUserPosts).toInt(),
                        (if (cursor.isNull(sharedUserIsFollowed)) null else cursor.getLong(sharedUserIsFollowed).toInt())?.let { it != 0 },
                        if (cursor.isNull(sharedAnimeTitle)) null else cursor.getString(sharedAnimeTitle),
                        if (cursor.isNull(sharedAnimeStatus)) null else cursor.getLong(sharedAnimeStatus).toInt(),
                        if (cursor.isNull(sharedAnimeEpisodes)) null else cursor.getLong(sharedAnimeEpisodes).toInt(),
                        if (cursor.isNull(sharedAnimeYear)) null else cursor.getLong(sharedAnimeYear).toInt(),
                        if (cursor.isNull(sharedAnimeType)) null else cursor.getLong(sharedAnimeType).toInt(),
                        if (cursor.isNull(sharedAnimeImage)) null else cursor.getString(sharedAnimeImage),
                        if (cursor.isNull(sharedMangaTitle)) null else cursor.getString(sharedMangaTitle),
                        if (cursor.isNull(sharedMangaStatus)) null else cursor.getLong(sharedMangaStatus).toInt(),
                        if (cursor.isNull(sharedMangaVolumes)) null else cursor.getLong(sharedMangaVolumes).toInt(),
                        if (cursor.isNull(sharedMangaPublishedFrom)) null else cursor.getString(sharedMangaPublishedFrom),
                        if (cursor.isNull(sharedMangaType)) null else cursor.getLong(sharedMangaType).toInt(),
                        if (cursor.isNull(sharedMangaImage)) null else cursor.getString(sharedMangaImage),
                        if (cursor.isNull(participationEventId)) null else cursor.getLong(participationEventId).toInt(),
                        if (cursor.isNull(participationEventName)) null else cursor.getString(participationEventName),
                        if (cursor.isNull(participationEventSection)) null else cursor.getLong(participationEventSection).toInt(),
                        if (cursor.isNull(participationEventImage)) null else cursor.getString(participationEventImage),
                        if (cursor.isNull(authorUsername)) null else cursor.getString(authorUsername),
                        if (cursor.isNull(authorDisplayName)) null else cursor.getString(authorDisplayName),
                        if (cursor.isNull(authorIntro)) null else cursor.getString(authorIntro),
                        if (cursor.isNull(authorProfilePicture)) null else cursor.getString(authorProfilePicture),
                        if (cursor.isNull(authorGoogleProfilePicture)) null else cursor.getString(authorGoogleProfilePicture),
                        if (cursor.isNull(authorProfileCover)) null else cursor.getString(authorProfileCover),
                        if (cursor.isNull(authorJoinedAt)) null else cursor.getString(authorJoinedAt),
                        if (cursor.isNull(authorMembership)) null else cursor.getString(authorMembership),
                        if (cursor.isNull(authorAcctStatus)) null else cursor.getString(authorAcctStatus),
                        if (cursor.isNull(authorExpPoints)) null else cursor.getLong(authorExpPoints).toInt(),
                        if (cursor.isNull(authorStars)) null else cursor.getLong(authorStars).toInt(),
                        if (cursor.isNull(authorBadge)) null else cursor.getLong(authorBadge).toInt(),
                        if (cursor.isNull(authorFollowing)) null else cursor.getLong(authorFollowing).toInt(),
                        if (cursor.isNull(authorFollowers)) null else cursor.getLong(authorFollowers).toInt(),
                        if (cursor.isNull(authorPosts)) null else cursor.getLong(authorPosts).toInt(),
                        (if (cursor.isNull(authorIsFollowed)) null else cursor.getLong(authorIsFollowed).toInt())?.let { it != 0 },
                        (if (cursor.isNull(authorIsBlocked)) null else cursor.getLong(authorIsBlocked).toInt())?.let { it != 0 },
                        (if (cursor.isNull(authorIsBlocking)) null else cursor.getLong(authorIsBlocking).toInt())?.let { it != 0 },
                        (if (cursor.isNull(isStarGiven)) null else cursor.getLong(isStarGiven).toInt())?.let { it != 0 },
                        if (cursor.isNull(userReaction)) null else cursor.getLong(userReaction).toInt(),
                        if (cursor.isNull(mentionedUserId)) null else cursor.getLong(mentionedUserId).toInt(),
                        if (cursor.isNull(reportType)) null else cursor.getString(reportType),
                        if (cursor.isNull(reportNote)) null else cursor.getString(reportNote),
                        if (cursor.isNull(sorted)) null else cursor.getLong(sorted).toInt(),
                        if (cursor.isNull(label)) null else cursor.getLong(label).toInt(),
                    )
                    // Rows are appended in cursor order, so the list keeps whatever ordering the
                    // SQL imposes. Nothing here sorts the rows or removes duplicates, so two rows
                    // with the same id yield two separate Post objects.
                    objects.add(newTrailOfStars)
                }
                // Returning from inside try still runs the finally block. The cursor is therefore
                // closed after the list is complete and before the caller receives it.
                return objects
            } finally {
                // close runs on every exit from the try block, including an exception thrown while
                // reading a row. In that case the rows already mapped are discarded along with the
                // list.
                cursor.close()
            }
        }
    }
}
