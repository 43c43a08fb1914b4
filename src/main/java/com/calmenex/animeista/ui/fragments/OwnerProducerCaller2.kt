package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStoreOwner] given by [ownerProducer].
 *
 * @see FragmentProvider1
 */
class OwnerProducerCaller2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invoke; any caching is left to the caller's Lazy.
        return ownerProducer()
    }
}
