/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the given fragment's default factory; reading
 * ownerDelegate.value resolves the lazy owner.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class UserMyListFragmentDefaultFactoryProducer(
  private val viewModelsFragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory)
      owner.defaultViewModelProviderFactory
    else
      viewModelsFragment.defaultViewModelProviderFactory
  }
}
