/*
 * Runs one database write for a feeds page. On refresh it first clears the posts remote key and
 * the stored posts for the current load type, then it saves the next key and inserts the fetched
 * posts with their label set to that type. The body has no suspension point, so one invokeSuspend
 * call finishes it. invoke builds a fresh copy through create and starts it with a Unit result.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import app.model.PostsResponse
import app.model.RemoteKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

internal class SocialRepositoryFeedsRemoteMediatorLoad2(
    private val loadType: LoadType,
    private val mediator:  SocialRepository.FeedsRemoteMediator,
    private val loadKey: Int,
    private val response: PostsResponse,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion),
    Function1<Continuation<in Unit>, Any?> {

    private var label: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        // Only label 0 is valid, because the body never suspends and never moves label forward.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        o.getOrThrow()

        // Clearing happens only on refresh, so append and prepend loads add rows without removing
        // earlier pages.
        if (loadType == LoadType.REFRESH) {
            mediator.appDatabase.remoteKeysDao().clearByLabel("label_posts")

            // 3: posts of a single author
            if(mediator.postsLoadType ==   3) {
                // Load type 3 clears only the given author's rows; every other type clears by
                // label alone.
                mediator.appDatabase.postsDao().clearByAuthor(mediator.authorId, mediator.postsLoadType)
            }else{
                mediator.appDatabase.postsDao().clearByLabel(mediator.postsLoadType)
            }
        }

        // The stored key is the load key plus 25; for example, loadKey 50 stores 75.
        mediator.appDatabase.remoteKeysDao().insertOrReplace(
            RemoteKeys(
                "label_posts",
                loadKey + 25
            )
        )

        // Each post gets the mediator's load type as its label, the same value the refresh branch
        // clears by.
        for (post in response.data){
            post.label = mediator.postsLoadType
        }

        mediator.appDatabase.postsDao().insertRange(response.data)


        return Unit
    }

    override  fun  create(completion: Continuation<*>): Continuation<Unit> {
        return SocialRepositoryFeedsRemoteMediatorLoad2(
            loadType, mediator, loadKey, response, completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override operator fun  invoke(completion: Continuation<in Unit>): Any? {
        return (create(completion) as SocialRepositoryFeedsRemoteMediatorLoad2)
            .invokeSuspend(Result.success(Unit))
    }
}
