/*
 * Declares the Retrofit calls for reviews: writing a review, reporting it, voting on it and
 * changing its status, plus loading review lists, a review's options menu and initialization data
 * for a topic. All are suspend form-encoded POSTs whose bodies Retrofit's converter decodes. The
 * write calls (addReview, reviewReport, updateReviewStatus and voteReview) all return
 * ReviewResponse and have no default token, so the caller must supply one. The read calls fall
 * back to the default token. The paged lists pass position and page_size through unchanged.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.ReviewInitializationResponse
import com.calmenex.animeista.data.models.ReviewOptionsMenuResponse
import com.calmenex.animeista.data.models.ReviewResponse
import com.calmenex.animeista.data.models.ReviewsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReviewsApi {

    /**
     * spoiler and recommendation are Ints, not Booleans, so the caller must encode these flags as
     * numbers before calling. The author is identified by author_id, not user_id.
     */
    @FormUrlEncoded
    @POST("reviews/review.php")
    suspend fun addReview(
        @Field("author_id") authorId: Int,
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("language") language: String,
        @Field("body") body: String,
        @Field("spoiler") spoiler: Int,
        @Field("recommendation") recommendation: Int,
        @Field("token") token: String
    ): ReviewResponse

    /**
     * This call is keyed by author_id rather than user_id. load_type is a plain Int passed through
     * unchanged, just as in loadReviews.
     */
    @FormUrlEncoded
    @POST("reviews/library/load_author_reviews.php")
    suspend fun loadAuthorReviews(
        @Field("author_id") authorId: Int,
        @Field("load_type") loadType: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): ReviewsResponse

    @FormUrlEncoded
    @POST("reviews/load_review_initialization.php")
    suspend fun loadReviewInitialization(
        @Field("user_id") userId: Int,
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): ReviewInitializationResponse

    @FormUrlEncoded
    @POST("reviews/load_review_options_menu.php")
    suspend fun loadReviewOptionsMenu(
        @Field("user_id") userId: Int,
        @Field("review_id") reviewId: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): ReviewOptionsMenuResponse

    /**
     * loadReviews combines load_type with topic and topic_id, so one endpoint serves every topic.
     * The caller picks the item through those two fields.
     */
    @FormUrlEncoded
    @POST("reviews/load_reviews.php")
    suspend fun loadReviews(
        @Field("user_id") userId: Int,
        @Field("load_type") loadType: Int,
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): ReviewsResponse

    /**
     * The postId parameter is sent under the review_id field. report and note are free strings
     * that get no client-side checks.
     */
    @FormUrlEncoded
    @POST("reviews/review_report.php")
    suspend fun reviewReport(
        @Field("reporter_id") reporterId: Int,
        @Field("review_id") postId: Int,
        @Field("report") report: String,
        @Field("note") note: String,
        @Field("token") token: String
    ): ReviewResponse

    @FormUrlEncoded
    @POST("reviews/review_update_status.php")
    suspend fun updateReviewStatus(
        @Field("author_id") authorId: Int,
        @Field("review_id") reviewId: Int,
        @Field("status") status: Int,
        @Field("token") token: String
    ): ReviewResponse

    /**
     * vote is a plain Int sent as given, and the client checks no range before posting.
     */
    @FormUrlEncoded
    @POST("reviews/review_vote.php")
    suspend fun voteReview(
        @Field("user_id") userId: Int,
        @Field("review_id") reviewId: Int,
        @Field("vote") vote: Int,
        @Field("token") token: String
    ): ReviewResponse
}
