/*
 * Returns the key insertMessages stores under label_messages, which is the load key plus 25, or
 * null if none is found.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import app.model.RemoteKeys

@ExperimentalPagingApi
suspend fun ChatRepository.MessagesListRemoteMediator.messagesListRemoteKey(): RemoteKeys? {
    return appDatabase.remoteKeysDao().remoteKeyByLabel("label_messages")
}
