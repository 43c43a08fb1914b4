/*
 * Resolves view-model plumbing for a CommentOptionsSheet from its host activity, so the view
 * models are shared with the activity. Kinds 0 to 8 cycle in threes: 0, 3 and 6 give the store, 1,
 * 4 and 7 give the creation extras, and 2, 5 and 8 give the factory. For example, kind 4 gives the
 * extras, and any other kind returns the sheet itself.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(val owner: CommentOptionsSheet, val kind: Int): Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // requireActivity throws when the sheet is not attached, so these lookups only work
            // while it is attached.
            0 -> {
                return owner.requireActivity().viewModelStore
            }
            1 -> {
                return owner.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return owner.requireActivity().defaultViewModelProviderFactory
            }
            3 -> {
                return owner.requireActivity().viewModelStore
            }
            4 -> {
                return owner.requireActivity().defaultViewModelCreationExtras
            }
            5 -> {
                return owner.requireActivity().defaultViewModelProviderFactory
            }
            6 -> {
                return owner.requireActivity().viewModelStore
            }
            7 -> {
                return owner.requireActivity().defaultViewModelCreationExtras
            }
            8 -> {
                return owner.requireActivity().defaultViewModelProviderFactory
            }
            else -> return owner
        }
    }
}
