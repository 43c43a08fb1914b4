/*
 * Wraps a one-argument function as a LiveData Observer, and as a FunctionAdapter, so the wrapped
 * function can be read back and compared. The kind given at construction picks a branch in every
 * method. Each branch casts the same function to a type of the same shape and does the same thing,
 * so kind never changes behaviour. onChanged forwards each value to the function. equals, hashCode
 * and getFunctionDelegate all work through the wrapped function, so two adapters around one
 * function are equal whatever their kinds.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// The three handler types the kinds name are all one-argument functions (ActionHandler,
// StateHandler and the plain function handler).
private typealias ActionHandler = (Any?) -> Any?
private typealias StateHandler = (Any?) -> Any?
private typealias FunctionHandler = (Any?) -> Any?

class FunctionObserverAdapter<T>(private val function: Function1<T, *>, private val kind: Int) : Observer<T>, FunctionAdapter {
    // The value goes straight to the function and whatever it returns is discarded; no branch
    // checks the value for null first.
    override fun onChanged(value: T) {
        when (kind) {
            // Because of erasure the cast is not checked against argument types, so it cannot fail
            // here for any Function1. A function that cannot take the value's type fails only when
            // it runs.
            0 -> (function as ActionHandler).invoke(value)
            1 -> (function as ActionHandler).invoke(value)
            2 -> (function as ActionHandler).invoke(value)
            3 -> (function as ActionHandler).invoke(value)
            4 -> (function as ActionHandler).invoke(value)
            5 -> (function as ActionHandler).invoke(value)
            6 -> (function as ActionHandler).invoke(value)
            7 -> (function as ActionHandler).invoke(value)
            8 -> (function as ActionHandler).invoke(value)
            9 -> (function as ActionHandler).invoke(value)
            10 -> (function as ActionHandler).invoke(value)
            11 -> (function as ActionHandler).invoke(value)
            12 -> (function as ActionHandler).invoke(value)
            13 -> (function as ActionHandler).invoke(value)
            14 -> (function as ActionHandler).invoke(value)
            15 -> (function as ActionHandler).invoke(value)
            // Kinds 16 to 22 use StateHandler, which has the same shape as ActionHandler, so they
            // behave exactly like the branches above.
            16 -> (function as StateHandler).invoke(value)
            17 -> (function as StateHandler).invoke(value)
            18 -> (function as StateHandler).invoke(value)
            19 -> (function as StateHandler).invoke(value)
            20 -> (function as StateHandler).invoke(value)
            21 -> (function as StateHandler).invoke(value)
            22 -> (function as StateHandler).invoke(value)
            else -> {
                (function as FunctionHandler).invoke(value)
                // The when is a statement, so this Unit is discarded just like the results of the
                // other branches.
                Unit
            }
        }
    }

    // Equality is by wrapped function. other must be both an Observer and a FunctionAdapter, and
    // its delegate must equal this function; the kind on either side is never compared.
    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?) = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        2 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        3 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        4 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        5 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        6 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        7 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        8 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        9 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        10 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        11 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        12 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        13 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        14 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        15 -> other is Observer<*> && other is FunctionAdapter && function as ActionHandler == other.getFunctionDelegate()
        16 -> other is Observer<*> && other is FunctionAdapter && function as StateHandler == other.getFunctionDelegate()
        17 -> other is Observer<*> && other is FunctionAdapter && function as StateHandler == other.getFunctionDelegate()
        18 -> other is Observer<*> && other is FunctionAdapter && function as StateHandler == other.getFunctionDelegate()
        19 -> other is Observer<*> && other is FunctionAdapter && function as StateHandler == other.getFunctionDelegate()
        20 -> other is Observer<*> && other is FunctionAdapter && function as StateHandler == other.getFunctionDelegate()
        21 -> other is Observer<*> && other is FunctionAdapter && function as StateHandler == other.getFunctionDelegate()
        22 -> other is Observer<*> && other is FunctionAdapter && function as StateHandler == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && function as FunctionHandler == other.getFunctionDelegate()
    }

    // Returns the wrapped function unchanged for every kind; equals on another adapter calls this
    // to get the value it compares against.
    override fun getFunctionDelegate(): kotlin.Function<*> = when (kind) {
        0 -> function as ActionHandler
        1 -> function as ActionHandler
        2 -> function as ActionHandler
        3 -> function as ActionHandler
        4 -> function as ActionHandler
        5 -> function as ActionHandler
        6 -> function as ActionHandler
        7 -> function as ActionHandler
        8 -> function as ActionHandler
        9 -> function as ActionHandler
        10 -> function as ActionHandler
        11 -> function as ActionHandler
        12 -> function as ActionHandler
        13 -> function as ActionHandler
        14 -> function as ActionHandler
        15 -> function as ActionHandler
        16 -> function as StateHandler
        17 -> function as StateHandler
        18 -> function as StateHandler
        19 -> function as StateHandler
        20 -> function as StateHandler
        21 -> function as StateHandler
        22 -> function as StateHandler
        else -> function as FunctionHandler
    }

    // Hashes only the wrapped function, matching equals. Example: adapters of kinds 3 and 20
    // around one lambda are equal and share a hash code.
    override fun hashCode() = when (kind) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        2 -> function.hashCode()
        3 -> function.hashCode()
        4 -> function.hashCode()
        5 -> function.hashCode()
        6 -> function.hashCode()
        7 -> function.hashCode()
        8 -> function.hashCode()
        9 -> function.hashCode()
        10 -> function.hashCode()
        11 -> function.hashCode()
        12 -> function.hashCode()
        13 -> function.hashCode()
        14 -> function.hashCode()
        15 -> function.hashCode()
        16 -> function.hashCode()
        17 -> function.hashCode()
        18 -> function.hashCode()
        19 -> function.hashCode()
        20 -> function.hashCode()
        21 -> function.hashCode()
        22 -> function.hashCode()
        else -> function.hashCode()
    }
}
