/*
 * Supplies the ViewModel factory for a lazily resolved owner, preferring the owner's default
 * factory and falling back to the fragment's when the owner has none.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns the owner's default [ViewModelProvider.Factory], falling back to the [fragment]'s
 * default factory.
 *
 * @see FragmentProvider1
 */
class OwnerFactoryProvider5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner on the first call and returns that same instance
        // afterward.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
