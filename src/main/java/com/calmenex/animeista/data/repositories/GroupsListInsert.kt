/*
 * Saves one page of chat groups: resets the paging key on refresh and stores the current key plus
 * 25. Each group keeps its unread count and draft from the copy stored under groupsLoadType, is
 * tagged with that label, and then all are inserted in one batch.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import app.model.ChatGroup
import app.model.ChatGroupsResponse
import app.model.RemoteKeys

@ExperimentalPagingApi
suspend fun ChatRepository.GroupsListRemoteMediator.insertGroups(loadType: LoadType, loadKey: Int,  response: ChatGroupsResponse) {
    if (loadType == LoadType.REFRESH) {
        appDatabase.remoteKeysDao().clearByLabel("label_groups")
    }
    appDatabase.remoteKeysDao().insertOrReplace(RemoteKeys("label_groups", loadKey + 25))

    val groupsList = arrayListOf<ChatGroup>()
    for (group in response.data) {
        appDatabase.chatGroupDao().getGroupByLabel(group.mstaId, groupsLoadType)?.also { existingGroup ->
            group.newMessages = existingGroup.newMessages
            group.draftedMessage = existingGroup.draftedMessage
        }
        groupsList.add(group)
    }

    // groupsList holds these same objects, so the label set here is part of what is inserted
    // below.
    for (group in response.data) {
        group.label = groupsLoadType
    }

    appDatabase.chatGroupDao().insertRange(groupsList)
}
