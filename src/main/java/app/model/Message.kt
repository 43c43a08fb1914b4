package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is bound by its annotation string, not by its Kotlin name, so a property can be
 * renamed freely while the string must keep matching the source key. The reply fields are one
 * case: their keys contain "author_message" while the properties drop "Author". Nearly every field
 * is nullable, so a key that is absent or null still yields a Message, and readers must handle
 * null for each. The few var fields, such as the sending, unsent and seen flags, the reply preview
 * and the three emoji slots with their counts, can be changed in place after the object is built.
 * The other fields change only through copy().
 */
data class Message(
		@b_2("msta_id") var mstaId: Int,
		@b_2("client_id") val clientId: String?,
		@b_2("author_id") val authorId: Int?,
		@b_2("recipient_id") val recipientId: Int?,
		@b_2("recipient_type") val recipientType: Int?,
		@b_2("body") val body: String?,
		@b_2("type") val type: Int?,
		@b_2("gif_id") val gifId: String?,
		@b_2("gif_preview_id") val gifPreviewId: String?,
		@b_2("gif_source") val gifSource: String?,
		@b_2("sticker_id") val stickerId: Int?,
		@b_2("sticker_image") val stickerImage: String?,
		@b_2("reply_to_message_id") val replyToMessageId: Int?,
		@b_2("sent_at") val sentAt: String?,
		@b_2("updated_at") val updatedAt: String?,
		@b_2("status") val status: Int?,
		@b_2("pinned") val pinned: Int?,
		@b_2("reactions") val reactions: Int?,
		@b_2("is_sending") var isSending: Boolean?,
		@b_2("is_unsent") var isUnsent: Boolean?,
		@b_2("is_seen") var isSeen: Boolean?,
		@b_2("is_highlighted") var isHighlighted: Boolean?,
		@b_2("photos") val photos: String?,
		@b_2("photos_widths") val photosWidths: String?,
		@b_2("photos_heights") val photosHeights: String?,
		@b_2("video") val video: String?,
		@b_2("video_duration") val videoDuration: Int?,
		@b_2("video_thumbnail") val videoThumbnail: String?,
		@b_2("video_thumbnail_width") val videoThumbnailWidth: Int?,
		@b_2("video_thumbnail_height") val videoThumbnailHeight: Int?,
		@b_2("voice_note") val voiceNote: String?,
		@b_2("voice_note_duration") val voiceNoteDuration: Int?,
		@b_2("reply_to_message_author_message_body") var replyToMessageMessageBody: String?,
		@b_2("reply_to_message_author_display_name") var replyToMessageAuthorDisplayName: String?,
		@b_2("reply_to_message_author_message_type") var replyToMessageMessageType: Int?,
		@b_2("reply_to_message_author_message_status") var replyToMessageMessageStatus: Int?,
		@b_2("author_username") val authorUsername: String?,
		@b_2("author_display_name") val authorDisplayName: String?,
		@b_2("author_intro") val authorIntro: String?,
		@b_2("author_profile_picture") val authorProfilePicture: String?,
		@b_2("author_google_profile_picture") val authorGoogleProfilePicture: String?,
		@b_2("author_profile_cover") val authorProfileCover: String?,
		@b_2("author_joined_at") val authorJoinedAt: String?,
		@b_2("author_membership") val authorMembership: String?,
		@b_2("author_acct_status") val authorAcctStatus: String?,
		@b_2("author_stars") val authorStars: Int?,
		@b_2("author_following") val authorFollowing: Int?,
		@b_2("author_followers") val authorFollowers: Int?,
		@b_2("author_posts") val authorPosts: Int?,
		@b_2("author_comments") val authorComments: Int?,
		@b_2("author_is_followed") var authorIsFollowed: Boolean?,
		@b_2("author_is_following") var authorIsFollowing: Boolean?,
		@b_2("emoji_1") var emoji1: String?,
		@b_2("emoji_1_stat") var emoji1Stat: Int?,
		@b_2("emoji_2") var emoji2: String?,
		@b_2("emoji_2_stat") var emoji2Stat: Int?,
		@b_2("emoji_3") var emoji3: String?,
		@b_2("emoji_3_stat") var emoji3Stat: Int?,
		@b_2("user_reaction") var userReaction: String?
)
