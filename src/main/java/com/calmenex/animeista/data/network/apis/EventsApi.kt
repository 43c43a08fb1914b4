/*
 * Declares Retrofit suspend endpoints for listing, reading and managing events. Each one is a POST
 * whose annotated parameters become named body fields. The read calls (events, details, winners)
 * give the token a default, so callers can leave it out. Every create, edit, status, reaction,
 * notification and wallpaper call needs an explicit token. Calling a suspend method runs the
 * request and converts the body into one of four response models, and Retrofit throws on a
 * non-success HTTP status.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.EventDetailsResponse
import com.calmenex.animeista.data.models.EventResponse
import com.calmenex.animeista.data.models.EventWinnersResponse
import com.calmenex.animeista.data.models.EventsResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface EventsApi {

    /**
     * This is a paged list: position and pageSize are sent unchanged, so the caller keeps track of
     * the offset. loadType, section and loadStatus are plain Ints that are passed straight
     * through.
     */
    @FormUrlEncoded
    @POST("events/load_events.php")
    suspend fun loadEvents(
        @Field("user_id") userId: Int,
        @Field("load_type") loadType: Int,
        @Field("section") section: Int,
        @Field("load_status") loadStatus: Int,
        @Field("language") language: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): EventsResponse

    @FormUrlEncoded
    @POST("events/load_event_details.php")
    suspend fun loadEventDetails(
        @Field("user_id") userId: Int,
        @Field("event_id") eventId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): EventDetailsResponse

    @FormUrlEncoded
    @POST("events/load_winners.php")
    suspend fun loadWinners(
        @Field("user_id") userId: Int,
        @Field("event_id") eventId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "SERVER_TOKEN_PLACEHOLDER"
    ): EventWinnersResponse

    /**
     * Yes/no options travel as Int fields and the moderator ids as one String, so the caller must
     * encode them in the form the server parses. Unlike the loaders, token has no default here.
     */
    @FormUrlEncoded
    @POST("events/create_event.php")
    suspend fun createEvent(
        @Field("user_id") userId: Int,
        @Field("section") section: Int,
        @Field("name") name: String,
        @Field("description") description: String,
        @Field("hashtags") hashtags: String,
        @Field("rewards") rewards: String,
        @Field("language") language: String,
        @Field("show_participation_button") showParticipationButton: Int,
        @Field("allow_notifications_subscription") allowNotificationsSubscription: Int,
        @Field("end_date") endDate: String,
        @Field("moderators_ids") moderatorsIds: String,
        @Field("token") token: String
    ): EventResponse

    /**
     * Takes the same fields as createEvent except section, which is not sent. It adds eventId and
     * isAdminEdit, another Int flag.
     */
    @FormUrlEncoded
    @POST("events/edit_event.php")
    suspend fun editEvent(
        @Field("user_id") userId: Int,
        @Field("event_id") eventId: Int,
        @Field("name") name: String,
        @Field("description") description: String,
        @Field("hashtags") hashtags: String,
        @Field("rewards") rewards: String,
        @Field("language") language: String,
        @Field("show_participation_button") showParticipationButton: Int,
        @Field("allow_notifications_subscription") allowNotificationsSubscription: Int,
        @Field("end_date") endDate: String,
        @Field("moderators_ids") moderatorsIds: String,
        @Field("is_admin_edit") isAdminEdit: Int,
        @Field("token") token: String
    ): EventResponse

    /**
     * Winner ids and placements go as two separate Strings, and nothing here pairs them. Keeping
     * their entries in matching order is left to the caller.
     */
    @FormUrlEncoded
    @POST("events/select_event_winners.php")
    suspend fun selectEventWinners(
        @Field("user_id") userId: Int,
        @Field("event_id") eventId: Int,
        @Field("language") language: String,
        @Field("winners_ids") winnersIds: String,
        @Field("winners_placements") winnersPlacements: String,
        @Field("token") token: String
    ): EventResponse

    /**
     * status is an unchecked Int, and no check here limits which values can be sent.
     */
    @FormUrlEncoded
    @POST("events/change_event_status.php")
    suspend fun changeEventStatus(
        @Field("user_id") userId: Int,
        @Field("event_id") eventId: Int,
        @Field("status") status: Int,
        @Field("language") language: String,
        @Field("token") token: String
    ): EventResponse

    @FormUrlEncoded
    @POST("events/event_react.php")
    suspend fun eventReact(
        @Field("user_id") userId: Int,
        @Field("event_id") eventId: Int,
        @Field("reaction") reaction: Int,
        @Field("language") language: String,
        @Field("token") token: String
    ): EventResponse

    @FormUrlEncoded
    @POST("events/enable_notifications.php")
    suspend fun enableNotifications(
        @Field("user_id") userId: Int,
        @Field("event_id") eventId: Int,
        @Field("language") language: String,
        @Field("token") token: String
    ): EventResponse


    /**
     * Uses multipart instead of form encoding so that an image file can be uploaded, and each
     * plain value is sent as its own part. Retrofit leaves out a null wallpaper part, so the
     * request then carries only the ids, language and token.
     */
    @Multipart
    @POST("events/set_event_wallpaper.php")
    suspend fun setEventWallpaper(
        @Part(value = "user_id") userId: Int,
        @Part(value = "event_id") eventId: Int,
        @Part(value = "language") language: String,
        @Part wallpaper: MultipartBody.Part?,
        @Part(value = "token") token: String
    ): EventResponse

    /**
     * Form-encoded with no file part. Like the other event mutations, it returns EventResponse.
     */
    @FormUrlEncoded
    @POST("events/delete_event_wallpaper.php")
    suspend fun deleteEventWallpaper(
        @Field("user_id") userId: Int,
        @Field("event_id") eventId: Int,
        @Field("language") language: String,
        @Field("token") token: String
    ): EventResponse

}
