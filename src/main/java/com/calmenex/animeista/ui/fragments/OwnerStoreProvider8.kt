package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns the [ViewModelStore] of the lazily resolved owner.
 *
 * @see FragmentProvider1
 */
class OwnerStoreProvider8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved once by the Lazy, so every call returns the same store.
        return ownerDelegate.value.viewModelStore
    }
}
