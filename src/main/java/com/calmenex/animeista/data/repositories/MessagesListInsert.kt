package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import app.model.ChatMessagesResponse
import app.model.RemoteKeys

@ExperimentalPagingApi
suspend fun ChatRepository.MessagesListRemoteMediator.insertMessages(loadType: LoadType, loadKey: Int, response: ChatMessagesResponse) {
    if (loadType == LoadType.REFRESH) {
        // On refresh both the key and this conversation's cached messages are cleared, so stale
        // messages are not mixed with the new first page.
        appDatabase.remoteKeysDao().clearByLabel("label_messages")
        appDatabase.chatMessagesDao().clearAll(recipientId, recipientType)
    }
    // Next page key is loadKey plus 25, e.g. 25 stores 50.
    appDatabase.remoteKeysDao().insertOrReplace(RemoteKeys("label_messages", loadKey + 25))
    // Messages from others are always seen; own messages only up to the latest one the recipient has seen
    response.data.forEach {
        it.isSeen = userId != it.authorId || it.mstaId <= latestMessageSeen
    }
    appDatabase.chatMessagesDao().insertRange(response.data)
}
