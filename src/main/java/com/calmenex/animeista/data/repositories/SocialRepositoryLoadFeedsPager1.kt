/*
 * Builds the paging source for a feed by choosing a posts DAO query from the load type, passing
 * the author or user id that each query needs. For example, loadType 3 queries by authorId, and an
 * unlisted type such as 1 falls through to the general load by userId. It is a no-argument factory
 * that calls the DAO on every invoke.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.PagingSource
import app.model.Post
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SocialRepositoryLoadFeedsPager1(
    private val loadType: Int,
    private val repository: SocialRepository,
    private val authorId: Int, private val userId: Int
) : Lambda<PagingSource<Int, Post>>(0),
    Function0<PagingSource<Int, Post>> {

    // 13: video reels, 3: author posts, 9: hidden posts, 10: archived posts
    override operator fun invoke(): PagingSource<Int, Post> {
        return when(loadType){
            13 -> {
                repository.appDatabase.postsDao().loadVideoReels(loadType)
            }
            3 -> {
                repository.appDatabase.postsDao().loadAuthorPosts(authorId, loadType)
            }
            9 -> {
                repository.appDatabase.postsDao().loadHiddenPosts(userId, loadType)
            }
            10 -> {
                repository.appDatabase.postsDao().loadArchivedPosts(userId, loadType)
            }
            else ->{
               repository.appDatabase.postsDao().load(userId, loadType)
            }
        }
    }
}
