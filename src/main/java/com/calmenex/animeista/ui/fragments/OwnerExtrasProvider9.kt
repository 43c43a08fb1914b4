package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Returns the [CreationExtras] from [extrasProducer] when it gives a non-null value, otherwise
 * the owner's default extras, or [CreationExtras.Empty] if the owner has no default factory.
 *
 * @see FragmentProvider1
 */
class OwnerExtrasProvider9(
    private val extrasProducer: (() -> CreationExtras)?,  // Can be null (optional)
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer's extras win; the owner is touched only when they are absent.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Empty extras apply when the owner has no default factory rather than throwing.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
