/*
 * Yields the ViewModelStore of a lazily resolved owner. The first call resolves the owner, and
 * later calls reuse it.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class StoreProvider13(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
