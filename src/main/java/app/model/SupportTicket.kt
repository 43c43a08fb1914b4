package app.model

import com.google.gson.annotations.SerializedName


/**
 * Each property is filled from the JSON key named in its SerializedName annotation, so renaming a property is
 * safe but changing a key string breaks the mapping. Only id is non-nullable and has no default,
 * so every other field may be absent or null in the payload. The author and moderator groups
 * repeat the same profile fields with different prefixes; a change to one group usually belongs in
 * both. The follow and block flags, sorted and label are var so they can be updated in place after
 * parsing, while the rest stay read-only. Because this is a data class, equality and copy cover
 * every field listed here.
 */
data class SupportTicket(
    @SerializedName("id") var id: Int,

    @SerializedName("msta_id") val mstaId: Int?,
    @SerializedName("moderator_id") val moderatorId: Int?,

    @SerializedName("user_id") val userId: Int?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("user_email") val userEmail: String?,

    @SerializedName("ticket_type") val ticketType: String?,
    @SerializedName("ticket_subject") val ticketSubject: String?,

    @SerializedName("status") val status: Int?,
    @SerializedName("date") val date: String?,
    @SerializedName("language") val language: Int?,

    @SerializedName("replies") val replies: Int?,
    @SerializedName("latest_reply_id") val latestReplyId: Int?,
    @SerializedName("latest_reply_user_id") val latestReplyUserId: Int?,
    @SerializedName("latest_reply_date") val latestReplyDate: String?,

    @SerializedName("author_username") val authorUsername: String?,
    @SerializedName("author_display_name") val authorDisplayName: String?,
    @SerializedName("author_intro") val authorIntro: String?,
    @SerializedName("author_profile_picture") val authorProfilePicture: String?,
    @SerializedName("author_google_profile_picture") val authorGoogleProfilePicture: String?,
    @SerializedName("author_profile_cover") val authorProfileCover: String?,
    @SerializedName("author_joined_at") val authorJoinedAt: String?,
    @SerializedName("author_membership") val authorMembership: String?,
    @SerializedName("author_acct_status") val authorAcctStatus: String?,
    @SerializedName("author_exp_points") val authorExpPoints: Int?,
    @SerializedName("author_stars") val authorStars: Int?,
    @SerializedName("author_following") val authorFollowing: Int?,
    @SerializedName("author_followers") val authorFollowers: Int?,
    @SerializedName("author_posts") val authorPosts: Int?,
    @SerializedName("author_is_followed") var authorIsFollowed: Boolean?,
    @SerializedName("author_is_blocked") var authorIsBlocked: Boolean?,
    @SerializedName("author_is_blocking") var authorIsBlocking: Boolean?,

    @SerializedName("moderator_username") val moderatorUsername: String?,
    @SerializedName("moderator_display_name") val moderatorDisplayName: String?,
    @SerializedName("moderator_intro") val moderatorIntro: String?,
    @SerializedName("moderator_profile_picture") val moderatorProfilePicture: String?,
    @SerializedName("moderator_google_profile_picture") val moderatorGoogleProfilePicture: String?,
    @SerializedName("moderator_profile_cover") val moderatorProfileCover: String?,
    @SerializedName("moderator_joined_at") val moderatorJoinedAt: String?,
    @SerializedName("moderator_membership") val moderatorMembership: String?,
    @SerializedName("moderator_acct_status") val moderatorAcctStatus: String?,
    @SerializedName("moderator_exp_points") val moderatorExpPoints: Int?,
    @SerializedName("moderator_stars") val moderatorStars: Int?,
    @SerializedName("moderator_following") val moderatorFollowing: Int?,
    @SerializedName("moderator_followers") val moderatorFollowers: Int?,
    @SerializedName("moderator_posts") val moderatorPosts: Int?,
    @SerializedName("moderator_is_followed") var moderatorIsFollowed: Boolean?,
    @SerializedName("moderator_is_blocked") var moderatorIsBlocked: Boolean?,
    @SerializedName("moderator_is_blocking") var moderatorIsBlocking: Boolean?,

    @SerializedName("sorted") var sorted: Int?,
    @SerializedName("label") var label: Int?
)
