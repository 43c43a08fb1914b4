/*
 * Declares two Retrofit suspend endpoints for stickers. One lists stickers, paged and by language.
 * The other unlocks a single pack by pack_id. Both are form-encoded POSTs carrying user_id and
 * token. The unlock returns the singular StickerResponse, and the listing returns
 * StickersResponse.
 */
package app.api2;

import app.model.StickerResponse;
import app.model.StickersResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface StickerApi {

    @POST("stickers/unlock_stickers_pack.php")
    @FormUrlEncoded
    Object unlockStickersPack(@Field("user_id") int userId,
                          @Field("pack_id") int packId,
                          @Field("token") String token,
                          Continuation<? super StickerResponse> continuation);

    @POST("stickers/load_stickers.php")
    @FormUrlEncoded
    Object loadStickers(@Field("user_id") int userId,
                        @Field("language") String language,
                        @Field("position") int position,
                        @Field("page_size") int pageSize,
                        @Field("token") String token,
                        Continuation<? super StickersResponse> continuation);
}
