/*
 * Holds one account record decoded by Gson, with each Kotlin property bound through its
 * @SerializedName annotation to a snake_case JSON key. The record carries identity and sign-in
 * IDs, profile text and images, account status, privacy settings, progress numbers, activity
 * counts and relationship flags. Apart from mstaId, every property is nullable, so a key that a
 * response leaves out is read back as null rather than as a default value. The privacy settings
 * and emailVerified arrive as Int values, while the relationship flags arrive as real Booleans.
 * Code that reads this type must therefore check each of them against the type the JSON actually
 * uses.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Construction only assigns values: nothing here checks ranges, formats or consistency between
 * fields, so any value the JSON holds ends up here as it stands. A small set of properties are
 * var: the follower and following counts, the four is_* relationship flags, isNotificationsEnabled
 * and groupMembership. These can be changed on an existing instance, while every other property
 * needs copy() to produce an altered record. All of them, var ones included, take part in the
 * generated equals, hashCode and toString. Changing a var therefore changes the object's hash, so
 * an instance held as a key in a HashMap or HashSet can no longer be found after such a change.
 * toString also prints every field, so logging a User writes out all of its values.
 */
data class User (
  @SerializedName("msta_id") val mstaId: Int,

  @SerializedName("google_user_id") val googleUserId : String?,
  @SerializedName("apple_user_id") val appleUserId : String?,
  @SerializedName("facebook_user_id") val facebookUserId : String?,

  @SerializedName("username") val username : String?,
  @SerializedName("display_name") val displayName: String?,
  @SerializedName("email") val email: String?,
  @SerializedName("email_verified") val emailVerified : Int?,

  @SerializedName("password") val password : String?,

  @SerializedName("gender") val gender: Int?,

  @SerializedName("intro") val intro: String?,

  @SerializedName("chat_note") val chatNote: String?,

  @SerializedName("birthday") val birthday: String?,
  @SerializedName("country_code") val countryCode: String?,
  @SerializedName("location") val location: String?,
  @SerializedName("language") val language: Int?,

  @SerializedName("community_language") val communityLanguage : String?,


  @SerializedName("profile_picture") val profilePicture : String?,
  @SerializedName("google_profile_picture") val googleProfilePicture : String?,

  @SerializedName("profile_cover") val profileCover : String?,

  @SerializedName("last_login_at") val lastLoginAt: String?,
  @SerializedName("joined_at") val joinedAt: String?,

  @SerializedName("dn_last_update_at") val dnLastUpdateAt : String?,

  @SerializedName("ip_address") val ipAddress : String?,

  @SerializedName("membership") val membership: String?,
  @SerializedName("badge") val badge : Int?,

  @SerializedName("avatar_frame") val avatarFrame: String?,

  @SerializedName("acct_status") val acctStatus: String?,
  @SerializedName("ban_length") val banLength: Int?,

  @SerializedName("acct_deletion_schedule") val acctDeletionSchedule : String?,

  @SerializedName("setting_profile_locked") val settingProfileLocked: Int?,
  @SerializedName("setting_pm_locked") val settingPMLocked: Int?,
  @SerializedName("setting_status_hidden") val settingStatusHidden: Int?,
  @SerializedName("setting_birthday_hidden") val settingBirthdayHidden: Int?,
  @SerializedName("setting_my_list_hidden") val settingMyListHidden: Int?,
  @SerializedName("setting_favorites_hidden") val settingFavoritesHidden: Int?,
  @SerializedName("setting_allow_groups_add") val settingAllowGroupsAdd : Int?,

  @SerializedName("level") val level: Int?,
  @SerializedName("exp_points") val expPoints: Int?,
  @SerializedName("stars") val stars: Int?,

  @SerializedName("followers") var followers: Int?,
  @SerializedName("following") var following: Int?,
  @SerializedName("notifications") val notifications: Int?,
  @SerializedName("notifications_read") val notificationsRead: Int?,
  @SerializedName("messages") val messages: Int?,
  @SerializedName("posts") val posts: Int?,
  @SerializedName("saved_posts") val savedPosts: Int?,
  @SerializedName("saved_articles") val savedArticles: Int?,
  @SerializedName("comments") val comments: Int?,
  @SerializedName("replies") val replies: Int?,
  @SerializedName("events") val events: Int?,
  @SerializedName("group_invitations") val groupInvitations: Int?,
  @SerializedName("anime_reviews") val animeReviews: Int?,
  @SerializedName("manga_reviews") val mangaReviews: Int?,
  @SerializedName("favorite_anime") val favoriteAnime: Int?,
  @SerializedName("favorite_manga") val favoriteManga: Int?,
  @SerializedName("loved_characters") val lovedCharacters: Int?,
  @SerializedName("unloved_characters") val unlovedCharacters: Int?,
  @SerializedName("favorite_companies") val favoriteCompanies: Int?,
  @SerializedName("favorite_people") val favoritePeople: Int?,
  @SerializedName("anime_watching") val animeWatching: Int?,
  @SerializedName("anime_completed") val animeCompleted: Int?,
  @SerializedName("anime_on_hold") val animeOnHold: Int?,
  @SerializedName("anime_dropped") val animeDropped: Int?,
  @SerializedName("anime_plan_to_watch") val mangaPlanToWatch: Int?,
  @SerializedName("manga_reading") val mangaReading: Int?,
  @SerializedName("manga_completed") val mangaCompleted: Int?,
  @SerializedName("manga_on_hold") val mangaOnHold: Int?,
  @SerializedName("manga_dropped") val mangaDropped: Int?,
  @SerializedName("manga_plan_to_read") val mangaPlanToRead: Int?,
  @SerializedName("profile_visits") val profileVisits: Int?,
  @SerializedName("reports") val reports: Int?,
  @SerializedName("is_followed") var isFollowed: Boolean?,
  @SerializedName("is_following") var isFollowing: Boolean?,
  @SerializedName("is_blocked") var isBlocked: Boolean?,
  @SerializedName("is_blocking") var isBlocking: Boolean?,
  @SerializedName("is_notifications_enabled") var isNotificationsEnabled: Boolean?,
  @SerializedName("reaction") val reaction: Int?,
  @SerializedName("group_membership") var groupMembership: Int?,
)
