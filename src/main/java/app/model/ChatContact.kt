package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One chat contact row, with its latest message and the contact's profile flattened into a single
 * object, each field bound to the JSON key given in its JsonField. Some property names differ from
 * their keys: latestMessageUnavailable reads latest_unavailable_message, and contactUserIsBlocked
 * and contactUserIsBlocking read contact_is_blocked and contact_is_blocking, so search by key
 * rather than by name. Only mstaId and newMessages are non-null; every other field may be missing
 * from the payload. newMessages and draftedMessage are var, which lets the unread count and the
 * draft change in place without building a new copy, while all other fields stay fixed once
 * parsed.
 */
data class ChatContact(
    @JsonField("msta_id") val mstaId: Int,
    @JsonField("user_id") val userId: Int?,
    @JsonField("started_at") val startedAt: String?,
    @JsonField("status") val status: Int?,
    @JsonField("accepted") val accepted: Int?,
    @JsonField("membership_status") val membershipStatus: Int?,
    @JsonField("latest_message_seen") val latestMessageSeen: Int?,
    @JsonField("latest_message_delivered") val latestMessageDelivered: Int?,
    @JsonField("latest_unavailable_message") val latestMessageUnavailable: Int?,
    @JsonField("settings_notifications") val settingsNotifications: Int?,
    @JsonField("settings_pinned") val settingsPinned: Int?,
    @JsonField("new_messages") var newMessages: Int,
    @JsonField("drafted_message") var draftedMessage: String?,
    @JsonField("latest_message_author_id") val latestMessageAuthorId: Int?,
    @JsonField("latest_message_author_name") val latestMessageAuthorName: String?,
    @JsonField("latest_message_id") val latestMessageId: Int?,
    @JsonField("latest_message_body") val latestMessageBody: String?,
    @JsonField("latest_message_type") val latestMessageType: Int?,
    @JsonField("latest_message_status") val latestMessageStatus: Int?,
    @JsonField("latest_message_date") val latestMessageDate: String?,
    @JsonField("contact_user_id") val contactUserId: Int?,
    @JsonField("contact_user_username") val contactUserUsername: String?,
    @JsonField("contact_user_display_name") val contactUserDisplayName: String?,
    @JsonField("contact_user_intro") val contactUserIntro: String?,
    @JsonField("contact_user_chat_note") val contactUserChatNote: String?,
    @JsonField("contact_user_profile_picture") val contactUserProfilePicture: String?,
    @JsonField("contact_user_google_profile_picture") val contactUserGoogleProfilePicture: String?,
    @JsonField("contact_user_profile_cover") val contactUserProfileCover: String?,
    @JsonField("contact_user_joined_at") val contactUserJoinedAt: String?,
    @JsonField("contact_user_last_login_at") val contactUserLastLoginAt: String?,
    @JsonField("contact_user_membership") val contactUserMembership: String?,
    @JsonField("contact_user_acct_status") val contactUserAcctStatus: String?,
    @JsonField("contact_setting_pm_locked") val contactSettingPMLocked: Int?,
    @JsonField("contact_setting_status_hidden") val contactSettingStatusHidden: Int?,
    @JsonField("contact_user_stars") val contactUserStars: Int?,
    @JsonField("contact_user_badge") val contactUserBadge: Int?,
    @JsonField("contact_user_following") val contactUserFollowing: Int?,
    @JsonField("contact_user_followers") val contactUserFollowers: Int?,
    @JsonField("contact_user_posts") val contactUserPosts: Int?,
    @JsonField("contact_user_comments") val contactUserComments: Int?,
    @JsonField("contact_user_is_followed") var contactUserIsFollowed: Boolean?,
    @JsonField("contact_user_is_following") var contactUserIsFollowing: Boolean?,
    @JsonField("contact_is_blocked") var contactUserIsBlocked: Boolean?,
    @JsonField("contact_is_blocking") var contactUserIsBlocking: Boolean?,
    @JsonField("sorted") val sorted: Int?,
)
