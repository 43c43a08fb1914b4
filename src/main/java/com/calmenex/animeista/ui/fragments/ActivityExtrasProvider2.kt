/*
 * Supplies CreationExtras for view models scoped to the fragment's host activity.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Falls back to the activity's default extras only when no producer was passed;
     * requireActivity throws if detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
