/*
 * Supplies CreationExtras for view models scoped to the fragment's host activity.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The producer's extras take priority; without one, the host activity's defaults apply, and a
     * detached fragment throws.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
