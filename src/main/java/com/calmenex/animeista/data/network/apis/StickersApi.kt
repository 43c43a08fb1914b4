/*
 * Declares two suspending Retrofit calls that POST form-encoded fields to sticker endpoints: one
 * pages through sticker packs, and the other unlocks a single pack by id.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.StickerResponse
import com.calmenex.animeista.data.models.StickersResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface StickersApi {

    /**
     * When called with only a user id and language, it sends position 0 and page_size 20.
     */
    @FormUrlEncoded
    @POST("stickers/load_stickers.php")
    suspend fun loadStickersPacks(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("position") position: Int = 0,
        @Field("page_size") pageSize: Int = 20,
        @Field("token") token: String ="YOUR_API_TOKEN",
    ): StickersResponse

    @FormUrlEncoded
    @POST("stickers/unlock_stickers_pack.php")
    suspend fun unlockStickersPack(
        @Field("user_id") userId: Int,
        @Field("pack_id") packId: Int,
        @Field("token") token: String,
    ): StickerResponse

}
