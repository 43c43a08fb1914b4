/*
 * Sets up one shared HTTP stack and exposes a typed Retrofit proxy for each API area. The
 * companion object lazily builds an OkHttpClient with two interceptors, then a Retrofit on top of
 * it that uses Gson for bodies. Constructing the single ApiService instance calls retrofit.create
 * for every proxy, so the first read of instance is what builds the client and Retrofit. Each
 * request then passes through TimeoutInterceptor, which chooses connect, read and write timeouts
 * from the URL path.
 */
package com.calmenex.animeista.data.network

import com.calmenex.animeista.data.network.apis.AnimeApi
import com.calmenex.animeista.data.network.apis.MainApi
import com.calmenex.animeista.data.network.apis.ArticlesApi
import com.calmenex.animeista.data.network.apis.CharactersApi
import com.calmenex.animeista.data.network.apis.ChatApi
import com.calmenex.animeista.data.network.apis.CommentsApi
import com.calmenex.animeista.data.network.apis.CommunityApi
import com.calmenex.animeista.data.network.apis.CompaniesApi
import com.calmenex.animeista.data.network.apis.EventsApi
import com.calmenex.animeista.data.network.apis.HomeApi
import com.calmenex.animeista.data.network.apis.MangaApi
import com.calmenex.animeista.data.network.apis.NewsApi
import com.calmenex.animeista.data.network.apis.PeopleApi
import com.calmenex.animeista.data.network.apis.ReviewsApi
import com.calmenex.animeista.data.network.apis.SearchApi
import com.calmenex.animeista.data.network.apis.StickersApi
import com.calmenex.animeista.data.network.apis.SupportApi
import com.calmenex.animeista.data.network.apis.UserApi

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.lazy

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is private, so the only instance is the one held by the companion's instance
 * property.
 */
class ApiService private constructor() {
    
    /**
     * 20 seconds for each phase; this is the fallback for any path the interceptor does not match.
     */
    enum class DefaultTimeout(override val connectTimeout: Int, override val readTimeout: Int, override val writeTimeout: Int) : TimeoutManager {
        INSTANCE(20000, 20000, 20000)
    }
    
    /**
     * 2 minutes for each phase.
     */
    enum class PhotoTimeout(override val connectTimeout: Int, override val readTimeout: Int, override val writeTimeout: Int) : TimeoutManager {
        INSTANCE(120000, 120000, 120000)
    }
    
    /**
     * 4 minutes for each phase.
     */
    enum class VideoTimeout(override val connectTimeout: Int, override val readTimeout: Int, override val writeTimeout: Int) : TimeoutManager {
        INSTANCE(240000, 240000, 240000)
    }
    
    /**
     * The interceptor reads all three values as milliseconds.
     */
    interface TimeoutManager {
        val connectTimeout: Int
        val readTimeout: Int
        val writeTimeout: Int
    }
    
    /**
     * These proxies are built eagerly in the constructor, which reads the lazy retrofit and so
     * also forces the lazy client.
     */
    val apiApp: MainApi = retrofit.create(MainApi::class.java)
    val apiUser: UserApi = retrofit.create(UserApi::class.java)
    val apiHome: HomeApi = retrofit.create(HomeApi::class.java)
    val apiAnime: AnimeApi = retrofit.create(AnimeApi::class.java)
    val apiManga: MangaApi = retrofit.create(MangaApi::class.java)
    val apiCommunity: CommunityApi = retrofit.create(CommunityApi::class.java)
    val apiComments: CommentsApi = retrofit.create(CommentsApi::class.java)
    val apiReviews: ReviewsApi = retrofit.create(ReviewsApi::class.java)
    val apiSearch: SearchApi = retrofit.create(SearchApi::class.java)
    val apiPeople: PeopleApi = retrofit.create(PeopleApi::class.java)
    val apiCompanies: CompaniesApi = retrofit.create(CompaniesApi::class.java)
    val apiCharacters: CharactersApi = retrofit.create(CharactersApi::class.java)
    val apiArticles: ArticlesApi = retrofit.create(ArticlesApi::class.java)
    val apiChat: ChatApi = retrofit.create(ChatApi::class.java)
    val apiEvents: EventsApi = retrofit.create(EventsApi::class.java)
    val apiStickers: StickersApi = retrofit.create(StickersApi::class.java)
    val apiSupport: SupportApi = retrofit.create(SupportApi::class.java)
    val apiNews: NewsApi = retrofit.create(NewsApi::class.java)
    
    // Gives photo and video upload endpoints longer timeouts than other requests.
    class TimeoutInterceptor : Interceptor {
        
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            
            // The timeout choice depends only on this request's encoded path.
            val request = chain.request()
            
            // Branches are tested top to bottom and the first match wins. Matching is by
            // substring, so a path such as "/chat/create_message_videos/5" gets VideoTimeout, and
            // anything with no listed fragment gets DefaultTimeout.
            val timeoutManager = when {
                request.url.encodedPath.contains("create_message_photos") -> PhotoTimeout.INSTANCE
                request.url.encodedPath.contains("create_message_videos") -> VideoTimeout.INSTANCE
                request.url.encodedPath.contains("post_create_photos") -> PhotoTimeout.INSTANCE
                request.url.encodedPath.contains("post_create_videos") -> VideoTimeout.INSTANCE
                request.url.encodedPath.contains("comment_create_photos") -> PhotoTimeout.INSTANCE
                request.url.encodedPath.contains("change_picture") -> PhotoTimeout.INSTANCE
                request.url.encodedPath.contains("change_cover") -> PhotoTimeout.INSTANCE
                request.url.encodedPath.contains("set_event_wallpaper") -> PhotoTimeout.INSTANCE
                request.url.encodedPath.contains("change_group_wallpaper") -> PhotoTimeout.INSTANCE
                else -> DefaultTimeout.INSTANCE
            }
            
            // Each with*Timeout call returns a chain that carries the new value, and proceed sends
            // the request with all three limits. So the choice applies to this call only and
            // leaves the shared client unchanged.
            return chain.withConnectTimeout(timeoutManager.connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(timeoutManager.readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(timeoutManager.writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request)
        }
        
    }
    
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so threads that race on first access still share
         * one ApiService.
         */
        val instance: ApiService by lazy { ApiService() }
        
        /**
         * Interceptors run in the order they are added, so TimeoutInterceptor sees each request
         * before ExternalHostInterceptor does.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor(TimeoutInterceptor())
                .addInterceptor(ExternalHostInterceptor())
                .build()
        }
        
        /**
         * The base URL comes from the system property "animeista.api.v10" when it is set,
         * otherwise from the built-in default. Retrofit rejects a base URL whose path does not end
         * in a slash.
         */
        private val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(System.getProperty("animeista.api.v10", "https://backend.example/apis/v10/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
    
}
