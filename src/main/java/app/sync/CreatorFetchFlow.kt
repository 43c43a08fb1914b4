/*
 * Six cold flows on UserPreference wrap one userService call each and emit its response once,
 * whatever the status. Cache writes happen only on status 200. Activation and cover removal save
 * the returned user to userCache when data is present. The two notification calls pass a
 * RemoteConfigQuery to FlowUtil.execute on the remote config store. Both membership calls send the
 * fixed type "CONTENT_CREATOR" and write nothing, so callers must read the status themselves.
 */
package app.sync

import app.model.MembershipApplicationResponse
import app.model.UserNotificationResponse
import app.model.UserResponse
import app.post.dao.RemoteConfigQuery
import app.util.FlowUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun UserPreference.activateVerificationFlow(
    userId: Int,
    token: String
): Flow<UserResponse> = flow {
    cacheSource.userService.activateStandardVerification(
        userId = userId,
        token = token
    ).also { response ->
        if (response.status == 200)
            // The if has no braces, so only this save depends on the status; the emit below runs
            // for every response.
            response.data?.also {
                database.userCache().save(it)
            }
    }.also {
        emit(it)
    }
}


internal fun UserPreference.deleteAllNotificationsFlow(
    userId: Int,
    token: String
): Flow<UserNotificationResponse> = flow {
    // On a 200, the query built with 27 is handed over without looking at the response body.
    cacheSource.userService.deleteAllNotifications(
        userId = userId,
        token = token
    ).also { response ->
        if (response.status == 200) FlowUtil.execute(database.remoteConfigCache().store, false, true, RemoteConfigQuery(27))
    }.also {
        emit(it)
    }
}

internal fun UserPreference.membershipApplicationFlow(
    userId: Int,
    token: String
): Flow<MembershipApplicationResponse> = flow {
    // This is read-only: even a non-200 response is emitted without any cache write.
    cacheSource.userService.loadMembershipApplication(
        userId = userId,
        type = "CONTENT_CREATOR",
        token = token
    ).also {
        emit(it)
    }
}

internal fun UserPreference.markAllNotificationsFlow(
    userId: Int,
    token: String
): Flow<UserNotificationResponse> = flow {
    // This mirrors deleteAllNotificationsFlow except for the service call and the constant 28.
    cacheSource.userService.markAllNotificationsAsRead(
        userId = userId,
        token = token
    ).also { response ->
        if (response.status == 200) FlowUtil.execute(database.remoteConfigCache().store, false, true, RemoteConfigQuery(28))
    }.also {
        emit(it)
    }
}

internal fun UserPreference.removeCoverFlow(
    userId: Int,
    token: String,
): Flow<UserResponse> = flow {
    // Only a 200 with non-null data replaces the cached user; any other response leaves userCache
    // as it was.
    cacheSource.userService.removeCover(
        userId = userId,
        token = token
    ).also { response ->
        if (response.status == 200) response.data?.also { database.userCache().save(it) }
    }.also {
        emit(it)
    }
}

internal fun UserPreference.membershipReviewFlow(
    userId: Int,
    token: String
): Flow<MembershipApplicationResponse> = flow {
    // This sends the same fixed type as membershipApplicationFlow and writes nothing.
    cacheSource.userService.requestMembershipReview(
        userId = userId,
        type = "CONTENT_CREATOR",
        token = token
    ).also {
        emit(it)
    }
}
