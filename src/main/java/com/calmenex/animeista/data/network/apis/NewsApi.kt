/*
 * Retrofit service for news, covering details, a paged list, the options menu and saving, each as
 * a suspend form-urlencoded POST. loadNewsDetails, loadOptionsMenu and newsSave all decode into
 * NewsDetailsResponse, and only the list call returns NewsResponse. newsSave is the only call here
 * without a default token.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.NewsDetailsResponse
import com.calmenex.animeista.data.models.NewsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NewsApi {
    //News
    @FormUrlEncoded
    @POST("news/load_news_details.php")
    suspend fun loadNewsDetails(
        @Field("user_id") userId: Int,
        @Field("news_id") newsId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): NewsDetailsResponse

    /**
     * Sends topic, load_type, position and page_size exactly as given; no paging arithmetic
     * happens here, so the caller chooses each page's position.
     */
    @FormUrlEncoded
    @POST("news/load_news_list.php")
    suspend fun loadNewsList(
        @Field("user_id") userId: Int,
        @Field("topic") topic: Int,
        @Field("load_type") loadType: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): NewsResponse

    /**
     * Returns NewsDetailsResponse, so the options reply is read through the same model as the
     * details call.
     */
    @FormUrlEncoded
    @POST("news/load_options_menu.php")
    suspend fun loadOptionsMenu(
        @Field("user_id") userId: Int,
        @Field("news_id") newsId: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): NewsDetailsResponse

    /**
     * Requires an explicit token, unlike the other news calls.
     */
    @FormUrlEncoded
    @POST("news/news_save.php")
    suspend fun newsSave(
        @Field("user_id") userId: Int,
        @Field("news_id") newsId: Int,
        @Field("token") token: String
    ): NewsDetailsResponse
}
