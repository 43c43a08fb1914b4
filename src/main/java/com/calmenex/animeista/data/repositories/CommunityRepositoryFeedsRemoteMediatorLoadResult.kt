package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import app.model.PostsResponse
import app.model.RemoteKeys

suspend fun CommunityRepository.FeedsRemoteMediator.saveLoadResult(loadType: LoadType, loadKey: Int, response: PostsResponse) {
    if (loadType == LoadType.REFRESH) {
        // On refresh the stored page key is dropped before the posts, so paging restarts from the
        // new key below.
        appDatabase.remoteKeysDao().clearByLabel("label_posts")

        //clear the cached posts of this feed
        if (postsLoadType == 3){
            //only the posts of this author and label get removed from DB
            appDatabase.postsDao().clearByAuthor(authorId, postsLoadType)
        }
        else{
            //remove all posts of that page type (label)
            appDatabase.postsDao().clearByLabel(postsLoadType)
        }
    }

    //save the next page key to the room DB
    appDatabase.remoteKeysDao().insertOrReplace(
        RemoteKeys(
            "label_posts",
            loadKey + 25
        )
    )

    //set label on each post
    for (dl in response.data){
        // Posts are tagged with the load type so the refresh above can clear them by label later.
        dl.label = postsLoadType
    }

    //save the new page to DB for the feed
    appDatabase.postsDao().insertRange(response.data)
}
