/*
 * Returns one piece of activity-scoped ViewModel wiring for a related-characters fragment, chosen
 * by the id fixed at construction. Ids 0 to 10 cycle through store, creation extras and factory.
 */
package app.ui.callbacks3

import kotlin.jvm.internal.Lambda

/**
 * Supplies a part of the activity-scoped ViewModel setup of [CharactersRelatedFragment];
 * [id] selects the store, the creation extras or the factory.
 */
class ActivityViewModelProvider2(private val f: CharactersRelatedFragment, private val id: Int) : Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        // Any id outside 0 to 10, including 11 and negative values, falls to the factory branch.
        // For example, id 9 gives remainder 0 when divided by 3 and returns the store. Each branch
        // needs the fragment to be attached.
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
            else -> return f.requireActivity().getDefaultViewModelProviderFactory()
        }
    }
}
