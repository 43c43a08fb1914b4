package app.model

import com.google.gson.annotations.SerializedName as JsonField

data class Comment(

    @JsonField("id")
    var id: Int,

    @JsonField("msta_id")
    var mstaId: Int,

    @JsonField("author_id")
    val authorId: Int,

    @JsonField("topic")
    val topic: Int?,

    @JsonField("topic_id")
    val topicId: Int?,

    @JsonField("created_at")
    val createdAt: String?,

    @JsonField("updated_at")
    val updatedAt: String?,

    @JsonField("type")
    val type: Int,

    @JsonField("language")
    val language: Int,

    @JsonField("body")
    var body: String?,

    @JsonField("gif_url")
    val gifUrl: String?,

    @JsonField("gif_preview_url")
    val gifPreviewUrl: String?,

    @JsonField("status")
    val status: Int?,

    @JsonField("spoiler")
    val spoiler: Int?,

    @JsonField("pinned")
    val pinned: Int?,

    @JsonField("stats")
    var stats: Int?,

    @JsonField("replies")
    var replies: Int?,

    @JsonField("reports")
    var reports: Int?,

    @JsonField("reactions_like")
    var reactionsLike: Int?,

    @JsonField("reactions_love")
    var reactionsLove: Int?,

    @JsonField("reactions_care")
    var reactionsCare: Int?,

    @JsonField("reactions_laugh")
    var reactionsLaugh: Int?,

    @JsonField("reactions_wow")
    var reactionsWow: Int?,

    @JsonField("reactions_boring")
    var reactionsBoring: Int?,

    @JsonField("reactions_sad")
    var reactionsSad: Int?,

    @JsonField("reactions_angry")
    var reactionsAngry: Int?,

    @JsonField("photos")
    val photos: String?,

    @JsonField("photos_widths")
    val photosWidths: String?,

    @JsonField("photos_heights")
    val photosHeights: String?,

    @JsonField("author_username")
    val authorUsername: String?,

    @JsonField("author_display_name")
    val authorDisplayName: String?,

    @JsonField("author_intro")
    val authorIntro: String?,

    @JsonField("author_profile_picture")
    val authorProfilePicture: String?,

    @JsonField("author_google_profile_picture")
    val authorGoogleProfilePicture: String?,

    @JsonField("author_profile_cover")
    val authorProfileCover: String?,

    @JsonField("author_joined_at")
    val authorJoinedAt: String?,

    @JsonField("author_membership")
    val authorMembership: String?,

    @JsonField("author_acct_status")
    val authorAcctStatus: String?,

    @JsonField("author_exp_points")
    val authorExpPoints: Int?,

    @JsonField("author_stars")
    val authorStars: Int?,

    @JsonField("author_badge")
    val authorBadge: Int?,

    @JsonField("author_following")
    val authorFollowing: Int?,

    @JsonField("author_followers")
    val authorFollowers: Int?,

    @JsonField("author_posts")
    val authorPosts: Int?,

    @JsonField("author_is_followed")
    var authorIsFollowed: Boolean?,

    @JsonField("author_is_blocked")
    var authorIsBlocked: Boolean?,

    @JsonField("author_is_blocking")
    var authorIsBlocking: Boolean?,

    @JsonField("user_reaction")
    var userReaction: Int?,

    @JsonField("report_type")
    var reportType: String?,

    @JsonField("report_note")
    var reportNote: String?,

    @JsonField("sorted")
    var sorted: Int?,

    @JsonField("label")
    var label: Int?,
)
