/*
 * Chooses the ViewModelProvider.Factory for a view model, using the owner's default factory when
 * it supplies one and otherwise the fragment's own default factory.
 */
package com.calmenex.animeista.ui.sheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class FactoryGetter(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The first call computes the lazy owner and later calls reuse it; a plain ViewModelStoreOwner
     * without HasDefaultViewModelProviderFactory fails the safe cast and falls through to the
     * fragment.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Try owner's default factory first
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        // Final fallback: fragment's default factory
            ?: fragment.defaultViewModelProviderFactory
    }
}
