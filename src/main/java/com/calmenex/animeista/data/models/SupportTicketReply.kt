/*
 * Describes one reply on a support ticket as Gson reads it from JSON, with each property bound to
 * the key in its @SerializedName. Besides the reply's own text, date, language and attachment
 * strings, it holds a copy of the author's profile data. Every property but id is nullable, so a
 * missing key or JSON null leaves it null. Gson can build the object without calling this
 * constructor, so a missing "id" gives 0 rather than an error.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Equality and hash code cover every property, including the var ones (id, the three author flags
 * and sorted). Changing one of those in place therefore changes both, so an instance used as a
 * hash key or set member can no longer be found.
 */
data class SupportTicketReply(
        @SerializedName("id")
        var id: Int,

        @SerializedName("user_id")
        val userId: Int?,

        @SerializedName("ticket_id")
        val ticketId: Int?,

        @SerializedName("reply_body")
        val replyBody: String?,

        @SerializedName("date")
        val date: String?,

        @SerializedName("language")
        val language: Int?,

        @SerializedName("attachments")
        val attachments: String?,

        @SerializedName("attachment_types")
        val attachmentTypes: String?,

        @SerializedName("author_username")
        val authorUsername: String?,

        @SerializedName("author_display_name")
        val authorDisplayName: String?,

        @SerializedName("author_intro")
        val authorIntro: String?,

        @SerializedName("author_profile_picture")
        val authorProfilePicture: String?,

        @SerializedName("author_google_profile_picture")
        val authorGoogleProfilePicture: String?,

        @SerializedName("author_profile_cover")
        val authorProfileCover: String?,

        @SerializedName("author_joined_at")
        val authorJoinedAt: String?,

        @SerializedName("author_membership")
        val authorMembership: String?,

        @SerializedName("author_acct_status")
        val authorAcctStatus: String?,

        @SerializedName("author_exp_points")
        val authorExpPoints: Int?,

        @SerializedName("author_stars")
        val authorStars: Int?,

        @SerializedName("author_following")
        val authorFollowing: Int?,

        @SerializedName("author_followers")
        val authorFollowers: Int?,

        @SerializedName("author_posts")
        val authorPosts: Int?,

        @SerializedName("author_is_followed")
        var authorIsFollowed: Boolean?,

        @SerializedName("author_is_blocked")
        var authorIsBlocked: Boolean?,

        @SerializedName("author_is_blocking")
        var authorIsBlocking: Boolean?,

        @SerializedName("sorted")
        var sorted: Int?
)
