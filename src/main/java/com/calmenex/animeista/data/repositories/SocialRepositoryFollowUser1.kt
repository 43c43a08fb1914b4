/*
 * Gives a flow body that follows or unfollows a user. It first updates the local posts table, then
 * sends the follow request through the community API and emits the returned PostResponse to the
 * collector. invokeSuspend keeps its position in label: 0 at the start, 1 after the request and 2
 * after the emit. The collector is stored between steps so that a suspended call resumes where it
 * stopped. create copies every argument into a new instance and attaches the collector, and invoke
 * runs that copy from the start.
 */
package com.calmenex.animeista.data.repositories

import app.model.PostResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.FlowCollector

internal class SocialRepositoryFollowUser1(
    private val isAuthor: Boolean,
    private val repository: SocialRepository,
    private val followedId:Int,
    private val isFollow: Boolean,
    private val postId: Int,
    private val followerId: Int,
    private val token: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<FlowCollector<in PostResponse>, Continuation<in Unit>, Any?> {
    private var collector: FlowCollector<in PostResponse>? = null
    private var label: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val collector: FlowCollector<in PostResponse>
        val outcome: Any?
        when (label) {
            0 -> {
                o.getOrThrow()
                collector = this.collector!!
                // An author follow updates local rows by followedId, and any other follow updates
                // them by postId.
                if (isAuthor) {
                    repository.appDatabase.postsDao()
                        .followAuthor(followedId, isFollow)
                } else {
                    repository.appDatabase.postsDao()
                        .followSharedUser(postId, isFollow)
                }

                val apiCommunity = repository.apiService.apiCommunity
                // The collector and label are saved before the request, because a suspended
                // request resumes this object at label 1 with only the response as its result.
                this.collector = collector
                this.label = 1
                outcome = suspend {
                    apiCommunity.followUser(
                        9,
                        postId,
                        followerId,
                        followedId,
                        token
                    )
                }.startCoroutineUninterceptedOrReturn(this as Continuation<PostResponse>)
                // If the request completes without suspending, control falls through to the emit
                // and uses the returned value directly.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // Resumed after the request finished
                collector = this.collector!!
                outcome = o.getOrThrow()
            }
            2 -> {
                // Resumed after the response was emitted
                o.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val response = outcome as PostResponse
        // The collector field is cleared before the emit, since no later step reads it.
        this.collector = null
        // Label 2 is set before the emit, so a suspended emit resumes into the branch that just
        // returns Unit.
        this.label = 2
        if (suspend { collector.emit(response) }
                .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    override  fun create(`object`: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = SocialRepositoryFollowUser1(
            isAuthor, repository, followedId, isFollow, postId,
            followerId, token, completion as Continuation<Any?>
        )
        cont.collector = `object` as FlowCollector<in PostResponse>?
        return cont as Continuation<Unit>
    }

    override operator fun invoke(collector: FlowCollector<in PostResponse>, completion: Continuation<in Unit>): Any? {
        return (create(collector, completion) as SocialRepositoryFollowUser1).invokeSuspend(Result.success(Unit))
    }
}
