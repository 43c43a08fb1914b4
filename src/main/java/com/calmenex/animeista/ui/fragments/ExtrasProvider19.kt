/*
 * Supplies the CreationExtras for a ViewModel request as a function object that runs only when
 * called.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ExtrasProvider19(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Prefers the producer's extras, then the owner's defaults, else empty extras.
    override fun invoke(): CreationExtras {
        // Returning here leaves the owner Lazy unread, so the owner is resolved only when the
        // producer is absent or yields null.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
