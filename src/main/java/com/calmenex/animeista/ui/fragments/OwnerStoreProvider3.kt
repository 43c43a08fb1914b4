package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns the [ViewModelStore] of the lazily resolved owner.
 *
 * @see FragmentProvider1
 */
class OwnerStoreProvider3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner on first use; later calls reuse that same owner.
        return ownerDelegate.value.viewModelStore
    }
}
