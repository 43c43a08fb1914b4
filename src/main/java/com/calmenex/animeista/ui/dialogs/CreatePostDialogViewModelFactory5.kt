/*
 * Builds a deferred ViewModelProvider.Factory supplier that returns the owner's default factory
 * when the owner offers one, otherwise the given fragment's default factory.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal fun createPostDialogDefaultViewModelFactoryOrFragment5(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    return {
        // The Lazy owner is resolved only when the supplier runs.
        val owner = ownerDelegate.value
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
