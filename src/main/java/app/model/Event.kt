package app.model

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * var counters and reaction fields. Changing likes, dislikes or userReaction on an instance
 * changes its hash, so it should not be mutated while held in a hash-based set or as a map key.
 * Each string key must stay exactly as the payload spells it, or that field is left unfilled.
 * Flags such as showActionButton are Int? while the is_* fields are Boolean?, matching how each
 * arrives.
 */
data class Event(
    @qh.b_2("id") var id: Int,
    @qh.b_2("msta_id") val mstaId: Int,
    @qh.b_2("creator_id") val creatorId: Int,
    @qh.b_2("name") val name: String?,
    @qh.b_2("description") val description: String?,
    @qh.b_2("language") val language: String?,
    @qh.b_2("rewards") val rewards: String?,
    @qh.b_2("hashtag") val hashtag: String?,
    @qh.b_2("status") val status: Int?,
    @qh.b_2("section") val section: Int?,
    @qh.b_2("image") val image: String?,
    @qh.b_2("show_action_button") val showActionButton: Int?,
    @qh.b_2("notifications_allowed") val notificationsAllowed: Int?,
    @qh.b_2("start_date") val startDate: String?,
    @qh.b_2("end_date") val endDate: String?,
    @qh.b_2("likes") var likes: Int?,
    @qh.b_2("dislikes") var dislikes: Int?,
    @qh.b_2("participations") var participations: Int?,
    @qh.b_2("reports") var reports: Int?,
    @qh.b_2("user_reaction") var userReaction: Int?,
    @qh.b_2("is_notifications_enabled") var isNotificationsEnabled: Boolean?,
    @qh.b_2("creator_username") val creatorUsername: String?,
    @qh.b_2("creator_display_name") val creatorDisplayName: String?,
    @qh.b_2("creator_intro") val creatorIntro: String?,
    @qh.b_2("creator_chat_note") val creatorChatNote: String?,
    @qh.b_2("creator_profile_picture") val creatorProfilePicture: String?,
    @qh.b_2("creator_google_profile_picture") val creatorGoogleProfilePicture: String?,
    @qh.b_2("creator_profile_cover") val creatorProfileCover: String?,
    @qh.b_2("creator_joined_at") val creatorJoinedAt: String?,
    @qh.b_2("creator_last_login_at") val creatorLastLoginAt: String?,
    @qh.b_2("creator_membership") val creatorMembership: String?,
    @qh.b_2("creator_acct_status") val creatorAcctStatus: String?,
    @qh.b_2("creator_setting_pm_locked") val creatorSettingPMLocked: Int?,
    @qh.b_2("creator_setting_status_hidden") val creatorSettingStatusHidden: Int?,
    @qh.b_2("creator_stars") val creatorStars: Int?,
    @qh.b_2("creator_following") val creatorFollowing: Int?,
    @qh.b_2("creator_followers") val creatorFollowers: Int?,
    @qh.b_2("creator_posts") val creatorPosts: Int?,
    @qh.b_2("creator_comments") val creatorComments: Int?,
    @qh.b_2("creator_is_followed") var creatorIsFollowed: Boolean?,
    @qh.b_2("creator_is_following") var creatorIsFollowing: Boolean?,
    @qh.b_2("creator_is_blocked") var creatorIsBlocked: Boolean?,
    @qh.b_2("creator_is_blocking") var creatorIsBlocking: Boolean?,
    @qh.b_2("report_type") var reportType: String?,
    @qh.b_2("report_note") var reportNote: String?,
    @qh.b_2("sorted") var sorted: Int?,
    @qh.b_2("label") var label: Int?
)
