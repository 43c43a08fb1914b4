/*
 * Declares the Retrofit endpoints for comments: creating one as form data or as a multipart upload
 * with a single photo, editing, reacting, reporting, changing status, and loading a single
 * comment, its options menu, comment pages, reactors and replies. Retrofit generates the
 * implementation. Each suspend method sends one POST to its path, resolved against the client's
 * base URL, and decodes the reply into the declared response type, or throws when the call fails.
 * Methods that change data take the token from the caller, while the read methods default it to a
 * fixed string. Paged loads pass position and page_size to the server unchanged.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.CommentOptionsMenuResponse
import com.calmenex.animeista.data.models.CommentResponse
import com.calmenex.animeista.data.models.CommentsResponse
import com.calmenex.animeista.data.models.UsersResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CommentsApi {

    /**
     * Every argument goes out as a url-encoded form field, so Retrofit percent-encodes the body
     * text and gif URLs and the caller does not.
     */
    @FormUrlEncoded
    @POST("comments/comment_create.php")
    suspend fun addComment(
        @Field("author_id")  authorId: Int,
        @Field("topic") topic: Int,
        @Field("topic_id")  topicId: Int,
        @Field("type") type: Int,
        @Field("language") language: String,
        @Field("body") body: String,
        @Field("gif_url") gifUrl: String,
        @Field("gif_preview_url") gifPreviewUrl: String,
        @Field("spoiler")  spoiler: Int,
        @Field("token") token: String
    ): CommentResponse


    /**
     * Multipart counterpart of addComment without the gif fields. The registered converter turns
     * the named parts into request bodies, while photo carries its own part name and headers and
     * is left out of the request when it is null.
     */
    @Multipart
    @POST("comments/comment_create_photos.php")
    suspend fun addCommentPhotos(
        @Part("author_id") authorId: Int,
        @Part("topic") topic: Int,
        @Part("topic_id") topicId: Int,
        @Part("type") type: Int,
        @Part("language") language: String,
        @Part("body") body: String,
        @Part photo : MultipartBody.Part?,
        @Part("spoiler") spoiler: Int,
        @Part("token") token: String
    ): CommentResponse


    @FormUrlEncoded
    @POST("comments/comment_edit.php")
    suspend fun editComment(
        @Field("author_id") authorId: Int,
        @Field("comment_id") commentId: Int,
        @Field("body") body: String,
        @Field("spoiler") spoiler: Int,
        @Field("token") token: String
    ): CommentResponse


    @FormUrlEncoded
    @POST("comments/comment_react.php")
    suspend fun commentReact(
        @Field("comment_id") commentId: Int,
        @Field("author_id") authorId: Int,
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("reactor_id") reactorId: Int,
        @Field("reaction") reaction: Int,
        @Field("language") language: String,
        @Field("token") token: String
    ): CommentResponse


    /**
     * A null note is dropped from the form by Retrofit rather than sent as an empty field.
     */
    @FormUrlEncoded
    @POST("comments/comment_report.php")
    suspend fun commentReport(
        @Field("reporter_id") reporterId: Int,
        @Field("comment_id") commentId: Int,
        @Field("report") report: String,
        @Field("note") note: String?,
        @Field("token") token: String
    ): CommentResponse


    @FormUrlEncoded
    @POST("comments/comment_update_status.php")
    suspend fun commentUpdateStatus(
        @Field("author_id") authorId: Int,
        @Field("comment_id") commentId: Int,
        @Field("status") status: Int,
        @Field("token") token: String
    ): CommentResponse


    /**
     * The argument named postId is sent as the comment_id field.
     */
    @FormUrlEncoded
    @POST("comments/load_comment_details.php")
    suspend fun loadComment(
        @Field("user_id") userId: Int,
        @Field("comment_id") postId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CommentResponse


    @FormUrlEncoded
    @POST("comments/load_comment_options_menu.php")
    suspend fun commentInitOptionsMenu(
        @Field("user_id") userId: Int,
        @Field("comment_id") commentId: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CommentOptionsMenuResponse


    /**
     * Returns one page of comments for a topic and topic_id pair; load_type and load_order are
     * forwarded as plain integers alongside the paging pair.
     */
    @FormUrlEncoded
    @POST("comments/load_comments.php")
    suspend fun loadComments(
        @Field("user_id") userId: Int,
        @Field("load_type") loadType: Int,
        @Field("topic") topic: Int,
        @Field("topic_id")  topicId: Int,
        @Field("language") language: String,
        @Field("load_order") loadOrder: Int,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CommentsResponse


    /**
     * Reads, one page at a time, the users who reacted to a comment, with the reaction value sent
     * alongside comment_id.
     */
    @FormUrlEncoded
    @POST("comments/load_comment_reactors.php")
    suspend fun loadPostReactors(
        @Field("user_id") userId: Int,
        @Field("comment_id") commentId: Int,
        @Field("reaction") reaction: Int,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): UsersResponse


    @FormUrlEncoded
    @POST("comments/load_comment_replies.php")
    suspend fun loadReplies(
        @Field("user_id") userId: Int,
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CommentsResponse

}
