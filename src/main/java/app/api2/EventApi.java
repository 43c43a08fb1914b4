/*
 * Declares the Retrofit requests for events: listing, details, creation and editing, status
 * changes, setting or deleting the wallpaper, notifications, reactions, and loading or selecting
 * winners. Every method except setEventWallpaper posts a form-encoded body. setEventWallpaper
 * sends a multipart body so that it can carry an uploaded part. Each method takes a Continuation
 * last, so Retrofit runs it as a Kotlin suspend call. Most write calls share EventResponse as
 * their reply, while reads use their own response types.
 */
package app.api2;

import app.model.EventDetailsResponse;
import app.model.EventResponse;
import app.model.EventWinnersResponse;
import app.model.EventsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

import kotlin.coroutines.Continuation;

public interface EventApi {

    /**
     * Three ints shape the list: load_type, section and load_status are sent unchanged with no
     * check here, next to the position and page_size paging pair. Because they are primitives they
     * are always present in the body and can never be omitted.
     */
    @FormUrlEncoded
    @POST("events/load_events.php")
    Object loadEvents(@Field("user_id") int userId,
                      @Field("load_type") int type,
                      @Field("section") int section,
                      @Field("load_status") int status,
                      @Field("language") String language,
                      @Field("position") int position,
                      @Field("page_size") int pageSize,
                      @Field("token") String token,
                      Continuation<? super EventsResponse> cont);

    @FormUrlEncoded
    @POST("events/load_event_details.php")
    Object loadEventDetails(@Field("user_id") int userId,
                            @Field("event_id") int eventId,
                            @Field("language") String language,
                            @Field("token") String token,
                            Continuation<? super EventDetailsResponse> cont);

    /**
     * Carries the same content fields as createEvent plus event_id and is_admin_edit, but has no
     * section, so an event's section cannot be changed through this call. The parameter awards is
     * sent under the key rewards. The flags are ints, not booleans, and moderators_ids is a single
     * String, so the caller must join several ids into whatever text form the server parses.
     */
    @FormUrlEncoded
    @POST("events/edit_event.php")
    Object editEvent(@Field("user_id") int userId,
                     @Field("event_id") int eventId,
                     @Field("name") String name,
                     @Field("description") String description,
                     @Field("hashtags") String hashtags,
                     @Field("rewards") String awards,
                     @Field("language") String language,
                     @Field("show_participation_button") int showParticipationButton,
                     @Field("allow_notifications_subscription") int allowNotificationsSubscription,
                     @Field("end_date") String endDate,
                     @Field("moderators_ids") String moderatorIds,
                     @Field("is_admin_edit") int isAdminEdit,
                     @Field("token") String token,
                     Continuation<? super EventResponse> cont);

    /**
     * Needs only the event id plus user, language and token; no file or part is sent.
     */
    @FormUrlEncoded
    @POST("events/delete_event_wallpaper.php")
    Object deleteEventWallpaper(@Field("user_id") int userId,
                                @Field("event_id") int eventId,
                                @Field("language") String language,
                                @Field("token") String token,
                                Continuation<? super EventResponse> cont);

    /**
     * The new status is a plain int passed through unchecked, and the reply comes back as an
     * EventResponse.
     */
    @FormUrlEncoded
    @POST("events/change_event_status.php")
    Object changeEventStatus(@Field("user_id") int userId,
                             @Field("event_id") int eventId,
                             @Field("status") int status,
                             @Field("language") String language,
                             @Field("token") String token,
                             Continuation<? super EventResponse> cont);

    /**
     * Has no event_id, since the server assigns one, and it is the only event write that sends
     * section. A null String here, such as endDate or hashtags, is left out of the form rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("events/create_event.php")
    Object createEvent(@Field("user_id") int userId,
                       @Field("section") int section,
                       @Field("name") String name,
                       @Field("description") String description,
                       @Field("hashtags") String hashtags,
                       @Field("rewards") String awards,
                       @Field("language") String language,
                       @Field("show_participation_button") int showParticipationButton,
                       @Field("allow_notifications_subscription") int allowNotificationsSubscription,
                       @Field("end_date") String endDate,
                       @Field("moderators_ids") String moderatorIds,
                       @Field("token") String token,
                       Continuation<? super EventResponse> cont);

    @Multipart
    @POST("events/set_event_wallpaper.php")
    Object setEventWallpaper(@Part("user_id") int userId,
                             @Part("event_id") int eventId,
                             @Part("language") String language,
                             @Part MultipartBody.Part request,
                             @Part("token") String token,
                             Continuation<? super EventResponse> cont);

    /**
     * Sends no on/off value; the request is identified only by the user and event ids.
     */
    @FormUrlEncoded
    @POST("events/enable_notifications.php")
    Object enableEventNotifications(@Field("user_id") int userId,
                                    @Field("event_id") int eventId,
                                    @Field("language") String language,
                                    @Field("token") String token,
                                    Continuation<? super EventResponse> cont);

    /**
     * The reaction is a plain int sent through unchanged to the v2 endpoint path.
     */
    @FormUrlEncoded
    @POST("events/event_react_v2.php")
    Object reactToEvent(@Field("user_id") int userId,
                        @Field("event_id") int eventId,
                        @Field("reaction") int reaction,
                        @Field("language") String language,
                        @Field("token") String token,
                        Continuation<? super EventResponse> cont);


    /**
     * A read with no paging pair; the reply has its own EventWinnersResponse type.
     */
    @FormUrlEncoded
    @POST("events/load_winners.php")
    Object loadEventWinners(@Field("user_id") int userId,
                            @Field("event_id") int eventId,
                            @Field("language") String language,
                            @Field("token") String token,
                            Continuation<? super EventWinnersResponse> cont);

    /**
     * winners_ids and winners_placements are two separate Strings. Nothing here checks that they
     * hold the same number of entries or line up in order, so that pairing is the caller's job.
     */
    @FormUrlEncoded
    @POST("events/select_event_winners.php")
    Object selectEventWinners(@Field("user_id") int userId,
                              @Field("event_id") int eventId,
                              @Field("language") String language,
                              @Field("winners_ids") String winnersIds,
                              @Field("winners_placements") String winnersPlacements,
                              @Field("token") String token,
                              Continuation<? super EventResponse> cont);

}
