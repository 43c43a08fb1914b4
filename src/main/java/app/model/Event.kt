/*
 * Holds one event record as Gson reads it from JSON. Each property is bound to a snake_case key by
 * @SerializedName, covering the event's own fields, its counters, the current user's reaction and
 * a flattened copy of the creator's profile and relationship flags. As a data class it gets
 * equals, hashCode, toString and copy built from every constructor property.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, mstaId and creatorId are non-null, and every other property may be absent. Dates stay
 * raw strings. Several settings are Int? while the is_* flags are Boolean?, so the JSON must send
 * numbers and booleans to match or Gson fails the parse. The var properties (id, counters,
 * userReaction, follow and block flags, report fields, sorted, label) can change in place. Because
 * they take part in equals and hashCode, changing one alters the hash of an instance already held
 * in a hash-based set or map.
 */
data class Event(
    @SerializedName("id") var id: Int,
    @SerializedName("msta_id") val mstaId: Int,
    @SerializedName("creator_id") val creatorId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("rewards") val rewards: String?,
    @SerializedName("hashtag") val hashtag: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("section") val section: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("show_action_button") val showActionButton: Int?,
    @SerializedName("notifications_allowed") val notificationsAllowed: Int?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("likes") var likes: Int?,
    @SerializedName("dislikes") var dislikes: Int?,
    @SerializedName("participations") var participations: Int?,
    @SerializedName("reports") var reports: Int?,
    @SerializedName("user_reaction") var userReaction: Int?,
    @SerializedName("is_notifications_enabled") var isNotificationsEnabled: Boolean?,
    @SerializedName("creator_username") val creatorUsername: String?,
    @SerializedName("creator_display_name") val creatorDisplayName: String?,
    @SerializedName("creator_intro") val creatorIntro: String?,
    @SerializedName("creator_chat_note") val creatorChatNote: String?,
    @SerializedName("creator_profile_picture") val creatorProfilePicture: String?,
    @SerializedName("creator_google_profile_picture") val creatorGoogleProfilePicture: String?,
    @SerializedName("creator_profile_cover") val creatorProfileCover: String?,
    @SerializedName("creator_joined_at") val creatorJoinedAt: String?,
    @SerializedName("creator_last_login_at") val creatorLastLoginAt: String?,
    @SerializedName("creator_membership") val creatorMembership: String?,
    @SerializedName("creator_acct_status") val creatorAcctStatus: String?,
    @SerializedName("creator_setting_pm_locked") val creatorSettingPMLocked: Int?,
    @SerializedName("creator_setting_status_hidden") val creatorSettingStatusHidden: Int?,
    @SerializedName("creator_stars") val creatorStars: Int?,
    @SerializedName("creator_following") val creatorFollowing: Int?,
    @SerializedName("creator_followers") val creatorFollowers: Int?,
    @SerializedName("creator_posts") val creatorPosts: Int?,
    @SerializedName("creator_comments") val creatorComments: Int?,
    @SerializedName("creator_is_followed") var creatorIsFollowed: Boolean?,
    @SerializedName("creator_is_following") var creatorIsFollowing: Boolean?,
    @SerializedName("creator_is_blocked") var creatorIsBlocked: Boolean?,
    @SerializedName("creator_is_blocking") var creatorIsBlocking: Boolean?,
    @SerializedName("report_type") var reportType: String?,
    @SerializedName("report_note") var reportNote: String?,
    @SerializedName("sorted") var sorted: Int?,
    @SerializedName("label") var label: Int?
)
