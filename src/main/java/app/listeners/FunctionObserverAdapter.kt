/*
 * Wraps a one-argument function as a LiveData Observer and exposes it through FunctionAdapter.
 * onChanged passes each value straight to the function. Equality and hashing depend only on that
 * function, so two adapters around the same function count as equal.
 */
package app.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to [function].
class FunctionObserverAdapter(
    val function: Function1<Any?, Unit>,
    val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        // Every branch, else included, makes the same call, so kind never changes what happens.
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            2 -> function(value)
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> function(value)
            7 -> function(value)
            8 -> function(value)
            9 -> function(value)
            10 -> function(value)
            11 -> function(value)
            12 -> function(value)
            13 -> function(value)
            14 -> function(value)
            15 -> function(value)
            16 -> function(value)
            else -> function(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not just this class; kind is
        // ignored.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    /**
     * Hashes the function alone so that it agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
