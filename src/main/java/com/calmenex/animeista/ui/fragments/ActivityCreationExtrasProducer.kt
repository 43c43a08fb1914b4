package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given [CreationExtras], falling back to the default extras of the
 * activity hosting the fragment.
 */
private class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    /**
     * Extras from the given producer win; the activity's defaults are read only when it is null or
     * returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
