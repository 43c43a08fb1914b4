/*
 * Declares the Retrofit service for characters: detail lookup, paged anime and manga appearances,
 * listings filtered by a starting string or ranked, the user's loved list, the love write, and
 * paged quotes with reactions. Every call is a form-encoded POST whose fields Retrofit writes into
 * the body. Paged calls take position and page_size unchanged. love is the only method without a
 * token default; quoteReact also writes but still defaults token.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.AnimeographyResponse
import com.calmenex.animeista.data.models.CharacterDetailsResponse
import com.calmenex.animeista.data.models.CharacterQuoteResponse
import com.calmenex.animeista.data.models.CharactersQuotesResponse
import com.calmenex.animeista.data.models.CharactersResponse
import com.calmenex.animeista.data.models.LibraryResponse
import com.calmenex.animeista.data.models.MangaographyResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The interface has no state. Relative paths resolve against the base URL of the Retrofit instance
 * that creates it.
 */
interface CharactersApi {

    /**
     * Sends both character_id and character_name for one lookup, which returns
     * CharacterDetailsResponse.
     */
    @POST("characters/load_character_details.php")
    @FormUrlEncoded
    suspend fun loadDetails(@Field("user_id") userId: Int,
                            @Field("character_id") characterId: Int,
                            @Field("character_name") characterName: String,
                            @Field("language") language: String,
                            @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharacterDetailsResponse

    /**
     * Takes the same fields as loadMangaography; only the endpoint and the response model differ.
     */
    @POST("characters/load_animeography.php")
    @FormUrlEncoded
    suspend fun loadAnimeography(@Field("user_id") userId: Int,
                                 @Field("character_id") characterId: Int,
                                 @Field("language") language: String,
                                 @Field("position") position: Int,
                                 @Field("page_size") pageSize: Int,
                                 @Field("token") token: String = "YOUR_API_TOKEN"
    ): AnimeographyResponse

    /**
     * Manga counterpart of loadAnimeography, parsed into MangaographyResponse.
     */
    @POST("characters/load_mangaography.php")
    @FormUrlEncoded
    suspend fun loadMangaography(@Field("user_id") userId: Int,
                                 @Field("character_id") characterId: Int,
                                 @Field("language") language: String,
                                 @Field("position") position: Int,
                                 @Field("page_size") pageSize: Int,
                                 @Field("token") token: String = "YOUR_API_TOKEN"
    ): MangaographyResponse

    /**
     * load_start_with is a free String passed unchanged, so the caller chooses the filter value,
     * and an empty or multi-letter string is sent as is.
     */
    @POST("characters/load_characters_list.php")
    @FormUrlEncoded
    suspend fun loadCharactersList(@Field("user_id") userId: Int,
                                   @Field("load_start_with") loadStartWith: String,
                                   @Field("language") language: String,
                                   @Field("position") position: Int,
                                   @Field("page_size") pageSize: Int,
                                   @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharactersResponse

    /**
     * Has no filter field; only paging and language shape the request.
     */
    @POST("characters/load_characters_most_popular_list.php")
    @FormUrlEncoded
    suspend fun loadCharactersMostPopularList(@Field("user_id") userId: Int,
                                              @Field("language") language: String,
                                              @Field("position") position: Int,
                                              @Field("page_size") pageSize: Int,
                                              @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharactersResponse

    /**
     * Takes the same fields as loadCharactersMostPopularList and differs only in endpoint.
     */
    @POST("characters/load_characters_most_favorited_list.php")
    @FormUrlEncoded
    suspend fun loadCharactersMostFavoritedList(@Field("user_id") userId: Int,
                                                @Field("language") language: String,
                                                @Field("position") position: Int,
                                                @Field("page_size") pageSize: Int,
                                                @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharactersResponse

    /**
     * Sends loved as an Int, the same field name that love() writes, so the read and the write
     * share one code.
     */
    @POST("characters/library/load_loved.php")
    @FormUrlEncoded
    suspend fun loadLovedCharacters(@Field("user_id") userId: Int,
                                    @Field("loved") loved: Int,
                                    @Field("language") language: String,
                                    @Field("position") position: Int,
                                    @Field("page_size") pageSize: Int,
                                    @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharactersResponse

    /**
     * Write call: token has no default, and the reply is parsed as LibraryResponse, the model
     * AnimeApi's library writes also use.
     */
    @POST("characters/library/love.php")
    @FormUrlEncoded
    suspend fun love(@Field("user_id") userId: Int,
                     @Field("character_id") characterId: Int,
                     @Field("loved") loved: Int,
                     @Field("token") token: String
    ): LibraryResponse

    /**
     * Characters Quotes
     */
    @POST("characters/load_characters_quotes_list.php")
    @FormUrlEncoded
    suspend fun loadCharactersQuotesList(@Field("user_id") userId: Int,
                                         @Field("filter_term") filterTerm: String,
                                         @Field("language") language: String,
                                      @Field("position") position: Int,
                                      @Field("page_size") pageSize: Int,
                                      @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharactersQuotesResponse

    /**
     * reaction is an Int code sent with the quote id, and language is included. The reply is
     * parsed as a single CharacterQuoteResponse, not the list model.
     */
    @FormUrlEncoded
    @POST("characters/character_quote_react.php")
    suspend fun quoteReact( @Field("user_id") userId: Int,
                              @Field("quote_id") quoteId: Int,
                              @Field("reaction") reaction: Int,
                              @Field("language") language: String,
                              @Field("token") token: String = "YOUR_API_TOKEN"
    ): CharacterQuoteResponse

}
