/*
 * Supplies CreationExtras for a view model, preferring a caller's producer and otherwise falling
 * back to the host activity's defaults.
 */
package com.calmenex.animeista.ui.sheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
