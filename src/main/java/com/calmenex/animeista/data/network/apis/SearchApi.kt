/*
 * Declares the Retrofit calls for searching. These are quick find calls that take only a search
 * term, a call that loads filter options, paged browse calls with sort and filter fields, and a
 * GIF search against the Tenor API. The app-server calls are suspend form-encoded POSTs resolved
 * against the Retrofit base URL. tenorSearch is instead a GET with an absolute URL, so Retrofit
 * sends it straight to that host. Every app-server call has a default token, so callers may omit
 * it. The browse calls take position and page_size for paging.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.AnimeResponse
import com.calmenex.animeista.data.models.CharactersResponse
import com.calmenex.animeista.data.models.CompaniesResponse
import com.calmenex.animeista.data.models.HashtagsResponse
import com.calmenex.animeista.data.models.MangaResponse
import com.calmenex.animeista.data.models.PeopleResponse
import com.calmenex.animeista.data.models.SearchFilterResponse
import com.calmenex.animeista.data.models.TenorResult
import com.calmenex.animeista.data.models.UsersResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The find calls send no language, position or page_size fields. A caller therefore cannot request
 * a further page through them and gets whatever the server returns for the term.
 */
interface SearchApi {

    // Find endpoints (simple text search)

    @FormUrlEncoded
    @POST("search/find/anime.php")
    suspend fun findAnime(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): AnimeResponse

    @FormUrlEncoded
    @POST("search/find/characters.php")
    suspend fun findCharacters(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharactersResponse

    @FormUrlEncoded
    @POST("search/find/hashtags.php")
    suspend fun findHashtags(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): HashtagsResponse

    @FormUrlEncoded
    @POST("search/find/manga.php")
    suspend fun findManga(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): MangaResponse

    @FormUrlEncoded
    @POST("search/find/users.php")
    suspend fun findUsers(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): UsersResponse

    /**
     * Takes no search term and no paging fields, only the user and language. It returns
     * SearchFilterResponse instead of a result list.
     */
    @FormUrlEncoded
    @POST("search/filters/load_filter.php")
    suspend fun loadFilter(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): SearchFilterResponse

    // Browse endpoints

    @FormUrlEncoded
    @POST("search/search_anime.php")
    suspend fun searchAnime(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("sorting_language") sortingLanguage: String,
        @Field("search_term") searchTerm: String,
        @Field("sort") sort: Int,
        @Field("filter_status") filterStatus: Int,
        @Field("filter_type") filterType: Int,
        @Field("filter_season") filterSeason: Int,
        @Field("filter_rating") filterRating: Int,
        @Field("filter_years") filterYears: String,
        @Field("filter_genres") filterGenres: String,
        @Field("filter_studios") filterStudios: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): AnimeResponse

    /**
     * searchCharacters, searchCompanies and searchPeople share one signature, with search_term
     * placed before language. Only the endpoint and response type differ. searchAnime and
     * searchManga instead put language first and add sorting_language.
     */
    @FormUrlEncoded
    @POST("search/search_characters.php")
    suspend fun searchCharacters(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharactersResponse

    @FormUrlEncoded
    @POST("search/search_companies.php")
    suspend fun searchCompanies(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CompaniesResponse

    /**
     * Mirrors searchAnime without filter_season, filter_rating and filter_studios. The multi-value
     * filters for years and genres are single Strings, so the caller must join several selections
     * into one value before calling. The sort field and single-choice filters are Ints.
     */
    @FormUrlEncoded
    @POST("search/search_manga.php")
    suspend fun searchManga(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("sorting_language") sortingLanguage: String,
        @Field("search_term") searchTerm: String,
        @Field("sort") sort: Int,
        @Field("filter_status") filterStatus: Int,
        @Field("filter_type") filterType: Int,
        @Field("filter_years") filterYears: String,
        @Field("filter_genres") filterGenres: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): MangaResponse

    @FormUrlEncoded
    @POST("search/search_people.php")
    suspend fun searchPeople(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): PeopleResponse

    /**
     * This overload has no language parameter, so Retrofit leaves the language field out of the
     * form body. Both overloads post to the same endpoint. Kotlin picks between them by the
     * argument types the caller passes, for example an Int position right after the term selects
     * this one.
     */
    @FormUrlEncoded
    @POST("search/search_users.php")
    suspend fun searchUsers(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): UsersResponse

    /**
     * Sends the same fields as the overload above, with language added between search_term and
     * position.
     */
    @FormUrlEncoded
    @POST("search/search_users.php")
    suspend fun searchUsers(
        @Field("user_id") userId: Int,
        @Field("search_term") searchTerm: String,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): UsersResponse

    /**
     * Because the URL is absolute, Retrofit ignores the base URL for this call. Every query value
     * except the term has a default, so a caller usually passes only searchTerm and, for later
     * pages, pos. mediaFilter goes out as one comma-separated value. random is sent as the text
     * true, and limit asks for 48 results per request.
     */
    @GET("https://tenor.googleapis.com/v2/search")
    suspend fun tenorSearch(
        @Query("q") searchTerm: String,
        @Query("pos") pos: String = "",
        @Query("key") tenor_api_key: String = "YOUR_TENOR_API_KEY",
        @Query("client_key") clientKey: String = "YOUR_TENOR_CLIENT_KEY",
        @Query("contentfilter") contentFilter: String = "high",
        @Query("media_filter") mediaFilter: String = "mediumgif,gifpreview,tinygif",
        @Query("random") random: Boolean = true,
        @Query("limit") limit: Int = 48
    ): TenorResult
}
