/*
 * Returns one piece of ViewModel wiring for a comments fragment, chosen by the id fixed at
 * construction. Ids 0 to 11 cycle through the activity's store, default creation extras and
 * default factory. Id 12 and any other id return the fragment itself. Fragment.requireActivity
 * throws when the fragment is not attached, so invoke must run while it is attached.
 */
package app.ui.callbacks3

import kotlin.jvm.internal.Lambda

/**
 * Supplies a part of the ViewModel setup of [CommentsFragment]; [id] selects the activity's
 * store, creation extras or factory, or the fragment itself as owner.
 */
class ActivityViewModelOwnerProvider(private val f: CommentsFragment, private val id: Int) : Lambda<Any>(0),
    Function0<Any> {

    override fun invoke(): Any {
        // The remainder of id divided by 3 picks the part: id 7 gives remainder 1, so it returns
        // the creation extras, the same as ids 1, 4 and 10.
        when (id) {
            0 -> return f.requireActivity().getViewModelStore()
            1 -> return f.requireActivity().getDefaultViewModelCreationExtras()
            2 -> return f.requireActivity().getDefaultViewModelProviderFactory()
            3 -> return f.requireActivity().getViewModelStore()
            4 -> return f.requireActivity().getDefaultViewModelCreationExtras()
            5 -> return f.requireActivity().getDefaultViewModelProviderFactory()
            6 -> return f.requireActivity().getViewModelStore()
            7 -> return f.requireActivity().getDefaultViewModelCreationExtras()
            8 -> return f.requireActivity().getDefaultViewModelProviderFactory()
            9 -> return f.requireActivity().getViewModelStore()
            10 -> return f.requireActivity().getDefaultViewModelCreationExtras()
            11 -> return f.requireActivity().getDefaultViewModelProviderFactory()
            12 -> return f
            else -> return f
        }
    }
}
