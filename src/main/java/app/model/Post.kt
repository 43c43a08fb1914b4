/*
 * Holds one post as it arrives from a JSON source, with each property bound to a snake_case key
 * through Gson's SerializedName annotation. The flat constructor carries the post's own content as
 * well as copies of related records under prefixes: the author, a shared user, shared anime or
 * manga, and a participation event. Fields declared var (id, mstaId, reaction counts, follow and
 * block flags, isStarGiven, userReaction, report and ordering fields) can be changed in place
 * after parsing, while the rest can only change through copy. Nothing in the class checks or
 * relates its fields, so any combination the JSON supplies is kept as is.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property, vars included. Changing a var such as reactionsLike or authorIsFollowed therefore
 * changes equality and hash, and an instance already stored in a hash-based collection may no
 * longer be found. The class has no no-arg constructor and no defaults, so Gson fills it
 * reflectively without running Kotlin's null checks. A missing non-null Int key, for example
 * mstaId in {"id":5,"author_id":9}, is left at 0, and missing nullable keys are left null. Flags
 * such as pinned or spoiler are typed Int?, while isStarGiven is Boolean?, so the JSON value type
 * must match each declaration. Plural-named fields such as photos or pollChoicesVotes are single
 * Strings, so any list they hold must be split by the code that reads them.
 */
