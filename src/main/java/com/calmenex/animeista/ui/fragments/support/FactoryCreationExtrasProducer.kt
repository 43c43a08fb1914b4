/*
 * Produces the CreationExtras for building a ViewModel as a callable object. An explicit producer
 * always wins. Only when it is null does this call force the lazy owner, whose default extras are
 * used if it offers them.
 */
package com.calmenex.animeista.ui.fragments.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FactoryCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Without explicit extras, use the owner's defaults or empty extras.
    override fun invoke() = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
