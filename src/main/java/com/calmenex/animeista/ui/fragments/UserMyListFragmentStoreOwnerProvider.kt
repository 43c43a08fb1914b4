/*
 * Forwards each call to the wrapped owner producer and returns whatever owner it yields.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

internal class UserMyListFragmentStoreOwnerProvider(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
