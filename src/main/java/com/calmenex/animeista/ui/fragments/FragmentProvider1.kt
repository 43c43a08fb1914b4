package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment

/**
 * A [Function0] used by the [viewModels] delegate as the default owner producer.
 * Returns a reference to the [fragment] itself.
 *
 * @see viewModels
 */
class FragmentProvider1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        // The fragment itself is the owner, so ViewModels are scoped to this fragment's own store.
        return fragment
    }
}
