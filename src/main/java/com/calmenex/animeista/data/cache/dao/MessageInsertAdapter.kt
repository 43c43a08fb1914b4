/*
 * Saves one Message into the Message table as a single flat row. createQuery supplies an INSERT OR
 * REPLACE statement with 59 columns and 59 placeholders. The Room insert machinery prepares that
 * statement, then calls bind once per entity to fill every placeholder from the matching property
 * before it runs the statement. The only link between the two methods is position: the Nth column
 * named in the SQL gets the value bound at index N. Nullable properties become SQL NULL, Booleans
 * become 1 or 0, and Ints are widened to Long.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Message

@Suppress("ClassName", "UNCHECKED_CAST")
internal class MessageInsertAdapter() : EntityInsertAdapter<Message>() {
  /**
   * OR REPLACE means a row that clashes with an existing one on the primary key or a unique
   * constraint deletes the old row and stores this one, so saving the same message again
   * overwrites it instead of failing. Adding or removing a column means changing three things
   * together: the column list, the number of question marks, and the indexes used in bind.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Message` (`mstaId`,`clientId`,`authorId`,`recipientId`,`recipientType`,`body`,`type`,`gifId`,`gifPreviewId`,`gifSource`,`stickerId`,`stickerImage`,`replyToMessageId`,`sentAt`,`updatedAt`,`status`,`pinned`,`reactions`,`isSending`,`isUnsent`,`isSeen`,`isHighlighted`,`photos`,`photosWidths`,`photosHeights`,`video`,`videoDuration`,`videoThumbnail`,`videoThumbnailWidth`,`videoThumbnailHeight`,`voiceNote`,`voiceNoteDuration`,`replyToMessageMessageBody`,`replyToMessageAuthorDisplayName`,`replyToMessageMessageType`,`replyToMessageMessageStatus`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorComments`,`authorIsFollowed`,`authorIsFollowing`,`emoji1`,`emoji1Stat`,`emoji2`,`emoji2Stat`,`emoji3`,`emoji3Stat`,`userReaction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * SQLite parameter indexes start at 1, and each property is bound at the index of its column in
   * the query. For example, clientId is the second column named, so it goes to index 2. Every one
   * of the 59 indexes is bound on each call, whether with a value or with NULL.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Message) {
    // mstaId is the one value bound with no null check, so it is always stored as an integer.
    // toLong is needed because integers are bound as 64-bit values.
    statement.bindLong(1, entity.mstaId.toLong())
    // The property is read once into a local variable. This lets the null check smart-cast the
    // local to non-null, and the value tested is the same value that gets bound.
    val _tmpClientId: String? = entity.clientId
    if (_tmpClientId == null) {
      // A null property is stored as SQL NULL, not as an empty string or zero, so readers can tell
      // a missing value from a blank one.
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpClientId)
    }
    val _tmpAuthorId: Int? = entity.authorId
    if (_tmpAuthorId == null) {
      statement.bindNull(3)
    } else {
      // Widening an Int to Long loses nothing. For example, an authorId of 42 is bound as 42L at
      // index 3.
      statement.bindLong(3, _tmpAuthorId.toLong())
    }
    val _tmpRecipientId: Int? = entity.recipientId
    if (_tmpRecipientId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpRecipientId.toLong())
    }
    val _tmpRecipientType: Int? = entity.recipientType
    if (_tmpRecipientType == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpRecipientType.toLong())
    }
    val _tmpBody: String? = entity.body
    if (_tmpBody == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpBody)
    }
    val _tmpType: Int? = entity.type
    if (_tmpType == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpType.toLong())
    }
    val _tmpGifId: String? = entity.gifId
    if (_tmpGifId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpGifId)
    }
    val _tmpGifPreviewId: String? = entity.gifPreviewId
    if (_tmpGifPreviewId == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpGifPreviewId)
    }
    val _tmpGifSource: String? = entity.gifSource
    if (_tmpGifSource == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpGifSource)
    }
    val _tmpStickerId: Int? = entity.stickerId
    if (_tmpStickerId == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpStickerId.toLong())
    }
    val _tmpStickerImage: String? = entity.stickerImage
    if (_tmpStickerImage == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpStickerImage)
    }
    val _tmpReplyToMessageId: Int? = entity.replyToMessageId
    if (_tmpReplyToMessageId == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpReplyToMessageId.toLong())
    }
    // sentAt and updatedAt go in as text exactly as the entity holds them. Nothing here parses,
    // checks or reformats them, so any ordering or comparison on these columns depends on the
    // string form the caller supplies.
    val _tmpSentAt: String? = entity.sentAt
    if (_tmpSentAt == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpSentAt)
    }
    val _tmpUpdatedAt: String? = entity.updatedAt
    if (_tmpUpdatedAt == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpUpdatedAt)
    }
    val _tmpStatus: Int? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpStatus.toLong())
    }
    // pinned and reactions are stored as integers as given. This method does not limit their range
    // or check them against any other column.
    val _tmpPinned: Int? = entity.pinned
    if (_tmpPinned == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpPinned.toLong())
    }
    val _tmpReactions: Int? = entity.reactions
    if (_tmpReactions == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpReactions.toLong())
    }
    val _tmpIsSending: Boolean? = entity.isSending
    // SQLite has no boolean type, so the nullable flag becomes 1 for true, 0 for false, or stays
    // null. For example, isSending = true binds 1 at index 19, and isSending = null binds NULL at
    // index 19.
    val _tmp: Int? = if (_tmpIsSending != null) if (_tmpIsSending) 1 else 0 else null
    if (_tmp == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmp.toLong())
    }
    val _tmpIsUnsent: Boolean? = entity.isUnsent
    val _tmp_1: Int? = if (_tmpIsUnsent != null) if (_tmpIsUnsent) 1 else 0 else null
    if (_tmp_1 == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmp_1.toLong())
    }
    val _tmpIsSeen: Boolean? = entity.isSeen
    val _tmp_2: Int? = if (_tmpIsSeen != null) if (_tmpIsSeen) 1 else 0 else null
    if (_tmp_2 == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmp_2.toLong())
    }
    val _tmpIsHighlighted: Boolean? = entity.isHighlighted
    val _tmp_3: Int? = if (_tmpIsHighlighted != null) if (_tmpIsHighlighted) 1 else 0 else null
    if (_tmp_3 == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmp_3.toLong())
    }
    // photos, photosWidths and photosHeights are three separate text columns. No splitting or
    // joining happens here, so keeping the entries in the three strings in step is up to whoever
    // builds the Message.
    val _tmpPhotos: String? = entity.photos
    if (_tmpPhotos == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpPhotos)
    }
    val _tmpPhotosWidths: String? = entity.photosWidths
    if (_tmpPhotosWidths == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpPhotosWidths)
    }
    val _tmpPhotosHeights: String? = entity.photosHeights
    if (_tmpPhotosHeights == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpPhotosHeights)
    }
    val _tmpVideo: String? = entity.video
    if (_tmpVideo == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpVideo)
    }
    // Every video field, including the thumbnail size, is bound on its own. A message with no
    // video gets NULL in all five of these columns only if each of the five properties is null.
    val _tmpVideoDuration: Int? = entity.videoDuration
    if (_tmpVideoDuration == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, _tmpVideoDuration.toLong())
    }
    val _tmpVideoThumbnail: String? = entity.videoThumbnail
    if (_tmpVideoThumbnail == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpVideoThumbnail)
    }
    val _tmpVideoThumbnailWidth: Int? = entity.videoThumbnailWidth
    if (_tmpVideoThumbnailWidth == null) {
      statement.bindNull(29)
    } else {
      statement.bindLong(29, _tmpVideoThumbnailWidth.toLong())
    }
    val _tmpVideoThumbnailHeight: Int? = entity.videoThumbnailHeight
    if (_tmpVideoThumbnailHeight == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, _tmpVideoThumbnailHeight.toLong())
    }
    val _tmpVoiceNote: String? = entity.voiceNote
    if (_tmpVoiceNote == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, _tmpVoiceNote)
    }
    val _tmpVoiceNoteDuration: Int? = entity.voiceNoteDuration
    if (_tmpVoiceNoteDuration == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmpVoiceNoteDuration.toLong())
    }
    // The reply's body, author name, type and status are copied into this same row. Nothing in
    // this method reads or writes the replied-to message's own row, so these columns keep whatever
    // the entity carried at save time.
    val _tmpReplyToMessageMessageBody: String? = entity.replyToMessageMessageBody
    if (_tmpReplyToMessageMessageBody == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpReplyToMessageMessageBody)
    }
    val _tmpReplyToMessageAuthorDisplayName: String? = entity.replyToMessageAuthorDisplayName
    if (_tmpReplyToMessageAuthorDisplayName == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpReplyToMessageAuthorDisplayName)
    }
    val _tmpReplyToMessageMessageType: Int? = entity.replyToMessageMessageType
    if (_tmpReplyToMessageMessageType == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmpReplyToMessageMessageType.toLong())
    }
    val _tmpReplyToMessageMessageStatus: Int? = entity.replyToMessageMessageStatus
    if (_tmpReplyToMessageMessageStatus == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, _tmpReplyToMessageMessageStatus.toLong())
    }
    // The author's profile data is stored on each message row. Two messages from the same author
    // can therefore hold different author details if they were saved from different entity states.
    val _tmpAuthorUsername: String? = entity.authorUsername
    if (_tmpAuthorUsername == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpAuthorUsername)
    }
    val _tmpAuthorDisplayName: String? = entity.authorDisplayName
    if (_tmpAuthorDisplayName == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpAuthorDisplayName)
    }
    val _tmpAuthorIntro: String? = entity.authorIntro
    if (_tmpAuthorIntro == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, _tmpAuthorIntro)
    }
    val _tmpAuthorProfilePicture: String? = entity.authorProfilePicture
    if (_tmpAuthorProfilePicture == null) {
      statement.bindNull(40)
    } else {
      statement.bindText(40, _tmpAuthorProfilePicture)
    }
    val _tmpAuthorGoogleProfilePicture: String? = entity.authorGoogleProfilePicture
    if (_tmpAuthorGoogleProfilePicture == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, _tmpAuthorGoogleProfilePicture)
    }
    val _tmpAuthorProfileCover: String? = entity.authorProfileCover
    if (_tmpAuthorProfileCover == null) {
      statement.bindNull(42)
    } else {
      statement.bindText(42, _tmpAuthorProfileCover)
    }
    val _tmpAuthorJoinedAt: String? = entity.authorJoinedAt
    if (_tmpAuthorJoinedAt == null) {
      statement.bindNull(43)
    } else {
      statement.bindText(43, _tmpAuthorJoinedAt)
    }
    val _tmpAuthorMembership: String? = entity.authorMembership
    if (_tmpAuthorMembership == null) {
      statement.bindNull(44)
    } else {
      statement.bindText(44, _tmpAuthorMembership)
    }
    val _tmpAuthorAcctStatus: String? = entity.authorAcctStatus
    if (_tmpAuthorAcctStatus == null) {
      statement.bindNull(45)
    } else {
      statement.bindText(45, _tmpAuthorAcctStatus)
    }
    // These author counts are bound as integers. Because they are widened to Long, any Int value,
    // including a negative one, is stored unchanged.
    val _tmpAuthorStars: Int? = entity.authorStars
    if (_tmpAuthorStars == null) {
      statement.bindNull(46)
    } else {
      statement.bindLong(46, _tmpAuthorStars.toLong())
    }
    val _tmpAuthorFollowing: Int? = entity.authorFollowing
    if (_tmpAuthorFollowing == null) {
      statement.bindNull(47)
    } else {
      statement.bindLong(47, _tmpAuthorFollowing.toLong())
    }
    val _tmpAuthorFollowers: Int? = entity.authorFollowers
    if (_tmpAuthorFollowers == null) {
      statement.bindNull(48)
    } else {
      statement.bindLong(48, _tmpAuthorFollowers.toLong())
    }
    val _tmpAuthorPosts: Int? = entity.authorPosts
    if (_tmpAuthorPosts == null) {
      statement.bindNull(49)
    } else {
      statement.bindLong(49, _tmpAuthorPosts.toLong())
    }
    val _tmpAuthorComments: Int? = entity.authorComments
    if (_tmpAuthorComments == null) {
      statement.bindNull(50)
    } else {
      statement.bindLong(50, _tmpAuthorComments.toLong())
    }
    val _tmpAuthorIsFollowed: Boolean? = entity.authorIsFollowed
    // Same three-way Boolean conversion as above; the expression only spans two lines.
    // authorIsFollowed = false binds 0 at index 51.
    val _tmp_4: Int? = if (_tmpAuthorIsFollowed != null) if (_tmpAuthorIsFollowed) 1 else 0 else
        null
    if (_tmp_4 == null) {
      statement.bindNull(51)
    } else {
      statement.bindLong(51, _tmp_4.toLong())
    }
    val _tmpAuthorIsFollowing: Boolean? = entity.authorIsFollowing
    val _tmp_5: Int? = if (_tmpAuthorIsFollowing != null) if (_tmpAuthorIsFollowing) 1 else 0 else
        null
    if (_tmp_5 == null) {
      statement.bindNull(52)
    } else {
      statement.bindLong(52, _tmp_5.toLong())
    }
    // Each emoji is paired with its count at the next index: emoji1 and its count at 53 and 54,
    // emoji2 at 55 and 56, emoji3 at 57 and 58. Swapping an index pair would store text in a count
    // column and a count in a text column.
    val _tmpEmoji1: String? = entity.emoji1
    if (_tmpEmoji1 == null) {
      statement.bindNull(53)
    } else {
      statement.bindText(53, _tmpEmoji1)
    }
    val _tmpEmoji1Stat: Int? = entity.emoji1Stat
    if (_tmpEmoji1Stat == null) {
      statement.bindNull(54)
    } else {
      statement.bindLong(54, _tmpEmoji1Stat.toLong())
    }
    val _tmpEmoji2: String? = entity.emoji2
    if (_tmpEmoji2 == null) {
      statement.bindNull(55)
    } else {
      statement.bindText(55, _tmpEmoji2)
    }
    val _tmpEmoji2Stat: Int? = entity.emoji2Stat
    if (_tmpEmoji2Stat == null) {
      statement.bindNull(56)
    } else {
      statement.bindLong(56, _tmpEmoji2Stat.toLong())
    }
    val _tmpEmoji3: String? = entity.emoji3
    if (_tmpEmoji3 == null) {
      statement.bindNull(57)
    } else {
      statement.bindText(57, _tmpEmoji3)
    }
    val _tmpEmoji3Stat: Int? = entity.emoji3Stat
    if (_tmpEmoji3Stat == null) {
      statement.bindNull(58)
    } else {
      statement.bindLong(58, _tmpEmoji3Stat.toLong())
    }
    // userReaction fills index 59, the last placeholder. The highest index bound must equal the
    // number of question marks in createQuery.
    val _tmpUserReaction: String? = entity.userReaction
    if (_tmpUserReaction == null) {
      statement.bindNull(59)
    } else {
      statement.bindText(59, _tmpUserReaction)
    }
  }
}
