/*
 * Writes one fetched notifications page into the database. A refresh first wipes the label's key
 * and every cached notification. Then the next-page key and the page's items are stored.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import app.model.RemoteKeys
import app.model.UserNotificationsResponse

// Internal storage helper function for UserRepository.kt module
@OptIn(ExperimentalPagingApi::class)
internal suspend fun UserRepository.UserNotificationsRemoteMediator.storeUserNotifications(
    loadType: LoadType,
    loadKey: Int,
    response: UserNotificationsResponse
) {
    if (loadType == LoadType.REFRESH) {
        appDatabase.remoteKeysDao().clearByLabel(label = "label_users_notifications")
        appDatabase.userNotificationsDao().clearAll()
    }
    // The next key is loadKey plus 25, so a page loaded at 50 leaves 75 for the following append.
    // insertOrReplace keeps a single key row per label.
    appDatabase.remoteKeysDao().insertOrReplace(
        RemoteKeys(
            label = "label_users_notifications",
            nextKey = loadKey + 25
        )
    )
    appDatabase.userNotificationsDao().insertRange(response.data)
}
