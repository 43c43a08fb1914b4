/*
 * Describes, as a Retrofit interface, the POST calls the app makes for accounts, profiles,
 * devices, notifications, follows and daily rewards. Retrofit builds the implementation, so each
 * method only states a relative path, how the body is encoded and which response type to decode.
 * Each method sends a token field and ends with a Kotlin Continuation, which lets a coroutine
 * caller suspend until the reply is decoded. The interface holds no state, and any order between
 * calls is left to callers and the server.
 */
package app.api2;

import app.model.DailyChallengesResponse;
import app.model.DailyGiftsResponse;
import app.model.DevicesResponse;
import app.model.MembershipApplicationResponse;
import app.model.UserAchievementsResponse;
import app.model.UserNotificationResponse;
import app.model.UserNotificationsResponse;
import app.model.UserOptionsMenuResponse;
import app.model.UserResponse;
import app.model.UsersResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import kotlin.coroutines.Continuation;

/**
 * Instances come from Retrofit.create, which reads these annotations through a dynamic proxy. A
 * new method needs an HTTP-method annotation and an annotation on every parameter except the
 * trailing Continuation, or Retrofit rejects it when the method is first parsed. With a trailing
 * Continuation, a non-2xx reply resumes the caller with an HttpException instead of a body.
 */
public interface UserService {

