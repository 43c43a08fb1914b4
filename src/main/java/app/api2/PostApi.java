/*
 * Declares the Retrofit requests for community posts: details, reactions and reactors, options
 * menu, report, status, edit, pin, save, comments, creation in three forms, stars, gifters,
 * following, poll votes, feeds and trending hashtags. Form-encoded calls send flat key/value
 * pairs. The photo and video creators are multipart so that they can carry uploaded file parts.
 * Each method takes a Continuation last, so Retrofit runs it as a Kotlin suspend call. Most writes
 * share PostResponse as their reply. The id key varies by call (user_id, author_id, reporter_id,
 * voter_id), so it must match each endpoint.
 */
package app.api2;

import app.model.GivenStarsResponse;
import app.model.HashtagsResponse;
import app.model.PostOptionsMenuResponse;
import app.model.PostResponse;
import app.model.PostsResponse;
import app.model.UsersResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PostApi {

    /**
     * The parameter lang is sent under the key language; only the annotation string reaches the
     * server.
     */
    @FormUrlEncoded
    @POST("community/load_post_details.php")
    Object loadPostDetails(@Field("user_id") int userId,
                           @Field("post_id") int postId,
                           @Field("language") String lang,
                           @Field("token") String token,
                           Continuation<? super PostResponse> cont);

    /**
     * Sends both author_id and reactor_id but no user_id, together with post_type and the react
     * int, all passed unchecked.
     */
    @FormUrlEncoded
    @POST("community/post_react.php")
    Object reactToPost(@Field("author_id") int authorId,
                       @Field("post_id") int postId,
                       @Field("post_type") int postType,
                       @Field("reactor_id") int reactorId,
                       @Field("react") int react,
                       @Field("language") String language,
                       @Field("token") String token,
                       Continuation<? super PostResponse> cont);

    /**
     * reaction narrows the reactor list to one reaction value and is sent next to the paging pair.
     */
    @FormUrlEncoded
    @POST("community/load_post_reactors.php")
    Object loadPostReactors(@Field("user_id") int userId,
                            @Field("post_id") int postId,
                            @Field("reaction") int reaction,
                            @Field("position") int position,
                            @Field("page_size") int pageSize,
                            @Field("token") String token,
                            Continuation<? super UsersResponse> cont);

    /**
     * Sends no language, only the two ids and the token.
     */
    @FormUrlEncoded
    @POST("community/load_post_options_menu.php")
    Object loadPostOptionsMenu(@Field("user_id") int userId,
                               @Field("post_id") int postId,
                               @Field("token") String token,
                               Continuation<? super PostOptionsMenuResponse> cont);

    /**
     * report and note are free Strings; a null note is omitted from the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("community/post_report.php")
    Object reportPost(@Field("reporter_id") int reporterId,
                      @Field("post_id") int postId,
                      @Field("report") String report,
                      @Field("note") String note,
                      @Field("token") String token,
                      Continuation<? super PostResponse> cont);

    /**
     * Keyed by author_id, not user_id, with the new status as an unchecked int.
     */
    @FormUrlEncoded
    @POST("community/post_update_status.php")
    Object updatePostStatus(@Field("author_id") int authorId,
                            @Field("post_id") int postId,
                            @Field("status") int status,
                            @Field("token") String token,
                            Continuation<? super PostResponse> cont);

    /**
     * comments_off and spoiler are ints used as flags, and they are always sent. bodyColor is a
     * String and is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("community/post_edit.php")
    Object editPost(@Field("author_id") int authorId,
                    @Field("post_id") int postId,
                    @Field("body") String body,
                    @Field("body_color") String bodyColor,
                    @Field("comments_off") int commentsOff,
                    @Field("spoiler") int spoiler,
                    @Field("token") String token,
                    Continuation<? super PostResponse> cont);

    /**
     * Identified by author_id and post_id only; no pin flag is sent.
     */
    @FormUrlEncoded
    @POST("community/post_pin.php")
    Object pinPost(@Field("author_id") int authorId,
                   @Field("post_id") int postId,
                   @Field("token") String token,
                   Continuation<? super PostResponse> cont);

    /**
     * Unlike pinPost, this call sends user_id, not author_id.
     */
    @FormUrlEncoded
    @POST("community/post_save.php")
    Object savePost(@Field("user_id") int userId,
                    @Field("post_id") int postId,
                    @Field("token") String token,
                    Continuation<? super PostResponse> cont);

    /**
     * Sends no flag value; only author_id and post_id identify the request.
     */
    @FormUrlEncoded
    @POST("community/post_enable_comments.php")
    Object enablePostComments(@Field("author_id") int authorId,
                              @Field("post_id") int postId,
                              @Field("token") String token,
                              Continuation<? super PostResponse> cont);

    /**
     * Every int key is always sent, since a primitive cannot be omitted, so fields that do not
     * apply to a post type, such as poll_length on a plain post, still reach the server with the
     * caller's value. A null String is left out instead. The parameter imageUrl goes out as
     * gif_url and imageThumbnailUrl as gif_preview_url. Poll choices and their icons are single
     * Strings that the caller must encode.
     */
    @FormUrlEncoded
    @POST("community/post_create.php")
    Object createPost(@Field("author_id") int authorId,
                      @Field("type") int type,
                      @Field("language") String language,
                      @Field("body") String body,
                      @Field("body_color") String bodyColor,
                      @Field("gif_url") String imageUrl,
                      @Field("gif_preview_url") String imageThumbnailUrl,
                      @Field("youtube_video_id") String youtubeVideoId,
                      @Field("poll_type") int pollType,
                      @Field("poll_length") int pollLength,
                      @Field("shared_id") int sharedId,
                      @Field("event_id") int eventId,
                      @Field("comments_off") int commentsOff,
                      @Field("spoiler") int spoiler,
                      @Field("poll_choices") String pollChoices,
                      @Field("poll_choices_icons") String pollChoicesIcons,
                      @Field("token") String token,
                      Continuation<? super PostResponse> cont);

    /**
     * Each element of files becomes its own part, so the list order is the order the parts appear
     * in the body, and an empty list sends none. Those parts keep the names set when they were
     * built. photos_layout_type appears only in this creator.
     */
    @Multipart
    @POST("community/post_create_photos.php")
    Object createPostPhotos(@Part("author_id") int authorId,
                            @Part("type") int type,
                            @Part("language") String language,
                            @Part("body") String body,
                            @Part("body_color") String bodyColor,
                            @Part("photos_layout_type") int photosLayoutType,
                            @Part("event_id") int eventId,
                            @Part("comments_off") int commentsOff,
                            @Part("spoiler") int spoiler,
                            @Part List<MultipartBody.Part> files,
                            @Part("token") String token,
                            Continuation<? super PostResponse> cont);

    /**
     * Two unnamed parts follow in fixed order, the video and then the thumbnail, each carrying the
     * name given when it was built. video_duration is an int part sent next to them.
     */
    @Multipart
    @POST("community/post_create_videos.php")
    Object createPostVideos(@Part("author_id") int authorId,
                            @Part("type") int type,
                            @Part("language") String language,
                            @Part("body") String body,
                            @Part("body_color") String bodyColor,
                            @Part("event_id") int eventId,
                            @Part("comments_off") int commentsOff,
                            @Part("spoiler") int spoiler,
                            @Part MultipartBody.Part videoRequest,
                            @Part MultipartBody.Part thumbnailRequest,
                            @Part("video_duration") int videoDuration,
                            @Part("token") String token,
                            Continuation<? super PostResponse> cont);

    /**
     * No paging; the reply has its own GivenStarsResponse type.
     */
    @FormUrlEncoded
    @POST("community/load_post_given_stars.php")
    Object loadPostGivenStars(@Field("user_id") int userId,
                              @Field("post_id") int postId,
                              @Field("token") String token,
                              Continuation<? super GivenStarsResponse> cont);

    /**
     * Paged like the reactor list, and it also returns UsersResponse.
     */
    @FormUrlEncoded
    @POST("community/load_post_gifters.php")
    Object loadPostGifters(@Field("user_id") int userId,
                         @Field("post_id") int postId,
                         @Field("position") int position,
                         @Field("page_size") int pageSize,
                         @Field("token") String token,
                         Continuation<? super UsersResponse> cont);

    /**
     * Posts to users/ rather than community/, and still replies with PostResponse. topic and
     * topic_id travel together with the follower and followed ids.
     */
    @FormUrlEncoded
    @POST("users/follow.php")
    Object followUser(@Field("topic") int topic,
                      @Field("topic_id") int topicId,
                      @Field("follower_id") int followerId,
                      @Field("followed_id") int followedId,
                      @Field("token") String token,
                      Continuation<? super PostResponse> cont);

    /**
     * Keyed by voter_id; choice_id is sent unchecked against the post's choices.
     */
    @FormUrlEncoded
    @POST("community/post_poll_vote.php")
    Object voteOnPostPoll(@Field("voter_id") int voterId,
                          @Field("post_id") int postId,
                          @Field("choice_id") int choiceId,
                          @Field("token") String token,
                          Continuation<? super PostResponse> cont);

    /**
     * Every int filter (author, anime, manga, character, start video, event, mentioned user) is
     * sent on each call whatever load_type is, so callers must pass a value for the unused ones.
     * The parameter videoId goes out as start_video_id. hashtag is a String and is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("community/load_feeds.php")
    Object loadFeeds(@Field("user_id") int userId,
                     @Field("load_type") int loadType,
                     @Field("language") String language,
                     @Field("community_language") String communityLanguage,
                     @Field("author_id") int authorId,
                     @Field("hashtag") String hashtag,
                     @Field("anime_id") int animeId,
                     @Field("manga_id") int mangaId,
                     @Field("character_id") int characterId,
                     @Field("start_video_id") int videoId,
                     @Field("event_id") int eventId,
                     @Field("mentioned_user_id") int mentionedUserId,
                     @Field("position") int position,
                     @Field("page_size") int pageSize,
                     @Field("token") String token,
                     Continuation<? super PostsResponse> cont);

    /**
     * Not paged; language is the only filter besides the user.
     */
    @FormUrlEncoded
    @POST("community/load_trending_hashtags.php")
    Object loadTrendingHashtags(@Field("user_id") int userId,
                                @Field("language") String language,
                                @Field("token") String token,
                                Continuation<? super HashtagsResponse> cont);

    /**
     * Sends the post's author_id alongside the giver's user_id; the reply is the post, not a star
     * count.
     */
    @FormUrlEncoded
    @POST("community/post_author_give_star.php")
    Object giveAuthorStar(@Field("user_id") int userId,
                          @Field("post_id") int postId,
                          @Field("author_id") int authorId,
                          @Field("token") String token,
                          Continuation<? super PostResponse> cont);

}
