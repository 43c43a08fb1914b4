package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id and mstaId are non-nullable, so payloads must carry them; every other property is
 * nullable but has no default, so each must be passed when constructing.
 */
data class Review(
    @b_2("id")
    var id: Int,

    @b_2("msta_id")
    val mstaId: Int,

    @b_2("author_id")
    val authorId: Int?,

    @b_2("topic")
    val topic: Int?,

    @b_2("topic_id")
    val topicId: Int?,

    @b_2("published_at")
    val publishedAt: String?,

    @b_2("updated_at")
    val updatedAt: String?,

    @b_2("language")
    val language: Int?,

    @b_2("body")
    val body: String?,

    @b_2("spoiler")
    val spoiler: Int?,

    @b_2("recommendation")
    val recommendation: Int?,

    @b_2("status")
    val status: Int?,

    @b_2("votes_up")
    val votesUp: Int?,

    @b_2("votes_down")
    val votesDown: Int?,

    @b_2("reports")
    var reports: Int?,

    @b_2("title")
    val title: String?,

    @b_2("title_en")
    val titleEn: String?,

    @b_2("title_id")
    val titleId: Int?,

    @b_2("type")
    val titleType: Int?,

    @b_2("image")
    val titleImage: String?,

    @b_2("author_username")
    val authorUsername: String?,

    @b_2("author_display_name")
    val authorDisplayName: String?,

    @b_2("author_intro")
    val authorIntro: String?,

    @b_2("author_profile_picture")
    val authorProfilePicture: String?,

    @b_2("author_google_profile_picture")
    val authorGoogleProfilePicture: String?,

    @b_2("author_profile_cover")
    val authorProfileCover: String?,

    @b_2("author_joined_at")
    val authorJoinedAt: String?,

    @b_2("author_membership")
    val authorMembership: String?,

    @b_2("author_acct_status")
    val authorAcctStatus: String?,

    @b_2("author_stars")
    val authorStars: Int?,

    @b_2("author_badge")
    val authorBadge: Int?,

    @b_2("author_following")
    val authorFollowing: Int?,

    @b_2("author_followers")
    val authorFollowers: Int?,

    @b_2("author_posts")
    val authorPosts: Int?,

    @b_2("author_is_followed")
    var authorIsFollowed: Boolean?,

    @b_2("rating")
    val rating: Float?,

    @b_2("story_rating")
    val storyRating: Int?,

    @b_2("characters_rating")
    val charactersRating: Int?,

    @b_2("graphics_rating")
    val graphicsRating: Int?,

    @b_2("music_rating")
    val musicRating: Int?,

    @b_2("user_voting")
    val userVoting: Int?,

    @b_2("report_type")
    var reportType: String?,

    @b_2("report_note")
    var reportNote: String?,

    @b_2("sorted")
    var sorted: Int?,

    @b_2("label")
    var label: Int?
)
