/*
 * Builds CreationExtras by trying a caller's producer, then the owner's default extras, and
 * finally CreationExtras.Empty.
 */
package com.calmenex.animeista.ui.sheets

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasGetter2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An owner that does not implement HasDefaultViewModelProviderFactory fails the safe cast,
        // so extras fall through to CreationExtras.Empty instead of throwing.
        return extrasProducer?.invoke() 
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras 
            ?: CreationExtras.Empty
    }
}
