/*
 * Wraps an owner lambda in a class, and every call reruns the lambda, caching nothing.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider12(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
