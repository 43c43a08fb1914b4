package app.model

import com.google.gson.annotations.SerializedName as b_2

data class Post(
    @b_2("id")                            var id: Int,
    @b_2("msta_id")                       var mstaId: Int,
    @b_2("author_id")                     val authorId: Int,
    @b_2("created_at")                    val createdAt: String?,
    @b_2("updated_at")                    val updatedAt: String?,
    @b_2("type")                          val type: Int,
    @b_2("language")                      val language: Int,
    @b_2("body")                          val body: String?,
    @b_2("body_color")                    val bodyColor: String?,
    @b_2("gif_url")                       val gifUrl: String?,
    @b_2("gif_preview_url")               val gifPreviewUrl: String?,
    @b_2("youtube_video_id")              val youtubeVideoId: String?,
    @b_2("poll_type")                     val pollType: Int?,
    @b_2("poll_length")                   val pollLength: Int?,
    @b_2("share_type")                    val shareType: Int?,
    @b_2("shared_id")                     val sharedId: Int?,
    @b_2("photos_layout_type")            val photosLayoutType: Int?,
    @b_2("event_id")                      val eventId: Int?,
    @b_2("status")                        val status: Int?,
    @b_2("announcement")                  val announcement: Int?,
    @b_2("comments_off")                  val commentsOff: Int?,
    @b_2("spoiler")                       val spoiler: Int?,
    @b_2("pinned")                        val pinned: Int?,
    @b_2("stats")                         val stats: Int?,
    @b_2("comments")                      val comments: Int?,
    @b_2("stars")                         val stars: Int?,
    @b_2("saves")                         val saves: Int?,

    @b_2("reports")                       var reports: Int?,
    @b_2("reactions_like")                var reactionsLike: Int?,
    @b_2("reactions_love")                var reactionsLove: Int?,
    @b_2("reactions_care")                var reactionsCare: Int?,
    @b_2("reactions_laugh")               var reactionsLaugh: Int?,
    @b_2("reactions_wow")                 var reactionsWow: Int?,
    @b_2("reactions_boring")              var reactionsBoring: Int?,
    @b_2("reactions_sad")                 var reactionsSad: Int?,
    @b_2("reactions_angry")               var reactionsAngry: Int?,

    // photos
    @b_2("photos")                        val photos: String?,
    @b_2("photos_widths")                 val photosWidths: String?,
    @b_2("photos_heights")                val photosHeights: String?,

    //video
    @b_2("video")                         val video: String?,
    @b_2("video_duration")                val videoDuration: Int?,
    @b_2("video_thumbnail")               val videoThumbnail: String?,
    @b_2("video_thumbnail_width")         val videoThumbnailWidth: Int?,
    @b_2("video_thumbnail_height")        val videoThumbnailHeight: Int?,

    //poll
    @b_2("poll_choices_ids")              val pollChoicesIds: String?,
    @b_2("poll_choices")                  val pollChoices: String?,
    @b_2("poll_choices_icons")            val pollChoicesIcons: String?,
    @b_2("poll_choices_votes")            val pollChoicesVotes: String?,
    @b_2("poll_minutes_left")             val pollMinutesLeft: Int?,
    @b_2("poll_user_choice_id")           val pollUserChoiceId: Int?,

    // shared user
    @b_2("shared_user_username")          val sharedUserUsername: String?,
    @b_2("shared_user_display_name")      val sharedUserDisplayName: String?,
    @b_2("shared_user_intro")             val sharedUserIntro: String?,
    @b_2("shared_user_profile_picture")   val sharedUserProfilePicture: String?,
    @b_2("shared_user_google_profile_picture") val sharedUserGoogleProfilePicture: String?,
    @b_2("shared_user_profile_cover")     val sharedUserProfileCover: String?,
    @b_2("shared_user_joined_at")         val sharedUserJoinedAt: String?,
    @b_2("shared_user_membership")        val sharedUserMembership: String?,
    @b_2("shared_user_acct_status")       val sharedUserAcctStatus: String?,
    @b_2("shared_user_stars")             val sharedUserStars: Int?,
    @b_2("shared_user_following")         val sharedUserFollowing: Int?,
    @b_2("shared_user_followers")         val sharedUserFollowers: Int?,
    @b_2("shared_user_posts")             val sharedUserPosts: Int?,
    @b_2("shared_user_is_followed")       var sharedUserIsFollowed: Boolean?,

    // shared anime
    @b_2("shared_anime_title")            val sharedAnimeTitle: String?,
    @b_2("shared_anime_status")           val sharedAnimeStatus: Int?,
    @b_2("shared_anime_episodes")         val sharedAnimeEpisodes: Int?,
    @b_2("shared_anime_year")             val sharedAnimeYear: Int?,
    @b_2("shared_anime_type")             val sharedAnimeType: Int?,
    @b_2("shared_anime_image")            val sharedAnimeImage: String?,

    // shared manga
    @b_2("shared_manga_title")            val sharedMangaTitle: String?,
    @b_2("shared_manga_status")           val sharedMangaStatus: Int?,
    @b_2("shared_manga_volumes")          val sharedMangaVolumes: Int?,
    @b_2("shared_manga_published_from")   val sharedMangaPublishedFrom: String?,
    @b_2("shared_manga_type")             val sharedMangaType: Int?,
    @b_2("shared_manga_image")            val sharedMangaImage: String?,

    // participation event
    @b_2("participation_event_id")        val participationEventId: Int?,
    @b_2("participation_event_name")      val participationEventName: String?,
    @b_2("participation_event_section")   val participationEventSection: Int?,
    @b_2("participation_event_image")     val participationEventImage: String?,

    // author user
    @b_2("author_username")               val authorUsername: String?,
    @b_2("author_display_name")           val authorDisplayName: String?,
    @b_2("author_intro")                  val authorIntro: String?,
    @b_2("author_profile_picture")        val authorProfilePicture: String?,
    @b_2("author_google_profile_picture") val authorGoogleProfilePicture: String?,
    @b_2("author_profile_cover")          val authorProfileCover: String?,
    @b_2("author_joined_at")              val authorJoinedAt: String?,
    @b_2("author_membership")             val authorMembership: String?,
    @b_2("author_acct_status")            val authorAcctStatus: String?,
    @b_2("author_exp_points")             val authorExpPoints: Int?,
    @b_2("author_stars")                  val authorStars: Int?,
    @b_2("author_badge")                  val authorBadge: Int?,
    @b_2("author_following")              val authorFollowing: Int?,
    @b_2("author_followers")              val authorFollowers: Int?,
    @b_2("author_posts")                  val authorPosts: Int?,
    @b_2("author_is_followed")            var authorIsFollowed: Boolean?,
    @b_2("author_is_blocked")             var authorIsBlocked: Boolean?,
    @b_2("author_is_blocking")            var authorIsBlocking: Boolean?,

    @b_2("is_star_given")                 var isStarGiven: Boolean?,
    @b_2("user_reaction")                 var userReaction: Int?,
    @b_2("mentioned_user_id")             var mentionedUserId: Int?,

    @b_2("report_type")                   var reportType: String?,
    @b_2("report_note")                   var reportNote: String?,

    @b_2("sorted")                        var sorted: Int?,
    @b_2("label")                         var label: Int?
)
