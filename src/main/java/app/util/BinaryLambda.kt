// Uses internal coroutine types that application code cannot normally see.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState

/**
 * The kind is fixed at construction and picks the branch; every branch casts its arguments, so a
 * wrong type throws ClassCastException, and any kind outside 0 to 8 takes the final branch.
 */
class BinaryLambda(val kind: Int) : ((Any?, Any?) -> Any?) {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> { p1 as Float; p2 as Boolean; Unit }
        1 -> { p2 as CoroutineContext.Element; p1 as Boolean }
        2 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        3 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        4 -> (p1 as Int) + 1
        // Joins element strings with a comma and a space, starting from an empty accumulator, so
        // folding A then B gives "A" and then "A, B".
        5 -> { val acc = p1 as String; val e = p2 as CoroutineContext.Element; if (acc.isEmpty()) e.toString() else "$acc, $e" }
        6 -> {
            val combined = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Drops any element with the same key so the new one replaces it; if nothing else
            // remains, the element alone is the result.
            val left = combined.minusKey(element.key)
            if (left === EmptyCoroutineContext) element
            else {
                val interceptor = left[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(left, element)
                else {
                    val passThrough = left.minusKey(ContinuationInterceptor)
                    if (passThrough === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(passThrough, element), interceptor)
                }
            }
        }
        7 -> {
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // A missing count starts at one; a zero count yields the element itself.
                val count = p1 as? Int ?: 1
                if (count == 0) element else count + 1
            } else p1
        }
        8 -> {
            var last = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            // Keeps the first thread-context element it meets; once last is set it is returned
            // unchanged.
            if (last != null) last
            else if (element is ThreadContextElement<*>) element
            else null
        }
        else -> {
            val state = p1 as ThreadState
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // Applies the element to the current thread and stores the previous value and the
                // element at slot i, then advances i, so values and elements need a slot for each
                // thread-context element folded.
                val old = element.updateThreadContext(state.context)
                state.values[state.i] = old
                @Suppress("UNCHECKED_CAST")
                state.elements[state.i] = element as ThreadContextElement<Any?>
                state.i += 1
            }
            state
        }
    }
}