    @Multipart
    @POST("users/profile/change_picture.php")
    Object changePicture(
        @Part("user_id") int user_id,
        @Part MultipartBody.Part picture,
        @Part("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Same layout as changePicture with a different path. The caller builds the cover part and
     * chooses its form name, since nothing here sets it.
     */
    @Multipart
    @POST("users/profile/change_cover.php")
    Object changeCover(
        @Part("user_id") int user_id,
        @Part MultipartBody.Part cover,
        @Part("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Form-encoded, so the int user_id goes into the body as decimal text, e.g. 42 becomes
     * user_id=42.
     */
    @FormUrlEncoded
    @POST("users/profile/remove_cover.php")
    Object removeCover(
        @Field("user_id") int user_id,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    @FormUrlEncoded
    @POST("users/profile/change_display_data.php")
    Object changeDisplayData(
        @Field("user_id") int user_id,
        @Field("display_name") String display_name,
        @Field("intro") String intro,
        @Field("location") String location,
        @Field("birthday") String birthday,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Sends credentials and a device description (uuid, model, manufacturer, platform,
     * registration token) in one request. Fields are written in parameter order, but the server
     * matches them by key.
     */
    @FormUrlEncoded
    @POST("users/sign_up.php")
    Object signUp(
        @Field("username") String username,
        @Field("email") String email,
        @Field("password") String password,
        @Field("birthday") String birthday,
        @Field("registration_token") String registration_token,
        @Field("device_uuid") String device_uuid,
        @Field("device_model") String device_model,
        @Field("device_manufacturer") String device_manufacturer,
        @Field("device_platform") String device_platform,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Carries the same device fields as signUp, minus username and birthday, and identifies the
     * account by email.
     */
    @FormUrlEncoded
    @POST("users/sign_in.php")
    Object signIn(
        @Field("email") String email,
        @Field("password") String password,
        @Field("registration_token") String registration_token,
        @Field("device_uuid") String device_uuid,
        @Field("device_model") String device_model,
        @Field("device_manufacturer") String device_manufacturer,
        @Field("device_platform") String device_platform,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * device_uuid is sent with the user id, so the request names one particular device alongside
     * the user.
     */
    @FormUrlEncoded
    @POST("users/sign_out.php")
    Object signOut(
        @Field("user_id") int user_id,
        @Field("device_uuid") String device_uuid,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * amount is passed through with no range check here; 0 or a negative value reaches the server
     * as-is, e.g. amount=-5.
     */
    @FormUrlEncoded
    @POST("users/send_stars.php")
    Object sendStars(
        @Field("user_id") int user_id,
        @Field("recipient_id") int recipient_id,
        @Field("amount") int amount,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * The reporting user and the reported owner are sent as separate ids. report and note are free
     * text, and a null note is dropped from the body.
     */
    @FormUrlEncoded
    @POST("users/report.php")
    Object reportUser(
        @Field("reporter_id") int reporter_id,
        @Field("owner_id") int owner_id,
        @Field("report") String report,
        @Field("note") String note,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Sends only the user id and token; the server's reply comes back as a UserResponse.
     */
    @FormUrlEncoded
    @POST("users/verified/activate_standard_verification.php")
    Object activateStandardVerification(
        @Field("user_id") int user_id,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * language travels with the request as a plain string.
     */
    @FormUrlEncoded
    @POST("users/account/request_account_email_verification.php")
    Object requestEmailVerification(
        @Field("user_id") int user_id,
        @Field("language") String language,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * code is an int, so it is sent as plain decimal text, e.g. 4821 becomes code=4821.
     * updatePassword takes its verification code as a String instead.
     */
    @FormUrlEncoded
    @POST("users/account/validate_verification_code.php")
    Object validateVerificationCode(
        @Field("user_id") int user_id,
        @Field("code") int code,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Sends user_id, username and token as form fields.
     */
    @FormUrlEncoded
    @POST("users/account/update_account_username.php")
    Object updateUsername(
        @Field("user_id") int user_id,
        @Field("username") String username,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * The new address goes under the key new_email, not email.
     */
    @FormUrlEncoded
    @POST("users/account/update_account_email.php")
    Object updateAccountEmail(
        @Field("user_id") int user_id,
        @Field("new_email") String new_email,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Identifies the account by username rather than user_id, alongside language.
     */
    @FormUrlEncoded
    @POST("users/account/request_account_password_reset.php")
    Object requestPasswordReset(
        @Field("username") String username,
        @Field("language") String language,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * The Java parameter code is sent under the key verification_code, so renaming the parameter
     * does not change the request. is_signed_in is an int and is always present.
     */
    @FormUrlEncoded
    @POST("users/account/update_account_password.php")
    Object updatePassword(
        @Field("user_id") int user_id,
        @Field("curr_password") String curr_password,
        @Field("new_password") String new_password,
        @Field("is_signed_in") int is_signed_in,
        @Field("verification_code") String code,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Every setting is a primitive int, which cannot be null, so all seven keys are sent on every
     * call. The caller must pass current values for settings it is not changing.
     */
    @FormUrlEncoded
    @POST("users/account/update_account_settings_v2.php")
    Object updateAccountSettings(
        @Field("user_id") int user_id,
        @Field("lock_profile") int lock_profile,
        @Field("lock_pm") int lock_pm,
        @Field("hide_status") int hide_status,
        @Field("hide_birthday") int hide_birthday,
        @Field("hide_my_list") int hide_my_list,
        @Field("hide_favorites") int hide_favorites,
        @Field("allow_groups_add") int allow_groups_add,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * gender is sent as an int, while country_code and language are strings.
     */
    @FormUrlEncoded
    @POST("users/account/update_account_information.php")
    Object updateAccountInformation(
        @Field("user_id") int user_id,
        @Field("gender") int gender,
        @Field("country_code") String country_code,
        @Field("language") String language,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * topic and topic_id are sent together with both user ids, so a single endpoint serves
     * whatever topic values the server accepts.
     */
    @FormUrlEncoded
    @POST("users/follow.php")
    Object follow(
        @Field("topic") int topic,
        @Field("topic_id") int topic_id,
        @Field("follower_id") int follower_id,
        @Field("followed_id") int followed_id,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Names both the acting user and the followed user.
     */
    @FormUrlEncoded
    @POST("users/enable_notifications.php")
    Object enableNotifications(
        @Field("user_id") int user_id,
        @Field("followed_id") int followed_id,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * block_type is sent as an int next to the blocked user's id.
     */
    @FormUrlEncoded
    @POST("users/block.php")
    Object blockUser(
        @Field("user_id") int user_id,
        @Field("blocked_id") int blocked_id,
        @Field("block_type") int block_type,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Sends display_name and community_language for an existing user_id.
     */
    @FormUrlEncoded
    @POST("users/sign_up_finalize_1.php")
    Object finalizeSignUp(
        @Field("user_id") int user_id,
        @Field("display_name") String display_name,
        @Field("community_language") String community_language,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Combines the Google account fields with the same device fields as signUp. The account is
     * identified by the Google user id and email rather than a password.
     */
    @FormUrlEncoded
    @POST("users/sign_in_google.php")
    Object signInWithGoogle(
        @Field("username") String username,
        @Field("google_user_id") String google_user_id,
        @Field("google_display_name") String google_display_name,
        @Field("google_email") String google_email,
        @Field("google_profile_picture_url") String google_profile_picture_url,
        @Field("birthday") String birthday,
        @Field("registration_token") String registration_token,
        @Field("device_uuid") String device_uuid,
        @Field("device_model") String device_model,
        @Field("device_manufacturer") String device_manufacturer,
        @Field("device_platform") String device_platform,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * Attaches the same Google fields to an existing user_id, without any device fields.
     */
    @FormUrlEncoded
    @POST("users/link_google_account.php")
    Object linkGoogleAccount(
        @Field("user_id") int user_id,
        @Field("google_user_id") String google_user_id,
        @Field("google_display_name") String google_display_name,
        @Field("google_email") String google_email,
        @Field("google_profile_picture_url") String google_profile_picture_url,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * This call and the other single-action notification calls decode into
     * UserNotificationResponse, while loadNotifications uses the plural UserNotificationsResponse.
     */
    @FormUrlEncoded
    @POST("users/notifications/notifications_delete_all.php")
    Object deleteAllNotifications(
        @Field("user_id") int user_id,
        @Field("token") String token,
        Continuation<? super UserNotificationResponse> continuation);
    @FormUrlEncoded
    @POST("users/notifications/notifications_mark_all_as_read.php")
    Object markAllNotificationsAsRead(
        @Field("user_id") int user_id,
        @Field("token") String token,
        Continuation<? super UserNotificationResponse> continuation);
    /**
     * Paged by position and page_size, both sent as ints, e.g. position=20 and page_size=20.
     * load_type and action_type are passed through as given.
     */
    @FormUrlEncoded
    @POST("users/notifications/load_notifications.php")
    Object loadNotifications(
        @Field("user_id") int user_id,
        @Field("load_type") int load_type,
        @Field("action_type") int action_type,
        @Field("position") int position,
        @Field("page_size") int page_size,
        @Field("token") String token,
        Continuation<? super UserNotificationsResponse> continuation);
    /**
     * Targets one notification by notification_id together with the user_id.
     */
    @FormUrlEncoded
    @POST("users/notifications/notification_mark_as_read.php")
    Object markNotificationAsRead(
        @Field("user_id") int user_id,
        @Field("notification_id") int notification_id,
        @Field("token") String token,
        Continuation<? super UserNotificationResponse> continuation);
    /**
     * Same fields as markNotificationAsRead, sent to a different path.
     */
    @FormUrlEncoded
    @POST("users/notifications/notification_delete.php")
    Object deleteNotification(
        @Field("user_id") int user_id,
        @Field("notification_id") int notification_id,
        @Field("token") String token,
        Continuation<? super UserNotificationResponse> continuation);
    /**
     * Sends both the viewer (user_id) and the profile being viewed (owner_id), plus language.
     */
    @FormUrlEncoded
    @POST("users/load_achievements.php")
    Object loadAchievements(
        @Field("user_id") int user_id,
        @Field("owner_id") int owner_id,
        @Field("language") String language,
        @Field("token") String token,
        Continuation<? super UserAchievementsResponse> continuation);
    /**
     * Both membership calls send membership as a string and decode into
     * MembershipApplicationResponse.
     */
    @FormUrlEncoded
    @POST("users/membership/load_membership_application.php")
    Object loadMembershipApplication(
        @Field("user_id") int user_id,
        @Field("membership") String membership,
        @Field("token") String token,
        Continuation<? super MembershipApplicationResponse> continuation);
    @FormUrlEncoded
    @POST("users/membership/request_membership_review.php")
    Object requestMembershipReview(
        @Field("user_id") int user_id,
        @Field("membership") String membership,
        @Field("token") String token,
        Continuation<? super MembershipApplicationResponse> continuation);
    /**
     * Paged like loadNotifications, with owner_id selecting whose list is loaded.
     */
    @FormUrlEncoded
    @POST("users/load_followings.php")
    Object loadFollowings(
        @Field("user_id") int user_id,
        @Field("owner_id") int owner_id,
        @Field("load_type") int load_type,
        @Field("position") int position,
        @Field("page_size") int page_size,
        @Field("token") String token,
        Continuation<? super UsersResponse> continuation);
    /**
     * The device calls identify the account by owner_id rather than user_id.
     */
    @FormUrlEncoded
    @POST("users/devices/load_devices.php")
    Object loadDevices(
        @Field("owner_id") int owner_id,
        @Field("token") String token,
        Continuation<? super DevicesResponse> continuation);
    /**
     * Selects one device by uuid; the reply is decoded as a DevicesResponse.
     */
    @FormUrlEncoded
    @POST("users/devices/sign_out_device.php")
    Object signOutDevice(
        @Field("owner_id") int owner_id,
        @Field("uuid") String uuid,
        @Field("token") String token,
        Continuation<? super DevicesResponse> continuation);
    @FormUrlEncoded
    @POST("users/devices/remove_device.php")
    Object removeDevice(
        @Field("owner_id") int owner_id,
        @Field("uuid") String uuid,
        @Field("token") String token,
        Continuation<? super DevicesResponse> continuation);
    /**
     * token comes second in the parameter list here, but the server reads fields by key. The reply
     * is decoded as UsersResponse, unlike the other device calls.
     */
    @FormUrlEncoded
    @POST("users/devices/refresh_registration_token.php")
    Object refreshRegistrationToken(
        @Field("owner_id") int owner_id,
        @Field("token") String token,
        @Field("registration_token") String registration_token,
        @Field("device_uuid") String device_uuid,
        @Field("device_model") String device_model,
        @Field("device_manufacturer") String device_manufacturer,
        @Field("device_platform") String device_platform,
        Continuation<? super UsersResponse> continuation);
    /**
     * Sends the viewer and the owner ids.
     */
    @FormUrlEncoded
    @POST("users/load_options_menu.php")
    Object loadOptionsMenu(
        @Field("user_id") int user_id,
        @Field("owner_id") int owner_id,
        @Field("token") String token,
        Continuation<? super UserOptionsMenuResponse> continuation);
    /**
     * Needs only the user id and token.
     */
    @FormUrlEncoded
    @POST("users/challenges/load_daily_challenges.php")
    Object loadDailyChallenges(
        @Field("user_id") int user_id,
        @Field("token") String token,
        Continuation<? super DailyChallengesResponse> continuation);
    /**
     * Needs only the user id and token.
     */
    @FormUrlEncoded
    @POST("users/challenges/gifting/load_daily_gifts.php")
    Object loadDailyGifts(
        @Field("user_id") int user_id,
        @Field("token") String token,
        Continuation<? super DailyGiftsResponse> continuation);
    /**
     * Redeems by progress_id and decodes a UserResponse rather than a DailyGiftsResponse.
     */
    @FormUrlEncoded
    @POST("users/challenges/gifting/redeem_daily_gift.php")
    Object redeemDailyGift(
        @Field("user_id") int user_id,
        @Field("progress_id") int progress_id,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * owner_id and owner_username are both sent. Because owner_username is a String, a null value
     * drops it from the body.
     */
    @FormUrlEncoded
    @POST("users/load_profile.php")
    Object loadProfile(
        @Field("user_id") int user_id,
        @Field("owner_id") int owner_id,
        @Field("owner_username") String owner_username,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
    /**
     * request is an int passed through unchanged, alongside language.
     */
    @FormUrlEncoded
    @POST("users/account/request_account_deletion.php")
    Object requestAccountDeletion(
        @Field("user_id") int user_id,
        @Field("request") int request,
        @Field("language") String language,
        @Field("token") String token,
        Continuation<? super UserResponse> continuation);
}
