/*
 * Supplies one piece of the sheet's host activity on demand, chosen by kind: the default
 * view-model factory for 5 and 2, the default creation extras for 4 and 1, and the view-model
 * store for 3 and any other value.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ActivityViewModelSupplier (private val owner: SearchFilterSheet, private val kind: Int): Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                return with (owner) { requireActivity().defaultViewModelProviderFactory }
            }

            4 -> {
                return with (owner) { requireActivity().defaultViewModelCreationExtras }
            }

            3 -> {
                return with (owner) { requireActivity().viewModelStore }
            }

            2 -> {
                return with (owner) { requireActivity().defaultViewModelProviderFactory }
            }

            1 -> {
                return with (owner) { requireActivity().defaultViewModelCreationExtras }
            }

            else -> {
                // Any kind outside 1 to 5, including 0 and negatives, returns the store.
                return with (owner) { requireActivity().viewModelStore }
            }
        }
    }
}
