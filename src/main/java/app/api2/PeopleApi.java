/*
 * Declares the Retrofit requests for people: details, voice acting roles, anime staff positions,
 * published manga, the alphabetical and most-favorited lists, and favorites. Every method posts a
 * form-encoded body with user_id and token to a path under people/ and takes a Continuation last,
 * so Retrofit runs it as a Kotlin suspend call. The three per-person role loaders share one shape
 * (person_id plus paging) and differ only in path and reply type.
 */
package app.api2;

import app.model.AnimeStaffPositionsResponse;
import app.model.LibraryResponse;
import app.model.MangaResponse;
import app.model.PeopleResponse;
import app.model.PersonDetailsResponse;
import app.model.VoiceActingRolesResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface PeopleApi {

    /**
     * A single-person read with no paging; person_id is the only selector.
     */
    @FormUrlEncoded
    @POST("people/load_person_details.php")
    Object loadPersonDetails(@Field("user_id") int userId,
                             @Field("person_id") int personId,
                             @Field("language") String language,
                             @Field("token") String token,
                             Continuation<? super PersonDetailsResponse> cont);

    /**
     * Paged with position and page_size; the reply type is specific to voice roles.
     */
    @FormUrlEncoded
    @POST("people/load_person_voice_acting_roles.php")
    Object loadPersonVoiceActingRoles(@Field("user_id") int userId,
                                      @Field("person_id") int personId,
                                      @Field("language") String language,
                                      @Field("position") int position,
                                      @Field("page_size") int pageSize,
                                      @Field("token") String token,
                                      Continuation<? super VoiceActingRolesResponse> cont);

    /**
     * Same request shape as the voice acting call, but with a different path and an
     * AnimeStaffPositionsResponse reply.
     */
    @FormUrlEncoded
    @POST("people/load_person_anime_staff_positions.php")
    Object loadPersonAnimeStaffPositions(@Field("user_id") int userId,
                                         @Field("person_id") int personId,
                                         @Field("language") String language,
                                         @Field("position") int position,
                                         @Field("page_size") int pageSize,
                                         @Field("token") String token,
                                         Continuation<? super AnimeStaffPositionsResponse> cont);

    /**
     * Reuses MangaResponse, so the reply parses like any manga list from MangaApi.
     */
    @FormUrlEncoded
    @POST("people/load_person_published_manga.php")
    Object loadPersonPublishedManga(@Field("user_id") int userId,
                                    @Field("person_id") int personId,
                                    @Field("language") String language,
                                    @Field("position") int position,
                                    @Field("page_size") int pageSize,
                                    @Field("token") String token,
                                    Continuation<? super MangaResponse> cont);

    /**
     * The parameter startWith is sent as start_with, the same key the company list uses.
     */
    @FormUrlEncoded
    @POST("people/load_people_list.php")
    Object loadPeopleList(@Field("user_id") int userId,
                          @Field("start_with") String startWith,
                          @Field("language") String language,
                          @Field("position") int position,
                          @Field("page_size") int pageSize,
                          @Field("token") String token,
                          Continuation<? super PeopleResponse> cont);

    /**
     * No filter key, only the paging pair, and the same PeopleResponse as the alphabetical list.
     */
    @FormUrlEncoded
    @POST("people/load_people_most_favorited_list.php")
    Object loadMostFavoritedPeople(@Field("user_id") int userId,
                                   @Field("language") String language,
                                   @Field("position") int position,
                                   @Field("page_size") int pageSize,
                                   @Field("token") String token,
                                   Continuation<? super PeopleResponse> cont);

    /**
     * Sends no language, and the reply is a LibraryResponse, not person data.
     */
    @FormUrlEncoded
    @POST("people/library/favorite.php")
    Object favoritePerson(@Field("user_id") int userId,
                           @Field("person_id") int personId,
                           @Field("token") String token,
                           Continuation<? super LibraryResponse> cont);

    /**
     * Posts under people/library/ and returns PeopleResponse, unlike favoritePerson, which returns
     * LibraryResponse.
     */
    @FormUrlEncoded
    @POST("people/library/load_favorites.php")
    Object loadFavoritePeople(@Field("user_id") int userId,
                           @Field("language") String language,
                           @Field("position") int position,
                           @Field("page_size") int pageSize,
                           @Field("token") String token,
                           Continuation<? super PeopleResponse> cont);

}
