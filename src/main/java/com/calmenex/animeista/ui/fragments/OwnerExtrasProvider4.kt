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
class OwnerExtrasProvider4(
    private val extrasProducer: (() -> CreationExtras)?,  // Can be null (optional)
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer's result is preferred; the owner is resolved only when the producer is null
        // or returns null.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Owners without a default factory carry no default extras, so Empty keeps creation
            // working instead of failing.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
