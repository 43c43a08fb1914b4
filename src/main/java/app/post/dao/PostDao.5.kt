/*
 * Runs one prepared SQL query and turns every result row into a Post, returning the posts in a
 * list in the same order the rows arrive. The single function first prepares a statement from the
 * request's SQL and lets the request's binder set its parameters. It then resolves each expected
 * column label to an index once and steps through the rows. For each row it reads every column,
 * with a null check wherever the Post field is nullable, and builds one Post. Integer columns are
 * read as Long and narrowed to Int, and a few flag columns become nullable Booleans. The cursor is
 * closed in a finally block around the reading.
 */
package app.post.dao

import app.coroutine.AbstractQuery
import app.db.DbConnection
import app.db.QueryRequest
import app.db.util.CursorColumns
import app.model.Post

/**
 * Declares no fields of its own and keeps no state between calls. Its shown function lives in the
 * companion object, so callers use it without creating a PostDao instance.
 */
class PostDao : AbstractQuery() {
	companion object {
		// Runs the query and maps each column of every result row to a Post field.
		@JvmStatic
		@Throws(Exception::class)
		fun queryPosts5(request: QueryRequest, connection: DbConnection): ArrayList<Post> {
			// The prepared object is the statement and the row reader in one. Binding, stepping,
			// the isNull/getLong/getText reads and close are all called on this same cursor. The
			// function owns it and is responsible for closing it.
			val cursor = connection.prepare(request.sql())
			// The binder is a function that receives the cursor and sets the query's parameters.
			// It runs once, before the first step, so every row read below comes from the query
			// with those values already bound.
			request.binder().invoke(cursor)
			// There is no catch clause. Any exception from a column read, a step or the Post
			// constructor still reaches the caller, and the finally block closes the cursor on the
			// way out.
			try {
				// The list starts empty and only grows inside the loop. A query that returns no
				// rows therefore yields an empty ArrayList, never null. The list is mutable, and
				// callers own it.
				val list = ArrayList<Post>()
				// All column indices are looked up by label once, before any row is read, and
				// reused for every row. The cost of name resolution therefore does not grow with
				// the number of rows. Each string literal must match a column label the SQL
				// produces exactly. The Kotlin variable names play no part in the lookup.
				val _cursorIndexOfId = CursorColumns.getColumnIndex(cursor, "id")
				// The label "mstaId" is used exactly as written. A maintainer renaming the column
				// in SQL must change this literal to match.
				val _cursorIndexOfMstaId = CursorColumns.getColumnIndex(cursor, "mstaId")
				val _cursorIndexOfAuthorId = CursorColumns.getColumnIndex(cursor, "authorId")
				val _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(cursor, "createdAt")
				val _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(cursor, "updatedAt")
				val _cursorIndexOfType = CursorColumns.getColumnIndex(cursor, "type")
				val _cursorIndexOfLanguage = CursorColumns.getColumnIndex(cursor, "language")
				val _cursorIndexOfBody = CursorColumns.getColumnIndex(cursor, "body")
				val _cursorIndexOfBodyColor = CursorColumns.getColumnIndex(cursor, "bodyColor")
				val _cursorIndexOfGifUrl = CursorColumns.getColumnIndex(cursor, "gifUrl")
				val _cursorIndexOfGifPreviewUrl = CursorColumns.getColumnIndex(cursor, "gifPreviewUrl")
				// This and the neighbouring media columns are looked up in the same way as the
				// others. Whether a column is actually present only matters when it is read inside
				// the loop.
				val _cursorIndexOfYoutubeVideoId = CursorColumns.getColumnIndex(cursor, "youtubeVideoId")
				val _cursorIndexOfPollType = CursorColumns.getColumnIndex(cursor, "pollType")
				val _cursorIndexOfPollLength = CursorColumns.getColumnIndex(cursor, "pollLength")
				val _cursorIndexOfShareType = CursorColumns.getColumnIndex(cursor, "shareType")
				val _cursorIndexOfSharedId = CursorColumns.getColumnIndex(cursor, "sharedId")
				val _cursorIndexOfPhotosLayoutType = CursorColumns.getColumnIndex(cursor, "photosLayoutType")
				val _cursorIndexOfEventId = CursorColumns.getColumnIndex(cursor, "eventId")
				val _cursorIndexOfStatus = CursorColumns.getColumnIndex(cursor, "status")
				val _cursorIndexOfAnnouncement = CursorColumns.getColumnIndex(cursor, "announcement")
				val _cursorIndexOfCommentsOff = CursorColumns.getColumnIndex(cursor, "commentsOff")
				val _cursorIndexOfSpoiler = CursorColumns.getColumnIndex(cursor, "spoiler")
				val _cursorIndexOfPinned = CursorColumns.getColumnIndex(cursor, "pinned")
				val _cursorIndexOfStats = CursorColumns.getColumnIndex(cursor, "stats")
				val _cursorIndexOfComments = CursorColumns.getColumnIndex(cursor, "comments")
				val _cursorIndexOfStars = CursorColumns.getColumnIndex(cursor, "stars")
				val _cursorIndexOfSaves = CursorColumns.getColumnIndex(cursor, "saves")
				val _cursorIndexOfReports = CursorColumns.getColumnIndex(cursor, "reports")
				// These labels are camel-case, for example "reactionsLike", while the index
				// variables run the word together in lower case, such as Reactionslike. Only the
				// quoted label is matched against the result set.
				val _cursorIndexOfReactionslike = CursorColumns.getColumnIndex(cursor, "reactionsLike")
				val _cursorIndexOfReactionslove = CursorColumns.getColumnIndex(cursor, "reactionsLove")
				val _cursorIndexOfReactionscare = CursorColumns.getColumnIndex(cursor, "reactionsCare")
				val _cursorIndexOfReactionslaugh = CursorColumns.getColumnIndex(cursor, "reactionsLaugh")
				val _cursorIndexOfReactionswow = CursorColumns.getColumnIndex(cursor, "reactionsWow")
				val _cursorIndexOfReactionsboring = CursorColumns.getColumnIndex(cursor, "reactionsBoring")
				val _cursorIndexOfReactionssad = CursorColumns.getColumnIndex(cursor, "reactionsSad")
				val _cursorIndexOfReactionsangry = CursorColumns.getColumnIndex(cursor, "reactionsAngry")
				// Photos, their widths and their heights come from three separate labels. They are
				// read independently below.
				val _cursorIndexOfPhotos = CursorColumns.getColumnIndex(cursor, "photos")
				val _cursorIndexOfPhotosWidths = CursorColumns.getColumnIndex(cursor, "photosWidths")
				val _cursorIndexOfPhotosHeights = CursorColumns.getColumnIndex(cursor, "photosHeights")
				val _cursorIndexOfVideo = CursorColumns.getColumnIndex(cursor, "video")
				val _cursorIndexOfVideoDuration = CursorColumns.getColumnIndex(cursor, "videoDuration")
				val _cursorIndexOfVideoThumbnail = CursorColumns.getColumnIndex(cursor, "videoThumbnail")
				val _cursorIndexOfVideoThumbnailWidth = CursorColumns.getColumnIndex(cursor, "videoThumbnailWidth")
				val _cursorIndexOfVideoThumbnailHeight = CursorColumns.getColumnIndex(cursor, "videoThumbnailHeight")
				// The poll choice columns here arrive as text and are passed to Post without any
				// parsing.
				val _cursorIndexOfPollChoicesIds = CursorColumns.getColumnIndex(cursor, "pollChoicesIds")
				val _cursorIndexOfPollChoices = CursorColumns.getColumnIndex(cursor, "pollChoices")
				val _cursorIndexOfPollChoicesIcons = CursorColumns.getColumnIndex(cursor, "pollChoicesIcons")
				val _cursorIndexOfPollChoicesVotes = CursorColumns.getColumnIndex(cursor, "pollChoicesVotes")
				val _cursorIndexOfPollMinutesLeft = CursorColumns.getColumnIndex(cursor, "pollMinutesLeft")
				val _cursorIndexOfPollUserChoiceId = CursorColumns.getColumnIndex(cursor, "pollUserChoiceId")
				val _cursorIndexOfSharedUserUsername = CursorColumns.getColumnIndex(cursor, "sharedUserUsername")
				// This label is "sharedUserDisplayName", with a capital N. The index variable is
				// spelled Displayname. When editing the SQL alias, follow the literal, not the
				// variable.
				val _cursorIndexOfSharedUserDisplayname = CursorColumns.getColumnIndex(cursor, "sharedUserDisplayName")
				val _cursorIndexOfSharedUserIntro = CursorColumns.getColumnIndex(cursor, "sharedUserIntro")
				val _cursorIndexOfSharedUserProfilepicture = CursorColumns.getColumnIndex(cursor, "sharedUserProfilePicture")
				val _cursorIndexOfSharedUserGoogleprofilepicture = CursorColumns.getColumnIndex(cursor, "sharedUserGoogleProfilePicture")
				val _cursorIndexOfSharedUserProfilecover = CursorColumns.getColumnIndex(cursor, "sharedUserProfileCover")
				val _cursorIndexOfSharedUserJoinedat = CursorColumns.getColumnIndex(cursor, "sharedUserJoinedAt")
				val _cursorIndexOfSharedUserMembership = CursorColumns.getColumnIndex(cursor, "sharedUserMembership")
				val _cursorIndexOfSharedUserAcctstatus = CursorColumns.getColumnIndex(cursor, "sharedUserAcctStatus")
				val _cursorIndexOfSharedUserStars = CursorColumns.getColumnIndex(cursor, "sharedUserStars")
				val _cursorIndexOfSharedUserFollowing = CursorColumns.getColumnIndex(cursor, "sharedUserFollowing")
				val _cursorIndexOfSharedUserFollowers = CursorColumns.getColumnIndex(cursor, "sharedUserFollowers")
				val _cursorIndexOfSharedUserPosts = CursorColumns.getColumnIndex(cursor, "sharedUserPosts")
				val _cursorIndexOfSharedUserIsfollowed = CursorColumns.getColumnIndex(cursor, "sharedUserIsFollowed")
				val _cursorIndexOfSharedAnimeTitle = CursorColumns.getColumnIndex(cursor, "sharedAnimeTitle")
				val _cursorIndexOfSharedAnimeStatus = CursorColumns.getColumnIndex(cursor, "sharedAnimeStatus")
				val _cursorIndexOfSharedAnimeEpisodes = CursorColumns.getColumnIndex(cursor, "sharedAnimeEpisodes")
				val _cursorIndexOfSharedAnimeYear = CursorColumns.getColumnIndex(cursor, "sharedAnimeYear")
				val _cursorIndexOfSharedAnimeType = CursorColumns.getColumnIndex(cursor, "sharedAnimeType")
				val _cursorIndexOfSharedAnimeImage = CursorColumns.getColumnIndex(cursor, "sharedAnimeImage")
				val _cursorIndexOfSharedMangaTitle = CursorColumns.getColumnIndex(cursor, "sharedMangaTitle")
				val _cursorIndexOfSharedMangaStatus = CursorColumns.getColumnIndex(cursor, "sharedMangaStatus")
				val _cursorIndexOfSharedMangaVolumes = CursorColumns.getColumnIndex(cursor, "sharedMangaVolumes")
				val _cursorIndexOfSharedMangaPublishedfrom = CursorColumns.getColumnIndex(cursor, "sharedMangaPublishedFrom")
				val _cursorIndexOfSharedMangaType = CursorColumns.getColumnIndex(cursor, "sharedMangaType")
				val _cursorIndexOfSharedMangaImage = CursorColumns.getColumnIndex(cursor, "sharedMangaImage")
				val _cursorIndexOfParticipationEventId = CursorColumns.getColumnIndex(cursor, "participationEventId")
				val _cursorIndexOfParticipationEventName = CursorColumns.getColumnIndex(cursor, "participationEventName")
				val _cursorIndexOfParticipationEventSection = CursorColumns.getColumnIndex(cursor, "participationEventSection")
				val _cursorIndexOfParticipationEventImage = CursorColumns.getColumnIndex(cursor, "participationEventImage")
				// The author labels carry only the "author" prefix, for example "authorUsername"
				// and "authorIsBlocking". The index variables use an AuthorUser prefix. The SQL
				// must alias its columns with the shorter form shown in the literals.
				val _cursorIndexOfAuthorUserUsername = CursorColumns.getColumnIndex(cursor, "authorUsername")
				val _cursorIndexOfAuthorUserDisplayname = CursorColumns.getColumnIndex(cursor, "authorDisplayName")
				val _cursorIndexOfAuthorUserIntro = CursorColumns.getColumnIndex(cursor, "authorIntro")
				val _cursorIndexOfAuthorUserProfilepicture = CursorColumns.getColumnIndex(cursor, "authorProfilePicture")
				val _cursorIndexOfAuthorUserGoogleprofilepicture = CursorColumns.getColumnIndex(cursor, "authorGoogleProfilePicture")
				val _cursorIndexOfAuthorUserProfilecover = CursorColumns.getColumnIndex(cursor, "authorProfileCover")
				val _cursorIndexOfAuthorUserJoinedat = CursorColumns.getColumnIndex(cursor, "authorJoinedAt")
				val _cursorIndexOfAuthorUserMembership = CursorColumns.getColumnIndex(cursor, "authorMembership")
				val _cursorIndexOfAuthorUserAcctstatus = CursorColumns.getColumnIndex(cursor, "authorAcctStatus")
				val _cursorIndexOfAuthorUserExpPoints = CursorColumns.getColumnIndex(cursor, "authorExpPoints")
				val _cursorIndexOfAuthorUserStars = CursorColumns.getColumnIndex(cursor, "authorStars")
				val _cursorIndexOfAuthorUserBadge = CursorColumns.getColumnIndex(cursor, "authorBadge")
				val _cursorIndexOfAuthorUserFollowing = CursorColumns.getColumnIndex(cursor, "authorFollowing")
				val _cursorIndexOfAuthorUserFollowers = CursorColumns.getColumnIndex(cursor, "authorFollowers")
				val _cursorIndexOfAuthorUserPosts = CursorColumns.getColumnIndex(cursor, "authorPosts")
				val _cursorIndexOfAuthorUserIsfollowed = CursorColumns.getColumnIndex(cursor, "authorIsFollowed")
				val _cursorIndexOfAuthorUserIsblocked = CursorColumns.getColumnIndex(cursor, "authorIsBlocked")
				val _cursorIndexOfAuthorUserIsblocking = CursorColumns.getColumnIndex(cursor, "authorIsBlocking")
				// Several labels and their variable names differ. "userReaction" feeds
				// _tmpPostReaction, "mentionedUserId" feeds _tmpMention, and "sorted" feeds
				// _tmpSort. Keep these pairs in step when editing either side.
				val _cursorIndexOfIsStarGiven = CursorColumns.getColumnIndex(cursor, "isStarGiven")
				val _cursorIndexOfPostReaction = CursorColumns.getColumnIndex(cursor, "userReaction")
				val _cursorIndexOfMention = CursorColumns.getColumnIndex(cursor, "mentionedUserId")
				val _cursorIndexOfReportType = CursorColumns.getColumnIndex(cursor, "reportType")
				val _cursorIndexOfReportNote = CursorColumns.getColumnIndex(cursor, "reportNote")
				val _cursorIndexOfSort = CursorColumns.getColumnIndex(cursor, "sorted")
				val _cursorIndexOfLabel = CursorColumns.getColumnIndex(cursor, "label")
				// Each call to step advances to the next row and returns false once the rows run
				// out, which ends the loop. Every pass builds exactly one Post from the current
				// row and appends it. The list order is therefore the order the SQL yields, and
				// any sorting must happen in the query.
				while (cursor.step()) {
					val _item: Post
					val _tmpId: Int
					// The id is read with no isNull check. The same holds for mstaId, authorId,
					// type and language, which become non-null Int arguments. The query is
					// expected to produce values for these columns. What getLong returns for a
					// NULL depends on the cursor, not on this code. The narrowing toInt keeps only
					// the low 32 bits. For example, 3000000000L becomes -1294967296, and
					// 4294967301L becomes 5.
					_tmpId = cursor.getLong(_cursorIndexOfId).toInt()
					val _tmpMstaId: Int
					_tmpMstaId = cursor.getLong(_cursorIndexOfMstaId).toInt()
					val _tmpAuthorId: Int
					_tmpAuthorId = cursor.getLong(_cursorIndexOfAuthorId).toInt()
					// Text columns test isNull before calling getText. A SQL NULL therefore
					// becomes a Kotlin null, whatever getText would give for a NULL cell. The
					// timestamps stay as raw text here and are not parsed into date types.
					val _tmpCreatedAt: String?
					if (cursor.isNull(_cursorIndexOfCreatedAt)) {
						_tmpCreatedAt = null
					} else {
						_tmpCreatedAt = cursor.getText(_cursorIndexOfCreatedAt)
					}
					val _tmpUpdatedAt: String?
					if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
						_tmpUpdatedAt = null
					} else {
						_tmpUpdatedAt = cursor.getText(_cursorIndexOfUpdatedAt)
					}
					val _tmpType: Int
					// Like the id, type and language skip the null check and are passed to Post as
					// plain Int values.
					_tmpType = cursor.getLong(_cursorIndexOfType).toInt()
					val _tmpLanguage: Int
					_tmpLanguage = cursor.getLong(_cursorIndexOfLanguage).toInt()
					val _tmpBody: String?
					if (cursor.isNull(_cursorIndexOfBody)) {
						_tmpBody = null
					} else {
						_tmpBody = cursor.getText(_cursorIndexOfBody)
					}
					val _tmpBodyColor: String?
					if (cursor.isNull(_cursorIndexOfBodyColor)) {
						_tmpBodyColor = null
					} else {
						_tmpBodyColor = cursor.getText(_cursorIndexOfBodyColor)
					}
					val _tmpGifUrl: String?
					if (cursor.isNull(_cursorIndexOfGifUrl)) {
						_tmpGifUrl = null
					} else {
						_tmpGifUrl = cursor.getText(_cursorIndexOfGifUrl)
					}
					val _tmpGifPreviewUrl: String?
					if (cursor.isNull(_cursorIndexOfGifPreviewUrl)) {
						_tmpGifPreviewUrl = null
					} else {
						_tmpGifPreviewUrl = cursor.getText(_cursorIndexOfGifPreviewUrl)
					}
					val _tmpYoutubeVideoId: String?
					if (cursor.isNull(_cursorIndexOfYoutubeVideoId)) {
						_tmpYoutubeVideoId = null
					} else {
						_tmpYoutubeVideoId = cursor.getText(_cursorIndexOfYoutubeVideoId)
					}
					// Nullable integer columns use the same two-step pattern: isNull first, and
					// getLong narrowed to Int only when a value is present. This keeps NULL
					// distinct from zero. A NULL pollType becomes null, while a stored 0 becomes
					// 0.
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
					// The sharedId is independent of shareType here. No check ties one to the
					// other, so either can be null while the other is set.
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
					// The counters from stats through reports are nullable Ints. A NULL count
					// reaches Post as null, not 0, so consumers must handle null when summing or
					// displaying these values.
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
					// Each reaction count comes from its own column and keeps NULL as null. The
					// loop does no totalling or comparing across reaction kinds.
					val _tmpReactionsLike: Int?
					if (cursor.isNull(_cursorIndexOfReactionslike)) {
						_tmpReactionsLike = null
					} else {
						_tmpReactionsLike = cursor.getLong(_cursorIndexOfReactionslike).toInt()
					}
					val _tmpReactionsLove: Int?
					if (cursor.isNull(_cursorIndexOfReactionslove)) {
						_tmpReactionsLove = null
					} else {
						_tmpReactionsLove = cursor.getLong(_cursorIndexOfReactionslove).toInt()
					}
					val _tmpReactionsCare: Int?
					if (cursor.isNull(_cursorIndexOfReactionscare)) {
						_tmpReactionsCare = null
					} else {
						_tmpReactionsCare = cursor.getLong(_cursorIndexOfReactionscare).toInt()
					}
					val _tmpReactionsLaugh: Int?
					if (cursor.isNull(_cursorIndexOfReactionslaugh)) {
						_tmpReactionsLaugh = null
					} else {
						_tmpReactionsLaugh = cursor.getLong(_cursorIndexOfReactionslaugh).toInt()
					}
					val _tmpReactionsWow: Int?
					if (cursor.isNull(_cursorIndexOfReactionswow)) {
						_tmpReactionsWow = null
					} else {
						_tmpReactionsWow = cursor.getLong(_cursorIndexOfReactionswow).toInt()
					}
					val _tmpReactionsBoring: Int?
					if (cursor.isNull(_cursorIndexOfReactionsboring)) {
						_tmpReactionsBoring = null
					} else {
						_tmpReactionsBoring = cursor.getLong(_cursorIndexOfReactionsboring).toInt()
					}
					val _tmpReactionsSad: Int?
					if (cursor.isNull(_cursorIndexOfReactionssad)) {
						_tmpReactionsSad = null
					} else {
						_tmpReactionsSad = cursor.getLong(_cursorIndexOfReactionssad).toInt()
					}
					val _tmpReactionsAngry: Int?
					if (cursor.isNull(_cursorIndexOfReactionsangry)) {
						_tmpReactionsAngry = null
					} else {
						_tmpReactionsAngry = cursor.getLong(_cursorIndexOfReactionsangry).toInt()
					}
					// Photos, widths and heights are copied as raw text with no splitting or
					// parsing. Whatever format the SQL produces is what Post receives, and nothing
					// here checks that the three match in length or alignment.
					val _tmpPhotos: String?
					if (cursor.isNull(_cursorIndexOfPhotos)) {
						_tmpPhotos = null
					} else {
						_tmpPhotos = cursor.getText(_cursorIndexOfPhotos)
					}
					val _tmpPhotosWidths: String?
					if (cursor.isNull(_cursorIndexOfPhotosWidths)) {
						_tmpPhotosWidths = null
					} else {
						_tmpPhotosWidths = cursor.getText(_cursorIndexOfPhotosWidths)
					}
					val _tmpPhotosHeights: String?
					if (cursor.isNull(_cursorIndexOfPhotosHeights)) {
						_tmpPhotosHeights = null
					} else {
						_tmpPhotosHeights = cursor.getText(_cursorIndexOfPhotosHeights)
					}
					val _tmpVideo: String?
					if (cursor.isNull(_cursorIndexOfVideo)) {
						_tmpVideo = null
					} else {
						_tmpVideo = cursor.getText(_cursorIndexOfVideo)
					}
					// The video duration is narrowed from Long with toInt, like every other
					// integer column. Only values within the Int range come through unchanged.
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
						_tmpVideoThumbnail = cursor.getText(_cursorIndexOfVideoThumbnail)
					}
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
					// All four poll choice columns, namely ids, labels, icons and votes, are read
					// as text and left unparsed. This loop does not check their consistency with
					// each other.
					val _tmpPollChoicesIds: String?
					if (cursor.isNull(_cursorIndexOfPollChoicesIds)) {
						_tmpPollChoicesIds = null
					} else {
						_tmpPollChoicesIds = cursor.getText(_cursorIndexOfPollChoicesIds)
					}
					val _tmpPollChoices: String?
					if (cursor.isNull(_cursorIndexOfPollChoices)) {
						_tmpPollChoices = null
					} else {
						_tmpPollChoices = cursor.getText(_cursorIndexOfPollChoices)
					}
					val _tmpPollChoicesIcons: String?
					if (cursor.isNull(_cursorIndexOfPollChoicesIcons)) {
						_tmpPollChoicesIcons = null
					} else {
						_tmpPollChoicesIcons = cursor.getText(_cursorIndexOfPollChoicesIcons)
					}
					val _tmpPollChoicesVotes: String?
					if (cursor.isNull(_cursorIndexOfPollChoicesVotes)) {
						_tmpPollChoicesVotes = null
					} else {
						_tmpPollChoicesVotes = cursor.getText(_cursorIndexOfPollChoicesVotes)
					}
					// The minutes left is taken as stored in the row. It is not recomputed here
					// from pollLength or from any timestamp.
					val _tmpPollMinutesLeft: Int?
					if (cursor.isNull(_cursorIndexOfPollMinutesLeft)) {
						_tmpPollMinutesLeft = null
					} else {
						_tmpPollMinutesLeft = cursor.getLong(_cursorIndexOfPollMinutesLeft).toInt()
					}
					val _tmpPollUserChoiceId: Int?
					if (cursor.isNull(_cursorIndexOfPollUserChoiceId)) {
						_tmpPollUserChoiceId = null
					} else {
						_tmpPollUserChoiceId = cursor.getLong(_cursorIndexOfPollUserChoiceId).toInt()
					}
					// Each shared-user field is read and null-checked on its own. This loop does
					// not require them to be all null or all present together, so a partly filled
					// shared user reaches Post unchanged.
					val _tmpSharedUserUsername: String?
					if (cursor.isNull(_cursorIndexOfSharedUserUsername)) {
						_tmpSharedUserUsername = null
					} else {
						_tmpSharedUserUsername = cursor.getText(_cursorIndexOfSharedUserUsername)
					}
					val _tmpSharedUserDisplayname: String?
					if (cursor.isNull(_cursorIndexOfSharedUserDisplayname)) {
						_tmpSharedUserDisplayname = null
					} else {
						_tmpSharedUserDisplayname = cursor.getText(_cursorIndexOfSharedUserDisplayname)
					}
					val _tmpSharedUserIntro: String?
					if (cursor.isNull(_cursorIndexOfSharedUserIntro)) {
						_tmpSharedUserIntro = null
					} else {
						_tmpSharedUserIntro = cursor.getText(_cursorIndexOfSharedUserIntro)
					}
					val _tmpSharedUserProfilepicture: String?
					if (cursor.isNull(_cursorIndexOfSharedUserProfilepicture)) {
						_tmpSharedUserProfilepicture = null
					} else {
						_tmpSharedUserProfilepicture = cursor.getText(_cursorIndexOfSharedUserProfilepicture)
					}
					val _tmpSharedUserGoogleprofilepicture: String?
					if (cursor.isNull(_cursorIndexOfSharedUserGoogleprofilepicture)) {
						_tmpSharedUserGoogleprofilepicture = null
					} else {
						_tmpSharedUserGoogleprofilepicture = cursor.getText(_cursorIndexOfSharedUserGoogleprofilepicture)
					}
					val _tmpSharedUserProfilecover: String?
					if (cursor.isNull(_cursorIndexOfSharedUserProfilecover)) {
						_tmpSharedUserProfilecover = null
					} else {
						_tmpSharedUserProfilecover = cursor.getText(_cursorIndexOfSharedUserProfilecover)
					}
					val _tmpSharedUserJoinedat: String?
					if (cursor.isNull(_cursorIndexOfSharedUserJoinedat)) {
						_tmpSharedUserJoinedat = null
					} else {
						_tmpSharedUserJoinedat = cursor.getText(_cursorIndexOfSharedUserJoinedat)
					}
					val _tmpSharedUserMembership: String?
					if (cursor.isNull(_cursorIndexOfSharedUserMembership)) {
						_tmpSharedUserMembership = null
					} else {
						_tmpSharedUserMembership = cursor.getText(_cursorIndexOfSharedUserMembership)
					}
					val _tmpSharedUserAcctstatus: String?
					if (cursor.isNull(_cursorIndexOfSharedUserAcctstatus)) {
						_tmpSharedUserAcctstatus = null
					} else {
						_tmpSharedUserAcctstatus = cursor.getText(_cursorIndexOfSharedUserAcctstatus)
					}
					// The shared user's counts follow the nullable Int pattern, so a missing count
					// stays null.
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
					// A flag column is first read into a nullable Int temporary and then mapped to
					// a three-state Boolean.
					val _tmpSharedUserIsfollowed: Boolean?
					val _tmp_1: Int?
					if (cursor.isNull(_cursorIndexOfSharedUserIsfollowed)) {
						_tmp_1 = null
					} else {
						_tmp_1 = cursor.getLong(_cursorIndexOfSharedUserIsfollowed).toInt()
					}
					// A NULL cell stays null, 0 becomes false, and any other value becomes true.
					// For example, 1, 2 and -1 all give true.
					_tmpSharedUserIsfollowed = if (_tmp_1 == null) null else _tmp_1 != 0
					// The shared anime fields mix text (title, image) and integers (status,
					// episodes, year, type). Each is null-checked independently.
					val _tmpSharedAnimeTitle: String?
					if (cursor.isNull(_cursorIndexOfSharedAnimeTitle)) {
						_tmpSharedAnimeTitle = null
					} else {
						_tmpSharedAnimeTitle = cursor.getText(_cursorIndexOfSharedAnimeTitle)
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
						_tmpSharedAnimeImage = cursor.getText(_cursorIndexOfSharedAnimeImage)
					}
					// For the shared manga, publishedFrom is kept as text, while volumes, status
					// and type are narrowed integers. Nothing here fills in defaults for missing
					// values.
					val _tmpSharedMangaTitle: String?
					if (cursor.isNull(_cursorIndexOfSharedMangaTitle)) {
						_tmpSharedMangaTitle = null
					} else {
						_tmpSharedMangaTitle = cursor.getText(_cursorIndexOfSharedMangaTitle)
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
					val _tmpSharedMangaPublishedfrom: String?
					if (cursor.isNull(_cursorIndexOfSharedMangaPublishedfrom)) {
						_tmpSharedMangaPublishedfrom = null
					} else {
						_tmpSharedMangaPublishedfrom = cursor.getText(_cursorIndexOfSharedMangaPublishedfrom)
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
						_tmpSharedMangaImage = cursor.getText(_cursorIndexOfSharedMangaImage)
					}
					// The participation event fields are read separately from the post's own
					// eventId column above. Nothing here compares the two ids.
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
						_tmpParticipationEventName = cursor.getText(_cursorIndexOfParticipationEventName)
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
						_tmpParticipationEventImage = cursor.getText(_cursorIndexOfParticipationEventImage)
					}
					// The author profile fields come from the "author*" labels. Their strings are
					// null-checked in the same way as the shared user's.
					val _tmpAuthorUserUsername: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserUsername)) {
						_tmpAuthorUserUsername = null
					} else {
						_tmpAuthorUserUsername = cursor.getText(_cursorIndexOfAuthorUserUsername)
					}
					val _tmpAuthorUserDisplayname: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserDisplayname)) {
						_tmpAuthorUserDisplayname = null
					} else {
						_tmpAuthorUserDisplayname = cursor.getText(_cursorIndexOfAuthorUserDisplayname)
					}
					val _tmpAuthorUserIntro: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserIntro)) {
						_tmpAuthorUserIntro = null
					} else {
						_tmpAuthorUserIntro = cursor.getText(_cursorIndexOfAuthorUserIntro)
					}
					val _tmpAuthorUserProfilepicture: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserProfilepicture)) {
						_tmpAuthorUserProfilepicture = null
					} else {
						_tmpAuthorUserProfilepicture = cursor.getText(_cursorIndexOfAuthorUserProfilepicture)
					}
					val _tmpAuthorUserGoogleprofilepicture: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserGoogleprofilepicture)) {
						_tmpAuthorUserGoogleprofilepicture = null
					} else {
						_tmpAuthorUserGoogleprofilepicture = cursor.getText(_cursorIndexOfAuthorUserGoogleprofilepicture)
					}
					val _tmpAuthorUserProfilecover: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserProfilecover)) {
						_tmpAuthorUserProfilecover = null
					} else {
						_tmpAuthorUserProfilecover = cursor.getText(_cursorIndexOfAuthorUserProfilecover)
					}
					val _tmpAuthorUserJoinedat: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserJoinedat)) {
						_tmpAuthorUserJoinedat = null
					} else {
						_tmpAuthorUserJoinedat = cursor.getText(_cursorIndexOfAuthorUserJoinedat)
					}
					val _tmpAuthorUserMembership: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserMembership)) {
						_tmpAuthorUserMembership = null
					} else {
						_tmpAuthorUserMembership = cursor.getText(_cursorIndexOfAuthorUserMembership)
					}
					val _tmpAuthorUserAcctstatus: String?
					if (cursor.isNull(_cursorIndexOfAuthorUserAcctstatus)) {
						_tmpAuthorUserAcctstatus = null
					} else {
						_tmpAuthorUserAcctstatus = cursor.getText(_cursorIndexOfAuthorUserAcctstatus)
					}
					// Experience points appear only for the author, not the shared user. The value
					// is narrowed to Int, so a stored value above 2147483647 would wrap to a
					// negative number.
					val _tmpAuthorUserExpPoints: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserExpPoints)) {
						_tmpAuthorUserExpPoints = null
					} else {
						_tmpAuthorUserExpPoints = cursor.getLong(_cursorIndexOfAuthorUserExpPoints).toInt()
					}
					val _tmpAuthorUserStars: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserStars)) {
						_tmpAuthorUserStars = null
					} else {
						_tmpAuthorUserStars = cursor.getLong(_cursorIndexOfAuthorUserStars).toInt()
					}
					val _tmpAuthorUserBadge: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserBadge)) {
						_tmpAuthorUserBadge = null
					} else {
						_tmpAuthorUserBadge = cursor.getLong(_cursorIndexOfAuthorUserBadge).toInt()
					}
					val _tmpAuthorUserFollowing: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserFollowing)) {
						_tmpAuthorUserFollowing = null
					} else {
						_tmpAuthorUserFollowing = cursor.getLong(_cursorIndexOfAuthorUserFollowing).toInt()
					}
					val _tmpAuthorUserFollowers: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserFollowers)) {
						_tmpAuthorUserFollowers = null
					} else {
						_tmpAuthorUserFollowers = cursor.getLong(_cursorIndexOfAuthorUserFollowers).toInt()
					}
					val _tmpAuthorUserPosts: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserPosts)) {
						_tmpAuthorUserPosts = null
					} else {
						_tmpAuthorUserPosts = cursor.getLong(_cursorIndexOfAuthorUserPosts).toInt()
					}
					// The author's followed, blocked and blocking flags each use their own
					// temporary. They follow the same rule: null stays null, zero is false,
					// anything else is true.
					val _tmpAuthorUserIsfollowed: Boolean?
					val _tmp_2: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserIsfollowed)) {
						_tmp_2 = null
					} else {
						_tmp_2 = cursor.getLong(_cursorIndexOfAuthorUserIsfollowed).toInt()
					}
					_tmpAuthorUserIsfollowed = if (_tmp_2 == null) null else _tmp_2 != 0
					val _tmpAuthorUserIsblocked: Boolean?
					val _tmp_3: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserIsblocked)) {
						_tmp_3 = null
					} else {
						_tmp_3 = cursor.getLong(_cursorIndexOfAuthorUserIsblocked).toInt()
					}
					_tmpAuthorUserIsblocked = if (_tmp_3 == null) null else _tmp_3 != 0
					val _tmpAuthorUserIsblocking: Boolean?
					val _tmp_4: Int?
					if (cursor.isNull(_cursorIndexOfAuthorUserIsblocking)) {
						_tmp_4 = null
					} else {
						_tmp_4 = cursor.getLong(_cursorIndexOfAuthorUserIsblocking).toInt()
					}
					_tmpAuthorUserIsblocking = if (_tmp_4 == null) null else _tmp_4 != 0
					// The star-given flag is converted like the other flags, so a NULL here means
					// the value is unknown, not false.
					val _tmpIsStarGiven: Boolean?
					val _tmp_5: Int?
					if (cursor.isNull(_cursorIndexOfIsStarGiven)) {
						_tmp_5 = null
					} else {
						_tmp_5 = cursor.getLong(_cursorIndexOfIsStarGiven).toInt()
					}
					_tmpIsStarGiven = if (_tmp_5 == null) null else _tmp_5 != 0
					// The label "userReaction" is stored as a nullable Int. Its value is passed
					// through without being checked against any set of reaction kinds.
					val _tmpPostReaction: Int?
					if (cursor.isNull(_cursorIndexOfPostReaction)) {
						_tmpPostReaction = null
					} else {
						_tmpPostReaction = cursor.getLong(_cursorIndexOfPostReaction).toInt()
					}
					// The label "mentionedUserId" ends up in _tmpMention as a nullable Int.
					val _tmpMention: Int?
					if (cursor.isNull(_cursorIndexOfMention)) {
						_tmpMention = null
					} else {
						_tmpMention = cursor.getLong(_cursorIndexOfMention).toInt()
					}
					// The report type and report note are both kept as nullable text, independent
					// of the reports counter read earlier.
					val _tmpReportType: String?
					if (cursor.isNull(_cursorIndexOfReportType)) {
						_tmpReportType = null
					} else {
						_tmpReportType = cursor.getText(_cursorIndexOfReportType)
					}
					val _tmpReportNote: String?
					if (cursor.isNull(_cursorIndexOfReportNote)) {
						_tmpReportNote = null
					} else {
						_tmpReportNote = cursor.getText(_cursorIndexOfReportNote)
					}
					// The column labeled "sorted" supplies the sort value. Both it and label are
					// nullable Ints.
					val _tmpSort: Int?
					if (cursor.isNull(_cursorIndexOfSort)) {
						_tmpSort = null
					} else {
						_tmpSort = cursor.getLong(_cursorIndexOfSort).toInt()
					}
					val _tmpLabel: Int?
					if (cursor.isNull(_cursorIndexOfLabel)) {
						_tmpLabel = null
					} else {
						_tmpLabel = cursor.getLong(_cursorIndexOfLabel).toInt()
					}
					// Post is built from positional arguments, so their order must match the
					// constructor's parameter order exactly. Many neighbouring arguments share a
					// type, such as Int? or String?. Swapping two of them would still compile and
					// would silently put values into the wrong fields, so any change to Post's
					// parameters needs the same change here.
					_item = Post(_tmpId, _tmpMstaId, _tmpAuthorId, _tmpCreatedAt, _tmpUpdatedAt, _tmpType, _tmpLanguage,
						_tmpBody, _tmpBodyColor, _tmpGifUrl, _tmpGifPreviewUrl, _tmpYoutubeVideoId, _tmpPollType,
						_tmpPollLength, _tmpShareType, _tmpSharedId, _tmpPhotosLayoutType, _tmpEventId, _tmpStatus,
						_tmpAnnouncement, _tmpCommentsOff, _tmpSpoiler, _tmpPinned, _tmpStats, _tmpComments, _tmpStars,
						_tmpSaves, _tmpReports, _tmpReactionsLike, _tmpReactionsLove, _tmpReactionsCare, _tmpReactionsLaugh,
						_tmpReactionsWow, _tmpReactionsBoring, _tmpReactionsSad, _tmpReactionsAngry, _tmpPhotos,
						_tmpPhotosWidths, _tmpPhotosHeights, _tmpVideo, _tmpVideoDuration, _tmpVideoThumbnail,
						_tmpVideoThumbnailWidth, _tmpVideoThumbnailHeight, _tmpPollChoicesIds, _tmpPollChoices,
						_tmpPollChoicesIcons, _tmpPollChoicesVotes, _tmpPollMinutesLeft, _tmpPollUserChoiceId,
						_tmpSharedUserUsername, _tmpSharedUserDisplayname, _tmpSharedUserIntro, _tmpSharedUserProfilepicture,
						_tmpSharedUserGoogleprofilepicture, _tmpSharedUserProfilecover, _tmpSharedUserJoinedat,
						_tmpSharedUserMembership, _tmpSharedUserAcctstatus, _tmpSharedUserStars, _tmpSharedUserFollowing,
						_tmpSharedUserFollowers, _tmpSharedUserPosts, _tmpSharedUserIsfollowed, _tmpSharedAnimeTitle,
						_tmpSharedAnimeStatus, _tmpSharedAnimeEpisodes, _tmpSharedAnimeYear, _tmpSharedAnimeType,
						_tmpSharedAnimeImage, _tmpSharedMangaTitle, _tmpSharedMangaStatus, _tmpSharedMangaVolumes,
						_tmpSharedMangaPublishedfrom, _tmpSharedMangaType, _tmpSharedMangaImage, _tmpParticipationEventId,
						_tmpParticipationEventName, _tmpParticipationEventSection, _tmpParticipationEventImage,
						_tmpAuthorUserUsername, _tmpAuthorUserDisplayname, _tmpAuthorUserIntro, _tmpAuthorUserProfilepicture,
						_tmpAuthorUserGoogleprofilepicture, _tmpAuthorUserProfilecover, _tmpAuthorUserJoinedat,
						_tmpAuthorUserMembership, _tmpAuthorUserAcctstatus, _tmpAuthorUserExpPoints, _tmpAuthorUserStars,
						_tmpAuthorUserBadge, _tmpAuthorUserFollowing, _tmpAuthorUserFollowers, _tmpAuthorUserPosts,
						_tmpAuthorUserIsfollowed, _tmpAuthorUserIsblocked, _tmpAuthorUserIsblocking, _tmpIsStarGiven,
						_tmpPostReaction, _tmpMention, _tmpReportType, _tmpReportNote, _tmpSort, _tmpLabel)
					// Appending keeps the list in cursor order. The list has no entry for a row
					// that failed to convert, because any exception leaves the loop first.
					list.add(_item)
				}
				// The return value is computed before the finally block runs. The cursor is
				// therefore closed after the list is complete but before control reaches the
				// caller.
				return list
			} finally {
				// Runs on every exit from the try block, whether by normal return or by exception.
				// The cursor is released exactly once per call that reaches the try.
				cursor.close()
			}
		}
	}
}
