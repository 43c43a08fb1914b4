/*
 * Declares the Retrofit requests for reviews: paged loading by topic, voting, creation, status
 * changes, an initialization read, the options menu and reporting. Every method posts a
 * form-encoded body to a path under reviews/ and takes a Continuation last, so Retrofit runs it as
 * a Kotlin suspend call. A review's subject is given by the pair topic and topic_id rather than by
 * a single id. Writes reply with ReviewResponse.
 */
package app.api2;

import app.model.ReviewInitializationResponse;
import app.model.ReviewOptionsMenuResponse;
import app.model.ReviewResponse;
import app.model.ReviewsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface ReviewApi {

    /**
     * load_type, topic and topic_id are sent together with the paging pair; all are ints and
     * always present.
     */
    @FormUrlEncoded
    @POST("reviews/load_reviews.php")
    Object loadReviews(@Field("user_id") int userId,
                       @Field("load_type") int type,
                       @Field("topic") int topic,
                       @Field("topic_id") int topicId,
                       @Field("language") String language,
                       @Field("position") int position,
                       @Field("page_size") int pageSize,
                       @Field("token") String token,
                       Continuation<? super ReviewsResponse> cont);

    /**
     * vote is an int passed unchecked, keyed by user_id.
     */
    @FormUrlEncoded
    @POST("reviews/review_vote.php")
    Object voteReview(@Field("user_id") int userId,
                      @Field("review_id") int reviewId,
                      @Field("vote") int vote,
                      @Field("token") String token,
                      Continuation<? super ReviewResponse> cont);

    /**
     * Keyed by author_id. The parameter recommendationType is sent as recommendation, and spoiler
     * is an int flag. A null body String is left out of the form.
     */
    @FormUrlEncoded
    @POST("reviews/review.php")
    Object createReview(@Field("author_id") int authorId,
                        @Field("topic") int topic,
                        @Field("topic_id") int topicId,
                        @Field("language") String language,
                        @Field("body") String body,
                        @Field("spoiler") int spoiler,
                        @Field("recommendation") int recommendationType,
                        @Field("token") String token,
                        Continuation<? super ReviewResponse> cont);

    /**
     * Keyed by author_id with an unchecked int status, like the post status call.
     */
    @FormUrlEncoded
    @POST("reviews/review_update_status.php")
    Object updateReviewStatus(@Field("author_id") int authorId,
                              @Field("review_id") int reviewId,
                              @Field("status") int status,
                              @Field("token") String token,
                              Continuation<? super ReviewResponse> cont);

    /**
     * Takes the same topic and topic_id pair as createReview but no language.
     */
    @FormUrlEncoded
    @POST("reviews/load_review_initialization.php")
    Object loadReviewInitialization(@Field("user_id") int userId,
                                    @Field("topic") int topic,
                                    @Field("topic_id") int topicId,
                                    @Field("token") String token,
                                    Continuation<? super ReviewInitializationResponse> cont);

    /**
     * Sends no language, only the ids and token.
     */
    @FormUrlEncoded
    @POST("reviews/load_review_options_menu.php")
    Object loadReviewOptionsMenu(@Field("user_id") int userId,
                                 @Field("review_id") int reviewId,
                                 @Field("token") String token,
                                 Continuation<? super ReviewOptionsMenuResponse> cont);

    /**
     * Same key set as the post report: reporter_id, free-text report and note, and token.
     */
    @FormUrlEncoded
    @POST("reviews/review_report.php")
    Object reportReview(@Field("reporter_id") int reporterId,
                        @Field("review_id") int reviewId,
                        @Field("report") String report,
                        @Field("note") String note,
                        @Field("token") String token,
                        Continuation<? super ReviewResponse> cont);

}
