/*
 * Returns, on each invoke, the object its eventKind selects, and reads the host activity only at
 * call time rather than at construction, so invoking it before the fragment is attached fails.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment

/**
 * Supplies the host activity's view model store (0), creation extras (1),
 * view model factory (2), or otherwise the fragment itself.
 */
class ActivityViewModelSource(
    val fragment: CharactersMostPopularFragment,
    val eventKind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (eventKind) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment has no activity;
                // kinds other than 0 to 2 never reach it.
                val activity = fragment.requireActivity()
                    .viewModelStore
                return activity
            }
            1 -> {
                val activity = fragment.requireActivity()
                    .defaultViewModelCreationExtras
                return activity
            }
            2 -> {
                val activity = fragment.requireActivity()
                    .defaultViewModelProviderFactory
                return activity
            }
            3 -> {
                return fragment
            }
            else -> {
                return fragment
            }
        }
    }

}
