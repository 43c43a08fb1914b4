package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Returns a reference to the [fragment] itself.
 *
 * @see FragmentProvider1
 */
class FragmentProvider6(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        // Returns the same fragment instance every call, making it the default scope.
        return fragment
    }
}
