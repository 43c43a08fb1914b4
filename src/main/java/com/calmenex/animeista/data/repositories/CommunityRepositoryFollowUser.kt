/*
 * Updates the cached follow state in the local database, then sends the follow request to the API
 * and emits its one response; the flow is cold, so nothing runs until it is collected.
 */
package com.calmenex.animeista.data.repositories

import app.model.PostResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CommunityRepository.followUser(
    isAuthor: Boolean,
    followedId: Int,
    isFollow: Boolean,
    postId: Int,
    followerId: Int,
    token: String): Flow<PostResponse> = flow {

    // An author's row is matched by the followed user's id, while a shared user's row is matched
    // by the post id.
    if (isAuthor){
        appDatabase.postsDao().followAuthor(followedId, isFollow)
    }
    else{
        appDatabase.postsDao().followSharedUser(postId, isFollow)
    }

    //send the follow request to the api
    val followPost = apiService.apiCommunity.followUser(
        9,
        postId,
        followerId,
        followedId,
        token
    )

    emit(followPost)
}
