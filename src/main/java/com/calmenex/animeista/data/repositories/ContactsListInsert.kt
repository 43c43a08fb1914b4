/*
 * Saves one page of chat contacts: a refresh clears the stored paging key, the next key is
 * written, and each contact keeps its local unread count and draft before the batch insert.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import app.model.ChatContact
import app.model.ChatContactsResponse
import app.model.RemoteKeys

@ExperimentalPagingApi
suspend fun ChatRepository.ContactsListRemoteMediator.insertContacts(loadType: LoadType, loadKey: Int, response: ChatContactsResponse) {
    if (loadType == LoadType.REFRESH) {
        appDatabase.remoteKeysDao().clearByLabel("label_groups")
    }
    // The stored key is the current key plus 25, so key 0 stores 25 and key 25 stores 50.
    appDatabase.remoteKeysDao().insertOrReplace(RemoteKeys("label_groups", loadKey + 25))

    val contactsList = arrayListOf<ChatContact>()
    for (chatContact in response.data) {
        // Copies the local-only fields from the stored contact so they survive the insert; new
        // contacts keep the response values.
        appDatabase.chatContactDao().getContact(chatContact.mstaId)?.also { existingContact ->
            chatContact.newMessages = existingContact.newMessages
            chatContact.draftedMessage = existingContact.draftedMessage
        }
        contactsList.add(chatContact)
    }
    appDatabase.chatContactDao().insertRange(contactsList)
}
