/*
 * Maps one notification record from JSON into fields that name a topic by ids and a type, along
 * with an amount, a date and an is_read value kept as an Int rather than a Boolean. The acting
 * user's profile arrives flattened into action_user_ keys rather than as a nested User object, so
 * each of that user's profile fields gets its own field here.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * secondary_topic_id and topic_secondary_id are separate JSON keys, so each field is set only from
 * its own key. The action_user_ fields are val, so once built they change only through copy(),
 * while the topic and read-state fields are var and can be set in place.
 */
data class UserNotification(
    @field:SerializedName("id") var id:Int,
    @field:SerializedName("user_id") var userId:Int?,
    @field:SerializedName("action") var action:Int?,
    @field:SerializedName("action_user_id") var actionUserId:Int?,
    @field:SerializedName("topic") var topic:Int?,
    @field:SerializedName("topic_id") var topicId:Int?,
    @field:SerializedName("secondary_topic_id") var secondaryTopicId:Int?,
    @field:SerializedName("topic_secondary_id") var topicSecondaryId:Int?,
    @field:SerializedName("topic_type") var topicType:Int?,
    @field:SerializedName("amount") var amount:Int?,
    @field:SerializedName("date") var date:String?,
    @field:SerializedName("is_read") var isRead:Int?,
    @field:SerializedName("topic_body") var topicBody:String?,
    @field:SerializedName("action_user_username") val actionUserUsername:String?,
    @field:SerializedName("action_user_display_name") val actionUserDisplayName:String?,
    @field:SerializedName("action_user_intro") val actionUserIntro:String?,
    @field:SerializedName("action_user_profile_picture") val actionUserProfilePicture:String?,
    @field:SerializedName("action_user_google_profile_picture") val actionUserGoogleProfilePicture:String?,
    @field:SerializedName("action_user_profile_cover") val actionUserProfileCover:String?,
    @field:SerializedName("action_user_joined_at") val actionUserJoinedAt:String?,
    @field:SerializedName("action_user_membership") val actionUserMembership:String?,
    @field:SerializedName("action_user_acct_status") val actionUserAcctStatus:String?,
    @field:SerializedName("action_user_stars") val actionUserStars:Int?,
    @field:SerializedName("action_user_following") val actionUserFollowing:Int?,
    @field:SerializedName("action_user_followers") val actionUserFollowers:Int?,
    @field:SerializedName("action_user_posts") val actionUserPosts:Int?
)
