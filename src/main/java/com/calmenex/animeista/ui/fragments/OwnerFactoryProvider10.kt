/*
 * Chooses the ViewModel factory for a lazily resolved owner: the owner's default factory when it
 * has one, else the fragment's default factory.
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
class OwnerFactoryProvider10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner lacking HasDefaultViewModelProviderFactory makes the as? cast null, so the
        // fragment's factory is used instead.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
