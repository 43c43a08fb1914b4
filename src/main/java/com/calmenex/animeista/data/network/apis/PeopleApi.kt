/*
 * Declares the Retrofit calls for people data: marking a favorite, loading one person's details,
 * paged lists of people, and a person's anime staff positions, published manga and voice acting
 * roles. Every method is a suspend form-encoded POST. Retrofit builds the implementation, and the
 * caller awaits the decoded response inside a coroutine. The paged methods send position and
 * page_size to the server unchanged, so the caller must advance position between pages. The token
 * field has a default in every method except favorite.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.AnimeStaffPositionsResponse
import com.calmenex.animeista.data.models.LibraryResponse
import com.calmenex.animeista.data.models.MangaResponse
import com.calmenex.animeista.data.models.PeopleResponse
import com.calmenex.animeista.data.models.PersonDetailsResponse
import com.calmenex.animeista.data.models.VoiceActingRolesResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PeopleApi {

    /**
     * This call changes the user's library, so token has no default and each caller must pass it.
     * It returns a LibraryResponse rather than one of the people response types.
     */
    @FormUrlEncoded
    @POST("people/library/favorite.php")
    suspend fun favorite(
        @Field("user_id") userId: Int,
        @Field("person_id") personId: Int,
        @Field("token") token: String
    ): LibraryResponse

    /**
     * Each field, language included, is sent exactly as given. Retrofit does no checking, so the
     * caller decides which language string goes out.
     */
    @FormUrlEncoded
    @POST("people/load_person_details.php")
    suspend fun loadDetails(
        @Field("user_id") userId: Int,
        @Field("person_id") personId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): PersonDetailsResponse

    @FormUrlEncoded
    @POST("people/library/load_favorites.php")
    suspend fun loadFavoritePeople(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): PeopleResponse

    @FormUrlEncoded
    @POST("people/load_people_most_favorited_list.php")
    suspend fun loadMostFavoritedPeople(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): PeopleResponse

    /**
     * Adds start_with ahead of language. Otherwise it takes the same paging fields as the other
     * two list calls, and all three return PeopleResponse.
     */
    @FormUrlEncoded
    @POST("people/load_people_list.php")
    suspend fun loadPeopleList(
        @Field("user_id") userId: Int,
        @Field("start_with") startWith: String,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): PeopleResponse

    /**
     * The three per-person lists share one signature: person_id plus language and paging. They
     * differ only in endpoint and response type, so one set of arguments fits any of them.
     */
    @FormUrlEncoded
    @POST("people/load_person_anime_staff_positions.php")
    suspend fun loadPersonAnimeStaffPositions(
        @Field("user_id") userId: Int,
        @Field("person_id") personId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): AnimeStaffPositionsResponse

    @FormUrlEncoded
    @POST("people/load_person_published_manga.php")
    suspend fun loadPersonPublishedManga(
        @Field("user_id") userId: Int,
        @Field("person_id") personId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): MangaResponse

    @FormUrlEncoded
    @POST("people/load_person_voice_acting_roles.php")
    suspend fun loadPersonVoiceActingRoles(
        @Field("user_id") userId: Int,
        @Field("person_id") personId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): VoiceActingRolesResponse
}
