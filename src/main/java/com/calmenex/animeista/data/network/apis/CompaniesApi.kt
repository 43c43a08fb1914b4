/*
 * Declares the Retrofit endpoints for companies: a list filtered by a starting string, details, a
 * company's anime, a favourite call, and the user's favourite and most-favourited lists. Each
 * suspend method sends one url-encoded POST and decodes the reply into its response type. The
 * favourite call is the only one that requires a caller token, and every load method defaults it.
 * List loads are paged by the position and page_size that the caller supplies.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.CompaniesResponse
import com.calmenex.animeista.data.models.CompanyAnimePositionsResponse
import com.calmenex.animeista.data.models.CompanyDetailsResponse
import com.calmenex.animeista.data.models.LibraryResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CompaniesApi {

    /**
     * The start_with string is sent unchanged along with the language and the paging pair.
     */
    @FormUrlEncoded
    @POST("companies/load_companies_list.php")
    suspend fun loadCompaniesList(
        @Field("user_id") userId: Int,
        @Field("start_with") startWith: String,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CompaniesResponse


    @FormUrlEncoded
    @POST("companies/load_company_details.php")
    suspend fun loadDetails(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CompanyDetailsResponse


    /**
     * Sends company_position and anime_load_type as fields of their own, separate from the
     * position used for paging.
     */
    @FormUrlEncoded
    @POST("companies/load_company_anime.php")
    suspend fun loadCompanyAnime(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: Int,
        @Field("anime_load_type") animeLoadType: Int,
        @Field("company_position") companyPosition: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CompanyAnimePositionsResponse


    /**
     * Posts to the companies/library path and answers with a LibraryResponse rather than a company
     * type.
     */
    @FormUrlEncoded
    @POST("companies/library/favorite.php")
    suspend fun favorite(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: Int,
        @Field("token") token: String
    ): LibraryResponse


    @FormUrlEncoded
    @POST("companies/library/load_favorites.php")
    suspend fun loadFavoriteCompanies(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CompaniesResponse


    @FormUrlEncoded
    @POST("companies/load_companies_most_favorited_list.php")
    suspend fun loadMostFavoritedCompanies(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): CompaniesResponse

}
