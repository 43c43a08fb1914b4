package app.model

import com.google.gson.annotations.SerializedName


/**
 * One chat contact row, with its latest message and the contact's profile flattened into a single
 * object, each field bound to the JSON key given in its SerializedName. Some property names differ from
 * their keys: latestMessageUnavailable reads latest_unavailable_message, and contactUserIsBlocked
 * and contactUserIsBlocking read contact_is_blocked and contact_is_blocking, so search by key
 * rather than by name. Only mstaId and newMessages are non-null; every other field may be missing
 * from the payload. newMessages and draftedMessage are var, which lets the unread count and the
 * draft change in place without building a new copy, while all other fields stay fixed once
 * parsed.
 */
data class ChatContact(
    @SerializedName("msta_id") val mstaId: Int,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("accepted") val accepted: Int?,
    @SerializedName("membership_status") val membershipStatus: Int?,
    @SerializedName("latest_message_seen") val latestMessageSeen: Int?,
    @SerializedName("latest_message_delivered") val latestMessageDelivered: Int?,
    @SerializedName("latest_unavailable_message") val latestMessageUnavailable: Int?,
    @SerializedName("settings_notifications") val settingsNotifications: Int?,
    @SerializedName("settings_pinned") val settingsPinned: Int?,
    @SerializedName("new_messages") var newMessages: Int,
    @SerializedName("drafted_message") var draftedMessage: String?,
    @SerializedName("latest_message_author_id") val latestMessageAuthorId: Int?,
    @SerializedName("latest_message_author_name") val latestMessageAuthorName: String?,
    @SerializedName("latest_message_id") val latestMessageId: Int?,
    @SerializedName("latest_message_body") val latestMessageBody: String?,
    @SerializedName("latest_message_type") val latestMessageType: Int?,
    @SerializedName("latest_message_status") val latestMessageStatus: Int?,
    @SerializedName("latest_message_date") val latestMessageDate: String?,
    @SerializedName("contact_user_id") val contactUserId: Int?,
    @SerializedName("contact_user_username") val contactUserUsername: String?,
    @SerializedName("contact_user_display_name") val contactUserDisplayName: String?,
    @SerializedName("contact_user_intro") val contactUserIntro: String?,
    @SerializedName("contact_user_chat_note") val contactUserChatNote: String?,
    @SerializedName("contact_user_profile_picture") val contactUserProfilePicture: String?,
    @SerializedName("contact_user_google_profile_picture") val contactUserGoogleProfilePicture: String?,
    @SerializedName("contact_user_profile_cover") val contactUserProfileCover: String?,
    @SerializedName("contact_user_joined_at") val contactUserJoinedAt: String?,
    @SerializedName("contact_user_last_login_at") val contactUserLastLoginAt: String?,
    @SerializedName("contact_user_membership") val contactUserMembership: String?,
    @SerializedName("contact_user_acct_status") val contactUserAcctStatus: String?,
    @SerializedName("contact_setting_pm_locked") val contactSettingPMLocked: Int?,
    @SerializedName("contact_setting_status_hidden") val contactSettingStatusHidden: Int?,
    @SerializedName("contact_user_stars") val contactUserStars: Int?,
    @SerializedName("contact_user_badge") val contactUserBadge: Int?,
    @SerializedName("contact_user_following") val contactUserFollowing: Int?,
    @SerializedName("contact_user_followers") val contactUserFollowers: Int?,
    @SerializedName("contact_user_posts") val contactUserPosts: Int?,
    @SerializedName("contact_user_comments") val contactUserComments: Int?,
    @SerializedName("contact_user_is_followed") var contactUserIsFollowed: Boolean?,
    @SerializedName("contact_user_is_following") var contactUserIsFollowing: Boolean?,
    @SerializedName("contact_is_blocked") var contactUserIsBlocked: Boolean?,
    @SerializedName("contact_is_blocking") var contactUserIsBlocking: Boolean?,
    @SerializedName("sorted") val sorted: Int?,
)
