/*
 * Supplies ViewModel CreationExtras, preferring a non-null result from the optional producer and
 * otherwise falling back to the host activity's default extras.
 */
package com.calmenex.animeista.ui.sheets

internal class ActivityViewModelsExtrasLambda5(private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?, private val fragment: androidx.fragment.app.Fragment) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val producedExtras = extrasProducer?.let {
            it()
        }
        if (producedExtras != null)
            return producedExtras

        // requireActivity throws IllegalStateException if the fragment is not attached yet.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
