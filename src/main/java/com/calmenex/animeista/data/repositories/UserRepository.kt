/*
 * Keeps user account data in sync between the network API and the local database through one
 * shared repository instance. Each call is a cold Flow that sends one request on
 * defaultDispatcher. For a 200 status it copies the returned data into the matching DAO, then
 * emits the raw response. The signed-in user row written this way is what getSignedUser exposes:
 * sign-in, profile and account methods replace it, and sign-out clears it. Notifications are paged
 * by a RemoteMediator that writes network pages into the database, which the DAO's PagingSource
 * then reads back. Following and staff lists are paged straight from the network with offset keys.
 * Instances come only from getInstance, because the constructor is private.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import app.model.RemoteKeys
import com.calmenex.animeista.data.models.StaffUser
import app.model.User
import app.model.UserNotification
import app.model.UsersResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.HttpException
import java.io.IOException

/**
 * Holds no mutable state besides what the database stores. getInstance never passes a dispatcher,
 * so defaultDispatcher is always Dispatchers.Default in practice.
 */
@Suppress("unused")
class UserRepository private constructor(
    internal val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Reads from signedUserDao, the same DAO that most methods below write to after a 200
     * response, so collectors follow sign-in, profile edits and sign-out without calling those
     * methods themselves.
     */
    val getSignedUser : Flow<User?> = appDatabase.signedUserDao().getSignedUserFlow()

    /**
     * get an access to the [UserApi] instance used for the network requests
     * execute network requests
     * save return data on the local database------------Uses Repository pattern----------
     * get access to the [SignedUserDao] instance used query the database
     */

    fun loadProfileDetails(userId: Int, ownerId: Int, ownerUsername: String, token: String) =
        flow {
            // Read-only call: the response is emitted unchanged and nothing is cached. Because the
            // flow is cold, every collection repeats the request. An exception from the call is
            // not caught here and reaches the collector.
            val userApi = apiService.apiUser
            val response = userApi.loadProfileDetails(userId, ownerId, ownerUsername, token)
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * The returned user is stored only when the status is 200 and data is non-null. The response
     * is emitted in every case, so callers must inspect status themselves to detect a failed
     * sign-in.
     */
    fun signInResponse(email: String,
                       password: String,
                       registrationToken: String,
                       uuid: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.signIn(email, password, registrationToken, uuid)
        if (response.status == 200){
            response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * A 200 response empties the signed user table through clearAll, so getSignedUser collectors
     * see the signed-out state. On any other status the local user stays in place.
     */
    fun signOutResponse(userId: Int, uuid: String, token: String) =  flow {
        val userApi = apiService.apiUser
        val response = userApi.signOut(userId, uuid, token )
        if (response.status == 200){
            appDatabase.signedUserDao().clearAll()
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * Follows the store-then-emit order of sign-in. The database write finishes before emit, so a
     * collector reacting to the response can already read the new user from getSignedUser.
     */
    fun signUpResponse(userName: String,
                       email: String,
                       password: String,
                       birthday: String,
                       registrationToken: String,
                       uuid: String) =  flow {
        val userApi = apiService.apiUser
        val response = userApi.signUp(
            userName,
            email,
            password,
            birthday,
            registrationToken,
            uuid)
        if (response.status == 200){
            response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * signUpFinalize1 replaces the stored user with the server's copy after a 200 response, in the
     * same way as sign-up.
     */
    fun signUpFinalize1(userId: Int, displayName:String, communityLanguage:String, token:String)= flow {
        val userApi = apiService.apiUser
        val response = userApi.signUpFinalize1(
            userId,
            displayName,
            communityLanguage,
            token
        )
        if (response.status == 200){
            response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * The Google sign-in result is cached exactly like an email sign-in: on 200 with non-null data
     * it becomes the signed user.
     */
    fun googleSigningResponse(
        userName: String,
        googleUserId: String,
        googleDisplayName: String,
        googleEmail: String,
        profilePhotoUrl: String,
        birthday: String,
        registrationToken: String,
        uuid: String) = flow {
        val signedUserApi = apiService.apiUser
        val response = signedUserApi.googleSigning(
            userName,
            googleUserId,
            googleDisplayName,
            googleEmail,
            profilePhotoUrl,
            birthday,
            registrationToken,
            uuid)
        if (response.status == 200){
            response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Identifies the existing account by userId and token. On success the returned user replaces
     * the cached one, so the stored row reflects the link.
     */
    fun googleLinkingResponse(
        userId: Int,
        googleUserId: String,
        googleDisplayName: String,
        googleEmail: String,
        profilePhotoUrl: String,
        token: String,
    ) =  flow {
        val userApi = apiService.apiUser
        val response = userApi.googleLinking(
            userId,
            googleUserId,
            googleDisplayName,
            googleEmail,
            profilePhotoUrl,
            token)
        if (response.status == 200){
            response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Text profile fields go to the server as given. The cached user changes only from the
     * server's returned copy, never from these arguments directly.
     */
    fun changeProfileDisplayData(
        userId: Int, displayName:String, intro: String, location:String, birthday:String, token: String
    ) =
        flow {
            val userApi = apiService.apiUser
            val response = userApi.changeProfileDisplayData(
                userId, displayName, intro, location, birthday, token )
            if (response.status == 200){
                response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * The picture parameter is nullable but forced with !!. A null picture therefore throws
     * NullPointerException inside the flow when it is collected, before any request is sent.
     */
    fun changeProfilePicture(userId: Int, picture: MultipartBody.Part?, token: String) =
        flow {
            val userApi = apiService.apiUser
            val response = userApi.changeProfilePicture(
                userId, picture!!, token )
            if (response.status == 200){
                response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * Same rules as changeProfilePicture: a null picture throws at collection, and a 200 response
     * replaces the cached user.
     */
    fun changeProfileCover(userId: Int, picture: MultipartBody.Part?, token: String) =
        flow {
            val userApi = apiService.apiUser
            val response = userApi.changeProfileCover(
                userId, picture!!, token )
            if (response.status == 200){
                response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * After a 200 response the cached user is whatever the server returns, with no local edit to
     * the cover field.
     */
    fun removeProfileCover(userId: Int, token: String) =
        flow {
            val userApi = apiService.apiUser
            val response = userApi.removeProfileCover(userId, token )
            if (response.status == 200){
                response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * The nullable gender, countryCode and language values are passed through unchanged, so null
     * reaches the API call as null.
     */
    fun updateAccountInformation(
        userId: Int, gender:Int?, countryCode: String?, language:String?, token: String
    ) =
        flow {
            val userApi = apiService.apiUser
            val response = userApi.updateAccountInformation(
                userId, gender, countryCode, language, token )
            if (response.status == 200){
                response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * Each privacy flag is an Int passed through as is. No range checking happens here, and the
     * cached user comes only from the response.
     */
    fun updateAccountSettings(
        userId: Int, lockProfile:Int, lockPM: Int, hideStatus:Int,
        hideBirthday:Int, hideMyList:Int, hideFavorites: Int, token: String
    ) =
        flow {
            val userApi = apiService.apiUser
            val response = userApi.updateAccountSettings(
                userId, lockProfile, lockPM, hideStatus, hideBirthday, hideMyList, hideFavorites,
                token )
            if (response.status == 200){
                response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    fun updateAccountEmail(userId: Int, newEmail: String, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.updateAccountEmail(
            userId, newEmail, token )
        if (response.status == 200){
            response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun updateAccountUsername(userId: Int, username: String, token: String) =
        flow {
            val userApi = apiService.apiUser
            val response = userApi.updateAccountUsername(
                userId, username, token )
            if (response.status == 200){
                response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * The cached user is replaced only when the status is 200 and isSignedIn is 1. With isSignedIn
     * 0, a 200 response still leaves the database untouched.
     */
    fun updateAccountPassword(
        userId: Int, currPassword:String, newPassword: String,
        isSignedIn:Int, verificationCode:String, token: String
    ) =
        flow {
            val userApi = apiService.apiUser
            val response = userApi.updateAccountPassword(
                userId, currPassword, newPassword, isSignedIn, verificationCode, token )
            if (response.status == 200 && isSignedIn == 1){
                response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
            }
            emit(response)
        }.flowOn(defaultDispatcher)


    /**
     * Only a username and a language are sent, with no token. Nothing is cached, and the response
     * is emitted unchanged.
     */
    fun requestPasswordReset(username: String, language: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.requestPasswordReset(username, language)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Read-only check of a code: the response is emitted as is, and the database is not touched
     * whatever the result.
     */
    fun validateVerificationCode(userId: Int, code: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.validateVerificationCode(userId, code, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Asks the server to start email verification. The local user is not updated, so any change
     * appears only after another call stores it.
     */
    fun requestEmailVerification(userId: Int, language: String, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.requestEmailVerification(userId, language, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Unlike signOutResponse, a 200 here stores the returned user instead of clearing the table,
     * so the signed user row stays present.
     */
    fun requestAccountDeletion(userId: Int, request: Int, language: String, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.requestAccountDeletion(userId, request, language, token)
        if (response.status == 200){
            response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Sends the request and emits the response without caching anything.
     */
    fun requestMembershipVerification(userId: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.requestMembershipVerification(userId, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Read-only lookup of the membership request; nothing is cached.
     */
    fun loadMembershipVerificationRequest(userId: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.loadMembershipVerificationRequest(userId, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * isFollow is not sent to the server; it only decides the flag written locally. On 200, the
     * flag for followedId is written to both the posts and the chat contacts tables, so the two
     * cached lists stay in step.
     */
    fun followUser(followerId: Int, followedId: Int, isFollow: Boolean, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.followUser(8, followedId, followerId, followedId, token)
        if (response.status == 200) {
            appDatabase.postsDao().followAuthor(followedId, isFollow)
            appDatabase.chatContactDao().followContact(followedId, isFollow)
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * The response is emitted without any local change.
     */
    fun enableNotifications(userId: Int, followedId: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.enableNotifications(userId, followedId, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * On 200 the sender's cached user is replaced with the returned copy. The recipient is not
     * updated locally.
     */
    fun sendStars(userId: Int, recipientId: Int, amount: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.sendStars(userId, recipientId, amount, token)
        if (response.status == 200){
            response.data?.let { appDatabase.signedUserDao().setSignedUser(it) }
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * The report is sent and the response emitted; nothing is stored.
     */
    fun userReport(reporterId: Int, ownerId: Int, report: String, note: String, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.userReport(reporterId, ownerId, report, note, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * No local table is changed here, whatever type is given.
     */
    fun userBlock(userId: Int, blockedId: Int, type: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.userBlock(userId, blockedId, type, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * No token is sent. The menu data is emitted without caching.
     */
    fun loadUserOptionsMenu(userId: Int, ownerId: Int) = flow {
        val userApi = apiService.apiUser
        val response = userApi.loadUserOptionsMenu(userId, ownerId)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * On 200 every cached notification is marked read in one DAO call, so the paged list from
     * userNotificationsPager can reflect it without a refresh.
     */
    fun readAllNotifications(userId: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.readAllNotifications(userId, token)
        if (response.status == 200){
            appDatabase.userNotificationsDao().readAllNotification()
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * On 200 the notifications table is emptied. A paged list backed by it then shows nothing
     * until the next REFRESH loads a page.
     */
    fun deleteAllNotifications(userId: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.deleteAllNotifications(userId, token)
        if (response.status == 200){
            appDatabase.userNotificationsDao().clearAll()
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Only the row with notificationId is marked read locally, and only after the server confirms
     * with 200.
     */
    fun readNotification(userId: Int, notificationId: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.readNotification(userId, notificationId, token)
        if (response.status == 200){
            appDatabase.userNotificationsDao().readNotification(notificationId)
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * The local row is deleted only on 200, so a failed request leaves the item visible.
     */
    fun deleteNotification(userId: Int, notificationId: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.deleteNotification(userId, notificationId, token)
        if (response.status == 200){
            appDatabase.userNotificationsDao().deleteNotification(notificationId)
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Device list call without a token; the response is emitted uncached.
     */
    fun devicesResponse(userId: Int) =  flow {
        val userApi = apiService.apiUser
        val response = userApi.loadDevices(userId)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * No local state changes, even on success.
     */
    fun removeDevice(ownerId: Int, uuid: String, token:String) =  flow {
        val userApi = apiService.apiUser
        val response = userApi.removeDevice(ownerId, uuid, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Signs out another device by uuid. The local signed user is not cleared here, unlike
     * signOutResponse.
     */
    fun signOutDevice(userId: Int, uuid: String, token:String) =  flow {
        val userApi = apiService.apiUser
        val response = userApi.signOutDevice(userId, uuid, token)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Read-only; nothing is cached.
     */
    fun loadDailyGifts(userId: Int) = flow {
        val userApi = apiService.apiUser
        val response = userApi.loadDailyGifts(userId)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Unlike the other methods, status is not checked. The user is stored whenever data is
     * non-null, even on a non-200 response that carries data.
     */
    fun redeemDailyGift(userId: Int, progressId: Int, token: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.redeemDailyGift(userId, progressId, token)
        if (response.data != null) appDatabase.signedUserDao().setSignedUser(response.data!!)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Read-only; nothing is cached.
     */
    fun loadDailyChallenges(userId: Int) = flow {
        val userApi = apiService.apiUser
        val response = userApi.loadDailyChallenges(userId)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Read-only; the language is passed through and the response emitted as is.
     */
    fun loadAchievements(userId: Int, ownerId: Int, language: String) = flow {
        val userApi = apiService.apiUser
        val response = userApi.loadAchievements(userId, ownerId, language)
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Suspends and returns the response directly instead of wrapping it in a Flow. The signed user
     * is read once. With no stored user, userId becomes 0, and password falls back to googleUserId
     * and then to an empty string.
     */
    suspend fun refreshFcmRegistrationToken(uuid: String, registrationToken: String): UsersResponse =
        withContext(defaultDispatcher) {
            val signedUser = appDatabase.signedUserDao().getSignedUser()
            val userApi = apiService.apiUser
            val userId: Int = signedUser?.mstaId ?: 0
            // Google accounts have no password, so the Google user id is sent instead
            val password: String = signedUser?.password ?: signedUser?.googleUserId ?: ""
            userApi.refreshRegistrationToken(
                userId, password, registrationToken, uuid
            )
        }


    /**
     * pageSize 25 matches the 25 the mediator asks the API for. The database PagingSource is
     * rebuilt by the factory on each invalidation, while the single mediator created here serves
     * the pager's whole lifetime.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun userNotificationsPager(userId: Int, loadType: Int, actionType: Int) : Flow<PagingData<UserNotification>> {
        return Pager(
            config = PagingConfig(pageSize = 25),
            initialKey = null,
            remoteMediator = UserNotificationsRemoteMediator(userId, loadType, actionType, appDatabase, apiService),
            pagingSourceFactory = { appDatabase.userNotificationsDao().loadNotifications() }
        ).flow

    }


    /**
     * Its appDatabase and apiService parameters shadow the repository's own fields.
     * userNotificationsPager passes in those same instances.
     */
    @OptIn(ExperimentalPagingApi::class)
    inner class UserNotificationsRemoteMediator(
        private val userId: Int,
        private val notificationsLoadType: Int,
        private val actionType: Int,
        internal val appDatabase: AppDatabase,
        private val apiService: ApiService
    ) : RemoteMediator<Int, UserNotification>() {

        override suspend fun initialize(): InitializeAction {
            // Require that remote REFRESH is launched on initial load and succeeds before launching
            // remote PREPEND / APPEND.
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, UserNotification>
        )
        : MediatorResult {
            return try {
                // get the page to fetch from the api
                val pageKey = when (loadType) {
                    // REFRESH always starts again from key 0, regardless of the current scroll
                    // position.
                    LoadType.REFRESH -> { 0 }
                    // Pages are only ever added below the first one, so there is never anything to
                    // prepend. The method returns before any network call.
                    LoadType.PREPEND -> return MediatorResult.Success(
                        endOfPaginationReached = true)
                    // APPEND takes its key from userNotificationsRemoteKey, read inside a database
                    // transaction.
                    LoadType.APPEND -> {
                        // get the next page from the database
                        val remoteKey = appDatabase.withTransaction {
                            userNotificationsRemoteKey()
                        }
                        // A missing key row or a null nextKey both end pagination. The method
                        // returns before any request.
                        if (remoteKey?.nextKey == null) {
                            return MediatorResult.Success(endOfPaginationReached = true)
                        }
                        // The double !! cannot fail here, because the check above has already
                        // returned for either null.
                        remoteKey!!.nextKey!!
                    }
                }
                // load the new page from the network
                val userNotificationResults = apiService.apiUser.loadUserNotifications(
                    userId, notificationsLoadType, actionType, pageKey, 25)
                // Save the data together with remote keys to the local database.
                appDatabase.withTransaction {
                    // Writing the page inside one transaction means the PagingSource never sees a
                    // half-written page. loadType and pageKey are passed along to
                    // storeUserNotifications.
                    storeUserNotifications(loadType, pageKey, userNotificationResults)
                }
                // get end of pagination booleans
                val endOfPaginationReached =
                    userNotificationResults.data.isEmpty()

                // An empty data list marks the end. A page with fewer than 25 items still allows
                // one more APPEND, which then returns empty.
                MediatorResult.Success(
                    endOfPaginationReached = endOfPaginationReached
                )
            } catch (exception: IOException) {
                // Only IOException and HttpException become MediatorResult.Error. Any other
                // exception propagates out of load.
                MediatorResult.Error(exception)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }

        }
    }


    /**
     * The source pages straight from the network with no database involved. The factory creates a
     * fresh source on every refresh.
     */
    fun followingUsersPager(userId: Int, ownerId: Int, loadType: Int): Flow<PagingData<User>> =
        Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            initialKey = null,
            pagingSourceFactory = { FollowingUsersPagingSource(userId, ownerId, loadType) }
        ).flow


    /**
     * Keys are item offsets, not page numbers, and each source instance keeps no state between
     * loads.
     */
    inner class FollowingUsersPagingSource(
        private val userId: Int,
        private val ownerId: Int,
        private val loadType: Int): PagingSource<Int, User>(){

        /**
         * When anchorPosition is null this returns null, and load also maps a null key to 0. Every
         * refresh therefore restarts from the top.
         */
        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            // any anchored refresh restarts from the first page
            return state.anchorPosition?.let { 0 }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
            return try {
                // Example: the first load has key null, so startPosition is 0. With Paging's
                // default initialLoadSize of pageSize times 3, loadSize is 75, giving nextKey 75.
                // The next append uses loadSize 25, giving nextKey 100.
                val startPosition = params.key ?: 0
                val response = apiService.apiUser.loadFollowingUsers(
                    userId, ownerId, loadType, startPosition, params.loadSize)

                // prevKey is always null, so loading only moves downward. An empty response sets
                // nextKey to null, which stops further appends.
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // all data load to the bottom
                    nextKey = if (response.data.isEmpty()) null else startPosition + params.loadSize
                )
            }catch (throwable : IOException){
                LoadResult.Error(throwable)
            }catch (throwable : HttpException){
                LoadResult.Error(throwable)
            }
        }
    }


    /**
     * Same network-only paging setup as followingUsersPager, but for StaffUser items.
     */
    fun staffUsersPager(userId: Int): Flow<PagingData<StaffUser>> =
        Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            initialKey = null,
            pagingSourceFactory = { StaffUsersPagingSource(userId) }
        ).flow


    /**
     * Uses the same offset-key scheme as FollowingUsersPagingSource.
     */
    inner class StaffUsersPagingSource(private val userId: Int): PagingSource<Int, StaffUser>(){

        override fun getRefreshKey(state: PagingState<Int, StaffUser>): Int? {
            // any anchored refresh restarts from the first page
            return state.anchorPosition?.let { 0 }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StaffUser> {
            return try {
                // A null key on first load or refresh maps to offset 0. Later keys are the
                // previous offset plus that load's loadSize.
                val startPosition = params.key ?: 0
                val response = apiService.apiUser.loadStaffTeam(userId, startPosition,
                    params.loadSize)

                // An empty page gives nextKey null and ends paging. IOException and HttpException
                // become LoadResult.Error, and any other exception propagates.
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // all data load to the bottom
                    nextKey = if (response.data.isEmpty()) null else startPosition + params.loadSize
                )
            }catch (throwable : IOException){
                LoadResult.Error(throwable)
            }catch (throwable : HttpException){
                LoadResult.Error(throwable)
            }
        }
    }

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: UserRepository? = null

        /**
         * Uses double-checked locking: the outer check skips the lock once an instance exists, and
         * the inner check stops two threads that both waited on the lock from each creating one.
         * The arguments of the first call win, and later arguments are ignored.
         */
        fun getInstance(
            appDatabase: AppDatabase,
            apiService: ApiService

        ) =
            instance ?: synchronized(this) {
                instance ?: UserRepository(
                    appDatabase,
                    apiService
                ).also { instance = it }
            }
    }
}
