/*
 * Holds the suspended state of the gifters paging source's load. On each resume it stores the
 * result, sets the sign bit of label and calls load again with a null params argument, so load
 * continues from the values saved here.
 */
package com.calmenex.animeista.data.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SocialRepositoryPostGiftersPagingSourceLoad1(
    private val source: SocialRepository.PostGiftersPagingSource,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    // Values the paging source's load keeps across its suspension points
    internal var savedInt: Int = 0
    internal var savedFirst: Any? = null
    internal var label: Int = 0
    internal var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return source.load(null, this)
    }
}
