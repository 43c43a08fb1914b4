package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is bound to the wire key named in its b_2 annotation, so renaming a property is
 * harmless but changing an annotation string breaks the mapping. Only id, mstaId and newMessages
 * are non-null; every other field may be absent and must be null-checked. The latest_message_* and
 * creator_* fields flatten the newest message and the creator's profile into this one record. Note
 * the property latestMessageUnavailable reads the key "latest_unavailable_message", a different
 * word order. id, newMessages, draftedMessage, the follow flags, sorted and label are var so they
 * can be changed in place after parsing.
 */
data class ChatGroup (
    @b_2("id") var id: Int,
    @b_2("msta_id") val mstaId: Int,
    @b_2("creator_id") val creatorId: Int?,
    @b_2("name") val name: String?,
    @b_2("intro") val intro: String?,
    @b_2("language") val language: String?,
    @b_2("type") val type: String?,
    @b_2("members") val members: Int?,
    @b_2("icon") val icon: String?,
    @b_2("wallpaper") val wallpaper: String?,
    @b_2("created_at") val createdAt: String?,
    @b_2("status") val status: Int?,
    @b_2("verified") val verified: Int?,
    @b_2("join_requests") val joinRequests: Int?,
    @b_2("latest_message") val latestMessage: Int?,
    @b_2("latest_message_seen") val latestMessageSeen: Int?,
    @b_2("latest_message_delivered") val latestMessageDelivered: Int?,
    @b_2("latest_unavailable_message") val latestMessageUnavailable: Int?,
    @b_2("membership") val membership: Int?,
    @b_2("membership_status") val membershipStatus: Int?,
    @b_2("settings_notifications") val settingsNotifications: Int?,
    @b_2("settings_pinned") val settingsPinned: Int?,
    @b_2("join_request_status") val joinRequestStatus: Int?,
    @b_2("new_messages") var newMessages: Int,
    @b_2("drafted_message") var draftedMessage: String?,
    @b_2("latest_message_author_id") val latestMessageAuthorId: Int?,
    @b_2("latest_message_author_name") val latestMessageAuthorName: String?,
    @b_2("latest_message_id") val latestMessageId: Int?,
    @b_2("latest_message_body") val latestMessageBody: String?,
    @b_2("latest_message_type") val latestMessageType: Int?,
    @b_2("latest_message_status") val latestMessageStatus: Int?,
    @b_2("latest_message_date") val latestMessageDate: String?,
    @b_2("creator_username") val creatorUsername: String?,
    @b_2("creator_display_name") val creatorDisplayName: String?,
    @b_2("creator_intro") val creatorIntro: String?,
    @b_2("creator_profile_picture") val creatorProfilePicture: String?,
    @b_2("creator_google_profile_picture") val creatorGoogleProfilePicture: String?,
    @b_2("creator_profile_cover") val creatorProfileCover: String?,
    @b_2("creator_joined_at") val creatorJoinedAt: String?,
    @b_2("creator_membership") val creatorMembership: String?,
    @b_2("creator_acct_status") val creatorAcctStatus: String?,
    @b_2("creator_stars") val creatorStars: Int?,
    @b_2("creator_badge") val creatorBadge: Int?,
    @b_2("creator_following") val creatorFollowing: Int?,
    @b_2("creator_followers") val creatorFollowers: Int?,
    @b_2("creator_posts") val creatorPosts: Int?,
    @b_2("creator_comments") val creatorComments: Int?,
    @b_2("creator_is_followed") var creatorIsFollowed: Boolean?,
    @b_2("creator_is_following") var creatorIsFollowing: Boolean?,
    @b_2("sorted") var sorted: Int?,
    @b_2("label") var label: String?
)
