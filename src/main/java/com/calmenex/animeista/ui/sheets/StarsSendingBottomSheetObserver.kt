/*
 * Wraps a (Any?) -> Unit function as a LiveData Observer that passes each value straight to it.
 */
package com.calmenex.animeista.ui.sheets

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * StarsSendingBottomSheetObserver.kt
 */
internal class StarsSendingBottomSheetObserver(private val function: (Any?) -> (Unit)) : Observer<Any?>,
        FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode go through the wrapped function, so two wrappers around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*>  {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
