/*
 * Holds one comment record parsed from JSON by Gson. Alongside the comment's own fields it carries
 * reaction, reply and report counters and a copy of the author's profile fields, plus the
 * per-viewer fields author_is_followed, author_is_blocked, author_is_blocking and user_reaction.
 * Gson fills each property by reflection from the JSON key named in its @SerializedName
 * annotation, not from the Kotlin property name. Renaming a property is therefore harmless, but
 * editing an annotation string changes which key is read. Only id, mstaId, authorId, type and
 * language are non-nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Properties declared with var, such as body, the eight reaction counters, the author_is_* flags
 * and userReaction, can be reassigned on an existing instance; val properties stay fixed after
 * construction. The generated equals, hashCode and copy cover every constructor property, vars
 * included. Changing one of them after the instance is stored in a hash-based collection changes
 * its hash. Each reaction kind has its own nullable counter rather than sharing a map, so code
 * handling a reaction must read or update the matching property.
 */
data class Comment(

    @SerializedName("id")
    var id: Int,

    @SerializedName("msta_id")
    var mstaId: Int,

    @SerializedName("author_id")
    val authorId: Int,

    @SerializedName("topic")
    val topic: Int?,

    @SerializedName("topic_id")
    val topicId: Int?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("type")
    val type: Int,

    @SerializedName("language")
    val language: Int,

    @SerializedName("body")
    var body: String?,

    @SerializedName("gif_url")
    val gifUrl: String?,

    @SerializedName("gif_preview_url")
    val gifPreviewUrl: String?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("spoiler")
    val spoiler: Int?,

    @SerializedName("pinned")
    val pinned: Int?,

    @SerializedName("stats")
    var stats: Int?,

    @SerializedName("replies")
    var replies: Int?,

    @SerializedName("reports")
    var reports: Int?,

    @SerializedName("reactions_like")
    var reactionsLike: Int?,

    @SerializedName("reactions_love")
    var reactionsLove: Int?,

    @SerializedName("reactions_care")
    var reactionsCare: Int?,

    @SerializedName("reactions_laugh")
    var reactionsLaugh: Int?,

    @SerializedName("reactions_wow")
    var reactionsWow: Int?,

    @SerializedName("reactions_boring")
    var reactionsBoring: Int?,

    @SerializedName("reactions_sad")
    var reactionsSad: Int?,

    @SerializedName("reactions_angry")
    var reactionsAngry: Int?,

    @SerializedName("photos")
    val photos: String?,

    @SerializedName("photos_widths")
    val photosWidths: String?,

    @SerializedName("photos_heights")
    val photosHeights: String?,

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

    @SerializedName("author_exp_points")
    val authorExpPoints: Int?,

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

    @SerializedName("author_is_blocked")
    var authorIsBlocked: Boolean?,

    @SerializedName("author_is_blocking")
    var authorIsBlocking: Boolean?,

    @SerializedName("user_reaction")
    var userReaction: Int?,

    @SerializedName("report_type")
    var reportType: String?,

    @SerializedName("report_note")
    var reportNote: String?,

    @SerializedName("sorted")
    var sorted: Int?,

    @SerializedName("label")
    var label: Int?,
)
