/*
 * Returns the fragment given at construction on every call, so it works as a constant fragment
 * producer.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.fragment.app.Fragment

internal class ViewModelsOwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override operator fun invoke() = fragment
}
