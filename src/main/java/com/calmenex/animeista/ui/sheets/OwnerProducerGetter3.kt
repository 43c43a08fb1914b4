package com.calmenex.animeista.ui.sheets

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Forwards each invoke to the wrapped ViewModelStoreOwner producer without caching its result.
 */
class OwnerProducerGetter3(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
