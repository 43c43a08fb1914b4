package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is filled from the JSON key named in its b_2 annotation, so renaming a property is
 * safe but changing a key string breaks the mapping. Only id is non-nullable and has no default,
 * so every other field may be absent or null in the payload. The author and moderator groups
 * repeat the same profile fields with different prefixes; a change to one group usually belongs in
 * both. The follow and block flags, sorted and label are var so they can be updated in place after
 * parsing, while the rest stay read-only. Because this is a data class, equality and copy cover
 * every field listed here.
 */
data class SupportTicket(
    @b_2("id") var id: Int,

    @b_2("msta_id") val mstaId: Int?,
    @b_2("moderator_id") val moderatorId: Int?,

    @b_2("user_id") val userId: Int?,
    @b_2("user_name") val userName: String?,
    @b_2("user_email") val userEmail: String?,

    @b_2("ticket_type") val ticketType: String?,
    @b_2("ticket_subject") val ticketSubject: String?,

    @b_2("status") val status: Int?,
    @b_2("date") val date: String?,
    @b_2("language") val language: Int?,

    @b_2("replies") val replies: Int?,
    @b_2("latest_reply_id") val latestReplyId: Int?,
    @b_2("latest_reply_user_id") val latestReplyUserId: Int?,
    @b_2("latest_reply_date") val latestReplyDate: String?,

    @b_2("author_username") val authorUsername: String?,
    @b_2("author_display_name") val authorDisplayName: String?,
    @b_2("author_intro") val authorIntro: String?,
    @b_2("author_profile_picture") val authorProfilePicture: String?,
    @b_2("author_google_profile_picture") val authorGoogleProfilePicture: String?,
    @b_2("author_profile_cover") val authorProfileCover: String?,
    @b_2("author_joined_at") val authorJoinedAt: String?,
    @b_2("author_membership") val authorMembership: String?,
    @b_2("author_acct_status") val authorAcctStatus: String?,
    @b_2("author_exp_points") val authorExpPoints: Int?,
    @b_2("author_stars") val authorStars: Int?,
    @b_2("author_following") val authorFollowing: Int?,
    @b_2("author_followers") val authorFollowers: Int?,
    @b_2("author_posts") val authorPosts: Int?,
    @b_2("author_is_followed") var authorIsFollowed: Boolean?,
    @b_2("author_is_blocked") var authorIsBlocked: Boolean?,
    @b_2("author_is_blocking") var authorIsBlocking: Boolean?,

    @b_2("moderator_username") val moderatorUsername: String?,
    @b_2("moderator_display_name") val moderatorDisplayName: String?,
    @b_2("moderator_intro") val moderatorIntro: String?,
    @b_2("moderator_profile_picture") val moderatorProfilePicture: String?,
    @b_2("moderator_google_profile_picture") val moderatorGoogleProfilePicture: String?,
    @b_2("moderator_profile_cover") val moderatorProfileCover: String?,
    @b_2("moderator_joined_at") val moderatorJoinedAt: String?,
    @b_2("moderator_membership") val moderatorMembership: String?,
    @b_2("moderator_acct_status") val moderatorAcctStatus: String?,
    @b_2("moderator_exp_points") val moderatorExpPoints: Int?,
    @b_2("moderator_stars") val moderatorStars: Int?,
    @b_2("moderator_following") val moderatorFollowing: Int?,
    @b_2("moderator_followers") val moderatorFollowers: Int?,
    @b_2("moderator_posts") val moderatorPosts: Int?,
    @b_2("moderator_is_followed") var moderatorIsFollowed: Boolean?,
    @b_2("moderator_is_blocked") var moderatorIsBlocked: Boolean?,
    @b_2("moderator_is_blocking") var moderatorIsBlocking: Boolean?,

    @b_2("sorted") var sorted: Int?,
    @b_2("label") var label: Int?
)
