/*
 * Describes one chat message as Gson reads it from JSON or writes it back, carrying the message
 * itself, optional media and reply details, a snapshot of the author's profile, and reaction data.
 * Each property is bound to a snake_case JSON key by its @SerializedName annotation, so the key,
 * not the Kotlin name, is what must match the payload. Being a data class, its equality, hashing,
 * copy and toString cover every constructor property, including the mutable ones.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Only mstaId is non-nullable, so any other key may be absent or null in the JSON. The var
 * properties can be changed after parsing, while the rest stay fixed once built: mstaId, the
 * sending, unsent, seen and highlighted flags, the four reply-to fields, both author follow flags,
 * the three emoji slots with their counts, and userReaction. Some names differ from their keys,
 * such as replyToMessageMessageBody, which reads reply_to_message_author_message_body. Photos,
 * their widths and their heights are each one String, not a list.
 */
data class Message(
		@SerializedName("msta_id") var mstaId: Int,
		@SerializedName("client_id") val clientId: String?,
		@SerializedName("author_id") val authorId: Int?,
		@SerializedName("recipient_id") val recipientId: Int?,
		@SerializedName("recipient_type") val recipientType: Int?,
		@SerializedName("body") val body: String?,
		@SerializedName("type") val type: Int?,
		@SerializedName("gif_id") val gifId: String?,
		@SerializedName("gif_preview_id") val gifPreviewId: String?,
		@SerializedName("gif_source") val gifSource: String?,
		@SerializedName("sticker_id") val stickerId: Int?,
		@SerializedName("sticker_image") val stickerImage: String?,
		@SerializedName("reply_to_message_id") val replyToMessageId: Int?,
		@SerializedName("sent_at") val sentAt: String?,
		@SerializedName("updated_at") val updatedAt: String?,
		@SerializedName("status") val status: Int?,
		@SerializedName("pinned") val pinned: Int?,
		@SerializedName("reactions") val reactions: Int?,
		@SerializedName("is_sending") var isSending: Boolean?,
		@SerializedName("is_unsent") var isUnsent: Boolean?,
		@SerializedName("is_seen") var isSeen: Boolean?,
		@SerializedName("is_highlighted") var isHighlighted: Boolean?,
		@SerializedName("photos") val photos: String?,
		@SerializedName("photos_widths") val photosWidths: String?,
		@SerializedName("photos_heights") val photosHeights: String?,
		@SerializedName("video") val video: String?,
		@SerializedName("video_duration") val videoDuration: Int?,
		@SerializedName("video_thumbnail") val videoThumbnail: String?,
		@SerializedName("video_thumbnail_width") val videoThumbnailWidth: Int?,
		@SerializedName("video_thumbnail_height") val videoThumbnailHeight: Int?,
		@SerializedName("voice_note") val voiceNote: String?,
		@SerializedName("voice_note_duration") val voiceNoteDuration: Int?,
		@SerializedName("reply_to_message_author_message_body") var replyToMessageMessageBody: String?,
		@SerializedName("reply_to_message_author_display_name") var replyToMessageAuthorDisplayName: String?,
		@SerializedName("reply_to_message_author_message_type") var replyToMessageMessageType: Int?,
		@SerializedName("reply_to_message_author_message_status") var replyToMessageMessageStatus: Int?,
		@SerializedName("author_username") val authorUsername: String?,
		@SerializedName("author_display_name") val authorDisplayName: String?,
		@SerializedName("author_intro") val authorIntro: String?,
		@SerializedName("author_profile_picture") val authorProfilePicture: String?,
		@SerializedName("author_google_profile_picture") val authorGoogleProfilePicture: String?,
		@SerializedName("author_profile_cover") val authorProfileCover: String?,
		@SerializedName("author_joined_at") val authorJoinedAt: String?,
		@SerializedName("author_membership") val authorMembership: String?,
		@SerializedName("author_acct_status") val authorAcctStatus: String?,
		@SerializedName("author_stars") val authorStars: Int?,
		@SerializedName("author_following") val authorFollowing: Int?,
		@SerializedName("author_followers") val authorFollowers: Int?,
		@SerializedName("author_posts") val authorPosts: Int?,
		@SerializedName("author_comments") val authorComments: Int?,
		@SerializedName("author_is_followed") var authorIsFollowed: Boolean?,
		@SerializedName("author_is_following") var authorIsFollowing: Boolean?,
		@SerializedName("emoji_1") var emoji1: String?,
		@SerializedName("emoji_1_stat") var emoji1Stat: Int?,
		@SerializedName("emoji_2") var emoji2: String?,
		@SerializedName("emoji_2_stat") var emoji2Stat: Int?,
		@SerializedName("emoji_3") var emoji3: String?,
		@SerializedName("emoji_3_stat") var emoji3Stat: Int?,
		@SerializedName("user_reaction") var userReaction: String?
)
