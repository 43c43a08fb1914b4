/*
 * Two private extension functions on a SQLite connection run a raw Room query and turn every
 * result row into a model object: one builds Message values, the other ChatGroup values. Both
 * follow the same path. They prepare a statement from the query's SQL, let the query bind its
 * arguments, and look up each needed column index by name once. They then step through the rows,
 * reading each column with a null check and converting integer columns with getLong().toInt(), and
 * turn flag columns into Boolean by comparing with zero. Once column lookup begins, the statement
 * is closed in a finally block whether mapping finishes or throws, and each call returns a new
 * list in the order the rows arrive.
 */
package app.post.dao

import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.ChatGroup
import app.model.Message

// Reads chat message rows and chat group rows from a database connection into lists of model objects.
private fun SQLiteConnection.executeForMessages(query: RoomRawQuery): List<Message> {
    // The prepared statement serves as the row cursor for the whole function. It must be bound
    // before the first step() and closed when mapping ends, and the finally block below handles
    // the closing.
    val cursor = prepare(query.sql)
    // The query carries its own binding function, which fills the statement's placeholders. It has
    // to run here, after prepare and before any step(), because stepping runs the statement with
    // whatever values are bound at that moment.
    query.getBindingFunction().invoke(cursor)
    // The list grows as rows are read, so it stays empty when the query matches nothing, and the
    // caller receives it as a fresh list.
    val result = ArrayList<Message>()
    try {
        // Every index is resolved by name before the first row is fetched, so the loop does only
        // positional reads and the column order in the SQL does not matter. A query that lacks one
        // of these names throws here, even if it would return no rows. Because this happens inside
        // try, the statement is still closed.
        val i_mstaId = getColumnIndexOrThrow(cursor, "mstaId")
        val i_clientId = getColumnIndexOrThrow(cursor, "clientId")
        val i_authorId = getColumnIndexOrThrow(cursor, "authorId")
        val i_recipientId = getColumnIndexOrThrow(cursor, "recipientId")
        val i_recipientType = getColumnIndexOrThrow(cursor, "recipientType")
        val i_body = getColumnIndexOrThrow(cursor, "body")
        val i_type = getColumnIndexOrThrow(cursor, "type")
        val i_gifId = getColumnIndexOrThrow(cursor, "gifId")
        val i_gifPreviewId = getColumnIndexOrThrow(cursor, "gifPreviewId")
        val i_gifSource = getColumnIndexOrThrow(cursor, "gifSource")
        val i_stickerId = getColumnIndexOrThrow(cursor, "stickerId")
        val i_stickerImage = getColumnIndexOrThrow(cursor, "stickerImage")
        val i_replyToMessageId = getColumnIndexOrThrow(cursor, "replyToMessageId")
        val i_sentAt = getColumnIndexOrThrow(cursor, "sentAt")
        val i_updatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
        val i_status = getColumnIndexOrThrow(cursor, "status")
        val i_pinned = getColumnIndexOrThrow(cursor, "pinned")
        val i_reactions = getColumnIndexOrThrow(cursor, "reactions")
        val i_isSending = getColumnIndexOrThrow(cursor, "isSending")
        val i_isUnsent = getColumnIndexOrThrow(cursor, "isUnsent")
        val i_isSeen = getColumnIndexOrThrow(cursor, "isSeen")
        val i_isHighlighted = getColumnIndexOrThrow(cursor, "isHighlighted")
        val i_photos = getColumnIndexOrThrow(cursor, "photos")
        val i_photosWidths = getColumnIndexOrThrow(cursor, "photosWidths")
        val i_photosHeights = getColumnIndexOrThrow(cursor, "photosHeights")
        val i_video = getColumnIndexOrThrow(cursor, "video")
        val i_videoDuration = getColumnIndexOrThrow(cursor, "videoDuration")
        val i_videoThumbnail = getColumnIndexOrThrow(cursor, "videoThumbnail")
        val i_videoThumbnailWidth = getColumnIndexOrThrow(cursor, "videoThumbnailWidth")
        val i_videoThumbnailHeight = getColumnIndexOrThrow(cursor, "videoThumbnailHeight")
        val i_voiceNote = getColumnIndexOrThrow(cursor, "voiceNote")
        val i_voiceNoteDuration = getColumnIndexOrThrow(cursor, "voiceNoteDuration")
        val i_replyToMessageMessageBody = getColumnIndexOrThrow(cursor, "replyToMessageMessageBody")
        val i_replyToMessageAuthorDisplayName = getColumnIndexOrThrow(cursor, "replyToMessageAuthorDisplayName")
        val i_replyToMessageMessageType = getColumnIndexOrThrow(cursor, "replyToMessageMessageType")
        val i_replyToMessageMessageStatus = getColumnIndexOrThrow(cursor, "replyToMessageMessageStatus")
        val i_authorUsername = getColumnIndexOrThrow(cursor, "authorUsername")
        val i_authorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")
        val i_authorIntro = getColumnIndexOrThrow(cursor, "authorIntro")
        val i_authorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")
        val i_authorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")
        val i_authorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")
        val i_authorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")
        val i_authorMembership = getColumnIndexOrThrow(cursor, "authorMembership")
        val i_authorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")
        val i_authorStars = getColumnIndexOrThrow(cursor, "authorStars")
        val i_authorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")
        val i_authorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")
        val i_authorPosts = getColumnIndexOrThrow(cursor, "authorPosts")
        val i_authorComments = getColumnIndexOrThrow(cursor, "authorComments")
        val i_authorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")
        val i_authorIsFollowing = getColumnIndexOrThrow(cursor, "authorIsFollowing")
        val i_emoji1 = getColumnIndexOrThrow(cursor, "emoji1")
        val i_emoji1Stat = getColumnIndexOrThrow(cursor, "emoji1Stat")
        val i_emoji2 = getColumnIndexOrThrow(cursor, "emoji2")
        val i_emoji2Stat = getColumnIndexOrThrow(cursor, "emoji2Stat")
        val i_emoji3 = getColumnIndexOrThrow(cursor, "emoji3")
        val i_emoji3Stat = getColumnIndexOrThrow(cursor, "emoji3Stat")
        val i_userReaction = getColumnIndexOrThrow(cursor, "userReaction")
        // step() moves to the next row and returns false once the rows run out. With zero rows the
        // body never runs and the empty list is returned.
        while (cursor.step()) {
            // mstaId is the only column in this loop read without an isNull check, so it is taken
            // as always present. toInt() keeps the low 32 bits, so a stored 4294967301 becomes 5.
            val mstaId_ = cursor.getLong(i_mstaId).toInt()
            // Every nullable column uses the same guard: check isNull first and yield Kotlin null,
            // otherwise read the value. A SQL NULL therefore reaches the model as null instead of
            // an empty string or zero.
            val clientId_ = if (cursor.isNull(i_clientId)) null else cursor.getText(i_clientId)
            // Numeric ids and codes are stored as 64-bit integers but land in Int fields through
            // toInt(). A value above Int.MAX_VALUE would wrap instead of failing.
            val authorId_ = if (cursor.isNull(i_authorId)) null else cursor.getLong(i_authorId).toInt()
            val recipientId_ = if (cursor.isNull(i_recipientId)) null else cursor.getLong(i_recipientId).toInt()
            val recipientType_ = if (cursor.isNull(i_recipientType)) null else cursor.getLong(i_recipientType).toInt()
            val body_ = if (cursor.isNull(i_body)) null else cursor.getText(i_body)
            val type_ = if (cursor.isNull(i_type)) null else cursor.getLong(i_type).toInt()
            val gifId_ = if (cursor.isNull(i_gifId)) null else cursor.getText(i_gifId)
            val gifPreviewId_ = if (cursor.isNull(i_gifPreviewId)) null else cursor.getText(i_gifPreviewId)
            val gifSource_ = if (cursor.isNull(i_gifSource)) null else cursor.getText(i_gifSource)
            val stickerId_ = if (cursor.isNull(i_stickerId)) null else cursor.getLong(i_stickerId).toInt()
            val stickerImage_ = if (cursor.isNull(i_stickerImage)) null else cursor.getText(i_stickerImage)
            val replyToMessageId_ = if (cursor.isNull(i_replyToMessageId)) null else cursor.getLong(i_replyToMessageId).toInt()
            // sentAt and updatedAt are copied as raw text without any parsing. Whatever date
            // format the column holds passes straight into Message, and an unparsable value does
            // not fail here.
            val sentAt_ = if (cursor.isNull(i_sentAt)) null else cursor.getText(i_sentAt)
            val updatedAt_ = if (cursor.isNull(i_updatedAt)) null else cursor.getText(i_updatedAt)
            val status_ = if (cursor.isNull(i_status)) null else cursor.getLong(i_status).toInt()
            val pinned_ = if (cursor.isNull(i_pinned)) null else cursor.getLong(i_pinned).toInt()
            val reactions_ = if (cursor.isNull(i_reactions)) null else cursor.getLong(i_reactions).toInt()
            // The flag columns become a three-state Boolean. NULL stays null, 0 becomes false, and
            // any other integer becomes true, so both 1 and 2 read as true. Going through toInt()
            // first means a stored 4294967296 truncates to 0 and reads as false.
            val isSending_ = cursor.isNull(i_isSending).let { if (it) null else cursor.getLong(i_isSending).toInt() }?.let { it != 0 }
            val isUnsent_ = cursor.isNull(i_isUnsent).let { if (it) null else cursor.getLong(i_isUnsent).toInt() }?.let { it != 0 }
            val isSeen_ = cursor.isNull(i_isSeen).let { if (it) null else cursor.getLong(i_isSeen).toInt() }?.let { it != 0 }
            val isHighlighted_ = cursor.isNull(i_isHighlighted).let { if (it) null else cursor.getLong(i_isHighlighted).toInt() }?.let { it != 0 }
            // photos, photosWidths and photosHeights are read as three separate text values and
            // left unsplit. Pairing each photo with its size is left to whoever consumes the
            // Message, and any of the three can be null on its own.
            val photos_ = if (cursor.isNull(i_photos)) null else cursor.getText(i_photos)
            val photosWidths_ = if (cursor.isNull(i_photosWidths)) null else cursor.getText(i_photosWidths)
            val photosHeights_ = if (cursor.isNull(i_photosHeights)) null else cursor.getText(i_photosHeights)
            val video_ = if (cursor.isNull(i_video)) null else cursor.getText(i_video)
            // Durations and thumbnail dimensions are integer columns with the same null guard. A
            // message with no video or voice note simply gets nulls in these fields.
            val videoDuration_ = if (cursor.isNull(i_videoDuration)) null else cursor.getLong(i_videoDuration).toInt()
            val videoThumbnail_ = if (cursor.isNull(i_videoThumbnail)) null else cursor.getText(i_videoThumbnail)
            val videoThumbnailWidth_ = if (cursor.isNull(i_videoThumbnailWidth)) null else cursor.getLong(i_videoThumbnailWidth).toInt()
            val videoThumbnailHeight_ = if (cursor.isNull(i_videoThumbnailHeight)) null else cursor.getLong(i_videoThumbnailHeight).toInt()
            val voiceNote_ = if (cursor.isNull(i_voiceNote)) null else cursor.getText(i_voiceNote)
            val voiceNoteDuration_ = if (cursor.isNull(i_voiceNoteDuration)) null else cursor.getLong(i_voiceNoteDuration).toInt()
            // The replyToMessage columns are read straight into flat fields of the same Message,
            // not into a nested object. Each one is nullable independently of replyToMessageId, so
            // a row can carry an id with no body, or the reverse.
            val replyToMessageMessageBody_ = if (cursor.isNull(i_replyToMessageMessageBody)) null else cursor.getText(i_replyToMessageMessageBody)
            val replyToMessageAuthorDisplayName_ = if (cursor.isNull(i_replyToMessageAuthorDisplayName)) null else cursor.getText(i_replyToMessageAuthorDisplayName)
            val replyToMessageMessageType_ = if (cursor.isNull(i_replyToMessageMessageType)) null else cursor.getLong(i_replyToMessageMessageType).toInt()
            val replyToMessageMessageStatus_ = if (cursor.isNull(i_replyToMessageMessageStatus)) null else cursor.getLong(i_replyToMessageMessageStatus).toInt()
            // The author columns are copied flat into the Message as well. The string fields,
            // including joinedAt, membership and account status, are kept as raw text, and the
            // count fields go through toInt().
            val authorUsername_ = if (cursor.isNull(i_authorUsername)) null else cursor.getText(i_authorUsername)
            val authorDisplayName_ = if (cursor.isNull(i_authorDisplayName)) null else cursor.getText(i_authorDisplayName)
            val authorIntro_ = if (cursor.isNull(i_authorIntro)) null else cursor.getText(i_authorIntro)
            val authorProfilePicture_ = if (cursor.isNull(i_authorProfilePicture)) null else cursor.getText(i_authorProfilePicture)
            val authorGoogleProfilePicture_ = if (cursor.isNull(i_authorGoogleProfilePicture)) null else cursor.getText(i_authorGoogleProfilePicture)
            val authorProfileCover_ = if (cursor.isNull(i_authorProfileCover)) null else cursor.getText(i_authorProfileCover)
            val authorJoinedAt_ = if (cursor.isNull(i_authorJoinedAt)) null else cursor.getText(i_authorJoinedAt)
            val authorMembership_ = if (cursor.isNull(i_authorMembership)) null else cursor.getText(i_authorMembership)
            val authorAcctStatus_ = if (cursor.isNull(i_authorAcctStatus)) null else cursor.getText(i_authorAcctStatus)
            val authorStars_ = if (cursor.isNull(i_authorStars)) null else cursor.getLong(i_authorStars).toInt()
            val authorFollowing_ = if (cursor.isNull(i_authorFollowing)) null else cursor.getLong(i_authorFollowing).toInt()
            val authorFollowers_ = if (cursor.isNull(i_authorFollowers)) null else cursor.getLong(i_authorFollowers).toInt()
            val authorPosts_ = if (cursor.isNull(i_authorPosts)) null else cursor.getLong(i_authorPosts).toInt()
            val authorComments_ = if (cursor.isNull(i_authorComments)) null else cursor.getLong(i_authorComments).toInt()
            // The two author follow flags use the same three-state conversion as the message
            // flags, so an unknown relation stays null instead of becoming false.
            val authorIsFollowed_ = cursor.isNull(i_authorIsFollowed).let { if (it) null else cursor.getLong(i_authorIsFollowed).toInt() }?.let { it != 0 }
            val authorIsFollowing_ = cursor.isNull(i_authorIsFollowing).let { if (it) null else cursor.getLong(i_authorIsFollowing).toInt() }?.let { it != 0 }
            // The three emoji columns and their counts are read as pairs, but each side is
            // null-checked separately. An emoji can come back with a null count, and a count can
            // come back with a null emoji.
            val emoji1_ = if (cursor.isNull(i_emoji1)) null else cursor.getText(i_emoji1)
            val emoji1Stat_ = if (cursor.isNull(i_emoji1Stat)) null else cursor.getLong(i_emoji1Stat).toInt()
            val emoji2_ = if (cursor.isNull(i_emoji2)) null else cursor.getText(i_emoji2)
            val emoji2Stat_ = if (cursor.isNull(i_emoji2Stat)) null else cursor.getLong(i_emoji2Stat).toInt()
            val emoji3_ = if (cursor.isNull(i_emoji3)) null else cursor.getText(i_emoji3)
            val emoji3Stat_ = if (cursor.isNull(i_emoji3Stat)) null else cursor.getLong(i_emoji3Stat).toInt()
            val userReaction_ = if (cursor.isNull(i_userReaction)) null else cursor.getText(i_userReaction)
            // Named arguments tie each value to its field by name, so the long argument list does
            // not depend on the column order above. One Message is appended per row, and the list
            // keeps the order set by the SQL.
            result += Message(mstaId = mstaId_, clientId = clientId_, authorId = authorId_, recipientId = recipientId_, recipientType = recipientType_, body = body_, type = type_, gifId = gifId_, gifPreviewId = gifPreviewId_, gifSource = gifSource_, stickerId = stickerId_, stickerImage = stickerImage_, replyToMessageId = replyToMessageId_, sentAt = sentAt_, updatedAt = updatedAt_, status = status_, pinned = pinned_, reactions = reactions_, isSending = isSending_, isUnsent = isUnsent_, isSeen = isSeen_, isHighlighted = isHighlighted_, photos = photos_, photosWidths = photosWidths_, photosHeights = photosHeights_, video = video_, videoDuration = videoDuration_, videoThumbnail = videoThumbnail_, videoThumbnailWidth = videoThumbnailWidth_, videoThumbnailHeight = videoThumbnailHeight_, voiceNote = voiceNote_, voiceNoteDuration = voiceNoteDuration_, replyToMessageMessageBody = replyToMessageMessageBody_, replyToMessageAuthorDisplayName = replyToMessageAuthorDisplayName_, replyToMessageMessageType = replyToMessageMessageType_, replyToMessageMessageStatus = replyToMessageMessageStatus_, authorUsername = authorUsername_, authorDisplayName = authorDisplayName_, authorIntro = authorIntro_, authorProfilePicture = authorProfilePicture_, authorGoogleProfilePicture = authorGoogleProfilePicture_, authorProfileCover = authorProfileCover_, authorJoinedAt = authorJoinedAt_, authorMembership = authorMembership_, authorAcctStatus = authorAcctStatus_, authorStars = authorStars_, authorFollowing = authorFollowing_, authorFollowers = authorFollowers_, authorPosts = authorPosts_, authorComments = authorComments_, authorIsFollowed = authorIsFollowed_, authorIsFollowing = authorIsFollowing_, emoji1 = emoji1_, emoji1Stat = emoji1Stat_, emoji2 = emoji2_, emoji2Stat = emoji2Stat_, emoji3 = emoji3_, emoji3Stat = emoji3Stat_, userReaction = userReaction_)
        }
    } finally {
        // Closing in finally releases the statement both after the last row and when a column
        // lookup or a row read throws. The exception still propagates to the caller after the
        // close.
        cursor.close()
    }
    // The list is returned only after the statement has been closed. The caller gets the fully
    // built list and no open database resource.
    return result
}