data class Post(
    @SerializedName("id")                            var id: Int,
    @SerializedName("msta_id")                       var mstaId: Int,
    @SerializedName("author_id")                     val authorId: Int,
    @SerializedName("created_at")                    val createdAt: String?,
    @SerializedName("updated_at")                    val updatedAt: String?,
    @SerializedName("type")                          val type: Int,
    @SerializedName("language")                      val language: Int,
    @SerializedName("body")                          val body: String?,
    @SerializedName("body_color")                    val bodyColor: String?,
    @SerializedName("gif_url")                       val gifUrl: String?,
    @SerializedName("gif_preview_url")               val gifPreviewUrl: String?,
    @SerializedName("youtube_video_id")              val youtubeVideoId: String?,
    @SerializedName("poll_type")                     val pollType: Int?,
    @SerializedName("poll_length")                   val pollLength: Int?,
    @SerializedName("share_type")                    val shareType: Int?,
    @SerializedName("shared_id")                     val sharedId: Int?,
    @SerializedName("photos_layout_type")            val photosLayoutType: Int?,
    @SerializedName("event_id")                      val eventId: Int?,
    @SerializedName("status")                        val status: Int?,
    @SerializedName("announcement")                  val announcement: Int?,
    @SerializedName("comments_off")                  val commentsOff: Int?,
    @SerializedName("spoiler")                       val spoiler: Int?,
    @SerializedName("pinned")                        val pinned: Int?,
    @SerializedName("stats")                         val stats: Int?,
    @SerializedName("comments")                      val comments: Int?,
    @SerializedName("stars")                         val stars: Int?,
    @SerializedName("saves")                         val saves: Int?,

    @SerializedName("reports")                       var reports: Int?,
    @SerializedName("reactions_like")                var reactionsLike: Int?,
    @SerializedName("reactions_love")                var reactionsLove: Int?,
    @SerializedName("reactions_care")                var reactionsCare: Int?,
    @SerializedName("reactions_laugh")               var reactionsLaugh: Int?,
    @SerializedName("reactions_wow")                 var reactionsWow: Int?,
    @SerializedName("reactions_boring")              var reactionsBoring: Int?,
    @SerializedName("reactions_sad")                 var reactionsSad: Int?,
    @SerializedName("reactions_angry")               var reactionsAngry: Int?,

    // photos
    @SerializedName("photos")                        val photos: String?,
    @SerializedName("photos_widths")                 val photosWidths: String?,
    @SerializedName("photos_heights")                val photosHeights: String?,

    //video
    @SerializedName("video")                         val video: String?,
    @SerializedName("video_duration")                val videoDuration: Int?,
    @SerializedName("video_thumbnail")               val videoThumbnail: String?,
    @SerializedName("video_thumbnail_width")         val videoThumbnailWidth: Int?,
    @SerializedName("video_thumbnail_height")        val videoThumbnailHeight: Int?,

    //poll
    @SerializedName("poll_choices_ids")              val pollChoicesIds: String?,
    @SerializedName("poll_choices")                  val pollChoices: String?,
    @SerializedName("poll_choices_icons")            val pollChoicesIcons: String?,
    @SerializedName("poll_choices_votes")            val pollChoicesVotes: String?,
    @SerializedName("poll_minutes_left")             val pollMinutesLeft: Int?,
    @SerializedName("poll_user_choice_id")           val pollUserChoiceId: Int?,

    // shared user
    @SerializedName("shared_user_username")          val sharedUserUsername: String?,
    @SerializedName("shared_user_display_name")      val sharedUserDisplayName: String?,
    @SerializedName("shared_user_intro")             val sharedUserIntro: String?,
    @SerializedName("shared_user_profile_picture")   val sharedUserProfilePicture: String?,
    @SerializedName("shared_user_google_profile_picture") val sharedUserGoogleProfilePicture: String?,
    @SerializedName("shared_user_profile_cover")     val sharedUserProfileCover: String?,
    @SerializedName("shared_user_joined_at")         val sharedUserJoinedAt: String?,
    @SerializedName("shared_user_membership")        val sharedUserMembership: String?,
    @SerializedName("shared_user_acct_status")       val sharedUserAcctStatus: String?,
    @SerializedName("shared_user_stars")             val sharedUserStars: Int?,
    @SerializedName("shared_user_following")         val sharedUserFollowing: Int?,
    @SerializedName("shared_user_followers")         val sharedUserFollowers: Int?,
    @SerializedName("shared_user_posts")             val sharedUserPosts: Int?,
    @SerializedName("shared_user_is_followed")       var sharedUserIsFollowed: Boolean?,

    // shared anime
    @SerializedName("shared_anime_title")            val sharedAnimeTitle: String?,
    @SerializedName("shared_anime_status")           val sharedAnimeStatus: Int?,
    @SerializedName("shared_anime_episodes")         val sharedAnimeEpisodes: Int?,
    @SerializedName("shared_anime_year")             val sharedAnimeYear: Int?,
    @SerializedName("shared_anime_type")             val sharedAnimeType: Int?,
    @SerializedName("shared_anime_image")            val sharedAnimeImage: String?,

    // shared manga
    @SerializedName("shared_manga_title")            val sharedMangaTitle: String?,
    @SerializedName("shared_manga_status")           val sharedMangaStatus: Int?,
    @SerializedName("shared_manga_volumes")          val sharedMangaVolumes: Int?,
    @SerializedName("shared_manga_published_from")   val sharedMangaPublishedFrom: String?,
    @SerializedName("shared_manga_type")             val sharedMangaType: Int?,
    @SerializedName("shared_manga_image")            val sharedMangaImage: String?,

    // participation event
    @SerializedName("participation_event_id")        val participationEventId: Int?,
    @SerializedName("participation_event_name")      val participationEventName: String?,
    @SerializedName("participation_event_section")   val participationEventSection: Int?,
    @SerializedName("participation_event_image")     val participationEventImage: String?,

    // author user
    @SerializedName("author_username")               val authorUsername: String?,
    @SerializedName("author_display_name")           val authorDisplayName: String?,
    @SerializedName("author_intro")                  val authorIntro: String?,
    @SerializedName("author_profile_picture")        val authorProfilePicture: String?,
    @SerializedName("author_google_profile_picture") val authorGoogleProfilePicture: String?,
    @SerializedName("author_profile_cover")          val authorProfileCover: String?,
    @SerializedName("author_joined_at")              val authorJoinedAt: String?,
    @SerializedName("author_membership")             val authorMembership: String?,
    @SerializedName("author_acct_status")            val authorAcctStatus: String?,
    @SerializedName("author_exp_points")             val authorExpPoints: Int?,
    @SerializedName("author_stars")                  val authorStars: Int?,
    @SerializedName("author_badge")                  val authorBadge: Int?,
    @SerializedName("author_following")              val authorFollowing: Int?,
    @SerializedName("author_followers")              val authorFollowers: Int?,
    @SerializedName("author_posts")                  val authorPosts: Int?,
    @SerializedName("author_is_followed")            var authorIsFollowed: Boolean?,
    @SerializedName("author_is_blocked")             var authorIsBlocked: Boolean?,
    @SerializedName("author_is_blocking")            var authorIsBlocking: Boolean?,

    @SerializedName("is_star_given")                 var isStarGiven: Boolean?,
    @SerializedName("user_reaction")                 var userReaction: Int?,
    @SerializedName("mentioned_user_id")             var mentionedUserId: Int?,

    @SerializedName("report_type")                   var reportType: String?,
    @SerializedName("report_note")                   var reportNote: String?,

    @SerializedName("sorted")                        var sorted: Int?,
    @SerializedName("label")                         var label: Int?
)
