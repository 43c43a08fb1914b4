/*
 * Reads the single RemoteKeys row stored under the notifications label, for the notifications
 * remote mediator to resume paging from.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import app.model.RemoteKeys

// Internal storage helper function for UserRepository.kt module
@OptIn(ExperimentalPagingApi::class)
internal suspend fun UserRepository.UserNotificationsRemoteMediator.userNotificationsRemoteKey()
: RemoteKeys? {
    return appDatabase.remoteKeysDao().remoteKeyByLabel(label = "label_users_notifications")
}
