package com.calmenex.animeista.data.network.apis

import android.os.Build
import com.calmenex.animeista.data.models.DailyChallengesResponse
import com.calmenex.animeista.data.models.DailyGiftsResponse
import com.calmenex.animeista.data.models.DevicesResponse
import com.calmenex.animeista.data.models.MembershipVerificationRequestResponse
import com.calmenex.animeista.data.models.StaffUsersResponse
import com.calmenex.animeista.data.models.UserAchievementsResponse
import com.calmenex.animeista.data.models.UserNotificationResponse
import com.calmenex.animeista.data.models.UserNotificationsResponse
import com.calmenex.animeista.data.models.UserOptionsMenuResponse
import com.calmenex.animeista.data.models.UserResponse
import com.calmenex.animeista.data.models.UsersResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/* *********************************** INTERFACE *********************
 *
 * Interface for retrofit2 end-points
 *
 * */
interface UserApi {

    // follow user
    @FormUrlEncoded
    @POST("users/follow.php")
    suspend fun followUser(
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("follower_id") followerId: Int,
        @Field("followed_id") followedId: Int,
        @Field("token") token: String,
    ): UserResponse

    // enable notifications
    @FormUrlEncoded
    @POST("users/enable_notifications.php")
    suspend fun enableNotifications(
        @Field("user_id") userId: Int,
        @Field("followed_id") followedId: Int,
        @Field("token") token: String,
    ): UserResponse

    // load all notifications
    @FormUrlEncoded
    @POST("users/notifications/load_notifications.php")
    suspend fun loadUserNotifications(
        @Field("user_id") userId: Int,
        @Field("load_type") loadType: Int,
        @Field("action_type") actionType: Int,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): UserNotificationsResponse

    // read notification
    @FormUrlEncoded
    @POST("users/notifications/notification_mark_as_read.php")
    suspend fun readNotification(
        @Field("user_id") userId: Int,
        @Field("notification_id") notificationId: Int,
        @Field("token") token: String,
    ): UserNotificationResponse

    // read all notifications
    @FormUrlEncoded
    @POST("users/notifications/notifications_mark_all_as_read.php")
    suspend fun readAllNotifications(
        @Field("user_id") userId: Int,
        @Field("token") token: String,
    ): UserNotificationResponse

    // delete notification
    @FormUrlEncoded
    @POST("users/notifications/notification_delete.php")
    suspend fun deleteNotification(
        @Field("user_id") userId: Int,
        @Field("notification_id") notificationId: Int,
        @Field("token") token: String,
    ): UserNotificationResponse

    // delete all notifications
    @FormUrlEncoded
    @POST("users/notifications/notifications_delete_all.php")
    suspend fun deleteAllNotifications(
        @Field("user_id") userId: Int,
        @Field("token") token: String,
    ): UserNotificationResponse

    // load following users
    @FormUrlEncoded
    @POST("users/load_followings.php")
    suspend fun loadFollowingUsers(
        @Field("user_id") userId: Int,
        @Field("owner_id") ownerId: Int,
        @Field("load_type") loadType: Int,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): UsersResponse

    // user block
    @FormUrlEncoded
    @POST("users/block.php")
    suspend fun userBlock(
        @Field("user_id") userId: Int,
        @Field("blocked_id") blockedId: Int,
        @Field("block_type") type: Int,
        @Field("token") token: String,
    ): UserResponse

    // user report
    @FormUrlEncoded
    @POST("users/report.php")
    suspend fun userReport(
        @Field("reporter_id") reporterId: Int,
        @Field("owner_id") ownerId: Int,
        @Field("report") report: String,
        @Field("note") note: String,
        @Field("token") token: String,
    ): UserResponse

    // load user options menu
    @FormUrlEncoded
    @POST("users/load_options_menu.php")
    suspend fun loadUserOptionsMenu(
        @Field("user_id") userId: Int,
        @Field("owner_id") ownerId: Int,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): UserOptionsMenuResponse

    // google account linking
    @FormUrlEncoded
    @POST("users/link_google_account.php")
    suspend fun googleLinking(
        @Field("user_id") userId: Int,
        @Field("google_user_id") googleUserId: String,
        @Field("google_display_name") displayName: String,
        @Field("google_email") email: String,
        @Field("google_profile_picture_url") profilePhotoUrl: String,
        @Field("token") token: String,
    ): UserResponse

    // sign up
    @FormUrlEncoded
    @POST("users/sign_up.php")
    suspend fun signUp(
        @Field("username") userName: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("birthday") birthday: String,
        @Field("registration_token") registrationToken: String,
        @Field("device_uuid") deviceUUID: String?,
        @Field("device_model") deviceModel: String = Build.MODEL,
        @Field("device_manufacturer") deviceManufacturer: String = Build.MANUFACTURER,
        @Field("device_platform") platform: String = "ANDROID",
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): UserResponse

