/*
 * Defines two form-encoded POST endpoints for the home screen and the list of recently online
 * users. Both give the token a default, so callers pass only the user id and language values.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.HomeResponse
import com.calmenex.animeista.data.models.UsersResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeApi {

    /**
     * community_language is sent separately from language, so the two values can differ in one
     * request.
     */
    @FormUrlEncoded
    @POST("home/load_home.php")
    suspend fun loadHome(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("community_language") communityLanguage: String,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): HomeResponse

    @FormUrlEncoded
    @POST("home/load_recently_online.php")
    suspend fun loadRecentlyOnline(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): UsersResponse
}
