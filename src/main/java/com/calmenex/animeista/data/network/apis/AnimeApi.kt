/*
 * Declares the Retrofit service for the anime section. Each suspend method maps to one HTTP call:
 * Retrofit writes its parameters into the request and parses the reply into the listed response
 * model. Read calls send user_id and language, and most also send position and page_size, with
 * token defaulting to a fixed string. Library and rating writes make the caller pass token. One
 * method calls the Jikan API instead of the app's own server. The interface holds no state, so its
 * calls can be made in any order.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.AnimeDetailsResponse
import com.calmenex.animeista.data.models.AnimeMalResponse
import com.calmenex.animeista.data.models.AnimeResponse
import com.calmenex.animeista.data.models.AnimeUserRatingResponse
import com.calmenex.animeista.data.models.CharactersRelatedResponse
import com.calmenex.animeista.data.models.LibraryResponse
import com.calmenex.animeista.data.models.PeopleResponse
import com.calmenex.animeista.data.models.TopicImagesResponse
import com.calmenex.animeista.data.models.VideosResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit's create() builds the implementation at runtime. Relative paths such as anime/...
 * resolve against the base URL of that Retrofit instance. A non-2xx reply makes a suspend call
 * throw HttpException instead of returning the body type.
 */
interface AnimeApi {

    @POST("anime/load_anime_details.php")
    @FormUrlEncoded
    suspend fun loadDetails(@Field("user_id") userId: Int,
                            @Field("anime_id") animeId: Int,
                            @Field("anime_title") animeTitle: String,
                            @Field("language") language: String,
                            @Field("token") token: String = "YOUR_API_TOKEN"
    ): AnimeDetailsResponse

    /**
     * Paged catalogue list. load_type and the load_start_with string choose what is listed, and
     * sorting_language is sent as a separate field from language. Paging values go out unchanged;
     * for example, position 40 and page_size 20 become position=40&page_size=20 in the form body.
     */
    @FormUrlEncoded
    @POST("anime/load_anime_list.php")
    suspend fun loadMain(@Field("user_id") userId:Int,
                         @Field("load_type") loadType: Int,
                         @Field("load_start_with") loadStartWith: String,
                         @Field("language") language: String,
                         @Field("sorting_language") sortingLanguage: String,
                         @Field("position") position: Int,
                         @Field("page_size") pageSize: Int,
                         @Field("token") token:String= "YOUR_API_TOKEN"
    ): AnimeResponse

    /**
     * Uses the same load_type and paging fields as loadMain, but has no starting string and no
     * sorting language.
     */
    @FormUrlEncoded
    @POST("anime/load_top_anime.php")
    suspend fun loadTopAnime(@Field("user_id") userId:Int,
                             @Field("load_type") loadType: Int,
                             @Field("language") language: String,
                             @Field("position") position: Int,
                             @Field("page_size") pageSize: Int,
                             @Field("token") token:String= "YOUR_API_TOKEN"
    ): AnimeResponse

    /**
     * season and year are plain Ints sent with no check here, so a caller must pass values the
     * server accepts.
     */
    @FormUrlEncoded
    @POST("anime/load_seasonal_anime.php")
    suspend fun loadSeasonalAnime(@Field("user_id") userId:Int,
                                  @Field("season") season: Int,
                                  @Field("year") year: Int,
                                  @Field("language") language: String,
                                  @Field("position") position: Int,
                                  @Field("page_size") pageSize: Int,
                                  @Field("token") token:String= "YOUR_API_TOKEN"
    ): AnimeResponse

    /**
     * Not paged: the whole image set for one anime comes back in a single TopicImagesResponse.
     */
    @FormUrlEncoded
    @POST("anime/load_anime_images.php")
    suspend fun loadAnimeImages(@Field("user_id") userId: Int,
                                @Field("anime_id") animeId: Int,
                                @Field("language") language: String,
                                @Field("token") token: String = "YOUR_API_TOKEN"
    ): TopicImagesResponse

    /**
     * Paged list filtered by genre_id, with no load_type field.
     */
    @FormUrlEncoded
    @POST("anime/load_anime_by_genre.php")
    suspend fun loadAnimeByGenre(@Field("user_id") userId: Int,
                                 @Field("genre_id") genreId: Int,
                                 @Field("language") language: String,
                                 @Field("position") position: Int,
                                 @Field("page_size") pageSize: Int,
                                 @Field("token") token:String= "YOUR_API_TOKEN"
    ): AnimeResponse