private fun SQLiteConnection.executeForGroups(query: RoomRawQuery): List<ChatGroup> {
    // Group mapping starts the same way: prepare a statement from the raw SQL, which becomes the
    // cursor that the finally block closes.
    val cursor = prepare(query.sql)
    // Placeholder values are applied here through the query's own binding function, before any row
    // is stepped, just as in message mapping.
    query.getBindingFunction().invoke(cursor)
    // This list comes back empty when no group row matches.
    val result = ArrayList<ChatGroup>()
    try {
        // The group's column indexes are all looked up before the first step(). A missing name
        // throws at once, inside try, so the statement is still released.
        val i_id = getColumnIndexOrThrow(cursor, "id")
        val i_mstaId = getColumnIndexOrThrow(cursor, "mstaId")
        val i_creatorId = getColumnIndexOrThrow(cursor, "creatorId")
        val i_name = getColumnIndexOrThrow(cursor, "name")
        val i_intro = getColumnIndexOrThrow(cursor, "intro")
        val i_language = getColumnIndexOrThrow(cursor, "language")
        val i_type = getColumnIndexOrThrow(cursor, "type")
        val i_members = getColumnIndexOrThrow(cursor, "members")
        val i_icon = getColumnIndexOrThrow(cursor, "icon")
        val i_wallpaper = getColumnIndexOrThrow(cursor, "wallpaper")
        val i_createdAt = getColumnIndexOrThrow(cursor, "createdAt")
        val i_status = getColumnIndexOrThrow(cursor, "status")
        val i_verified = getColumnIndexOrThrow(cursor, "verified")
        val i_joinRequests = getColumnIndexOrThrow(cursor, "joinRequests")
        val i_latestMessage = getColumnIndexOrThrow(cursor, "latestMessage")
        val i_latestMessageSeen = getColumnIndexOrThrow(cursor, "latestMessageSeen")
        val i_latestMessageDelivered = getColumnIndexOrThrow(cursor, "latestMessageDelivered")
        val i_latestMessageUnavailable = getColumnIndexOrThrow(cursor, "latestMessageUnavailable")
        val i_membership = getColumnIndexOrThrow(cursor, "membership")
        val i_membershipStatus = getColumnIndexOrThrow(cursor, "membershipStatus")
        val i_settingsNotifications = getColumnIndexOrThrow(cursor, "settingsNotifications")
        val i_settingsPinned = getColumnIndexOrThrow(cursor, "settingsPinned")
        val i_joinRequestStatus = getColumnIndexOrThrow(cursor, "joinRequestStatus")
        val i_newMessages = getColumnIndexOrThrow(cursor, "newMessages")
        val i_draftedMessage = getColumnIndexOrThrow(cursor, "draftedMessage")
        val i_latestMessageAuthorId = getColumnIndexOrThrow(cursor, "latestMessageAuthorId")
        val i_latestMessageAuthorName = getColumnIndexOrThrow(cursor, "latestMessageAuthorName")
        val i_latestMessageId = getColumnIndexOrThrow(cursor, "latestMessageId")
        val i_latestMessageBody = getColumnIndexOrThrow(cursor, "latestMessageBody")
        val i_latestMessageType = getColumnIndexOrThrow(cursor, "latestMessageType")
        val i_latestMessageStatus = getColumnIndexOrThrow(cursor, "latestMessageStatus")
        val i_latestMessageDate = getColumnIndexOrThrow(cursor, "latestMessageDate")
        val i_creatorUsername = getColumnIndexOrThrow(cursor, "creatorUsername")
        val i_creatorDisplayName = getColumnIndexOrThrow(cursor, "creatorDisplayName")
        val i_creatorIntro = getColumnIndexOrThrow(cursor, "creatorIntro")
        val i_creatorProfilePicture = getColumnIndexOrThrow(cursor, "creatorProfilePicture")
        val i_creatorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "creatorGoogleProfilePicture")
        val i_creatorProfileCover = getColumnIndexOrThrow(cursor, "creatorProfileCover")
        val i_creatorJoinedAt = getColumnIndexOrThrow(cursor, "creatorJoinedAt")
        val i_creatorMembership = getColumnIndexOrThrow(cursor, "creatorMembership")
        val i_creatorAcctStatus = getColumnIndexOrThrow(cursor, "creatorAcctStatus")
        val i_creatorStars = getColumnIndexOrThrow(cursor, "creatorStars")
        val i_creatorBadge = getColumnIndexOrThrow(cursor, "creatorBadge")
        val i_creatorFollowing = getColumnIndexOrThrow(cursor, "creatorFollowing")
        val i_creatorFollowers = getColumnIndexOrThrow(cursor, "creatorFollowers")
        val i_creatorPosts = getColumnIndexOrThrow(cursor, "creatorPosts")
        val i_creatorComments = getColumnIndexOrThrow(cursor, "creatorComments")
        val i_creatorIsFollowed = getColumnIndexOrThrow(cursor, "creatorIsFollowed")
        val i_creatorIsFollowing = getColumnIndexOrThrow(cursor, "creatorIsFollowing")
        val i_sorted = getColumnIndexOrThrow(cursor, "sorted")
        val i_label = getColumnIndexOrThrow(cursor, "label")
        // Each step() yields one group row. The loop ends when step() returns false, and a query
        // with zero rows returns an empty list.
        while (cursor.step()) {
            // id and mstaId are both read without a null check, so the mapping expects them on
            // every row. Both pass through toInt(), which keeps only the low 32 bits.
            val id_ = cursor.getLong(i_id).toInt()
            val mstaId_ = cursor.getLong(i_mstaId).toInt()
            val creatorId_ = if (cursor.isNull(i_creatorId)) null else cursor.getLong(i_creatorId).toInt()
            val name_ = if (cursor.isNull(i_name)) null else cursor.getText(i_name)
            val intro_ = if (cursor.isNull(i_intro)) null else cursor.getText(i_intro)
            val language_ = if (cursor.isNull(i_language)) null else cursor.getText(i_language)
            // Here type is read as text, while message mapping reads a column of the same name as
            // an integer. A change to how either column is stored has to update its own getter.
            val type_ = if (cursor.isNull(i_type)) null else cursor.getText(i_type)
            // members, status and the counters below are integer columns narrowed to Int, each
            // null-guarded so that a missing value stays null.
            val members_ = if (cursor.isNull(i_members)) null else cursor.getLong(i_members).toInt()
            val icon_ = if (cursor.isNull(i_icon)) null else cursor.getText(i_icon)
            val wallpaper_ = if (cursor.isNull(i_wallpaper)) null else cursor.getText(i_wallpaper)
            val createdAt_ = if (cursor.isNull(i_createdAt)) null else cursor.getText(i_createdAt)
            val status_ = if (cursor.isNull(i_status)) null else cursor.getLong(i_status).toInt()
            // verified is kept as a plain Int instead of becoming a Boolean, unlike the creator
            // follow flags. Whatever integer is stored, such as 2, reaches the model unchanged.
            val verified_ = if (cursor.isNull(i_verified)) null else cursor.getLong(i_verified).toInt()
            val joinRequests_ = if (cursor.isNull(i_joinRequests)) null else cursor.getLong(i_joinRequests).toInt()
            // latestMessage and its Seen, Delivered and Unavailable companions are also kept as
            // nullable Ints with no zero test, so the model sees the stored numbers as they are.
            val latestMessage_ = if (cursor.isNull(i_latestMessage)) null else cursor.getLong(i_latestMessage).toInt()
            val latestMessageSeen_ = if (cursor.isNull(i_latestMessageSeen)) null else cursor.getLong(i_latestMessageSeen).toInt()
            val latestMessageDelivered_ = if (cursor.isNull(i_latestMessageDelivered)) null else cursor.getLong(i_latestMessageDelivered).toInt()
            val latestMessageUnavailable_ = if (cursor.isNull(i_latestMessageUnavailable)) null else cursor.getLong(i_latestMessageUnavailable).toInt()
            val membership_ = if (cursor.isNull(i_membership)) null else cursor.getLong(i_membership).toInt()
            val membershipStatus_ = if (cursor.isNull(i_membershipStatus)) null else cursor.getLong(i_membershipStatus).toInt()
            // settingsNotifications and settingsPinned are read as nullable Ints, so a group row
            // with no stored settings yields null for both.
            val settingsNotifications_ = if (cursor.isNull(i_settingsNotifications)) null else cursor.getLong(i_settingsNotifications).toInt()
            val settingsPinned_ = if (cursor.isNull(i_settingsPinned)) null else cursor.getLong(i_settingsPinned).toInt()
            val joinRequestStatus_ = if (cursor.isNull(i_joinRequestStatus)) null else cursor.getLong(i_joinRequestStatus).toInt()
            // newMessages is read without an isNull check, unlike its neighbours, so the query is
            // expected to supply a value for every row.
            val newMessages_ = cursor.getLong(i_newMessages).toInt()
            // draftedMessage is copied as raw text, and a NULL column yields null.
            val draftedMessage_ = if (cursor.isNull(i_draftedMessage)) null else cursor.getText(i_draftedMessage)
            // The latestMessage author, id, body, type and status columns are mapped into flat
            // fields of the ChatGroup. Each is nullable on its own, so a group with no messages
            // can carry nulls in all of them.
            val latestMessageAuthorId_ = if (cursor.isNull(i_latestMessageAuthorId)) null else cursor.getLong(i_latestMessageAuthorId).toInt()
            val latestMessageAuthorName_ = if (cursor.isNull(i_latestMessageAuthorName)) null else cursor.getText(i_latestMessageAuthorName)
            val latestMessageId_ = if (cursor.isNull(i_latestMessageId)) null else cursor.getLong(i_latestMessageId).toInt()
            val latestMessageBody_ = if (cursor.isNull(i_latestMessageBody)) null else cursor.getText(i_latestMessageBody)
            val latestMessageType_ = if (cursor.isNull(i_latestMessageType)) null else cursor.getLong(i_latestMessageType).toInt()
            val latestMessageStatus_ = if (cursor.isNull(i_latestMessageStatus)) null else cursor.getLong(i_latestMessageStatus).toInt()
            // latestMessageDate is passed through as unparsed text, like createdAt above, so its
            // format is whatever the column holds.
            val latestMessageDate_ = if (cursor.isNull(i_latestMessageDate)) null else cursor.getText(i_latestMessageDate)
            // The creator columns are flattened into the ChatGroup in the same way the author
            // columns are for messages. Text fields stay raw strings, and counts such as stars and
            // followers go through toInt().
            val creatorUsername_ = if (cursor.isNull(i_creatorUsername)) null else cursor.getText(i_creatorUsername)
            val creatorDisplayName_ = if (cursor.isNull(i_creatorDisplayName)) null else cursor.getText(i_creatorDisplayName)
            val creatorIntro_ = if (cursor.isNull(i_creatorIntro)) null else cursor.getText(i_creatorIntro)
            val creatorProfilePicture_ = if (cursor.isNull(i_creatorProfilePicture)) null else cursor.getText(i_creatorProfilePicture)
            val creatorGoogleProfilePicture_ = if (cursor.isNull(i_creatorGoogleProfilePicture)) null else cursor.getText(i_creatorGoogleProfilePicture)
            val creatorProfileCover_ = if (cursor.isNull(i_creatorProfileCover)) null else cursor.getText(i_creatorProfileCover)
            val creatorJoinedAt_ = if (cursor.isNull(i_creatorJoinedAt)) null else cursor.getText(i_creatorJoinedAt)
            val creatorMembership_ = if (cursor.isNull(i_creatorMembership)) null else cursor.getText(i_creatorMembership)
            val creatorAcctStatus_ = if (cursor.isNull(i_creatorAcctStatus)) null else cursor.getText(i_creatorAcctStatus)
            val creatorStars_ = if (cursor.isNull(i_creatorStars)) null else cursor.getLong(i_creatorStars).toInt()
            // creatorBadge is a nullable Int here with no Boolean conversion, so any stored number
            // is kept.
            val creatorBadge_ = if (cursor.isNull(i_creatorBadge)) null else cursor.getLong(i_creatorBadge).toInt()
            val creatorFollowing_ = if (cursor.isNull(i_creatorFollowing)) null else cursor.getLong(i_creatorFollowing).toInt()
            val creatorFollowers_ = if (cursor.isNull(i_creatorFollowers)) null else cursor.getLong(i_creatorFollowers).toInt()
            val creatorPosts_ = if (cursor.isNull(i_creatorPosts)) null else cursor.getLong(i_creatorPosts).toInt()
            val creatorComments_ = if (cursor.isNull(i_creatorComments)) null else cursor.getLong(i_creatorComments).toInt()
            // The creator follow flags use the three-state conversion: NULL becomes null, 0
            // becomes false, and any other value becomes true.
            val creatorIsFollowed_ = cursor.isNull(i_creatorIsFollowed).let { if (it) null else cursor.getLong(i_creatorIsFollowed).toInt() }?.let { it != 0 }
            val creatorIsFollowing_ = cursor.isNull(i_creatorIsFollowing).let { if (it) null else cursor.getLong(i_creatorIsFollowing).toInt() }?.let { it != 0 }
            // sorted is kept as a nullable Int and label as nullable text. Nothing in this
            // function orders the list by them; the row order comes from the SQL alone.
            val sorted_ = if (cursor.isNull(i_sorted)) null else cursor.getLong(i_sorted).toInt()
            val label_ = if (cursor.isNull(i_label)) null else cursor.getText(i_label)
            // Named arguments bind each value to its ChatGroup field regardless of the order of
            // the reads above. One group is appended per row.
            result += ChatGroup(id = id_, mstaId = mstaId_, creatorId = creatorId_, name = name_, intro = intro_, language = language_, type = type_, members = members_, icon = icon_, wallpaper = wallpaper_, createdAt = createdAt_, status = status_, verified = verified_, joinRequests = joinRequests_, latestMessage = latestMessage_, latestMessageSeen = latestMessageSeen_, latestMessageDelivered = latestMessageDelivered_, latestMessageUnavailable = latestMessageUnavailable_, membership = membership_, membershipStatus = membershipStatus_, settingsNotifications = settingsNotifications_, settingsPinned = settingsPinned_, joinRequestStatus = joinRequestStatus_, newMessages = newMessages_, draftedMessage = draftedMessage_, latestMessageAuthorId = latestMessageAuthorId_, latestMessageAuthorName = latestMessageAuthorName_, latestMessageId = latestMessageId_, latestMessageBody = latestMessageBody_, latestMessageType = latestMessageType_, latestMessageStatus = latestMessageStatus_, latestMessageDate = latestMessageDate_, creatorUsername = creatorUsername_, creatorDisplayName = creatorDisplayName_, creatorIntro = creatorIntro_, creatorProfilePicture = creatorProfilePicture_, creatorGoogleProfilePicture = creatorGoogleProfilePicture_, creatorProfileCover = creatorProfileCover_, creatorJoinedAt = creatorJoinedAt_, creatorMembership = creatorMembership_, creatorAcctStatus = creatorAcctStatus_, creatorStars = creatorStars_, creatorBadge = creatorBadge_, creatorFollowing = creatorFollowing_, creatorFollowers = creatorFollowers_, creatorPosts = creatorPosts_, creatorComments = creatorComments_, creatorIsFollowed = creatorIsFollowed_, creatorIsFollowing = creatorIsFollowing_, sorted = sorted_, label = label_)
        }
    } finally {
        // The statement is closed on every exit from the try, including a failed column lookup or
        // a failing read.
        cursor.close()
    }
    // The list is handed back only after the statement is closed, so the caller holds no open
    // database resource.
    return result
}
