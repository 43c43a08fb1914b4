/*
 * Declares the Retrofit endpoints behind the community feed. They create posts as form data, with
 * a list of photos or with one video and a thumbnail, and they edit, react to, vote on, pin, save,
 * report and change the status of posts. They also load feeds, trending hashtags, options menus,
 * single posts, gifters, given stars and reactors. Each suspend method sends one POST to its path
 * under the base URL and decodes the reply into the declared response type. Methods whose names
 * start with load default the token to a fixed string, and all the others need the caller's token.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.GivenStarsResponse
import com.calmenex.animeista.data.models.HashtagsResponse
import com.calmenex.animeista.data.models.PostResponse
import com.calmenex.animeista.data.models.PostsResponse
import com.calmenex.animeista.data.models.UsersResponse
import com.calmenex.animeista.data.models.PostOptionsMenuResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CommunityApi {


    @FormUrlEncoded
    @POST("community/post_author_give_star.php")
    suspend fun authorGiveStars(
        @Field("user_id") userId: Int,
        @Field("post_id") postId: Int,
        @Field("author_id") authorId: Int,
        @Field("token") token: String
    ): PostResponse


    /**
     * All parameters are non-nullable, so every call supplies gif, YouTube, poll, share and event
     * values even for a plain text post. Poll choices and their icons each travel as one string,
     * and the caller decides how that string is laid out.
     */
    @FormUrlEncoded
    @POST("community/post_create.php")
    suspend fun postCreate(
        @Field("author_id") userId: Int,
        @Field("type") type: Int,
        @Field("language") language: String,
        @Field("body") body: String,
        @Field("body_color") bodyColor: String,
        @Field("gif_url") gifUrl: String,
        @Field("gif_preview_url") gifPreviewUrl: String,
        @Field("youtube_video_id") youtubeVideoId: String,
        @Field("poll_type") pollType: Int,
        @Field("poll_length") pollLength: Int,
        @Field("shared_id") sharedId: Int,
        @Field("event_id") eventId: Int,
        @Field("comments_off") commentsOff: Int,
        @Field("spoiler") spoiler: Int,
        @Field("poll_choices") pollChoices: String,
        @Field("poll_choices_icons") pollChoiceIcons: String,
        @Field("token") token: String
    ): PostResponse


    /**
     * Retrofit expands the photos list into one part per element, and a null list sends no photo
     * parts at all. photos_layout_type is sent by this endpoint and not by the form-based
     * postCreate.
     */
    @Multipart
    @POST("community/post_create_photos.php")
    suspend fun postCreatePhotos(
        @Part("author_id") userId: Int,
        @Part("type") type: Int,
        @Part("language") language: String,
        @Part("body") body: String,
        @Part("body_color") bodyColor: String,
        @Part("photos_layout_type") photosLayoutType: Int,
        @Part("event_id") eventId: Int,
        @Part("comments_off") commentsOff: Int,
        @Part("spoiler") spoiler: Int,
        @Part photos: List<MultipartBody.Part>?,
        @Part("token") token: String
    ): PostResponse


    /**
     * Video and thumbnail are separate parts, each with its own name and headers, and each is
     * skipped when null; video_duration travels as an integer part beside them.
     */
    @Multipart
    @POST("community/post_create_videos.php")
    suspend fun postCreateVideos(
        @Part("author_id") userId: Int,
        @Part("type") type: Int,
        @Part("language") language: String,
        @Part("body") body: String,
        @Part("body_color") bodyColor: String,
        @Part("event_id") eventId: Int,
        @Part("comments_off") commentsOff: Int,
        @Part("spoiler") spoiler: Int,
        @Part video : MultipartBody.Part?,
        @Part thumbnail : MultipartBody.Part?,
        @Part("video_duration") videoDuration: Int,
        @Part("token") token: String
    ): PostResponse


    /**
     * Sends only the body, colour, comments and spoiler settings; media attached at creation are
     * not part of this request.
     */
    @FormUrlEncoded
    @POST("community/post_edit.php")
    suspend fun editPost(
        @Field("author_id") authorId: Int,
        @Field("post_id") postId: Int,
        @Field("body") body: String,
        @Field("body_color") bodyColor: String,
        @Field("comments_off") commentsOff: Int,
        @Field("spoiler") spoiler: Int,
        @Field("token") token: String
    ): PostResponse


    /**
     * One endpoint serves every feed variant. load_type is sent together with all the filter
     * fields (author, hashtag, anime, manga, character, start video, event and mentioned user), so
     * callers still pass values for filters that do not apply. position and page_size select the
     * page.
     */
    @FormUrlEncoded
    @POST("community/load_feeds.php")
    suspend fun loadFeeds(
        @Field("user_id") userId: Int,
        @Field("load_type") loadType: Int,
        @Field("language") language: String,
        @Field("community_language") communityLanguage: String,
        @Field("author_id") authorId: Int,
        @Field("hashtag") hashtag: String,
        @Field("anime_id") animeId: Int,
        @Field("manga_id") mangaId: Int,
        @Field("character_id") characterId: Int,
        @Field("start_video_id") startVideoId: Int,
        @Field("event_id") eventId: Int,
        @Field("mentioned_user_id") mentionedUserId: Int,
        @Field("position") position: Int,
        @Field("page_size")  pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): PostsResponse



    @FormUrlEncoded
    @POST("community/load_trending_hashtags.php")
    suspend fun loadTrendingHashtags(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): HashtagsResponse


    @FormUrlEncoded
    @POST("community/load_post_options_menu.php")
    suspend fun loadPostOptionsMenu(
        @Field("user_id") userId: Int,
        @Field("post_id")  postId: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): PostOptionsMenuResponse


    @FormUrlEncoded
    @POST("community/load_post_details.php")
    suspend fun loadPost(
        @Field("user_id") userId: Int,
        @Field("post_id") postId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): PostResponse


    /**
     * Pages through the users who gifted a post, using the caller's position and page_size.
     */
    @FormUrlEncoded
    @POST("community/load_post_gifters.php")
    suspend fun loadPostGifters(
        @Field("user_id") userId: Int,
        @Field("post_id") postId: Int,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): UsersResponse


    @FormUrlEncoded
    @POST("community/load_post_given_stars.php")
    suspend fun loadPostGivenStars(
        @Field("user_id") userId: Int,
        @Field("post_id") postId: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): GivenStarsResponse


    @FormUrlEncoded
    @POST("community/load_post_reactors.php")
    suspend fun loadPostReactors(
        @Field("user_id") userId: Int,
        @Field("post_id") postId: Int,
        @Field("reaction") reaction: Int,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): UsersResponse


    @FormUrlEncoded
    @POST("community/post_pin.php")
    suspend fun postPin(
        @Field("author_id") authorId: Int,
        @Field("post_id") postId: Int,
        @Field("token") token: String
    ): PostResponse


    /**
     * A null note is left out of the form entirely by Retrofit.
     */
    @FormUrlEncoded
    @POST("community/post_report.php")
    suspend fun postReport(
        @Field("reporter_id") reporterId: Int,
        @Field("post_id") postId: Int,
        @Field("report") report: String,
        @Field("note") note: String?,
        @Field("token") token: String
    ): PostResponse


    @FormUrlEncoded
    @POST("community/post_enable_comments.php")
    suspend fun postEnableComments(
        @Field("author_id") authorId: Int,
        @Field("post_id") postId: Int,
        @Field("token") token: String
    ): PostResponse


    /**
     * posterId is sent as author_id, and post_type and language travel with the react value.
     */
    @FormUrlEncoded
    @POST("community/post_react.php")
    suspend fun postReact(
        @Field("author_id") posterId: Int,
        @Field("post_id") postId: Int,
        @Field("post_type") postType: Int,
        @Field("reactor_id") reactorId: Int,
        @Field("react") react: Int,
        @Field("language") language: String,
        @Field("token") token: String
    ): PostResponse


    @FormUrlEncoded
    @POST("community/post_save.php")
    suspend fun postSave(
        @Field("user_id") userId: Int,
        @Field("post_id") postId: Int,
        @Field("token") token: String
    ): PostResponse


    /**
     * status is passed through as an integer, and the reply is decoded as a PostResponse.
     */
    @FormUrlEncoded
    @POST("community/post_update_status.php")
    suspend fun postUpdateStatus(
        @Field("author_id") authorId: Int,
        @Field("post_id") postId: Int,
        @Field("status") status: Int,
        @Field("token") token: String
    ): PostResponse


    @FormUrlEncoded
    @POST("community/post_poll_vote.php")
    suspend fun pollVote(
        @Field("voter_id") voterId: Int,
        @Field("post_id") postId: Int,
        @Field("choice_id") choiceId: Int ,
        @Field("token") token: String
    ): PostResponse


    /**
     * Follows a target identified by topic and topic_id. The call posts to the users path instead
     * of community, and its reply is parsed as a PostResponse.
     */
    @FormUrlEncoded
    @POST("users/follow.php")
    suspend fun followUser(
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("follower_id") followerId: Int,
        @Field("followed_id") followedId: Int,
        @Field("token") token: String
    ): PostResponse

}
