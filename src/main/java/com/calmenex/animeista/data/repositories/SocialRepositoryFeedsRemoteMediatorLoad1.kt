/*
 * Holds the suspended state of the feeds mediator's load so it can be re-entered: each resume
 * stores the result, flags the label and calls load again with null arguments, so load reads its
 * progress back from this object.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.calmenex.animeista.data.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SocialRepositoryFeedsRemoteMediatorLoad1(
    private val mediator: SocialRepository.FeedsRemoteMediator,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    // Values the mediator's load keeps across its suspension points
    internal var savedInt: Int = 0
    internal var savedFirst: Any? = null
    internal var savedSecond: Any? = null
    internal var label: Int = 0
    internal var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set before re-entering load, while the low bits of label still give the
        // step to resume at.
        this.label = label or Int.MIN_VALUE
        return mediator.load(null, null, this)
    }
}
