/*
 * Declares the Retrofit requests for manga: details, lists, top lists, characters, images, genre
 * and magazine filters, ratings, the user's own list and progress, favorites, and one outside
 * lookup. Every call except fetchMangaFromJikan posts a form-encoded body to the app's base URL
 * and sends user_id and token. fetchMangaFromJikan is a GET to the public Jikan API with no user
 * data. Each method takes a Continuation last, so Retrofit runs it as a Kotlin suspend call whose
 * Object return is either the result or the suspension marker.
 */
package app.api2;

import com.calmenex.animeista.data.models.CharactersRelatedResponse;
import com.calmenex.animeista.data.models.AnimeMalResponse;
import app.model.LibraryResponse;
import app.model.MangaDetailsResponse;
import app.model.MangaResponse;
import app.model.MangaUserRatingResponse;
import app.model.TopicImagesResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface MangaApi {

    /**
     * Sends both manga_id and manga_title. A null title is omitted from the body by Retrofit,
     * while the int id is always sent.
     */
    @FormUrlEncoded
    @POST("manga/load_manga_details.php")
    Object loadMangaDetails(@Field("user_id") int userId,
                                @Field("manga_id") int mangaId,
                                @Field("manga_title") String mangaTitle,
                                @Field("language") String language,
                                @Field("token") String token,
                                Continuation<? super MangaDetailsResponse> cont);

    /**
     * The filter key here is load_start_with, not start_with as in the company and people lists,
     * so copying a list call between interfaces must keep each key string. sorting_language is a
     * separate key from language.
     */
    @FormUrlEncoded
    @POST("manga/load_manga_list.php")
    Object loadMangaList(@Field("user_id") int userId,
                         @Field("load_type") int type,
                         @Field("load_start_with") String startsWith,
                         @Field("language") String language,
                         @Field("sorting_language") String sortingLanguage,
                         @Field("position") int position,
                         @Field("page_size") int pageSize,
                         @Field("token") String token,
                         Continuation<? super MangaResponse> cont);

    /**
     * Like loadMangaList but without the letter filter or sorting language; load_type alone
     * chooses which top list is requested.
     */
    @FormUrlEncoded
    @POST("manga/load_top_manga.php")
    Object loadTopManga(@Field("user_id") int userId,
                        @Field("load_type") int type,
                        @Field("language") String language,
                        @Field("position") int position,
                        @Field("page_size") int pageSize,
                        @Field("token") String token,
                        Continuation<? super MangaResponse> cont);

    /**
     * The reply type CharactersRelatedResponse comes from a different model package than the other
     * replies here.
     */
    @FormUrlEncoded
    @POST("manga/load_characters.php")
    Object loadMangaCharacters(@Field("user_id") int userId,
                              @Field("manga_id") int mangaId,
                              @Field("language") String language,
                              @Field("position") int position,
                              @Field("page_size") int pageSize,
                              @Field("token") String token,
                              Continuation<? super CharactersRelatedResponse> cont);

    /**
     * Not paged; all images come back in one TopicImagesResponse.
     */
    @FormUrlEncoded
    @POST("manga/load_manga_images.php")
    Object loadMangaImages(@Field("user_id") int userId,
                          @Field("manga_id") int mangaId,
                          @Field("language") String language,
                          @Field("token") String token,
                          Continuation<? super TopicImagesResponse> cont);

    /**
     * genre_id is passed as given, next to the usual paging pair.
     */
    @FormUrlEncoded
    @POST("manga/load_manga_by_genre.php")
    Object loadMangaByGenre(@Field("user_id") int userId,
                            @Field("genre_id") int genreId,
                            @Field("language") String language,
                            @Field("position") int position,
                            @Field("page_size") int pageSize,
                            @Field("token") String token,
                            Continuation<? super MangaResponse> cont);

    /**
     * Same shape as loadMangaByGenre, with magazine_id as the filter key.
     */
    @FormUrlEncoded
    @POST("manga/load_manga_by_magazine.php")
    Object loadMangaByMagazine(@Field("user_id") int userId,
                               @Field("magazine_id") int magazineId,
                               @Field("language") String language,
                               @Field("position") int position,
                               @Field("page_size") int pageSize,
                               @Field("token") String token,
                               Continuation<? super MangaResponse> cont);

    /**
     * Sends no language, and the reply is a LibraryResponse, not manga data.
     */
    @FormUrlEncoded
    @POST("manga/library/favorite.php")
    Object favoriteManga(@Field("user_id") int userId,
                         @Field("manga_id") int mangaId,
                         @Field("token") String token,
                         Continuation<? super LibraryResponse> cont);

    @GET("https://api.jikan.moe/v4/manga/{id}")
    Object fetchMangaFromJikan(@Path("id") int jikanMangaId,
                               Continuation<? super AnimeMalResponse> cont);

    /**
     * rating is an int sent unchecked; any range is enforced only on the server.
     */
    @FormUrlEncoded
    @POST("manga/rating/rate.php")
    Object rateManga(@Field("user_id") int userId,
                     @Field("manga_id") int mangaId,
                     @Field("rating") int rating,
                     @Field("token") String token,
                     Continuation<? super MangaUserRatingResponse> cont);

    /**
     * progress_type is the only value sent besides the ids and token; no chapter or volume counts
     * travel with it.
     */
    @FormUrlEncoded
    @POST("manga/library/my_list_progress.php")
    Object updateMangaProgress(@Field("user_id") int userId,
                               @Field("manga_id") int mangaId,
                               @Field("progress_type") int progressType,
                               @Field("token") String token,
                               Continuation<? super LibraryResponse> cont);

    /**
     * Read counts are ints and always sent. The start and end dates are Strings in whatever format
     * the caller chooses, and a null date is left out of the body.
     */
    @FormUrlEncoded
    @POST("manga/library/my_list.php")
    Object updateMyMangaList(@Field("user_id") int userId,
                             @Field("manga_id") int mangaId,
                             @Field("my_list_type") int myListType,
                             @Field("volumes_read") int volumesRead,
                             @Field("chapters_read") int chaptersRead,
                             @Field("start_date") String startDate,
                             @Field("end_date") String endDate,
                             @Field("token") String token,
                             Continuation<? super LibraryResponse> cont);

    /**
     * my_list_type selects which of the user's lists to page through, using the same position and
     * page_size pair as the other lists.
     */
    @FormUrlEncoded
    @POST("manga/library/load_my_list.php")
    Object loadMyMangaList(@Field("user_id") int userId,
                           @Field("my_list_type") int myListType,
                           @Field("language") String language,
                           @Field("position") int position,
                           @Field("page_size") int pageSize,
                           @Field("token") String token,
                           Continuation<? super MangaResponse> cont);

    /**
     * Posts under library/ like the other favorites loaders and returns MangaResponse.
     */
    @FormUrlEncoded
    @POST("manga/library/load_favorites.php")
    Object loadFavoriteManga(@Field("user_id") int userId,
                             @Field("language") String language,
                             @Field("position") int position,
                             @Field("page_size") int pageSize,
                             @Field("token") String token,
                             Continuation<? super MangaResponse> cont);

}
