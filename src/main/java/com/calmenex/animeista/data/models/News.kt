/*
 * Gson model for one news post decoded from JSON. Each property is bound to its snake_case key
 * through @SerializedName, so a Kotlin property can be renamed freely, but changing an annotation
 * string breaks decoding of that field.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Author details arrive flat beside the post fields rather than as a nested object. Every author
 * field is nullable, so a post still decodes when those keys are absent. Gson does not check
 * Kotlin nullability: a missing key leaves a non-null Int at 0 and can leave publishedAt null.
 */
data class News(
    @SerializedName("msta_id") val mstaId: Int,
    @SerializedName("author_id") val authorId: Int,
    @SerializedName("published_at") val publishedAt: String,
    @SerializedName("topic") val topic: Int,
    @SerializedName("heading") val heading: String?,
    @SerializedName("featured") val featured: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("saved") val saved: Int,
    @SerializedName("views") val views: Int,
    @SerializedName("author_username") val authorUsername: String?,
    @SerializedName("author_display_name") val authorDisplayName: String?,
    @SerializedName("author_intro") val authorIntro: String?,
    @SerializedName("author_profile_picture") val authorProfilePicture: String?,
    @SerializedName("author_google_profile_picture") val authorGoogleProfilePicture: String?,
    @SerializedName("author_profile_cover") val authorProfileCover: String?,
    @SerializedName("author_joined_at") val authorJoinedAt: String?,
    @SerializedName("author_membership") val authorMembership: String?,
    @SerializedName("author_acct_status") val authorAcctStatus: String?,
    @SerializedName("author_stars") val authorStars: Int?,
    @SerializedName("author_following") val authorFollowing: Int?,
    @SerializedName("author_followers") val authorFollowers: Int?,
    @SerializedName("author_posts") val authorPosts: Int?
)