    // google sign in
    @FormUrlEncoded
    @POST("users/sign_in_google.php")
    suspend fun googleSigning(
        @Field("username") userName: String,
        @Field("google_user_id") userId: String,
        @Field("google_display_name") displayName: String,
        @Field("google_email") email: String,
        @Field("google_profile_picture_url") profilePhotoUrl: String,
        @Field("birthday") birthday: String,
        @Field("registration_token") registrationToken: String,
        @Field("device_uuid") deviceUUID: String?,
        @Field("device_model") deviceModel: String = Build.MODEL,
        @Field("device_manufacturer") deviceManufacturer: String = Build.MANUFACTURER,
        @Field("device_platform") platform: String = "ANDROID",
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): UserResponse

    // continue sign up
    @FormUrlEncoded
    @POST("users/sign_up_finalize_1.php")
    suspend fun signUpFinalize1(
        @Field("user_id") userId: Int,
        @Field("display_name") displayName: String,
        @Field("community_language") communityLanguage: String,
        @Field("token") token: String,
    ): UserResponse

    // sign in
    @FormUrlEncoded
    @POST("users/sign_in.php")
    suspend fun signIn(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("registration_token") registrationToken: String,
        @Field("device_uuid") deviceUUID: String?,
        @Field("device_model") deviceModel: String = Build.MODEL,
        @Field("device_manufacturer") deviceManufacturer: String = Build.MANUFACTURER,
        @Field("device_platform") platform: String = "ANDROID",
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): UserResponse

    // sign out
    @FormUrlEncoded
    @POST("users/sign_out.php")
    suspend fun signOut(
        @Field("user_id") userId: Int,
        @Field("device_uuid") deviceUUID: String?,
        @Field("token") token: String,
    ): UserResponse

    // remove device
    @FormUrlEncoded
    @POST("users/devices/remove_device.php")
    suspend fun removeDevice(
        @Field("owner_id") ownerId: Int,
        @Field("uuid") uuid: String?,
        @Field("token") token: String,
    ): DevicesResponse


    // refresh registration token
    @FormUrlEncoded
    @POST("users/devices/refresh_registration_token.php")
    suspend fun refreshRegistrationToken(
        @Field("owner_id") userId: Int,
        @Field("token") token: String,
        @Field("registration_token") registrationToken: String,
        @Field("device_uuid") deviceUUID: String?,
        @Field("device_model") deviceModel: String = Build.MODEL,
        @Field("device_manufacturer") deviceManufacturer: String = Build.MANUFACTURER,
        @Field("device_platform") platform: String = "ANDROID",
    ): UsersResponse

    // sign out device
    @FormUrlEncoded
    @POST("users/devices/sign_out_device.php")
    suspend fun signOutDevice(
        @Field("owner_id") ownerId: Int,
        @Field("uuid") uuid: String?,
        @Field("token") token: String,
    ): DevicesResponse

    // request password reset
    @FormUrlEncoded
    @POST("users/account/request_account_password_reset.php")
    suspend fun requestPasswordReset(
        @Field("username") username: String,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): UserResponse

    // request account deletion
    @FormUrlEncoded
    @POST("users/account/request_account_deletion.php")
    suspend fun requestAccountDeletion(
        @Field("user_id") userId: Int,
        @Field("request") request: Int,
        @Field("language") language: String,
        @Field("token") token: String,
    ): UserResponse

    // request email verification
    @FormUrlEncoded
    @POST("users/account/request_account_email_verification.php")
    suspend fun requestEmailVerification(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("token") token: String,
    ): UserResponse

    // update account settings
    @FormUrlEncoded
    @POST("users/account/update_account_settings.php")
    suspend fun updateAccountSettings(
        @Field("user_id") userId: Int,
        @Field("lock_profile") lockProfile: Int,
        @Field("lock_pm") lockPM: Int,
        @Field("hide_status") hideStatus: Int,
        @Field("hide_birthday") hideBirthday: Int,
        @Field("hide_my_list") hideMyList: Int,
        @Field("hide_favorites") hideFavorites: Int,
        @Field("token") token: String,
    ): UserResponse

    // update user information
    @FormUrlEncoded
    @POST("users/account/update_account_information.php")
    suspend fun updateAccountInformation(
        @Field("user_id") userId: Int,
        @Field("gender") gender: Int?,
        @Field("country_code") countryCode: String?,
        @Field("language") language: String?,
        @Field("token") token: String,
    ): UserResponse

    // load user achievements by id
    @FormUrlEncoded
    @POST("users/load_achievements.php")
    suspend fun loadAchievements(
        @Field("user_id") userId: Int,
        @Field("owner_id") ownerId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): UserAchievementsResponse

