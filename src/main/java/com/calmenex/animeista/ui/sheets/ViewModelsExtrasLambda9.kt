/*
 * Supplies CreationExtras: the optional producer's non-null result first, otherwise defaults taken
 * from the lazily resolved store owner.
 */
package com.calmenex.animeista.ui.sheets

internal class ViewModelsExtrasLambda9(private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?, private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val producedExtras = extrasProducer?.let {
            it()
        }
        if (producedExtras != null)
            return producedExtras

        // The first read of value runs the owner lookup; later reads reuse it.
        val owner = ownerDelegate.value
        // Owners lacking HasDefaultViewModelProviderFactory yield CreationExtras.Empty rather than
        // null.
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
