/*
 * Adapts a (Any?) -> Unit function to LiveData's Observer interface, forwarding every value to it.
 */
package com.calmenex.animeista.ui.sheets.support

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * SupportTicketOptionsBottomSheetObserver.kt
 */
internal class SupportTicketOptionsBottomSheetObserver(private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Counts as equal to any Observer that is also a FunctionAdapter wrapping the same function;
     * hashCode agrees.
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
