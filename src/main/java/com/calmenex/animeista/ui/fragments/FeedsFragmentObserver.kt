/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around the same function count as one observer.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FeedsFragmentObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

}
