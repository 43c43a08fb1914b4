/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, throwing ClassCastException
 * otherwise.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