    // load user profile by id and/or username
    @FormUrlEncoded
    @POST("users/load_profile.php")
    suspend fun loadProfileDetails(
        @Field("user_id") userId: Int,
        @Field("owner_id") ownerId: Int,
        @Field("owner_username") ownerUsername: String,
        @Field("token") token: String,
    ): UserResponse

    // load staff team
    @FormUrlEncoded
    @POST("users/administration/load_staff_team.php")
    suspend fun loadStaffTeam(
        @Field("user_id") userId: Int,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): StaffUsersResponse

    // register membership verification request
    @FormUrlEncoded
    @POST("users/request_membership_verification.php")
    suspend fun requestMembershipVerification(
        @Field("user_id") userId: Int,
        @Field("token") token: String,
    ): MembershipVerificationRequestResponse

    // load membership verification request
    @FormUrlEncoded
    @POST("users/load_membership_verification_request.php")
    suspend fun loadMembershipVerificationRequest(
        @Field("user_id") userId: Int,
        @Field("token") token: String,
    ): MembershipVerificationRequestResponse

    // send stars to user
    @FormUrlEncoded
    @POST("users/send_stars.php")
    suspend fun sendStars(
        @Field("user_id") userId: Int,
        @Field("recipient_id") recipientId: Int,
        @Field("amount") amount: Int,
        @Field("token") token: String,
    ): UserResponse

    // --  UPDATING ACCOUNT

    // change account email
    @FormUrlEncoded
    @POST("users/account/update_account_email.php")
    suspend fun updateAccountEmail(
        @Field("user_id") userId: Int,
        @Field("new_email") newEmail: String,
        @Field("token") token: String,
    ): UserResponse

    // change account username
    @FormUrlEncoded
    @POST("users/account/update_account_username.php")
    suspend fun updateAccountUsername(
        @Field("user_id") userId: Int,
        @Field("username") username: String,
        @Field("token") token: String,
    ): UserResponse

    // change account password
    @FormUrlEncoded
    @POST("users/account/update_account_password.php")
    suspend fun updateAccountPassword(
        @Field("user_id") userId: Int,
        @Field("curr_password") currPassword: String,
        @Field("new_password") newPassword: String,
        @Field("is_signed_in") isSignedIn: Int,
        @Field("verification_code") verificationCode: String,
        @Field("token") token: String,
    ): UserResponse

    // --- VALIDATING CODES
    @FormUrlEncoded
    @POST("users/account/validate_verification_code.php")
    suspend fun validateVerificationCode(
        @Field("user_id") userId: Int,
        @Field("code") code: Int,
        @Field("token") token: String,
    ): UserResponse

    // --- PROFILE
    // change profile display data
    @FormUrlEncoded
    @POST("users/profile/change_display_data.php")
    suspend fun changeProfileDisplayData(
        @Field("user_id") userId: Int,
        @Field("display_name") displayName: String,
        @Field("intro") intro: String,
        @Field("location") location: String,
        @Field("birthday") birthday: String,
        @Field("token") token: String,
    ): UserResponse

    // change profile picture
    @Multipart
    @POST("users/profile/change_picture.php")
    suspend fun changeProfilePicture(
        @Part("user_id") userId: Int,
        @Part picture: MultipartBody.Part?,
        @Part("token") token: String,
    ): UserResponse

    // change profile cover
    @Multipart
    @POST("users/profile/change_cover.php")
    suspend fun changeProfileCover(
        @Part("user_id") userId: Int,
        @Part picture: MultipartBody.Part?,
        @Part("token") token: String,
    ): UserResponse

    // remove profile cover
    @FormUrlEncoded
    @POST("users/profile/remove_cover.php")
    suspend fun removeProfileCover(
        @Field("user_id") userId: Int,
        @Field("token") token: String,
    ): UserResponse


    // --- DEVICES ---

    // load all user devices
    @FormUrlEncoded
    @POST("users/devices/load_devices.php")
    suspend fun loadDevices(
        @Field("owner_id") userId: Int,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): DevicesResponse


    // --- DAILY CHALLENGES

    // load daily challenges
    @FormUrlEncoded
    @POST("users/challenges/load_daily_challenges.php")
    suspend fun loadDailyChallenges(
        @Field("user_id") userId: Int,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): DailyChallengesResponse

    // load daily gifts
    @FormUrlEncoded
    @POST("users/challenges/gifting/load_daily_gifts.php")
    suspend fun loadDailyGifts(
        @Field("user_id") userId: Int,
        @Field("token") token: String = "YOUR_SERVER_TOKEN",
    ): DailyGiftsResponse

    // redeem daily gift
    @FormUrlEncoded
    @POST("users/challenges/gifting/redeem_daily_gift.php")
    suspend fun redeemDailyGift(
        @Field("user_id") userId: Int,
        @Field("progress_id") progressId: Int,
        @Field("token") token: String,
    ): UserResponse
}
