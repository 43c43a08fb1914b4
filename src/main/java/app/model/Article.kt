package app.model

import com.google.gson.annotations.SerializedName


/**
 * Each property is bound to the JSON key given in its SerializedName annotation, so renaming a property
 * leaves parsing unchanged while changing a key string breaks it. Only id and mstaId are non-null
 * and so must be present; every other field may be absent or null. isSaved, authorIsFollowed and
 * sorted are var so they can be changed on an existing instance without building a copy.
 */
data class Article(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("msta_id") val mstaId: Int,
    @field:SerializedName("author_id") val authorId: Int?,
    @field:SerializedName("published_at") val publishedAt: String?,
    @field:SerializedName("topic") val topic: Int?,
    @field:SerializedName("heading") val heading: String?,
    @field:SerializedName("body") val body: String?,
    @field:SerializedName("featured") val featured: Int?,
    @field:SerializedName("status") val status: Int?,
    @field:SerializedName("type") val type: Int?,
    @field:SerializedName("thumbnail") val thumbnail: String?,
    @field:SerializedName("saves") val saves: Int?,
    @field:SerializedName("views") val views: Int?,
    @field:SerializedName("author_username") val authorUsername: String?,
    @field:SerializedName("author_display_name") val authorDisplayName: String?,
    @field:SerializedName("author_intro") val authorIntro: String?,
    @field:SerializedName("author_profile_picture") val authorProfilePicture: String?,
    @field:SerializedName("author_google_profile_picture") val authorGoogleProfilePicture: String?,
    @field:SerializedName("author_profile_cover") val authorProfileCover: String?,
    @field:SerializedName("author_joined_at") val authorJoinedAt: String?,
    @field:SerializedName("author_membership") val authorMembership: String?,
    @field:SerializedName("author_acct_status") val authorAcctStatus: String?,
    @field:SerializedName("author_stars") val authorStars: Int?,
    @field:SerializedName("author_badge") val authorBadge: Int?,
    @field:SerializedName("author_following") val authorFollowing: Int?,
    @field:SerializedName("author_followers") val authorFollowers: Int?,
    @field:SerializedName("author_posts") val authorPosts: Int?,
    @field:SerializedName("is_saved") var isSaved: Boolean?,
    @field:SerializedName("author_is_followed") var authorIsFollowed: Boolean?,
    @field:SerializedName("library_id") val libraryId: Int?,
    @field:SerializedName("library_owner_id") val libraryOwnerId: Int?,
    @field:SerializedName("sorted") var sorted: Int?,
    @field:SerializedName("label") val label: Int?
)
