/*
 * Declares the two Retrofit form posts behind the home screen, each run as a Kotlin suspend call
 * through its trailing Continuation.
 */
package app.api2;

import app.model.HomeResponse;
import app.model.UsersResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface HomeApi {

    /**
     * Sends community_language apart from language, so the two can differ in one request.
     */
    @FormUrlEncoded
    @POST("home/load_home.php")
    Object loadHome(@Field("user_id") int userId,
                    @Field("language") String language,
                    @Field("community_language") String communityLanguage,
                    @Field("token") String token,
                    Continuation<? super HomeResponse> cont);

    /**
     * Takes no paging pair; the server decides how many users come back.
     */
    @FormUrlEncoded
    @POST("home/load_recently_online.php")
    Object loadRecentlyOnline(@Field("user_id") int userId,
                              @Field("language") String language,
                              @Field("token") String token,
                              Continuation<? super UsersResponse> cont);

}
