/*
 * Defines generic library actions that identify an item by a topic code plus topicId. Both calls
 * give the token a default and return ReviewResponse.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.ReviewResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LibraryApi {

    /**
     * topic and topicId are both plain Ints passed straight through, and no check here ties one to
     * the other.
     */
    @FormUrlEncoded
    @POST("library/my_list.php")
    suspend fun myList(
        @Field("user_id") userId: Int,
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): ReviewResponse

    @FormUrlEncoded
    @POST("library/favorite.php")
    suspend fun favorite(
        @Field("user_id") userId: Int,
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): ReviewResponse
}
