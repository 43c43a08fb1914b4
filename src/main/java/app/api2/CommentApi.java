/*
 * Declares the Retrofit endpoints for comments: loading lists, details, reactors and the options
 * menu, and creating, editing, reacting to, reporting or changing the status of a comment. Every
 * call is a POST under comments/ that carries a token field. The acting user's id goes under a
 * different key depending on the call, such as user_id, author_id or reporter_id. Only
 * createPhotosComment is multipart, and the rest send form-encoded bodies. Kotlin callers use each
 * method as a suspend function whose result is parsed into the Continuation's type.
 */
package app.api2;

import app.model.CommentOptionsMenuResponse;
import app.model.CommentResponse;
import app.model.CommentsResponse;
import app.model.UsersResponse;

import okhttp3.MultipartBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommentApi {

    /**
     * reaction is an int filter. The reactors come back as a UsersResponse, paged by position and
     * page_size.
     */
    @POST("comments/load_comment_reactors.php")
    @FormUrlEncoded
    Object loadCommentReactors(@Field("user_id") int userID, @Field("comment_id") int albumCommentID,
                                         @Field("reaction") int reaction, @Field("position") int position,
                                         @Field("page_size") int pageSize, @Field("token") String token,
                                         Continuation<? super UsersResponse> completion);

    /**
     * The acting id goes under author_id here, not user_id. spoiler is an int, as in both create
     * calls.
     */
    @POST("comments/comment_edit.php")
    @FormUrlEncoded
    Object editComment(@Field("author_id") int authorID, @Field("comment_id") int updatedCommentID,
                                 @Field("body") String newBody, @Field("spoiler") int spoiler,
                                 @Field("token") String token, Continuation<? super CommentResponse> completion);

    /**
     * topic and topic_id appear together in the load, create and react calls, so the same pair
     * must be passed to each to address the same comments. load_order is an int chosen by the
     * caller.
     */
    @POST("comments/load_comments.php")
    @FormUrlEncoded
    Object loadComments(@Field("user_id") int userID, @Field("load_type") int typeOfLoad,
                                  @Field("topic") int topic, @Field("topic_id") int topicID, @Field("language") String contentLanguage,
                                  @Field("load_order") int normal_reversed, @Field("position") int position,
                                  @Field("page_size") int pageSize, @Field("token") String token,
                                  Continuation<? super CommentsResponse> completion);

    /**
     * A null gif_url or gif_preview_url is left out of the body. spoiler and the other ints are
     * always sent.
     */
    @POST("comments/comment_create.php")
    @FormUrlEncoded
    Object createComment(@Field("author_id") int authorID, @Field("topic") int topic,
                                   @Field("topic_id") int topicID, @Field("type") int commentType,
                                   @Field("language") String language, @Field("body") String commentBody,
                                   @Field("gif_url") String gifUrl, @Field("gif_preview_url") String gifPreviewUrl,
                                   @Field("spoiler") int spoiler, @Field("token") String token, Continuation<? super CommentResponse> completion);

    @POST("comments/comment_update_status.php")
    @FormUrlEncoded
    Object updateCommentStatus(@Field("author_id") int authorID,
                                         @Field("comment_id") int commentID, @Field("status") int statusValue,
                                         @Field("token") String token, Continuation<? super CommentResponse> completion);

    /**
     * Returns a CommentOptionsMenuResponse, a different type from the CommentResponse that the
     * other single-comment calls return.
     */
    @POST("comments/load_comment_options_menu.php")
    @FormUrlEncoded
    Object loadCommentMenu(@Field("user_id") int userID, @Field("comment_id") int commentID,
                                     @Field("token") String token, Continuation<? super CommentOptionsMenuResponse> completion);

    /**
     * report and note are free Strings. A null note omits the field.
     */
    @POST("comments/comment_report.php")
    @FormUrlEncoded
    Object reportComment(@Field("reporter_id") int reporterUserID, @Field("comment_id") int reportedCommentID,
                                   @Field("report") String report, @Field("note") String reportNote,
                                   @Field("token") String token, Continuation<? super CommentResponse> completion);

    /**
     * Takes exactly one unnamed image part, unlike the list of parts that chat photo messages
     * take. Named parts are converted by the Retrofit instance's converter.
     */
    @POST("comments/comment_create_photos.php")
    @Multipart
    Object createPhotosComment(@Part("author_id") int authorID, @Part("topic") int topic,
                                         @Part("topic_id") int topicID, @Part("type") int commentType,
                                         @Part("language") String language, @Part("body") String commentBody,
                                         @Part MultipartBody.Part image, @Part("spoiler") int spoiler,
                                         @Part("token") String token, Continuation<? super CommentResponse> completion);

    /**
     * Sends both author_id and reactor_id, plus the topic pair and language. The reaction is an
     * int type, not an emoji String as in chat.
     */
    @POST("comments/comment_react.php")
    @FormUrlEncoded
    Object reactToComment(@Field("comment_id") int reactedCommentID, @Field("author_id") int commentAuthorID,
                                    @Field("topic") int topic, @Field("topic_id") int topicID,
                                    @Field("reactor_id") int reactorUserID, @Field("reaction") int reactionType,
                                    @Field("language") String language, @Field("token") String token,
                                    Continuation<? super CommentResponse> completion);

    @POST("comments/load_comment_details.php")
    @FormUrlEncoded
    Object loadCommentDetails(@Field("user_id") int userID, @Field("comment_id") int commentID,
                                        @Field("language") String language, @Field("token") String token,
                                        Continuation<? super CommentResponse> completion);
}
