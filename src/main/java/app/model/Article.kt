package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is bound to the JSON key given in its b_2 annotation, so renaming a property
 * leaves parsing unchanged while changing a key string breaks it. Only id and mstaId are non-null
 * and so must be present; every other field may be absent or null. isSaved, authorIsFollowed and
 * sorted are var so they can be changed on an existing instance without building a copy.
 */
data class Article(
    @field:b_2("id") val id: Int,
    @field:b_2("msta_id") val mstaId: Int,
    @field:b_2("author_id") val authorId: Int?,
    @field:b_2("published_at") val publishedAt: String?,
    @field:b_2("topic") val topic: Int?,
    @field:b_2("heading") val heading: String?,
    @field:b_2("body") val body: String?,
    @field:b_2("featured") val featured: Int?,
    @field:b_2("status") val status: Int?,
    @field:b_2("type") val type: Int?,
    @field:b_2("thumbnail") val thumbnail: String?,
    @field:b_2("saves") val saves: Int?,
    @field:b_2("views") val views: Int?,
    @field:b_2("author_username") val authorUsername: String?,
    @field:b_2("author_display_name") val authorDisplayName: String?,
    @field:b_2("author_intro") val authorIntro: String?,
    @field:b_2("author_profile_picture") val authorProfilePicture: String?,
    @field:b_2("author_google_profile_picture") val authorGoogleProfilePicture: String?,
    @field:b_2("author_profile_cover") val authorProfileCover: String?,
    @field:b_2("author_joined_at") val authorJoinedAt: String?,
    @field:b_2("author_membership") val authorMembership: String?,
    @field:b_2("author_acct_status") val authorAcctStatus: String?,
    @field:b_2("author_stars") val authorStars: Int?,
    @field:b_2("author_badge") val authorBadge: Int?,
    @field:b_2("author_following") val authorFollowing: Int?,
    @field:b_2("author_followers") val authorFollowers: Int?,
    @field:b_2("author_posts") val authorPosts: Int?,
    @field:b_2("is_saved") var isSaved: Boolean?,
    @field:b_2("author_is_followed") var authorIsFollowed: Boolean?,
    @field:b_2("library_id") val libraryId: Int?,
    @field:b_2("library_owner_id") val libraryOwnerId: Int?,
    @field:b_2("sorted") var sorted: Int?,
    @field:b_2("label") val label: Int?
)
