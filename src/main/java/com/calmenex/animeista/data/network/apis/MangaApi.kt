/*
 * Defines the manga catalogue endpoints. The paged lists (main, by magazine, by genre, top,
 * favorites, my list) all take position and pageSize and return MangaResponse. Details, characters
 * and images load a single title. Reads give the token a default, while the library and rating
 * writes (my list, progress, favorite, rate) require it. One method bypasses the app server by
 * using an absolute GET URL.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.AnimeMalResponse
import com.calmenex.animeista.data.models.CharactersRelatedResponse
import com.calmenex.animeista.data.models.LibraryResponse
import com.calmenex.animeista.data.models.MangaDetailsResponse
import com.calmenex.animeista.data.models.MangaResponse
import com.calmenex.animeista.data.models.MangaUserRatingResponse
import com.calmenex.animeista.data.models.TopicImagesResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MangaApi {
    /**
     * loadStartWith is a String sent next to two separate language fields, language and
     * sortingLanguage, so sorting can use a different language from the rest of the request.
     */
    @FormUrlEncoded
    @POST("manga/load_manga_list.php")
    suspend fun loadMain(
        @Field("user_id") userId: Int,
        @Field("load_type") loadType: Int,
        @Field("load_start_with") loadStartWith: String,
        @Field("language") language: String,
        @Field("sorting_language") sortingLanguage: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): MangaResponse

    @FormUrlEncoded
    @POST("manga/load_manga_by_magazine.php")
    suspend fun loadMangaByMagazine(
        @Field("user_id") userId: Int,
        @Field("magazine_id") magazineId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): MangaResponse

    @FormUrlEncoded
    @POST("manga/load_manga_by_genre.php")
    suspend fun loadMangaByGenre(
        @Field("user_id") userId: Int,
        @Field("genre_id") genreId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): MangaResponse

    /**
     * loadType is an unchecked Int, so the same endpoint serves several top rankings depending on
     * the value the caller passes.
     */
    @FormUrlEncoded
    @POST("manga/load_top_manga.php")
    suspend fun loadTopManga(
        @Field("user_id") userId: Int,
        @Field("load_type") loadType: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): MangaResponse

    /**
     * Both mangaId and mangaTitle are sent, and neither is optional in this signature, so callers
     * must supply both.
     */
    @FormUrlEncoded
    @POST("manga/load_manga_details.php")
    suspend fun loadDetails(
        @Field("user_id") userId: Int,
        @Field("manga_id") mangaId: Int,
        @Field("manga_title") mangaTitle: String,
        @Field("language") language: String,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): MangaDetailsResponse

    @GET("https://api.jikan.moe/v4/manga/{id}")
    suspend fun loadMalDetails(@Path("id") id: Int): AnimeMalResponse

    @FormUrlEncoded
    @POST("manga/load_characters.php")
    suspend fun loadMangaCharacters(
        @Field("user_id") userId: Int,
        @Field("manga_id") mangaId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): CharactersRelatedResponse

    @FormUrlEncoded
    @POST("manga/load_manga_images.php")
    suspend fun loadMangaImages(
        @Field("user_id") userId: Int,
        @Field("manga_id") mangaId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): TopicImagesResponse

    /**
     * Uses the manga/library/ path, separate from the generic LibraryApi endpoints, and is paged
     * the same way as the catalogue lists.
     */
    @FormUrlEncoded
    @POST("manga/library/load_favorites.php")
    suspend fun loadFavoriteManga(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): MangaResponse

    /**
     * myListType picks which of the user's list categories to page through.
     */
    @FormUrlEncoded
    @POST("manga/library/load_my_list.php")
    suspend fun loadMangaMyList(
        @Field("user_id") userId: Int,
        @Field("my_list_type") myListType: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): MangaResponse

    /**
     * Saves a whole list entry in one call: the type, volumes and chapters read, and start and end
     * dates as Strings in a format the server defines. It returns LibraryResponse instead of the
     * manga list model.
     */
    @FormUrlEncoded
    @POST("manga/library/my_list.php")
    suspend fun myList(
        @Field("user_id") userId: Int,
        @Field("manga_id") mangaId: Int,
        @Field("my_list_type") myListType: Int,
        @Field("volumes_read") volumesRead: Int,
        @Field("chapters_read") chaptersRead: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("token") token: String
    ): LibraryResponse

    /**
     * Sends only a progressType Int instead of counts, so the server applies the change itself.
     * Use myList when the exact values must be set.
     */
    @FormUrlEncoded
    @POST("manga/library/my_list_progress.php")
    suspend fun myListProgress(
        @Field("user_id") userId: Int,
        @Field("manga_id") mangaId: Int,
        @Field("progress_type") progressType: Int,
        @Field("token") token: String
    ): LibraryResponse

    /**
     * Takes just the user and manga ids, with no topic code, unlike LibraryApi.favorite.
     */
    @FormUrlEncoded
    @POST("manga/library/favorite.php")
    suspend fun favorite(
        @Field("user_id") userId: Int,
        @Field("manga_id") mangaId: Int,
        @Field("token") token: String
    ): LibraryResponse

    /**
     * rating is sent as an Int, and no range is enforced here. The reply comes back as
     * MangaUserRatingResponse.
     */
    @FormUrlEncoded
    @POST("manga/rating/rate.php")
    suspend fun rate(
        @Field("user_id") userId: Int,
        @Field("manga_id") mangaId: Int,
        @Field("rating") rating: Int,
        @Field("token") token: String
    ): MangaUserRatingResponse

}
