/*
 * Wraps one read of the posts remote key, stored under label_posts, as a one-argument suspend
 * lambda for the feeds mediator. invoke makes a fresh copy through create and runs it at once. The
 * body does not suspend, so the DAO's result comes back directly as the lambda's value.
 */
package com.calmenex.animeista.data.repositories

import app.model.RemoteKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

internal class SocialRepositoryFeedsRemoteMediatorLoadLoadKeyRemoteKey1(
    private val mediator: SocialRepository.FeedsRemoteMediator,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion),
    Function1<Continuation<in RemoteKeys>, Any?> {

    private var label: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        // Any label other than 0 is rejected, since this body has a single step.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        o.getOrThrow()
        return mediator.appDatabase.remoteKeysDao().remoteKeyByLabel("label_posts")
    }

    override fun  create(completion: Continuation<*>): Continuation<Unit> {
        return SocialRepositoryFeedsRemoteMediatorLoadLoadKeyRemoteKey1(
            mediator, completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override operator fun  invoke(completion: Continuation<in RemoteKeys>): Any? {
        return (create(completion) as SocialRepositoryFeedsRemoteMediatorLoadLoadKeyRemoteKey1)
            .invokeSuspend(Result.success(Unit))
    }
}
