/*
 * Returns the owner's ViewModelStore on each call; the owner's Lazy is resolved when the first
 * call reads it.
 */
package com.calmenex.animeista.ui.fragments.support

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
