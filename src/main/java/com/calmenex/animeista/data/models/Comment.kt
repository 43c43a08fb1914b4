/*
 * Holds one comment record as it is parsed from JSON by Gson, together with data about its author
 * and the current user's relation to it. Each @SerializedName key maps a snake_case JSON field to
 * a camelCase Kotlin property, so the JSON key is what must match when a field is renamed.
 * Properties declared var, such as body, the counters, the reaction counts, the author_is_* flags
 * and userReaction, can be changed on an instance after parsing. Properties declared val keep the
 * value they were built with.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection instead of calling this constructor, because the class has
 * no no-arg constructor. A key missing from the JSON therefore leaves a non-null Int such as id or
 * authorId at 0, and leaves a nullable field at null. As a data class, equals and hashCode cover
 * every property, including the var ones. Changing a counter or a flag on an instance that is
 * stored in a HashSet or used as a map key changes its hash, and the collection can then fail to
 * find it.
 */
data class Comment (
        @SerializedName("id") var id: Int,
        @SerializedName("msta_id") var mstaId: Int,
        @SerializedName("author_id") val authorId: Int,
        @SerializedName("topic") val topic: Int?,
        @SerializedName("topic_id") val topicId: Int?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("type") val type: Int,
        @SerializedName("language") val language: Int,
        @SerializedName("body") var body: String?,
        @SerializedName("gif_url") val gifUrl: String?,
        @SerializedName("gif_preview_url") val gifPreviewUrl: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("spoiler") val spoiler: Int?,
        @SerializedName("pinned") val pinned: Int?,
        @SerializedName("stats") var stats: Int?,
        @SerializedName("replies") var replies: Int?,
        @SerializedName("reports") var reports: Int?,
        @SerializedName("reactions_like") var reactionsLike: Int?,
        @SerializedName("reactions_love") var reactionsLove: Int?,
        @SerializedName("reactions_care") var reactionsCare: Int?,
        @SerializedName("reactions_laugh") var reactionsLaugh: Int?,
        @SerializedName("reactions_wow") var reactionsWow: Int?,
        @SerializedName("reactions_boring") var reactionsBoring: Int?,
        @SerializedName("reactions_sad") var reactionsSad: Int?,
        @SerializedName("reactions_angry") var reactionsAngry: Int?,
        @SerializedName("photos") val photos: String?,
        @SerializedName("photos_widths") val photosWidths: String?,
        @SerializedName("photos_heights") val photosHeights: String?,
        @SerializedName("author_username") val authorUsername: String?,
        @SerializedName("author_display_name") val authorDisplayName: String?,
        @SerializedName("author_intro") val authorIntro: String?,
        @SerializedName("author_profile_picture") val authorProfilePicture: String?,
        @SerializedName("author_google_profile_picture") val authorGoogleProfilePicture: String?,
        @SerializedName("author_profile_cover") val authorProfileCover: String?,
        @SerializedName("author_joined_at") val authorJoinedAt: String?,
        @SerializedName("author_membership") val authorMembership: String?,
        @SerializedName("author_acct_status") val authorAcctStatus: String?,
        @SerializedName("author_exp_points") val authorExpPoints: Int?,
        @SerializedName("author_stars") val authorStars: Int?,
        @SerializedName("author_following") val authorFollowing: Int?,
        @SerializedName("author_followers") val authorFollowers: Int?,
        @SerializedName("author_posts") val authorPosts: Int?,
        @SerializedName("author_is_followed") var authorIsFollowed: Boolean?,
        @SerializedName("author_is_blocked") var authorIsBlocked: Boolean?,
        @SerializedName("author_is_blocking") var authorIsBlocking: Boolean?,
        @SerializedName("user_reaction") var userReaction: Int?,
        @SerializedName("report_type") var reportType: String?,
        @SerializedName("report_note") var reportNote: String?,
        @SerializedName("sorted") var sorted: Int?,
        @SerializedName("label") var label: Int?
)
