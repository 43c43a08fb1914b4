/*
 * Turns each page of a raw Room query into a list of Post objects for Paging, building on Room's
 * LimitOffsetPagingSource, which bounds the query with a limit and offset and reloads when the
 * listed tables change. For each page, convertRows receives the bounded query and runs it
 * read-only on the database held by the supplied PostsDao_Impl. It finds every expected column by
 * name once, then walks the rows and builds one Post per row. Nullable columns are checked first
 * so that SQL NULL becomes Kotlin null, and integer flags become Booleans by comparing them with
 * zero. The prepared statement is always closed in a finally block.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow

import com.calmenex.animeista.data.models.Post

/**
 * PagingSource for archived posts; maps each row of the paged query to a [Post].
 */
class ArchivedPostsPagingSource(
    sourceQuery: RoomRawQuery,
    private val dao: PostsDao_Impl,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<Post>(sourceQuery, db, *tables) {

    /**
     * LimitOffsetPagingSource calls this with the page query it built from sourceQuery, and the
     * returned list becomes that page's data in row order. The list holds exactly one Post per
     * row, so a page with no matching rows gives an empty list rather than an error. An exception
     * from preparing, binding, finding a column or converting a row is not caught here; it leaves
     * this method, and no partial list is returned.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<Post> {
        // Runs the block on a connection from dao.__db. The first flag asks for a read-only
        // connection and the second says no transaction is opened, which fits a block that only
        // reads. The connection comes from the DAO's database; the db constructor argument is only
        // passed to the superclass. Whatever the block returns at its end is the value of this
        // method.
        return androidx.room.util.performSuspending(
            dao.__db,
            true,
            false
        ) { _connection ->
            val _stmt = _connection.prepare(limitOffsetQuery.sql)
            // Binds the arguments carried by limitOffsetQuery onto the statement just prepared
            // from its SQL. This has to happen between prepare and the first step(), so the query
            // runs with its page arguments in place.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)

            // Collects the Posts in the order the cursor returns them. It is filled inside the try
            // and returned only after the statement has been closed.
            val result = mutableListOf<Post>()
            // Every read of the statement sits inside this try, so the finally below closes it
            // even when a column lookup or a row conversion throws.
            try {
                // Each column position is found by name once, before the loop, and reused for
                // every row. getColumnIndexOrThrow throws when a name is not in the result, so the
                // SQL behind sourceQuery must return every one of these names exactly, aliases
                // included. Dropping or renaming one of them makes the whole page fail here rather
                // than produce Posts with empty fields. A new Post field backed by a column needs
                // both a lookup in this block and an argument in the constructor call below.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt,"id")
                val _columnIndexOfMstaId = getColumnIndexOrThrow(_stmt,"mstaId")
                val _columnIndexOfAuthorId = getColumnIndexOrThrow(_stmt,"authorId")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt,"createdAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt,"updatedAt")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt,"type")
                val _columnIndexOfLanguage = getColumnIndexOrThrow(_stmt,"language")
                val _columnIndexOfBody = getColumnIndexOrThrow(_stmt,"body")
                val _columnIndexOfBodyColor = getColumnIndexOrThrow(_stmt,"bodyColor")
                val _columnIndexOfGifUrl = getColumnIndexOrThrow(_stmt,"gifUrl")
                val _columnIndexOfGifPreviewUrl = getColumnIndexOrThrow(_stmt,"gifPreviewUrl")
                val _columnIndexOfYoutubeVideoId = getColumnIndexOrThrow(_stmt,"youtubeVideoId")
                val _columnIndexOfPollType = getColumnIndexOrThrow(_stmt,"pollType")
                val _columnIndexOfPollLength = getColumnIndexOrThrow(_stmt,"pollLength")
                val _columnIndexOfShareType = getColumnIndexOrThrow(_stmt,"shareType")
                val _columnIndexOfSharedId = getColumnIndexOrThrow(_stmt,"sharedId")
                val _columnIndexOfPhotosLayoutType = getColumnIndexOrThrow(_stmt,"photosLayoutType")
                val _columnIndexOfEventId = getColumnIndexOrThrow(_stmt,"eventId")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt,"status")
                val _columnIndexOfAnnouncement = getColumnIndexOrThrow(_stmt,"announcement")
                val _columnIndexOfCommentsOff = getColumnIndexOrThrow(_stmt,"commentsOff")
                val _columnIndexOfSpoiler = getColumnIndexOrThrow(_stmt,"spoiler")
                val _columnIndexOfPinned = getColumnIndexOrThrow(_stmt,"pinned")
                // From stats through reactionsAngry, each column is later read as a nullable
                // integer, so a NULL count stays null in the Post rather than becoming 0.
                val _columnIndexOfStats = getColumnIndexOrThrow(_stmt,"stats")
                val _columnIndexOfComments = getColumnIndexOrThrow(_stmt,"comments")
                val _columnIndexOfStars = getColumnIndexOrThrow(_stmt,"stars")
                val _columnIndexOfSaves = getColumnIndexOrThrow(_stmt,"saves")
                val _columnIndexOfReports = getColumnIndexOrThrow(_stmt,"reports")
                val _columnIndexOfReactionsLike = getColumnIndexOrThrow(_stmt,"reactionsLike")
                val _columnIndexOfReactionsLove = getColumnIndexOrThrow(_stmt,"reactionsLove")
                val _columnIndexOfReactionsCare = getColumnIndexOrThrow(_stmt,"reactionsCare")
                val _columnIndexOfReactionsLaugh = getColumnIndexOrThrow(_stmt,"reactionsLaugh")
                val _columnIndexOfReactionsWow = getColumnIndexOrThrow(_stmt,"reactionsWow")
                val _columnIndexOfReactionsBoring = getColumnIndexOrThrow(_stmt,"reactionsBoring")
                val _columnIndexOfReactionsSad = getColumnIndexOrThrow(_stmt,"reactionsSad")
                val _columnIndexOfReactionsAngry = getColumnIndexOrThrow(_stmt,"reactionsAngry")
                // photos, photosWidths and photosHeights are read as plain text and passed through
                // unchanged. This method does not split them or check that the three agree in
                // length.
                val _columnIndexOfPhotos = getColumnIndexOrThrow(_stmt,"photos")
                val _columnIndexOfPhotosWidths = getColumnIndexOrThrow(_stmt,"photosWidths")
                val _columnIndexOfPhotosHeights = getColumnIndexOrThrow(_stmt,"photosHeights")
                // video and videoThumbnail are read as text, while videoDuration and the thumbnail
                // width and height are read as nullable integers.
                val _columnIndexOfVideo = getColumnIndexOrThrow(_stmt,"video")
                val _columnIndexOfVideoDuration = getColumnIndexOrThrow(_stmt,"videoDuration")
                val _columnIndexOfVideoThumbnail = getColumnIndexOrThrow(_stmt,"videoThumbnail")
                val _columnIndexOfVideoThumbnailWidth = getColumnIndexOrThrow(_stmt,"videoThumbnailWidth")
                val _columnIndexOfVideoThumbnailHeight = getColumnIndexOrThrow(_stmt,"videoThumbnailHeight")
                // The four pollChoices columns are read as raw text and passed through unchanged.
                // pollMinutesLeft and pollUserChoiceId are read as nullable integers.
                val _columnIndexOfPollChoicesIds = getColumnIndexOrThrow(_stmt,"pollChoicesIds")
                val _columnIndexOfPollChoices = getColumnIndexOrThrow(_stmt,"pollChoices")
                val _columnIndexOfPollChoicesIcons = getColumnIndexOrThrow(_stmt,"pollChoicesIcons")
                val _columnIndexOfPollChoicesVotes = getColumnIndexOrThrow(_stmt,"pollChoicesVotes")
                val _columnIndexOfPollMinutesLeft = getColumnIndexOrThrow(_stmt,"pollMinutesLeft")
                val _columnIndexOfPollUserChoiceId = getColumnIndexOrThrow(_stmt,"pollUserChoiceId")
                // In the sharedUser group, the username, display name, intro, picture, cover,
                // joinedAt, membership and acctStatus columns stay text. stars, following,
                // followers and posts become Int?, and sharedUserIsFollowed is the only one mapped
                // to a Boolean.
                val _columnIndexOfSharedUserUsername = getColumnIndexOrThrow(_stmt,"sharedUserUsername")
                val _columnIndexOfSharedUserDisplayName = getColumnIndexOrThrow(_stmt,"sharedUserDisplayName")
                val _columnIndexOfSharedUserIntro = getColumnIndexOrThrow(_stmt,"sharedUserIntro")
                val _columnIndexOfSharedUserProfilePicture = getColumnIndexOrThrow(_stmt,"sharedUserProfilePicture")
                val _columnIndexOfSharedUserGoogleProfilePicture = getColumnIndexOrThrow(_stmt,"sharedUserGoogleProfilePicture")
                val _columnIndexOfSharedUserProfileCover = getColumnIndexOrThrow(_stmt,"sharedUserProfileCover")
                val _columnIndexOfSharedUserJoinedAt = getColumnIndexOrThrow(_stmt,"sharedUserJoinedAt")
                val _columnIndexOfSharedUserMembership = getColumnIndexOrThrow(_stmt,"sharedUserMembership")
                val _columnIndexOfSharedUserAcctStatus = getColumnIndexOrThrow(_stmt,"sharedUserAcctStatus")
                val _columnIndexOfSharedUserStars = getColumnIndexOrThrow(_stmt,"sharedUserStars")
                val _columnIndexOfSharedUserFollowing = getColumnIndexOrThrow(_stmt,"sharedUserFollowing")
                val _columnIndexOfSharedUserFollowers = getColumnIndexOrThrow(_stmt,"sharedUserFollowers")
                val _columnIndexOfSharedUserPosts = getColumnIndexOrThrow(_stmt,"sharedUserPosts")
                val _columnIndexOfSharedUserIsFollowed = getColumnIndexOrThrow(_stmt,"sharedUserIsFollowed")
                // In the sharedAnime group, the title and image are text, while status, episodes,
                // year and type are nullable integers.
                val _columnIndexOfSharedAnimeTitle = getColumnIndexOrThrow(_stmt,"sharedAnimeTitle")
                val _columnIndexOfSharedAnimeStatus = getColumnIndexOrThrow(_stmt,"sharedAnimeStatus")
                val _columnIndexOfSharedAnimeEpisodes = getColumnIndexOrThrow(_stmt,"sharedAnimeEpisodes")
                val _columnIndexOfSharedAnimeYear = getColumnIndexOrThrow(_stmt,"sharedAnimeYear")
                val _columnIndexOfSharedAnimeType = getColumnIndexOrThrow(_stmt,"sharedAnimeType")
                val _columnIndexOfSharedAnimeImage = getColumnIndexOrThrow(_stmt,"sharedAnimeImage")
                // The sharedManga group is shaped like the anime group, except that its date,
                // publishedFrom, is read as text and volumes take the place of episodes.
                val _columnIndexOfSharedMangaTitle = getColumnIndexOrThrow(_stmt,"sharedMangaTitle")
                val _columnIndexOfSharedMangaStatus = getColumnIndexOrThrow(_stmt,"sharedMangaStatus")
                val _columnIndexOfSharedMangaVolumes = getColumnIndexOrThrow(_stmt,"sharedMangaVolumes")
                val _columnIndexOfSharedMangaPublishedFrom = getColumnIndexOrThrow(_stmt,"sharedMangaPublishedFrom")
                val _columnIndexOfSharedMangaType = getColumnIndexOrThrow(_stmt,"sharedMangaType")
                val _columnIndexOfSharedMangaImage = getColumnIndexOrThrow(_stmt,"sharedMangaImage")
                // participationEventId and participationEventSection are read as nullable
                // integers, and the name and image as text.
                val _columnIndexOfParticipationEventId = getColumnIndexOrThrow(_stmt,"participationEventId")
                val _columnIndexOfParticipationEventName = getColumnIndexOrThrow(_stmt,"participationEventName")
                val _columnIndexOfParticipationEventSection = getColumnIndexOrThrow(_stmt,"participationEventSection")
                val _columnIndexOfParticipationEventImage = getColumnIndexOrThrow(_stmt,"participationEventImage")
                // The author group mirrors the sharedUser one, plus authorExpPoints as an extra
                // integer and authorIsBlocked and authorIsBlocking as two more Booleans next to
                // authorIsFollowed.
                val _columnIndexOfAuthorUsername = getColumnIndexOrThrow(_stmt,"authorUsername")
                val _columnIndexOfAuthorDisplayName = getColumnIndexOrThrow(_stmt,"authorDisplayName")
                val _columnIndexOfAuthorIntro = getColumnIndexOrThrow(_stmt,"authorIntro")
                val _columnIndexOfAuthorProfilePicture = getColumnIndexOrThrow(_stmt,"authorProfilePicture")
                val _columnIndexOfAuthorGoogleProfilePicture = getColumnIndexOrThrow(_stmt,"authorGoogleProfilePicture")
                val _columnIndexOfAuthorProfileCover = getColumnIndexOrThrow(_stmt,"authorProfileCover")
                val _columnIndexOfAuthorJoinedAt = getColumnIndexOrThrow(_stmt,"authorJoinedAt")
                val _columnIndexOfAuthorMembership = getColumnIndexOrThrow(_stmt,"authorMembership")
                val _columnIndexOfAuthorAcctStatus = getColumnIndexOrThrow(_stmt,"authorAcctStatus")
                val _columnIndexOfAuthorExpPoints = getColumnIndexOrThrow(_stmt,"authorExpPoints")
                val _columnIndexOfAuthorStars = getColumnIndexOrThrow(_stmt,"authorStars")
                val _columnIndexOfAuthorFollowing = getColumnIndexOrThrow(_stmt,"authorFollowing")
                val _columnIndexOfAuthorFollowers = getColumnIndexOrThrow(_stmt,"authorFollowers")
                val _columnIndexOfAuthorPosts = getColumnIndexOrThrow(_stmt,"authorPosts")
                val _columnIndexOfAuthorIsFollowed = getColumnIndexOrThrow(_stmt,"authorIsFollowed")
                val _columnIndexOfAuthorIsBlocked = getColumnIndexOrThrow(_stmt,"authorIsBlocked")
                val _columnIndexOfAuthorIsBlocking = getColumnIndexOrThrow(_stmt,"authorIsBlocking")
                // isStarGiven is read as a three-state Boolean in the same way as the follow
                // flags, and userReaction as a nullable integer.
                val _columnIndexOfIsStarGiven = getColumnIndexOrThrow(_stmt,"isStarGiven")
                val _columnIndexOfUserReaction = getColumnIndexOrThrow(_stmt,"userReaction")
                // mentionedUserId is a nullable integer, and reportType and reportNote are text.
                val _columnIndexOfMentionedUserId = getColumnIndexOrThrow(_stmt,"mentionedUserId")
                val _columnIndexOfReportType = getColumnIndexOrThrow(_stmt,"reportType")
                val _columnIndexOfReportNote = getColumnIndexOrThrow(_stmt,"reportNote")
                // sorted and label are the last columns looked up. No column is read for
                // authorBadge, which the constructor below always sets to null.
                val _columnIndexOfSorted = getColumnIndexOrThrow(_stmt,"sorted")
                val _columnIndexOfLabel = getColumnIndexOrThrow(_stmt,"label")
                // step() moves to the next row and returns false once the rows run out, so an
                // empty page skips the loop and the empty list is returned. The rows are read
                // forward once and cannot be revisited.
                while (_stmt.step()){
                    // id, mstaId, authorId, type and language are read with getLong and no NULL
                    // check, so the query must always supply them. Every integer goes through
                    // Long.toInt(), which keeps only the low 32 bits, so a stored 2147483648 would
                    // come back as -2147483648. Flag columns compare against zero: 1 gives true, 0
                    // gives false, any other non-zero value such as 2 also gives true, and NULL
                    // gives null. Text columns come back unchanged, and authorBadge is always
                    // null.
                    val _item = Post(
                        id = _stmt.getLong(_columnIndexOfId).toInt(),
                        mstaId = _stmt.getLong(_columnIndexOfMstaId).toInt(),
                        authorId = _stmt.getLong(_columnIndexOfAuthorId).toInt(),
                        createdAt = if(_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt),
                        updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt),
                        type = _stmt.getLong(_columnIndexOfType).toInt(),
                        language = _stmt.getLong(_columnIndexOfLanguage).toInt(),
                        body = if (_stmt.isNull(_columnIndexOfBody)) null else _stmt.getText(_columnIndexOfBody),
                        bodyColor = if (_stmt.isNull(_columnIndexOfBodyColor)) null else _stmt.getText(_columnIndexOfBodyColor),
                        gifUrl = if (_stmt.isNull(_columnIndexOfGifUrl)) null else _stmt.getText(_columnIndexOfGifUrl),
                        gifPreviewUrl = if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) null else _stmt.getText(_columnIndexOfGifPreviewUrl),
                        youtubeVideoId = if (_stmt.isNull(_columnIndexOfYoutubeVideoId)) null else _stmt.getText(_columnIndexOfYoutubeVideoId),
                        pollType = if (_stmt.isNull(_columnIndexOfPollType)) null else _stmt.getLong(_columnIndexOfPollType).toInt(),
                        pollLength = if (_stmt.isNull(_columnIndexOfPollLength)) null else _stmt.getLong(_columnIndexOfPollLength).toInt(),
                        shareType = if (_stmt.isNull(_columnIndexOfShareType)) null else _stmt.getLong(_columnIndexOfShareType).toInt(),
                        sharedId = if (_stmt.isNull(_columnIndexOfSharedId)) null else _stmt.getLong(_columnIndexOfSharedId).toInt(),
                        photosLayoutType = if (_stmt.isNull(_columnIndexOfPhotosLayoutType)) null else _stmt.getLong(_columnIndexOfPhotosLayoutType).toInt(),
                        eventId = if (_stmt.isNull(_columnIndexOfEventId)) null else _stmt.getLong(_columnIndexOfEventId).toInt(),
                        status = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getLong(_columnIndexOfStatus).toInt(),
                        announcement = if (_stmt.isNull(_columnIndexOfAnnouncement)) null else _stmt.getLong(_columnIndexOfAnnouncement).toInt(),
                        commentsOff = if (_stmt.isNull(_columnIndexOfCommentsOff)) null else _stmt.getLong(_columnIndexOfCommentsOff).toInt(),
                        spoiler = if (_stmt.isNull(_columnIndexOfSpoiler)) null else _stmt.getLong(_columnIndexOfSpoiler).toInt(),
                        pinned = if (_stmt.isNull(_columnIndexOfPinned)) null else _stmt.getLong(_columnIndexOfPinned).toInt(),
                        stats = if (_stmt.isNull(_columnIndexOfStats)) null else _stmt.getLong(_columnIndexOfStats).toInt(),
                        comments = if (_stmt.isNull(_columnIndexOfComments)) null else _stmt.getLong(_columnIndexOfComments).toInt(),
                        stars = if (_stmt.isNull(_columnIndexOfStars)) null else _stmt.getLong(_columnIndexOfStars).toInt(),
                        saves = if (_stmt.isNull(_columnIndexOfSaves)) null else _stmt.getLong(_columnIndexOfSaves).toInt(),
                        reports = if (_stmt.isNull(_columnIndexOfReports)) null else _stmt.getLong(_columnIndexOfReports).toInt(),
                        reactionsLike = if (_stmt.isNull(_columnIndexOfReactionsLike)) null else _stmt.getLong(_columnIndexOfReactionsLike).toInt(),
                        reactionsLove = if (_stmt.isNull(_columnIndexOfReactionsLove)) null else _stmt.getLong(_columnIndexOfReactionsLove).toInt(),
                        reactionsCare = if (_stmt.isNull(_columnIndexOfReactionsCare)) null else _stmt.getLong(_columnIndexOfReactionsCare).toInt(),
                        reactionsLaugh = if (_stmt.isNull(_columnIndexOfReactionsLaugh)) null else _stmt.getLong(_columnIndexOfReactionsLaugh).toInt(),
                        reactionsWow = if (_stmt.isNull(_columnIndexOfReactionsWow)) null else _stmt.getLong(_columnIndexOfReactionsWow).toInt(),
                        reactionsBoring = if (_stmt.isNull(_columnIndexOfReactionsBoring)) null else _stmt.getLong(_columnIndexOfReactionsBoring).toInt(),
                        reactionsSad = if (_stmt.isNull(_columnIndexOfReactionsSad)) null else _stmt.getLong(_columnIndexOfReactionsSad).toInt(),
                        reactionsAngry = if (_stmt.isNull(_columnIndexOfReactionsAngry)) null else _stmt.getLong(_columnIndexOfReactionsAngry).toInt(),
                        photos = if (_stmt.isNull(_columnIndexOfPhotos)) null else _stmt.getText(_columnIndexOfPhotos),
                        photosWidths = if (_stmt.isNull(_columnIndexOfPhotosWidths)) null else _stmt.getText(_columnIndexOfPhotosWidths),
                        photosHeights = if (_stmt.isNull(_columnIndexOfPhotosHeights)) null else _stmt.getText(_columnIndexOfPhotosHeights),
                        video = if (_stmt.isNull(_columnIndexOfVideo)) null else _stmt.getText(_columnIndexOfVideo),
                        videoDuration = if (_stmt.isNull(_columnIndexOfVideoDuration)) null else _stmt.getLong(_columnIndexOfVideoDuration).toInt(),
                        videoThumbnail = if (_stmt.isNull(_columnIndexOfVideoThumbnail)) null else _stmt.getText(_columnIndexOfVideoThumbnail),
                        videoThumbnailWidth = if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) null else _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt(),
                        videoThumbnailHeight = if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) null else _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt(),
                        pollChoicesIds = if (_stmt.isNull(_columnIndexOfPollChoicesIds)) null else _stmt.getText(_columnIndexOfPollChoicesIds),
                        pollChoices = if (_stmt.isNull(_columnIndexOfPollChoices)) null else _stmt.getText(_columnIndexOfPollChoices),
                        pollChoicesIcons = if (_stmt.isNull(_columnIndexOfPollChoicesIcons)) null else _stmt.getText(_columnIndexOfPollChoicesIcons),
                        pollChoicesVotes = if (_stmt.isNull(_columnIndexOfPollChoicesVotes)) null else _stmt.getText(_columnIndexOfPollChoicesVotes),
                        pollMinutesLeft = if (_stmt.isNull(_columnIndexOfPollMinutesLeft)) null else _stmt.getLong(_columnIndexOfPollMinutesLeft).toInt(),
                        pollUserChoiceId = if (_stmt.isNull(_columnIndexOfPollUserChoiceId)) null else _stmt.getLong(_columnIndexOfPollUserChoiceId).toInt(),
                        sharedUserUsername = if (_stmt.isNull(_columnIndexOfSharedUserUsername)) null else _stmt.getText(_columnIndexOfSharedUserUsername),
                        sharedUserDisplayName = if (_stmt.isNull(_columnIndexOfSharedUserDisplayName)) null else _stmt.getText(_columnIndexOfSharedUserDisplayName),
                        sharedUserIntro = if (_stmt.isNull(_columnIndexOfSharedUserIntro)) null else _stmt.getText(_columnIndexOfSharedUserIntro),
                        sharedUserProfilePicture = if (_stmt.isNull(_columnIndexOfSharedUserProfilePicture)) null else _stmt.getText(_columnIndexOfSharedUserProfilePicture),
                        sharedUserGoogleProfilePicture = if (_stmt.isNull(_columnIndexOfSharedUserGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfSharedUserGoogleProfilePicture),
                        sharedUserProfileCover = if (_stmt.isNull(_columnIndexOfSharedUserProfileCover)) null else _stmt.getText(_columnIndexOfSharedUserProfileCover),
                        sharedUserJoinedAt = if (_stmt.isNull(_columnIndexOfSharedUserJoinedAt)) null else _stmt.getText(_columnIndexOfSharedUserJoinedAt),
                        sharedUserMembership = if (_stmt.isNull(_columnIndexOfSharedUserMembership)) null else _stmt.getText(_columnIndexOfSharedUserMembership),
                        sharedUserAcctStatus = if (_stmt.isNull(_columnIndexOfSharedUserAcctStatus)) null else _stmt.getText(_columnIndexOfSharedUserAcctStatus),
                        sharedUserStars = if (_stmt.isNull(_columnIndexOfSharedUserStars)) null else _stmt.getLong(_columnIndexOfSharedUserStars).toInt(),
                        sharedUserFollowing = if (_stmt.isNull(_columnIndexOfSharedUserFollowing)) null else _stmt.getLong(_columnIndexOfSharedUserFollowing).toInt(),
                        sharedUserFollowers = if (_stmt.isNull(_columnIndexOfSharedUserFollowers)) null else _stmt.getLong(_columnIndexOfSharedUserFollowers).toInt(),
                        sharedUserPosts = if (_stmt.isNull(_columnIndexOfSharedUserPosts)) null else _stmt.getLong(_columnIndexOfSharedUserPosts).toInt(),
                        sharedUserIsFollowed = if (_stmt.isNull(_columnIndexOfSharedUserIsFollowed)) null else _stmt.getLong(_columnIndexOfSharedUserIsFollowed).toInt() != 0,
                        sharedAnimeTitle = if (_stmt.isNull(_columnIndexOfSharedAnimeTitle)) null else _stmt.getText(_columnIndexOfSharedAnimeTitle),
                        sharedAnimeStatus = if (_stmt.isNull(_columnIndexOfSharedAnimeStatus)) null else _stmt.getLong(_columnIndexOfSharedAnimeStatus).toInt(),
                        sharedAnimeEpisodes = if (_stmt.isNull(_columnIndexOfSharedAnimeEpisodes)) null else _stmt.getLong(_columnIndexOfSharedAnimeEpisodes).toInt(),
                        sharedAnimeYear = if (_stmt.isNull(_columnIndexOfSharedAnimeYear)) null else _stmt.getLong(_columnIndexOfSharedAnimeYear).toInt(),
                        sharedAnimeType = if (_stmt.isNull(_columnIndexOfSharedAnimeType)) null else _stmt.getLong(_columnIndexOfSharedAnimeType).toInt(),
                        sharedAnimeImage = if (_stmt.isNull(_columnIndexOfSharedAnimeImage)) null else _stmt.getText(_columnIndexOfSharedAnimeImage),
                        sharedMangaTitle = if (_stmt.isNull(_columnIndexOfSharedMangaTitle)) null else _stmt.getText(_columnIndexOfSharedMangaTitle),
                        sharedMangaStatus = if (_stmt.isNull(_columnIndexOfSharedMangaStatus)) null else _stmt.getLong(_columnIndexOfSharedMangaStatus).toInt(),
                        sharedMangaVolumes = if (_stmt.isNull(_columnIndexOfSharedMangaVolumes)) null else _stmt.getLong(_columnIndexOfSharedMangaVolumes).toInt(),
                        sharedMangaPublishedFrom = if (_stmt.isNull(_columnIndexOfSharedMangaPublishedFrom)) null else _stmt.getText(_columnIndexOfSharedMangaPublishedFrom),
                        sharedMangaType = if (_stmt.isNull(_columnIndexOfSharedMangaType)) null else _stmt.getLong(_columnIndexOfSharedMangaType).toInt(),
                        sharedMangaImage = if (_stmt.isNull(_columnIndexOfSharedMangaImage)) null else _stmt.getText(_columnIndexOfSharedMangaImage),
                        participationEventId = if (_stmt.isNull(_columnIndexOfParticipationEventId)) null else _stmt.getLong(_columnIndexOfParticipationEventId).toInt(),
                        participationEventName = if (_stmt.isNull(_columnIndexOfParticipationEventName)) null else _stmt.getText(_columnIndexOfParticipationEventName),
                        participationEventSection = if (_stmt.isNull(_columnIndexOfParticipationEventSection)) null else _stmt.getLong(_columnIndexOfParticipationEventSection).toInt(),
                        participationEventImage = if (_stmt.isNull(_columnIndexOfParticipationEventImage)) null else _stmt.getText(_columnIndexOfParticipationEventImage),
                        authorUsername = if (_stmt.isNull(_columnIndexOfAuthorUsername)) null else _stmt.getText(_columnIndexOfAuthorUsername),
                        authorDisplayName = if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) null else _stmt.getText(_columnIndexOfAuthorDisplayName),
                        authorIntro = if (_stmt.isNull(_columnIndexOfAuthorIntro)) null else _stmt.getText(_columnIndexOfAuthorIntro),
                        authorProfilePicture = if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorProfilePicture),
                        authorGoogleProfilePicture = if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture),
                        authorProfileCover = if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) null else _stmt.getText(_columnIndexOfAuthorProfileCover),
                        authorJoinedAt = if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) null else _stmt.getText(_columnIndexOfAuthorJoinedAt),
                        authorMembership = if (_stmt.isNull(_columnIndexOfAuthorMembership)) null else _stmt.getText(_columnIndexOfAuthorMembership),
                        authorAcctStatus = if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) null else _stmt.getText(_columnIndexOfAuthorAcctStatus),
                        authorExpPoints = if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) null else _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt(),
                        authorStars = if (_stmt.isNull(_columnIndexOfAuthorStars)) null else _stmt.getLong(_columnIndexOfAuthorStars).toInt(),
                        authorFollowing = if (_stmt.isNull(_columnIndexOfAuthorFollowing)) null else _stmt.getLong(_columnIndexOfAuthorFollowing).toInt(),
                        authorFollowers = if (_stmt.isNull(_columnIndexOfAuthorFollowers)) null else _stmt.getLong(_columnIndexOfAuthorFollowers).toInt(),
                        authorPosts = if (_stmt.isNull(_columnIndexOfAuthorPosts)) null else _stmt.getLong(_columnIndexOfAuthorPosts).toInt(),
                        authorIsFollowed = if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) null else _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt() != 0,
                        authorIsBlocked = if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) null else _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt() != 0,
                        authorIsBlocking = if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) null else _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt() != 0,
                        isStarGiven = if (_stmt.isNull(_columnIndexOfIsStarGiven)) null else _stmt.getLong(_columnIndexOfIsStarGiven).toInt() != 0,
                        userReaction = if (_stmt.isNull(_columnIndexOfUserReaction)) null else _stmt.getLong(_columnIndexOfUserReaction).toInt(),
                        mentionedUserId = if (_stmt.isNull(_columnIndexOfMentionedUserId)) null else _stmt.getLong(_columnIndexOfMentionedUserId).toInt(),
                        reportType = if (_stmt.isNull(_columnIndexOfReportType)) null else _stmt.getText(_columnIndexOfReportType),
                        reportNote = if (_stmt.isNull(_columnIndexOfReportNote)) null else _stmt.getText(_columnIndexOfReportNote),
                        sorted = if (_stmt.isNull(_columnIndexOfSorted)) null else _stmt.getLong(_columnIndexOfSorted).toInt(),
                        label = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toInt(), authorBadge = null
                    )
                    // Rows are appended as they are read, so the list keeps the query's ORDER BY,
                    // if any, and the page's items line up with the offset the superclass used.
                    result.add(_item)
                }
            } finally {
                // Releases the prepared statement before the block returns. Because it sits in
                // finally, it runs both when all rows were mapped and when a lookup or conversion
                // threw part way through.
                _stmt.close()
            }
            // The labelled return exits only the lambda, handing the finished list to
            // performSuspending, which in turn returns it as the value of convertRows.
            return@performSuspending result
        }
    }
}
