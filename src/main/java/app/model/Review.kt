/*
 * Models one review as Gson decodes it from JSON. It bundles the review text, its ratings and vote
 * counts, details of the reviewed title and a snapshot of the author's profile. Each property is
 * bound to its snake_case key, and the type and image keys map to property names with a title
 * prefix. The var properties, such as reports, authorIsFollowed, sorted and label, can be changed
 * on the instance after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * No property has a default, so Kotlin emits no no-argument constructor and Gson creates the
 * object without running this constructor. Keys absent from the JSON leave nullable properties
 * null and leave the non-null id and mstaId at 0. rating is a Float, while the four category
 * ratings are Int.
 */
data class Review(
    @SerializedName("id")
    var id: Int,

    @SerializedName("msta_id")
    val mstaId: Int,

    @SerializedName("author_id")
    val authorId: Int?,

    @SerializedName("topic")
    val topic: Int?,

    @SerializedName("topic_id")
    val topicId: Int?,

    @SerializedName("published_at")
    val publishedAt: String?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("language")
    val language: Int?,

    @SerializedName("body")
    val body: String?,

    @SerializedName("spoiler")
    val spoiler: Int?,

    @SerializedName("recommendation")
    val recommendation: Int?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("votes_up")
    val votesUp: Int?,

    @SerializedName("votes_down")
    val votesDown: Int?,

    @SerializedName("reports")
    var reports: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("title_en")
    val titleEn: String?,

    @SerializedName("title_id")
    val titleId: Int?,

    @SerializedName("type")
    val titleType: Int?,

    @SerializedName("image")
    val titleImage: String?,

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

    @SerializedName("author_stars")
    val authorStars: Int?,

    @SerializedName("author_badge")
    val authorBadge: Int?,

    @SerializedName("author_following")
    val authorFollowing: Int?,

    @SerializedName("author_followers")
    val authorFollowers: Int?,

    @SerializedName("author_posts")
    val authorPosts: Int?,

    @SerializedName("author_is_followed")
    var authorIsFollowed: Boolean?,

    @SerializedName("rating")
    val rating: Float?,

    @SerializedName("story_rating")
    val storyRating: Int?,

    @SerializedName("characters_rating")
    val charactersRating: Int?,

    @SerializedName("graphics_rating")
    val graphicsRating: Int?,

    @SerializedName("music_rating")
    val musicRating: Int?,

    @SerializedName("user_voting")
    val userVoting: Int?,

    @SerializedName("report_type")
    var reportType: String?,

    @SerializedName("report_note")
    var reportNote: String?,

    @SerializedName("sorted")
    var sorted: Int?,

    @SerializedName("label")
    var label: Int?
)