    /**
     * Paged characters for one anime, parsed into CharactersRelatedResponse rather than the
     * character list types in CharactersApi.
     */
    @FormUrlEncoded
    @POST("anime/load_characters.php")
    suspend fun loadAnimeCharacters(@Field("user_id") userId: Int,
                                    @Field("anime_id") animeId: Int,
                                    @Field("language") language: String,
                                    @Field("position") position: Int,
                                    @Field("page_size") pageSize: Int,
                                    @Field("token") token:String= "YOUR_API_TOKEN"
    ): CharactersRelatedResponse

    /**
     * Same fields as loadAnimeCharacters but a different endpoint, with the reply parsed as
     * PeopleResponse.
     */
    @FormUrlEncoded
    @POST("anime/load_staff.php")
    suspend fun loadAnimeStaff(@Field("user_id") userId: Int,
                               @Field("anime_id") animeId: Int,
                               @Field("language") language: String,
                               @Field("position") position: Int,
                               @Field("page_size") pageSize: Int,
                               @Field("token") token:String= "YOUR_API_TOKEN"
    ): PeopleResponse

    @GET("https://api.jikan.moe/v4/anime/{id}")
    suspend fun loadMalDetails(@Path("id") id: Int): AnimeMalResponse


    /**
     * Sends only user_id and video_id: no token and no language. Here the video id is a String,
     * while the other ids are Ints, and the reply is parsed as AnimeResponse.
     */
    @FormUrlEncoded
    @POST("videos/add_trailer_view.php")
    suspend fun addVideoView(@Field("user_id") userId:Int,
                             @Field("video_id") videoId: String
    ): AnimeResponse

    /**
     * Lives under the videos/ path, not anime/. It is paged like the list loaders and parsed into
     * VideosResponse.
     */
    @FormUrlEncoded
    @POST("videos/load_anime_trailers.php")
    suspend fun loadAnimeTrailers(@Field("user_id") userId:Int,
                                  @Field("load_type") loadType: Int,
                                  @Field("language") language: String,
                                  @Field("position") position: Int,
                                  @Field("page_size") pageSize: Int,
                                  @Field("token") token:String= "YOUR_API_TOKEN"
    ): VideosResponse

    /**
     * Paged favorites of user_id, with no load_type field.
     */
    @FormUrlEncoded
    @POST("anime/library/load_favorites.php")
    suspend fun loadFavoriteAnime(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): AnimeResponse

    /**
     * my_list_type chooses which of the user's lists is paged back.
     */
    @FormUrlEncoded
    @POST("anime/library/load_my_list.php")
    suspend fun loadAnimeMyList(@Field("user_id") userId:Int,
                                @Field("my_list_type") myListType: Int,
                                @Field("language") language: String,
                                @Field("position") position: Int,
                                @Field("page_size") pageSize: Int,
                                @Field("token") token:String= "YOUR_API_TOKEN"
    ): AnimeResponse

    /**
     * A library write with no token default, so every caller must supply token explicitly.
     */
    @FormUrlEncoded
    @POST("anime/library/favorite.php")
    suspend fun favorite(@Field("user_id") userId: Int,
                         @Field("anime_id") animeId: Int,
                         @Field("token") token: String
    ): LibraryResponse

    /**
     * Every field is required. start_date and end_date are plain Strings, so the caller must
     * format them. episodes_seen is sent as given.
     */
    @FormUrlEncoded
    @POST("anime/library/my_list.php")
    suspend fun myList(@Field("user_id") userId: Int,
                       @Field("anime_id") animeId: Int,
                       @Field("my_list_type") myListType: Int,
                       @Field("episodes_seen") episodesSeen: Int,
                       @Field("start_date") startDate: String,
                       @Field("end_date") endDate: String,
                       @Field("token") token: String
    ): LibraryResponse

    /**
     * Sends four separate category scores in one request, each as a plain Int, and requires token.
     */
    @FormUrlEncoded
    @POST("anime/rating/rate.php")
    suspend fun rate(@Field("user_id") userId:Int,
                     @Field("anime_id") animeId: Int,
                     @Field("story_rating") storyRating: Int,
                     @Field("characters_rating") charactersRating: Int,
                     @Field("graphics_rating") graphicsRating: Int,
                     @Field("music_rating") musicRating: Int,
                     @Field("token") token: String
    ): AnimeUserRatingResponse


    /**
     * Only user_id and anime_id identify the list entry; progress_type is an Int code passed
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("anime/library/my_list_progress.php")
    suspend fun myListProgress(@Field("user_id") userId: Int,
                       @Field("anime_id") animeId: Int,
                       @Field("progress_type") progressType: Int,
                       @Field("token") token: String
    ): LibraryResponse


}
