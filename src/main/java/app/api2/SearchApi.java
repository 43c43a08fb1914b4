package app.api2;

import app.model.AnimeResponse;
import com.calmenex.animeista.data.models.CharactersResponse;
import app.model.CompaniesResponse;
import app.model.HashtagsResponse;
import app.model.MangaResponse;
import app.model.PeopleResponse;
import app.model.SearchFilterResponse;
import app.model.TenorResult2;
import app.model.UsersResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface SearchApi {
    /**
     * The three String filters (years, genres, studios) are sent exactly as given, so any list
     * encoding is the caller's job. Retrofit leaves a null String field out of the body entirely.
     * The int filters, sort, position and page_size are always sent, so an unfiltered state must
     * be some int value.
     */
    @POST("search/search_anime.php")
    @FormUrlEncoded
    Object searchAnime(@Field("user_id") int userId,
                       @Field("language") String language,
                       @Field("sorting_language") String sortingLanguage,
                       @Field("search_term") String searchTerm,
                       @Field("sort") int sort,
                       @Field("filter_status") int filterStatus,
                       @Field("filter_type") int filterType,
                       @Field("filter_season") int filterSeason,
                       @Field("filter_rating") int filterRating,
                       @Field("filter_years") String filterYears,
                       @Field("filter_genres") String filterGenres,
                       @Field("filter_studios") String filterStudios,
                       @Field("position") int position,
                       @Field("page_size") int pageSize,
                       @Field("token") String token,
                       Continuation<? super AnimeResponse> continuation);

    @POST("search/find/characters.php")
    @FormUrlEncoded
    Object findCharacters(@Field("user_id") int userId,
                          @Field("search_term") String searchTerm,
                          @Field("token") String token,
                          Continuation<? super CharactersResponse> continuation);

    /**
     * Shares AnimeResponse with searchAnime, so a change to that model affects both the quick
     * lookup and the full search.
     */
    @POST("search/find/anime.php")
    @FormUrlEncoded
    Object findAnime(@Field("user_id") int userId,
                     @Field("search_term") String searchTerm,
                     @Field("token") String token,
                     Continuation<? super AnimeResponse> continuation);

    /**
     * Decodes into the same UsersResponse as searchUsers.
     */
    @POST("search/find/users.php")
    @FormUrlEncoded
    Object findUsers(@Field("user_id") int userId,
                     @Field("search_term") String searchTerm,
                     @Field("token") String token,
                     Continuation<? super UsersResponse> continuation);

    /**
     * Parameter order differs from searchAnime: searchTerm comes before language here. Both are
     * Strings, so swapped arguments compile silently and send the term as the language.
     */
    @POST("search/search_characters.php")
    @FormUrlEncoded
    Object searchCharacters(@Field("user_id") int userId,
                            @Field("search_term") String searchTerm,
                            @Field("language") String language,
                            @Field("position") int position,
                            @Field("page_size") int pageSize,
                            @Field("token") String token,
                            Continuation<? super CharactersResponse> continuation);

    /**
     * Term-only lookup like findAnime; only the response model differs.
     */
    @POST("search/find/hashtags.php")
    @FormUrlEncoded
    Object findHashtags(@Field("user_id") int userId,
                        @Field("search_term") String searchTerm,
                        @Field("token") String token,
                        Continuation<? super HashtagsResponse> continuation);

    /**
     * The sorting_language field is fed from the parameter named romaji. Unlike searchAnime, there
     * are no season, rating or studios filters, so those values cannot be passed for manga.
     */
    @POST("search/search_manga.php")
    @FormUrlEncoded
    Object searchManga(@Field("user_id") int userId,
                       @Field("language") String language,
                       @Field("sorting_language") String romaji,
                       @Field("search_term") String searchTerm,
                       @Field("sort") int sort,
                       @Field("filter_status") int filterStatus,
                       @Field("filter_type") int filterType,
                       @Field("filter_years") String filterYears,
                       @Field("filter_genres") String filterGenres,
                       @Field("position") int position,
                       @Field("page_size") int pageSize,
                       @Field("token") String token,
                       Continuation<? super MangaResponse> continuation);

    /**
     * Same field set and order as searchCharacters, searchCompanies and searchPeople: term,
     * language, then position and page_size.
     */
    @POST("search/search_users.php")
    @FormUrlEncoded
    Object searchUsers(@Field("user_id") int userId,
                       @Field("search_term") String searchTerm,
                       @Field("language") String language,
                       @Field("position") int position,
                       @Field("page_size") int pageSize,
                       @Field("token") String token,
                       Continuation<? super UsersResponse> continuation);

    /**
     * Takes no search term. Only the language and the caller's identity shape the returned filter
     * options.
     */
    @POST("search/filters/load_filter.php")
    @FormUrlEncoded
    Object loadFilter(@Field("user_id") int userId,
                      @Field("language") String language,
                      @Field("token") String token,
                      Continuation<? super SearchFilterResponse> continuation);

    /**
     * Shares MangaResponse with searchManga.
     */
    @POST("search/find/manga.php")
    @FormUrlEncoded
    Object findManga(@Field("user_id") int userId,
                     @Field("search_term") String searchTerm,
                     @Field("token") String token,
                     Continuation<? super MangaResponse> continuation);

    /**
     * Paged in the same way as the other search_* methods. position and page_size are passed
     * through with no arithmetic here.
     */
    @POST("search/search_companies.php")
    @FormUrlEncoded
    Object searchCompanies(@Field("user_id") int userId,
                           @Field("search_term") String searchTerm,
                           @Field("language") String language,
                           @Field("position") int position,
                           @Field("page_size") int pageSize,
                           @Field("token") String token,
                           Continuation<? super CompaniesResponse> continuation);

    @GET("https://tenor.googleapis.com/v2/search")
    Object searchGifs(@Query("q") String query,
                          @Query("pos") String pos,
                          @Query("key") String tenorKey,
                          @Query("client_key") String tenorClientKey,
                          @Query("contentfilter") String contentFilter,
                          @Query("media_filter") String gif,
                          @Query("random") boolean isRandom,
                          @Query("limit") int limit,
                          Continuation<? super TenorResult2>
                    continuation);

    /**
     * Same shape as searchUsers, but decoded into PeopleResponse.
     */
    @POST("search/search_people.php")
    @FormUrlEncoded
    Object searchPeople(@Field("user_id") int userId,
                        @Field("search_term") String searchTerm,
                        @Field("language") String language,
                        @Field("position") int position,
                        @Field("page_size") int pageSize,
                        @Field("token") String token,
                        Continuation<? super PeopleResponse> continuation);
}
