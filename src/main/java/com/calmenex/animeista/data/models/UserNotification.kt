/*
 * Holds one notification that Gson decodes from JSON, with each property bound to its snake_case
 * key through @SerializedName. The notification's own fields (ids, action, topic, amount, read
 * flag, date, body) are var and can be changed after decoding. The action_user_* profile fields
 * describing the acting user are val and stay fixed once built.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every property except id is nullable, so an absent key decodes to null. Gson builds this class
 * without running its constructor, so a missing id comes out as 0 instead of failing. isRead and
 * date keep the raw Int and String values. secondary_topic_id and topic_secondary_id are separate
 * keys, each filled only from its own name.
 */
data class UserNotification(
        @SerializedName("id")
        var id: Int,
        @SerializedName("user_id")
        var userId: Int?,
        @SerializedName("action")
        var action: Int?,
        @SerializedName("action_user_id")
        var actionUserId: Int?,
        @SerializedName("topic")
        var topic: Int?,
        @SerializedName("topic_id")
        var topicId: Int?,
        @SerializedName("secondary_topic_id")
        var secondaryTopicId: Int?,
        @SerializedName("topic_secondary_id")
        var topicSecondaryId: Int?,
        @SerializedName("topic_type")
        var topicType: Int?,
        @SerializedName("amount")
        var amount: Int?,
        @SerializedName("date")
        var date: String?,
        @SerializedName("is_read")
        var isRead: Int?,
        @SerializedName("topic_body")
        var topicBody: String?,
        @SerializedName("action_user_username")
        val actionUserUsername: String?,
        @SerializedName("action_user_display_name")
        val actionUserDisplayName: String?,
        @SerializedName("action_user_intro")
        val actionUserIntro: String?,
        @SerializedName("action_user_profile_picture")
        val actionUserProfilePicture: String?,
        @SerializedName("action_user_google_profile_picture")
        val actionUserGoogleProfilePicture: String?,
        @SerializedName("action_user_profile_cover")
        val actionUserProfileCover: String?,
        @SerializedName("action_user_joined_at")
        val actionUserJoinedAt: String?,
        @SerializedName("action_user_membership")
        val actionUserMembership: String?,
        @SerializedName("action_user_acct_status")
        val actionUserAcctStatus: String?,
        @SerializedName("action_user_stars")
        val actionUserStars: Int?,
        @SerializedName("action_user_following")
        val actionUserFollowing: Int?,
        @SerializedName("action_user_followers")
        val actionUserFollowers: Int?,
        @SerializedName("action_user_posts")
        val actionUserPosts: Int?
)
