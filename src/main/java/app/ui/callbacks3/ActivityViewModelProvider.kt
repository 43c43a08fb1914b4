/*
 * Returns, by case index, the host activity's ViewModel store (0), its default creation extras (1)
 * or its default factory (2), so ViewModels requested here are scoped to the activity.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.PeopleMostFavoritedFragment
import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(
    private val fragment: PeopleMostFavoritedFragment,
    private val caseIndex: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
