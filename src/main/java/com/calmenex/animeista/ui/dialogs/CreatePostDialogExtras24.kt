/*
 * Returns a deferred CreationExtras supplier that uses the given producer first, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Lazy<ViewModelStoreOwner>.injectedViewModelsCreationExtras24(extrasProducer: (() -> CreationExtras)?): () -> CreationExtras {
    return {
        // The Lazy owner is read only when no producer was passed.
        extrasProducer?.invoke() ?: (value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
