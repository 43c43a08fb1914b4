/*
 * Describes one reply on a support ticket, with its body, date, language and attachment strings
 * alongside a flattened copy of the author's profile, counters and relationship flags. Gson fills
 * each field from the key in its annotation, so a property can be renamed freely while the key
 * string must match the payload.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * No parameter has a default, so Gson creates the object without the constructor. A missing id
 * then leaves 0, since a non-null Int is a primitive field, while the nullable fields stay null.
 * id, the three author relationship flags and sorted are var, so they can be changed after
 * parsing.
 */
data class SupportTicketReply(
    @field:SerializedName("id")
    var id: Int,
    @field:SerializedName("user_id")
    val userId: Int?,
    @field:SerializedName("ticket_id")
    val ticketId: Int?,
    @field:SerializedName("reply_body")
    val replyBody: String?,
    @field:SerializedName("date")
    val date: String?,
    @field:SerializedName("language")
    val language: Int?,
    @field:SerializedName("attachments")
    val attachments: String?,
    @field:SerializedName("attachment_types")
    val attachmentTypes: String?,
    @field:SerializedName("author_username")
    val authorUsername: String?,
    @field:SerializedName("author_display_name")
    val authorDisplayName: String?,
    @field:SerializedName("author_intro")
    val authorIntro: String?,
    @field:SerializedName("author_profile_picture")
    val authorProfilePicture: String?,
    @field:SerializedName("author_google_profile_picture")
    val authorGoogleProfilePicture: String?,
    @field:SerializedName("author_profile_cover")
    val authorProfileCover: String?,
    @field:SerializedName("author_joined_at")
    val authorJoinedAt: String?,
    @field:SerializedName("author_membership")
    val authorMembership: String?,
    @field:SerializedName("author_acct_status")
    val authorAcctStatus: String?,
    @field:SerializedName("author_exp_points")
    val authorExpPoints: Int?,
    @field:SerializedName("author_stars")
    val authorStars: Int?,
    @field:SerializedName("author_following")
    val authorFollowing: Int?,
    @field:SerializedName("author_followers")
    val authorFollowers: Int?,
    @field:SerializedName("author_posts")
    val authorPosts: Int?,
    @field:SerializedName("author_is_followed")
    var authorIsFollowed: Boolean?,
    @field:SerializedName("author_is_blocked")
    var authorIsBlocked: Boolean?,
    @field:SerializedName("author_is_blocking")
    var authorIsBlocking: Boolean?,
    @field:SerializedName("sorted")
    var sorted: Int?
)
