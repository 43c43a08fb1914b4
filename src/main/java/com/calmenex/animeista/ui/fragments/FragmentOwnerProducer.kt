package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Supplies the given [Fragment] itself as the owner.
 */
private class FragmentOwnerProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    /**
     * Always returns the same fragment instance it was built with.
     */
    override fun invoke(): Fragment = thisViewModels
}
