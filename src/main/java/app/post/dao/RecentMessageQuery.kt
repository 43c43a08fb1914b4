/*
 * Depending on kind, this reads the six newest unseen messages not written by firstInt for one
 * recipientId and recipientType, updates one event row's reaction and like count, or binds three
 * integers into a statement the caller prepared. Kinds 0 and 2 take a SQLiteConnection and own
 * their statement from prepare to close. Kinds 1, 3, 4, 5 and every other value take a prepared
 * SQLiteStatement, bind slots 1 to 3, and leave step and close to the caller. The three integer
 * fields are fixed at construction and feed the bind slots in order. invoke returns a list for
 * kind 0 and Unit otherwise.
 */
package app.post.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.model.Message

/**
 * The fields are immutable vals, so every call on one instance binds the same three values. The
 * result type is Any, so callers must cast it themselves.
 */
class RecentMessageQuery(

    @JvmField val firstInt: Int,

    @JvmField val secondInt: Int,

    @JvmField val thirdInt: Int,

    /** Selects which query or update this instance runs, or which prepared statement it binds. */
    @JvmField val kind: Int

) : (Any?) -> Any {

    /**
     * The argument type is checked only by each branch's cast. Passing a statement to kind 0 or 2,
     * or a connection to any other kind, throws ClassCastException before anything is bound.
     */
    override fun invoke(argument: Any?): Any {

        when (kind) {

            0 -> {

                val connection = argument as SQLiteConnection

                // Only rows whose isSeen IS NULL match, so rows with isSeen 0 are left out. ORDER
                // BY mstaId DESC LIMIT 6 keeps the six highest ids, newest first: matching ids 3,
                // 5, 8, 9, 12, 14 and 20 yield 20, 14, 12, 9, 8, 5.
                val statement = connection.prepare(
                    "SELECT * FROM message" +
                        " WHERE authorId != ?" +
                        " AND recipientId = ?" +
                        " AND recipientType = ?" +
                        " AND isSeen IS NULL" +
                        " ORDER BY mstaId DESC LIMIT 6"
                )

                // The list is created before try so it can be returned after finally closes the
                // statement. If no row matches, the empty list is returned.
                val messages = ArrayList<Message>()

                try {

                    // Slots 1 to 3 take firstInt, secondInt and thirdInt in placeholder order: the
                    // excluded author, recipientId, recipientType.
                    statement.bindLong(1, firstInt.toLong())

                    statement.bindLong(2, secondInt.toLong())

                    statement.bindLong(3, thirdInt.toLong())

                    // Indexes are looked up by name once, before the first step, and reused for
                    // every row. A missing column makes the lookup throw, and finally still closes
                    // the statement.
                    val cMstaId = getColumnIndexOrThrow(statement, "mstaId")

                    val cClientId = getColumnIndexOrThrow(statement, "clientId")

                    val cAuthorId = getColumnIndexOrThrow(statement, "authorId")

                    val cRecipientId = getColumnIndexOrThrow(statement, "recipientId")

                    val cRecipientType = getColumnIndexOrThrow(statement, "recipientType")

                    val cBody = getColumnIndexOrThrow(statement, "body")

                    val cType = getColumnIndexOrThrow(statement, "type")

                    val cGifId = getColumnIndexOrThrow(statement, "gifId")

                    val cGifPreviewId = getColumnIndexOrThrow(statement, "gifPreviewId")

                    val cGifSource = getColumnIndexOrThrow(statement, "gifSource")

                    val cStickerId = getColumnIndexOrThrow(statement, "stickerId")

                    val cStickerImage = getColumnIndexOrThrow(statement, "stickerImage")

                    val cReplyToMessageId = getColumnIndexOrThrow(statement, "replyToMessageId")

                    val cSentAt = getColumnIndexOrThrow(statement, "sentAt")

                    val cUpdatedAt = getColumnIndexOrThrow(statement, "updatedAt")

                    val cStatus = getColumnIndexOrThrow(statement, "status")

                    val cPinned = getColumnIndexOrThrow(statement, "pinned")

                    val cReactions = getColumnIndexOrThrow(statement, "reactions")

                    val cIsSending = getColumnIndexOrThrow(statement, "isSending")

                    val cIsUnsent = getColumnIndexOrThrow(statement, "isUnsent")

                    val cIsSeen = getColumnIndexOrThrow(statement, "isSeen")

                    val cIsHighlighted = getColumnIndexOrThrow(statement, "isHighlighted")

                    // Photos and their widths and heights are all read as text, not as numbers.
                    val cPhotos = getColumnIndexOrThrow(statement, "photos")

                    val cPhotosWidths = getColumnIndexOrThrow(statement, "photosWidths")

                    val cPhotosHeights = getColumnIndexOrThrow(statement, "photosHeights")

                    val cVideo = getColumnIndexOrThrow(statement, "video")

                    val cVideoDuration = getColumnIndexOrThrow(statement, "videoDuration")

                    val cVideoThumbnail = getColumnIndexOrThrow(statement, "videoThumbnail")

                    val cVideoThumbnailWidth = getColumnIndexOrThrow(statement, "videoThumbnailWidth")

                    val cVideoThumbnailHeight = getColumnIndexOrThrow(statement, "videoThumbnailHeight")

                    val cVoiceNote = getColumnIndexOrThrow(statement, "voiceNote")

                    val cVoiceNoteDuration = getColumnIndexOrThrow(statement, "voiceNoteDuration")

                    val cReplyToMessageMessageBody = getColumnIndexOrThrow(statement, "replyToMessageMessageBody")

                    val cReplyToMessageAuthorDisplayName = getColumnIndexOrThrow(statement, "replyToMessageAuthorDisplayName")

                    val cReplyToMessageMessageType = getColumnIndexOrThrow(statement, "replyToMessageMessageType")

                    val cReplyToMessageMessageStatus = getColumnIndexOrThrow(statement, "replyToMessageMessageStatus")

                    // The query is SELECT * FROM message, so these author profile columns, like
                    // the reply and emoji columns, must exist on the message table itself or the
                    // lookups throw.
                    val cAuthorUsername = getColumnIndexOrThrow(statement, "authorUsername")

                    val cAuthorDisplayName = getColumnIndexOrThrow(statement, "authorDisplayName")

                    val cAuthorIntro = getColumnIndexOrThrow(statement, "authorIntro")

                    val cAuthorProfilePicture = getColumnIndexOrThrow(statement, "authorProfilePicture")

                    val cAuthorGoogleProfilePicture = getColumnIndexOrThrow(statement, "authorGoogleProfilePicture")

                    val cAuthorProfileCover = getColumnIndexOrThrow(statement, "authorProfileCover")

                    val cAuthorJoinedAt = getColumnIndexOrThrow(statement, "authorJoinedAt")

                    val cAuthorMembership = getColumnIndexOrThrow(statement, "authorMembership")

                    val cAuthorAcctStatus = getColumnIndexOrThrow(statement, "authorAcctStatus")

                    val cAuthorStars = getColumnIndexOrThrow(statement, "authorStars")

                    val cAuthorFollowing = getColumnIndexOrThrow(statement, "authorFollowing")

                    val cAuthorFollowers = getColumnIndexOrThrow(statement, "authorFollowers")

                    val cAuthorPosts = getColumnIndexOrThrow(statement, "authorPosts")

                    val cAuthorComments = getColumnIndexOrThrow(statement, "authorComments")

                    val cAuthorIsFollowed = getColumnIndexOrThrow(statement, "authorIsFollowed")

                    val cAuthorIsFollowing = getColumnIndexOrThrow(statement, "authorIsFollowing")

                    // Three emoji slots each pair a text value with an integer count.
                    val cEmoji1 = getColumnIndexOrThrow(statement, "emoji1")

                    val cEmoji1Stat = getColumnIndexOrThrow(statement, "emoji1Stat")

                    val cEmoji2 = getColumnIndexOrThrow(statement, "emoji2")

                    val cEmoji2Stat = getColumnIndexOrThrow(statement, "emoji2Stat")

                    val cEmoji3 = getColumnIndexOrThrow(statement, "emoji3")

                    val cEmoji3Stat = getColumnIndexOrThrow(statement, "emoji3Stat")

                    val cUserReaction = getColumnIndexOrThrow(statement, "userReaction")

                    // step returns true while a row is available and false once the result is
                    // exhausted. LIMIT 6 caps the loop at six passes.
                    while (statement.step()) {

                        // mstaId is the one column read without an isNull check. Each integer
                        // column goes through toInt, which keeps the low 32 bits, so a stored
                        // 4294967297 becomes 1. Boolean columns map NULL to null, 0 to false and
                        // any other value to true (2 gives true), which leaves three states.
                        val message = Message(

                            mstaId = statement.getLong(cMstaId).toInt(),

                            clientId = if (statement.isNull(cClientId)) null else statement.getText(cClientId),

                            authorId = if (statement.isNull(cAuthorId)) null else statement.getLong(cAuthorId).toInt(),

                            recipientId = if (statement.isNull(cRecipientId)) null else statement.getLong(cRecipientId).toInt(),

                            recipientType = if (statement.isNull(cRecipientType)) null else statement.getLong(cRecipientType).toInt(),

                            body = if (statement.isNull(cBody)) null else statement.getText(cBody),

                            type = if (statement.isNull(cType)) null else statement.getLong(cType).toInt(),

                            gifId = if (statement.isNull(cGifId)) null else statement.getText(cGifId),

                            gifPreviewId = if (statement.isNull(cGifPreviewId)) null else statement.getText(cGifPreviewId),

                            gifSource = if (statement.isNull(cGifSource)) null else statement.getText(cGifSource),

                            stickerId = if (statement.isNull(cStickerId)) null else statement.getLong(cStickerId).toInt(),

                            stickerImage = if (statement.isNull(cStickerImage)) null else statement.getText(cStickerImage),

                            replyToMessageId = if (statement.isNull(cReplyToMessageId)) null else statement.getLong(cReplyToMessageId).toInt(),

                            sentAt = if (statement.isNull(cSentAt)) null else statement.getText(cSentAt),

                            updatedAt = if (statement.isNull(cUpdatedAt)) null else statement.getText(cUpdatedAt),

                            status = if (statement.isNull(cStatus)) null else statement.getLong(cStatus).toInt(),

                            pinned = if (statement.isNull(cPinned)) null else statement.getLong(cPinned).toInt(),

                            reactions = if (statement.isNull(cReactions)) null else statement.getLong(cReactions).toInt(),

                            isSending = if (statement.isNull(cIsSending)) null else statement.getLong(cIsSending).toInt() != 0,

                            isUnsent = if (statement.isNull(cIsUnsent)) null else statement.getLong(cIsUnsent).toInt() != 0,

                            isSeen = if (statement.isNull(cIsSeen)) null else statement.getLong(cIsSeen).toInt() != 0,

                            isHighlighted = if (statement.isNull(cIsHighlighted)) null else statement.getLong(cIsHighlighted).toInt() != 0,

                            photos = if (statement.isNull(cPhotos)) null else statement.getText(cPhotos),

                            photosWidths = if (statement.isNull(cPhotosWidths)) null else statement.getText(cPhotosWidths),

                            photosHeights = if (statement.isNull(cPhotosHeights)) null else statement.getText(cPhotosHeights),

                            video = if (statement.isNull(cVideo)) null else statement.getText(cVideo),

                            videoDuration = if (statement.isNull(cVideoDuration)) null else statement.getLong(cVideoDuration).toInt(),

                            videoThumbnail = if (statement.isNull(cVideoThumbnail)) null else statement.getText(cVideoThumbnail),

                            videoThumbnailWidth = if (statement.isNull(cVideoThumbnailWidth)) null else statement.getLong(cVideoThumbnailWidth).toInt(),

                            videoThumbnailHeight = if (statement.isNull(cVideoThumbnailHeight)) null else statement.getLong(cVideoThumbnailHeight).toInt(),

                            voiceNote = if (statement.isNull(cVoiceNote)) null else statement.getText(cVoiceNote),

                            voiceNoteDuration = if (statement.isNull(cVoiceNoteDuration)) null else statement.getLong(cVoiceNoteDuration).toInt(),

                            replyToMessageMessageBody = if (statement.isNull(cReplyToMessageMessageBody)) null else statement.getText(cReplyToMessageMessageBody),

                            replyToMessageAuthorDisplayName = if (statement.isNull(cReplyToMessageAuthorDisplayName)) null else statement.getText(cReplyToMessageAuthorDisplayName),

                            replyToMessageMessageType = if (statement.isNull(cReplyToMessageMessageType)) null else statement.getLong(cReplyToMessageMessageType).toInt(),

                            replyToMessageMessageStatus = if (statement.isNull(cReplyToMessageMessageStatus)) null else statement.getLong(cReplyToMessageMessageStatus).toInt(),

                            authorUsername = if (statement.isNull(cAuthorUsername)) null else statement.getText(cAuthorUsername),

                            authorDisplayName = if (statement.isNull(cAuthorDisplayName)) null else statement.getText(cAuthorDisplayName),

                            authorIntro = if (statement.isNull(cAuthorIntro)) null else statement.getText(cAuthorIntro),

                            authorProfilePicture = if (statement.isNull(cAuthorProfilePicture)) null else statement.getText(cAuthorProfilePicture),

                            authorGoogleProfilePicture = if (statement.isNull(cAuthorGoogleProfilePicture)) null else statement.getText(cAuthorGoogleProfilePicture),

                            authorProfileCover = if (statement.isNull(cAuthorProfileCover)) null else statement.getText(cAuthorProfileCover),

                            authorJoinedAt = if (statement.isNull(cAuthorJoinedAt)) null else statement.getText(cAuthorJoinedAt),

                            authorMembership = if (statement.isNull(cAuthorMembership)) null else statement.getText(cAuthorMembership),

                            authorAcctStatus = if (statement.isNull(cAuthorAcctStatus)) null else statement.getText(cAuthorAcctStatus),

                            authorStars = if (statement.isNull(cAuthorStars)) null else statement.getLong(cAuthorStars).toInt(),

                            authorFollowing = if (statement.isNull(cAuthorFollowing)) null else statement.getLong(cAuthorFollowing).toInt(),

                            authorFollowers = if (statement.isNull(cAuthorFollowers)) null else statement.getLong(cAuthorFollowers).toInt(),

                            authorPosts = if (statement.isNull(cAuthorPosts)) null else statement.getLong(cAuthorPosts).toInt(),

                            authorComments = if (statement.isNull(cAuthorComments)) null else statement.getLong(cAuthorComments).toInt(),

                            authorIsFollowed = if (statement.isNull(cAuthorIsFollowed)) null else statement.getLong(cAuthorIsFollowed).toInt() != 0,

                            authorIsFollowing = if (statement.isNull(cAuthorIsFollowing)) null else statement.getLong(cAuthorIsFollowing).toInt() != 0,

                            emoji1 = if (statement.isNull(cEmoji1)) null else statement.getText(cEmoji1),

                            emoji1Stat = if (statement.isNull(cEmoji1Stat)) null else statement.getLong(cEmoji1Stat).toInt(),

                            emoji2 = if (statement.isNull(cEmoji2)) null else statement.getText(cEmoji2),

                            emoji2Stat = if (statement.isNull(cEmoji2Stat)) null else statement.getLong(cEmoji2Stat).toInt(),

                            emoji3 = if (statement.isNull(cEmoji3)) null else statement.getText(cEmoji3),

                            emoji3Stat = if (statement.isNull(cEmoji3Stat)) null else statement.getLong(cEmoji3Stat).toInt(),

                            userReaction = if (statement.isNull(cUserReaction)) null else statement.getText(cUserReaction)
                        )

                        // Rows are appended in step order, so the list keeps the descending mstaId
                        // order from the query.
                        messages.add(message)
                    }

                } finally {

                    // finally releases the statement whether the loop ends normally or a read or a
                    // Message construction throws.
                    statement.close()
                }

                return messages
            }

            // This binds the same values into the same slots as kind 0, but into a statement the
            // caller prepared. The caller steps, reads and closes it.
            1 -> {

                val statement = argument as SQLiteStatement

                statement.bindLong(1, firstInt.toLong())

                statement.bindLong(2, secondInt.toLong())

                statement.bindLong(3, thirdInt.toLong())

                return Unit
            }

            // Apart from kind 0, this is the only branch that prepares and runs its own statement.
            2 -> {

                val connection = argument as SQLiteConnection

                // The integers play different roles than in kind 0: firstInt goes to userReaction,
                // secondInt goes to likes, and mstaId = thirdInt picks the row. If no event row
                // has that mstaId, the update changes nothing and SQLite raises no error.
                val statement = connection.prepare(
                    "UPDATE event " +
                        "SET userReaction = ?," +
                        " likes = ?" +
                        " WHERE mstaId = ?"
                )

                try {

                    statement.bindLong(1, firstInt.toLong())

                    statement.bindLong(2, secondInt.toLong())

                    statement.bindLong(3, thirdInt.toLong())

                    // One step runs the update. Its Boolean result is ignored because an UPDATE
                    // returns no rows.
                    statement.step()

                } finally {

                    // finally closes the statement even if a bind or the step throws.
                    statement.close()
                }

                return Unit
            }

            // Kinds 3, 4 and 5 and the else branch bind exactly like kind 1. Nothing in this
            // method tells those kinds apart.
            3 -> {

                val statement = argument as SQLiteStatement

                statement.bindLong(1, firstInt.toLong())

                statement.bindLong(2, secondInt.toLong())

                statement.bindLong(3, thirdInt.toLong())

                return Unit
            }

            4 -> {

                val statement = argument as SQLiteStatement

                statement.bindLong(1, firstInt.toLong())

                statement.bindLong(2, secondInt.toLong())

                statement.bindLong(3, thirdInt.toLong())

                return Unit
            }

            5 -> {

                val statement = argument as SQLiteStatement

                statement.bindLong(1, firstInt.toLong())

                statement.bindLong(2, secondInt.toLong())

                statement.bindLong(3, thirdInt.toLong())

                return Unit
            }

            else -> {

                // Any kind not listed, including negative values, lands here and is treated as a
                // binder, not as an error.
                val statement = argument as SQLiteStatement

                statement.bindLong(1, firstInt.toLong())

                statement.bindLong(2, secondInt.toLong())

                statement.bindLong(3, thirdInt.toLong())

                // Unit satisfies the non-null Any result when nothing is produced.
                return Unit
            }
        }
    }
}
