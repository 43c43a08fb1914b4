package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStoreOwner] given by [ownerProducer].
 *
 * @see FragmentProvider1
 */
class OwnerProducerCaller7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // No caching here; each invoke reruns the producer.
        return ownerProducer()
    }
}
