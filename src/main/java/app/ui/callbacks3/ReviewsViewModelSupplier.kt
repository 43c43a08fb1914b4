package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.ReviewsFragment

// Supplies the hosting activity's view model store, creation extras or factory, or the fragment itself
class ReviewsViewModelSupplier(private val fragment: ReviewsFragment, private val mode: Int) : Function0<Any>{
        override fun invoke(): Any {
            return when (mode) {
                // Modes 0–2 and 3–5 map to the same results. Any other mode returns the fragment
                // itself.
                0, 3 -> fragment.requireActivity().viewModelStore
                1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
                2, 5 -> fragment.requireActivity().defaultViewModelProviderFactory
                else -> fragment
            }
        }
    }
