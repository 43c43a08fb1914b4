/*
 * Turns pages of chat messages from a Room raw query into Message objects for Paging. The Room
 * LimitOffsetPagingSource base does the paging work: it counts rows, wraps the query with LIMIT
 * and OFFSET for each load, and invalidates this source when the watched tables change. The one
 * method overridden here, convertRows, runs that windowed query on a read-only connection from the
 * DAO implementation's database. It looks up every expected column by name and copies each row
 * into a Message, keeping SQL NULL as Kotlin null. The list it returns keeps the query's row
 * order.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import com.calmenex.animeista.data.models.Message

/**
 * query is the full message query without a window, and tables names the tables the base class
 * watches for changes; the array is spread into the base class's vararg parameter. database goes
 * to the base class for counting and invalidation, while impl is kept only so convertRows can
 * reach its __db.
 */
class MessagesPagingSource(
    query: RoomRawQuery,
    private val impl: ChatMessagesDao_Impl,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<Message>(query, database, *tables) {

    /**
     * The base class calls this for each page with limitOffsetQuery, which is the original SQL
     * already wrapped with LIMIT and OFFSET and which carries the original bindings, so this
     * method never computes the window itself. itemCount is the total row count the base class
     * obtained and is not read here. With a page size of 20 at offset 40, the statement yields at
     * most 20 rows (rows 41 to 60 of the full query), and near the end the list has fewer.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Message> {
        // The two flags ask for a read-only connection with no surrounding transaction; whatever
        // the block returns becomes the result of convertRows.
        return performSuspending(impl.__db, true, false) { _connection ->
            val _stmt = _connection.prepare(limitOffsetQuery.sql)
            // Binding has to happen after prepare and before the first step; it fills the
            // placeholders carried over from the original query, and skipping it would run the
            // statement with those parameters left as NULL.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // Collects rows in the order step returns them; the list stays empty when the window
            // lies past the last row, which gives the base class an empty page.
            val _result = mutableListOf<Message>()
            // Everything that reads from the statement sits inside this try, so the finally block
            // closes the statement whether the loop ends normally or a column lookup, a read or
            // the Message constructor throws; any exception then leaves convertRows.
            try {
                // Indices are looked up by column name once per page, before any row is read, so
                // the loop below only does positional reads. Each lookup throws if its name is
                // missing from the result set, so a query that leaves out or renames any of these
                // columns fails the whole page instead of producing partial Messages. Column order
                // in the SQL does not matter; only the names must match.
                val _columnIndexOfMstaId = getColumnIndexOrThrow(_stmt, "mstaId")
                val _columnIndexOfClientId = getColumnIndexOrThrow(_stmt, "clientId")
                val _columnIndexOfAuthorId = getColumnIndexOrThrow(_stmt, "authorId")
                val _columnIndexOfRecipientId = getColumnIndexOrThrow(_stmt, "recipientId")
                val _columnIndexOfRecipientType = getColumnIndexOrThrow(_stmt, "recipientType")
                val _columnIndexOfBody = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfGifId = getColumnIndexOrThrow(_stmt, "gifId")
                val _columnIndexOfGifPreviewId = getColumnIndexOrThrow(_stmt, "gifPreviewId")
                val _columnIndexOfGifSource = getColumnIndexOrThrow(_stmt, "gifSource")
                val _columnIndexOfStickerId = getColumnIndexOrThrow(_stmt, "stickerId")
                val _columnIndexOfStickerImage = getColumnIndexOrThrow(_stmt, "stickerImage")
                val _columnIndexOfReplyToMessageId = getColumnIndexOrThrow(_stmt, "replyToMessageId")
                val _columnIndexOfSentAt = getColumnIndexOrThrow(_stmt, "sentAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfPinned = getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfReactions = getColumnIndexOrThrow(_stmt, "reactions")
                val _columnIndexOfIsSending = getColumnIndexOrThrow(_stmt, "isSending")
                val _columnIndexOfIsUnsent = getColumnIndexOrThrow(_stmt, "isUnsent")
                val _columnIndexOfIsSeen = getColumnIndexOrThrow(_stmt, "isSeen")
                val _columnIndexOfIsHighlighted = getColumnIndexOrThrow(_stmt, "isHighlighted")
                val _columnIndexOfPhotos = getColumnIndexOrThrow(_stmt, "photos")
                val _columnIndexOfPhotosWidths = getColumnIndexOrThrow(_stmt, "photosWidths")
                val _columnIndexOfPhotosHeights = getColumnIndexOrThrow(_stmt, "photosHeights")
                val _columnIndexOfVideo = getColumnIndexOrThrow(_stmt, "video")
                val _columnIndexOfVideoDuration = getColumnIndexOrThrow(_stmt, "videoDuration")
                val _columnIndexOfVideoThumbnail = getColumnIndexOrThrow(_stmt, "videoThumbnail")
                val _columnIndexOfVideoThumbnailWidth = getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
                val _columnIndexOfVideoThumbnailHeight = getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
                val _columnIndexOfVoiceNote = getColumnIndexOrThrow(_stmt, "voiceNote")
                val _columnIndexOfVoiceNoteDuration = getColumnIndexOrThrow(_stmt, "voiceNoteDuration")
                // The four replyToMessage columns describe the message being replied to and come
                // from the same row as the message itself, so the query has to supply them;
                // nothing here looks up the replied message.
                val _columnIndexOfReplyToMessageMessageBody = getColumnIndexOrThrow(_stmt, "replyToMessageMessageBody")
                val _columnIndexOfReplyToMessageAuthorDisplayName = getColumnIndexOrThrow(_stmt, "replyToMessageAuthorDisplayName")
                val _columnIndexOfReplyToMessageMessageType = getColumnIndexOrThrow(_stmt, "replyToMessageMessageType")
                val _columnIndexOfReplyToMessageMessageStatus = getColumnIndexOrThrow(_stmt, "replyToMessageMessageStatus")
                // The author columns likewise carry a copy of the sender's profile in every row,
                // so a page of messages from one author repeats these values on each Message.
                val _columnIndexOfAuthorUsername = getColumnIndexOrThrow(_stmt, "authorUsername")
                val _columnIndexOfAuthorDisplayName = getColumnIndexOrThrow(_stmt, "authorDisplayName")
                val _columnIndexOfAuthorIntro = getColumnIndexOrThrow(_stmt, "authorIntro")
                val _columnIndexOfAuthorProfilePicture = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
                val _columnIndexOfAuthorGoogleProfilePicture = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
                val _columnIndexOfAuthorProfileCover = getColumnIndexOrThrow(_stmt, "authorProfileCover")
                val _columnIndexOfAuthorJoinedAt = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
                val _columnIndexOfAuthorMembership = getColumnIndexOrThrow(_stmt, "authorMembership")
                val _columnIndexOfAuthorAcctStatus = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
                val _columnIndexOfAuthorStars = getColumnIndexOrThrow(_stmt, "authorStars")
                val _columnIndexOfAuthorFollowing = getColumnIndexOrThrow(_stmt, "authorFollowing")
                val _columnIndexOfAuthorFollowers = getColumnIndexOrThrow(_stmt, "authorFollowers")
                val _columnIndexOfAuthorPosts = getColumnIndexOrThrow(_stmt, "authorPosts")
                val _columnIndexOfAuthorComments = getColumnIndexOrThrow(_stmt, "authorComments")
                val _columnIndexOfAuthorIsFollowed = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
                val _columnIndexOfAuthorIsFollowing = getColumnIndexOrThrow(_stmt, "authorIsFollowing")
                // The reactions arrive as three emoji-and-count pairs plus userReaction, each read
                // as nullable, so a NULL in any of them reaches the Message as null.
                val _columnIndexOfEmoji1 = getColumnIndexOrThrow(_stmt, "emoji1")
                val _columnIndexOfEmoji1Stat = getColumnIndexOrThrow(_stmt, "emoji1Stat")
                val _columnIndexOfEmoji2 = getColumnIndexOrThrow(_stmt, "emoji2")
                val _columnIndexOfEmoji2Stat = getColumnIndexOrThrow(_stmt, "emoji2Stat")
                val _columnIndexOfEmoji3 = getColumnIndexOrThrow(_stmt, "emoji3")
                val _columnIndexOfEmoji3Stat = getColumnIndexOrThrow(_stmt, "emoji3Stat")
                val _columnIndexOfUserReaction = getColumnIndexOrThrow(_stmt, "userReaction")
                // step moves to the next row and returns false after the last one, so the loop
                // runs once per row in the window and not at all for an empty page. Each pass
                // builds one Message from fresh locals, so no value carries over from one row to
                // the next.
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpMstaId: Int
                    // mstaId is the only column read without an isNull check, which makes it the
                    // one non-null field; under SQLite's conversion rules a NULL there reads as 0.
                    // toInt keeps the low 32 bits of the Long, so 4294967297 becomes 1 and values
                    // above Int.MAX_VALUE wrap to negative numbers; every integer column below is
                    // narrowed the same way.
                    _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
                    // Each nullable column follows this shape: check isNull first, then read with
                    // the typed getter. The typed getters return non-null values, so without the
                    // check a NULL could not reach the Message field as null.
                    val _tmpClientId: String?
                    if (_stmt.isNull(_columnIndexOfClientId)) {
                        _tmpClientId = null
                    } else {
                        _tmpClientId = _stmt.getText(_columnIndexOfClientId)
                    }
                    // authorId, recipientId and recipientType are nullable Ints here, so a row
                    // with no author or recipient value still maps to a Message.
                    val _tmpAuthorId: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorId)) {
                        _tmpAuthorId = null
                    } else {
                        _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
                    }
                    val _tmpRecipientId: Int?
                    if (_stmt.isNull(_columnIndexOfRecipientId)) {
                        _tmpRecipientId = null
                    } else {
                        _tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId).toInt()
                    }
                    val _tmpRecipientType: Int?
                    if (_stmt.isNull(_columnIndexOfRecipientType)) {
                        _tmpRecipientType = null
                    } else {
                        _tmpRecipientType = _stmt.getLong(_columnIndexOfRecipientType).toInt()
                    }
                    val _tmpBody: String?
                    if (_stmt.isNull(_columnIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = _stmt.getText(_columnIndexOfBody)
                    }
                    val _tmpType: Int?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                    }
                    val _tmpGifId: String?
                    if (_stmt.isNull(_columnIndexOfGifId)) {
                        _tmpGifId = null
                    } else {
                        _tmpGifId = _stmt.getText(_columnIndexOfGifId)
                    }
                    val _tmpGifPreviewId: String?
                    if (_stmt.isNull(_columnIndexOfGifPreviewId)) {
                        _tmpGifPreviewId = null
                    } else {
                        _tmpGifPreviewId = _stmt.getText(_columnIndexOfGifPreviewId)
                    }
                    val _tmpGifSource: String?
                    if (_stmt.isNull(_columnIndexOfGifSource)) {
                        _tmpGifSource = null
                    } else {
                        _tmpGifSource = _stmt.getText(_columnIndexOfGifSource)
                    }
                    val _tmpStickerId: Int?
                    if (_stmt.isNull(_columnIndexOfStickerId)) {
                        _tmpStickerId = null
                    } else {
                        _tmpStickerId = _stmt.getLong(_columnIndexOfStickerId).toInt()
                    }
                    val _tmpStickerImage: String?
                    if (_stmt.isNull(_columnIndexOfStickerImage)) {
                        _tmpStickerImage = null
                    } else {
                        _tmpStickerImage = _stmt.getText(_columnIndexOfStickerImage)
                    }
                    val _tmpReplyToMessageId: Int?
                    if (_stmt.isNull(_columnIndexOfReplyToMessageId)) {
                        _tmpReplyToMessageId = null
                    } else {
                        _tmpReplyToMessageId = _stmt.getLong(_columnIndexOfReplyToMessageId).toInt()
                    }
                    // sentAt and updatedAt are kept as the stored text with no parsing, so their
                    // format is whatever the writer stored, and a malformed value passes through
                    // unchanged.
                    val _tmpSentAt: String?
                    if (_stmt.isNull(_columnIndexOfSentAt)) {
                        _tmpSentAt = null
                    } else {
                        _tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
                    }
                    val _tmpUpdatedAt: String?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null
                    } else {
                        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    }
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                    }
                    val _tmpPinned: Int?
                    if (_stmt.isNull(_columnIndexOfPinned)) {
                        _tmpPinned = null
                    } else {
                        _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
                    }
                    val _tmpReactions: Int?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmpReactions = null
                    } else {
                        _tmpReactions = _stmt.getLong(_columnIndexOfReactions).toInt()
                    }
                    // Boolean columns are stored as integers and take two steps: first the
                    // nullable integer goes into a temporary, then the mapping below turns it into
                    // a flag. The temporaries _tmp to _tmp_5 are separate vals because each is
                    // assigned exactly once in its own if/else.
                    val _tmpIsSending: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsSending)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsSending).toInt()
                    }
                    // Any nonzero value counts as true and NULL stays null, so 0 gives false, 1
                    // and 2 both give true, and a NULL isSending gives a null flag rather than
                    // false.
                    _tmpIsSending = _tmp?.let { it != 0 }
                    val _tmpIsUnsent: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfIsUnsent)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsUnsent).toInt()
                    }
                    _tmpIsUnsent = _tmp_1?.let { it != 0 }
                    val _tmpIsSeen: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsSeen)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsSeen).toInt()
                    }
                    _tmpIsSeen = _tmp_2?.let { it != 0 }
                    val _tmpIsHighlighted: Boolean?
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfIsHighlighted)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsHighlighted).toInt()
                    }
                    _tmpIsHighlighted = _tmp_3?.let { it != 0 }
                    // photos, photosWidths and photosHeights are each read as a single text value;
                    // nothing here splits or pairs their entries, so keeping the three in step is
                    // left to the code that writes and reads them.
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
                    // videoDuration, like the thumbnail sizes and voiceNoteDuration below, is an
                    // integer column narrowed to Int with NULL kept as null, so a video with no
                    // stored duration maps to null rather than 0.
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
                    val _tmpVoiceNote: String?
                    if (_stmt.isNull(_columnIndexOfVoiceNote)) {
                        _tmpVoiceNote = null
                    } else {
                        _tmpVoiceNote = _stmt.getText(_columnIndexOfVoiceNote)
                    }
                    val _tmpVoiceNoteDuration: Int?
                    if (_stmt.isNull(_columnIndexOfVoiceNoteDuration)) {
                        _tmpVoiceNoteDuration = null
                    } else {
                        _tmpVoiceNoteDuration = _stmt.getLong(_columnIndexOfVoiceNoteDuration).toInt()
                    }
                    // The reply body, author name, type and status are read independently of
                    // replyToMessageId; nothing checks that they agree, so a row with an id but
                    // NULL reply columns maps to a Message with the id set and these fields null.
                    val _tmpReplyToMessageMessageBody: String?
                    if (_stmt.isNull(_columnIndexOfReplyToMessageMessageBody)) {
                        _tmpReplyToMessageMessageBody = null
                    } else {
                        _tmpReplyToMessageMessageBody = _stmt.getText(_columnIndexOfReplyToMessageMessageBody)
                    }
                    val _tmpReplyToMessageAuthorDisplayName: String?
                    if (_stmt.isNull(_columnIndexOfReplyToMessageAuthorDisplayName)) {
                        _tmpReplyToMessageAuthorDisplayName = null
                    } else {
                        _tmpReplyToMessageAuthorDisplayName = _stmt.getText(_columnIndexOfReplyToMessageAuthorDisplayName)
                    }
                    val _tmpReplyToMessageMessageType: Int?
                    if (_stmt.isNull(_columnIndexOfReplyToMessageMessageType)) {
                        _tmpReplyToMessageMessageType = null
                    } else {
                        _tmpReplyToMessageMessageType = _stmt.getLong(_columnIndexOfReplyToMessageMessageType).toInt()
                    }
                    val _tmpReplyToMessageMessageStatus: Int?
                    if (_stmt.isNull(_columnIndexOfReplyToMessageMessageStatus)) {
                        _tmpReplyToMessageMessageStatus = null
                    } else {
                        _tmpReplyToMessageMessageStatus = _stmt.getLong(_columnIndexOfReplyToMessageMessageStatus).toInt()
                    }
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
                    // authorJoinedAt, authorMembership and authorAcctStatus are text copied as
                    // stored, with no parsing or validation.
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
                    val _tmpAuthorComments: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorComments)) {
                        _tmpAuthorComments = null
                    } else {
                        _tmpAuthorComments = _stmt.getLong(_columnIndexOfAuthorComments).toInt()
                    }
                    // The two author relationship flags use the same integer-to-Boolean mapping as
                    // the message flags, with _tmp_4 and _tmp_5 as their temporaries.
                    val _tmpAuthorIsFollowed: Boolean?
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
                    }
                    _tmpAuthorIsFollowed = _tmp_4?.let { it != 0 }
                    val _tmpAuthorIsFollowing: Boolean?
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfAuthorIsFollowing)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfAuthorIsFollowing).toInt()
                    }
                    _tmpAuthorIsFollowing = _tmp_5?.let { it != 0 }
                    // Each emoji is text and its Stat count is an integer read separately, so an
                    // emoji can arrive with a null count, or a count with a null emoji.
                    val _tmpEmoji1: String?
                    if (_stmt.isNull(_columnIndexOfEmoji1)) {
                        _tmpEmoji1 = null
                    } else {
                        _tmpEmoji1 = _stmt.getText(_columnIndexOfEmoji1)
                    }
                    val _tmpEmoji1Stat: Int?
                    if (_stmt.isNull(_columnIndexOfEmoji1Stat)) {
                        _tmpEmoji1Stat = null
                    } else {
                        _tmpEmoji1Stat = _stmt.getLong(_columnIndexOfEmoji1Stat).toInt()
                    }
                    val _tmpEmoji2: String?
                    if (_stmt.isNull(_columnIndexOfEmoji2)) {
                        _tmpEmoji2 = null
                    } else {
                        _tmpEmoji2 = _stmt.getText(_columnIndexOfEmoji2)
                    }
                    val _tmpEmoji2Stat: Int?
                    if (_stmt.isNull(_columnIndexOfEmoji2Stat)) {
                        _tmpEmoji2Stat = null
                    } else {
                        _tmpEmoji2Stat = _stmt.getLong(_columnIndexOfEmoji2Stat).toInt()
                    }
                    val _tmpEmoji3: String?
                    if (_stmt.isNull(_columnIndexOfEmoji3)) {
                        _tmpEmoji3 = null
                    } else {
                        _tmpEmoji3 = _stmt.getText(_columnIndexOfEmoji3)
                    }
                    val _tmpEmoji3Stat: Int?
                    if (_stmt.isNull(_columnIndexOfEmoji3Stat)) {
                        _tmpEmoji3Stat = null
                    } else {
                        _tmpEmoji3Stat = _stmt.getLong(_columnIndexOfEmoji3Stat).toInt()
                    }
                    // userReaction is the last column read; after it every field of the row is
                    // held in a local and the Message can be built.
                    val _tmpUserReaction: String?
                    if (_stmt.isNull(_columnIndexOfUserReaction)) {
                        _tmpUserReaction = null
                    } else {
                        _tmpUserReaction = _stmt.getText(_columnIndexOfUserReaction)
                    }
                    // Arguments are passed by position, so their order must match the Message
                    // constructor's parameter order exactly; swapping two values of the same type,
                    // such as two String? or two Int?, would still compile and put data in the
                    // wrong field. Adding or removing a column means changing the lookup list, the
                    // read block and this call together.
                    _item = Message(_tmpMstaId,_tmpClientId,_tmpAuthorId,_tmpRecipientId,_tmpRecipientType,_tmpBody,_tmpType,_tmpGifId,_tmpGifPreviewId,_tmpGifSource,_tmpStickerId,_tmpStickerImage,_tmpReplyToMessageId,_tmpSentAt,_tmpUpdatedAt,_tmpStatus,_tmpPinned,_tmpReactions,_tmpIsSending,_tmpIsUnsent,_tmpIsSeen,_tmpIsHighlighted,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpVoiceNote,_tmpVoiceNoteDuration,_tmpReplyToMessageMessageBody,_tmpReplyToMessageAuthorDisplayName,_tmpReplyToMessageMessageType,_tmpReplyToMessageMessageStatus,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorComments,_tmpAuthorIsFollowed,_tmpAuthorIsFollowing,_tmpEmoji1,_tmpEmoji1Stat,_tmpEmoji2,_tmpEmoji2Stat,_tmpEmoji3,_tmpEmoji3Stat,_tmpUserReaction)
                    // Appends in query order; nothing is sorted or deduplicated, so duplicate rows
                    // from the query become duplicate Messages in the page.
                    _result += _item
                }
            } finally {
                // Releases the prepared statement on every path out of the try, before
                // performSuspending is done with the connection.
                _stmt.close()
            }
            // This list is the lambda's value, which makes it the value of performSuspending and
            // of convertRows; the base class builds the page it hands to Paging from it.
            _result
        }
    }
}
