/*
 * Declares the Retrofit requests for company pages: details, a company's anime, the alphabetical
 * and most-favorited lists, the user's favorite companies and the favorite request itself. Every
 * method posts a form-encoded body to a path resolved against the Retrofit base URL. Each one
 * takes a Continuation as its last parameter, so Retrofit runs it as a Kotlin suspend call; the
 * Object return is either the parsed response or the suspension marker. Every call carries user_id
 * and token, and no call here depends on another having run first.
 */
package app.api2;

import app.model.CompaniesResponse;
import app.model.CompanyAnimePositionsResponse;
import app.model.CompanyDetailsResponse;
import app.model.LibraryResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface CompanyApi {

    /**
     * Only companyId picks the company; user_id, language and token are sent beside it. Retrofit
     * leaves out a String field whose value is null, so a null language or token drops that key
     * from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("companies/load_company_details.php")
    Object loadCompanyDetails(@Field("user_id") int userId,
                                  @Field("company_id") int companyId,
                                  @Field("language") String language,
                                  @Field("token") String token,
                                  Continuation<? super CompanyDetailsResponse> cont);

    /**
     * anime_load_type and company_position are passed through exactly as given, with no range
     * check here, so their valid values are whatever the server accepts. position and page_size
     * form the paging pair shared by the list calls in this package.
     */
    @FormUrlEncoded
    @POST("companies/load_company_anime.php")
    Object loadCompanyAnime(@Field("user_id") int userId,
                            @Field("company_id") int companyId,
                            @Field("anime_load_type") int loadType,
                            @Field("company_position") int companyPosition,
                            @Field("language") String language,
                            @Field("position") int position,
                            @Field("page_size") int pageSize,
                            @Field("token") String token,
                            Continuation<? super CompanyAnimePositionsResponse> cont);

    /**
     * The parameter startsWith is sent under the key start_with. The server only sees the
     * annotation string, so renaming the Java parameter changes nothing on the wire, while editing
     * the string changes the request.
     */
    @FormUrlEncoded
    @POST("companies/load_companies_list.php")
    Object loadCompaniesList(@Field("user_id") int userId,
                             @Field("start_with") String startsWith,
                             @Field("language") String language,
                             @Field("position") int position,
                             @Field("page_size") int pageSize,
                             @Field("token") String token,
                             Continuation<? super CompaniesResponse> cont);

    /**
     * Sends no filter key, only the paging pair, and returns the same CompaniesResponse as the
     * alphabetical list, so code that parses one list parses the other.
     */
    @FormUrlEncoded
    @POST("companies/load_companies_most_favorited_list.php")
    Object loadMostFavoritedCompanies(@Field("user_id") int userId,
                                      @Field("language") String language,
                                      @Field("position") int position,
                                      @Field("page_size") int pageSize,
                                      @Field("token") String token,
                                      Continuation<? super CompaniesResponse> cont);

    /**
     * Posts under the library/ path instead of the plain companies/ path, and the reply reuses
     * CompaniesResponse.
     */
    @FormUrlEncoded
    @POST("companies/library/load_favorites.php")
    Object loadFavoriteCompanies(@Field("user_id") int userId,
                                 @Field("language") String language,
                                 @Field("position") int position,
                                 @Field("page_size") int pageSize,
                                 @Field("token") String token,
                                 Continuation<? super CompaniesResponse> cont);

    /**
     * Sends only the ids and token, with no language, and the reply is a LibraryResponse rather
     * than CompanyDetailsResponse, so the company's updated details are not part of it.
     */
    @FormUrlEncoded
    @POST("companies/library/favorite.php")
    Object favoriteCompany(@Field("user_id") int userId,
                           @Field("company_id") int companyId,
                           @Field("token") String token,
                           Continuation<? super LibraryResponse> cont);

}
