/*
 * Supplies CreationExtras: the explicit producer's result if one is given, else the owner's
 * default extras when the owner has a default factory, else CreationExtras.Empty, with the owner
 * resolved lazily on the first call.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class UserMyListFragmentCreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
  (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
