/*
 * Returns the lazily resolved owner's ViewModelStore; the first call forces the lookup, later
 * calls reuse that owner.
 */
package com.calmenex.animeista.ui.sheets

internal class ViewModelsStoreLambda3(private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
