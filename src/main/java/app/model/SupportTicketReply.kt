package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One reply in a support ticket thread, with its author's profile flattened into author-prefixed
 * fields. Only id is non-null; every other field may be missing. Attachments and attachmentTypes
 * arrive as single strings, not lists. The follow and block flags and sorted are var so they can
 * change after parsing.
 */
data class SupportTicketReply(
    @field:JsonField("id")
    var id: Int,
    @field:JsonField("user_id")
    val userId: Int?,
    @field:JsonField("ticket_id")
    val ticketId: Int?,
    @field:JsonField("reply_body")
    val replyBody: String?,
    @field:JsonField("date")
    val date: String?,
    @field:JsonField("language")
    val language: Int?,
    @field:JsonField("attachments")
    val attachments: String?,
    @field:JsonField("attachment_types")
    val attachmentTypes: String?,
    @field:JsonField("author_username")
    val authorUsername: String?,
    @field:JsonField("author_display_name")
    val authorDisplayName: String?,
    @field:JsonField("author_intro")
    val authorIntro: String?,
    @field:JsonField("author_profile_picture")
    val authorProfilePicture: String?,
    @field:JsonField("author_google_profile_picture")
    val authorGoogleProfilePicture: String?,
    @field:JsonField("author_profile_cover")
    val authorProfileCover: String?,
    @field:JsonField("author_joined_at")
    val authorJoinedAt: String?,
    @field:JsonField("author_membership")
    val authorMembership: String?,
    @field:JsonField("author_acct_status")
    val authorAcctStatus: String?,
    @field:JsonField("author_exp_points")
    val authorExpPoints: Int?,
    @field:JsonField("author_stars")
    val authorStars: Int?,
    @field:JsonField("author_following")
    val authorFollowing: Int?,
    @field:JsonField("author_followers")
    val authorFollowers: Int?,
    @field:JsonField("author_posts")
    val authorPosts: Int?,
    @field:JsonField("author_is_followed")
    var authorIsFollowed: Boolean?,
    @field:JsonField("author_is_blocked")
    var authorIsBlocked: Boolean?,
    @field:JsonField("author_is_blocking")
    var authorIsBlocking: Boolean?,
    @field:JsonField("sorted")
    var sorted: Int?
)
