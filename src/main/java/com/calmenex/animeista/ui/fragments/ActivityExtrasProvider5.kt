package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [Function0] used by the [activityViewModels] delegate. Returns the [CreationExtras] from
 * [extrasProducer] when it gives a non-null value, otherwise the activity's
 * default ViewModel creation extras.
 *
 * @see activityViewModels
 */
class ActivityExtrasProvider5(
    private val extrasProducer: (() -> CreationExtras)?,  // Can be null (optional)
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer always wins, even when the fragment is detached; the activity is
        // only required on the fallback path.
        val extras = extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
