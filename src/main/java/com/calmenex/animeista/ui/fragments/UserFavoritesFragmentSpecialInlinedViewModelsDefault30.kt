/*
 * Resolves the ViewModelProvider.Factory for a lazily obtained owner. It prefers the owner's own
 * default factory over the one belonging to the fragment held in thisViewModels.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class UserFavoritesFragmentSpecialInlinedViewModelsDefault30(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy owner here, at invoke time, not when this object is built.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        var factory: ViewModelProvider.Factory? = null
        // Only owners implementing HasDefaultViewModelProviderFactory can offer a factory; any
        // other owner leaves factory null.
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner.defaultViewModelProviderFactory
        }
        if (factory != null) {
            return factory
        }
        // Fall back to the fragment's own factory when the owner provides none
        return thisViewModels.defaultViewModelProviderFactory
    }
}
