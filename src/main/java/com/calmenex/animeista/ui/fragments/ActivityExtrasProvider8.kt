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
class ActivityExtrasProvider8(
    private val extrasProducer: (() -> CreationExtras)?,  // Can be null (optional)
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer is invoked on each call; requireActivity is reached only when it is absent,
        // so detached calls throw only then.
        val extras = extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
