/*
 * Turns a one-argument Kotlin function into a LiveData Observer. Its equality and hash come from
 * the wrapped function, so two adapters around the same function instance compare equal.
 */
package com.calmenex.animeista.ui.sheets

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer, comparing by the wrapped function.
private class EventCreateObserverAdapter<T>(
    private val
    function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun equals(
        other: Any?
    ): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can match. Anything else,
        // including null, gives false.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(
        t: T
    ) {
        function(t)
    }
}
