/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call resolves the Lazy and
 * later calls reuse that owner.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class UserMyListFragmentViewModelStoreProvider(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
