package app.model

import com.google.gson.annotations.SerializedName


/**
 * Each property is bound to the wire key named in its SerializedName annotation, so renaming a property is
 * harmless but changing an annotation string breaks the mapping. Only id, mstaId and newMessages
 * are non-null; every other field may be absent and must be null-checked. The latest_message_* and
 * creator_* fields flatten the newest message and the creator's profile into this one record. Note
 * the property latestMessageUnavailable reads the key "latest_unavailable_message", a different
 * word order. id, newMessages, draftedMessage, the follow flags, sorted and label are var so they
 * can be changed in place after parsing.
 */
data class ChatGroup (
    @SerializedName("id") var id: Int,
    @SerializedName("msta_id") val mstaId: Int,
    @SerializedName("creator_id") val creatorId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("intro") val intro: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("members") val members: Int?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("wallpaper") val wallpaper: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("verified") val verified: Int?,
    @SerializedName("join_requests") val joinRequests: Int?,
    @SerializedName("latest_message") val latestMessage: Int?,
    @SerializedName("latest_message_seen") val latestMessageSeen: Int?,
    @SerializedName("latest_message_delivered") val latestMessageDelivered: Int?,
    @SerializedName("latest_unavailable_message") val latestMessageUnavailable: Int?,
    @SerializedName("membership") val membership: Int?,
    @SerializedName("membership_status") val membershipStatus: Int?,
    @SerializedName("settings_notifications") val settingsNotifications: Int?,
    @SerializedName("settings_pinned") val settingsPinned: Int?,
    @SerializedName("join_request_status") val joinRequestStatus: Int?,
    @SerializedName("new_messages") var newMessages: Int,
    @SerializedName("drafted_message") var draftedMessage: String?,
    @SerializedName("latest_message_author_id") val latestMessageAuthorId: Int?,
    @SerializedName("latest_message_author_name") val latestMessageAuthorName: String?,
    @SerializedName("latest_message_id") val latestMessageId: Int?,
    @SerializedName("latest_message_body") val latestMessageBody: String?,
    @SerializedName("latest_message_type") val latestMessageType: Int?,
    @SerializedName("latest_message_status") val latestMessageStatus: Int?,
    @SerializedName("latest_message_date") val latestMessageDate: String?,
    @SerializedName("creator_username") val creatorUsername: String?,
    @SerializedName("creator_display_name") val creatorDisplayName: String?,
    @SerializedName("creator_intro") val creatorIntro: String?,
    @SerializedName("creator_profile_picture") val creatorProfilePicture: String?,
    @SerializedName("creator_google_profile_picture") val creatorGoogleProfilePicture: String?,
    @SerializedName("creator_profile_cover") val creatorProfileCover: String?,
    @SerializedName("creator_joined_at") val creatorJoinedAt: String?,
    @SerializedName("creator_membership") val creatorMembership: String?,
    @SerializedName("creator_acct_status") val creatorAcctStatus: String?,
    @SerializedName("creator_stars") val creatorStars: Int?,
    @SerializedName("creator_badge") val creatorBadge: Int?,
    @SerializedName("creator_following") val creatorFollowing: Int?,
    @SerializedName("creator_followers") val creatorFollowers: Int?,
    @SerializedName("creator_posts") val creatorPosts: Int?,
    @SerializedName("creator_comments") val creatorComments: Int?,
    @SerializedName("creator_is_followed") var creatorIsFollowed: Boolean?,
    @SerializedName("creator_is_following") var creatorIsFollowing: Boolean?,
    @SerializedName("sorted") var sorted: Int?,
    @SerializedName("label") var label: String?
)
