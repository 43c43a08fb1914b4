package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only id is non-null. "secondary_topic_id" and "topic_secondary_id" are separate JSON keys mapped
 * to separate fields, so both must be kept. isRead is an Int, not a Boolean. The action_user_*
 * fields are val and fixed once built; the other fields are var and can be changed after parsing.
 */
data class UserNotification(
    @field:JsonField("id") var id:Int,
    @field:JsonField("user_id") var userId:Int?,
    @field:JsonField("action") var action:Int?,
    @field:JsonField("action_user_id") var actionUserId:Int?,
    @field:JsonField("topic") var topic:Int?,
    @field:JsonField("topic_id") var topicId:Int?,
    @field:JsonField("secondary_topic_id") var secondaryTopicId:Int?,
    @field:JsonField("topic_secondary_id") var topicSecondaryId:Int?,
    @field:JsonField("topic_type") var topicType:Int?,
    @field:JsonField("amount") var amount:Int?,
    @field:JsonField("date") var date:String?,
    @field:JsonField("is_read") var isRead:Int?,
    @field:JsonField("topic_body") var topicBody:String?,
    @field:JsonField("action_user_username") val actionUserUsername:String?,
    @field:JsonField("action_user_display_name") val actionUserDisplayName:String?,
    @field:JsonField("action_user_intro") val actionUserIntro:String?,
    @field:JsonField("action_user_profile_picture") val actionUserProfilePicture:String?,
    @field:JsonField("action_user_google_profile_picture") val actionUserGoogleProfilePicture:String?,
    @field:JsonField("action_user_profile_cover") val actionUserProfileCover:String?,
    @field:JsonField("action_user_joined_at") val actionUserJoinedAt:String?,
    @field:JsonField("action_user_membership") val actionUserMembership:String?,
    @field:JsonField("action_user_acct_status") val actionUserAcctStatus:String?,
    @field:JsonField("action_user_stars") val actionUserStars:Int?,
    @field:JsonField("action_user_following") val actionUserFollowing:Int?,
    @field:JsonField("action_user_followers") val actionUserFollowers:Int?,
    @field:JsonField("action_user_posts") val actionUserPosts:Int?
)
