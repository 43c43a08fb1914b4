/*
 * Hands out the host activity's default ViewModelProvider.Factory, read afresh from the fragment
 * on each call.
 */
package com.calmenex.animeista.ui.sheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * This throws IllegalStateException if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory { return fragment.requireActivity().defaultViewModelProviderFactory }
}
