package com.calmenex.animeista.ui.sheets

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Gives the ViewModelStore of the owner held in a Lazy, which is computed on first use.
 */
class OwnerStoreGetter2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore { return ownerDelegate.value.viewModelStore }
}
