/*
 * Maps kind to an object of the hosting activity: kinds 0, 3 and 6 give its ViewModelStore, 1, 4
 * and 7 its default creation extras, and 2, 5 and 8 its default factory.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MultiViewModelAccessor(val fragment: ChatGroupFragment, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().getViewModelStore()
            1 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
            2 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            // Kinds 3–5 and 6–8 repeat the 0–2 mapping, so each of the three groups resolves to
            // the same activity objects; any other kind returns the fragment.
            3 -> fragment.requireActivity().getViewModelStore()
            4 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
            5 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            6 -> fragment.requireActivity().getViewModelStore()
            7 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
            8 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            else -> fragment
        }
    }
}
