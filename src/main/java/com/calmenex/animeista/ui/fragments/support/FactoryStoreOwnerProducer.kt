/*
 * Wraps an owner-producing function in a named callable that forwards every call unchanged.
 */
package com.calmenex.animeista.ui.fragments.support

import androidx.lifecycle.ViewModelStoreOwner

class FactoryStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
