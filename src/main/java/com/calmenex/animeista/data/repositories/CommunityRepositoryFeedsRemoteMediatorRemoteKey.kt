package com.calmenex.animeista.data.repositories

import app.model.RemoteKeys

/**
 * Returns the next page key saved by saveLoadResult, or null when no page has been saved yet.
 */
suspend fun CommunityRepository.FeedsRemoteMediator.remoteKey(): RemoteKeys? {


    //get next page key from our database if we have saved it in an earlier call
    return appDatabase.remoteKeysDao().remoteKeyByLabel(
        "label_posts"
    )
}
