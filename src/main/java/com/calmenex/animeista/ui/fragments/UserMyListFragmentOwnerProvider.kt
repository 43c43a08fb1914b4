/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment

internal class UserMyListFragmentOwnerProvider(
  private val viewModelsFragment: Fragment,
) : () -> Fragment {
  override fun invoke(): Fragment = viewModelsFragment
}
