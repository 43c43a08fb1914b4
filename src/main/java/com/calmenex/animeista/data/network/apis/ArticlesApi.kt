/*
 * Declares the Retrofit service for articles: a paged list, one article, its options menu and a
 * save call. Each is a form-encoded POST parsed into an article response model. Only the save call
 * makes the caller supply token.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.ArticleResponse
import com.calmenex.animeista.data.models.ArticlesResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ArticlesApi {

    @FormUrlEncoded
    @POST("articles/load_articles_list.php")
    suspend fun loadArticlesList(
        @Field("user_id") userId: Int,
        @Field("load_type") loadType: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): ArticlesResponse

    @FormUrlEncoded
    @POST("articles/load_article.php")
    suspend fun loadArticle(@Field("user_id") userId: Int,
                            @Field("article_id") articleId: Int,
                            @Field("language") language: String,
                            @Field("token") token: String = "YOUR_API_TOKEN"
    ): ArticleResponse

    /**
     * Sends no language field, yet its reply uses the same ArticleResponse model as loadArticle.
     */
    @FormUrlEncoded
    @POST("articles/load_options_menu.php")
    suspend fun loadOptionsMenu(@Field("user_id") userId: Int,
                            @Field("article_id") articleId: Int,
                            @Field("token") token: String = "YOUR_API_TOKEN"
    ): ArticleResponse

    /**
     * Unlike the loaders, token has no default here, and the reply is parsed as ArticlesResponse,
     * the list model.
     */
    @FormUrlEncoded
    @POST("articles/save_article.php")
    suspend fun articleSave(
        @Field("user_id") userId: Int,
        @Field("article_id") articleId: Int,
        @Field("token") token: String
    ): ArticlesResponse

}
